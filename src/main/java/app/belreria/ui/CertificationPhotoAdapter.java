/*
 * Binds certification photos into square cells with a file-name caption. The cell size is computed
 * once from the screen width. Each bind resizes the image view, gives it only a bottom margin, and
 * loads the photo URL into it.
 */
package app.belreria.ui;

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
    public int spacing;             // 边距

    /**
     * Example: with a 1080 px screen and dpToPx returning 48 for 16 and 30 for 10, itemSize is
     * (1080 - 96 - 30) / 3 = 318 px; integer division drops any remainder.
     */
    public CertificationPhotoAdapter(Context context, List<CertificationPhotoItem> data) {
        super(R.layout.item_certification_photo_grid, data);

        // 屏幕宽度减去左右边距和一个间距后三等分
        itemSize = (ScreenUtils.getScreenWidth(context) - 2 * DensityUtils.dpToPx(context, 16) - DensityUtils.dpToPx(context, 10)) / 3;
        spacing = DensityUtils.dpToPx(context, 10);                             // 间距
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public void convert(BaseViewHolder helper, CertificationPhotoItem item) {
        RoundImageView imageView = helper.findView(R.id.iv_cover);
        String photoUrl = item.getPhotoUrl();

        CommonUtils.passThroughText(photoUrl, itemSize, itemSize);

        ViewGroup.LayoutParams params = imageView.getLayoutParams();
        params.width = itemSize;
        params.height = itemSize;

        ViewGroup.MarginLayoutParams marginParams;

        // Existing margin parameters are edited in place; otherwise new MarginLayoutParams are
        // built from the old ones, keeping the width and height just set.
        if (params instanceof ViewGroup.MarginLayoutParams) {
            marginParams = (ViewGroup.MarginLayoutParams) params;
        } else {
            marginParams = new ViewGroup.MarginLayoutParams(params);
        }

        int leftMargin = 0;
        int rightMargin = 0;
        int topMargin = 0;
        // Only the bottom edge gets spacing. Side and top margins are reset to zero on every bind,
        // so recycled views carry no old values.
        int bottomMargin = spacing;

        marginParams.setMargins(leftMargin, topMargin, rightMargin, bottomMargin);

        imageView.setLayoutParams(marginParams);
        ImageLoader.getInstance().loadUrlSized(getContext(), photoUrl, imageView, 8, R.drawable.bg_gray_transparent_8);

        helper.setText(R.id.tv_file_name,item.getFileName());
    }

}
