/*
 * Row view inflated from custom_common_section12 reporting item view type 122; its bindViews, run
 * during the base constructor after inflation, looks up tv_courseName after the base hook.
 */
package uniform.custom.widget.views;

import android.content.Context;
import android.widget.TextView;

import uniform.custom.R;

public class CustomCommonRows122  extends BaseRelativeLayout {
    public CustomCommonRows122(Context context) {
        super(context);
    }
    @Override
    public int getLayoutId() {
        return R.layout.custom_common_section12;
    }

    @Override
    public void bindViews() {
        super.bindViews();
        TextView courseName = findViewById(R.id.tv_courseName);
    }

    @Override
    public int getItemViewType() {
        return 122;
    }
}
