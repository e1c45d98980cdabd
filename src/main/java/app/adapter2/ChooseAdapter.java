/*
 * Shows ChooseItemBean names in a single-choice list. selectItem moves the select flag from the
 * previous index to the new one and redraws every row. convert then reads isSelect() to give the
 * chosen row one text color and all the other rows another.
 */
package app.adapter2;

import android.annotation.SuppressLint;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.teltevex.talentservice.R;
import com.teltevex.talentservice.bean.ChooseItemBean;

import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;

public class ChooseAdapter extends BaseQuickAdapter<ChooseItemBean, BaseViewHolder> {

    /**
     * Index of the row last marked selected. It starts at 0, so the first selectItem call clears
     * item 0's flag even if the user never picked it.
     */
    public int selectedPosition = 0;


    public ChooseAdapter( List<ChooseItemBean> data) {
        super(R.layout.adapter_normal_choose_item, data);
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public void convert(BaseViewHolder helper, ChooseItemBean item) {
        if(item.isSelect()){
            helper.setTextColor(R.id.content, ContextCompat.getColor(getContext(),R.color.font_complete));
        }else{
            helper.setTextColor(R.id.content, ContextCompat.getColor(getContext(),R.color.font_red));
        }
        helper.setText(R.id.content, item.getName());
    }

    public  void selectItem(int position){
        if(selectedPosition>=0){
            getData().get(selectedPosition).setSelect(false);
        }
        selectedPosition = position;
        // Needs a valid index into the data; the flag is set before notifyDataSetChanged so that
        // convert sees it on redraw.
        getData().get(selectedPosition).setSelect(true);
        notifyDataSetChanged();
    }

}
