/*
 * Shows selectable text chips sized for four per row, styling each chip's background and text
 * colour from its bean's selected flag. selectedIndex ties binding and selection together: convert
 * records the position of any bound item already flagged, and setSelectedPosition clears all
 * flags, selects the new position and refreshes every row.
 */
package profile.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import app.util.DensityUtils;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.facebook.stetho.common.LogUtil;
import com.luck.picture.lib.tools.ScreenUtils;
import com.teltevex.talentservice.R;
import com.teltevex.talentservice.bean.ChooseItemBean;

import java.util.List;
import com.chad.library.adapter.base.BaseQuickAdapter;

public class ChooseItemAdapter extends BaseQuickAdapter<ChooseItemBean, BaseViewHolder> {
  public Context context;
  public int selectedIndex = -1;
  public ChooseItemAdapter(List<ChooseItemBean> photos, Context context) {
    super(R.layout.item_jav,photos);
    this.context=context;
  }
  @SuppressLint("UseCompatLoadingForDrawables")
  @Override
  public void convert(BaseViewHolder helper, ChooseItemBean item) {
    TextView ivPhoto = helper.findView(R.id.m_show_tv);
    // One of four columns: screen width minus 16dp padding on each side and three 5dp gaps,
    // divided by 4; at 1080px and density 3 this gives (1080 - 96 - 45) / 4 = 234 with integer
    // division.
    int itemWidth = (ScreenUtils.getScreenWidth(context) - DensityUtils.dp2px(context, 16) * 2 -
            (DensityUtils.dp2px(context, 5) * 3)) / 4;
    ViewGroup.LayoutParams layoutParams=ivPhoto.getLayoutParams();
    layoutParams.width=itemWidth;
    ViewGroup.MarginLayoutParams params;
    if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
      params = (ViewGroup.MarginLayoutParams) layoutParams;
    } else {
      params = new ViewGroup.MarginLayoutParams(layoutParams);
    }
    ivPhoto.setLayoutParams(params);
    helper.setText(R.id.m_show_tv,item.getTitle());
    helper.setBackgroundResource(R.id.m_show_tv,item.isSelect()? R.drawable.tv_r_20_selected: R.drawable.tv_r_20);
    helper.setTextColor(R.id.m_show_tv,item.isSelect()?getContext().getResources().getColor(R.color.app_color):getContext().getResources().getColor(R.color.app_color_bg_d2_color));
    // Binding an item already flagged as selected records its index. A preselection in the data is
    // then cleared by the next setSelectedPosition, whether or not that item has been bound.
    if (item.isSelect()) {
      selectedIndex = getItemPosition(item);
      LogUtil.i("currentSelectedIndex====================" + selectedIndex);
    }
  }
  public void setSelectedPosition(int position) {
    if (selectedIndex >= 0) {
      // 取消上一个选中项
      getData().get(selectedIndex).setSelect(false);
    }
    // Every flag is cleared, not only the one at selectedIndex, so exactly one item stays selected
    // even if several were preselected.
    for (ChooseItemBean bean : getData()) {
      bean.setSelect(false);
    }
    selectedIndex=position;
    // position must lie within getData(); an out-of-range value throws before the list is
    // refreshed.
    getData().get(selectedIndex).setSelect(true);
    notifyDataSetChanged(); // 刷新列表
  }
}
