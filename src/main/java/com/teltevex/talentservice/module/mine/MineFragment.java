/*
 * Builds the account screen. On setup it fills the store name, the version and the update badge
 * from saved values, applies cached permission flags to the admin and headquarters sections, and
 * asks the presenter for user info. The presenter answers through the CompanyView callbacks, which
 * update the same views and cache the results in AppConfigManager. Every row click goes through
 * onClicked, and most entries first require a certified account or show the qualification dialog.
 * EventBus events, registered in onStart and unregistered in onDestroy, trigger reloads. Picking a
 * store rewrites the organ preferences and broadcasts refresh events to other screens.
 */
package com.teltevex.talentservice.module.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.teltevex.talentservice.R;
import com.teltevex.talentservice.bean.AccountInfoBean;
import com.teltevex.talentservice.bean.OrganListData;
import com.teltevex.talentservice.bean.UserInfoBean;
import com.teltevex.talentservice.bean.UserPermissionsBean;
import com.teltevex.talentservice.bean.event.RefreshCustomerList;
import com.teltevex.talentservice.bean.event.RefreshHomeData;
import com.teltevex.talentservice.bean.event.RefreshHouseKeeperList;
import com.teltevex.talentservice.bean.event.RefreshMainData;
import com.teltevex.talentservice.bean.event.RefreshMineAccountInfo;
import com.teltevex.talentservice.bean.event.RefreshMineStoreList;
import com.teltevex.talentservice.bean.event.RefreshSettingUserInfo;
import com.teltevex.talentservice.module.contract.webview.BaseWebviewActivity;
import com.teltevex.talentservice.module.contract.webview.InsuranceWebActivity;
import com.teltevex.talentservice.module.domestic.evaluate.widget.CircularImage;
import com.teltevex.talentservice.module.kotlin.setting.SettingActivity;
import com.teltevex.talentservice.module.kotlin.setting.version.VersionManagerActivity;
import com.teltevex.talentservice.module.mine.enterprise.qualification.EnterpriseQualificationActivity;
import com.teltevex.talentservice.module.mine.personalsetting.PersonalSettingActivity;
import com.teltevex.talentservice.module.mine.serviceitem.ServiceItemsActivity;
import com.teltevex.talentservice.module.mine.staff.StaffManagerActivity;
import com.teltevex.talentservice.module.mine.store.StoreManagerActivity;

import app.config.AppConfigManager;
import app.data.AppPreferences;
import app.store.CompanyPresenter;
import app.store.CompanyView;
import app.util.DialogUtils;
import app.util.AnalyticsUtils;
import app.util.ToastUtils;
import app.util.CommonUtils;
import app.util.VersionUtils;
import app.util.DensityUtils;
import app.util.NumberFormatUtils;
import app.update.UpdateManager;
import app.update.data.PrefsHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

import app.ui.base2.BaseMvpFragment;

import org.greenrobot.eventbus.ThreadMode;

public class MineFragment extends BaseMvpFragment<CompanyPresenter> implements CompanyView {
    @BindView(R.id.mHeadImgIv)
    public CircularImage mHeadImgIv;
    @BindView(R.id.mStoreNameTv)
    public TextView mStoreNameTv;
    @BindView(R.id.mNameTv)
    public TextView mNameTv;
    @BindView(R.id.mEnterpriseQualificationsLl)
    public RelativeLayout mEnterpriseQualificationsLl;
    @BindView(R.id.mAccountBalanceAreaBgLl)
    public LinearLayout mAccountBalanceAreaBgLl;
    @BindView(R.id.mAccountBalanceAreaLl)
    public LinearLayout mAccountBalanceAreaLl;
    @BindView(R.id.mAccountBalanceTv)
    public TextView mAccountBalanceTv;
    @BindView(R.id.mItemTopViewTv)
    public TextView mItemTopViewTv;
    @BindView(R.id.mStoreStaffManagerAreaLl)
    public LinearLayout mStoreStaffManagerAreaLl;
    @BindView(R.id.mStaffManagerLl)
    public RelativeLayout mStaffManagerLl;
    @BindView(R.id.mVersionNameTv)
    public TextView mVersionNameTv;
    @BindView(R.id.mVersionInfoRed)
    public ImageView mVersionInfoRed;

    /**
     * Branch read from preferences just before the store picker is requested. showBranches passes
     * it as the preselected entry when the list arrives later.
     */
    public String organBranch;
    /**
     * Holds the last non-empty list from showBranches. While it is empty, a store-list click calls
     * loadBranches instead of opening the picker.
     */
    public List<OrganListData> organList = new ArrayList<>();
    /**
     * A store-list click sets this so the next showBranches opens the picker. A
     * RefreshMineStoreList event clears it, so a background reload only refreshes organList.
     */
    public boolean organPickerPending = false;

    /**
     * Glide options that show the default user icon while the head image loads and again if
     * loading fails.
     */
    public static RequestOptions createHeadImageOptions() {
        RequestOptions imageOptions = new RequestOptions();
        imageOptions.placeholder(R.mipmap.hifive_user_icon);
        imageOptions.error(R.mipmap.hifive_user_icon);
        return imageOptions;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    public void initExtras(Bundle extras) {
        super.initExtras(extras);
        String organName = AppPreferences.getInstance().getString("organ_name");
        if (!TextUtils.isEmpty(organName)) mStoreNameTv.setText(organName);
        String versionName = VersionUtils.getVersionName(getActivity());
        if (!TextUtils.isEmpty(versionName)) mVersionNameTv.setText(versionName);

        // A non-empty stored version payload under UpdateManager.versionDataKey shows the red
        // update badge, and an empty one hides it.
        String versionData = PrefsHelper.getInstance(getActivity()).get(UpdateManager.versionDataKey, "").toString();
        if (!TextUtils.isEmpty(versionData)) {
            mVersionInfoRed.setVisibility(View.VISIBLE);
        } else {
            mVersionInfoRed.setVisibility(View.GONE);
        }
        // Applies the same rules as showPermissions, using the cached copy. A null bean or a null
        // flag leaves those views at their layout visibility, and the null checks also keep the
        // Integer comparisons from unboxing null.
        UserPermissionsBean userPermissions = AppConfigManager.getInstance().getUserPermissions();
        if (userPermissions != null) {
            Integer isAdmin = userPermissions.getIsAdmin();
            if (isAdmin != null) {
                // An isAdmin of 1 shows staff management and both balance areas and hides
                // mItemTopViewTv. Any other value reverses all four.
                if (isAdmin == 1) {
                    mStaffManagerLl.setVisibility(View.VISIBLE);
                    mAccountBalanceAreaBgLl.setVisibility(View.VISIBLE);
                    mAccountBalanceAreaLl.setVisibility(View.VISIBLE);
                    mItemTopViewTv.setVisibility(View.GONE);
                } else {
                    mStaffManagerLl.setVisibility(View.GONE);
                    mAccountBalanceAreaBgLl.setVisibility(View.GONE);
                    mAccountBalanceAreaLl.setVisibility(View.GONE);
                    mItemTopViewTv.setVisibility(View.VISIBLE);
                }
            }
            Integer isHeadquarters = userPermissions.getIsHeadquarters();
            if (isHeadquarters != null) {
                if (isHeadquarters == 1) {
                    mEnterpriseQualificationsLl.setVisibility(View.VISIBLE);
                } else {
                    mEnterpriseQualificationsLl.setVisibility(View.GONE);
                }
            }
        }
        // The reply arrives through showUserInfo.
        presenter.loadUserInfo();
    }

    @Override
    public CompanyPresenter createPresenter() {
        return new CompanyPresenter(this);
    }

    @OnClick({R.id.mEnterpriseQualificationsLl, R.id.mStaffManagerLl, R.id.mVersionNameLl, R.id.mFeedbackLl,
            R.id.electronicSignatureDesLl, R.id.mSettingLl, R.id.mTalentServiceContractsLl, R.id.mPushSettingLl,
            R.id.mEnquiryOfferRuleSettingLl, R.id.mStoreListLl, R.id.mServiceProjectLl, R.id.commonProblemsLl,
            R.id.mClearLocalDataLl})
    public void onClicked(View view) {
        switch (view.getId()) {
            case R.id.mEnterpriseQualificationsLl:
                // 企业资质
                EnterpriseQualificationActivity.start(getActivity());
                break;
            case R.id.mTalentServiceContractsLl:
                // 余额提现
                if (!isCertified()) {
                    showQualificationDialog();
                    return;
                }
                // The page address carries the status bar height, converted by
                // DensityUtils.toStatusBarParam, as the statusBarHeight query parameter.
                BaseWebviewActivity.start(getActivity(), "https://portal.example/"
                                + "account?statusBarHeight=" + DensityUtils.toStatusBarParam(getActivity(),
                                DensityUtils.statusBarHeight(getActivity())),
                        "余额提现", false, true, 16);
                break;
            case R.id.mStaffManagerLl:
                // 员工管理
                startActivity(new Intent(getActivity(), StaffManagerActivity.class));
                break;
            case R.id.mVersionNameLl:
                // 版本信息
                VersionManagerActivity.start(getActivity());
                break;
            case R.id.mPushSettingLl:
                // 个人设置
                startActivity(new Intent(getActivity(), PersonalSettingActivity.class));
                break;
            case R.id.mEnquiryOfferRuleSettingLl:
                // 门店管理
                if (!isCertified()) {
                    showQualificationDialog();
                    return;
                }
                // Store management reads the cached permissions. A null bean or a null
                // isHeadquarters flag ends the click with no message.
                UserPermissionsBean userPermissionsBean = AppConfigManager.getInstance().getUserPermissions();
                if (userPermissionsBean == null) return;
                Integer isHeadquarters = userPermissionsBean.getIsHeadquarters();
                if (isHeadquarters != null) {
                    // Only a headquarters account whose ifStoreManagement is nonzero opens
                    // StoreManagerActivity. A null or 0 flag shows the no-rights toast, and a
                    // non-headquarters account gets the store_management_tip toast instead.
                    if (isHeadquarters == 1) {
                        Integer ifStoreManagement = userPermissionsBean.getIfStoreManagement();
                        if (ifStoreManagement == null) {
                            ToastUtils.showShortToast(getResources().getString(R.string.store_management_right_no));
                        } else if (ifStoreManagement == 0) {
                            ToastUtils.showShortToast(getResources().getString(R.string.store_management_right_no));
                        } else {
                            // 门店管理
                            startActivity(new Intent(getActivity(), StoreManagerActivity.class));
                        }
                    } else {
                        ToastUtils.showShortToast(getResources().getString(R.string.store_management_tip));
                    }
                }
                break;
            case R.id.mStoreListLl:
                // 门店列表
                if (!isCertified()) {
                    showQualificationDialog();
                    return;
                }
                // The flag is set before any load, so if loadBranches is needed the picker opens
                // when showBranches receives the reply.
                organPickerPending = true;
                organBranch = AppPreferences.getInstance().getString("organ_branch");
                // Reuses the cached list when it holds entries. Otherwise the picker waits for a
                // non-empty reply.
                if (organList.size() > 0) {
                    showOrganPicker(organList, organBranch);
                } else {
                    presenter.loadBranches();
                }
                break;
            case R.id.mServiceProjectLl:
                // 服务项目
                if (!isCertified()) {
                    showQualificationDialog();
                    return;
                }
                startActivity(new Intent(getActivity(), ServiceItemsActivity.class));
                break;
            case R.id.commonProblemsLl:
                // 温馨提示
                String cost = getResources().getString(R.string.mine_mine_cost_tips) + "<br>"
                        + getResources().getString(R.string.mine_mine_progress_tips).replaceAll(getResources().getString(R.string.mine_desc),
                        "<font color=\"#0089ff\">" + getResources().getString(R.string.mine_desc) + "</>");
                // Both listener methods are empty, so either button only closes the dialog.
                DialogUtils.showHtmlDialog(getActivity(), "温馨提示", cost, "", "确定", false, new DialogUtils.ConfirmDialogListener() {
                    @Override
                    public void onCancel() {
                    }

                    @Override
                    public void onConfirm() {
                    }
                });
                break;
            case R.id.mFeedbackLl:
                // 意见反馈
                if (!isCertified()) {
                    showQualificationDialog();
                    return;
                }
                BaseWebviewActivity.start(getActivity(), "https://portal.example/"
                                + "feedback?statusBarHeight=" + DensityUtils.toStatusBarParam(getActivity(),
                                DensityUtils.statusBarHeight(getActivity())),
                        "意见反馈", false, true, 22);
                break;
            case R.id.electronicSignatureDesLl:
                // 电子合同设置
                if (!isCertified()) {
                    showQualificationDialog();
                    return;
                }
                InsuranceWebActivity.launch(getActivity(), "https://portal.example/"
                                + "electronicContract?statusBarHeight=" + DensityUtils.toStatusBarParam(getActivity(),
                                DensityUtils.statusBarHeight(getActivity())),
                        "电子合同设置", false, true, 21);
                break;
            case R.id.mSettingLl:
                // 设置
                SettingActivity.start(getActivity());
                break;
            case R.id.mClearLocalDataLl:
                // Needs no certification, unlike most other rows.
                clearLocalData();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onStart. Because it is undone only here, events still
        // arrive while the fragment is stopped but not yet destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshAccountInfoEvent(RefreshMineAccountInfo refreshMineAccountInfo) {
        // Reloads the balance and answers through showAccount.
        presenter.loadAccount();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(RefreshSettingUserInfo refreshSettingUserInfo) {
        // Reloads the user info and answers through showUserInfo.
        presenter.loadUserInfo();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshStoreListEvent(RefreshMineStoreList refreshMineStoreList) {
        // A reload caused by this event must not pop up the picker, so the pending flag is cleared
        // first. showBranches then only refreshes organList.
        organPickerPending = false;
        presenter.loadBranches();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The balance reloads on every resume, not just once at setup.
        presenter.loadAccount();
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs on each return to the foreground, while unregistering happens only in
        // onDestroy. The isRegistered check avoids a second registration, which EventBus rejects
        // with an exception.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    public void clearLocalData() {
        // Delegates entirely to the two logout helpers and touches no views or fields here.
        CommonUtils.logout();
        AnalyticsUtils.logout2();
    }

    @Override
    public void showUserInfo(UserInfoBean bean) {
        // Null replies are ignored. The bean is cached in AppConfigManager before the views
        // change. The display name uses name, falls back to nickname, and keeps the previous text
        // if both are empty.
        if (bean != null) {
            AppConfigManager.getInstance().saveUserInfo(bean);
            Glide.with(this).load(bean.getHeadImage()).apply(createHeadImageOptions()).into(mHeadImgIv);
            String name = bean.getName();
            String nickName = bean.getNickname();
            if (!TextUtils.isEmpty(name)) {
                mNameTv.setText(name);
            } else if (!TextUtils.isEmpty(nickName)) {
                mNameTv.setText(nickName);
            }
        }
    }

    @Override
    public void showBranches(List<OrganListData> list) {

        // Empty replies are ignored, so organList keeps its previous content and no picker appears
        // even if one was requested.
        if (list.size() > 0) {
            organList = list;
            // The flag is not reset here, so each later non-empty reply also opens the picker
            // until a RefreshMineStoreList event clears it.
            if (organPickerPending) {
                showOrganPicker(list, organBranch);
            }
        }
    }

    @Override
    public void showLoadFailed() {
    }

    @Override
    public void showAccount(AccountInfoBean bean) {
        // A null bean is ignored. A null money keeps the previous balance text, but the app font
        // is still applied. A present value is formatted with two decimal places by
        // NumberFormatUtils.
        if (bean != null) {
            Double money = bean.getMoney();
            if (money != null)
                mAccountBalanceTv.setText(NumberFormatUtils.formatNumber(money, 2));
            CommonUtils.applyAppFont(getActivity(), mAccountBalanceTv);
        }
    }

    @Override
    public void showPermissions(UserPermissionsBean bean) {
        if (bean != null) {
            AppConfigManager.getInstance().savePermissions(bean);
            Integer isAdmin = bean.getIsAdmin();
            if (isAdmin != null) {
                if (isAdmin == 1) {
                    mStaffManagerLl.setVisibility(View.VISIBLE);
                    mAccountBalanceAreaBgLl.setVisibility(View.VISIBLE);
                    mAccountBalanceAreaLl.setVisibility(View.VISIBLE);
                    mItemTopViewTv.setVisibility(View.GONE);
                } else {
                    mStaffManagerLl.setVisibility(View.GONE);
                    mAccountBalanceAreaBgLl.setVisibility(View.GONE);
                    mAccountBalanceAreaLl.setVisibility(View.GONE);
                    mItemTopViewTv.setVisibility(View.VISIBLE);
                }
            }
            Integer isHeadquarters = bean.getIsHeadquarters();
            if (isHeadquarters != null) {
                if (isHeadquarters == 1) {
                    mEnterpriseQualificationsLl.setVisibility(View.VISIBLE);
                } else {
                    mEnterpriseQualificationsLl.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Only a stored status of exactly 1 counts as certified. A null or any other value sends gated
     * clicks to showQualificationDialog.
     */
    public final boolean isCertified() {
        Integer certifiedStatus = AppConfigManager.getInstance().getCertifiedStatus();
        return certifiedStatus != null && certifiedStatus == 1;
    }

    /**
     * Opens the branch list with selectedBranch preselected. The listener is the only place the
     * current store changes, and these writes persist the choice.
     */
    public final void showOrganPicker(List<OrganListData> list, String selectedBranch) {
        DialogUtils.showOrganListPopup(getActivity(), list, selectedBranch, new DialogUtils.OrganPickListener() {
            @Override
            public void onPick(OrganListData selectedOrgan) {
                // A null pick changes nothing. An empty name keeps the old label shown, although
                // the empty name is still saved.
                if (selectedOrgan == null) return;

                if (!TextUtils.isEmpty(selectedOrgan.getName())) {
                    mStoreNameTv.setText(selectedOrgan.getName());
                }
                // All five preferences are written before the events are posted, so subscribers
                // that read preferences see the new store.
                AppPreferences.getInstance().put("actor", selectedOrgan.getActor());
                AppPreferences.getInstance().put("organ", selectedOrgan.getOrgan());
                AppPreferences.getInstance().putString("organ_name", selectedOrgan.getName());
                AppPreferences.getInstance().put("organ_branch", selectedOrgan.getBranch());
                AppPreferences.getInstance().put("organ_channel", selectedOrgan.getChannel());
                EventBus.getDefault().post(new RefreshHomeData(1));
                EventBus.getDefault().post(new RefreshMainData());
                EventBus.getDefault().post(new RefreshCustomerList(true));
                EventBus.getDefault().post(new RefreshHouseKeeperList(true));
                // Reloads permissions, records the login and reloads the balance for the new
                // store. The replies come back through showPermissions and showAccount.
                presenter.loadPermissions();
                presenter.recordLogin();
                presenter.loadAccount();
            }
        });
    }

    /**
     * Shared gate dialog for uncertified accounts. Cancel only closes it, and confirm opens the
     * enterprise qualification page.
     */
    public final void showQualificationDialog() {
        String appendStr = getResources().getString(R.string.qualification_content_tips);
        DialogUtils.showHtmlDialog(getActivity(), "提示", appendStr, "取消", "确定", true, new DialogUtils.ConfirmDialogListener() {
            @Override
            public void onCancel() {
            }

            @Override
            public void onConfirm() {
                EnterpriseQualificationActivity.start(getActivity());
            }
        });
    }
}
