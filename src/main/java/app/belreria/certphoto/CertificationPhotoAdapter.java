/*
 * Binds certification photo items into a grid of square tiles, four across, whose size is worked
 * out once from the screen width in the constructor. Every convert call then sets that size and
 * the vertical margins again. Items whose file name contains "add_img" become an add tile: it gets
 * the ic_add_circle drawable at positions up to 8 and is blank from position 9. Any other item
 * loads its photo URL with caching and shows its file name. Taps on the icon view are registered
 * as child clicks, so the host handles them through the adapter's child-click listener.
 */
package app.belreria.certphoto;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.ViewGroup;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.luck.picture.lib.tools.ScreenUtils;
import com.teltevex.talentservice.R;
import com.teltevex.talentservice.bean.CertificationPhotoItem;
import com.teltevex.talentservice.module.widget.bigimage.RoundImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import app.util.CommonUtils;
import app.util.DensityUtils;
import image.loader.ImageLoader;

import java.util.List;

public class CertificationPhotoAdapter extends BaseQuickAdapter<CertificationPhotoItem, BaseViewHolder> {
    public int itemSize;
    public int bottomMargin;
    public int topMargin;

    public CertificationPhotoAdapter(Context context, List<CertificationPhotoItem> list) {
        super(R.layout.certification_photo_item, list);
        // Subtracts two 16dp amounts and three 5dp amounts from the screen width, then splits the
        // rest four ways. For example, on a 1080px screen where 16dp is 48px and 5dp is 15px, this
        // gives (1080 - 96 - 45) / 4 = 234px, with integer division dropping the remainder.
        itemSize = (ScreenUtils.getScreenWidth(context) - DensityUtils.dp2px(context, 16.0F) * 2 - DensityUtils.dp2px(context, 5.0F) * 3) / 4;
        bottomMargin = DensityUtils.dp2px(context, 10.0F);
        topMargin = DensityUtils.dp2px(context, 5.0F);
        addChildClickViewIds(R.id.iconView);
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public void convert(BaseViewHolder helper, CertificationPhotoItem item) {
        RoundImageView imageView = helper.findView(R.id.certImage);
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        layoutParams.height = itemSize;
        layoutParams.width = itemSize;
        // The view's existing params may not support margins, so they are either cast or copied
        // into a MarginLayoutParams before setMargins is called.
        ViewGroup.MarginLayoutParams marginLayoutParams = null;
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
        } else {
            marginLayoutParams = new ViewGroup.MarginLayoutParams(layoutParams);
        }
        marginLayoutParams.setMargins(0, topMargin, 0, bottomMargin);
        // The params must be set back on the view so the new size and margins take effect.
        imageView.setLayoutParams(marginLayoutParams);

        String url = item.getPhotoUrl();
        CommonUtils.passThroughText(url, itemSize, itemSize);

        String fileName = item.getFileName();
        // getFileName must not return null, because contains is called on it directly.
        if (fileName.contains("add_img")) {
            // This is the item's index in the adapter's data list.
            int resPos = getItemPosition(item);
            // From position 9 on, the add tile hides the delete view and icon and shows no image
            // or name.
            if (resPos > 8) {
                helper.setGone(R.id.deleteView, true);
                imageView.setImageDrawable(null);
                helper.setText(R.id.tvCertName, "");
                helper.setGone(R.id.iconView, true);
            } else {
                helper.setGone(R.id.deleteView, false);
                // Passes an empty URL, with ic_add_circle as the drawable argument, and a corner
                // value of 8.
                ImageLoader.getInstance().loadUrlSized(getContext(), "", imageView, 8, R.drawable.ic_add_circle);
                helper.setText(R.id.tvCertName, "");
                helper.setGone(R.id.iconView, true);
            }
        } else {
            helper.setGone(R.id.deleteView, false);
            ImageLoader.getInstance().loadUrlWithCache(getContext(), url, imageView, 8);
            helper.setText(R.id.tvCertName, fileName);
            helper.setVisible(R.id.iconView, true);
        }
    }

}
