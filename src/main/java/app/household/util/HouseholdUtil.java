/*
 * Turns household-register data and configuration codes into display text. Origin and work-type
 * names are resolved against lists held by AppConfigManager. Every method is static and
 * independent, so none needs to be called before another.
 */
package app.household.util;

import android.text.TextUtils;
import android.util.SparseArray;

import com.teltevex.talentservice.bean.BasicItemInfoEnumsBean;
import com.teltevex.talentservice.bean.HouseHoldRegisterBean;
import com.teltevex.talentservice.bean.WorkTypeItemBean;

import app.config.AppConfigManager;

import java.util.List;

public class HouseholdUtil {

    //拼接省市区地址，省市同名时只写一次
    public static String getFullAddress(HouseHoldRegisterBean householdInfo) {
        StringBuilder stringBuilder = new StringBuilder();
        // Without a province the result is empty, whatever the city and area hold.
        if (TextUtils.isEmpty(householdInfo.getProvinceName())) {
            return "";
        }
        // For example, with province P, city P and area A the result is "PA"; with city C instead,
        // it is "PCA".
        if (householdInfo.getProvinceName().equals(householdInfo.getCityName())) {
            stringBuilder.append(householdInfo.getProvinceName());
            stringBuilder.append(householdInfo.getAreaName());
        } else {
            stringBuilder.append(householdInfo.getProvinceName());
            stringBuilder.append(householdInfo.getCityName());
            stringBuilder.append(householdInfo.getAreaName());
        }
        return stringBuilder.toString();
    }

    /**
     * Returns the name of the first origin whose code matches. An unknown code yields the
     * placeholder "请选择", so callers always get display text back.
     */
    public static String getOriginEnumName(int originId) {
        List<BasicItemInfoEnumsBean> originEnum = AppConfigManager.getInstance().getBasicItemInfo().getOriginEnum();
        for (int i = 0; i < originEnum.size(); i++) {
            if (originEnum.get(i).getCode() == originId) {
                return originEnum.get(i).getName();
            }
        }
        return "请选择";
    }

    /**
     * Takes comma-separated ids and maps each to the first work type with that id, skipping
     * unknown ids. For example, "1,9,3", where only 1 (A) and 3 (C) exist, builds "A,C," and then
     * drops the trailing comma to return "A,C".
     */
    public static String getWorkTypeNames(String ids) {
        if (TextUtils.isEmpty(ids))
            return "请选择";
        StringBuilder stringBuilder = new StringBuilder();
        String[] split = ids.split(",");
        List<WorkTypeItemBean> worktypes = AppConfigManager.getInstance().getWorkTypeList();
        for (int i = 0; i < split.length; i++) {
            for (int j = 0; j < worktypes.size(); j++) {
                if (split[i].equals(worktypes.get(j).getId() + "")) {
                    stringBuilder.append(worktypes.get(j).getName());
                    stringBuilder.append(",");
                    break;
                }
            }
        }
        // Empty input returns the placeholder, but input in which no id matches returns an empty
        // string.
        if (TextUtils.isEmpty(stringBuilder.toString()))
            return "";
        return stringBuilder.toString().substring(0, stringBuilder.toString().length() - 1);
    }

    /**
     * The result is keyed by each work type's index in the config list, not by its id, so repeated
     * ids collapse into one entry. The input must be non-null, since split is called on it
     * directly.
     */
    public static SparseArray<WorkTypeItemBean> parseWorkTypes(String workTypes) {
        SparseArray<WorkTypeItemBean> selectWorkTypes = new SparseArray<>();

        String[] split = workTypes.split(",");
        List<WorkTypeItemBean> included = AppConfigManager.getInstance().getWorkTypeList();
        for (int i = 0; i < split.length; i++) {
            for (int j = 0; j < included.size(); j++) {
                if (split[i].equals(included.get(j).getId() + "")) {
                    selectWorkTypes.put(j, included.get(j));
                    break;
                }
            }
        }
        return selectWorkTypes;
    }
}
