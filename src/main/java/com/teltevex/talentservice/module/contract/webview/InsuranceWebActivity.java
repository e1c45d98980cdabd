/*
 * Hosts a web page in a bridge-enabled WebView and turns requests from the page's script into
 * native actions. initData reads the launch extras and sets up the status bar. It then builds the
 * share dialogs, the message handler and the date picker, installs a WebViewClient, starts loading
 * the URL and registers a JsBridge built around WebMessageHandler under the name "SignJSBright".
 * The handler switches on msg.what to open screens, show dialogs, pick images or dates, or store
 * state such as backMode and jsCallback. Results go back to the page by evaluating "javascript:" +
 * jsCallback with one single-quoted argument, so the bridge message that sets jsCallback must
 * arrive before its result.
 */
package com.teltevex.talentservice.module.contract.webview;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.teltevex.talentservice.R;
import com.teltevex.talentservice.bean.event.RefreshHouseKeeperList;
import com.teltevex.talentservice.module.base.BaseMVPActivity;
import com.teltevex.talentservice.module.contract.explain.view.ContractInfoExplainActivity;
import com.teltevex.talentservice.module.contract.explain.view.EnterpriseAuthenticationActivity;
import com.teltevex.talentservice.module.contract.template.ContractPreviewActivity;
import com.teltevex.talentservice.module.contract.template.balance.ContractBalanceActivity;
import com.teltevex.talentservice.module.housekeeper.add.AddHouseKeeperActivity;
import com.teltevex.talentservice.module.web.BridgeWebview;

import app.jsbridge.ImageUploadPresenter;
import app.jsbridge.ImageUploadView;
import app.jsbridge.JsBridge;
import app.picker.ValueSelectListener;
import app.picker.PickerController;
import app.net.request.ApiRequest;
import app.share.ui.ShareDialog;
import app.share.ui.ShareOptionsDialog;
import app.wechat.WxShareHelper;
import app.util.GlideImageEngine;
import app.util.StringUtils;
import app.util.ToastUtils;
import app.util.WebUtils;
import app.update.data.VersionApi;
import app.util.ui.ActivityUtils;
import app.util.ui.LoadingDialog;

import app.http.callback.DownloadCallback;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @ 业务描述： 雇主责任险电子保单内页
 *
 */
public class InsuranceWebActivity extends BaseMVPActivity<ImageUploadPresenter> implements ImageUploadView {
    /**
     * Used by bridge messages 115 and 113; posterHelper below is used only by message 133.
     */
    public ShareDialog shareHelper;
    public ShareOptionsDialog posterHelper;

    @BindView(R.id.main_webview)
    public BridgeWebview mainWebview;
    /**
     * Besides being loaded first, its host decides which pages receive the userInfo cookie in
     * appendUserInfo.
     */
    public String webUrl;
    public boolean allScreen;
    /**
     * Holds the last Referer header seen on any sub-request, and is sent again on top-level
     * navigations made in shouldOverrideUrlLoading.
     */
    public String referer;
    /**
     * Name of the page function that receives results; set by messages 125, 116 and 108, and read
     * by the date picker, showImagePaths and onChangeTabEvent.
     */
    public String jsCallback;
    public String navValue;
    /**
     * Set by message 129. "1" makes back finish the screen at once, while "2", "3" and "999" make
     * onKeyDown swallow the back key entirely.
     */
    public String backMode;
    public String picturePath;
    /**
     * Defaults to 0 when the extra is missing; the values 19 and 1 change which share dialog and
     * wording messages 113 and 133 use.
     */
    public int webType;

    public WebMessageHandler messageHandler;

    /**
     * Written by MediaResultCallback together with picturePath each time a picker result arrives.
     */
    public List<LocalMedia> selectedMedia;
    /**
     * currentDate and datePickerType are filled from the bundle of message 108 before the date
     * picker is shown.
     */
    public String currentDate;
    public String datePickerType;
    public PickerController datePicker;

    /**
     * Puts the same extras as launch but adds FLAG_ACTIVITY_CLEAR_TOP, so any activities stacked
     * above an existing instance of this screen are removed; the extra keys must match the ones
     * initData reads.
     */
    public static void launchClearTop(Context context, String url, String title,
                                      boolean isShowTitle, boolean isAllScreen, int webType) {
        Intent intent = new Intent();
        intent.setClass(context, InsuranceWebActivity.class);
        intent.putExtra("webUrl", url);
        intent.putExtra("webUTitle", title);
        intent.putExtra("isShowTitle", isShowTitle);
        intent.putExtra("isAllScreen", isAllScreen);
        intent.putExtra("webType", webType);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    public static void launch(Context context, String url, String title,
                              boolean isShowTitle, boolean isAllScreen, int webType) {
        Intent intent = new Intent();
        intent.setClass(context, InsuranceWebActivity.class);
        intent.putExtra("webUrl", url);
        intent.putExtra("webUTitle", title);
        intent.putExtra("isShowTitle", isShowTitle);
        intent.putExtra("isAllScreen", isAllScreen);
        intent.putExtra("webType", webType);
        context.startActivity(intent);
    }

    @Override
    public Object getContentLayout() {
        return R.layout.activity_insurance_web;
    }

    @Override
    public void initData(Intent intent) {
        // Values are read from getIntent(), not from the intent parameter.
        allScreen = getIntent().getBooleanExtra("isAllScreen", false);
        webUrl = getIntent().getStringExtra("webUrl");
        String title = getIntent().getStringExtra("webUTitle");
        webType = getIntent().getIntExtra("webType", 0);
        boolean isShowTitle = getIntent().getBooleanExtra("isShowTitle", false);

        // Full-screen pages use the immersive bar; otherwise the status bar is coloured with
        // colorPrimary.
        if (allScreen) {
            initImmersionBarWithMode(this, true);
        } else {
            ActivityUtils.setStatusBar(this, false,
                    true, R.color.colorPrimary);
        }

        this.shareHelper = new ShareDialog(InsuranceWebActivity.this);
        this.posterHelper = new ShareOptionsDialog(InsuranceWebActivity.this);
        this.messageHandler = new WebMessageHandler(InsuranceWebActivity.this);

        // Asks for storage permission as soon as the screen opens so that later image saves can
        // work; the return value is ignored here.
        checkStoragePermission();
        // The toolbar back button steps back through page history and only then finishes, without
        // looking at backMode the way onBackPressed does.
        setBackButtonClickListener(view -> {
            if (mainWebview.canGoBack()) {
                mainWebview.goBack();
            } else {
                finish();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

        mainWebview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Runs for every page start, including redirects, so the cookie is refreshed
                // before each page on the original host loads; the loading dialog is closed in
                // onPageFinished.
                super.onPageStarted(view, url, favicon);
                appendUserInfo(view.getContext(), url);
                LoadingDialog.show2(InsuranceWebActivity.this);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                LoadingDialog.dismiss();
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any certificate error cancels the load, leaving the page blank rather than
                // continuing.
                handler.cancel();
            }

            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                // Only the Referer header is read; returning the super result leaves the request
                // itself untouched.
                String url = request.getUrl().toString();
                Map<String, String> headers = request.getRequestHeaders();
                if (headers.containsKey("Referer")) {
                    referer = headers.get("Referer");
                }

                return super.shouldInterceptRequest(view, request);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, final String url) {
                try {
                    // Non-web schemes such as tel: go to whatever app handles ACTION_VIEW; if none
                    // does, startActivity throws and the catch below loads the URL in the WebView
                    // instead.
                    if (!url.startsWith("http:") && !url.startsWith("https:")) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(intent);
                    } else {
                        // Web URLs are loaded again by hand so that the stored referer can be
                        // attached; when it is empty the header map stays empty. Returning true
                        // stops the WebView from loading the same URL a second time.
                        HashMap<String, String> extraHeaders = new HashMap<String, String>();
                        if (!TextUtils.isEmpty(referer)) {
                            extraHeaders.put("referer", referer);
                            view.loadUrl(url, extraHeaders);
                            SensorsDataAutoTrackHelper.loadUrl2(view, url, extraHeaders);
                        } else {
                            view.loadUrl(url, extraHeaders);
                            SensorsDataAutoTrackHelper.loadUrl2(view, url, extraHeaders);
                        }
                    }
                    return true;
                } catch (Exception e) {
                    view.loadUrl(url);
                    SensorsDataAutoTrackHelper.loadUrl2(view, url);
                }
                return true;
            }


            private void appendUserInfo(Context context, String url) {
                Uri target = Uri.parse(url);
                Uri origin = Uri.parse(String.valueOf(webUrl));
                if (target.getHost() == null || !target.getHost().equalsIgnoreCase(origin.getHost())) {
                    return;
                }
                WebUtils.setCookie(context, url, "userInfo=" + ApiRequest.buildHeadersJson());
            }
        });
        mainWebview.loadUrl(webUrl);
        SensorsDataAutoTrackHelper.loadUrl2(mainWebview, webUrl);

        // Must run before the bridge is registered, because message 108 calls datePicker directly.
        initDatePicker();
        mainWebview.addJavascriptInterface(new JsBridge(this.messageHandler), "SignJSBright");
    }

    @Override
    public ImageUploadPresenter createPresenter() {
        return new ImageUploadPresenter(this);
    }

    /**
     * Only picker type 1 is handled, which is the type both calls in message 108 pass. Example:
     * jsCallback "onPick" and value "v" give javascript:onPick('v 00:00:00'); an empty value sends
     * nothing.
     */
    public void initDatePicker() {
        datePicker = new PickerController(InsuranceWebActivity.this, new ValueSelectListener() {
            @Override
            public void onValueSelected( int pickerType, int id, String value) {
                if (TextUtils.isEmpty(value)) {
                    return;
                }

                if (pickerType == 1) {
                    String script = "javascript:" + jsCallback + "('" + value + " 00:00:00')";
                    mainWebview.evaluateJavascript(script, null);
                }
            }
        });
    }

    /**
     * checkStoragePermission returns true when a permission is still missing and has just been
     * requested, so this attempt stops and the page must ask again after the grant. The file goes
     * to Pictures/Download as <current millis>.jpg, and a media-scan broadcast on success makes it
     * visible to gallery apps.
     */
    public final void saveImage(String path) {
        if (checkStoragePermission()) {
            ToastUtils.showShortToast("没有保存图片权限，需要用户在设置中添加权限");
            return;
        }

        if (TextUtils.isEmpty(path)) {
            ToastUtils.showShortToast("图片地址为空");
            return;
        }

        File directory = new File(Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES), "Download");
        String fileName = System.currentTimeMillis() + ".jpg";
        VersionApi.download(path, directory.getAbsolutePath(), fileName, new DownloadCallback() {
            @Override
            public void onSuccess() {
                super.onSuccess();
                ToastUtils.showShortToast("保存成功");
                sendBroadcast(new Intent(
                        Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                        Uri.fromFile(new File(directory, fileName))
                ));
            }

            @Override
            public void onFailure(Exception exception) {
                super.onFailure(exception);
                ToastUtils.showShortToast("保存失败");
            }

            @Override
            public void onProgress(long finished, long total, long progress) {
                super.onProgress(finished, total, progress);
            }
        });
    }

    /**
     * Returns true when a permission still has to be requested. The loop stops at the first one
     * not granted, and then both are requested together with request code 1. Example: read granted
     * and write denied sets the flag on the second pass, so both are requested and true is
     * returned. An exception leaves whatever value was reached.
     */
    public final boolean checkStoragePermission() {
        boolean shouldRequest = false;
        try {
            String[] permissions = new String[]{
                    android.Manifest.permission.READ_EXTERNAL_STORAGE,
                    android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
            };
            for (int i = 0; i < permissions.length; i++) {
                shouldRequest = ContextCompat.checkSelfPermission(this, permissions[i])
                        != PackageManager.PERMISSION_GRANTED;
                if (shouldRequest) {
                    break;
                }
            }

            if (shouldRequest) {
                ActivityCompat.requestPermissions(this, permissions, 1);
            }
        } catch (Exception exception) {
            // Request permission failed
        }

        return shouldRequest;
    }

    /**
     * max above 1 allows multiple selection and 1 forces single selection. maxSizeMB is multiplied
     * by 1024 before being passed as the size filter, so the 10 used by message 116 becomes 10240.
     */
    public final void openPictureSelector(int max, int type, String tag, int maxSizeMB, int request) {
        int selectionMode = max > 1 ? PictureConfig.MULTIPLE : PictureConfig.SINGLE;
        PictureSelector.create(this)
                .openGallery(type)
                .imageEngine(GlideImageEngine.getInstance())
                .maxSelectNum(max)
                .maxVideoSelectNum(max)
                .minSelectNum(1)
                .imageSpanCount(4)
                .selectionMode(selectionMode)
                .isCamera(true)
                .isZoomAnim(true)
                .isPreviewImage(true)
                .isPreviewVideo(true)
                .enableCrop(false)
                .compress(true)
                .withAspectRatio(1, 1)
                .hideBottomControls(true)
                .isGif(false)
                .freeStyleCropEnabled(false)
                .circleDimmedLayer(false)
                .showCropFrame(true)
                .showCropGrid(true)
                .setCameraImageFormat(".jpeg")
                .setCameraVideoFormat(".mp4")
                .filterMaxFileSize(maxSizeMB * 1024)
                .minimumCompressSize(100)
                .synOrAsy(true)
                .forResult(new MediaResultCallback(tag, request));
    }

    @Override
    public void showError(String error) {
    }

    /**
     * backMode "1" closes the screen even when the page has history; otherwise back steps through
     * history first. Back-key presses for modes "2", "3" and "999" never reach this method because
     * onKeyDown consumes them.
     */
    @Override
    public void onBackPressed() {
        if (!TextUtils.isEmpty(backMode) && backMode.equals("1")) {
            finish();
            return;
        }

        if (mainWebview.canGoBack()) {
            mainWebview.goBack();
        } else {
            finish();
        }
    }

    /**
     * Passes the uploaded image paths to the page function named by jsCallback, which message 116
     * set before the picker opened.
     */
    @Override
    public void showImagePaths(String paths) {
        String script = "javascript:" + jsCallback + "('" + paths + "')";
        mainWebview.evaluateJavascript(script, null);
    }

    // Handles the messages posted by the JavaScript bridge, keyed by message code.
    public class WebMessageHandler extends Handler {
        /**
         * handleMessage reads the activity through this reference and drops the message once it
         * has been cleared.
         */
        public WeakReference<InsuranceWebActivity> activityRef;

        public WebMessageHandler(InsuranceWebActivity activity) {
            activityRef = new WeakReference<InsuranceWebActivity>(activity);
        }

        /**
         * The handler is created in initData on the main thread, so each case runs there. Cases
         * that carry one string read msg.obj, and cases with several values read msg.getData().
         */
        @Override
        public void handleMessage(Message msg) {
            InsuranceWebActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            String webCallBack;
            Bundle bundle;
            switch (msg.what) {
                // Shares the image at the given URL through the WeChat API to scene 0.
                case 126:
                    webCallBack = (String) msg.obj;

                    IWXAPI api = WXAPIFactory.createWXAPI(activity, "YOUR_WECHAT_APP_ID", false);
                    WxShareHelper.shareImageUrl(api, 0, webCallBack);
                    break;
                case 127:
                    activity.finish();
                    break;
                // Same back logic as onBackPressed, letting the page trigger a native back.
                case 111:
                    if (!TextUtils.isEmpty(backMode) && backMode.equals("1")) {
                        finish();
                        return;
                    }

                    if (mainWebview.canGoBack()) {
                        mainWebview.goBack();
                    } else {
                        finish();
                    }
                    break;
                // Keeps the callback so that onChangeTabEvent can call it when the housekeeper
                // list refresh event arrives after the add screen.
                case 125:
                    InsuranceWebActivity.this.jsCallback = (String) msg.obj;
                    AddHouseKeeperActivity.start(activity, null, "home_fragment");
                    break;
                case 109:
                    String str = (String) msg.obj;
                    ToastUtils.showShortToast(str);
                    break;

                case 100:
                    LoadingDialog.show2(activity);
                    break;

                case 101:
                    LoadingDialog.dismiss();
                    break;

                // ACTION_DIAL only fills in the number in the dialer; the user still has to place
                // the call.
                case 110:
                    String phone = (String) msg.obj;
                    Uri uri = Uri.parse("tel:" + phone);
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    intent.setData(uri);
                    startActivity(intent);
                    break;
                // navValue is stored only; nothing else in this class reads it.
                case 128:
                    String title = (String) msg.obj;
                    navValue = title;

                    break;
                case 134:
                    webCallBack = (String) msg.obj;
                    EnterpriseAuthenticationActivity.start(InsuranceWebActivity.this, webCallBack,
                            "实名认证", "", "", "electric_certification");
                    break;
                case 115:
                    bundle = msg.getData();

                    shareHelper.showTitledResource("分享",
                            "家政险投保说明","APP上就能给家政员买保险，全面保障服务安全",
                            R.mipmap.icon_share, bundle.getString("url"));
                    break;
                // signType is passed through unchanged to the balance screen.
                case 135:
                    String signType = (String) msg.obj;
                    ContractBalanceActivity.launch(InsuranceWebActivity.this, signType);

                    break;
                case 137:
                    String contractId = (String) msg.obj;
                    ContractPreviewActivity.launch(InsuranceWebActivity.this, "" + contractId);
                    break;
                case 136:
                    ContractInfoExplainActivity.start(InsuranceWebActivity.this);
                    break;

                // Wording depends on "type": "1" is the policy share, "2" the invoice share and
                // "4" the promotion share, and for any other type a share appears only when
                // webType is 1. The bundle must contain "type", or equals throws. Example: type
                // "4", name N, webType 19 gives "邀请您学习N"; any other webType gives "N邀请您学习".
                case 113:
                    bundle = msg.getData();
                    if (bundle.getString("type").equals("1")) {
                        shareHelper.showWithoutTimeline(bundle.getString("name") + "等雇主责任险的电子保单", "点击查看电子保单详情", R.mipmap.icon_share,
                                bundle.getString("url"));

                    } else if (bundle.getString("type").equals("4")) {
                        if (webType == 19) {
                            shareHelper.showTitledResource("推广招生(只有家政公司的员工才可购买)",
                                    "邀请您学习" + bundle.getString("name"),
                                    "点击进去", R.mipmap.icon_share, bundle.getString("url"));
                        } else {
                            shareHelper.showTitledResource("推广招生(只有家政公司的员工才可购买)",
                                    bundle.getString("name") + "邀请您学习",
                                    "点击进去", R.mipmap.icon_share, bundle.getString("url"));
                        }
                    } else if(bundle.getString("type").equals("2")){
                        shareHelper.showWithoutTimeline(bundle.getString("name") + "等雇主责任险的电子发票", "点击查看电子发票详情", R.mipmap.icon_share,
                                bundle.getString("url"));
                    } else if (webType == 1) {
                        shareHelper.showTitledResource("分享", "邀请您学习" + bundle.getString("name"),
                                "点击进去", R.mipmap.icon_share, bundle.getString("url"));
                    }

                    break;
                // A poster share is shown only when webType is 1; the final flag is false for type
                // "4" and true for type "5".
                case 133:
                    bundle = msg.getData();
                    if (bundle.getString("type").equals("4")) {
                        if (webType == 1) {
                            posterHelper.showTitledShareOptions("分享",
                                    bundle.getString("name") + "邀请您学习",
                                    "点击进去", R.mipmap.icon_share, bundle.getString("share_img_base64"),
                                    bundle.getString("url"), false);
                        }
                    } else if (bundle.getString("type").equals("5") && webType == 1) {
                        posterHelper.showTitledShareOptions("分享",
                                bundle.getString("name") + "邀请您学习",
                                "点击进去", R.mipmap.icon_share, bundle.getString("share_img_base64"),
                                bundle.getString("url"), true);
                    }

                    break;
                // "count" must be a decimal integer or parseInt throws here. It sets the selection
                // limit for an image-only picker with a 10 MB filter, and callBack is stored first
                // for showImagePaths.
                case 116:
                    bundle = msg.getData();
                    InsuranceWebActivity.this.jsCallback = bundle.getString("callBack");
                    openPictureSelector(Integer.parseInt(bundle.getString("count")),
                            PictureMimeType.ofImage(),
                            "Photo", 10, 0);
                    break;
                case 103:
                    String imageUrl = (String) msg.obj;
                    saveImage(imageUrl);
                    break;
                // Stores the page's back mode, which later decides what onBackPressed, onKeyDown
                // and message 111 do.
                case 129:

                    String backInfo = (String) msg.obj;
                    backMode = backInfo;
                    break;

                // Type "5" opens a picker preset to "current" in mode 5, and any other non-empty
                // type shows nothing. When StringUtils.isNullString reports no type, a mode 4
                // picker opens instead. Both use picker type 1, which the listener in
                // initDatePicker handles.
                case 108:
                    bundle = msg.getData();
                    InsuranceWebActivity.this.jsCallback = bundle.getString("callBack");
                    InsuranceWebActivity.this.currentDate = bundle.getString("current");
                    InsuranceWebActivity.this.datePickerType = bundle.getString("date_picker_type");
                    if (!StringUtils.isNullString( InsuranceWebActivity.this.datePickerType)) {
                        if (InsuranceWebActivity.this.datePickerType.equals("5")) {
                            datePicker.showTimePickerWithDate(1, "请选择时间",
                                    InsuranceWebActivity.this.currentDate, 5);
                        }
                    } else {
                        datePicker.showTimePickerOfType(1, "请选择时间",
                                4);
                    }

                    break;
            }
        }
    }

    public class MediaResultCallback implements OnResultCallbackListener<LocalMedia> {

        public MediaResultCallback(String tag, int requestCode) {
        }

        /**
         * Prefers the compressed path of the first item for picturePath, but uploads the whole
         * list through the presenter. A null or empty result still replaces selectedMedia and
         * uploads nothing.
         */
        @Override
        public void onResult(List<LocalMedia> result) {
            selectedMedia = result;
            if (result != null && result.size() > 0) {
                LocalMedia media = result.get(0);
                picturePath = media.getPath();
                if (media.isCompressed()) {
                    picturePath = media.getCompressPath();
                }
                presenter.uploadImages(result);
            }
        }

        @Override
        public void onCancel() {
        }
    }

    /**
     * Registered in onStart and unregistered only in onDestroy, so the event still reaches the
     * page while the screen is stopped. The callback receives an empty string.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeTabEvent(RefreshHouseKeeperList event) {
        String script = "javascript:" + jsCallback + "('')";
        mainWebview.evaluateJavascript(script, null);
    }

    @Override
    public void onDestroy() {
        // Cookies are cleared and the WebView destroyed before super.onDestroy, and the field is
        // nulled so the guard skips this block on any later call.
        if (mainWebview != null) {
            WebUtils.clearCookies();
            mainWebview.clearHistory();
            mainWebview.clearCache(true);
            mainWebview.destroy();
            mainWebview = null;
        }

        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            // Consuming the key here means onBackPressed never runs for these modes, so the page
            // has to close itself, for example through message 127 or 111.
            if ("3".equals(backMode) || "2".equals(backMode) || "999".equals(backMode)) {
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Calls the page's detectionStatus function on every resume, the first one included, so
        // the page can recheck its state when the user returns.
        mainWebview.loadUrl("javascript:detectionStatus()");
        SensorsDataAutoTrackHelper.loadUrl2(mainWebview, "javascript:detectionStatus()");

    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs each time the screen returns to the foreground, and EventBus refuses to
        // register the same subscriber twice, so the check is needed.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }
}
