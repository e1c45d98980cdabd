/*
 * Hosts a web page in a BridgeWebview and turns numbered requests from that page into native
 * actions: dialogs, date and area pickers, WeChat and dialog sharing, image and video picking,
 * uploads, dialing and navigation. Requests arrive as Message codes on ActivityHandler, which is
 * created in initData and handed to the JsBridge object. Results go back by building a
 * "javascript:" string around a callback name and running it with evaluateJavascript. Most
 * requests store their callback name in the shared jsCallback field, so the most recent request
 * decides where a later result is sent. The dialogs, pickers and share helpers used by the handler
 * are all created in initData.
 */
package com.teltevex.talentservice.module.contract.webview;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.PopupWindow;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.alibaba.sdk.android.oss.common.OSSLog;
import com.alibaba.sdk.android.vod.upload.VODUploadCallback;
import com.alibaba.sdk.android.vod.upload.VODUploadClient;
import com.alibaba.sdk.android.vod.upload.VODUploadClientImpl;
import com.alibaba.sdk.android.vod.upload.common.UploadStateType;
import com.alibaba.sdk.android.vod.upload.model.UploadFileInfo;
import com.alibaba.sdk.android.vod.upload.model.VodInfo;
import com.facebook.stetho.common.LogUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.teltevex.talentservice.R;
import com.teltevex.talentservice.bean.IdCardDiscernResponseBean;
import com.teltevex.talentservice.bean.SelectedAreaBean;
import com.teltevex.talentservice.bean.UploadVideoBean;
import com.teltevex.talentservice.bean.WorkTypeItemBean;
import com.teltevex.talentservice.bean.event.RefreshMineAccountInfo;
import com.teltevex.talentservice.bean.event.RefreshServiceItemList;
import com.teltevex.talentservice.bean.event.SaveImageEvent;
import com.teltevex.talentservice.module.base.BaseMVPActivity;
import com.teltevex.talentservice.module.contract.detail.ContractDetailActivity;
import com.teltevex.talentservice.module.housekeeper.detail.HouseKeeperDetailActivity;
import com.teltevex.talentservice.module.mine.serviceitem.ServiceItemsActivity;
import com.teltevex.talentservice.module.web.BridgeWebview;

import app.data.AppPreferences;
import app.jsbridge.JsBridge;
import app.jsbridge.MediaUploadPresenter;
import app.jsbridge.MediaUploadView;
import app.picker.AreaPicker;
import app.picker.AreaSelectListener;
import app.picker.GridWorkTypeDialog;
import app.picker.ListWorkTypeDialog;
import app.picker.PickerController;
import app.picker.ValueSelectListener;
import app.share.ui.ImageDialog;
import app.share.ui.ShareDialog;
import app.share.ui.ShareDialog2;
import app.web.BridgeWebViewClient;
import app.wechat.WxShareHelper;
import app.util.DialogUtils;
import app.util.FileBase64Encoder;
import app.util.GlideImageEngine;
import app.util.KeyboardHeightWatcher;
import app.util.StorageUtils;
import app.util.StringUtils;
import app.util.ToastUtils;
import app.util.WebUtils;
import app.update.data.VersionApi;
import app.util.ui.ActivityUtils;
import app.util.ui.LoadingDialog;
import app.http.callback.DownloadCallback;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * WebView页面
 */
public class BaseWebviewActivity extends BaseMVPActivity<MediaUploadPresenter> implements MediaUploadView {

    /**
     * Bound through ButterKnife from the layout. onDestroy destroys it and sets it to null;
     * notifyUploadFinished checks for null before using it.
     */
    @BindView(R.id.main_webview)
    public BridgeWebview mainWebview;


    /**
     * 加载的网页链接
     */
    public String webUrl;

    /**
     * 标题
     */
    public String webTitle;


    /**
     * 状态栏是否全屏
     */
    public boolean fullScreen;


    /**
     * Used by message codes 112, 113, 115 and 131; shareHelper serves code 124 and viewerHelper
     * serves code 119.
     */
    public ShareDialog shareDialog;
    public ShareDialog2 shareHelper;
    public ImageDialog viewerHelper;
    /**
     * Shared item list for both choice dialogs. Codes 107, 130 and 132 clear it before refilling
     * it, so it only holds the most recent request's items.
     */
    public List<WorkTypeItemBean> workTypeItems = new ArrayList<>();
    public GridWorkTypeDialog workTypeDialog;
    public ListWorkTypeDialog productDialog;
    /**
     * Boxed value, read in initData from the "isShowTitle" extra with a default of false. When it
     * is true, the header title is set from webTitle.
     */
    public Boolean showTitle;

    /**
     * Built in initTimePicker. It only forwards picks made with picker type 1, which both
     * date-picker branches of message 108 use.
     */
    public PickerController timePicker;

    public AreaPicker areaPicker;

    /**
     * Created in initData and used only by the WeChat share codes 104 and 105.
     */
    public IWXAPI wxApi;

    /**
     * Launch mode read from the "webType" extra. Value 6 makes JS back requests close the page and
     * attaches the keyboard watcher. Values 12 and 16 post refresh events in onPause, and 16 also
     * swallows the hardware back key. Pages opened through message 106 get 41.
     */
    public int webType;
    //js回调方法
    public String jsCallback;
    //已选择的文件
    public List<LocalMedia> selectedMedia;
    //用于在js方法中显示当前已选的值
    public String currentValue;
    //日期选择类型
    public String datePickerType;

    /**
     * The extra keys written here must match the ones initData reads, including the spelling
     * "webUTitle". The page is always started as a new activity on the given context.
     */
    public static void start(Context context, String url, String title, boolean showTitle, boolean fullScreen, int type) {
        Intent intent = new Intent(context, BaseWebviewActivity.class);
        intent.putExtra("webUrl", url);
        intent.putExtra("webUTitle", title);
        intent.putExtra("isShowTitle", showTitle);
        intent.putExtra("isAllScreen", fullScreen);
        intent.putExtra("webType", type);
        context.startActivity(intent);
    }

    /**
     * Non-static inner class, so most cases call outer members such as startActivity, saveImage
     * and webUrl directly. The weak reference only decides whether any case runs at all.
     */
    public class ActivityHandler extends Handler {
        public WeakReference<BaseWebviewActivity> activityRef;

        public ActivityHandler(BaseWebviewActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            // If the activity has already been collected, the message is dropped without any
            // action.
            BaseWebviewActivity handlerActivity = activityRef.get();
            if (handlerActivity != null) {
                switch (msg.what) {
                    // Codes 100 and 101 show and dismiss the shared LoadingDialog. uploadVideo and
                    // notifyUploadFinished use the same dialog.
                    case 100://显示正在加载
                        LoadingDialog.show2(handlerActivity);
                        break;
                    case 101://加载完毕
                        LoadingDialog.dismiss();
                        break;
                    // msg.obj must be a String id. It is passed to the detail screen under the
                    // "id" extra.
                    case 102://管家详情
                        String id = (String) msg.obj;
                        Intent intent = new Intent(handlerActivity, HouseKeeperDetailActivity.class);
                        intent.putExtra("id", id);
                        startActivity(intent);
                        break;
                    case 103://保存图片
                        String url = (String) msg.obj;
                        saveImage(url);
                        break;
                    // Shares a web page to the WeChat timeline. The thumbnail is an app icon
                    // picked by whether webUrl contains "selfdemand". The description is also
                    // placed on the system clipboard, and a toast tells the user so.
                    case 104://分享到朋友圈
                        Bundle bundle1 = msg.getData();
                        int iconId;
                        if (webUrl.contains("selfdemand")) {
                            iconId = R.mipmap.tab_icon_hire_checked;
                        } else {
                            iconId = R.mipmap.icon;
                        }
                        Bitmap bmp1 = BitmapFactory.decodeResource(handlerActivity.getResources(), iconId);
                        WxShareHelper.shareWebpageWithBitmap(wxApi, SendMessageToWX.Req.WXSceneTimeline, bundle1.getString("url"),
                                bundle1.getString("title"), bundle1.getString("description"), bmp1);
                        //将description作为文案放到剪贴板中
                        ClipboardManager cm1 = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                        // 将文本内容放到系统剪贴板里。
                        cm1.setText(bundle1.getString("description"));
                        ToastUtils.showShortToast("已复制分享文案到剪贴板");
                        break;
                    // Same flow as 104, except the target is a WeChat chat session
                    // (WXSceneSession) instead of the timeline.
                    case 105://分享到微信会话
                        Bundle bundle2 = msg.getData();
                        int iconId1;
                        if (webUrl.contains("selfdemand")) {
                            iconId1 = R.mipmap.tab_icon_hire_checked;
                        } else {
                            iconId1 = R.mipmap.icon;
                        }
                        Bitmap bmp2 = BitmapFactory.decodeResource(handlerActivity.getResources(), iconId1);
                        WxShareHelper.shareWebpageWithBitmap(wxApi, SendMessageToWX.Req.WXSceneSession, bundle2.getString("url"),
                                bundle2.getString("title"), bundle2.getString("description"), bmp2);
                        //将description作为文案放到剪贴板中
                        ClipboardManager cm2 = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                        // 将文本内容放到系统剪贴板里。
                        cm2.setText(bundle2.getString("description"));
                        ToastUtils.showShortToast("已复制分享文案到剪贴板");
                        break;

                    // Opens a new instance of this activity with the title shown and webType 41.
                    // Fullscreen is on only when "isFullScreen" equals "1". If that key is absent,
                    // equals is called on null and throws a NullPointerException.
                    case 106:
                        Bundle bundle3 = msg.getData();
                        start(BaseWebviewActivity.this,
                                bundle3.getString("url"),
                                bundle3.getString("title"),
                                true,
                                bundle3.getString("isFullScreen").equals("1"),
                                41);
                        break;
                    // "data" is a JSON array of names. "index" marks the preselected entry, and
                    // each item keeps the callback name and its position. For example, data
                    // ["a","b"] with index 1 preselects b, and picking a later runs callBack(0)
                    // through the grid dialog's listener. Malformed JSON is caught and only
                    // logged.
                    case 107:
                        Bundle bundle4 = msg.getData();
                        try {
                            workTypeItems.clear();
                            JSONArray jsonArray = new JSONArray(bundle4.getString("data"));
                            for (int i = 0; i < jsonArray.length(); i++) {
                                WorkTypeItemBean itemBean = new WorkTypeItemBean();
                                itemBean.setName(jsonArray.getString(i));
                                if (i == bundle4.getInt("index")) {
                                    itemBean.setSelect(true);
                                }
                                itemBean.setCallBack(bundle4.getString("callBack"));
                                itemBean.setPosition(i);
                                workTypeItems.add(itemBean);
                                workTypeDialog.setData(workTypeItems);
                                workTypeDialog.show();

                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        break;
                    // Stores the callback and the current value, then picks the picker variant.
                    // Type "5" shows the picker seeded with the current value. Any other non-empty
                    // type shows nothing. A null or empty type shows the type-4 picker. Both
                    // variants pass type 1, so the pick goes through initTimePicker's listener.
                    case 108://显示日期选择器
                        Bundle bundle5 = msg.getData();
                        jsCallback = bundle5.getString("callBack");
                        currentValue = bundle5.getString("current");
                        datePickerType = bundle5.getString("date_picker_type");
                        if (!StringUtils.isNullString(datePickerType)) {
                            if (datePickerType.equals("5")) {
                                timePicker.showTimePickerWithDate(1,
                                        "请选择时间", currentValue, 5);
                            }
                        } else {
                            timePicker.showTimePickerOfType(1,
                                    "请选择时间", 4);
                        }
                        break;
                    case 109://显示Toast
                        String message = (String) msg.obj;
                        ToastUtils.showShortToast(message);
                        break;
                    // ACTION_DIAL opens the dialer with the number filled in from "tel:" plus the
                    // value. The user still has to place the call.
                    case 110: //打电话
                        String phone = (String) msg.obj;
                        Uri uri = Uri.parse("tel:" + phone);
                        Intent intent1 = new Intent(Intent.ACTION_DIAL);
                        intent1.setData(uri);
                        startActivity(intent1);
                        break;
                    // A webType 6 page closes at once, whatever its history. Other pages step back
                    // through WebView history first and finish only when no history is left.
                    case 111://返回上一页或关闭页面
                        if (BaseWebviewActivity.this.webType == 6) {
                            BaseWebviewActivity.this.finish();
                        } else {
                            if (BaseWebviewActivity.this.mainWebview.canGoBack()) {
                                BaseWebviewActivity.this.mainWebview.goBack();
                            } else {
                                BaseWebviewActivity.this.finish();
                            }
                        }
                        break;
                    // msg.obj is the image handed to the share dialog. The "imageShare" extra text
                    // is set before the dialog is shown.
                    case 112://分享图片
                        shareDialog.setExtraText("imageShare");
                        shareDialog.showSimpleTitle("分享", (String) msg.obj);
                        break;

                    // Type "1" shares an electronic policy and type "2" an electronic invoice; any
                    // other type does nothing. A missing "type" key throws a NullPointerException
                    // at equals.
                    case 113://分享保单、发票
                        Bundle insuranceBundle = msg.getData();
                        if (insuranceBundle.getString("type").equals("1")) {
                            shareDialog.showWithoutTimeline(insuranceBundle.getString("name") + "等雇主责任险的电子保单",
                                    "点击查看电子保单详情", R.mipmap.icon2, insuranceBundle.getString("url"));
                        } else if (insuranceBundle.getString("type").equals("2")) {
                            shareDialog.showWithoutTimeline(insuranceBundle.getString("name") + "等雇主责任险的电子发票",
                                    "点击查看电子发票详情", R.mipmap.icon2, insuranceBundle.getString("url"));
                        }
                        break;
                    // Opens the contract detail screen with the "id" and "uuid" values from the
                    // bundle.
                    case 114://跳转到合同详情
                        Bundle contractBundle = msg.getData();
                        ContractDetailActivity.start(handlerActivity, contractBundle.getString("id"), contractBundle.getString("uuid"));
                        break;

                    // Shares an enrollment promotion with fixed title text. The inviter's name
                    // comes from the bundle.
                    case 115://分享招生推广
                        Bundle shareBundle = msg.getData();
                        shareDialog.showTitledResource("推广招生(只有家政公司的员工才可购买)",
                                shareBundle.getString("name") + "邀请您学习",
                                "点击进去",
                                R.mipmap.icon2,
                                shareBundle.getString("url"));
                        break;
                    // "count" arrives as a string and goes through Integer.parseInt, so a
                    // non-numeric value throws NumberFormatException. Images are limited to 10,
                    // which becomes 10 * 1024 = 10240 in the selector's size filter.
                    case 116://调用相册
                        Bundle pictureSelector = msg.getData();
                        jsCallback = pictureSelector.getString("callBack");
                        int cutCount = Integer.parseInt(pictureSelector.getString("count"));
                        openPictureSelector(cutCount, PictureMimeType.ofImage(), "Photo", 10, 0);
                        break;
                    // Type 1 shows a two-button confirm dialog. Any other type goes to
                    // showAlertDialog, where 5 means an image dialog and the rest mean a
                    // text-input dialog.
                    case 117://弹出输入对话框
                        Bundle dialogBundle = msg.getData();
                        jsCallback = dialogBundle.getString("callBack");
                        if (dialogBundle.getInt("type") == 1) {
                            showConfirmDialog(dialogBundle.getString("title"));
                        } else {
                            showAlertDialog(dialogBundle.getInt("type"), dialogBundle.getString("title"), dialogBundle.getString("placeholder"));
                        }
                        break;
                    case 118://进入我的-服务管理
                        startActivity(new Intent(handlerActivity, ServiceItemsActivity.class));
                        break;
                    case 119://图片预览
                        Bundle previewBundle = msg.getData();
                        viewerHelper.showTitleAndImage(previewBundle.getString("title"), previewBundle.getString("url"));
                        break;

                    // The callback is stored in jsCallback and later read by the area picker's
                    // listener set up in initData.
                    case 120://选择地区
                        Bundle areaBundle = msg.getData();
                        jsCallback = areaBundle.getString("callBack");
                        areaPicker.showThreeLevelPicker(0, areaBundle.getString("title"));
                        break;

                    // Same as 116, but for videos with a size setting of 100 instead of 10.
                    case 121://调用视频选择器
                        Bundle videoSelectBundle = msg.getData();
                        jsCallback = videoSelectBundle.getString("callBack");
                        int videoCount = Integer.parseInt(videoSelectBundle.getString("count"));
                        openPictureSelector(videoCount, PictureMimeType.ofVideo(), "Video", 100, 0);
                        break;
                    // msg.obj is the UploadVideoBean the presenter returned through
                    // showVideoUploaded. It starts the upload for that one video.
                    case 122:
                        UploadVideoBean videoBean = (UploadVideoBean) msg.obj;
                        uploadVideo(videoBean);
                        break;
                    // Single-image pick with pickMode 1. PictureResultListener then Base64-encodes
                    // the file and sends it for ID card recognition instead of uploading it.
                    case 123://调起拍照/选择图片，用来上传身份证
                        Bundle digestBundle = msg.getData();
                        jsCallback = digestBundle.getString("callBack");
                        openPictureSelector(1, PictureMimeType.ofImage(), "Photo", 10, 1);
                        break;
                    // The organisation name is read from AppPreferences and used both in the
                    // description and in the prefixed title. The bundle's "data" is passed as a
                    // Base64 image together with the page url.
                    case 124://分享
                        Bundle first_bundle = msg.getData();
                        String organ_name = AppPreferences.getInstance().getString("organ_name");
                        shareHelper.showWithBase64Image("分享", organ_name, "专注给客户提供更安全、诚心、专业的家政服务，欢迎到店咨询，竭诚为您服务", "【欢迎咨询】" + organ_name, "", R.mipmap.tab_icon_hire_checked, first_bundle.getString("url"), first_bundle.getString("data"));
                        break;
                    case 127:
                        handlerActivity.finish();
                        break;
                    // Same as 107, but uses the list dialog. An optional "detailArray" gives each
                    // entry a description by matching index. If detailArray is shorter than data,
                    // getString throws a JSONException, which is caught and ends the loop early.
                    case 130://带描述的选择框
                        Bundle productBundle = msg.getData();
                        try {
                            workTypeItems.clear();
                            JSONArray jsonArray = new JSONArray(productBundle.getString("data"));
                            JSONArray detailArray = null;
                            if (!TextUtils.isEmpty(productBundle.getString("detailArray"))) {
                                detailArray = new JSONArray(productBundle.getString("detailArray"));
                            }
                            for (int i = 0; i < jsonArray.length(); i++) {
                                WorkTypeItemBean itemBean = new WorkTypeItemBean();
                                itemBean.setName(jsonArray.getString(i));
                                if (i == productBundle.getInt("index")) {
                                    itemBean.setSelect(true);
                                }
                                itemBean.setCallBack(productBundle.getString("callBack"));
                                itemBean.setPosition(i);
                                if (detailArray != null) {
                                    itemBean.setProductDescription(detailArray.getString(i));
                                }
                                workTypeItems.add(itemBean);
                                productDialog.setData(workTypeItems);
                                productDialog.show();

                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        break;
                    // Shares a link with a title, description and icon URL taken from the bundle.
                    case 131://分享
                        Bundle share_bundle = msg.getData();
                        shareDialog.showTitledUrl("分享", share_bundle.getString("title"), share_bundle.getString("share_description"), share_bundle.getString("share_icon_url"), share_bundle.getString("url"));
                        break;
                    // Same as 130, but the list dialog also shows the bundle's "title".
                    case 132://带标题和描述的选择框
                        Bundle pickerBundle = msg.getData();
                        try {
                            workTypeItems.clear();
                            JSONArray dataArray = new JSONArray(pickerBundle.getString("data"));
                            JSONArray picDetailArray = null;
                            if (!TextUtils.isEmpty(pickerBundle.getString("detailArray"))) {
                                picDetailArray = new JSONArray(pickerBundle.getString("detailArray"));
                            }
                            for (int index = 0; index < dataArray.length(); index++) {
                                WorkTypeItemBean itemBean = new WorkTypeItemBean();
                                itemBean.setName(dataArray.getString(index));
                                if (index == pickerBundle.getInt("index")) {
                                    itemBean.setSelect(true);
                                }
                                itemBean.setCallBack(pickerBundle.getString("callBack"));
                                itemBean.setPosition(index);
                                if (picDetailArray != null) {
                                    itemBean.setProductDescription(picDetailArray.getString(index));
                                }
                                workTypeItems.add(itemBean);
                                productDialog.setDataWithTitle(workTypeItems, pickerBundle.getString("title"));
                                productDialog.show();

                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        break;
                    // Video picker. With type 1 the size setting comes from "max_file_size";
                    // otherwise it stays 100. Either way, openPictureSelector multiplies it by
                    // 1024.
                    case 139:
                        Bundle bundleVideo = msg.getData();
                        jsCallback = bundleVideo.getString("callBack");
                        int maxVideoSize = 100;
                        if (bundleVideo.getInt("type") == 1) {
                            maxVideoSize = bundleVideo.getInt("max_file_size");
                        }
                        openPictureSelector(Integer.parseInt(bundleVideo.getString("count")), PictureMimeType.ofVideo(), "Video", maxVideoSize, 0);
                        break;
                    // Image picker. With type 1 the size setting comes from "max_file_size";
                    // otherwise it stays 5.
                    case 138:
                        Bundle bundleMedia = msg.getData();
                        jsCallback = bundleMedia.getString("callBack");
                        int maxFileSize = 5;
                        if (bundleMedia.getInt("type") == 1) {
                            maxFileSize = bundleMedia.getInt("max_file_size");
                        }
                        openPictureSelector(Integer.parseInt(bundleMedia.getString("count")), PictureMimeType.ofImage(), "Photo", maxFileSize, 0);
                        break;
                }
            }
        }
    }

    /**
     * Created in initData before the JsBridge is registered. showVideoUploaded also posts messages
     * to it.
     */
    public ActivityHandler handler;


    /**
     * Only type 1 picks with a non-empty value reach the page. The value gets " 00:00:00"
     * appended, so a picked value V becomes jsCallback('V 00:00:00').
     */
    public void initTimePicker() {
        timePicker = new PickerController(this, new ValueSelectListener() {
            @Override
            public void onValueSelected(int type, int index, String value) {
                if (!TextUtils.isEmpty(value)) {
                    if (type == 1) {
                        String call = "javascript:" + jsCallback + "('" + value + " 00:00:00" + "')";
                        mainWebview.evaluateJavascript(call, null);
                    }
                }
            }
        });
    }

    /**
     * checkStoragePermission returns true when a permission is still missing, and it requests the
     * permission at that moment. This call then gives up with a toast, so the user has to ask
     * again after granting. The image is downloaded into Pictures/Download under a timestamped
     * .jpg name.
     */
    public final void saveImage(String url) {
        boolean checkStorage = checkStoragePermission();
        if (checkStorage) {
            ToastUtils.showShortToast("没有保存图片权限，需要用户在设置中添加权限");
            return;
        }
        if (TextUtils.isEmpty(url)) {
            ToastUtils.showShortToast("图片地址为空");
            return;
        }
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Download");
        // The name is the current time in milliseconds, so two saves in the same millisecond would
        // produce the same name.
        String fileName = System.currentTimeMillis() + ".jpg";
        VersionApi.download(url, file.getAbsolutePath(), fileName, new DownloadCallback() {

            @Override
            public void onProgress(long current, long count, long total) {
                super.onProgress(current, count, total);
            }

            @Override
            public void onSuccess() {
                super.onSuccess();
                ToastUtils.showShortToast("保存成功");
                //更新相册的数据库，不然在相册中可能找不到
                sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(file, fileName))));

            }

            @Override
            public void onFailure(Exception e) {
                super.onFailure(e);
                ToastUtils.showShortToast("保存失败");
            }
        });
    }

    /**
     * Returns true when READ or WRITE external storage is not granted, and in that case requests
     * both with request code 1. Any exception is swallowed, and the value at that point is
     * returned.
     */
    public final boolean checkStoragePermission() {//检测储存权限
        boolean needPermission = false;
        try {
            String[] permissionArray = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
            for (int i = 0; i < permissionArray.length; i++) {
                if (ContextCompat.checkSelfPermission(this, permissionArray[i]) != PackageManager.PERMISSION_GRANTED) {
                    needPermission = true;
                    break;
                }
            }
            if (needPermission) {
                ActivityCompat.requestPermissions(this, permissionArray, 1);
            }

        } catch (Exception ex) {

        }
        return needPermission;
    }

    /**
     * @param type  对话框的类型
     * @param title 标题
     * @param hint  输入框提示
     */
    public final void showAlertDialog(int type, String title, String hint) {
        if (type == 5) {
            DialogUtils.showImageDialog(this, hint, title, null, false,
                    "确定", true, new DialogUtils.ConfirmDialogListener() {
                        @Override
                        public void onConfirm() {
                            String call = "javascript:" + jsCallback + "('')";
                            mainWebview.evaluateJavascript(call, null);
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
        } else {
            DialogUtils.showEditDialogWithMaxLength(this, title, hint, "确认", true, 6, new DialogUtils.InputDialogListener() {
                @Override
                public void onConfirm(String text, PopupWindow popupWindow) {
                    if (!TextUtils.isEmpty(text)) {
                        presenter.checkText(text, popupWindow);
                    } else {
                        ToastUtils.showShortToast(title);
                    }
                }

                @Override
                public void onCancel() {

                }
            });
        }
    }

    /**
     * 显示一个带取消、确定的对话框
     *
     * @param title 标题
     *              确认对话框，点确定使用相应的js，点取消什么也不做
     */
    public final void showConfirmDialog(final String title) {
        // jsCallback is read when confirm is clicked, not when the dialog opens. A request that
        // arrives in between therefore changes which function receives the empty-string call.
        DialogUtils.showTwoButtonDialog(this, title, "", "", "确认", false, new DialogUtils.ConfirmDialogListener() {
            @Override
            public void onConfirm() {
                String call = "javascript:" + jsCallback + "('')";
                mainWebview.evaluateJavascript(call, null);
            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * Shows the presenter's rejection message. The input popup stays open so the user can edit the
     * text.
     */
    @Override
    public void showCheckTextError(String msg) {
        ToastUtils.showShortToast(msg);
    }

    /**
     * Progress state for a video upload batch. count counts finished uploads, successes and
     * failures alike, and pics collects comma-separated URLs. notifyUploadFinished resets both
     * once the batch completes.
     */
    public int count = 0;
    public StringBuffer pics = new StringBuffer();

    /**
     * Runs on the UI thread so the WebView and the loading dialog are only touched there. It acts
     * only when count reaches the size of selectedMedia. For example, with 2 selected, the first
     * success leaves count at 1 and does nothing. The second brings count to 2, calls
     * jsCallback('url1,url2') and resets the state.
     */
    public final void notifyUploadFinished() {
        runOnUiThread(new Runnable() {
            public void run() {
                if (selectedMedia != null && selectedMedia.size() == count) {
                    String call = "javascript:" + jsCallback + "('" + pics.toString() + "')";
                    OSSLog.logError("onUploadStarted ------------- " + call);
                    if (mainWebview != null) {
                        mainWebview.evaluateJavascript(call, null);
                    }
                    count = 0;
                    pics.delete(0, pics.length());
                    LoadingDialog.dismiss();
                }
            }
        });
    }

    /**
     * Creates a new VOD client per video for region cn-shanghai with 1048576-byte (1 MiB) parts.
     * The bean's video id is used as the template group id. The loading dialog shown here is only
     * dismissed by notifyUploadFinished once the whole batch is counted.
     */
    public void uploadVideo(final UploadVideoBean uploadInfo) {
        final VODUploadClient uploader = new VODUploadClientImpl(getApplicationContext());
        uploader.setRegion("cn-shanghai");
        uploader.setPartSize(1048576L);//单位是byte
        VodInfo vodInfo = new VodInfo();
        vodInfo.setTitle(StorageUtils.getFileName(uploadInfo.getVideoPath()));
        vodInfo.setFileName(StorageUtils.getFileName(uploadInfo.getVideoPath()));
        uploader.setTemplateGroupId(uploadInfo.getVideoId());
        uploader.addFile(uploadInfo.getVideoPath(), vodInfo);

        OSSLog.enableLog();
        uploader.setRecordUploadProgressEnabled(true);//开启断点上传
        LoadingDialog.show2(BaseWebviewActivity.this);
        uploader.init(new VODUploadCallback() {
            // Runs when the file starts uploading. It names the object after the local file name
            // and attaches the upload auth and address from the bean to this file.
            public void onUploadStarted(UploadFileInfo uploadFileInfo) {
                uploadFileInfo.setObject(StorageUtils.getFileName(uploadInfo.getVideoPath()));
                uploadFileInfo.setVodInfo(vodInfo);
                uploadFileInfo.setStatus(UploadStateType.INIT);
                OSSLog.logError("onUploadStarted ------------- ");
                uploader.setUploadAuthAndAddress(uploadFileInfo, uploadInfo.getUploadAuth(), uploadInfo.getUploadAddress());
                OSSLog.logError("file path:" +
                        uploadFileInfo.getFilePath() + ", endpoint: " + uploadFileInfo.getEndpoint()
                        + ", bucket:" + uploadFileInfo.getBucket() + ", object:" + uploadFileInfo.getObject()
                        + ", status:" + uploadFileInfo.getStatus());
            }

            @Override
            public void onUploadSucceed(UploadFileInfo uploadFileInfo) {
                // count is increased before the separator check, so the last expected file gets no
                // trailing comma.
                count += 1;
                String endpoint = uploadFileInfo.getEndpoint();
                String[] split = endpoint.split("//");
                String url = split[0] + "//" + uploadFileInfo.getBucket() + "." + split[1] + "/" + uploadFileInfo.getObject();
                OSSLog.logDebug("onsucceed url------------------" + url);
                pics.append(url);
                if (count != selectedMedia.size()) {
                    pics.append(",");
                }
                notifyUploadFinished();
                OSSLog.logDebug("onsucceed ------------------" + uploadFileInfo.getFilePath());
            }

            @Override
            public void onUploadFailed(UploadFileInfo uploadFileInfo, String code, String message) {
                // A failure still counts toward the batch so that notifyUploadFinished can
                // complete. It adds no URL to pics.
                count++;
                notifyUploadFinished();
                OSSLog.logError("onfailed ------------------ " + uploadFileInfo.getFilePath() + " " + code + " " + message);

            }

            @Override
            public void onUploadProgress(UploadFileInfo uploadFileInfo, long uploadedSize, long totalSize) {
                OSSLog.logDebug("onProgress ------------------ " + uploadFileInfo.getFilePath() + " " + uploadedSize + " " + totalSize);
            }

            @Override
            public void onUploadTokenExpired() {
                // Resumes with the same auth string from the bean; no new credential is fetched
                // here.
                uploader.resumeWithAuth(uploadInfo.getUploadAuth());
            }

            @Override
            public void onUploadRetry(String code, String message) {

            }

            @Override
            public void onUploadRetryResume() {

            }
        });
        uploader.start();

    }

    @Override
    public void showCheckTextPassed(String content, PopupWindow menu) {
        // 以JS字符串字面量传入，避免输入内容中的引号破坏或注入脚本
        String call = "javascript:" + jsCallback + "(" + JSONObject.quote(content) + ")";
        // After the validated text is sent to the page, the input popup is dismissed.
        mainWebview.evaluateJavascript(call, null);
        menu.dismiss();
    }

    /**
     * Static field that holds the path of the first item from the most recent image pick. The
     * compressed path is used when one exists.
     */
    public static String mediaPath;

    /**
     * Receives the selector result. mediaType "Video" selects the video upload path, and pickMode
     * 1 sends the first image to ID card recognition instead of the image upload.
     */
    public class PictureResultListener implements OnResultCallbackListener<LocalMedia> {
        public String mediaType;
        public int pickMode;

        public PictureResultListener(String mediaType, int pickMode) {
            this.mediaType = mediaType;
            this.pickMode = pickMode;
        }

        @Override
        public void onResult(List<LocalMedia> result) {
            // Stored first because notifyUploadFinished compares count against this list's size.
            selectedMedia = result;

            // Each video item is sent to the presenter. Its reply comes back through
            // showVideoUploaded, then message 122, then uploadVideo.
            if ("Video".equals(mediaType)) {
                for (LocalMedia localMedia : result) {
                    if (PictureMimeType.isHasVideo(localMedia.getMimeType())) {
                        LogUtil.e(localMedia.getRealPath());
                        presenter.uploadVideo(localMedia.getFileName(), localMedia.getRealPath());
                    }
                }
            } else {
                if (result != null && result.size() > 0) {
                    LocalMedia localMedia = result.get(0);
                    mediaPath = localMedia.getPath();
                    if (localMedia.isCompressed()) {
                        mediaPath = localMedia.getCompressPath();
                    }
                    // The file is encoded once for the emptiness check and again for the request.
                    // An empty encoding skips recognition.
                    if (pickMode == 1) {
                        if (!TextUtils.isEmpty(FileBase64Encoder.fileToBase64(mediaPath))) {
                            presenter.recognizeIdCard(FileBase64Encoder.fileToBase64(mediaPath));
                        }
                    } else {
                        // The whole list goes to the presenter. The resulting paths come back
                        // through showImagePaths.
                        presenter.uploadImages(result);
                    }

                }
            }
        }

        @Override
        public void onCancel() {

        }
    }

    /**
     * Routes the bean through the handler as code 122 instead of starting the upload directly, so
     * uploadVideo runs on the handler's looper.
     */
    @Override
    public void showVideoUploaded(UploadVideoBean bean) {
        Message message = handler.obtainMessage();
        message.obj = bean;
        message.what = 122;
        handler.sendMessage(message);

    }

    @Override
    public MediaUploadPresenter createPresenter() {
        return new MediaUploadPresenter(this);
    }

    @Override
    public void showVideoError(String error) {
        ToastUtils.showShortToast(error);
    }

    /**
     * 调用本地的拍照、相册选择图片
     *
     * @param cutCount 图片数量
     */
    public final void openPictureSelector(int cutCount, int model, String mediaType, int maxFileSize, int pickMode) {
        int selectMode = PictureConfig.SINGLE;
        if (cutCount > 1) {
            selectMode = PictureConfig.MULTIPLE;
        }

        PictureSelector.create(this)
                .openGallery(model)
                .imageEngine(GlideImageEngine.getInstance())
                .maxSelectNum(cutCount)// 最大图片选择数量
                .maxVideoSelectNum(cutCount)
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(selectMode)
                .isCamera(true)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                .isPreviewImage(true)
                .isPreviewVideo(true)
                .enableCrop(false)
                .compress(true)// 是否压缩
                .withAspectRatio(1, 1)
                .hideBottomControls(true)
                .isGif(false)// 是否显示gif图片
                .freeStyleCropEnabled(false)// 裁剪框是否可拖拽
                .circleDimmedLayer(false)// 是否圆形裁剪
                .showCropFrame(true)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .showCropGrid(true)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .setCameraImageFormat(".jpeg")
                .setCameraVideoFormat(".mp4")
                .filterMaxFileSize(maxFileSize * 1024)//单位为kb，超大不会选择进去
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .synOrAsy(true)//同步true或异步false 压缩 默认同步
                .forResult(new PictureResultListener(mediaType, pickMode));

    }

    /**
     * Joins seven recognised fields with commas, with "族" appended to the nation, and passes them
     * to the callback as one single-quoted string.
     */
    @Override
    public void showIdCardResult(IdCardDiscernResponseBean idCardDiscernResponseBean) {
        StringBuffer idCardInfo = new StringBuffer();
        idCardInfo.append(idCardDiscernResponseBean.getIdcardNumber() + ",")//身份证
                .append(idCardDiscernResponseBean.getName() + ",")//姓名
                .append(idCardDiscernResponseBean.getGender() + ",")//性别
                .append(idCardDiscernResponseBean.getNation() + "族,")//民族
                .append(idCardDiscernResponseBean.getBirthday() + ",")//出生
                .append(idCardDiscernResponseBean.getConstellation() + ",")//星座
                .append(idCardDiscernResponseBean.getChineseZodiac());//生肖
        String call = "javascript:" + jsCallback + "('" + idCardInfo.toString() + "')";
        LogUtil.e(call);
        mainWebview.evaluateJavascript(call, null);
    }

    //可能为多张图片的路径
    @Override
    public void showImagePaths(String image) {
        String call = "javascript:" + jsCallback + "('" + image + "')";
        mainWebview.evaluateJavascript(call, null);
    }

    @Override
    public void showError(String error) {

    }


    /**
     * The WebView is cleared and destroyed before super.onDestroy. The EventBus registration made
     * in onStart is removed afterwards.
     */
    @Override
    public void onDestroy() {
        if (mainWebview != null) {
            WebUtils.clearWebCache();
            mainWebview.clearHistory();
            mainWebview.clearCache(true);
            mainWebview.destroy();
            mainWebview = null;
        }
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * webType 12 posts RefreshServiceItemList and 16 posts RefreshMineAccountInfo whenever this
     * page is paused, not only when it closes.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (webType == 12) {
            EventBus.getDefault().post(new RefreshServiceItemList());
        } else if (webType == 16) {
            EventBus.getDefault().post(new RefreshMineAccountInfo());
        }

    }

    /**
     * Gives EventBus-reported saves the same toast and media scan as a successful saveImage
     * download.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSaveImageEvent(SaveImageEvent event) {
        ToastUtils.showShortToast("保存成功");
        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(event.getPath()))));
    }

    /**
     * For webType 16 the hardware back key is consumed, so the page can only be left through the
     * header back button or JS requests such as 111 and 127.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && webType == 16) {
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Checks isRegistered first because onStart runs again each time the activity returns to the
     * foreground.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public Object getContentLayout() {
        return R.layout.activity_standard_webview;
    }

    /**
     * Left empty; the page's loading indicator is driven by message codes 100 and 101 instead.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Reads the same extras that start writes. It then builds the handler, the share helpers, the
     * JS bridge, the dialogs, the pickers and the WebView client, and requests storage permission
     * up front.
     */
    @Override
    public void initData(Intent intent) {
        fullScreen = getIntent().getBooleanExtra("isAllScreen", false);
        webTitle = getIntent().getStringExtra("webUTitle");
        webUrl = getIntent().getStringExtra("webUrl");
        webType = getIntent().getIntExtra("webType", 0);
        showTitle = getIntent().getBooleanExtra("isShowTitle", false);
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        handler = new ActivityHandler(this);
        // Fullscreen pages use immersion mode. Other pages get a status bar style with the
        // safe_color resource.
        if (fullScreen) {
            initImmersionBarWithMode(this, true);
        } else {
            ActivityUtils.setStatusBarStyle(this, false, true, R.color.safe_color);
        }
        shareDialog = new ShareDialog(this);
        shareHelper = new ShareDialog2(this);
        viewerHelper = new ImageDialog(this);
        checkStoragePermission();
        // Exposes the bridge to page script under the name "SignJSBright", wrapping the handler
        // created just above.
        mainWebview.addJavascriptInterface(new JsBridge(handler), "SignJSBright");
        mainWebview.loadUrl(webUrl);
        // Reports the loaded URL to Sensors analytics; the same call is repeated for in-page
        // navigations below.
        SensorsDataAutoTrackHelper.loadUrl2(mainWebview, webUrl);
        if (showTitle) {
            setHeaderTitle(webTitle, true);
        }
        if (webType == 6) {
            KeyboardHeightWatcher.attach(this);
        }
        // Steps back through page history before closing, and also records the click for
        // analytics.
        setBackButtonClickListener(v -> {
            if (mainWebview.canGoBack()) {
                mainWebview.goBack();
            } else {
                finish();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // Passes the selected position as a bare number, so picking the third item runs
        // callBack(2). The same form is used by the list dialog below.
        workTypeDialog = new GridWorkTypeDialog(this, new GridWorkTypeDialog.OnSelectedListener() {
            @Override
            public void onSelected(WorkTypeItemBean itemBean) {
                String call = "javascript:" + itemBean.getCallBack() + "(" + itemBean.getPosition() + ")";
                mainWebview.evaluateJavascript(call, null);
            }
        });
        productDialog = new ListWorkTypeDialog(this, new ListWorkTypeDialog.OnSelectedListener() {
            @Override
            public void onSelected(WorkTypeItemBean itemBean) {
                String call = "javascript:" + itemBean.getCallBack() + "(" + itemBean.getPosition() + ")";
                mainWebview.evaluateJavascript(call, null);
            }
        });
        initTimePicker();
        // "tel:" links open the dialer. Other links go to the bridge client first and, if it does
        // not handle them, load in this same WebView with analytics tracking. Returning true in
        // every case keeps navigation from leaving the app.
        mainWebview.setWebViewClient(new BridgeWebViewClient(mainWebview) {
            @TargetApi(Build.VERSION_CODES.N)
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                Uri uri = request.getUrl();
                if (uri.toString().startsWith("tel:")) {
                    startActivity(new Intent(Intent.ACTION_DIAL, uri));
                } else if (!super.shouldOverrideUrlLoading(view, request)) {
                    String url = uri.toString();
                    view.loadUrl(url);
                    SensorsDataAutoTrackHelper.loadUrl2(view, url);
                }
                return true;
            }
        });
        // Joins province, city and area names with "-" and appends the area code. Names P, C, A
        // with code 123 produce jsCallback('P-C-A,123').
        areaPicker = new AreaPicker(this, new AreaSelectListener() {
            @Override
            public void onAreaSelected(int index, SelectedAreaBean selectedAreaBean) {
                String selectedAreaName = selectedAreaBean.getProvinceData().getName() + "-" + selectedAreaBean.getCityData().getName() + "-" + selectedAreaBean.getAreaData().getName();
                String call = "javascript:" + jsCallback + "('" + selectedAreaName + "," + selectedAreaBean.getAreaData().getCode() + "')";
                mainWebview.evaluateJavascript(call, null);
            }
        });

    }
}
