/*
 * Screen opened from the error panel's settings link; it shows a titled header with a back button
 * and skips the network check, so it still opens while offline.
 */
package uniform.custom.activity;

import android.content.Intent;

import app.util.ui.ActivityUtils;

import uniform.custom.R;

public class CheckNetSetActivity extends BaseAppCompatActivity {

    @Override
    public Object getContentLayout() {
        return R.layout.activity_check_net_set;
    }

    @Override
    public void initData(Intent intent) {
        ActivityUtils.setStatusBarMode(this, false, true, R.color.white);
        setHeaderTitle(getString(R.string.failed_connect_internet), true);
    }

    @Override
    public boolean isNetCheckIgnored() {
        return true;
    }
}
