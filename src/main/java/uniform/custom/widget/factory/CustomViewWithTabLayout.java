/*
 * Inflates view_with_tab_layout through the BaseRelativeLayout constructor, which calls
 * getLayoutId and then bindViews before this constructor's body runs. Only after that inflation
 * can the body look up the top, bottom, middle tab and tab container views. It also builds a
 * CustomTabLayout, which inflates its own layout when constructed.
 */
package uniform.custom.widget.factory;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import java.util.ArrayList;

import uniform.custom.R;
import uniform.custom.widget.autoviews.CustomRecyclerView;
import uniform.custom.widget.tab.CustomTabLayout;
import uniform.custom.widget.views.BaseRelativeLayout;

public class CustomViewWithTabLayout extends BaseRelativeLayout {
    /**
     * getRecyclerViews returns this same list, so callers' changes show up here.
     */
    public ArrayList<CustomRecyclerView> recyclerViews = new ArrayList<>();
    public CustomViewWithTabLayout(Context context) {
        super(context);
        LinearLayout topView = findViewById(R.id.top_view_unscroll);
        LinearLayout bottomView = findViewById(R.id.bottom_view_unscroll);
        LinearLayout middleTabView = findViewById(R.id.middle_tab_view);
        CustomTabLayout customTabLayout = new CustomTabLayout(context);

        RelativeLayout viewtabContain = findViewById(R.id.viewtabContain);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_with_tab_layout;
    }

    @Override
    public void bindViews() {

    }
    public ArrayList<CustomRecyclerView> getRecyclerViews() {
        return recyclerViews;
    }
}
