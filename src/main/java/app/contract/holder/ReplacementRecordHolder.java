/*
 * Binds one replacement record to a list row drawn as part of a stacked card. The constructor
 * looks up the row's views once, and bind picks the background pair and padding from the row's
 * place in a list of the given size. It then fills the name and service-period lines. An empty or
 * unmatched field leaves its view unchanged.
 */
package app.contract.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.teltevex.talentservice.R;
import com.teltevex.talentservice.bean.ContractRecordReplacementListItemBean;
import com.teltevex.talentservice.module.widget.AutoDetailHorizontalView;

import app.util.DateUtils;

public class ReplacementRecordHolder extends RecyclerView.ViewHolder {

    public RelativeLayout itemLayout;
    public RelativeLayout itemBackground;

    public AutoDetailHorizontalView nameView; //姓名
    public AutoDetailHorizontalView periodView; //服务周期

    public ReplacementRecordHolder(View itemView) {
        super(itemView);
        itemLayout = (RelativeLayout) itemView.findViewById(R.id.layout_item_replacement_layout);
        itemBackground = (RelativeLayout) itemView.findViewById(R.id.layout_item_replacement_background);
        nameView = (AutoDetailHorizontalView) itemView.findViewById(R.id.view_item_replacement_name);
        periodView = (AutoDetailHorizontalView) itemView.findViewById(R.id.view_item_replacement_period);
    }

    public void bind(ContractRecordReplacementListItemBean itemBean, int size, int pos) {
        // A null item leaves the row's backgrounds, padding and text as they were.
        if (itemBean == null) {
            return;
        }

        // A lone row is rounded on all sides. In longer lists, pos selects first, last or middle;
        // for example, with size 3, pos 0 is first, pos 2 is last and pos 1 is middle. A size of 0
        // or below skips styling altogether.
        if(size == 1){
            itemLayout.setBackgroundResource(R.drawable.stage_bg_white_round);
            itemBackground.setBackgroundResource(R.drawable.superstructure_red_stage);
            itemLayout.setPadding(0,0,0,30);
        } else if (size > 1){
            if(pos == 0){
                //第一个
                itemLayout.setBackgroundResource(R.drawable.stage_bg_white_top_round);
                itemBackground.setBackgroundResource(R.drawable.superstructure_red_stage_top);
                // Negative padding values are passed straight to setPadding, so the first, middle
                // and last rows differ in top and bottom padding.
                itemLayout.setPadding(0,0,0,-10);
            }else if(pos == size-1){
                //最后一个
                itemLayout.setBackgroundResource(R.drawable.stage_bg_white_round);
                itemBackground.setBackgroundResource(R.drawable.superstructure_red_stage_bottom);
                itemLayout.setPadding(0,-40,0,30);
            }else{
                //中间
                itemLayout.setBackgroundResource(R.drawable.stage_bg_white_top_round);
                itemBackground.setBackgroundResource(R.drawable.superstructure_red_stage_center);
                itemLayout.setPadding(0,-40,0,-10);
            }
        }

        if(!TextUtils.isEmpty(itemBean.getRelateUserName())){
            int belreriaSalary = 0;
            // A null salary is shown as 0; for example, name ABCDEF with no salary gives
            // "ABCD...(工资0元)".
            if(itemBean.getBelreriaSalary() != null){
                belreriaSalary = itemBean.getBelreriaSalary();
            }
            String maxStr = itemBean.getRelateUserName();
            if(maxStr.length() > 4){
                maxStr = maxStr.substring(0,4);
                maxStr += "...";
            }
            String name = maxStr+"(工资"+belreriaSalary+"元)";
            nameView.setContent(name);
        }

        if(!TextUtils.isEmpty(itemBean.getServiceStartTime()) && !TextUtils.isEmpty(itemBean.getServiceEndTime())){
            String start = DateUtils.normalizeDate(itemBean.getServiceStartTime());
            String end = DateUtils.normalizeDate(itemBean.getServiceEndTime());
            String period = start+"至"+end;
            periodView.setContent(period);
        }
    }

}
