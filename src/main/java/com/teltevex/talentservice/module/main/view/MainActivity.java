/*
 * Main screen with four bottom tabs, each backed by a fragment that is created on first visit and
 * kept in the FragmentManager under a fixed tag. switchTab hides every existing fragment, shows
 * the chosen one, caps the rest at STARTED and repaints the four tab icons, all in one
 * transaction. initData recovers fragments by tag after recreation, reattaches the shared bottom
 * mask, opens currentTab and starts the presenter loads. EventBus subscriptions, registered in
 * onStart and dropped in onDestroy, let posted events finish this activity or rerun the loads.
 */
package com.teltevex.talentservice.module.main.view;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.teltevex.talentservice.R;
import com.teltevex.talentservice.bean.AddBaseInfoEnumsBean;
import com.teltevex.talentservice.bean.WorkTypeItemBean;
import com.teltevex.talentservice.bean.event.LogoutEvent;
import com.teltevex.talentservice.bean.event.RefreshMainData;
import com.teltevex.talentservice.bean.event.RefreshMainPermissionsData;
import com.teltevex.talentservice.module.base.BaseMVPActivity;
import com.teltevex.talentservice.module.customer.list.view.CustomerFragment;
import com.teltevex.talentservice.module.home.view.HomeFragment;
import com.teltevex.talentservice.module.housekeeper.list.view.DomesticFragment;
import com.teltevex.talentservice.module.mine.MineFragment;

import app.config.AppConfigManager;
import app.view.belreria.BelreriaView;
import app.presenter.belreria.BelreriaPresenter;
import app.util.ToastUtils;
import app.util.VersionUtils;
import app.util.ui.ActivityUtils;
import app.util.ui.LoadingDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.List;

@SuppressLint("NonConstantResourceId")
public class MainActivity extends BaseMVPActivity<BelreriaPresenter> implements BelreriaView {
    @BindView(R.id.tv_home)
    public TextView mHome;
    @BindView(R.id.tv_customer)
    public TextView mCustomer;
    @BindView(R.id.tv_domestic)
    public TextView mDomestic;
    @BindView(R.id.tv_mine)
    public TextView mMineTv;
    /**
     * Handed to the customer and domestic fragments both on creation and after recreation; the
     * activity itself never changes it.
     */
    @BindView(R.id.bottomMaskView)
    public View bottomMaskView;
    /**
     * Each stays null until its tab is first opened or initData finds a fragment under the
     * matching tag.
     */
    public HomeFragment homeFragment;
    public CustomerFragment customerFragment;
    public DomesticFragment domesticFragment;
    public MineFragment mineFragment;

    /**
     * Tab ids are 1 (home), 2 (customer), 3 (domestic) and 4 (mine); 1 is shown first.
     */
    public int currentTab = 1;
    /**
     * Time of the last back press that only showed the toast; starting at 0 makes the first press
     * always show it.
     */
    public long lastBackPressTime = 0;

    // 切换到指定的页面
    public void switchTab(int tab) {
        // Set before the transaction runs; any value other than 1 to 4 hides every fragment and
        // shows none.
        this.currentTab = tab;
        // All hides, adds, shows and lifecycle caps go into this one transaction, so the swap is
        // applied together on commit.
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();

        // 先隐藏所有支持的 Fragment
        if (null != homeFragment) {
            ft.hide(homeFragment);
        }

        if (null != customerFragment) {
            ft.hide(customerFragment);
        }

        if (null != domesticFragment) {
            ft.hide(domesticFragment);
        }

        if (null != mineFragment) {
            ft.hide(mineFragment);
        }

        switch (tab) {
            //home
            case 1: {
                if (null == homeFragment) {
                    homeFragment = new HomeFragment();
                    // initData looks up this tag after recreation; changing it would make that
                    // lookup miss the restored fragment and this branch add a second one.
                    ft.add(R.id.contentView, homeFragment, "home");
                }
                ft.show(homeFragment);
                // RESUMED for the shown tab and STARTED for hidden ones means only the visible
                // fragment is resumed, and the previous one is paused when another tab takes over.
                ft.setMaxLifecycle(homeFragment, Lifecycle.State.RESUMED);
                if (null != customerFragment) {
                    ft.setMaxLifecycle(customerFragment, Lifecycle.State.STARTED);
                }
                if (null != domesticFragment) {
                    ft.setMaxLifecycle(domesticFragment, Lifecycle.State.STARTED);
                }
                if (null != mineFragment) {
                    ft.setMaxLifecycle(mineFragment, Lifecycle.State.STARTED);
                }
                // Every branch sets all four icons and selected flags, so the tab bar is fully
                // rewritten whichever tab was open before.
                mHome.setCompoundDrawablesWithIntrinsicBounds(null, ResourcesCompat.getDrawable(getResources(), R.mipmap.icon_home_s, getTheme()), null, null);
                mDomestic.setCompoundDrawablesWithIntrinsicBounds(null, ResourcesCompat.getDrawable(getResources(), R.mipmap.domestic_list1, getTheme()), null, null);
                mMineTv.setCompoundDrawablesWithIntrinsicBounds(null, ResourcesCompat.getDrawable(getResources(), R.mipmap.icon_filemanger_default, getTheme()), null, null);
                mCustomer.setCompoundDrawablesWithIntrinsicBounds(null, ResourcesCompat.getDrawable(getResources(), R.mipmap.icon_customer_nomal, getTheme()), null, null);
                mHome.setSelected(true);
                mCustomer.setSelected(false);
                mDomestic.setSelected(false);
                mMineTv.setSelected(false);
                break;
            }
            //客户列表
            case 2: {
                if (null == customerFragment) {
                    customerFragment = new CustomerFragment();
                    // Like the domestic list, the sort panel covers the bottom tabs with the mask.
                    customerFragment.sortMask = bottomMaskView;
                    ft.add(R.id.contentView, customerFragment, "customer");
                }
                ft.show(customerFragment);
                ft.setMaxLifecycle(customerFragment, Lifecycle.State.RESUMED);
                if (null != homeFragment) {
                    ft.setMaxLifecycle(homeFragment, Lifecycle.State.STARTED);
                }
                if (null != domesticFragment) {
                    ft.setMaxLifecycle(domesticFragment, Lifecycle.State.STARTED);
                }
                if (null != mineFragment) {
                    ft.setMaxLifecycle(mineFragment, Lifecycle.State.STARTED);
                }
                mHome.setCompoundDrawablesWithIntrinsicBounds(null, ResourcesCompat.getDrawable(getResources(), R.mipmap.icon_home_default, getTheme()), null, null);
                mCustomer.setCompoundDrawablesWithIntrinsicBounds(null, ResourcesCompat.getDrawable(getResources(), R.mipmap.icon_customer_selected, getTheme()), null, null);
                mDomestic.setCompoundDrawablesWithIntrinsicBounds(null, ResourcesCompat.getDrawable(getResources(), R.mipmap.domestic_list1, getTheme()), null, null);
                mMineTv.setCompoundDrawablesWithIntrinsicBounds(null, ResourcesCompat.getDrawable(getResources(), R.mipmap.icon_filemanger_default, getTheme()), null, null);
                mHome.setSelected(false);
                mCustomer.setSelected(true);
                mDomestic.setSelected(false);
                mMineTv.setSelected(false);
                break;
            }
            //家政列表
            case 3: {
                if (null == domesticFragment) {
                    domesticFragment = new DomesticFragment();
                    domesticFragment.setMaskView(bottomMaskView);
                    ft.add(R.id.contentView, domesticFragment, "domestic");
                }
                ft.show(domesticFragment);
                ft.setMaxLifecycle(domesticFragment, Lifecycle.State.RESUMED);
                if (null != homeFragment) {
                    ft.setMaxLifecycle(homeFragment, Lifecycle.State.STARTED);
                }
                if (null != customerFragment) {
                    ft.setMaxLifecycle(customerFragment, Lifecycle.State.STARTED);
                }
                if (null != mineFragment) {
                    ft.setMaxLifecycle(mineFragment, Lifecycle.State.STARTED);
                }
                mHome.setCompoundDrawablesWithIntrinsicBounds(null, ResourcesCompat.getDrawable(getResources(), R.mipmap.icon_home_default, getTheme()), null, null);
                mDomestic.setCompoundDrawablesWithIntrinsicBounds(null, ResourcesCompat.getDrawable(getResources(), R.mipmap.domestic_list2, getTheme()), null, null);
                mMineTv.setCompoundDrawablesWithIntrinsicBounds(null, ResourcesCompat.getDrawable(getResources(), R.mipmap.icon_filemanger_default, getTheme()), null, null);
                mCustomer.setCompoundDrawablesWithIntrinsicBounds(null, ResourcesCompat.getDrawable(getResources(), R.mipmap.icon_customer_nomal, getTheme()), null, null);
                mHome.setSelected(false);
                mCustomer.setSelected(false);
                mDomestic.setSelected(true);
                mMineTv.setSelected(false);
                break;
            }
            //我的
            case 4: {
                if (null == mineFragment) {
                    mineFragment = new MineFragment();
                    ft.add(R.id.contentView, mineFragment, "mine");
                }
                ft.show(mineFragment);
                ft.setMaxLifecycle(mineFragment, Lifecycle.State.RESUMED);
                if (null != homeFragment) {
                    ft.setMaxLifecycle(homeFragment, Lifecycle.State.STARTED);
                }
                if (null != customerFragment) {
                    ft.setMaxLifecycle(customerFragment, Lifecycle.State.STARTED);
                }
                if (null != domesticFragment) {
                    ft.setMaxLifecycle(domesticFragment, Lifecycle.State.STARTED);
                }
                mHome.setCompoundDrawablesWithIntrinsicBounds(null, ResourcesCompat.getDrawable(getResources(), R.mipmap.icon_home_default, getTheme()), null, null);
                mMineTv.setCompoundDrawablesWithIntrinsicBounds(null, ResourcesCompat.getDrawable(getResources(), R.mipmap.icon_filemanger_s, getTheme()), null, null);
                mDomestic.setCompoundDrawablesWithIntrinsicBounds(null, ResourcesCompat.getDrawable(getResources(), R.mipmap.domestic_list1, getTheme()), null, null);
                mCustomer.setCompoundDrawablesWithIntrinsicBounds(null, ResourcesCompat.getDrawable(getResources(), R.mipmap.icon_customer_nomal, getTheme()), null, null);
                mHome.setSelected(false);
                mCustomer.setSelected(false);
                mDomestic.setSelected(false);
                mMineTv.setSelected(true);
                break;
            }
        }

        // commit is asynchronous, so the fragments change on a later main-thread pass; calling it
        // after the activity state is saved throws.
        ft.commit();
    }

    public void checkPermission() {
        // Runs from initData and again when a result for request code 10020 comes back.
        VersionUtils.checkVersion(this, true);
    }


    @Override
    public Object getContentLayout() {
        return R.layout.activity_app_main;
    }

    @Override
    public void initData(Intent bundle) {
        // Binding comes first because the mask view and tab TextViews must exist before the
        // fragment lookups and switchTab use them.
        ButterKnife.bind(this);
        // After recreation the FragmentManager restores the tabs itself; finding them by tag keeps
        // switchTab from adding second copies.
        homeFragment = (HomeFragment) getSupportFragmentManager().findFragmentByTag("home");
        customerFragment = (CustomerFragment) getSupportFragmentManager().findFragmentByTag("customer");
        if (null != customerFragment) {
            // The mask reference is held only in memory, so a restored fragment needs it set
            // again.
            customerFragment.sortMask = bottomMaskView;
        }
        domesticFragment = (DomesticFragment) getSupportFragmentManager().findFragmentByTag("domestic");
        if (null != domesticFragment) {
            domesticFragment.setMaskView(bottomMaskView);
        }
        mineFragment = (MineFragment) getSupportFragmentManager().findFragmentByTag("mine");
        ActivityUtils.setStatusBar(this, false, true, R.color.all_app_color);
        // currentTab comes from its field initializer, so a recreated activity opens on tab 1
        // again.
        switchTab(currentTab);
        loadMainData();
        checkPermission();
    }

    public final void loadMainData() {
        // These are the same three loads that onRefreshMainDataEvent repeats, then the staff
        // permissions that the home menu checks (nothing posts RefreshMainPermissionsData).
        presenter.loadBaseInfo();
        //加载工种列表
        presenter.loadWorkTypes();
        presenter.loadUserInfo();
        presenter.loadPermissions();
    }

    @Override
    public BelreriaPresenter createPresenter() {
        return new BelreriaPresenter(this);
    }

    @Override
    public void showWorkTypes(List<WorkTypeItemBean> dataList) {
        AppConfigManager.getInstance().setWorkTypes(dataList);
    }

    @Override
    public void showBaseInfo(AddBaseInfoEnumsBean data) {
        AppConfigManager.getInstance().setBaseInfoEnums(data);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes only reach the default handling in super.
        if (requestCode == 10020) {
            checkPermission();
        }
    }

    @OnClick({R.id.btn_customer, R.id.btn_home, R.id.btn_mine, R.id.btn_domestic})
    public void onButtonClick(View view) {
        switch (view.getId()) {
            case R.id.btn_customer: {
                // Tapping the tab already open does nothing, so its fragment and icons are not
                // rebuilt.
                if (currentTab != 2) {
                    switchTab(2);
                }
                break;
            }
            case R.id.btn_domestic: {
                if (currentTab != 3) {
                    switchTab(3);
                }
                break;
            }
            case R.id.btn_home: {
                if (currentTab != 1) {
                    switchTab(1);
                }
                break;
            }
            case R.id.btn_mine: {
                if (currentTab != 4) {
                    switchTab(4);
                }
                break;
            }
        }
    }

    @Override
    public void onBackPressed() {
        // First press only warns and a second one within 2000 ms exits: presses at 10,000 and
        // 11,500 ms exit, presses at 10,000 and 12,500 ms warn twice. A gap of exactly 2000 ms
        // counts as the second press.
        if (System.currentTimeMillis() - lastBackPressTime > 2000) {
            ToastUtils.showShortToast("再按一次退出程序");
            lastBackPressTime = System.currentTimeMillis();
        } else {
            super.onBackPressed();
            // After the default back handling, the task is also sent to the background.
            this.moveTaskToBack(true);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistered only here, so the activity keeps receiving events while stopped in the
        // background.
        EventBus.getDefault().unregister(this);
        LoadingDialog.dismiss();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogoutEvent(LogoutEvent event) {
        // Only action 1 closes the activity; any other value is ignored.
        if (event.getAction() == 1) {
            finish();
        }
    }

    @Override
    public boolean isNetCheckIgnored() {
        return true;
    }

    //刷新权限
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshDataEvent(RefreshMainPermissionsData objEvent) {
        // Reloads only the permissions, unlike loadMainData, which also reloads base info, work
        // types and user info.
        presenter.loadPermissions();
    }

    //刷新主要数据
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshMainDataEvent(RefreshMainData objEvent) {
        // Repeats the first three loads of loadMainData without reloading permissions.
        presenter.loadBaseInfo();
        presenter.loadWorkTypes();
        presenter.loadUserInfo();
    }


    @Override
    public void onStart() {
        super.onStart();
        // onStart runs every time the activity becomes visible, and EventBus rejects registering
        // the same subscriber twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }
}
