package app.util.immersion;

import android.app.Activity;

import com.gyf.immersionbar.ImmersionBar;

/**
 * Stands in for the old ImmersionBar builder API (with, statusBarDarkFont, statusBarColor, init,
 * destroy) over the real ImmersionBar 3 library.
 */
public class StatusBarConfigurator {

    public final ImmersionBar bar;

    public StatusBarConfigurator(ImmersionBar bar) {
        this.bar = bar;
    }

    public static StatusBarConfigurator with(Activity activity) {
        return new StatusBarConfigurator(ImmersionBar.with(activity));
    }

    public StatusBarConfigurator statusBarDarkFont(boolean darkFont, float alpha) {
        bar.statusBarDarkFont(darkFont, alpha);
        return this;
    }

    /**
     * @param color a colour value (not a resource id), e.g. 34 (0x00000022): a transparent bar
     */
    public StatusBarConfigurator statusBarColor(int color) {
        bar.statusBarColorInt(color);
        return this;
    }

    public void init() {
        bar.init();
    }

    /**
     * ImmersionBar 3 releases its state itself when the activity is destroyed.
     */
    public void destroy() {
    }
}
