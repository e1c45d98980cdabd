/*
 * Image banner row that inflates custom_common_section1 under the style name "image_banner". It
 * caches its center image, and a tap on that image only reports the click to Sensors Data
 * auto-tracking. Any other click action must be added by callers.
 */
package uniform.custom.widget.views;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import uniform.custom.R;

/*
图片banner
*/


public class CustomCommonRows800 extends BaseRelativeLayout {
    public ImageView centerImage;

    public CustomCommonRows800(Context paramContext) {
        super(paramContext);
        setStyleName("image_banner");
    }

    @Override
    public void bindViews() {
        // The image is looked up through rootView, and unlike the other rows this bindViews does
        // not call super.
        centerImage = (ImageView) rootView.findViewById(R.id.iv_center_image);
        centerImage.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Calling setOnClickListener on centerImage later replaces this listener, and the
                // tracking call goes with it.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }


    @Override
    public int getLayoutId() {
        return R.layout.custom_common_section1;
    }


}
