/*
 * Serves a WebView's HTML file inputs and camera or microphone permission requests from the
 * hosting activity. onShowFileChooser keeps the page's callback, then either shows a
 * camera/gallery choice or starts video recording; these start activities with request code 8738
 * for camera and video or 36865 for gallery. The activity has to pass its results to
 * onActivityResult, which hands the picked or captured Uri to the pending callback and clears it.
 * cameraUri is shared between the capture methods and that result step as the fallback when a
 * capture returns no data.
 */
package app.web;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.core.content.FileProvider;

import com.teltevex.talentservice.R;

import app.contract.data.ContractOptions;
import app.picker.SingleSelectDialog;
import app.util.DateUtils;
import app.util.StorageUtils;

import java.io.File;

public class FileChooserChromeClient extends WebChromeClient  {

    public Activity activity;
    public ValueCallback<Uri> filePathCallback;
    public ValueCallback<Uri[]> filePathCallbacks;
    /**
     * Output Uri of the latest photo or video capture, used as the result when the returned Intent
     * carries no data.
     */
    public Uri cameraUri;
    public SingleSelectDialog photoPopup;

    public File cameraFile; // 拍照后的文件对象

    public FileChooserChromeClient(Activity activity) {
        this.activity = activity;
        initPopup();
    }

    @TargetApi(21)
    @Override
    public void onPermissionRequest(PermissionRequest request) {
        // A missing or finishing activity cannot show a dialog, so the request is denied at once.
        if (activity == null || activity.isFinishing()) {
            request.deny();
            return;
        }
        // Allow grants every resource the page asked for; Deny and cancelling the dialog both
        // deny, so the request is always answered.
        new AlertDialog.Builder(activity)
                .setMessage(request.getOrigin() + " 请求使用摄像头或麦克风")
                .setPositiveButton("允许", (dialog, which) -> request.grant(request.getResources()))
                .setNegativeButton("拒绝", (dialog, which) -> request.deny())
                .setOnCancelListener(dialog -> request.deny())
                .show();
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        filePathCallbacks = filePathCallback;
        fileChooserParams.getAcceptTypes();
        // Only the first accepted type decides: any type containing "image" offers camera or
        // gallery, and every other type records a video.
        if (fileChooserParams.getAcceptTypes()[0].contains("image")) {
            photoPopup.showSelector(0, "请选择");
        } else {
            openVideo();
        }
        // Returning true tells the WebView that a result will come through the stored callback.
        return true;
    }

    //调用拍照
    public final void openCamera() {
        String filename = DateUtils.getImageFileName() + ".jpg";
        cameraFile = StorageUtils.getFileInDirectory(StorageUtils.PathConfig.picDirectory, filename);
        Intent intentCamera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        Uri uri;
        // From API 24 on, file Uris may not be handed to other apps, so the camera gets a
        // FileProvider content Uri with write permission; older versions use the plain file Uri.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            intentCamera.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            uri = FileProvider.getUriForFile(activity, "com.teltevex.talentservice.fileProvider", cameraFile);
            cameraUri = uri;
            intentCamera.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        } else {
            uri = Uri.fromFile(cameraFile);
            cameraUri = uri;
            intentCamera.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        }
        // 8738：拍照/录像请求码
        activity.startActivityForResult(Intent.createChooser(intentCamera, "拍照"), 8738);
    }

    //调用相册
    public final void openGallery() {
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("image/*");
        // 36865：选择文件请求码
        activity.startActivityForResult(Intent.createChooser(i, "Choose"), 36865);
    }

    //调用视频录制
    public final void openVideo() {
        Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        intent.putExtra("android.intent.extras.CAMERA_FACING", 1);

        // Videos go to the same picture directory, named like photos but ending in .mp4, and
        // always through the FileProvider.
        File videoFile = StorageUtils.getFileInDirectory(StorageUtils.PathConfig.picDirectory, DateUtils.getImageFileName() + ".mp4");
        // 录像结果没有返回data时使用本次录像的Uri，而不是之前拍照的Uri
        cameraUri = FileProvider.getUriForFile(activity, "com.teltevex.talentservice.fileProvider", videoFile);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        // EXTRA_VIDEO_QUALITY 摄像机视频录制的质量
        // 0时：最低质量、较小限制。
        // 1时：较高的质量。
        intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
        activity.startActivityForResult(intent, 8738);
    }

    /**
     * 回调处理
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 36865 ||
                requestCode == 8738) {
            if (filePathCallback == null && filePathCallbacks == null) return;
            // On cancel each pending callback gets null and is cleared, so the page learns the
            // pick ended without a file.
            if (resultCode == Activity.RESULT_CANCELED) {
                if (filePathCallback != null) {
                    filePathCallback.onReceiveValue(null);
                    filePathCallback = null;
                }
                if (filePathCallbacks != null) {
                    filePathCallbacks.onReceiveValue(null);
                    filePathCallbacks = null;
                }
            } else if (resultCode == Activity.RESULT_OK) {
                Uri result = data == null || resultCode != Activity.RESULT_OK ? null : data.getData();
                // Camera and video captures often return no data, so the Uri passed as
                // EXTRA_OUTPUT is used instead, e.g. a photo written to cameraUri.
                if (result == null && cameraUri != null) {
                    result = cameraUri;
                }

                // The Uri[] callback gets a one-element array, whose element is null if neither
                // the data nor cameraUri gave a Uri.
                Uri[] uris = new Uri[1];
                uris[0] = result;
                if (filePathCallback != null) {
                    filePathCallback.onReceiveValue(result);
                    filePathCallback = null;
                }
                if (filePathCallbacks != null) {
                    filePathCallbacks.onReceiveValue(uris);
                    filePathCallbacks = null;
                }
            }
        }
    }

    //初始化弹框
    public final void initPopup() {
        photoPopup = new SingleSelectDialog(activity, ContractOptions.getPhotoSourceItems(), R.style.Dialog);
        photoPopup.setPopWindowOnItemSelectListener((position, option) -> {
            // Option code 0 opens the camera and 1 the gallery; any other code answers the pending
            // callbacks with null, as a cancelled result does.
            if (option.getCode() == 0) {
                openCamera();
            } else if (option.getCode() == 1) {
                openGallery();
            } else {
                if (filePathCallback != null) {
                    filePathCallback.onReceiveValue(null);
                    filePathCallback = null;
                }
                if (filePathCallbacks != null) {
                    filePathCallbacks.onReceiveValue(null);
                    filePathCallbacks = null;
                }
            }
        });
    }
}
