/*
 * Row view inflated from custom_common_section1000 that reports item view type 1000 and binds no
 * children.
 */
package uniform.custom.widget.views;

import android.content.Context;

import uniform.custom.R;

public class CustomCommonRows1000 extends BaseRelativeLayout {
    public CustomCommonRows1000(Context context) {
        super(context);
    }
    @Override
    public int getLayoutId() {
        return R.layout.custom_common_section1000;
    }

    @Override
    public int getItemViewType() {
        return 1000;
    }
}
