package app.contract.template;

import android.annotation.SuppressLint;
import android.content.Context;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.teltevex.talentservice.R;
import com.teltevex.talentservice.bean.GaldeVelListBean;

import java.util.List;

import app.adapter.b_2;
import e.c.a.a.a.h.d_2;

public class TemplateAdapter extends b_2<GaldeVelListBean.GaldeVelBean, BaseViewHolder>
        implements d_2 {

    public TemplateAdapter(Context context, List<GaldeVelListBean.GaldeVelBean> data) {
        // Each row uses commit_templatetitle. The two ids below belong to that layout.
        super(R.layout.commit_templatetitle, data);
        f(R.id.htb_rewards);
        f(R.id.htb_punishment);
    }

    @Override
    @SuppressLint("UseCompatLoadingForDrawables")
    public void o(BaseViewHolder helper, GaldeVelListBean.GaldeVelBean item) {
        // Only the name is bound. Other item fields are not shown in the row.
        helper.setText(R.id.tv_name, item.getName());
    }
}
