/*
 * Tab container whose whole setup is inflating custom_common_tablayout through BaseRelativeLayout;
 * it looks up no children.
 */
package uniform.custom.widget.tab;

import android.content.Context;

import uniform.custom.R;
import uniform.custom.widget.views.BaseRelativeLayout;

public class CustomTabLayout extends BaseRelativeLayout {
    public CustomTabLayout(Context context) {
        super(context);
    }
    @Override
    public int getLayoutId() {
        return R.layout.custom_common_tablayout;
    }

    @Override
    public void bindViews() {
    }
}
