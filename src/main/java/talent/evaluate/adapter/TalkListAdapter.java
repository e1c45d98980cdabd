/*
 * Binds each evaluation record to a card showing the author head and name, four star ratings,
 * warning tags, a remark and a nested photo grid that opens a full-screen preview on tap. The host
 * sets lastPosition to hide the divider under the last card, and removes or appends items through
 * setSelectedPosition and appendData. convert first puts every view that evaluateFlag 2 changes
 * back into a default state, then applies the flag. Recycled holders keep whatever visibility and
 * text an earlier item left, so this reset is needed.
 */
package talent.evaluate.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.ShapeStyleUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.teltevex.talentservice.R;
import com.teltevex.talentservice.bean.TalkListBean;
import com.teltevex.talentservice.module.domestic.evaluate.widget.CircularImage;

import image.loader.ImageLoader;
import widget.image.preview.ImagePreviewBuilder;

import java.util.List;

public class TalkListAdapter extends BaseQuickAdapter<TalkListBean.TalkListBeanItem, BaseViewHolder> {
    public Context context;
    /**
     * With the default of 0, no position matches lastPosition - 1, so every card shows its divider
     * until the host sets a count.
     */
    public int lastPosition = 0;

    public TalkListAdapter(Context context, int layoutId, @Nullable List<TalkListBean.TalkListBeanItem> data) {
        super(layoutId, data);
        this.context = context;
        // Taps on the delete text go to the child-click listener, which the host uses to start a
        // deletion.
        this.addChildClickViewIds(R.id.tv_delete);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, TalkListBean.TalkListBeanItem item) {
        View divider = helper.getView(R.id.divider);
        // The card one before lastPosition hides its divider. For example, with lastPosition 5 the
        // card at adapter position 4 has none.
        if(helper.getAdapterPosition() == lastPosition - 1) {
            divider.setVisibility(View.GONE);
        } else {
            divider.setVisibility(View.VISIBLE);
        }
        ShapeStyleUtils shapeStyleUtils = ShapeStyleUtils.getInstance();
        CircularImage imageView = helper.getView(R.id.head_image);
        CircularImage imageView1 = helper.getView(R.id.head_image_customer);
        RatingBar rb1 = helper.getView(R.id.rb1);
        RatingBar rb2 = helper.getView(R.id.rb2);
        RatingBar rb3 = helper.getView(R.id.rb3);
        RatingBar rb4 = helper.getView(R.id.rb4);
        RecyclerView recyclerView = helper.getView(R.id.recyclerView);
        TextView textView = helper.getView(R.id.tv_negative_label);
        TextView textView1 = helper.getView(R.id.tv_negative_tag);
        TextView textView2 = helper.getView(R.id.tv_remark_label);
        TextView textView3 = helper.getView(R.id.tv_remark);
        String remarkContent = item.getRemarkContent();//后台接口
        String tags = item.getWarnInfoNames();
        // Remark and warning names must not be null, because equals is called on them directly. An
        // empty string hides both the label and the text of that pair.
        if(remarkContent.equals("")) {
            shapeStyleUtils.setVisibleByString(textView2, "false");
            shapeStyleUtils.setVisibleByString(textView3, "false");
        } else {
            shapeStyleUtils.setVisibleByString(textView2, "true");
            shapeStyleUtils.setVisibleByString(textView3, "true");
        }
        if(tags.equals("")) {
            shapeStyleUtils.setVisibleByString(textView, "false");
            shapeStyleUtils.setVisibleByString(textView1, "false");
        } else {
            shapeStyleUtils.setVisibleByString(textView, "true");
            shapeStyleUtils.setVisibleByString(textView1, "true");
        }
        // A new grid layout manager and image adapter are built on every bind, so the photos
        // always match the current item.
        initPhotoGrid(recyclerView, item.getPhotoUrls());
        // Type 2 shows the fixed "客户" name and the customer avatar view. Any other type shows the
        // user's own head and name.
        if(item.getType() == 2) {
            helper.setText(R.id.name, "客户");
            imageView.setVisibility(View.GONE);
            imageView1.setVisibility(View.VISIBLE);
        } else {
            imageView.setVisibility(View.VISIBLE);
            imageView1.setVisibility(View.GONE);
            if(!TextUtils.isEmpty(item.getUserHead())) {
                ImageLoader.getInstance().loadUrl(imageView.getContext(),
                        item.getUserHead(), imageView);
            } else {
                // Clearing the Glide request on the recycled view stops an earlier item's head
                // from landing after the default image is set.
                Glide.with(imageView).clear(imageView);
                helper.setImageResource(R.id.head_image, R.mipmap.head_img);
            }
            if(!TextUtils.isEmpty(item.getUserName())) {
                helper.setText(R.id.name, item.getUserName());
            } else {
                helper.setText(R.id.name, "");
            }
        }
        rb1.setRating(item.getWorkSkill());
        rb2.setRating(item.getWorkAttitude());
        rb3.setRating(item.getResponsibility());
        rb4.setRating(item.getMoralStanding());
        // Comma-separated names are shown with "丶" as the separator, so "a,b" becomes "a丶b".
        helper.setText(R.id.tv_negative_tag, tags.replaceAll(",","丶"));
        helper.setText(R.id.tv_remark, item.getRemarkContent());
        // The last three characters are dropped, so "…10:15:30" shows as "…10:15". A value shorter
        // than three characters throws.
        helper.setText(R.id.tv_comment_time, item.getCreateTime().substring(0, item.getCreateTime().length() - 3));
        // These are the defaults for evaluateFlag null or 1: ratings shown, the second tag row
        // gone.
        helper.setGone(R.id.tv_work_skill,false);
        helper.setGone(R.id.rb1,false);
        helper.setGone(R.id.tv_work_attitude,false);
        helper.setGone(R.id.rb2,false);
        helper.setGone(R.id.tv_responsibility,false);
        helper.setGone(R.id.rb3,false);
        helper.setGone(R.id.tv_moral,false);
        helper.setGone(R.id.rb4,false);
        helper.setGone(R.id.tv_negative_tag1,true);
        helper.setGone(R.id.tv_negative_tag2,true);
        // On first bind the layout's original label text is kept in the view tag. Restoring it
        // below undoes the "备注内容：" label that flag 2 sets, once the holder is reused for another
        // item.
        if(textView2.getTag() == null) {
            textView2.setTag(textView2.getText());
        }
        helper.setText(R.id.tv_remark_label, (CharSequence) textView2.getTag());

        // Only flag 2 changes the card. It hides all four ratings, shows the complain-info names
        // in the second tag row when present, and relabels the remark when one exists.
        Integer evaluateFlag = item.getEvaluateFlag();
        if(evaluateFlag == null) {
        } else if(evaluateFlag == 1) {
        } else if(evaluateFlag == 2) {
            helper.setGone(R.id.tv_work_skill,true);
            helper.setGone(R.id.rb1,true);
            helper.setGone(R.id.tv_work_attitude,true);
            helper.setGone(R.id.rb2,true);
            helper.setGone(R.id.tv_responsibility,true);
            helper.setGone(R.id.rb3,true);
            helper.setGone(R.id.tv_moral,true);
            helper.setGone(R.id.rb4,true);
            String tags1 = item.getComplainInfoNames();//后台接口
            if(!TextUtils.isEmpty(tags1)) {
                helper.setVisible(R.id.tv_negative_tag1,true);
                helper.setVisible(R.id.tv_negative_tag2,true);
                helper.setText(R.id.tv_negative_tag2, tags1.replaceAll(",","丶"));
            }
            if(!TextUtils.isEmpty(remarkContent)) {
                helper.setText(R.id.tv_remark_label, "备注内容：");
                helper.setText(R.id.tv_remark, remarkContent);
            }
        }
    }

    /**
     * Each tap in the grid opens the preview at the tapped index over the same list that fills the
     * grid.
     */
    public final void initPhotoGrid(RecyclerView recyclerView, List<String> list) {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(recyclerView.getContext(), 4, RecyclerView.VERTICAL, false);
        BaseQuickAdapter<String, BaseViewHolder> photoAdapter = new ImageGridAdapter(context, R.layout.adapter_home_certificate_item, list);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(photoAdapter);
        photoAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                ImagePreviewBuilder builder = ImagePreviewBuilder.getInstance();
                builder.setContext(recyclerView.getContext());
                builder.setIndex(position);
                builder.setImageList(list);
                builder.setTheme(R.style.DefaultPreviewTheme);
                builder.start();
            }
        });
    }

    /**
     * No refresh is triggered here, so the new value only takes effect on cards bound afterwards.
     */
    public void setLastPosition(int lastPosition) {
        this.lastPosition = lastPosition;
    }

    /**
     * The item at this position was deleted on the server: it leaves the list.
     */
    public void setSelectedPosition(int selectedPosition) {
        // Only the backing list changes and the RecyclerView is not told, so the caller must
        // refresh the view to drop the row.
        getData().remove(selectedPosition);
    }

    /**
     * Delegates to the base adapter's addData, which appends to the end of the current list.
     */
    public void appendData(List<TalkListBean.TalkListBeanItem> list) {
        addData(list);
    }
}
