/*
 * Shows a list of image URLs as square rounded cells, using the same sizing and margin scheme as
 * CertificationPhotoAdapter but with no caption.
 */
package app.belreria.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.ViewGroup;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.luck.picture.lib.tools.ScreenUtils;
import com.teltevex.talentservice.R;
import com.teltevex.talentservice.module.widget.bigimage.RoundImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import app.util.CommonUtils;
import app.util.DensityUtils;
import image.loader.ImageLoader;

import java.util.List;

public class ImageGridAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public int itemSize;
    public int spacing;             // 边距

    /**
     * The cell width is the screen width minus 16 dp on each side and one 10 dp gap, split three
     * ways. For example, a 720 px screen with dpToPx giving 32 and 20 yields (720 - 64 - 20) / 3 =
     * 212 px.
     */
    public ImageGridAdapter(Context context, List<String> data) {
        super(R.layout.item_belreria_image_grid, data);
        // 屏幕宽度减去左右边距和一个间距后三等分
        itemSize = (ScreenUtils.getScreenWidth(context) - 2 * DensityUtils.dpToPx(context, 16) - DensityUtils.dpToPx(context, 10)) / 3;
        spacing = DensityUtils.dpToPx(context, 10);                             // 间距
        int marginBottom = DensityUtils.dpToPx(context, 10);         // 下边距
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public void convert(BaseViewHolder helper, String item) {
        RoundImageView imageView = helper.findView(R.id.iv_cover);

        ViewGroup.LayoutParams params = imageView.getLayoutParams();
        params.width = itemSize;
        params.height = itemSize;

        ViewGroup.MarginLayoutParams marginParams;

        // Existing margin parameters are reused and mutated; other types are wrapped into new
        // MarginLayoutParams that copy the width and height set above.
        if (params instanceof ViewGroup.MarginLayoutParams) {
            marginParams = (ViewGroup.MarginLayoutParams) params;
        } else {
            marginParams = new ViewGroup.MarginLayoutParams(params);
        }

        int leftMargin = 0;
        int rightMargin = 0;
        int topMargin = 0;
        // Margins are set on every bind rather than once, so a recycled view always ends up with
        // only the bottom spacing.
        int bottomMargin = spacing;

        marginParams.setMargins(leftMargin, topMargin, rightMargin, bottomMargin);
        imageView.setLayoutParams(marginParams);

        CommonUtils.passThroughText(item, itemSize, itemSize);
        ImageLoader.getInstance().loadUrlSized(getContext(), item, imageView, 8, R.drawable.bg_gray_transparent_8);
    }

}
