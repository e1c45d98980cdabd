/*
 * Presents a bottom sheet with four WeChat share targets. The chat and timeline targets send a
 * webpage or an image built from the stored fields, following the same rules as ShareDialog. The
 * friend and more targets send imageUrl through WxShareHelper.shareBase64Image, to chat and
 * timeline respectively. showShareOptions stores every field, including imageUrl, decides whether
 * the friend and more targets are visible, and toggles the dialog.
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

public class ShareOptionsDialog extends Dialog {
    public Activity activity;
    public IWXAPI wxApi;

    public View rootView;
    public TextView titleView;
    public TextView cancelView;

    public LinearLayout friendLayout;
    /**
     * Shown or hidden together with friendLayout, according to the showFriendAlbum flag of
     * showShareOptions.
     */
    public LinearLayout moreLayout;

    public LinearLayout sessionLayout;
    public LinearLayout timelineLayout;

    public String imageUrl;

    /**
     * Each target's click overwrites this before use, so the initial chat value matters only to
     * code that reads the field before any tap.
     */
    public int shareScene = SendMessageToWX.Req.WXSceneSession;
    public String linkUrl;
    public String title;
    public String content;
    public int imageRes;


    /**
     * This class has no setter for it, so it can only be set through the public field. While it is
     * empty, the chat and timeline targets share a webpage.
     */
    public String extraText;

    public String getExtraText() {
        return extraText;
    }

    public ShareOptionsDialog(Context context) {
        super(context, R.style.DialogStyle);
        initView(context);
    }

    public void initView(Context context) {
        activity = (Activity) context;
        // One WeChat API handle per dialog, shared by all four share targets.
        wxApi = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", false);
        rootView = LayoutInflater.from(context).inflate(R.layout.dialog_share_more, null);
        sessionLayout = rootView.findViewById(R.id.mFriendLayout);
        timelineLayout = rootView.findViewById(R.id.mTimelineLayout);
        friendLayout = rootView.findViewById(R.id.mShareFriend);
        moreLayout = rootView.findViewById(R.id.mShareMore);
        cancelView = rootView.findViewById(R.id.mShareCancelView);
        titleView = rootView.findViewById(R.id.mShareTitle);
        setContentView(rootView);

        ViewGroup.LayoutParams layoutParams = rootView.getLayoutParams();
        layoutParams.width = activity.getResources().getDisplayMetrics().widthPixels;
        rootView.setLayoutParams(layoutParams);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setWindowAnimations(R.style.ActionSheetDialogAnimation);
        setCanceledOnTouchOutside(true);
        setCancelable(true);

        sessionLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                shareScene = SendMessageToWX.Req.WXSceneSession;
                // Empty extraText shares a webpage whose thumbnail is the decoded imageRes when
                // positive, otherwise imageUrl. Non-empty extraText shares imageUrl alone as an
                // image.
                if (TextUtils.isEmpty(ShareOptionsDialog.this.extraText)) {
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
                if (TextUtils.isEmpty(ShareOptionsDialog.this.extraText)) {
                    // imageRes picks the branch, but its own drawable is never decoded on this
                    // path.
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

        // Unlike the chat target above, this ignores extraText, title, content and linkUrl and
        // sends only imageUrl through shareBase64Image.
        friendLayout.setOnClickListener(v -> {
            shareScene = SendMessageToWX.Req.WXSceneSession;
            WxShareHelper.shareBase64Image(wxApi, shareScene, imageUrl);
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        moreLayout.setOnClickListener(v -> {
            // Sends the same payload as the friend target, but to the timeline scene.
            shareScene = SendMessageToWX.Req.WXSceneTimeline;
            WxShareHelper.shareBase64Image(wxApi, shareScene, imageUrl);
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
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
     * Sets the header text, then passes everything else to showShareOptions.
     */
    public void showTitledShareOptions(String title, String shareTitle, String shareContent, int imageRes, String imageUrl, String linkUrl, boolean showFriendAlbum) {
        titleView.setText(title);
        showShareOptions(shareTitle, shareContent, imageRes, imageUrl, linkUrl, showFriendAlbum);
    }

    public void showShareOptions(String title, String shareContent, int imageRes, String imageUrl, String linkUrl, boolean showFriendAlbum) {
        if (showFriendAlbum) {
            friendLayout.setVisibility(View.VISIBLE);
            moreLayout.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the space the two targets occupy, so hidden targets
            // still take room in the sheet's layout.
            friendLayout.setVisibility(View.INVISIBLE);
            moreLayout.setVisibility(View.INVISIBLE);
        }
        this.title = title;
        this.content = shareContent;
        this.imageRes = imageRes;
        // Stored as given: unlike linkUrl, imageUrl gets no site-root prefix, so the base64 and
        // thumbnail shares receive exactly what the caller passed.
        this.imageUrl = imageUrl;
        // Relative paths are resolved against the site root
        if (linkUrl.startsWith("http")) {
            // Any value starting with http, including https, is kept as is; for example, job/12
            // becomes the site root followed by job/12.
            this.linkUrl = linkUrl;
        } else {
            this.linkUrl = "https://share.example/" + linkUrl;
        }
        // Toggles: a call while the dialog is showing stores the new fields and visibility, then
        // closes the dialog instead of refreshing it.
        if (isShowing()) {
            dismiss();
        } else {
            show();
        }
    }
}
