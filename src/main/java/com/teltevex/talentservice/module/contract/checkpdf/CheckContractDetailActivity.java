/*
 * Shows one contract in a web view and lets the user delete it, re-apply its template, get signing
 * links for the customer or housekeeper, or share it. initData reads the intent and asks the
 * presenter for the contract detail. The presenter answers through the ContractView callbacks, and
 * showContractDetail then sets up the sign-state rows, bottom bars and popup options from
 * contractStatus and loads either the edit page or the PDF page. Template reuse, signing-URL
 * requests and page-side events from SignJsInterface all end in another presenter call whose
 * callback refreshes this screen. That is why contractStatus, contractUuid and contractDetail are
 * shared state that later clicks depend on.
 */
package com.teltevex.talentservice.module.contract.checkpdf;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.teltevex.talentservice.R;
import com.facebook.stetho.common.LogUtil;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.teltevex.talentservice.bean.CheckContractDetailBean;
import com.teltevex.talentservice.bean.UseContractTemplateBean;
import com.teltevex.talentservice.bean.event.RefreshContractDetailView;
import com.teltevex.talentservice.bean.event.RefreshContractNumbersView;
import com.teltevex.talentservice.module.base.BaseMVPActivity;
import com.teltevex.talentservice.module.contract.detail.ContractDetailActivity;
import com.teltevex.talentservice.module.web.BridgeWebview;
import com.teltevex.talentservice.module.widget.AutoTopScreeningView;

import app.contract.ContractPresenter;
import app.contract.ContractSelectPopup;
import app.contract.ContractView;
import app.share.ui.OnOptionSelectListener;
import app.share.ui.ShareDialog;
import app.util.DialogUtils;
import app.util.ToastUtils;
import app.util.ui.ActivityUtils;
import app.util.ui.LoadingDialog;
import org.greenrobot.eventbus.EventBus;

@SuppressLint("NonConstantResourceId")
public class CheckContractDetailActivity extends BaseMVPActivity<ContractPresenter> implements ContractView {

    @BindView(R.id.contractSignDeemed)
    public AutoTopScreeningView contractSignDoor;

    @BindView(R.id.contractSignCustomer)
    public AutoTopScreeningView contractSignCustomer;

    @BindView(R.id.contractSignHousekeeper)
    public AutoTopScreeningView contractSignHousekeeper;

    @BindView(R.id.rightBtn)
    public Button btnMore;

    @BindView(R.id.tvSaveContract)
    public TextView tvSaveContract;

    @BindView(R.id.tvShareContract)
    public TextView tvShareContract;

    @BindView(R.id.llBottomSigned)
    public LinearLayout llBottomSigned;

    @BindView(R.id.llBottomSigning)
    public LinearLayout llBottomSigning;

    @BindView(R.id.showHtmlWebview)
    public BridgeWebview showHtmlWebview;

    @BindView(R.id.showPreviewWeb)
    public BridgeWebview showPreviewWeb;

    @BindView(R.id.titleContract)
    public TextView titleContract;

    @BindView(R.id.customerSignedStatus)
    public TextView customerSignedStatus;

    @BindView(R.id.houseKeeperSignedStatus)
    public TextView houseKeeperSignedStatus;

    @BindView(R.id.contractSignStateLl)
    public LinearLayout contractSignStateLl;

    @BindView(R.id.cancel_action)
    public TextView finishSignContract;
    @BindView(R.id.shareDzContract)
    public TextView shareDzContract;
    /**
     * Options popup anchored to btnMore. Position 1 asks to delete the contract and position 2
     * re-applies the template. Its first option is made visible only when the loaded status is 3.
     */
    public ContractSelectPopup morePopup;

    /**
     * Edit-page URL built in showContractDetail when the status is 1. It is kept for reloading.
     */
    public String signUrl;
    /**
     * Which party the next signing link is for: 1 for the housekeeper, 2 for the customer. It is
     * set just before presenter.getSignUrl so that showSignUrl can pick the matching share title.
     */
    public int signRole;

    public String contractUuid;
    public String contractId;
    public CheckContractDetailBean contractDetail;
    public ShareDialog shareDialog;

    /**
     * Stays -1 until the first detail arrives. It then holds the server status, or 1 when the
     * server sends none. The value 4 is only tested by the title-bar back button.
     */
    public int contractStatus = -1;
    public String contractTemplateId;

    /**
     * Packs the extras under the exact keys that initData reads back, so a key renamed here must
     * also be renamed there.
     */
    public static void launch(Context context,String contractUuid, String contractId, int contractStatus, String contractTemplateId) {
        Intent intent = new Intent();
        intent.setClass(context, CheckContractDetailActivity.class);
        intent.putExtra("contract_uuid", contractUuid);
        intent.putExtra("contract_id", contractId);
        intent.putExtra("contractTemplateId", contractTemplateId);
        intent.putExtra("contract_status", contractStatus);
        context.startActivity(intent);
    }

    @Override
    public ContractPresenter createPresenter() {
        return new ContractPresenter(this);
    }

    /**
     * Callback after useTemplate. The template result carries a new uuid, which replaces
     * contractUuid before the detail is reloaded, so later delete and edit-page loads use the new
     * contract.
     */
    @Override
    public void showTemplate(UseContractTemplateBean result) {
        titleContract.setText(getString(R.string.ds_border_contract));
        contractUuid = result.getUuid();
        presenter.loadContractDetail(result.getUuid(), false);
    }

    /**
     * Shows the deletion toast and returns to the detail screen, clearing the activities above it.
     * It reads contractDetail, so the detail must have loaded before a delete is possible.
     */
    @Override
    public void onContractDeleted(boolean success) {
        ToastUtils.showShortToast("电子合同删除成功");
        ContractDetailActivity.startClearTop(this, contractId, contractDetail.getUuid());
    }

    @Override
    public void showLoading() {
        LoadingDialog.show2(this);
    }

    @Override
    public void hideLoading() {
        LoadingDialog.dismiss();
    }

    /**
     * Callback for presenter.getSignUrl. signRole, set by the click that asked for the link, picks
     * the suffix: 1 adds the housekeeper tag and anything else adds the customer tag. The contract
     * title fills the share text.
     */
    @Override
    public void showSignUrl(String signUrl) {
        hideLoading();
        String signContractName = "电子合同在线签约";
        if (signRole == 1) {
            signContractName = signContractName + "【家政员】";
        } else {
            signContractName = signContractName + "【客户】";
        }

        String content = contractDetail.getTitle() + "邀请您签约电子合同，请查阅！";
        shareDialog.showWithoutTimeline(signContractName, content, R.drawable.share_default_logo, signUrl);
    }

    /**
     * Single click entry for every view bound in the binding class. It switches on the view id.
     */
    @OnClick
    public void onButtonClick(View view) {
        switch (view.getId()) {
            case R.id.parent_left_layout:
                // Status 4 means the preview web view is showing. In that case back returns to the
                // edit view (status 1) instead of leaving. Otherwise it posts the refresh events
                // for the detail and list screens and then finishes.
                if (contractStatus == 4) {
                    contractStatus = 1;
                    showHtmlWebview.setVisibility(View.VISIBLE);
                    showPreviewWeb.setVisibility(View.GONE);
                } else {
                    EventBus.getDefault().post(new RefreshContractDetailView(2));
                    EventBus.getDefault().post(new RefreshContractNumbersView());
                    finish();
                }
                break;
            case R.id.rightBtn:

                // While editing (status 1) the popup opens without its first option. In every
                // other state it opens in full.
                if (contractStatus == 1) {
                    morePopup.toggleHidingFirstOption();
                } else {
                    morePopup.toggle();
                }
                break;
            case R.id.ds_customer_sign_ll:
                //客户签约
                signRole = 2;
                // Customer ids are numbers turned into strings by concatenation. The third
                // argument "2" matches signRole 2.
                presenter.getSignUrl(contractDetail.getFddContractId(), contractDetail.getCustomerId() + "", "2");
                break;
            case R.id.ds_worker_sign_ll:
                //家政员签约
                signRole = 1;
                presenter.getSignUrl(contractDetail.getFddContractId(), contractDetail.getBelreriaId() + "", "1");
                break;
            // The "done" button returns to the detail screen with this contract's uuid, clearing
            // the activities above it.
            case R.id.cancel_action:
                ContractDetailActivity.startClearTop(this, contractId, contractDetail.getUuid());
                break;
            case R.id.shareDzContract:
                //分享电子合同
                String shareContractName = "电子合同在线签约";
                String shareContent = contractDetail.getTitle() + "邀请您签约电子合同，请查阅！";
                // Shares the PDF page URL rather than a signing link, so no presenter call is
                // needed.
                shareDialog.showWithoutTimeline(shareContractName, shareContent,
                        R.drawable.share_default_logo, contractDetail.getH5PdfUrl());
                break;
            default:
                break;
        }
    }


    /**
     * The hardware back key always posts the two refresh events and finishes, and consumes the
     * key. Unlike the title-bar back button, it does not check for the status-4 preview state.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (android.view.KeyEvent.KEYCODE_BACK == keyCode) {
                EventBus.getDefault().post(new RefreshContractDetailView(2));
                EventBus.getDefault().post(new RefreshContractNumbersView());
                finish();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void showError(String error) {
        hideLoading();
        ToastUtils.showShortToast(error);
    }

    @Override
    public Object getContentLayout() {
        return R.layout.activity_check_contract_view;
    }

    /**
     * Reads the launch extras, sets a provisional title, starts loading the detail, and builds the
     * share dialog and options popup. Those two must exist before showContractDetail runs, since
     * it calls morePopup.
     */
    @Override
    public void initData(Intent savedInstanceState) {
        ActivityUtils.setStatusBar(this, false, true, R.color.app_white);

        contractUuid = getIntent().getStringExtra("contract_uuid");
        contractId = getIntent().getStringExtra("contract_id");
        contractTemplateId = getIntent().getStringExtra("contractTemplateId");
        // A local read used only for the title. A missing extra gives 0, which shows the
        // network-contract title. The field contractStatus is set later from the server response.
        int contactStatus = getIntent().getIntExtra("contract_status", 0);
        titleContract.setText(contactStatus == 1 ? getString(R.string.ds_border_contract) : getString(R.string.ds_network_contract));
        setPageTitle(contactStatus == 1 ? getString(R.string.ds_border_contract) : getString(R.string.ds_network_contract));
        presenter.loadContractDetail(contractUuid, false);
        shareDialog = new ShareDialog(this);

        morePopup = new ContractSelectPopup(this, btnMore);
        morePopup.setPopWindowOnItemSelectListener(new OnOptionSelectListener() {
            @Override
            public void onOptionSelected(int position) {
                // Position 1 deletes only after the user confirms. Cancel does nothing.
                if (position == 1) {
                    //删除  删除前提示确定取消按钮
                    DialogUtils.showConfirmDialog(CheckContractDetailActivity.this, "提示",
                            "合同删除后无法恢复，是否确认删除当前合同？", "确认", true, new DialogUtils.ConfirmDialogListener() {
                                @Override
                                public void onCancel() {

                                }

                                @Override
                                public void onConfirm() {
                                    presenter.deleteContract(contractUuid, false);
                                }
                            });
                }else if (position==2){
                    // Re-applying the template first hides the signed-state UI and blanks the web
                    // view, so the old page is not shown while useTemplate runs. showTemplate then
                    // reloads everything.
                    titleContract.setText(getString(R.string.ds_border_contract));
                    llBottomSigned.setVisibility(View.GONE);
                    contractSignStateLl.setVisibility(View.GONE);
                    morePopup.setFirstOptionVisible(false);
                    contractSignStateLl.setVisibility(View.GONE);

                                    showHtmlWebview.loadUrl("about:blank");
                                    SensorsDataAutoTrackHelper.loadUrl2(showHtmlWebview, "about:blank");
                                    presenter.useTemplate(contractId, contractTemplateId);
                }
            }
        });
    }

    /**
     * Presenter callback that stores the bean for later clicks and rebuilds the whole screen from
     * it.
     */
    @Override
    public void showContractDetail(CheckContractDetailBean contractDetail, boolean isUpdate) {
        this.contractDetail = contractDetail;
        // A null status is treated as editing (status 1). A known status sets the title, where
        // only 1 gives the border-contract title.
        if (null!=contractDetail.getStatus()){
            titleContract.setText(contractDetail.getStatus()==1?getString(R.string.ds_border_contract):getString(R.string.ds_network_contract));
            LogUtil.e("======" + contractDetail.getStatus());
            contractStatus = contractDetail.getStatus();
            showHtmlWebview.setVisibility(View.VISIBLE);
            // Status 3 (signed) shows the done/share bar and the sign-state rows. Status 2
            // (signing) shows the signing bar. Status 1 hides the sign-state rows. Any other value
            // changes only the title and web-view visibility.
            if (contractStatus == 3) {
                morePopup.setFirstOptionVisible(true);
                llBottomSigned.setVisibility(View.VISIBLE);
                contractSignStateLl.setVisibility(View.VISIBLE);
                finishSignContract.setText("完成");
                shareDzContract.setText("分享电子合同");
            } else if (contractStatus == 2) {
                LogUtil.e("======" + contractDetail.getStatus() + "签约中");
                morePopup.setFirstOptionVisible(false);
                llBottomSigning.setVisibility(View.VISIBLE);
                contractSignStateLl.setVisibility(View.VISIBLE);
            } else if (contractStatus == 1) {
                morePopup.setFirstOptionVisible(false);
                contractSignStateLl.setVisibility(View.GONE);
            }
        }else {
            contractStatus = 1;
            morePopup.setFirstOptionVisible(false);
            contractSignStateLl.setVisibility(View.GONE);
        }

        //门店签约状态
        if (contractDetail.getCompanySignStatus() == 0) {
            // For the store, customer and housekeeper alike, a sign status of 0 shows "not signed"
            // in the main colour and any other value shows "signed" in the theme colour. The
            // customer and housekeeper status labels become visible only when that party has
            // signed.
            contractSignDoor.setTitleAndValue("门店：", "未签约", R.color.theme_black_main_0);
        } else {
            contractSignDoor.setTitleAndValue("门店：", "已签约", R.color.theme_theme);
        }

        //客户签约状态
        if (contractDetail.getCustomerSignStatus() == 0) {
            customerSignedStatus.setVisibility(View.INVISIBLE);
            contractSignCustomer.setTitleAndValue("客户：", "未签约", R.color.theme_black_main_0);
        } else {
            customerSignedStatus.setVisibility(View.VISIBLE);
            contractSignCustomer.setTitleAndValue("客户：", "已签约", R.color.theme_theme);
        }

        //家政员签约状态
        if (contractDetail.getBelreriaSignStatus() == 0) {
            houseKeeperSignedStatus.setVisibility(View.INVISIBLE);
            contractSignHousekeeper.setTitleAndValue("家政员：", "未签约", R.color.theme_black_main_0);
        } else {
            houseKeeperSignedStatus.setVisibility(View.VISIBLE);
            contractSignHousekeeper.setTitleAndValue("家政员：", "已签约", R.color.theme_theme);
        }
        String url = "";
        // Status 1 loads the edit page for contractUuid with the JS bridge attached, so the page
        // can call back into SignJsInterface. Any other status loads the PDF page from the bean.
        // Each URL is loaded directly and also through the analytics helper.
        if (contractStatus == 1) {
            showHtmlWebview.addJavascriptInterface(new SignJsInterface(), "SignJSBright");
            url = "https://sign.example/contractEdit?uuid=" + contractUuid;
            signUrl = url;
            showHtmlWebview.loadUrl(signUrl);
            SensorsDataAutoTrackHelper.loadUrl2(showHtmlWebview, signUrl);
        } else {
            url = contractDetail.getH5PdfUrl();
            showHtmlWebview.loadUrl(url);
            SensorsDataAutoTrackHelper.loadUrl2(showHtmlWebview, url);
        }


        hideLoading();



    }


    /**
     * Methods exposed to page scripts under the name SignJSBright. WebView calls them off the main
     * thread, so any UI work must be posted to the UI thread.
     */
    public class SignJsInterface {
        @JavascriptInterface
        public void startSign(String url) {
          // Called by the edit page to start signing. It reloads the detail with isUpdate true,
          // and the new status then switches the screen away from edit mode.
          presenter.loadContractDetail(contractUuid,true);
        }

        //URL的回调
        @JavascriptInterface
        public void share(String url){
            // Posted to the UI thread because the dialog cannot be shown from the bridge thread.
            // The company name from the loaded bean is used as the share text.
            CheckContractDetailActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    shareDialog.showWithoutTimeline("电子合同在线签约",
                            contractDetail.getCompanyName(), R.drawable.share_default_logo, url);
                }
            });
        }
    }
}
