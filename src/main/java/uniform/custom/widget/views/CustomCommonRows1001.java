/*
 * Uses the same custom_common_section1000 layout as CustomCommonRows1000, so the two rows differ
 * only in the view type they report.
 */
package uniform.custom.widget.views;

import android.content.Context;

import uniform.custom.R;

/**
 * Row view inflated from custom_common_section1000, reporting view type 1001.
 */
public class CustomCommonRows1001 extends BaseRelativeLayout {
    public CustomCommonRows1001(Context context) {
        super(context);
    }
    @Override
    public int getLayoutId() {
        return R.layout.custom_common_section1000;
    }

    @Override
    public int getItemViewType() {
        return 1001;
    }
}
