/*
 * Presents a bottom sheet that shares to WeChat chat or timeline through WxShareHelper. A show
 * method first stores the share fields (title, content, link, image resource or URL) and then
 * toggles the dialog. A tap on either target reads those fields, picks the message type and
 * dismisses. The show variants differ in whether they set the header title, prefix the link with
 * the site root, or hide the timeline target. The fields persist between calls, so values from an
 * earlier show stay in effect unless a later call overwrites them.
 */
package app.share.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.wechat.WxShareHelper;

import com.teltevex.talentservice.R;

public class ShareDialog extends Dialog {
    public Activity activity;
    public IWXAPI wxApi;

    public View rootView;
    public TextView titleView;
    public TextView cancelView;

    public LinearLayout sessionLayout;
    public LinearLayout timelineLayout;

    /**
     * Serves as the webpage thumbnail when imageRes is not positive, and as the whole shared image
     * when extraText is non-empty.
     */
    public String imageUrl;

    public int shareScene = SendMessageToWX.Req.WXSceneSession;
    public String linkUrl;
    public String title;
    public String content;
    /**
     * A positive value selects a bitmap thumbnail decoded from resources; zero or a negative value
     * falls back to imageUrl.
     */
    public int imageRes;

    /**
     * Any non-empty value switches both share targets to sending imageUrl as a plain image. The
     * text itself is never passed to a share call here.
     */
    public String extraText;

    public String getExtraText() {
        return extraText;
    }

    public void setExtraText(String extraText) {
        this.extraText = extraText;
    }

    public ShareDialog(Context context) {
        super(context, R.style.DialogStyle);
        initView(context);
    }

    public void initView(Context context) {

        activity = (Activity) context;
        // Created once per dialog; every share call goes through this handle.
        wxApi = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", false);
        rootView = LayoutInflater.from(context).inflate(R.layout.dialog_share, null);
        sessionLayout = rootView.findViewById(R.id.mFriendLayout);
        timelineLayout = rootView.findViewById(R.id.mTimelineLayout);
        cancelView = rootView.findViewById(R.id.mShareCancelView);
        titleView = rootView.findViewById(R.id.mShareTitle);
        setContentView(rootView);

        ViewGroup.LayoutParams layoutParams = rootView.getLayoutParams();
        layoutParams.width = activity.getResources().getDisplayMetrics().widthPixels;
        rootView.setLayoutParams(layoutParams);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setWindowAnimations(R.style.ActionSheetDialogAnimation);
        // Unlike ImageDialog, this sheet can be closed by the back key or by a touch outside it.
        setCanceledOnTouchOutside(true);
        setCancelable(true);

        sessionLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                shareScene = SendMessageToWX.Req.WXSceneSession;
                // Picks one of three payloads. Empty extraText with a positive imageRes gives a
                // webpage with a decoded bitmap thumbnail. Empty extraText otherwise gives a
                // webpage with imageUrl as its thumbnail. Any non-empty extraText gives an
                // image-only share of imageUrl.
                if (TextUtils.isEmpty(ShareDialog.this.extraText)) {
                    if (imageRes > 0) {
                        Bitmap bitmap = BitmapFactory.decodeResource(activity.getResources(), imageRes);
                        WxShareHelper.shareWebpageWithBitmap(wxApi, shareScene, linkUrl, title, content, bitmap);
                    } else {
                        WxShareHelper.shareWebpageWithImageUrl(wxApi, shareScene, linkUrl, title, content, imageUrl);
                    }
                } else {
                    WxShareHelper.shareImageUrl(wxApi, shareScene, imageUrl);
                }
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        timelineLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                shareScene = SendMessageToWX.Req.WXSceneTimeline;
                if (TextUtils.isEmpty(ShareDialog.this.extraText)) {
                    // Here imageRes only decides the branch; unlike in the chat handler, its own
                    // drawable is never decoded.
                    if (imageRes > 0) {
                        // Timeline shares always use the bundled intro icon as thumbnail
                        Bitmap bitmap = BitmapFactory.decodeResource(activity.getResources(), R.mipmap.icon_intro);
                        WxShareHelper.shareWebpageWithBitmap(wxApi, shareScene, linkUrl, title, content, bitmap);
                    } else {
                        WxShareHelper.shareWebpageWithImageUrl(wxApi, shareScene, linkUrl, title, content, imageUrl);
                    }
                } else {
                    WxShareHelper.shareImageUrl(wxApi, shareScene, imageUrl);
                }
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * Sets only the header text and the image URL, so title, content and linkUrl keep whatever an
     * earlier call stored.
     */
    public void showSimpleTitle(String title, String imageUrl) {
        titleView.setText(title);
        showImageUrl(imageUrl);
    }

    /**
     * The prefix test is case-sensitive and matches both http and https. A path such as img/a.png
     * gets the fixed root prepended, while a full URL is kept as given.
     */
    public void showImageUrl(String path) {
        // Relative paths are resolved against the site root
        if (path.startsWith("http")) {
            this.imageUrl = path;
        } else {
            this.imageUrl = "https://share.example/" + path;
        }
        // Toggles rather than only showing: a call while the dialog is visible stores the new URL
        // and then closes the dialog.
        if (isShowing()) {
            dismiss();
        } else {
            show();
        }
    }

    public void showTitledResource(String title, String shareTitle, String shareContent, int imageRes, String linkUrl) {
        titleView.setText(title);
        showShareWithResource(shareTitle, shareContent, imageRes, linkUrl);
    }

    public void showShareWithResource(String title, String shareContent, int imageRes, String linkUrl) {
        this.title = title;
        this.content = shareContent;
        this.imageRes = imageRes;
        if (linkUrl.startsWith("http")) {
            this.linkUrl = linkUrl;
        } else {
            this.linkUrl = "https://share.example/" + linkUrl;
        }
        if (isShowing()) {
            dismiss();
        } else {
            show();
        }
    }

    public void showWithoutTimeline(String title, String shareContent, int imageRes, String linkUrl) {
        // Hides the timeline target with GONE. No method in this class makes it visible again, so
        // later shows on the same instance stay chat-only.
        timelineLayout.setVisibility(View.GONE);
        this.title = title;
        this.content = shareContent;
        this.imageRes = imageRes;
        if (linkUrl.startsWith("http")) {
            this.linkUrl = linkUrl;
        } else {
            this.linkUrl = "https://share.example/" + linkUrl;
        }
        if (isShowing()) {
            dismiss();
        } else {
            show();
        }
    }

    public void showWithoutTimelineUrl(String title, String shareContent, int imageRes, String linkUrl) {
        timelineLayout.setVisibility(View.GONE);
        this.title = title;
        this.content = shareContent;
        this.imageRes = imageRes;
        // Stores linkUrl as given, with no site-root prefix, unlike showWithoutTimeline.
        this.linkUrl = linkUrl;
        if (isShowing()) {
            dismiss();
        } else {
            show();
        }
    }

    public void showTitledUrl(String dialogTitle, String title, String shareContent, String imageUrl, String linkUrl) {
        titleView.setText(dialogTitle);
        showShareWithUrl(title, shareContent, imageUrl, linkUrl);
    }

    public void showShareWithUrl(String title, String content, String imageUrl, String linkUrl) {
        this.title = title;
        this.content = content;
        // Stores imageUrl as given, without the relative-path prefix that showImageUrl applies.
        this.imageUrl = imageUrl;
        if (linkUrl.startsWith("http")) {
            this.linkUrl = linkUrl;
        } else {
            this.linkUrl = "https://share.example/" + linkUrl;
        }
        if (isShowing()) {
            dismiss();
        } else {
            show();
        }
    }

}
