/*
 * Binds each work-experience entry to a date-range line and a content text, formatting the dates
 * as Chinese year-month.
 */
package app.belreria.ui;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.teltevex.talentservice.R;
import com.teltevex.talentservice.bean.HomeWorkExperienceListBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import app.util.DateUtils;

import java.util.List;

public class WorkExperienceAdapter extends BaseQuickAdapter<HomeWorkExperienceListBean, BaseViewHolder> {
    public WorkExperienceAdapter(List<HomeWorkExperienceListBean> data) {
        super(R.layout.holder_item_work_experience, data);
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public void convert(BaseViewHolder helper, HomeWorkExperienceListBean item) {
        // Null entries are skipped, which leaves the holder's previous text in place.
        if (item == null) {
            return;
        }
        String endTime = item.getEndTime();
        // An end time exactly equal to this fixed string is shown as ongoing, with "至今" in place
        // of an end date. Any other value, including an empty one, is formatted as a normal end
        // date.
        if (!TextUtils.isEmpty(endTime) && "2099-12-31 00:00:00".equals(endTime)){
            helper.setText(R.id.tv_time, DateUtils.formatYearMonthChinese(item.getStartTime()) + "-至今");

        }else{
            helper.setText(R.id.tv_time, DateUtils.formatYearMonthChinese(item.getStartTime()) + "-" + DateUtils.formatYearMonthChinese(item.getEndTime()));

        }
        helper.setText(R.id.tv_experience, item.getExperienceContent());
    }
}
