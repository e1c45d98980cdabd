/*
 * Shows one contract's details on two swipeable pages, contract information and payment records,
 * and makes the screen's buttons act according to the selected page. initData reads the uuid and
 * id extras and builds the pager, tab selector and popups. It then asks the presenter for the
 * detail, the online contract list and the cost records. The presenter answers through the show*
 * callbacks, which feed the two fragments and close the loading dialog. currentTab, updated on
 * every tab change, decides what each bottom button does and how it is labelled.
 * RefreshContractDetailView events, received on the main thread, trigger partial reloads keyed by
 * the contract uuid.
 */
package com.teltevex.talentservice.module.contract.detail;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.stetho.common.LogUtil;
import com.luck.picture.lib.entity.LocalMedia;
import com.teltevex.talentservice.R;
import com.teltevex.talentservice.bean.BillingParamBean;
import com.teltevex.talentservice.bean.ContractDetailBean;
import com.teltevex.talentservice.bean.ContractStatusEnum;
import com.teltevex.talentservice.bean.ContractUserCostBean;
import com.teltevex.talentservice.bean.ElectronicContractListBean;
import com.teltevex.talentservice.bean.FindCerBean;
import com.teltevex.talentservice.bean.ReplaceMoreEnum;
import com.teltevex.talentservice.bean.WorkTypeItemBean;
import com.teltevex.talentservice.bean.event.RefreshContractDetailView;
import com.teltevex.talentservice.bean.event.RefreshContractList;
import com.teltevex.talentservice.bean.requestbean.SaveContractPhotos;
import com.teltevex.talentservice.module.base.BaseMVPActivity;
import com.teltevex.talentservice.module.contract.add.AddContractActivity;
import com.teltevex.talentservice.module.contract.charging.ChargingActivity;
import com.teltevex.talentservice.module.contract.complaint.AddComplaintActivity;
import com.teltevex.talentservice.module.contract.detail.fragment.ContractFragment;
import com.teltevex.talentservice.module.contract.detail.fragment.ReplacementFragment;
import com.teltevex.talentservice.module.contract.explain.view.EnterpriseAuthenticationActivity;
import com.teltevex.talentservice.module.contract.modifystate.ModifyContractStateActivity;
import com.teltevex.talentservice.module.contract.replacement.ReplacementActivity;
import com.teltevex.talentservice.module.contract.template.ContractTemplateActivity;
import com.teltevex.talentservice.module.contract.ulog.view.OperationLogActivity;
import com.teltevex.talentservice.module.contract.webview.BasePhotoWebviewActivity;
import com.teltevex.talentservice.utils.topitemselector.MTopSelectorController;

import app.contract.mvp.ContractDetailView;
import app.contract.mvp.ContractPresenter;
import app.contract.mvp.ContractStatusListener;
import contract.view.ContractActionPopup;
import contract.view.ImagePickerListener;
import app.contract.data.ContractOptions;
import app.picker.GridWorkTypeDialog;
import app.picker.SingleSelectDialog;
import app.share.ui.OnOptionSelectListener;
import app.share.ui.ShareDialog;
import app.util.CommonUtils;
import app.util.DialogUtils;
import app.util.ToastUtils;
import e.i.a.d.callback.IndexCallback;
import app.ui.base2.BaseFragment;
import app.ui.base2.Presenter;
import app.util.ui.LoadingDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import androidx.fragment.app.FragmentPagerAdapter;

/**
 * Lint for non-constant resource ids is suppressed because onButtonClick uses R.id values as
 * switch case labels.
 */
@SuppressLint("NonConstantResourceId")
public class ContractDetailActivity extends BaseMVPActivity<ContractPresenter>
        implements ContractDetailView, IndexCallback, OnOptionSelectListener, ImagePickerListener {

    /**
     * Used only by the invite-customer-comments option of the service-item dialog, to share an
     * evaluation link.
     */
    public ShareDialog shareHelper;
    @BindView(R.id.btn_more)
    public Button btnMore;//更多按钮

    //头布局-按当前标签显示对应的操作文案
    @BindView(R.id.btn_modify_contract_type)
    public TextView signElectronicContract;
    /**
     * Holds the two fragment pages, with page index equal to tab index: swiping updates
     * topSelector through the page listener, and onChanged moves the pager when a tab is picked.
     */
    @BindView(R.id.contract_info_viewpager)
    public ViewPager ContractInfoViewpager;

    /**
     * Page 0; receives the contract detail, the online contract list and the selected photos.
     */
    public ContractFragment contractFragment;
    /**
     * Page 1; receives the contract detail and the payment records from showUserCosts.
     */
    public ReplacementFragment replacementFragment;
    /**
     * Backing list for ContractPagerAdapter, built once in initViewPager in page order, contract
     * then replacement; its size also sets the pager's offscreen page limit.
     */
    public List<BaseFragment> fragments;
    /**
     * Created once in initStatusPopup and toggled by btn_more; its selections arrive in
     * onOptionSelected.
     */
    public ContractActionPopup morePopup; // 更多
    /**
     * 0 means contract info and 1 means payment records; every bottom button in onButtonClick
     * branches on it, and onChanged is the only place that changes it.
     */
    public int currentTab = 0;
    /**
     * Status picker: Signed is confirmed in a dialog, code -1 is ignored, and any other code opens
     * ModifyContractStateActivity.
     */
    public SingleSelectDialog statusPopup;

    /**
     * Passed to contractFragment.bindContractDetail; it stays true until the first
     * RefreshContractDetailView event, after which every rebind is told it is not the first load.
     */
    public boolean isFirstLoad = true;//是否第一次加载页面

    /**
     * Key for every presenter load in this class and for the operation log; it is read once from
     * the contract_uuid extra in initData.
     */
    public String contractUuid;//合同uuid 查看合同时需要传递
    /**
     * Used for navigation, for delete, and in onPathsChanged, where it is parsed as an int. The
     * loaded detail sets it, so it holds the contract's id however the screen was opened.
     */
    public String contractId;

    /**
     * Service-item dialog opened from the state button on tab 1; its items come from
     * ContractOptions.getServiceItems.
     */
    public GridWorkTypeDialog workTypePopup;
    /**
     * Last detail delivered by showContractDetail and null until then, so most actions that read
     * it check for null first and do nothing without it.
     */
    public ContractDetailBean contractDetail;

    /**
     * Two-tab header with this activity as its tab listener; tab titles are added in
     * initTopSelector.
     */
    @BindView(R.id.top_selector)
    public MTopSelectorController topSelector;
    /**
     * This button, tvModifyState and signElectronicContract change text and icon with the tab in
     * updateModifyButtons.
     */
    @BindView(R.id.tv_modify_contract)
    public TextView tvModifyContract;
    @BindView(R.id.tv_modify_state)
    public TextView tvModifyState;

    /**
     * 启动详情页
     *
     * @param context
     */
    public static void start(Context context, String id, String uuid) {
        // initData reads back both extras; the uuid drives every load, while the id is replaced
        // once the detail arrives.
        Intent intent = new Intent(context, ContractDetailActivity.class);
        intent.putExtra("contract_id", id);
        intent.putExtra("contract_uuid", uuid);
        context.startActivity(intent);
    }

    /**
     * 启动详情页 清除位于其上的页面
     *
     * @param context
     * @param id
     * @param uuid
     */
    public static void startClearTop(Context context, String id, String uuid) {
        Intent intent = new Intent(context, ContractDetailActivity.class);
        intent.putExtra("contract_id", id);
        intent.putExtra("contract_uuid", uuid);
        // FLAG_ACTIVITY_CLEAR_TOP clears any activities above an existing detail screen in the
        // task, so the detail screen comes back to the top with these extras instead of being
        // stacked a second time.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    @Override
    public ContractPresenter createPresenter() {
        // The presenter gets this activity as its view, so its results come back through the show*
        // and on* callbacks below.
        return new ContractPresenter(this);
    }

    @Override
    public Object getContentLayout() {
        return R.layout.activity_contract_detail;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration in initData, so refresh events stop reaching this activity
        // after it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void initData(Intent intent) {
        setPageTitle("合同详情");
        contractUuid = intent.getStringExtra("contract_uuid");
        // EventBus throws when the same subscriber registers twice, so the check keeps a repeated
        // call harmless.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        shareHelper = new ShareDialog(this);
        // Builds the pager before the selector is filled; setDefaultSelectedPosition(0) then
        // starts on the contract-info tab.
        initViewPager();
        initImmersionBarWithMode(this, true);
        initTopSelector();
        topSelector.setDefaultSelectedPosition(0);
        initStatusPopup();
        initWorkTypePopup();
        // Taken from the intent for now; showContractDetail overwrites it with the loaded detail's
        // id.
        contractId = getIntent().getStringExtra("contract_id");
        // Loads start only after setup, because their callbacks write into contractFragment and
        // replacementFragment, which initViewPager creates.
        loadContractData();
    }

    /**
     * 加载数据
     */
    public void loadContractData() {
        //加载合同
        presenter.loadContractDetail(contractUuid);
        //加载在线合同列表
        presenter.loadOnlineContracts(contractUuid);
        //查询收费记录
        presenter.loadUserCosts(contractUuid);
    }

    /**
     * 查询是否需要进行实名认证
     *
     * @param findCerBean
     */
    @Override
    public void showCertificationResult(FindCerBean findCerBean) {
        // Closes the loading dialog; this check is started by the contract-file button on tab 0.
        hideLoading();
        // authStatus is checked before autoStatus, so when both are 0 only the certification
        // dialog appears. For example, authStatus 1 and autoStatus 0 gives the seal-authorization
        // dialog, and both non-zero goes straight to the template screen.
        if (findCerBean != null) {
            //提示实名认证（认证合同印章信息）未成功认证
            if (findCerBean.getAuthStatus() == 0) {
                DialogUtils.showTwoButtonDialog(this, "提示", "当前设定了实名认证签署方式," +
                                "需要认证合同印章（企业法人信息）后才能远程签署电子合同，请联系管理员认证", "我知道了", "去认证", true,
                        new DialogUtils.ConfirmDialogListener() {
                            @Override
                            public void onConfirm() {
                                //跳转至H5页面
                                EnterpriseAuthenticationActivity.start(ContractDetailActivity.this, findCerBean.getAuthUrl(),
                                        "实名认证", getContractId(ContractDetailActivity.this), getContractUuid(ContractDetailActivity.this), "ContractDetailActivity");
                            }

                            @Override
                            public void onCancel() {
                                //不处理
                            }
                        });
            } else if (findCerBean.getAutoStatus() == 0) {
                //合同印章授权
                DialogUtils.showTwoButtonDialog(this, "提示", "当前设定了合同印章签署方式，" +
                                "需要企业法人授权后才能远程签署合同", "取消",
                        "确定", true, new DialogUtils.ConfirmDialogListener() {
                            @Override
                            public void onConfirm() {
                                //跳转至H5页面
                                BasePhotoWebviewActivity.start(ContractDetailActivity.this, findCerBean.getAutoUrl(),
                                        getString(R.string.contract_authorization), getContractId(ContractDetailActivity.this), getContractUuid(ContractDetailActivity.this), "ContractDetailActivity");
                            }

                            @Override
                            public void onCancel() {
                                //取消-不处理
                            }
                        });
            } else {
                //跳转至合同模板页面
                ContractTemplateActivity.launch(ContractDetailActivity.this, contractId);
            }
        } else {
            // A null result means the status could not be fetched, so only a toast appears and no
            // screen opens.
            ToastUtils.showShortToast("获取实名认证状态信息失败");
        }
    }

    @Override
    public void showUserCosts(List<ContractUserCostBean> contractUserCostBeans) {
        // Also the callback for reloads triggered by refresh types 1 and 3; the list goes straight
        // to page 1.
        hideLoading();
        LogUtil.i("0000000000000getContractUserCostSuccess000000000000");
        replacementFragment.setPayRecords(contractUserCostBeans);
    }

    public final void initWorkTypePopup() {
        // Dispatches on the chosen item's id, compared with ReplaceMoreEnum ids: housekeeping
        // billing opens ChargingActivity for the housekeeper, invite-comments shares an evaluation
        // link, and any other id opens a complaint.
        workTypePopup = new GridWorkTypeDialog(this, new GridWorkTypeDialog.OnSelectedListener() {
            @Override
            public void onSelected(WorkTypeItemBean bean) {
                if (bean.getId() == ReplaceMoreEnum.getStatusId(ReplaceMoreEnum.Housekeeping_billing.getStatus())) {
                    //查询保姆收费记录
                    if (contractDetail != null) {
                        // Housekeeper billing fills the housekeeper fields; the manual entry in
                        // onButtonClick fills the customer fields instead.
                        BillingParamBean billingParamBean = new BillingParamBean();
                        billingParamBean.setHouseKeeper(true);
                        billingParamBean.setContractId(contractDetail.getId());
                        billingParamBean.setHouseKeeperId(contractDetail.getBelreriaId());
                        billingParamBean.setHouseKeeperName(contractDetail.getBelreriaName());
                        ChargingActivity.start(ContractDetailActivity.this, billingParamBean);
                    }
                } else if (bean.getId() == ReplaceMoreEnum.getStatusId(ReplaceMoreEnum.Invite_customer_comments.getStatus())) {
                    //邀请客户评价
                    getWorkTypePopup(ContractDetailActivity.this).dismiss();
                    if (contractDetail == null) {
                        return;
                    }
                    String logoUrl = contractDetail.getHead_img();//头像
                    CommonUtils.passThroughText(logoUrl, 72, 72);
                    // A relative share path. For example, belreriaId 15 gives
                    // "evaluate?refId=15".
                    String webAddress = "evaluate?refId=" + contractDetail.getBelreriaId();
                    // The share carries a title, a body naming the worker from getBelreriaName,
                    // the avatar URL and the relative evaluation path.
                    shareHelper.showShareWithUrl("邀请评价", "为了给您提供更好的服务，" +
                            "请您对" + contractDetail.getBelreriaName()
                            + "的服务做一下评价吧~", logoUrl, webAddress);
                } else {
                    //其他表示投诉 complaint
                    if (contractDetail != null) {
                        // The complaint screen gets both the contract id and the belreriaId.
                        AddComplaintActivity.start(ContractDetailActivity.this, contractDetail.getId(), contractDetail.getBelreriaId());
                    }
                }
            }
        });
        // Items are set once at creation; the listener above compares the chosen item's id against
        // ReplaceMoreEnum ids.
        workTypePopup.setData(ContractOptions.getServiceItems());
    }

    /**
     * 初始化合同信息和收费记录两个页面
     */
    public final void initViewPager() {
        //切换状态
        if (fragments == null) {
            // Built only while fragments is null, so a repeated call reuses the existing list and
            // fragments instead of adding duplicates.
            fragments = new ArrayList<>();
            if (contractFragment == null) {
                contractFragment = ContractFragment.getInstance();
            }
            // Each instance is null-checked before it is added, so the list holds only fragments
            // that were created, in page order.
            if (contractFragment != null) {
                fragments.add(contractFragment);
            }

            if (replacementFragment == null) {
                replacementFragment = ReplacementFragment.getInstance();
            }
            if (replacementFragment != null) {
                fragments.add(replacementFragment);
            }
        }
        // The adapter reads fragments on each getItem and getCount call, so the list must be
        // filled before the pager asks for pages.
        ContractInfoViewpager.setAdapter(new ContractPagerAdapter(getSupportFragmentManager()));
        // Covers the pager-to-selector direction only; a tab tap reaches the pager through
        // onChanged.
        ViewPager.OnPageChangeListener pageListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                topSelector.selectPosition(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        };
        ContractInfoViewpager.addOnPageChangeListener(pageListener);
        //设置页面预加载的页数
        ContractInfoViewpager.setOffscreenPageLimit(fragments.size());
    }

    /**
     * Inner, non-static class so it can read the activity's fragments list directly; page count
     * and order follow that list.
     */
    public class ContractPagerAdapter extends FragmentPagerAdapter {

        public ContractPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

    }

    /**
     * 初始化顶部选择器
     */
    public final void initTopSelector() {
        // Titles are added in page order, contract info then pay records, so a tab index equals
        // the pager page it selects.
        List<String> tabList = new ArrayList<>();
        tabList.add(getResources().getString(R.string.contract_info));
        tabList.add(getResources().getString(R.string.pay_records));
        topSelector.setVisibility(View.VISIBLE);
        topSelector.addGrayTabs(tabList);
        topSelector.setOnTabSelectListener(this);
    }

    @Override
    public void showContractDetail(ContractDetailBean contractDetailBean) {
        if (contractDetailBean != null) {
            contractDetail = contractDetailBean;
            // For example, getId() 42 stores "42", which onPathsChanged later parses back to 42.
            contractId = String.valueOf(contractDetailBean.getId());
            // isFirstLoad lets the fragment tell the initial bind apart from event-driven reloads.
            contractFragment.bindContractDetail(contractDetailBean, isFirstLoad);
            //为图片/拍照等按钮添加监听
            contractFragment.setContractPhotos(this);
            replacementFragment.bindContractDetail(contractDetailBean);
        }
        // Runs even for a null detail, so the loading dialog closes either way.
        hideLoading();
    }

    /**
     * 显示在线合同列表
     *
     * @param electronicContractBeans
     */
    @Override
    public void showElectronicContracts(List<ElectronicContractListBean> electronicContractBeans) {
        // Also the callback for refresh type 2 and for the fallback reload in onChangeTabEvent.
        hideLoading();
        contractFragment.showSignContracts(electronicContractBeans);
    }

    @Override
    public void showPhotos(List<LocalMedia> photos) {
        // Only hands the list to page 0's photo display; it does not call hideLoading.
        contractFragment.setSelectedPhotos(photos);
    }


    /**
     * 选择图片回调，有图片时上传
     *
     * @param mediaList 选中的图片
     */
    @Override
    public void onMediaSelected(List<LocalMedia> mediaList) {
        // A null or empty selection skips both the loading dialog and the upload.
        if (mediaList != null && mediaList.size() > 0) {
            showLoading();
            presenter.uploadPhotos(mediaList);
        }
    }

    /**
     * Listeners for btn_more, tv_modify_state, tv_modify_contract, btn_modify_contract_type and
     * iv_back are attached in ContractDetailActivity_ViewBinding; the three bottom buttons change
     * meaning with currentTab.
     */
    @OnClick()
    public void onButtonClick(View button) {
        switch (button.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_more:
                // morePopup exists from initData onward, since initStatusPopup creates it.
                morePopup.toggle();
                break;
            case R.id.btn_modify_contract_type:
                // Tab 0 checks certification first, and showCertificationResult picks the next
                // screen; any other tab opens ReplacementActivity with the id, belreriaId and
                // contract dates.
                if (currentTab == 0) {
                    //查询是否可以访问远程签署电子合同
                    presenter.checkCertification();
                } else {
                    if (contractDetail != null) {
                        ReplacementActivity.start(ContractDetailActivity.this,
                                contractId, contractDetail.getBelreriaId() + "", contractDetail.getStartTime(), contractDetail.getEndTime());
                    }
                }
                break;
            case R.id.tv_modify_contract://修改合同/手动记一笔
                // Tab 0 warns that edits are kept as record information and do not change the
                // signed contract, then opens the edit screen; any other tab records a manual
                // charge.
                if (currentTab == 0) {
                    DialogUtils.showConfirmDialog(this, "提示",
                            "修改的合同内容作为合同信息记录，不会变更以签署的合同内容", "确认", true, new DialogUtils.ConfirmDialogListener() {
                                @Override
                                public void onConfirm() {
                                    //修改合同-编辑合同
                                    if (contractDetail != null) {
                                        AddContractActivity.start(ContractDetailActivity.this, contractDetail);
                                    }
                                }

                                @Override
                                public void onCancel() {
                                    //取消-不处理
                                }
                            });
                } else {
                    //手动记一笔
                    if (contractDetail != null) {
                        // A manual entry bills the customer, so housekeeper is false and only the
                        // customer fields are filled.
                        BillingParamBean billingParamBean = new BillingParamBean();
                        billingParamBean.setHouseKeeper(false);
                        billingParamBean.setContractId(contractDetail.getId());
                        billingParamBean.setCustomerId(contractDetail.getCustomerId());
                        billingParamBean.setCustomerName(contractDetail.getCustomerName());
                        ChargingActivity.start(ContractDetailActivity.this, billingParamBean);
                    }
                }
                break;
            case R.id.tv_modify_state://修改合同状态
                if (currentTab == 0) {
                    //修改合同状态
                    if (contractDetail != null) {
                        // The current status's list position preselects the picker; indexOfStatus
                        // gives -1 when the code is not in the list.
                        statusPopup.showSelectorWithItems(0,
                                "修改状态", ContractOptions.getContractStatuses(), indexOfStatus(contractDetail.getStatus()));
                    }
                } else {
                    //选择服务内容
                    workTypePopup.show();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void showError(String error) {
        // Any presenter failure closes the loading dialog and toasts the message.
        hideLoading();
        ToastUtils.showShortToast(error);
    }

    @Override
    public void showLoading() {
        LoadingDialog.show(this);
    }

    @Override
    public void hideLoading() {
        LoadingDialog.dismiss();
    }

    /**
     * 查询合同状态在状态列表中的位置
     *
     * @param status
     * @return 位置，未找到时为 -1
     */
    public final int indexOfStatus(int status) {
        // Linear scan over status codes. For example, with list codes 0, 1, 2 and status 2 it
        // returns 2, and a code not in the list returns -1.
        for (int i = 0; i < ContractOptions.getContractStatuses().size(); i++) {
            if (status == ContractOptions.getContractStatuses().get(i).getCode()) {
                return i;
            }
        }
        return -1;
    }

    public void initStatusPopup() {
        // Guarded so the more menu and its listener are created only once; statusPopup, by
        // contrast, is rebuilt on each call.
        if (morePopup == null) {
            morePopup = new ContractActionPopup(ContractDetailActivity.this, btnMore);
            morePopup.setPopWindowOnItemSelectListener(this);
        }

        statusPopup = new SingleSelectDialog(this);

        statusPopup.setPopWindowOnItemSelectListener((index, item) -> {
            // Only item.getCode() decides the action and the index is ignored; the new status code
            // and name go to the next screen along with the contract's current dates.
            if (item.getCode() == ContractStatusEnum.Signed.getIndex()) {
                //已签约
                DialogUtils.showTwoButtonDialog(this,
                        "修改状态为已签约",
                        "", "取消",
                        "确定", true, new ContractStatusListener(this, item));
            } else if (item.getCode() == -1) {
                //不做任何处理了
            } else {
                //其他合同-跳转到编辑合同时间、状态页面
                ModifyContractStateActivity.start(ContractDetailActivity.this, contractId,
                        contractDetail.getBelreriaName(),
                        item.getCode(),
                        item.getName(),
                        contractDetail.getStartTime(),
                        contractDetail.getEndTime());
            }
            // Runs for every choice, including the ignored code -1.
            statusPopup.dismiss();
        });
    }

    /**
     * 操作菜单点击
     *
     * @param position
     */
    @Override
    public void onOptionSelected(int position) {
        // Closes the menu first. Position 1 opens the operation log by uuid, position 2 asks for
        // confirmation before deleting by contractId, and other positions do nothing.
        morePopup.dismiss();
        switch (position) {
            case 1:

                OperationLogActivity.start(ContractDetailActivity.this, contractUuid);

                break;
            case 2:
                DialogUtils.showConfirmDialog(this, "提示",
                        "合同删除后无法恢复，是否确认删除当前合同？", "确认", true, new DialogUtils.ConfirmDialogListener() {
                            @Override
                            public void onConfirm() {
                                ((ContractPresenter) getPresenter(ContractDetailActivity.this))
                                        .deleteContract(getContractId(ContractDetailActivity.this));
                            }

                            @Override
                            public void onCancel() {
                                //取消-不处理
                            }
                        });
                break;
            default:
                break;
        }
    }

    /**
     * Posts a detail refresh, which this activity also receives in onChangeTabEvent, plus a
     * RefreshContractList event.
     */
    @Override
    public void onStatusSaved() {
        //刷新合同信息
        EventBus.getDefault().post(new RefreshContractDetailView());
        EventBus.getDefault().post(new RefreshContractList());
    }

    /**
     * 照片保存完成
     */
    @Override
    public void onPhotosSaved() {
        // Ends the loading dialog started when photos were picked.
        hideLoading();//隐藏加载框
    }

    @Override
    public void onPathsChanged(List<String> list) {
        SaveContractPhotos saveContractPhotos = new SaveContractPhotos();
        // contractId must be numeric here: Integer.parseInt throws NumberFormatException on null
        // or non-numeric text. After showContractDetail it holds the detail's id, so "42" becomes
        // 42.
        saveContractPhotos.setId(Integer.parseInt(contractId));
        saveContractPhotos.setuCode(contractUuid);
        saveContractPhotos.setPhotoUrls(list);
        // The save request carries the numeric id, the uuid and the new list of photo paths.
        presenter.savePhotos(saveContractPhotos);
    }

    @Override
    public void onDeleteSuccess() {
        // Posts a contract-list refresh before closing, since the contract no longer exists.
        hideLoading();
        EventBus.getDefault().post(new RefreshContractList());
        finish();
    }

    @Override
    public void onChanged(int index) {
        // Only 0 and 1 move the pager, but any value still updates currentTab and the buttons, and
        // a non-zero tab gets the tab-1 labels.
        currentTab = index;
        if (index == 0) {
            ContractInfoViewpager.setCurrentItem(0);
        } else if (index == 1) {
            ContractInfoViewpager.setCurrentItem(1);
        }
        updateModifyButtons();
    }

    public final void updateModifyButtons() {
        // Tab 0 shows edit contract, edit status and contract file; any other tab shows write
        // record, operation record and single contract. The labels must stay matched to the
        // actions onButtonClick chooses for the same tab.
        if (currentTab == 0) {
            tvModifyContract.setCompoundDrawablesWithIntrinsicBounds(null, ResourcesCompat.getDrawable(getResources(), R.drawable.img_contract_edit, getTheme()), null, null);
            tvModifyState.setCompoundDrawablesWithIntrinsicBounds(null, ResourcesCompat.getDrawable(getResources(), R.drawable.img_contract_status, getTheme()), null, null);
            tvModifyContract.setText(R.string.edit_contract);
            tvModifyState.setText(R.string.edit_contract_status);
            signElectronicContract.setText(R.string.contract_file);
        } else {
            tvModifyState.setCompoundDrawablesWithIntrinsicBounds(null, ResourcesCompat.getDrawable(getResources(), R.drawable.img_operation_record, getTheme()), null, null);
            tvModifyContract.setCompoundDrawablesWithIntrinsicBounds(null, ResourcesCompat.getDrawable(getResources(), R.drawable.img_contract_record, getTheme()), null, null);
            tvModifyState.setText(R.string.operation_record);
            tvModifyContract.setText(R.string.write_record);
            signElectronicContract.setText(R.string.single_contract);
        }
    }

    /**
     * 接收刷新合同详情界面的消息，按类型重新加载对应接口
     *
     * @param onEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeTabEvent(RefreshContractDetailView onEvent) {
        //刷新界面时，不再是第一次加载
        isFirstLoad = false;
        // Type 2 reloads online contracts, 3 reloads costs, 1 reloads detail and costs, and any
        // other value reloads detail and online contracts. For example, a type 3 event refreshes
        // only page 1's pay records.
        if (onEvent.getRefreshInterfaceType() == 2) {
            //刷新电子合同界面
            presenter.loadOnlineContracts(contractUuid);//刷新在线合同
        } else if (onEvent.getRefreshInterfaceType() == 3) {
            presenter.loadUserCosts(contractUuid);//重新加载收费记录
        } else if (onEvent.getRefreshInterfaceType() == 1) {
            //刷新合同信息界面
            LogUtil.i("0000000000000000000000000");
            presenter.loadContractDetail(contractUuid);
            presenter.loadUserCosts(contractUuid);
        } else {
            presenter.loadContractDetail(contractUuid);
            presenter.loadOnlineContracts(contractUuid);
        }
    }

    /**
     * These static accessors read the given activity's fields; the anonymous listeners above reach
     * the id, uuid, dialog and presenter through them.
     */
    public static GridWorkTypeDialog getWorkTypePopup(ContractDetailActivity contractDetailActivity) {
        return contractDetailActivity.workTypePopup;
    }

    public static String getContractId(ContractDetailActivity contractDetailActivity) {
        return contractDetailActivity.contractId;
    }

    public static String getContractUuid(ContractDetailActivity contractDetailActivity) {
        return contractDetailActivity.contractUuid;
    }

    public static List getFragments(ContractDetailActivity contractDetailActivity) {
        return contractDetailActivity.fragments;
    }

    /**
     * Both return the same presenter typed as the base Presenter, so callers cast it back, as the
     * delete confirmation does.
     */
    public static Presenter getPresenter(ContractDetailActivity contractDetailActivity) {
        return contractDetailActivity.presenter;
    }

    public static Presenter getPresenterAlt(ContractDetailActivity contractDetailActivity) {
        return contractDetailActivity.presenter;
    }

}
