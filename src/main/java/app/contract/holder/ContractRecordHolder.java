/*
 * Binds one contract record to a row of a RecyclerView list. The constructor looks up the row's
 * views once, and bind fills them for each position. Position 0 gets a top-rounded background and
 * no top margin, while later rows get a plain background and a gap above. The employer name,
 * validity period and creator lines are written only when their data is present. An icon reflects
 * the contract status.
 */
package app.contract.holder;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.teltevex.talentservice.R;
import com.teltevex.talentservice.bean.ContractRecordListBean;
import com.teltevex.talentservice.module.widget.AutoDetailHorizontalView;

import app.util.DateUtils;

public class ContractRecordHolder extends RecyclerView.ViewHolder {

    public RelativeLayout itemLayout;
    public AutoDetailHorizontalView nameView;
    public AutoDetailHorizontalView periodView;
    public AutoDetailHorizontalView creatorView;
    public ImageView statusIcon;

    public ContractRecordHolder(View itemView) {
        super(itemView);
        itemLayout = (RelativeLayout) itemView.findViewById(R.id.layout_item_contract_record);
        nameView = (AutoDetailHorizontalView) itemView.findViewById(R.id.layout_employer_name);
        periodView = (AutoDetailHorizontalView) itemView.findViewById(R.id.layout_contract_period);
        creatorView = (AutoDetailHorizontalView) itemView.findViewById(R.id.layout_record_creator);
        statusIcon = (ImageView) itemView.findViewById(R.id.iv_contract_status);
    }

    /**
     * Fields whose source values are empty leave the matching view as it was. Only the status
     * codes 1 to 6 change the icon.
     */
    public void bind(ContractRecordListBean bean,int size, int pos) {

        if(pos == 0){
            // 第一个
            itemLayout.setBackgroundResource(R.drawable.stage_bg_white_top_round);
            // The cast requires itemLayout's parent to be the RecyclerView itself; otherwise
            // getLayoutParams returns another type and this throws ClassCastException.
            ViewGroup.MarginLayoutParams itemParams = (RecyclerView.LayoutParams) itemLayout.getLayoutParams();
            itemParams.topMargin = 0;
            itemLayout.setLayoutParams(itemParams);
        }else{
            itemLayout.setBackgroundResource(R.drawable.stage_bg_white);
            ViewGroup.MarginLayoutParams itemParams = (RecyclerView.LayoutParams) itemLayout.getLayoutParams();
            // Layout params hold pixels, so this is a 20 px gap between cards, not 20 dp.
            itemParams.topMargin = 20;
            itemLayout.setLayoutParams(itemParams);
        }


        if(!TextUtils.isEmpty(bean.getCustomerName())){
            int belreriaCharge = 0;
            // A null charge is shown as 0 rather than unboxed, which would throw.
            if(bean.getCustomerServiceCharge() != null){
                belreriaCharge = bean.getCustomerServiceCharge();
            }
            String maxStr = bean.getCustomerName();
            // Names longer than four characters are cut. For example, a seven-letter name ABCDEFG
            // with a charge of 300 becomes "ABCD...(服务费300元)".
            if(maxStr.length() > 4){
                maxStr = maxStr.substring(0,4);
                maxStr += "...";
            }
            String name = maxStr+"(服务费"+belreriaCharge+"元)";
            nameView.setContent(name);
        }

        // 有效周期
        if(!TextUtils.isEmpty(bean.getStartTime()) && !TextUtils.isEmpty(bean.getEndTime())){
            String start = DateUtils.normalizeDate(bean.getStartTime());
            String end = DateUtils.normalizeDate(bean.getEndTime());
            String period = start+"至"+end;
            periodView.setContent(period);
        }

        //创建者
        if(!TextUtils.isEmpty(bean.getCreateUserName())){
            // The creator's name, with a suffix, becomes the left title of the same view whose
            // content holds the creation time.
            String creator = bean.getCreateUserName()+"录入";
            creatorView.setLeftTitle(creator);
        }
        //创建时间
        if(!TextUtils.isEmpty(bean.getCreateTime())){

            creatorView.setContent(bean.getCreateTime());
        }

        if(bean.getStatus() != null){
            switch (bean.getStatus()){
                case 1:
                    // INVISIBLE rather than GONE keeps the icon's space, so the row layout stays
                    // the same for every status.
                    statusIcon.setVisibility(View.INVISIBLE);
                    break;

                case 2:
                    statusIcon.setVisibility(View.VISIBLE);
                    statusIcon.setImageResource(R.mipmap.contract_to_be_reviewed);
                    break;

                case 3:
                    statusIcon.setVisibility(View.VISIBLE);
                    statusIcon.setImageResource(R.mipmap.contract_approved);
                    break;

                case 4:
                    statusIcon.setVisibility(View.VISIBLE);
                    statusIcon.setImageResource(R.mipmap.contract_steward_signs);
                    break;

                case 5:
                    statusIcon.setVisibility(View.VISIBLE);
                    statusIcon.setImageResource(R.mipmap.contract_maid_signs);
                    break;

                case 6:
                    statusIcon.setVisibility(View.VISIBLE);
                    statusIcon.setImageResource(R.mipmap.contract_returned_for_re_examination);
                    break;
            }
        }
    }
}
