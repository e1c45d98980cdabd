/*
 * Row view inflated from custom_common_section_default that reports item view type 10000 and binds
 * no children.
 */
package uniform.custom.widget.views;

import android.content.Context;

import uniform.custom.R;

public class CustomCommonRows10000 extends BaseRelativeLayout {


    public CustomCommonRows10000(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.custom_common_section_default;
    }

    @Override
    public int getItemViewType() {
        return 10000;
    }
}
