/*
 * Base for the custom views: every constructor calls initLayout, which inflates the subclass's
 * getLayoutId layout into this view and then runs bindViews. This happens inside the super
 * constructor, before subclass field initializers and constructor bodies run, so a subclass field
 * given an initializer is reset after bindViews assigns it.
 */
package uniform.custom.widget.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

public abstract class BaseRelativeLayout extends RelativeLayout {
    public Context context;
    public View rootView;
    public String styleName;

    public BaseRelativeLayout(Context context) {
        super(context);
        initLayout(context);
    }

    public void initLayout(Context context) {
        this.context = context;
        // View.inflate attaches the layout to this view and returns this view, so rootView is this
        // object and setRooterVisibility hides the whole row.
        rootView = RelativeLayout.inflate(context, getLayoutId(), this);
        // Runs after inflation so subclasses can find children by id here.
        bindViews();
    }

    public String getStyleName() {
        return styleName;
    }

    public void setRooterVisibility(int visibility) {
        rootView.setVisibility(visibility);
    }

    public abstract int getLayoutId();

    public void bindViews() {

    }

    public void setStyleName(String styleName) {
        this.styleName = styleName;
    }

    public BaseRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initLayout(context);
    }

    public BaseRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initLayout(context);
    }

    /**
     * Defaults to 0; each row subclass returns its own type number, for example 1000, 19 or 122.
     */
    public int getItemViewType() {
        return 0;
    }

}
