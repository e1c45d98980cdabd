/*
 * Binds nothing per item: each EmptyBean entry only inflates the given layout, so the list shows
 * that fixed layout once per data entry.
 */
package talent.evaluate.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.teltevex.talentservice.bean.EmptyBean;

public class EmptyAdapter extends BaseQuickAdapter<EmptyBean, BaseViewHolder> {

    public EmptyAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, EmptyBean warnItem) {
    }

}
