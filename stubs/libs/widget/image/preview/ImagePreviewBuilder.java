package widget.image.preview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the image-preview library the first commit calls (its builder appears there as
 * d.a.a.a_2 and under four ImagePreviewBuilder names; no such library is served by Maven Central).
 * start() opens the images full screen, one page each, at the given index; a tap on an image
 * closes the preview.
 */
public class ImagePreviewBuilder {

    private Context context;
    private int index;
    private List<String> imageList = new ArrayList<>();
    private int placeholder;
    private int theme = android.R.style.Theme_Black_NoTitleBar_Fullscreen;

    /** A new builder each call, so no setting carries over from an earlier preview. */
    public static ImagePreviewBuilder getInstance() {
        return new ImagePreviewBuilder();
    }

    public ImagePreviewBuilder setContext(Context context) {
        this.context = context;
        return this;
    }

    public ImagePreviewBuilder setIndex(int index) {
        this.index = index;
        return this;
    }

    public ImagePreviewBuilder setImageList(List<String> imageList) {
        this.imageList = imageList != null ? imageList : new ArrayList<String>();
        return this;
    }

    public ImagePreviewBuilder setPlaceholder(int placeholder) {
        this.placeholder = placeholder;
        return this;
    }

    public ImagePreviewBuilder setTheme(int theme) {
        this.theme = theme;
        return this;
    }

    public void start() {
        final Dialog dialog = new Dialog(context, theme);
        ViewPager pager = new ViewPager(context);
        pager.setId(View.generateViewId());
        pager.setBackgroundColor(Color.BLACK);
        final List<String> images = imageList;
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                ImageView image = new ImageView(container.getContext());
                image.setScaleType(ImageView.ScaleType.FIT_CENTER);
                image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                Glide.with(container.getContext()).load(images.get(position)).placeholder(placeholder)
                        .error(placeholder).into(image);
                container.addView(image, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
                return image;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        if (index >= 0 && index < images.size()) {
            pager.setCurrentItem(index, false);
        }
        dialog.setContentView(pager);
        dialog.show();
    }
}
