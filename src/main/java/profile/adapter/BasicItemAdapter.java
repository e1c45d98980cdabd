/*
 * Lists named items in a single-choice style. The selected flag stored on each bean decides the
 * text colour, and setSelectedPosition moves that flag from the previous index to the new one,
 * then redraws the whole list.
 */
package profile.adapter;

import android.annotation.SuppressLint;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.teltevex.talentservice.R;
import com.teltevex.talentservice.bean.BasicItemInfoEnumsBean;

import java.util.List;
import com.chad.library.adapter.base.BaseQuickAdapter;

public class BasicItemAdapter extends BaseQuickAdapter<BasicItemInfoEnumsBean, BaseViewHolder> {
  /**
   * -1 means nothing has been chosen through setSelectedPosition yet; flags already set on beans
   * beforehand are not tracked here.
   */
  public int selectedIndex = -1;
  public BasicItemAdapter(List<BasicItemInfoEnumsBean> photos) {
    super(R.layout.basic_item,photos);
  }
  @SuppressLint("UseCompatLoadingForDrawables")
  @Override
  public void convert(BaseViewHolder helper, BasicItemInfoEnumsBean item) {
    // 2131232021: 条目名称的TextView
    helper.setText(2131232021,item.getName());
    helper.setTextColor(2131232021,item.isSelect()?ContextCompat.getColor(getContext(), R.color.app_color):ContextCompat.getColor(getContext(), R.color.app_color_bg_d2_color));
  }
  public void setSelectedPosition(int position) {
    if (selectedIndex >= 0) {
      // 取消上一个选中项
      getData().get(selectedIndex).setSelect(false);
    }
    selectedIndex=position;
    getData().get(selectedIndex).setSelect(true);
    notifyDataSetChanged(); // 刷新列表
  }
}
