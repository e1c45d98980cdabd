/*
 * Displays picked local media as a grid of tiles, each with a delete button, plus an add tile
 * marked by its file name. Tiles whose file name contains "R.id" show the add icon with delete
 * hidden. Others load the media's real path with rounded corners and show delete. Taps on delete
 * reach the host through the base adapter's child-click listener.
 */
package talent.evaluate.adapter;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.luck.picture.lib.entity.LocalMedia;
import com.teltevex.talentservice.R;

import image.loader.ImageLoader;

import java.util.List;

public class MediaAdapter extends BaseQuickAdapter<LocalMedia, BaseViewHolder> {

    public Context context;

    public MediaAdapter(Context context, int layoutId, @Nullable List<LocalMedia> data) {
        // The row layout is always layout_media_grid_item.
        super(R.layout.layout_media_grid_item, data);
        this.context = context;
        // Registering the delete view makes its taps go to the child-click listener instead of the
        // item-click listener.
        this.addChildClickViewIds(R.id.delete);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, LocalMedia localMedia) {
        ImageView imageView = holder.getView(R.id.image);
        String filename = localMedia.getFileName();
        String path= localMedia.getRealPath();
        // entry standing for the "add" tile rather than a picked picture
        if(filename.contains("R.id")) {
            ImageLoader.getInstance().loadResource(context, R.drawable.ic_add, imageView, 0);
            holder.setGone(R.id.delete, true);
        } else {
            // RoundedCorners takes its radius in pixels, so the corners look smaller on denser
            // screens.
            RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(10));
            Glide.with(context).load(path).apply(options).into(imageView);
            holder.setGone(R.id.delete, false);
        }
    }
}
