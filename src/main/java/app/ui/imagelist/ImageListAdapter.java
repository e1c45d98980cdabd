/*
 * Shows each URL string in the list as a rounded image, one per row, loaded through ImageLoader.
 */
package app.ui.imagelist;

import android.annotation.SuppressLint;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.teltevex.talentservice.R;
import com.teltevex.talentservice.module.widget.bigimage.RoundImageView;

import app.util.CommonUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import image.loader.ImageLoader;

import java.util.List;

public class ImageListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public ImageListAdapter(List<String> data) {
        // Every row is inflated from the same layout resource, and the given list of URLs is the
        // data.
        super(2131427445, data);
    }

    @Override
    @SuppressLint("UseCompatLoadingForDrawables")
    public void convert(BaseViewHolder helper, String item) {
        RoundImageView imageView = helper.findView(R.id.image);
        CommonUtils.passThroughText(item, 82, 82);
        // Loads the URL into the row's RoundImageView, passing the number 8 and the resource id to
        // the loader as given.
        ImageLoader.getInstance().loadUrlSized(getContext(), item, imageView, 8, 2131165340);
    }
}
