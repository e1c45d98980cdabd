/*
 * Wraps each screen's content under a shared header and swaps it for a network-error panel when
 * offline. onCreate asks the subclass for a layout id or a View. Both routes end in
 * setContentViewWithTitle, which builds the root, header and content containers and fills the view
 * fields. It then calls checkNetwork, which either shows the error panel with a retry button or
 * runs initViews, handleIntent and initData in that order. The header stays hidden until
 * setHeaderTitle or setTitle is called, and a status-bar configurator set up by initImmersionBar
 * is released in onDestroy.
 */
package uniform.custom.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import app.util.ui.ActivityUtils;
import app.util.immersion.StatusBarConfigurator;

import uniform.custom.R;
import uniform.custom.widget.autoviews.CustomNetErrorView;
import uniform.custom.widget.listviews.CustomHeaderView;

public abstract class BaseAppCompatActivity extends AppCompatActivity {

    /**
     * Set by either initImmersionBar method before its init call, so onDestroy can release it;
     * stays null if neither is called.
     */
    public StatusBarConfigurator immersionBar;
    /**
     * Assigned, like contentRootLayout, only in setContentViewWithTitle, so checkNetwork needs
     * getContentLayout to return an Integer or a View.
     */
    public View contentView;
    public ViewGroup contentRootLayout;
    public TextView titleTextView;
    public ImageView backView;

    /**
     * 处理网络相关
     */
    public CustomHeaderView customHeaderView;
    public CustomNetErrorView netErrorView;
    /**
     * Starts true, so a first successful check is not treated as a reconnect; only a pass from
     * offline back to online flips it and calls onNetReconnected.
     */
    public boolean isNetConnected = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Object contentLayout = getContentLayout();
        // Both branches reach the overridden setContentView methods, which route through
        // setContentViewWithTitle instead of setting the plain activity content.
        if (contentLayout instanceof Integer) {
            setContentView(((Integer) contentLayout).intValue());
        }else if (contentLayout instanceof View) {
            setContentView(((View) contentLayout));
        }
        /*加入网络检查*/
        // When online, checkNetwork runs initViews, handleIntent and initData.
        checkNetwork();
    }

    /**
     * 设置layout
     *
     * @return view or layout id
     */
    public abstract Object getContentLayout();

    /**
     * 初始化View
     */
    public void initViews() {

    }

    /**
     * Called from checkNetwork after initViews and handleIntent with the same getIntent() result,
     * and called again on every later successful check.
     */
    public abstract void initData(Intent intent);

    public void handleIntent(Intent intent) {
    }

    /**
     * Read only when the error panel is first created, so changing the answer afterwards does not
     * affect an existing panel.
     */
    public boolean isNetHeaderVisible() {
        return false;
    }

    /**
     * Returning true makes checkNetwork and onResume treat the device as online without asking
     * ActivityUtils.
     */
    public boolean isNetCheckIgnored() {
        return false;
    }

    @Override
    public void onDestroy() {
        if (immersionBar != null) {
            immersionBar.destroy();
        }
        super.onDestroy();
    }

    /**
     * Called from checkNetwork after a recovery and also from onResume on every resume while
     * online or ignoring the check, so it fires even when there was no outage.
     */
    public void onNetReconnected() {

    }

    /**
     * 网络获取数据
     */
    public final void checkNetwork() {
        if (!isNetCheckIgnored() && !ActivityUtils.isNetConnected(this)) {
            isNetConnected = false;
            // The content is hidden rather than removed, so it stays in the hierarchy until a
            // retry succeeds.
            contentView.setVisibility(View.GONE);
            // The panel is built once and kept; later offline checks only make it visible again.
            if (netErrorView == null) {
                netErrorView = new CustomNetErrorView(this);
                if (isNetHeaderVisible()) {
                    netErrorView.setNetHeaderVisibility(View.VISIBLE);
                } else {
                    netErrorView.setNetHeaderVisibility(View.GONE);
                }
                // Added to the vertical container after the header and content, so with the
                // content gone it sits directly below the header.
                contentRootLayout.addView(netErrorView);
            }
            netErrorView.setVisibility(View.VISIBLE);
            // The listener is replaced on each offline pass; retrying reruns this method, which
            // either refreshes the offline state or runs the full setup.
            netErrorView.getRetryBtn().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    checkNetwork();
                }
            });
        } else {
            contentView.setVisibility(View.VISIBLE);
            if (netErrorView != null) {
                netErrorView.setVisibility(View.GONE);
            }
            // Setup runs here rather than directly in onCreate, so none of these three hooks runs
            // while offline.
            initViews();
            Intent intent = getIntent();
            handleIntent(intent);
            initData(intent);
            // Example: starting offline sets the flag false; a retry that finds the network sets
            // it back to true and calls onNetReconnected once from here.
            if (!isNetConnected) {
                isNetConnected = true;
                onNetReconnected();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isNetCheckIgnored() || ActivityUtils.isNetConnected(this)) {
            onNetReconnected();
        }
    }

    public void initImmersionBar(Activity activity) {
        StatusBarConfigurator configurator = StatusBarConfigurator.with(activity);
        configurator.statusBarDarkFont(true, 0.2f);
        configurator.statusBarColor(34);
        immersionBar = configurator;
        configurator.init();
    }

    public void initImmersionBarWithMode(Activity activity, boolean isChangeDarkMode) {
        StatusBarConfigurator configurator = StatusBarConfigurator.with(activity);
        configurator.statusBarDarkFont(true, 0.2f);
        configurator.statusBarColor(34);
        immersionBar = configurator;
        configurator.init();
        // On top of the shared setup, applies a status bar mode whose color resource is white when
        // isChangeDarkMode is true and black otherwise.
        ActivityUtils.setStatusBarMode(this, true, isChangeDarkMode,
                isChangeDarkMode ? R.color.color_FFFFFF : R.color.color_000000);
    }

    /**
     * 修改返回按键的点击处理
     *
     * @param listener 监听器
     */
    public void setBackButtonClickListener(View.OnClickListener listener) {
        // A null listener restores the default, which calls onBackPressed.
        if (listener != null) {
            backView.setOnClickListener(listener);
        } else {
            backView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
        }
    }

    /**
     * Overridable factory for the outermost container that setContentViewWithTitle hands to the
     * activity.
     */
    public ViewGroup createRootLayout() {
        FrameLayout rootLayout = new FrameLayout(this);
        return rootLayout;
    }

    /**
     * Overridable factory for the container that stacks the header above the content; it becomes
     * contentRootLayout and later also hosts the error panel.
     */
    public ViewGroup createContentLayout() {
        LinearLayout contentLayout = new LinearLayout(this);
        contentLayout.setOrientation(LinearLayout.VERTICAL);
        return contentLayout;
    }

    @Override
    public void setContentView(int layoutResID) {
        inflateContentView(layoutResID);
    }

    public void setContentViewWithTitle(View contentView) {
        ViewGroup rootLayout = createRootLayout();
        contentRootLayout = createContentLayout();
        this.contentView = contentView;
        customHeaderView = new CustomHeaderView(this);
        // The header copies the window's status bar color at this moment, so later status bar
        // color changes do not recolor it.
        customHeaderView.setBackgroundColor(getWindow().getStatusBarColor());
        this.titleTextView = customHeaderView.centerTitle;
        TextView leftTextView = customHeaderView.leftTitle;
        TextView rightTextView = customHeaderView.rightTitle;
        backView = customHeaderView.leftIcon;
        setBackButtonClickListener(null);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: the header spans the width at its natural
        // height, and the content added next fills the rest.
        this.contentRootLayout.addView(customHeaderView, -1, -2);
        this.contentRootLayout.addView(contentView, -1, -1);
        rootLayout.addView(contentRootLayout, -1, -1);
        super.setContentView(rootLayout);
        // Bindings resolve against the content view only, so bound views must live in the subclass
        // layout, not in the header.
        ButterKnife.bind(this, this.contentView);
        customHeaderView.setVisibility(View.GONE);
        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    /**
     * Also overrides the activity's View variant, so a View passed here gets the same header
     * wrapper.
     */
    public void setContentView(View contentView) {
        setContentViewWithTitle(contentView);
    }

    @Override
    public void setTitle(CharSequence title) {
        // Shows the header with the back icon hidden.
        setHeaderTitle(title, false);
    }

    public void inflateContentView(int layoutId) {
        // Inflated with no parent, so the layout root's own size attributes are dropped and the
        // MATCH_PARENT params from setContentViewWithTitle apply instead.
        setContentViewWithTitle(getLayoutInflater().inflate(layoutId, null));
    }

    public void setHeaderTitle(CharSequence title, boolean showBackButton) {
        if (customHeaderView != null) {
            customHeaderView.setVisibility(View.VISIBLE);
        }
        // Needs the content to have been set first, since titleTextView and backView are filled
        // only by setContentViewWithTitle.
        this.titleTextView.setText(title);
        if (showBackButton) {
            backView.setVisibility(View.VISIBLE);
        } else {
            backView.setVisibility(View.GONE);
        }
    }
}
