/*
 * Static helpers around the WeChat open SDK: sharing a webpage card with a thumbnail, sharing an
 * image from a URL or base64 string, launching a mini program, and starting a WeChat login.
 * registerWxApp fills the static wxApi and context that isWeChatInstalled and loginWithWeChat
 * depend on, so it must run first; the share and launch methods take their IWXAPI as a parameter
 * instead. Every share method builds its WXMediaMessage on a new thread, so image downloads stay
 * off the caller's thread. Errors while preparing images are caught, and the request is still
 * sent.
 */
package app.wechat;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.util.CommonUtils;
import app.util.StringUtils;
import app.util.ToastUtils;

import java.io.InputStream;
import java.net.URL;
import java.util.List;

public class WxShareHelper {

    /**
     * Returns the type followed by the current milliseconds, so img with a clock of 12345 gives
     * img12345; a null type yields only the digits.
     */
    public static String buildTransactionId(String type) {
       return appendTimestamp(type);
    }

    public static String appendTimestamp(String para) {
        return para == null ? String.valueOf(System.currentTimeMillis()) : para + System.currentTimeMillis();
    }

    /**
     * Needs registerWxApp to have set wxApi first. When the SDK reports no install, it scans the
     * installed packages for the WeChat package name and returns true on a match; a null list or
     * no match gives false.
     */
    public static boolean isWeChatInstalled(Context context) {
        boolean hasInstalled = wxApi.isWXAppInstalled();
        // fall back to looking for the WeChat package among installed apps
        if (!hasInstalled) {
            final PackageManager packageManager = context
                    .getPackageManager();
            List<PackageInfo> pinfo = packageManager
                    .getInstalledPackages(0);
            if (pinfo != null) {
                for (int i = 0; i < pinfo.size(); i++) {
                    String pn = pinfo.get(i).packageName;
                    if (pn.equals("com.tencent.mm"))
                        return true;
                }
            }
            return false;
        }
        return hasInstalled;
    }

    /**
     * Set only by registerWxApp and read by isWeChatInstalled and loginWithWeChat.
     */
    public static IWXAPI wxApi;

    public static Context context;

    public static void registerWxApp(Context ctx) {
        context = ctx;
        // The third argument turns on the SDK's signature check, and registerApp must follow so
        // that requests go out under this app id.
        wxApi = WXAPIFactory.createWXAPI(ctx, "YOUR_WECHAT_APP_ID", true);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
    }

    /**
     * Shows a short toast and returns when the SDK reports WeChat as missing. Otherwise the
     * thumbnail is scaled to 150x150 and the source bitmap is recycled, so callers must not reuse
     * the bitmap they pass in.
     */
    public static void shareWebpageWithBitmap(IWXAPI api, int scene, String link, String title, String desc, Bitmap bitmap) {
        if (!api.isWXAppInstalled()) {
            ToastUtils.showShortToast("您还没有安装微信");
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    WXWebpageObject webpage = new WXWebpageObject();
                    webpage.webpageUrl = link;
                    WXMediaMessage msg = new WXMediaMessage(webpage);
                    msg.title = title;
                    msg.description = desc;
                    try {
                        if (bitmap != null) {
                            Bitmap thumbBmp = Bitmap.createScaledBitmap(bitmap, 150, 150, true);
                            bitmap.recycle();
                            msg.thumbData = CommonUtils.bitmapToPngBytes(thumbBmp, true);
                        }
                    } catch (Exception e) {
                    }

                    SendMessageToWX.Req req = new SendMessageToWX.Req();
                    // Fixed tag webpage, unlike the image methods, which build a timestamped tag
                    // through buildTransactionId.
                    req.transaction = "webpage";
                    req.message = msg;
                    req.scene = scene;
                    api.sendReq(req);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * Builds the same card as shareWebpageWithBitmap, with homeWebUrl as the link and the
     * thumbnail downloaded from url. A null or non-http url, or any download or decode error,
     * sends the card with no thumbnail.
     */
    public static void shareWebpageWithImageUrl(IWXAPI api, int scene, String homeWebUrl, String title, String desc, String url) {
        if (!api.isWXAppInstalled()) {
            ToastUtils.showShortToast("您还没有安装微信");
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    WXWebpageObject webpage = new WXWebpageObject();
                    webpage.webpageUrl = homeWebUrl;
                    WXMediaMessage msg = new WXMediaMessage(webpage);
                    msg.title = title;
                    msg.description = desc;
                    try {
                        if (url != null && url.startsWith("http")) {
                            Bitmap bitmap;
                            // Blocking network read, which runs on the worker thread;
                            // try-with-resources closes the stream even when decoding throws.
                            try (InputStream in = new URL(url).openStream()) {
                                bitmap = BitmapFactory.decodeStream(in);
                            }
                            Bitmap thumbBmp = Bitmap.createScaledBitmap(bitmap, 150, 150, true);
                            bitmap.recycle();
                            msg.thumbData = CommonUtils.bitmapToPngBytes(thumbBmp, true);
                        }
                    } catch (Exception e) {
                    }

                    SendMessageToWX.Req req = new SendMessageToWX.Req();
                    req.transaction = "webpage";
                    req.message = msg;
                    req.scene = scene;
                    api.sendReq(req);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * Runs on the caller's thread, unlike the share methods: after the install check it fills the
     * launch request with the given user name, path and type, and sends it.
     */
    public static void launchMiniProgram(IWXAPI api, String mUserName, String mPath, int miniprogramType) {
        if (!api.isWXAppInstalled()) {
            ToastUtils.showShortToast("您还没有安装微信");
            return;
        }
        WXLaunchMiniProgram.Req launchMiniProgramReq = new WXLaunchMiniProgram.Req();
        launchMiniProgramReq.userName = mUserName;
        launchMiniProgramReq.path = mPath;
        launchMiniProgramReq.miniprogramType = miniprogramType;
        api.sendReq(launchMiniProgramReq);
    }

    /**
     * Expects raw base64 without a data-URI prefix, because this class's decodeBase64Bitmap
     * decodes the whole string; if decoding fails, the caught exception leaves the message without
     * an image.
     */
    public static void shareBase64Image(IWXAPI api, int scene, String imageUrl) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    WXMediaMessage msg = new WXMediaMessage();
                    try {
                        // A null or empty string leaves the message without a media object, but
                        // the request is still sent.
                        if (!StringUtils.isNullString(imageUrl)) {
                            Bitmap bitmap = decodeBase64Bitmap(imageUrl);
                            msg.mediaObject = new WXImageObject(bitmap);
                            // Scaling to the bitmap's own size makes the thumbnail full-size; when
                            // the result is the same object, the identity check keeps the
                            // thumbnail from being recycled.
                            Bitmap thumbBmp = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth(), bitmap.getHeight(), true);
                            if (thumbBmp != bitmap) {
                                bitmap.recycle();
                            }
                            msg.thumbData = CommonUtils.bitmapToPngBytes(thumbBmp, true);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    SendMessageToWX.Req req = new SendMessageToWX.Req();
                    // Timestamped tag, so requests made in different milliseconds get different
                    // transaction ids.
                    req.transaction = buildTransactionId("img");
                    req.message = msg;
                    req.scene = scene;
                    api.sendReq(req);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * Downloads the image on the worker thread and shares it as a full image. A null or non-http
     * URL, or a failed download, still sends a request whose message has no image.
     */
    public static void shareImageUrl(IWXAPI api, int scene, String imageUrl) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    WXMediaMessage msg = new WXMediaMessage();
                    try {
                        if (imageUrl != null && imageUrl.startsWith("http")) {
                            Bitmap bitmap;
                            try (InputStream in = new URL(imageUrl).openStream()) {
                                bitmap = BitmapFactory.decodeStream(in);
                            }
                            msg.mediaObject = new WXImageObject(bitmap);
                            Bitmap thumbBmp = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth(), bitmap.getHeight(), true);
                            if (thumbBmp != bitmap) {
                                bitmap.recycle();
                            }
                            msg.thumbData = CommonUtils.bitmapToPngBytes(thumbBmp, true);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    SendMessageToWX.Req req = new SendMessageToWX.Req();
                    req.transaction = buildTransactionId("img");
                    req.message = msg;
                    req.scene = scene;
                    api.sendReq(req);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * Decodes the whole string with default flags, so a data-URI prefix makes Base64.decode throw;
     * that error, and image bytes BitmapFactory cannot read, both produce null.
     */
    public static Bitmap decodeBase64Bitmap(String base64) {
        Bitmap bitmap = null;
        try {
            byte[] decodedString = Base64.decode(base64, Base64.DEFAULT);
            bitmap = BitmapFactory.decodeByteArray(decodedString, 0,
                    decodedString.length);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * Relies on registerWxApp for both context and wxApi; it requests the listed scopes with the
     * fixed state none, and ignores the boolean returned by sendReq.
     */
    public static void loginWithWeChat() {
        if (!isWeChatInstalled(context)) {
            ToastUtils.showShortToast("您还没有安装微信");
            return;
        }
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo,snsapi_friend,snsapi_message,snsapi_contact";
        req.state = "none";
        wxApi.sendReq(req);
    }
}
