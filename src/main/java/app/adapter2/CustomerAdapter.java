/*
 * Binds CustomerItemBean rows for a customer list that can load more pages. convert fills each row
 * from the bean and hides any block whose source fields are empty. Status, origin and work-type
 * codes become display names through lookup helpers that search the lists held by
 * AppConfigManager. The follow-up and call buttons report taps through the adapter's child click
 * events. The last data row hides its load-more indicator.
 */
package app.adapter2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.teltevex.talentservice.R;
import com.teltevex.talentservice.bean.BasicItemInfoEnumsBean;
import com.teltevex.talentservice.bean.CustomerItemBean;
import com.teltevex.talentservice.bean.WorkTypeItemBean;
import com.teltevex.talentservice.module.widget.AutoDetailHorizontalView;
import com.teltevex.talentservice.module.widget.AutoTextLineBreakLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import app.util.DateUtils;

import java.util.ArrayList;
import java.util.List;

import app.config.AppConfigManager;

public class CustomerAdapter extends BaseQuickAdapter<CustomerItemBean, BaseViewHolder> implements LoadMoreModule {

    public CustomerAdapter(Context context, List<CustomerItemBean> data) {
        super(R.layout.adapter_customer_item, data);
        // Registers the follow-up and call buttons so that taps on them reach the adapter's child
        // click listener rather than the row click.
        addChildClickViewIds(R.id.add_follow_up, R.id.call);
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public void convert(BaseViewHolder helper, CustomerItemBean item) {
        // Only the last data item (position equal to the data count minus one) hides the load-more
        // icon. setVisible(false) in this base holder makes the view invisible but keeps its
        // space.
        if(getItemPosition(item)==getDefItemCount()-1){
            helper.setVisible(R.id.imgi_load_more,false);
        }else{
            helper.setVisible(R.id.imgi_load_more,true);
        }
        helper.setText(R.id.customer_item_name, item.getName());

        AutoDetailHorizontalView address = helper.findView(R.id.customer_item_address);
        StringBuilder sbAddress = new StringBuilder();
        // The address needs both a province and a city. When the two names are equal, the name is
        // written once: province "P", city "P" and area "A" give "PA". The area is appended only
        // when present.
        if (item.getAddressChinese() != null
                && item.getAddressChinese().getProvinceName() != null
                && item.getAddressChinese().getCityName() != null) {
            if (item.getAddressChinese().getProvinceName().equals(item.getAddressChinese().getCityName())) {
                sbAddress.append(item.getAddressChinese().getProvinceName());
            } else {
                sbAddress.append(item.getAddressChinese().getProvinceName());
                sbAddress.append(item.getAddressChinese().getCityName());
            }
            if (item.getAddressChinese().getAreaName() != null) {
                sbAddress.append(item.getAddressChinese().getAreaName());
            }
            address.setContent(sbAddress.toString());
            address.setVisibility(View.VISIBLE);
        } else {
            address.setVisibility(View.GONE);
        }

        AutoDetailHorizontalView remarks = helper.findView(R.id.customer_item_remark);
        // A null or empty remark hides the row instead of showing a blank value.
        if(TextUtils.isEmpty(item.getMark())){
            remarks.setVisibility(View.GONE);
        }else{
            remarks.setContent(item.getMark());
            remarks.setVisibility(View.VISIBLE);
        }

        AutoDetailHorizontalView followInfo = helper.findView(R.id.customer_item_follow_info);
        // A follow-up note takes priority. Without one, the text is built from the previous and
        // current status names: pre "A" and now "B" give "由A变为B" ("from A to B"), and only now "B"
        // gives "变为B".
        if (!TextUtils.isEmpty(item.getFollowMark())) {
            followInfo.setVisibility(View.VISIBLE);
            followInfo.setContent(item.getFollowMark());
        } else {
            StringBuilder preAndNow = new StringBuilder();
            String pre = getStatusText(item.getPreStatus());
            String now = getStatusText(item.getCurrentStatus());
            if(!TextUtils.isEmpty(pre)) {
                preAndNow.append("由");
                preAndNow.append(pre);
            }
            if(!TextUtils.isEmpty(now)) {
                preAndNow.append("变为");
                preAndNow.append(now);
            }
            // Both status lookups returned empty, for example null or unknown codes, so there is
            // nothing to show.
            if(preAndNow.toString().length()<=0){
                followInfo.setVisibility(View.GONE);
            }else{
                followInfo.setVisibility(View.VISIBLE);
                followInfo.setContent(preAndNow.toString());
            }
        }

        AutoDetailHorizontalView workTime = helper.findView(R.id.customer_item_work_time);
        String startTime = item.getStartTime();
        String endTime = item.getEndTime();
        String typeStr = item.getTypeStr();
        // The work period is shown only when both ends are present. Both dates pass through
        // DateUtils.normalizeDate, and typeStr is put in parentheses with no check.
        if(!TextUtils.isEmpty(startTime)&&!TextUtils.isEmpty(endTime)) {
            workTime.setVisibility(View.VISIBLE);
            workTime.setContent(DateUtils.normalizeDate(startTime) + "至" + DateUtils.normalizeDate(endTime) + "(" + typeStr + ")");
        }else{
            workTime.setVisibility(View.GONE);
        }

        StringBuilder updateTime = new StringBuilder();
        // Drops the last three characters of the update time, so the value must have at least
        // three characters or substring throws.
        if (item.getUpdateTime() != null)
            updateTime.append(item.getUpdateTime().substring(0, item.getUpdateTime().length() - 3));

        // Appends the updater's name and "更新" ("updated"). If both fields are null, the text is
        // left empty.
        if (item.getUpdateUserPassName() != null) {
            updateTime.append(" ");
            updateTime.append(item.getUpdateUserPassName());
            updateTime.append("更新");
        }
        helper.setText(R.id.customer_item_person_info, updateTime.toString());

        // An unknown origin code gives "", which hides the view; the text is set only when there
        // is something to show.
        String originInfo = getOriginText(item.getSource());
        if(!TextUtils.isEmpty(originInfo)){
            helper.setText(R.id.customer_item_state_info, originInfo);
        }
        helper.setVisible(R.id.customer_item_state_info, !TextUtils.isEmpty(originInfo));

        //初始化工种
        AutoTextLineBreakLayout autoTextLineBreakLayout = helper.findView(R.id.atbl_work_type);
        // The work-type view may not exist in the inflated layout, so it is checked for null
        // before use.
        if(autoTextLineBreakLayout!=null) {
            String workType = item.getWorkType();
            if (TextUtils.isEmpty(workType)) {
                autoTextLineBreakLayout.setVisibility(View.GONE);
            } else {
                autoTextLineBreakLayout.setVisibility(View.VISIBLE);
                List<String> labels = getWorkTypeNames(workType);
                autoTextLineBreakLayout.setLables(labels);
            }
        }
    }

    /**
     * A null code gives "" before the config lookup runs. Otherwise this is a linear search of the
     * status enum list, and the first matching code wins. An unmatched code also gives "", which
     * callers treat as "nothing to show".
     */
    public String getStatusText(Integer code){
        if(code == null){
            return "";
        }
        List<BasicItemInfoEnumsBean> enums = AppConfigManager.getInstance().getBasicInfoEnums()
                .getStatusEnum();
        for (int i=0;i<enums.size();i++){
            if(code==enums.get(i).getCode()){
                return enums.get(i).getName();
            }
        }
        return "";
    }

    /**
     * Same linear lookup as getStatusText, but against the origin enum list and with a primitive
     * int code, so there is no null case.
     */
    public String getOriginText(int code){
        List<BasicItemInfoEnumsBean> enums = AppConfigManager.getInstance().getBasicInfoEnums()
                .getOriginEnum();
        for (int i=0;i<enums.size();i++){
            if(code==enums.get(i).getCode()){
                return enums.get(i).getName();
            }
        }
        return "";
    }

    /**
     * Splits a comma-separated id string and maps each id to its work-type name by comparing it
     * with the id's string form. Output follows input order. Unknown ids are skipped, and the ids
     * are not trimmed: given "3, 7", the second token " 7" never matches.
     */
    public List<String> getWorkTypeNames(String ids) {
        List<String> names = new ArrayList<>();
        String[] ids1 = ids.split(",");
        List<WorkTypeItemBean> type_names = AppConfigManager.getInstance().getWorkTypeList();
        for (int i = 0; i < ids1.length; i++) {
            for(int j=0;j<type_names.size();j++){
                if(ids1[i].equals(type_names.get(j).getId()+"")){
                    names.add(type_names.get(j).getName());
                    break;
                }
            }
        }
        return names;
    }
}
