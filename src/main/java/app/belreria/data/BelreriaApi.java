/*
 * Sends each request through ApiRequest to a fixed relative path under belreria-hr/v1, and the
 * result comes back through the supplied callback. The four lookup methods use GET with no
 * parameters. Saving posts the HouseHolderBean as JSON, and images are handed to
 * ApiRequest.uploadImages. The save endpoint is chosen from the requestBy string.
 */
package app.belreria.data;

import android.text.TextUtils;

import com.luck.picture.lib.entity.LocalMedia;
import com.teltevex.talentservice.bean.AddBaseInfoEnumsBean;
import com.teltevex.talentservice.bean.BaseBean;
import com.teltevex.talentservice.bean.ChooseItemBean;
import com.teltevex.talentservice.bean.HouseHolderBean;
import com.teltevex.talentservice.bean.HouseKeeperSaveResultBean;
import com.teltevex.talentservice.bean.UploadFileBean;
import com.teltevex.talentservice.bean.WorkTypeItemBean;

import app.net.request.ApiCallback;
import app.net.request.ApiRequest;

import java.util.List;

/**
 * Endpoint wrapper for belreria data. Responses arrive through the supplied callbacks.
 */
public class BelreriaApi {

    //获取家政 - baseInfo/getBaseInfoEnums 获取普通枚举元素
    public void getBaseInfoEnums(ApiCallback<BaseBean<AddBaseInfoEnumsBean>> callback) {
        ApiRequest.get("belreria-hr/v1/baseInfoEnums/getBaseInfoEnums", null, callback);
    }

    //获取家政 - workSkillList 技能列表
    public void getWorkSkillList(ApiCallback<BaseBean<List<WorkTypeItemBean>>> callback) {
        ApiRequest.get("belreria-hr/v1/workSkill/getWorkSkillList", null, callback);
    }

    //获取家政 - salaryLevelList 薪资水平列表
    public void getSalaryLevelList(ApiCallback<BaseBean<List<ChooseItemBean>>> callback) {
        ApiRequest.get("belreria-hr/v1/salaryLevel/getSalaryLevelList", null, callback);
    }

    //获取家政 - workTypeList 岗位列表
    public void getWorkTypeList(ApiCallback<BaseBean<List<WorkTypeItemBean>>> callback) {
        ApiRequest.get("belreria-hr/v1/workType/getWorkTypeList", null, callback);
    }

    /**
     * No path is given here, because ApiRequest.uploadImages picks its own endpoint.
     */
    public void uploadImages(List<LocalMedia> images, ApiCallback<UploadFileBean> callback) {
        ApiRequest.uploadImages(images, callback);
    }

    //获取家政 - belreriaInfo 信息保存
    public void saveBelreriaInfo(String requestBy, HouseHolderBean houseHolderBean, ApiCallback<BaseBean<HouseKeeperSaveResultBean>> callback) {
        // Only an exact match of "house_keeper_detail_share_snapshot" goes to the
        // belreria-snapshot endpoint. A null, empty or any other value goes to
        // belreriaInfo/saveBelreriaInfo.
        if (!TextUtils.isEmpty(requestBy)) {
            if (requestBy.equals("house_keeper_detail_share_snapshot")) {
                ApiRequest.postJson("belreria-hr/v1/belreria-snapshot/saveBelreriaInfo", houseHolderBean, callback);
            } else {
                ApiRequest.postJson("belreria-hr/v1/belreriaInfo/saveBelreriaInfo", houseHolderBean, callback);
            }
        } else {
            ApiRequest.postJson("belreria-hr/v1/belreriaInfo/saveBelreriaInfo", houseHolderBean, callback);
        }
    }

}
