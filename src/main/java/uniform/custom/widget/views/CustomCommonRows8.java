/*
 * Row with item view type 8 that inflates custom_common_section8 and adds no views or behaviour of
 * its own.
 */
package uniform.custom.widget.views;

import android.content.Context;

import uniform.custom.R;


public class CustomCommonRows8 extends BaseRelativeLayout {


    public CustomCommonRows8(Context paramContext) {
        super(paramContext);
    }



    @Override
    public int getLayoutId() {
        return R.layout.custom_common_section8;
    }
    @Override
    public int getItemViewType() {
        return 8;
    }

}
