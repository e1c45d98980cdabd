/*
 * Bottom-anchored dialog that offers sharing a link to a WeChat chat or to Moments, saving a
 * base64 image to the shared Pictures folder, or cancelling. showShare and showWithBase64Image
 * store the texts, thumbnail resource id, link and optional image in fields and then toggle
 * visibility. The click listeners wired in initViews read those fields only at click time, so the
 * fields must be set before the user taps. Each share button picks one of three WxShareHelper
 * calls, depending on whether image data is present and whether a positive drawable id was given,
 * and every button dismisses the dialog afterwards. A successful save posts a SaveImageEvent
 * carrying the file path on the default EventBus.
 */
package app.share.ui;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Base64;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.teltevex.talentservice.R;
import com.teltevex.talentservice.bean.event.SaveImageEvent;

import app.wechat.WxShareHelper;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ShareDialog2 extends Dialog {

    private Context context;

    private IWXAPI wxApi;

    private String mLinkUrl;
    private String mTitle;
    private String mDescription;
    private String mMomentsTitle;
    private String mMomentsDescription;
    private String mimageUrl;
    private LinearLayout shareWechat, shareFriend, shareSave;
    private TextView tvCancel;
    private View shareView;
    /**
     * Drawable resource id for the webpage thumbnail; only values above zero are decoded locally,
     * otherwise the thumbnail is fetched from mimageUrl.
     */
    private int mThumbId;
    /**
     * Data-URI image string set by showWithBase64Image and read only by the save button; showShare
     * does not clear it, so it carries over from one show call to the next.
     */
    private String base64Image;

    /**
     * Read through getImageData to choose between webpage and image sharing; while it is empty,
     * both share buttons send a webpage card.
     */
    private String imageData;

    public String getImageData() {
        return imageData;
    }

    public ShareDialog2(Context context) {
        super(context, R.style.ActivityTransparent);
        initViews(context);
    }

    /**
     * Target scene passed to WxShareHelper; each share click overwrites it before use, so its
     * initial value matters only until the first click.
     */
    private int scene = SendMessageToWX.Req.WXSceneSession;

    /**
     * Called from the constructor, so titleView and the buttons exist before any show method runs;
     * it inflates the layout, sizes it to the full screen width, pins the window to the bottom and
     * attaches the listeners.
     */
    public void initViews(Context context) {

        this.context = context;
        wxApi = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", false);

        shareView = LayoutInflater.from(context).inflate(R.layout.layout_share2, null);
        shareWechat = (LinearLayout) shareView.findViewById(R.id.share_wechat);
        shareFriend = (LinearLayout) shareView.findViewById(R.id.share_friend);
        shareSave = (LinearLayout) shareView.findViewById(R.id.share_save);
        tvCancel = (TextView) shareView.findViewById(R.id.tv_cancel);
        titleView = (TextView) shareView.findViewById(R.id.tv_title);

        setContentView(shareView);
        // The inflated view gets layout params only when setContentView adds it to the window, so
        // this read must stay after that call.
        ViewGroup.LayoutParams mLayoutParams = shareView.getLayoutParams();
        mLayoutParams.width = this.context.getResources().getDisplayMetrics().widthPixels;
        shareView.setLayoutParams(mLayoutParams);

        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setWindowAnimations(R.style.ShareDialogAnimation);
        setCanceledOnTouchOutside(true);
        setCancelable(true);

        shareWechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                scene = SendMessageToWX.Req.WXSceneSession;
                // With no image data the webpage path runs: a positive mThumbId decodes a local
                // drawable as the thumbnail, otherwise WxShareHelper downloads one from mimageUrl
                // on its worker thread.
                if (TextUtils.isEmpty(getImageData())) {
                    if (mThumbId > 0) {
                        Bitmap thumb = BitmapFactory.decodeResource(ShareDialog2.this.context.getResources(),
                                mThumbId);
                        WxShareHelper.shareWebpageWithBitmap(wxApi, scene, mLinkUrl, mTitle, mDescription, thumb);
                    } else {
                        WxShareHelper.shareWebpageWithImageUrl(wxApi, scene, mLinkUrl, mTitle, mDescription, mimageUrl);
                    }
                } else {
                    WxShareHelper.shareImageUrl(wxApi, scene, mimageUrl);
                }
                // WxShareHelper does its work on a separate thread, so the dialog closes right
                // away, before the WeChat request is sent.
                ShareDialog2.this.dismiss();
            }
        });

        shareFriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same branching as the chat button, but it targets the Moments timeline and uses
                // the Moments title and description.
                scene = SendMessageToWX.Req.WXSceneTimeline;
                if (TextUtils.isEmpty(getImageData())) {
                    if (mThumbId > 0) {
                        Bitmap thumb = BitmapFactory.decodeResource(ShareDialog2.this.context.getResources(),
                                mThumbId);
                        WxShareHelper.shareWebpageWithBitmap(wxApi, scene, mLinkUrl, mMomentsTitle, mMomentsDescription, thumb);
                    } else {
                        WxShareHelper.shareWebpageWithImageUrl(wxApi, scene, mLinkUrl, mMomentsTitle, mMomentsDescription, mimageUrl);
                    }
                } else {
                    WxShareHelper.shareImageUrl(wxApi, scene, mimageUrl);
                }
                ShareDialog2.this.dismiss();
            }
        });

        shareSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The save path uses only base64Image; a null or empty string, or one that fails
                // to decode, just closes the dialog without writing a file.
                if (!TextUtils.isEmpty(base64Image)) {
                    Bitmap bitmap = decodeBase64Bitmap(base64Image);
                    if (bitmap != null) saveBitmap(bitmap);
                }
                ShareDialog2.this.dismiss();
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareDialog2.this.dismiss();
            }
        });
    }

    /**
     * Writes the bitmap as a quality-100 JPEG named after the current millisecond count, for
     * example 12345.jpeg, under Pictures/Download; the event is posted only after the stream
     * closes without error, and an IOException is only printed, so the caller gets no signal of
     * failure.
     */
    private void saveBitmap(Bitmap bitmap) {
        String fileName = System.currentTimeMillis() + ".jpeg";
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Download/" + fileName);
        // The boolean from mkdirs is ignored; if the directory cannot be created, opening the
        // stream throws an IOException instead.
        file.getParentFile().mkdirs();
        try {
            FileOutputStream outputStream = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
            outputStream.flush();
            outputStream.close();
            EventBus.getDefault().post(new SaveImageEvent(file.getAbsolutePath()));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void showShare(String title, String description,String mMomentsTitle, String mMomentsDescription,int mThumbId,
                          String linkUrl) {
        mTitle = title;
        mDescription = description;
        this.mMomentsTitle = mMomentsTitle;
        this.mMomentsDescription = mMomentsDescription;
        this.mThumbId = mThumbId;
        if (linkUrl.startsWith("http")) {
            mLinkUrl = linkUrl;
        } else {
            mLinkUrl = "https://app.example/" + linkUrl;
        }
        if (isShowing()) {
            dismiss();
        } else {
            show();
        }
    }

    /**
     * Sets the heading and the save image before delegating, so both are in place when showShare
     * makes the dialog visible.
     */
    public void showWithBase64Image(String shareTitle, String title, String description,String mMomentsTitle,
                                    String mMomentsDescription,int mThumbId, String linkUrl, String base64Image) {
        titleView.setText(shareTitle);
        this.base64Image = base64Image;
        showShare(title, description,mMomentsTitle, mMomentsDescription,mThumbId, linkUrl);
    }

    private TextView titleView;

    /**
     * Expects a data URI such as data:image/png;base64,AAAA and decodes only the segment after the
     * first comma; input with no comma, a null string, or bytes BitmapFactory cannot read all end
     * in a null result, since the exception is caught.
     */
    public Bitmap decodeBase64Bitmap(String base64) {
        Bitmap bitmap = null;
        try {
            // drop the data URI prefix before the comma
            String splitUrl = base64.split(",")[1];
            byte[] decodedString = Base64.decode(splitUrl,
                    Base64.CRLF);
            bitmap = BitmapFactory.decodeByteArray(decodedString, 0,
                    decodedString.length);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

}
