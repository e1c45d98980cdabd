/*
 * Displays picked media as a square photo grid, four per row. The constructor fixes cell size and
 * vertical margins once from the screen width, and convert applies them to each cell before
 * choosing what to show. An item whose file name contains "R.id" is a placeholder cell that shows
 * a default image with its delete button hidden, and from position 9 on it is hidden entirely. Any
 * other item loads its real path with rounded corners and shows the delete button.
 */
package profile.adapter;

import android.content.Context;
import android.view.ViewGroup;

import app.util.DensityUtils;
import image.loader.ImageLoader;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.ScreenUtils;
import com.teltevex.talentservice.R;
import com.teltevex.talentservice.module.widget.bigimage.RoundImageView;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bumptech.glide.Glide;

/**
 * @description 九宫格照片适配器
 */

public class PhotoAdapter extends BaseQuickAdapter<LocalMedia, BaseViewHolder> {

    public int itemWidth; // 每个Item高度
    public int bottomSpace; // 下间距
    public int topSpace; //上间距
    public Context context; //上下文

    public PhotoAdapter(Context context, int type,List<LocalMedia> list) {
        super(R.layout.item_photos_grid,list);
        this.context=context;
        // Same four-column formula as ChooseItemAdapter; the result is used for both width and
        // height so each cell stays square.
        itemWidth = (ScreenUtils.getScreenWidth(context) - DensityUtils.dp2px(context, 16) * 2 -
                (DensityUtils.dp2px(context, 5) * 3)) / 4;
        bottomSpace = DensityUtils.dp2px(context, 10);
        topSpace = DensityUtils.dp2px(context, 5);
        // Registering the delete icon routes its taps to the adapter's child-click listener.
        addChildClickViewIds(R.id.m_show_pic_delete);
    }

    @Override
    public void convert(BaseViewHolder helper, LocalMedia item) {
        RoundImageView ivPhoto = helper.getView(R.id.m_show_pic);
        String photoUrl = item.getFileName();
        String filePath=item.getRealPath();
        // 初始化图片宽高，每个Item距上间距，下间距
        ViewGroup.LayoutParams layoutParams = ivPhoto.getLayoutParams();
        layoutParams.width = itemWidth;
        layoutParams.height = itemWidth;
        ViewGroup.MarginLayoutParams params;
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            params = (ViewGroup.MarginLayoutParams) layoutParams;
        } else {
            params = new ViewGroup.MarginLayoutParams(layoutParams);
        }
        // Margins are set on every bind because views are recycled; a MarginLayoutParams copy is
        // used when the existing params carry no margins.
        params.setMargins(0, topSpace, 0, bottomSpace);
        ivPhoto.setLayoutParams(params);
        if (photoUrl.contains("R.id")) {
            // Positions start at 0, so more than 8 means the tenth cell onward; placeholders are
            // shown only within the first nine cells.
            if (getItemPosition(item) > 8) {
                // 位置超过8时隐藏图片和删除按钮
                helper.setGone(R.id.m_show_pic, true);
                helper.setGone(R.id.m_show_pic_delete, true);
            } else {
                helper.setGone(R.id.m_show_pic, false);
                ImageLoader.getInstance().loadUrlSized(getContext(), "", ivPhoto, 8, R.mipmap.holder_default_);
                helper.setGone(R.id.m_show_pic_delete, true);
            }
        } else {
            helper.setVisible(R.id.m_show_pic_delete, true);
            if (photoUrl.contains("R.id")) {
                if (getItemPosition(item) > 8) {
                    helper.setGone(R.id.m_show_pic, true);
                    helper.setGone(R.id.m_show_pic_delete, true);
                } else {
                    ImageLoader.getInstance().loadResource(context, R.mipmap.holder_default_, ivPhoto, 0);
                    helper.setGone(R.id.m_show_pic_delete, true);
                }
            } else {
                helper.setVisible(R.id.m_show_pic_delete, true);
                helper.setGone(R.id.m_show_pic, false);
                //加载圆角图片
                Glide.with(context).load(filePath)
                        .apply(RequestOptions.bitmapTransform(new RoundedCorners(20))).into(ivPhoto);
            }
        }
    }
}
