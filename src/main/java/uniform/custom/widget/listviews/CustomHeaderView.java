/*
 * Header bar that inflates custom_common_header into itself from every constructor and exposes the
 * left, center and right titles, the left icon and the content area as public fields. Because
 * inflate attaches the layout to this view, it returns this view, so rootView is the header
 * itself. setHeaderVisibility therefore shows or hides the whole header. setTitleStyle swaps out
 * everything it contains.
 */
package uniform.custom.widget.listviews;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import uniform.custom.R;

/**
 * 标题layout
 */
public class CustomHeaderView extends RelativeLayout {
    public ViewGroup rootView;
    public TextView leftTitle, centerTitle, rightTitle;
    public ImageView leftIcon;
    public RelativeLayout contentLayout;
    public CustomHeaderView(Context context) {
        super(context);
        initView(context);
    }

    public CustomHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CustomHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public final void initView(Context context) {
        // With attachToRoot true the call returns the root passed in, this view, so the cast to
        // ViewGroup always holds.
        rootView = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.custom_common_header, this, true);
        leftTitle = rootView.findViewById(R.id.tv_left_title);
        centerTitle = rootView.findViewById(R.id.tv_center_title);
        // A null typeface with BOLD picks the default family in bold for the center title only.
        centerTitle.setTypeface(null, Typeface.BOLD);
        rightTitle = rootView.findViewById(R.id.tv_right_title);
        leftIcon = rootView.findViewById(R.id.iv_left);
        ImageView rightIcon = rootView.findViewById(R.id.iv_right);
        ImageView ivLeftOval = rootView.findViewById(R.id.iv_oval_left);

        View statusPlaceView = rootView.findViewById(R.id.status_place_view);
        contentLayout = rootView.findViewById(R.id.content_rl);

    }

    public RelativeLayout getRlContent() {
        return contentLayout;
    }

    //改变头部的可见性
    public void setHeaderVisibility(int visibility) {
        rootView.setVisibility(visibility);
    }

    /*
       改变头部的样式 自定义实现
    */
    public void setTitleStyle(ViewGroup parent) {
        // This removes every inflated child, so leftTitle, centerTitle, rightTitle, leftIcon and
        // contentLayout afterwards point at views no longer shown; the given group becomes the
        // only content.
        rootView.removeAllViews();
        rootView.addView(parent);
    }

}
