/*
 * RecyclerView adapter that renders ChooseItemBean entries as fixed-width buttons, three to a row,
 * with a green or grey look taken from each bean's select flag. toggleSelect flips that flag in
 * the backing list and rebinds, so convert is where the selected state becomes visible.
 */
package app.contract.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.luck.picture.lib.tools.ScreenUtils;
import com.teltevex.talentservice.R;
import com.teltevex.talentservice.bean.ChooseItemBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import app.util.DensityUtils;

import java.util.List;

public class ChooseItemAdapter extends BaseQuickAdapter<ChooseItemBean, BaseViewHolder> {

    public Context context;

    public ChooseItemAdapter(List<ChooseItemBean> itemBeans, Context context) {
        super(R.layout.item_choose_button, itemBeans);
        this.context = context;
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public void convert(BaseViewHolder baseViewHolder, ChooseItemBean bean) {
        LinearLayout rootView = baseViewHolder.findView(R.id.root_view);
        TextView titleView = baseViewHolder.findView(R.id.tv_title);
        // Width for three items per row is the screen width minus 16dp of padding on both sides
        // and three 5dp gaps, split in three; for example, a 1080px screen with dp2px giving 48
        // and 15 yields (1080 - 96 - 45) / 3 = 313px.
        int itemWidth = (ScreenUtils.getScreenWidth(context) - 2 * DensityUtils.dp2px(context, 16) - 3 * DensityUtils.dp2px(context, 5)) / 3;
        ViewGroup.LayoutParams layoutParams = rootView.getLayoutParams();
        layoutParams.width = itemWidth;
        rootView.setLayoutParams(layoutParams instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) layoutParams : new ViewGroup.MarginLayoutParams(layoutParams));
        String title = bean.getTitle();
        // Titles over six characters get 10sp text so they fit the fixed width; a null or empty
        // title, or one of up to six characters, gets 13sp.
        if (!TextUtils.isEmpty(title) && title.length() > 6) {
            ((TextView) baseViewHolder.findView(R.id.tv_title)).setTextSize(10);
        } else {
            ((TextView) baseViewHolder.findView(R.id.tv_title)).setTextSize(13);
        }
        baseViewHolder.setText(R.id.tv_title, bean.getTitle());
        baseViewHolder.setBackgroundResource(R.id.root_view, bean.isSelect() ? R.drawable.bg_round_green : R.drawable.bg_round_grey);
        baseViewHolder.setBackgroundResource(R.id.iv_select, bean.isSelect() ? R.mipmap.selected : R.mipmap.unselect);
        baseViewHolder.setTextColor(R.id.tv_title, bean.isSelect() ? getContext().getResources().getColor(R.color.color_main) : getContext().getResources().getColor(R.color.color_333));
    }

    /**
     * Position must be a valid index into the data list; notifyDataSetChanged rebinds every row
     * rather than only the changed one.
     */
    public void toggleSelect(int position) {
        boolean select = getData().get(position).isSelect();
        getData().get(position).setSelect(!select);
        notifyDataSetChanged();
    }
}
