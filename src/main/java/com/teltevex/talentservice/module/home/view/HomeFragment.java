/*
 * Home tab of the app's main screen: it shows a banner carousel, to-do and message cards,
 * day/week/month counters and a grid of feature entries. initExtras registers for EventBus events,
 * wires pull-to-refresh and calls loadHomeData, which asks the presenter for banners, messages,
 * counters and door pass status. The presenter answers through the HomeView callbacks, which fill
 * the views and keep latestData and alveTixStatus for later taps. Every tap goes through
 * onClicked, where most entries first pass isStaffRole and often a permission flag from
 * AppConfigManager before opening a screen, an H5 page or the qualification dialog.
 * RefreshHomeData events reload either the whole tab or only the message cards.
 */
package com.teltevex.talentservice.module.home.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.facebook.stetho.common.LogUtil;
import com.stx.xhb.xbanner.XBanner;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.teltevex.talentservice.R;
import com.teltevex.talentservice.bean.BannerListData;
import com.teltevex.talentservice.bean.BaseBean;
import com.teltevex.talentservice.bean.HomeLatestDataBean;
import com.teltevex.talentservice.bean.HomeLatestMsgDataBean;
import com.teltevex.talentservice.bean.UserPermissionsBean;
import com.teltevex.talentservice.bean.event.RefreshHomeData;
import com.teltevex.talentservice.module.contract.list.view.ContractListActivity;
import com.teltevex.talentservice.module.contract.scheduletable.view.ScheduleH5TableActivity;
import com.teltevex.talentservice.module.contract.webview.BaseWebviewActivity;
import com.teltevex.talentservice.module.contract.webview.InsuranceWebActivity;
import com.teltevex.talentservice.module.customer.add.view.AddCustomerActivity;
import com.teltevex.talentservice.module.alvetix.list.ApplyAlveTixListActivity;
import com.teltevex.talentservice.module.housekeeper.add.AddHouseKeeperActivity;
import com.teltevex.talentservice.module.interview.view.RemoteInterviewActivity;
import com.teltevex.talentservice.module.kotlin.setting.SettingActivity;
import com.teltevex.talentservice.module.main.view.MainActivity;
import com.teltevex.talentservice.module.mine.enterprise.qualification.EnterpriseQualificationActivity;
import com.teltevex.talentservice.module.mine.serviceitem.ServiceItemsActivity;
import com.teltevex.talentservice.module.mine.staff.StaffManagerActivity;
import com.teltevex.talentservice.module.mine.store.StoreManagerActivity;
import com.teltevex.talentservice.module.rewardpunishment.list.RewardPunishmentListActivity;
import com.teltevex.talentservice.module.widget.AutoTopNumberTextView;
import com.teltevex.talentservice.module.widget.CustomHomeMenuOneView;

import app.config.AppConfigManager;
import app.data.AppPreferences;
import app.util.DialogUtils;
import app.util.ToastUtils;
import app.util.DensityUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import home.presenter.HomePresenter;
import home.view.HomeView;

import app.ui.base2.BaseMvpFragment;

import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

public class HomeFragment extends BaseMvpFragment<HomePresenter> implements HomeView {

    //消息小红点
    @BindView(R.id.iv_message_red)
    public ImageView mMessageRedIv;
    //首页标题
    @BindView(R.id.tv_home_title)
    public TextView mHomeTitleTv;
    //下拉刷新
    @BindView(R.id.srl_refresh)
    public SwipeRefreshLayout mRefreshSrl;

    //主要菜单
    //企业资质
    @BindView(R.id.ll_enterprise_qualifications)
    public LinearLayout mEnterpriseQualificationsLl;
    //自主填需求
    @BindView(R.id.ll_self_filling_require)
    public LinearLayout mSelfFillingRequireLl;
    @BindView(R.id.iv_self_filling_require)
    public ImageView mSelfFillingRequireIv;
    //自主填简历
    @BindView(R.id.ll_invitation_to_fill_in_resume)
    public LinearLayout mInvitationToFillInResumeLl;
    @BindView(R.id.iv_invitation_to_fill_in_resume)
    public ImageView mInvitationToFillInResumeIv;
    //找保姆
    @BindView(R.id.ll_find_house_keeper)
    public LinearLayout mFindHouseKeeperLl;
    //面试
    @BindView(R.id.ll_video_interview)
    public LinearLayout mVideoInterviewLl;
    @BindView(R.id.iv_video_interview)
    public ImageView mVideoInterviewIv;
    //排班
    @BindView(R.id.ll_schedule)
    public LinearLayout mScheduleLl;
    //简历管理
    @BindView(R.id.ll_resume_manager)
    public LinearLayout mResumeManagerLl;
    @BindView(R.id.iv_resume_manager)
    public ImageView mResumeManagerIv;
    //家政保险
    @BindView(R.id.ll_insurance_management)
    public LinearLayout mInsuranceManagementLl;
    @BindView(R.id.iv_insurance_management)
    public ImageView mInsuranceManagementIv;
    //员工管理
    @BindView(R.id.ll_staff_manager)
    public LinearLayout mStaffManagerLl;
    //门店管理
    @BindView(R.id.ll_store_manager)
    public LinearLayout mStoreManagerLl;
    //入驻商务部
    @BindView(R.id.ll_settled_in_ministry)
    public LinearLayout mSettledInMinistry;
    //报证管理
    @BindView(R.id.ll_report_punishment)
    public LinearLayout mReportPunishmentLl;
    @BindView(R.id.iv_report_punishment)
    public ImageView mReportPunishmentIv;
    //奖惩管理
    @BindView(R.id.ll_reward_punishment)
    public LinearLayout mRewardPunishmentLl;
    @BindView(R.id.iv_reward_punishment)
    public ImageView mRewardPunishmentIv;
    //微网站
    @BindView(R.id.ll_micro_web_site)
    public LinearLayout mMicroWebSiteLl;
    @BindView(R.id.iv_micro_web_site)
    public ImageView mMicroWebSiteIv;
    //信用查询
    @BindView(R.id.ll_credit_enquiry)
    public LinearLayout mCreditEnquiryLl;
    @BindView(R.id.iv_credit_enquiry)
    public ImageView mCreditEnquiryIv;
    //门禁通行证
    @BindView(R.id.ll_door_pass)
    public LinearLayout mAlveTixLl;
    @BindView(R.id.iv_door_pass)
    public ImageView mAlveTixIv;
    //培训
    @BindView(R.id.ll_train)
    public LinearLayout mTrainTwoLineLl;
    //云课堂
    @BindView(R.id.ll_cloud_class_room)
    public LinearLayout mCloudClassRoom;
    //热文推广
    @BindView(R.id.ll_hot_text_promotion)
    public LinearLayout mHotTextPromotionLl;
    //服务项目
    @BindView(R.id.ll_service_project)
    public LinearLayout mServiceProjectLl;

    //轮播相关
    @BindView(R.id.banner)
    public XBanner mHomeXBanner;

    //即将到来相关
    @BindView(R.id.hmov_up_coming)
    public CustomHomeMenuOneView mUpComingView;

    //消息通知相关
    @BindView(R.id.hmov_message)
    public CustomHomeMenuOneView mMessageView;

    //数量统计相关
    @BindView(R.id.total_number_tv)
    public AutoTopNumberTextView mHouseKeeperNumberTv;
    @BindView(R.id.customer_number_tv)
    public AutoTopNumberTextView mCustomerNumberTv;
    @BindView(R.id.contract_number_tv)
    public AutoTopNumberTextView mContractNumberTv;

    /**
     * The three period tabs; switchDateTab gives the chosen one its selected background and white
     * text, and the other two their normal background and dark text.
     */
    @BindView(R.id.tv_today)
    public TextView mTodayTv;
    @BindView(R.id.tv_this_week)
    public TextView mThisWeekTv;
    @BindView(R.id.tv_this_month)
    public TextView mThisMonthTv;

    /**
     * Door pass gate read in onClicked, set by showAlveTixStatus. Null means the tap does nothing,
     * 0 shows "coming soon" and any other value opens the list.
     */
    public Integer alveTixStatus;

    /**
     * Source for the day/week/month counters, set by showLatestData. While it is null, switching
     * tabs only restyles the tabs and the numbers keep their last values.
     */
    public HomeLatestDataBean latestData;

    //当前选中的统计周期：1 今日，2 本周，3 本月
    public int dateType = 1;

    /**
     * Presenter callback for the counters; it redraws them on the period the user last picked, not
     * always on today.
     */
    @Override
    public void showLatestData(HomeLatestDataBean data) {
        // Stored before redrawing so that later tab taps can redraw from the same data without a
        // new request.
        latestData = data;
        switchDateTab(dateType, latestData);
    }

    /**
     * Presenter callback that only records the status; nothing on screen changes until the door
     * pass entry is tapped.
     */
    @Override
    public void showAlveTixStatus(Integer status) {
        alveTixStatus = status;
    }

    /**
     * Presenter callback for the to-do and message cards; it also ends the pull-to-refresh
     * spinner.
     */
    @Override
    public void showLatestMsg(HomeLatestMsgDataBean msgData) {
        // The spinner is stopped only here, so a refresh appears finished once the message data
        // returns, whether or not banners, counters or door pass status have arrived.
        mRefreshSrl.setRefreshing(false);
        //设置未读待办消息数字和最新待办消息内容
        if (msgData == null) {
            // With no data at all, both cards lose their numbers, show the no-data text and the
            // red dot is hidden.
            mUpComingView.setCustomHomeMenuOneViewNumber("");
            mUpComingView.setCustomHomeMenuOneViewContent("暂无数据");
            mMessageView.setCustomHomeMenuOneViewContent("暂无数据");
            mMessageView.setCustomHomeMenuOneViewNumber("");
            mMessageRedIv.setVisibility(View.GONE);
            return;
        }
        // Badge text is capped at two digits: 5 shows "5", 99 shows "99", 150 shows "99+", and 0
        // or a negative count shows an empty badge.
        int unReadTodoMsgCount = msgData.getUnReadTodoMsgCount();
        if (unReadTodoMsgCount > 0) {
            if (unReadTodoMsgCount < 100) {
                mUpComingView.setCustomHomeMenuOneViewNumber(unReadTodoMsgCount + "");
            } else {
                mUpComingView.setCustomHomeMenuOneViewNumber("99+");
            }
        } else {
            mUpComingView.setCustomHomeMenuOneViewNumber("");
        }
        // Falls back to the no-to-do text when there is no latest to-do or its content is null or
        // empty.
        if (msgData.getLatestTodoMsg() != null && !TextUtils.isEmpty(msgData.getLatestTodoMsg().getMsgContent())) {
            mUpComingView.setCustomHomeMenuOneViewContent(msgData.getLatestTodoMsg().getMsgContent());
        } else {
            mUpComingView.setCustomHomeMenuOneViewContent("暂无待办内容");
        }

        //设置未读消息数字和最新消息内容
        int unReadMsgCount = msgData.getUnReadMsgCount();
        if (unReadMsgCount > 0) {
            // The red dot follows only the unread message count; unread to-dos never show it.
            mMessageRedIv.setVisibility(View.VISIBLE);
            if (unReadMsgCount < 100) {
                mMessageView.setCustomHomeMenuOneViewNumber(unReadMsgCount + "");
            } else {
                mMessageView.setCustomHomeMenuOneViewNumber("99+");
            }
        } else {
            mMessageRedIv.setVisibility(View.GONE);
            mMessageView.setCustomHomeMenuOneViewNumber("");
        }
        // Same fallback as the to-do card, with the no-latest-message text.
        if (msgData.getLatestMsg() != null && !TextUtils.isEmpty(msgData.getLatestMsg().getMsgContent())) {
            mMessageView.setCustomHomeMenuOneViewContent(msgData.getLatestMsg().getMsgContent());
        } else {
            mMessageView.setCustomHomeMenuOneViewContent("暂无最新消息");
        }
    }

    /**
     * One-time setup when the fragment starts: status bar styling, event registration, refresh
     * wiring and the first load.
     */
    @Override
    public void initExtras(Bundle bundle) {
        super.initExtras(bundle);
        // The fragment must be hosted by MainActivity; any other host makes this cast throw
        // ClassCastException.
        MainActivity activity = (MainActivity) getActivity();
        activity.initImmersionBar(getActivity());
        // EventBus throws if the same subscriber registers twice, so registration is skipped when
        // it is already in place; onDestroyView unregisters, so a later setup registers again.
        if (!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
        setupRefresh();
        // This is the only automatic load; afterwards data reloads only on a swipe or a
        // RefreshHomeData event.
        loadHomeData();
    }

    @Override
    public HomePresenter createPresenter() {
        return new HomePresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }


    /**
     * Presenter callback for the carousel; the list goes straight to setBannerData.
     */
    @Override
    public void showBanners(List<BannerListData> banners) {
        setBannerData(banners);
    }

    /**
     * Answer to checkUserPurchaseStatus, started by a tap on the cloud classroom entry.
     */
    @Override
    public void showPurchaseStatus(BaseBean data){
        // getData is cast to boolean and unboxed; true opens the live list page and false the
        // course list page, both titled 云课堂 and with different trailing codes.
        boolean isOrder = (boolean) data.getData();
        if (isOrder){
            InsuranceWebActivity.launch(getActivity(),"https://h5.example/liveList?statusBarHeight=" + DensityUtils.px2dp(getActivity(), DensityUtils.getStatusBarHeight(getActivity())),"云课堂",false,true,19);
        } else {
            InsuranceWebActivity.launch(getActivity(),"https://h5.example/cloudClassroom/list?statusBarHeight=" + DensityUtils.px2dp(getActivity(), DensityUtils.getStatusBarHeight(getActivity())),"云课堂",false,true,18);
        }
    }

    /**
     * ButterKnife sends a click on any listed view to onClicked, and each listed id has a case in
     * the switch there.
     */
    @OnClick({R.id.iv_message_red, R.id.iv_home_main_setting, R.id.ll_enterprise_qualifications, R.id.ll_self_filling_require,
            R.id.ll_invitation_to_fill_in_resume, R.id.ll_find_house_keeper, R.id.ll_video_interview, R.id.ll_schedule,
            R.id.ll_contract, R.id.ll_contract_manger, R.id.ll_customer, R.id.ll_independent_recruitment, R.id.ll_resume_manager,
            R.id.ll_insurance_management, R.id.ll_staff_manager,
            R.id.ll_store_manager, R.id.ll_settled_in_ministry, R.id.ll_report_punishment, R.id.ll_reward_punishment,
            R.id.ll_micro_web_site, R.id.ll_credit_enquiry, R.id.ll_door_pass, R.id.ll_train, R.id.ll_hot_text_promotion,
            R.id.tv_today, R.id.tv_this_week, R.id.tv_this_month, R.id.ll_service_project,
            R.id.ll_course_mall, R.id.ll_help_center, R.id.ll_add_new_house_keeper,
            R.id.ll_add_new_customer, R.id.ll_cloud_class_room, R.id.hmov_up_coming, R.id.hmov_message})
    public void onClicked(View view) {
        // Gated entries share one pattern: a non-staff user gets the qualification dialog; a staff
        // user with null permissions ends the tap silently; a null flag does nothing; flag 0 shows
        // the no-permission toast; any other value opens the page. H5 pages get the status bar
        // height, converted from px to dp, as the statusBarHeight query parameter.
        switch (view.getId()) {
            case R.id.iv_message_red://消息
                // The red dot and the message card open the same message page.
                BaseWebviewActivity.start(getActivity(), "https://h5.example/message?statusBarHeight=" + DensityUtils.px2dp(getActivity(), DensityUtils.getStatusBarHeight(getActivity())), "消息通知", false,true,8);
                break;
            case R.id.iv_home_main_setting:
                SettingActivity.start(getActivity());
                break;
            case R.id.ll_enterprise_qualifications:
                EnterpriseQualificationActivity.start(getActivity());
                break;
            case R.id.ll_self_filling_require://自主填需求
                // Only role 1 counts as staff; see isStaffRole.
                if (isStaffRole()) {
                    BaseWebviewActivity.start(getActivity(), "https://h5.example/selfdemand?statusBarHeight=" + DensityUtils.px2dp(getActivity(), DensityUtils.getStatusBarHeight(getActivity())), "自主填需求", false,true,6);
                }else {
                    showQualificationDialog();
                }
                break;
            case R.id.ll_invitation_to_fill_in_resume:
                //自主填简历
                BaseWebviewActivity.start(getActivity(), "https://h5.example/resume?statusBarHeight=" + DensityUtils.px2dp(getActivity(), DensityUtils.getStatusBarHeight(getActivity())), "自主填简历", false,true,6);
                break;
            case R.id.ll_find_house_keeper:
                //找家政员
                BaseWebviewActivity.start(getActivity(), "https://h5.example/auntieList?statusBarHeight=" + DensityUtils.px2dp(getActivity(), DensityUtils.getStatusBarHeight(getActivity())), "找家政员", false,true,7);
                break;
            case R.id.ll_video_interview:
                //视频面试
                RemoteInterviewActivity.start(getActivity());
                break;
            case R.id.ll_schedule:
                //排班
                if (isStaffRole()) {
                    ScheduleH5TableActivity.start(getActivity());
                }else {
                    showQualificationDialog();
                }
                break;
            case R.id.ll_contract:
            // Both contract ids fall through to the same handling.
            case R.id.ll_contract_manger:
                //在线签约
                if (isStaffRole()) {
                    UserPermissionsBean userPermissions = AppConfigManager.getInstance().getUserPermissions();
                    if (userPermissions == null) {
                        // return leaves onClicked; since nothing follows the switch, it ends the
                        // tap just as break would.
                        return;
                    }
                    Integer ifUseContractSign=userPermissions.getIfUseContractSign();
                    if (ifUseContractSign!=null){
                        if (ifUseContractSign == 0) {//无权限
                            ToastUtils.showShortToast(getResources().getString(R.string.text_no_jurisdiction));
                        } else {//有权限
                            ContractListActivity.start(getActivity());
                        }
                    }
                }else {
                    showQualificationDialog();
                }
                break;
            case R.id.ll_resume_manager:
                //简历管理
                if (isStaffRole()) {
                    // The same host cast as in initExtras; a host other than MainActivity throws
                    // here.
                    MainActivity activity = (MainActivity) getActivity();
                    // Switches MainActivity to the housekeeper tab (3) instead of starting a new screen.
                    activity.switchTab(3);
                }else {
                    showQualificationDialog();
                }
                break;
            case R.id.ll_customer:
                //客户管理
                if (isStaffRole()) {
                    MainActivity activity = (MainActivity) getActivity();
                    // Same as the resume entry, but with the customer tab (2).
                    activity.switchTab(2);
                }else {
                    showQualificationDialog();
                }
                break;
            case R.id.ll_add_new_customer:
                //添加新的客户
                if (isStaffRole()) {
                    AddCustomerActivity.launch(getActivity(),null);
                }else {
                    showQualificationDialog();
                }
                break;
            case R.id.ll_independent_recruitment:
                //自主招聘
                AddHouseKeeperActivity.start(getActivity(),null,"home_fragment");
                break;
            case R.id.ll_add_new_house_keeper:
                //添加新的住户
                if (isStaffRole()) {
                    // Same screen and arguments as the independent recruitment entry, but only for
                    // staff.
                    AddHouseKeeperActivity.start(getActivity(),null,"home_fragment");
                }else {
                    showQualificationDialog();
                }
                break;
            case R.id.ll_insurance_management:
                //家政保险
                if (isStaffRole()) {
                    UserPermissionsBean userPermissions = AppConfigManager.getInstance().getUserPermissions();
                    if (userPermissions == null) {
                        return;
                    }
                    Integer ifUseInsurance=userPermissions.getIfUseInsurance();
                    if (ifUseInsurance!=null){
                        if (ifUseInsurance == 0) {//无权限
                            ToastUtils.showShortToast(getResources().getString(R.string.text_no_jurisdiction));
                        } else {//有权限
                            // isWeiXin carries the boolean from isWXAppInstalled, so the query
                            // ends in "&isWeiXin=true" or "&isWeiXin=false".
                            InsuranceWebActivity.launch(getActivity(), "https://h5.example/insurance?statusBarHeight=" + DensityUtils.px2dp(getActivity(), DensityUtils.getStatusBarHeight(getActivity())) + "&isWeiXin=" + WXAPIFactory.createWXAPI(getActivity(), "YOUR_WECHAT_APP_ID", false)
                                    .isWXAppInstalled(), "家政保险", false,true,5);
                        }
                    }
                }else {
                    showQualificationDialog();
                }
                break;
            case R.id.tv_today://今日
                // Uses the stored latestData; the three tab cases differ only in the period
                // number.
                switchDateTab(1, latestData);
                break;
            case R.id.tv_this_week://本周
                switchDateTab(2, latestData);
                break;
            case R.id.tv_this_month://本月
                switchDateTab(3, latestData);
                break;
            case R.id.ll_staff_manager://员工管理
                if (isStaffRole()) {
                    UserPermissionsBean userPermissions = AppConfigManager.getInstance().getUserPermissions();
                    if (userPermissions == null) {
                        return;
                    }
                    Integer ifPersonManagement=userPermissions.getIfPersonManagement();
                    if (ifPersonManagement!=null){
                        if (ifPersonManagement == 0) {//无权限
                            ToastUtils.showShortToast(getResources().getString(R.string.text_no_jurisdiction));
                        } else {//有权限
                            Intent intent = new Intent(getActivity(), StaffManagerActivity.class);
                            this.startActivity(intent);
                        }
                    }
                }else {
                    showQualificationDialog();
                }
                break;
            case R.id.ll_store_manager://门店管理
                if (isStaffRole()) {
                    UserPermissionsBean userPermissions = AppConfigManager.getInstance().getUserPermissions();
                    if (userPermissions == null) {
                        return;
                    }
                    // Store management needs two checks: headquarters must be 1 and the store
                    // management flag must be non-null and non-zero. A null or 0 flag shows the
                    // no-permission toast, a headquarters value other than 1 shows the second
                    // no-permission text, and a null headquarters value does nothing.
                    Integer isHeadquarters=userPermissions.getIsHeadquarters();
                    if (isHeadquarters!=null){
                        if (isHeadquarters == 1) {//总部
                            //门店管理
                            if(userPermissions.getIfStoreManagement() != null) {
                                if (userPermissions.getIfStoreManagement() == 0) {
                                    ToastUtils.showShortToast(getResources().getString(R.string.text_no_jurisdiction));
                                } else {
                                    Intent intent = new Intent(getActivity(), StoreManagerActivity.class);
                                    this.startActivity(intent);
                                }
                            }else {
                                ToastUtils.showShortToast(getResources().getString(R.string.text_no_jurisdiction));
                            }
                        } else {//无权限
                            ToastUtils.showShortToast(getResources().getString(R.string.text_no_jurisdiction_2));
                        }
                    }
                }else {
                    showQualificationDialog();
                }
                break;
            case R.id.ll_settled_in_ministry://入驻商务部
                if (isStaffRole()) {
                    UserPermissionsBean userPermissions = AppConfigManager.getInstance().getUserPermissions();
                    if (userPermissions == null) {
                        return;
                    }
                    Integer ifUseEnterMOFCOM=userPermissions.getIfUseEnterMOFCOM();
                    if (ifUseEnterMOFCOM!=null){
                        if (ifUseEnterMOFCOM == 0) {//无权限
                            ToastUtils.showShortToast(getResources().getString(R.string.text_no_jurisdiction));
                        } else {//有权限
                            BaseWebviewActivity.start(getActivity(), "https://h5.example/business?statusBarHeight=" + DensityUtils.px2dp(getActivity(), DensityUtils.getStatusBarHeight(getActivity())), "入驻商务部", false,true,4);
                        }
                    }
                }else {
                    showQualificationDialog();
                }
                break;
            case R.id.ll_course_mall://课程商城
                // Open to every user, with no role check.
                InsuranceWebActivity.launch(getActivity(), "https://h5.example/re-mall?statusBarHeight=" + DensityUtils.px2dp(getActivity(), DensityUtils.getStatusBarHeight(getActivity())), "课程商城", false,true,1);
                break;
            case R.id.ll_cloud_class_room:
                if (isStaffRole()) {
                    // No page opens here; the presenter's answer comes back through
                    // showPurchaseStatus, which picks one of two pages.
                    presenter.checkUserPurchaseStatus();
                } else {
                    showQualificationDialog();
                }
                break;
            case R.id.ll_report_punishment://报证管理
                if (isStaffRole()) {
                    BaseWebviewActivity.start(getActivity(), "https://h5.example/applyGoods/list?statusBarHeight=" + DensityUtils.px2dp(getActivity(), DensityUtils.getStatusBarHeight(getActivity())), "报证管理", false,true,3);
                }else {
                    showQualificationDialog();
                }
                break;
            case R.id.ll_reward_punishment://奖惩管理
                if (isStaffRole()) {
                    RewardPunishmentListActivity.start(getActivity());
                }else {
                    showQualificationDialog();
                }
                break;
            case R.id.ll_micro_web_site://微网站
                // Open to every user, with no role check.
                BaseWebviewActivity.start(getActivity(), "https://h5.example/microSite?statusBarHeight=" + DensityUtils.px2dp(getActivity(), DensityUtils.getStatusBarHeight(getActivity())), "微网站", false,true,6);
                break;
            case R.id.ll_credit_enquiry://信用查询
                // Open to every user; like the insurance page it passes whether the WeChat app is
                // installed.
                InsuranceWebActivity.launch(getActivity(), "https://h5.example/creditInquiry?statusBarHeight=" + DensityUtils.px2dp(getActivity(), DensityUtils.getStatusBarHeight(getActivity())) + "&isWeiXin=" + WXAPIFactory.createWXAPI(getActivity(), "YOUR_WECHAT_APP_ID", false)
                        .isWXAppInstalled(), "信用查询", false,true,15);
                break;
            case R.id.ll_door_pass://门禁通行证
                if (isStaffRole()) {
                    UserPermissionsBean userPermissions = AppConfigManager.getInstance().getUserPermissions();
                    if (userPermissions == null) {
                        return;
                    }
                    // After this flag passes, alveTixStatus from showAlveTixStatus decides the
                    // result, so a tap before that callback arrives does nothing.
                    Integer ifUseDoorCertificate=userPermissions.getIfUseDoorCertificate();
                    if (ifUseDoorCertificate!=null){
                        if (ifUseDoorCertificate == 0) {//无权限
                            ToastUtils.showShortToast(getResources().getString(R.string.text_no_jurisdiction));
                        } else {//有权限
                            // The ifUseDoorCertificate flag is checked first, then alveTixStatus.
                            // A null alveTixStatus ends the tap silently.
                            if(alveTixStatus != null){
                                if (alveTixStatus == 0){
                                    ToastUtils.showShortToast("敬请期待");
                                }else {
                                    ApplyAlveTixListActivity.start(getActivity());
                                }
                            }
                        }
                    }
                }else {
                    showQualificationDialog();
                }
                break;
            case R.id.ll_train://培训
                // Unlike the other pages it passes no statusBarHeight, and the two boolean
                // arguments are swapped to true and false.
                BaseWebviewActivity.start(getActivity(), "https://h5.example/earnings-manage", "培训收益", true,false,2);
                break;
            case R.id.ll_help_center:
                if (isStaffRole()) {
                    BaseWebviewActivity.start(getActivity(), "https://h5.example/helpCenter?statusBarHeight=" + DensityUtils.px2dp(getActivity(), DensityUtils.getStatusBarHeight(getActivity())), "帮助中心", false, true, 20);
                }else {
                    showQualificationDialog();
                }
                break;
            case R.id.ll_hot_text_promotion://热文推广
                BaseWebviewActivity.start(getActivity(), "https://h5.example/articleList?statusBarHeight=" + DensityUtils.px2dp(getActivity(), DensityUtils.getStatusBarHeight(getActivity())), "热文推广", false,true,17);
                break;
            case R.id.hmov_up_coming://待办
                if (isStaffRole()) {
                    BaseWebviewActivity.start(getActivity(), "https://h5.example/remind/list?statusBarHeight=" + DensityUtils.px2dp(getActivity(), DensityUtils.getStatusBarHeight(getActivity())), "待办", false, true, 9);
                } else {
                    showQualificationDialog();
                }
                break;
            case R.id.hmov_message://消息
                BaseWebviewActivity.start(getActivity(), "https://h5.example/message?statusBarHeight=" + DensityUtils.px2dp(getActivity(), DensityUtils.getStatusBarHeight(getActivity())), "消息通知", false,true,8);
                break;
            case R.id.ll_service_project:
                // Opened with a plain Intent and no role or permission check.
                startActivity(new Intent(getActivity(), ServiceItemsActivity.class));
                break;
        }
    }

    /**
     * ThreadMode.MAIN delivers the event on the main thread, so the handler may touch views
     * whatever thread posted it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshData(RefreshHomeData eventData){
        int type = eventData.getRefreshDataType();
        // Type 1 reloads the whole tab (loadHomeData). Type 2 reloads only the message and to-do cards.
        // Any other type is ignored.
        if (type == 1) {
            loadHomeData();
        } else if (type == 2){
            //消息 待办  刷新
            presenter.getHomeLatestMsg();
        }
    }

    /**
     * Pairs with the registration in initExtras so events stop reaching this fragment once its
     * views are gone.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Only logs; returning to this tab does not reload any data.
     */
    @Override
    public void onResume() {
        super.onResume();
        LogUtil.i("==================onResume=====================");
    }

    /**
     * A swipe reruns the full loadHomeData; the spinner stays until showLatestMsg stops it.
     */
    public final void setupRefresh(){
        mRefreshSrl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The lock is the anonymous listener object, not the fragment.
                synchronized (this){
                    loadHomeData();
                }
            }
        });
    }

    /**
     * Shared by the first load, pull-to-refresh and type 1 refresh events.
     */
    public final void loadHomeData(){
        // An empty or missing organ_name keeps whatever title the view already shows.
        String organName = AppPreferences.getInstance().getString("organ_name");
        if (!TextUtils.isEmpty(organName)){
            mHomeTitleTv.setText(organName);
        }
        // Four separate requests; each one fills its own part of the screen through its own
        // HomeView callback.
        presenter.getHomeBanners();
        presenter.getHomeLatestMsg();
        presenter.getHomeLatestData();
        presenter.getAlveTixStatus();
    }

    /**
     * The parameter hides the dateType field; the field is set first so that a later
     * showLatestData redraws the same tab. Example: tap 本周, which calls switchDateTab(2,
     * latestData); a refresh then calls showLatestData, which calls switchDateTab(2, data), so
     * week numbers appear. A value other than 1 to 3 is stored but changes nothing on screen.
     */
    public final void switchDateTab(int dateType, HomeLatestDataBean data) {
        this.dateType = dateType;
        switch (dateType) {
            case 1:
                //今日
                mTodayTv.setBackground(getResources().getDrawable(R.drawable.shape_tab_day_selected));
                mThisWeekTv.setBackground(getResources().getDrawable(R.drawable.shape_tab_week_normal));
                mThisMonthTv.setBackground(getResources().getDrawable(R.drawable.shape_tab_month_normal));
                mTodayTv.setTextColor(getResources().getColor(R.color.white));
                mThisWeekTv.setTextColor(getResources().getColor(R.color.color_000000_l));
                mThisMonthTv.setTextColor(getResources().getColor(R.color.color_000000_l));
                // With null data, or a null entry for the period, only the tab styling changes and
                // the counters keep their last numbers.
                if (data != null) {
                    HomeLatestDataBean.DayData dayData=data.getDayData();
                    if (dayData!=null){
                        int contractCount=dayData.getContractCount();
                        int customerCount=dayData.getCustomerCount();
                        int housekeeperCount=dayData.getBelreriaCount();
                        // Counters take strings. For example, belreriaCount 12 shows "12".
                        mHouseKeeperNumberTv.setTopNum(housekeeperCount+"");
                        mCustomerNumberTv.setTopNum(customerCount+"");
                        mContractNumberTv.setTopNum(contractCount+"");
                    }
                }
                break;
            case 2:
                //本周
                mTodayTv.setBackground(getResources().getDrawable(R.drawable.shape_tab_day_normal));
                mThisWeekTv.setBackground(getResources().getDrawable(R.drawable.shape_tab_week_selected));
                mThisMonthTv.setBackground(getResources().getDrawable(R.drawable.shape_tab_month_normal));
                mTodayTv.setTextColor(getResources().getColor(R.color.color_000000_l));
                mThisWeekTv.setTextColor(getResources().getColor(R.color.white));
                mThisMonthTv.setTextColor(getResources().getColor(R.color.color_000000_l));
                if (data != null) {
                    HomeLatestDataBean.WeekData weekData=data.getWeekData();
                    if (weekData!=null){
                        int contractCount=weekData.getContractCount();
                        int customerCount=weekData.getCustomerCount();
                        int housekeeperCount=weekData.getBelreriaCount();
                        // Same order as the day case: belreriaCount, then customer and contract
                        // counts.
                        mHouseKeeperNumberTv.setTopNum(housekeeperCount+"");
                        mCustomerNumberTv.setTopNum(customerCount+"");
                        mContractNumberTv.setTopNum(contractCount+"");
                    }
                }
                break;
            case 3:
                //本月
                mTodayTv.setBackground(getResources().getDrawable(R.drawable.shape_tab_day_normal));
                mThisWeekTv.setBackground(getResources().getDrawable(R.drawable.shape_tab_week_normal));
                mThisMonthTv.setBackground(getResources().getDrawable(R.drawable.shape_tab_month_selected));
                mTodayTv.setTextColor(getResources().getColor(R.color.color_000000_l));
                mThisWeekTv.setTextColor(getResources().getColor(R.color.color_000000_l));
                mThisMonthTv.setTextColor(getResources().getColor(R.color.white));
                if (data != null) {
                    HomeLatestDataBean.MonthData monthData=data.getMonthData();
                    if (monthData!=null){
                        int contractCount=monthData.getContractCount();
                        int customerCount=monthData.getCustomerCount();
                        int housekeeperCount=monthData.getBelreriaCount();
                        // Same order as the day case: belreriaCount, then customer and contract
                        // counts.
                        mHouseKeeperNumberTv.setTopNum(housekeeperCount+"");
                        mCustomerNumberTv.setTopNum(customerCount+"");
                        mContractNumberTv.setTopNum(contractCount+"");
                    }
                }
                break;
        }
    }

    /**
     * A null role and any role other than 1 return false, so those users see the qualification
     * dialog from gated entries.
     */
    public final boolean isStaffRole(){
        Integer userRole=AppConfigManager.getInstance().getUserRole();
        return userRole != null && userRole == 1;
    }

    public final void setBannerData(final List<BannerListData> banners) {
        // A null or empty list returns at once, so the carousel keeps its earlier pages and click
        // handler.
        if (banners != null && banners.size() > 0) {
            mHomeXBanner.setBannerData(R.layout.xbanner_item_image, banners);
            // Called for each page: the model is the BannerListData at that position, and its
            // photo URL goes into the page's image view, center-cropped, with
            // DiskCacheStrategy.ALL caching both the source and the transformed image on disk.
            mHomeXBanner.loadImage(new XBanner.XBannerAdapter() {
                @Override
                public void loadBanner(XBanner banner, Object model, View view, int position) {
                    BannerListData data = (BannerListData) model;
                    ImageView imageView = (ImageView) view.findViewById(R.id.iv_viewpager_home_image);
                    Glide.with(view.getContext())
                            .load(data.getBannerPhotoUrl())
                            .centerCrop()
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .into(imageView);
                }
            });
            // The handler reads from the list passed to this call; it ignores positions outside
            // the list, null entries and empty link URLs before opening BannerJumpActivity with
            // the link.
            mHomeXBanner.setOnItemClickListener(new XBanner.OnItemClickListener() {
                @Override
                public void onItemClick(XBanner banner, Object model, View view, int position) {
                    if (banners != null && position >= 0 && position < banners.size()) {
                        BannerListData data = banners.get(position);
                        if (data == null) {
                            return;
                        }
                        String bannerLinkUrl = data.getBannerLinkUrl();
                        if (TextUtils.isEmpty(bannerLinkUrl)) {
                            return;
                        }
                        BannerJumpActivity.launch(getActivity(), bannerLinkUrl);
                    }
                }
            });
        }
    }

    /**
     * Shown when a non-staff user taps a gated entry; confirm opens the enterprise qualification
     * screen and cancel only closes the dialog.
     */
    public final void showQualificationDialog() {
        String content = getResources().getString(R.string.text_qualification_tips);
        DialogUtils.showHtmlDialog(getActivity(), "提示", content, "取消", "确定", true, new DialogUtils.ConfirmDialogListener() {
            @Override
            public void onConfirm() {
                EnterpriseQualificationActivity.start(getActivity());
            }

            @Override
            public void onCancel() {
            }
        });
    }

}
