/*
 * Shows image URLs as equal square tiles for a four-column grid. The tile size is worked out once
 * from the screen width in the constructor and applied to every bound image view, together with a
 * bottom gap.
 */
package talent.evaluate.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import app.util.CommonUtils;
import app.util.DensityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.luck.picture.lib.tools.ScreenUtils;
import com.teltevex.talentservice.R;

import image.loader.ImageLoader;

import java.util.List;

/**
 * 图片九宫格适配器
 *
 */
public class ImageGridAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Both values are in pixels and are fixed at construction, so a later change of screen width
     * does not resize tiles.
     */
    public int itemSize, bottomMargin;

    public ImageGridAdapter(Context act, int layoutId, List<String> data) {
        super(layoutId, data);
        // Screen width minus four 16dp gaps and three 5dp gaps, split into four columns with
        // integer division. For example, 1080px at density 3 gives (1080 - 192 - 45) / 4 = 210px.
        this.itemSize = (ScreenUtils.getScreenWidth(act) - DensityUtils.dp2px(act, 16.0f) * 4 - DensityUtils.dp2px(act, 5.0f) * 3) / 4;
        this.bottomMargin = DensityUtils.dp2px(act, 10.0f);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, String url) {
        ImageView ivImage = holder.getView(R.id.iv_image);
        ViewGroup.LayoutParams layoutParams = ivImage.getLayoutParams();
        layoutParams.height = itemSize;
        layoutParams.width = itemSize;
        // When the parent's params carry no margins, they are copied into MarginLayoutParams so
        // the 10dp bottom gap still applies. The copy keeps the width and height set just above.
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) layoutParams).setMargins(0, 0, 0, bottomMargin);
        } else {
            ViewGroup.MarginLayoutParams marginLayoutParams = new ViewGroup.MarginLayoutParams(layoutParams);
            marginLayoutParams.setMargins(0, 0, 0, bottomMargin);
            layoutParams = marginLayoutParams;
        }
        ivImage.setLayoutParams(layoutParams);
        CommonUtils.passThroughText(url, itemSize, itemSize);
        ImageLoader.getInstance().loadUrlSized(getContext(), url,
                ivImage, 8, R.drawable.ic_image_default);
    }
}
