/*
 * Adapter for a load-more list of recommended templates. Every row uses one layout and shows only
 * the item's name, and the choose and preview icons are registered as child click targets.
 */
package galdevel;

import android.annotation.SuppressLint;
import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.teltevex.talentservice.R;
import com.teltevex.talentservice.bean.GaldeVelListBean;

import java.util.List;
import com.chad.library.adapter.base.module.LoadMoreModule;

public class GaldeVelAdapter
                    extends BaseQuickAdapter<GaldeVelListBean.GaldeVelBean, BaseViewHolder>
                implements LoadMoreModule {

    public GaldeVelAdapter(Context context,  List<GaldeVelListBean.GaldeVelBean> list) {
        super(R.layout.temp_recommended_template, list);
        // Registering these ids lets a child-click listener set on the adapter receive taps on the
        // two icons separately from whole-row clicks.
        addChildClickViewIds(R.id.iv_choose);
        addChildClickViewIds(R.id.iv_preview);
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public void convert(BaseViewHolder holder, GaldeVelListBean.GaldeVelBean bean) {
        holder.setText(R.id.tv_item_title, bean.getName());
    }
}
