/*
 * Binds template list items to rows of the commit_templatetitle layout for a
 * BaseQuickAdapter-backed list that supports load-more paging. Each row shows only the template
 * name and has a preview button and a select button.
 */
package app.contract.template;

import android.annotation.SuppressLint;
import android.content.Context;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.teltevex.talentservice.R;
import com.teltevex.talentservice.bean.GaldeVelListBean;

import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;

public class TemplateAdapter extends BaseQuickAdapter<GaldeVelListBean.GaldeVelBean, BaseViewHolder>
        implements LoadMoreModule {

    public TemplateAdapter(Context context, List<GaldeVelListBean.GaldeVelBean> data) {
        super(R.layout.commit_templatetitle, data);
        // Registering both button ids lets the host's child-click listener receive taps on them,
        // separately from a tap on the whole row.
        addChildClickViewIds(R.id.btn_preview);
        addChildClickViewIds(R.id.btn_select);
    }

    @Override
    @SuppressLint("UseCompatLoadingForDrawables")
    public void convert(BaseViewHolder helper, GaldeVelListBean.GaldeVelBean item) {
        // Only the name is bound; the row's buttons carry no per-item state.
        helper.setText(R.id.tv_name, item.getName());
    }
}
