/*
 * Binds picked images into fixed-size square grid cells, four per row. An item whose file name
 * contains "R.id" is the add tile: it shows a placeholder and hides the delete button. Every other
 * item loads its path with rounded corners and shows the delete button, and taps on that button
 * reach the adapter's child-click listener.
 */
package contract.adapter;

import android.content.Context;
import android.view.ViewGroup;

import app.util.DensityUtils;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.ScreenUtils;
import com.teltevex.talentservice.R;
import com.teltevex.talentservice.module.widget.bigimage.RoundImageView;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import image.loader.ImageLoader;

import java.util.List;
import com.bumptech.glide.Glide;

public class ContractImageAdapter extends BaseQuickAdapter<LocalMedia, BaseViewHolder> {

    public Context context;
    public int imageSize;
    public int bottomMargin;
    public int topMargin;

    public ContractImageAdapter(Context context, int layout, List<LocalMedia> data) {
        super(R.layout.item_rv_agreement, data);
        this.context = context;
        // Four cells share the screen width after four 16dp paddings and three 5dp gaps. On a
        // 1080px screen where 16dp is 48px and 5dp is 15px, (1080 - 192 - 45) / 4 gives 210px by
        // integer division.
        imageSize = (ScreenUtils.getScreenWidth(context) - DensityUtils.dp2px(context, 16f) * 4 - DensityUtils.dp2px(context, 5f) * 3) / 4;//设置图片宽高
        bottomMargin = DensityUtils.dp2px(context, 10f);//设置图片底部间距
        topMargin = DensityUtils.dp2px(context, 5f);//设置图片顶部间距
        // Registering the delete view here is what lets the child-click listener receive taps on
        // it.
        addChildClickViewIds(R.id.iv_del_image);
    }

    @Override
    public void convert(BaseViewHolder helper, LocalMedia item) {
        RoundImageView ivHead = helper.getView(R.id.iv_image);
        String key = item.getFileName();
        String path = item.getPath();
        ViewGroup.LayoutParams layoutParams = ivHead.getLayoutParams();
        layoutParams.width = imageSize;
        layoutParams.height = imageSize;
        //处理TopMargin
        ViewGroup.MarginLayoutParams marginLayoutParams = null;
        // Width and height are set before this branch, so MarginLayoutParams built from plain
        // params carry them over along with the margins.
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
        } else {
            marginLayoutParams = new ViewGroup.MarginLayoutParams(layoutParams);
        }
        marginLayoutParams.setMargins(0, topMargin, 0, bottomMargin);
        ivHead.setLayoutParams(marginLayoutParams);

        // Every item needs a non-null file name, because contains is called on it for each bind.
        if (key.contains("R.id")) {
            ImageLoader.getInstance().loadUrlSized(getContext(), "", ivHead, 8, 2131558524);
            helper.setGone(R.id.iv_del_image, true);
        } else {
            helper.setVisible(R.id.iv_del_image, true);
            Glide.with(context).load(path).apply(RequestOptions.bitmapTransform(new RoundedCorners(20))).into(ivHead);
        }
    }


}
