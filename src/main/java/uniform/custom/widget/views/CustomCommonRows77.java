/*
 * Row with item view type 77 that inflates custom_common_section7 and adds no views or behaviour
 * of its own.
 */
package uniform.custom.widget.views;

import android.content.Context;

import uniform.custom.R;


public class CustomCommonRows77 extends BaseRelativeLayout {


    public CustomCommonRows77(Context paramContext) {
        super(paramContext);
    }



    @Override
    public int getLayoutId() {
        return R.layout.custom_common_section7;
    }
    @Override
    public int getItemViewType() {
        return 77;
    }

}
