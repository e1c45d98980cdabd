/*
 * Checks a server for a newer app version, shows an update prompt, then downloads the APK behind a
 * progress dialog and launches the system installer. checkVersion posts the request through
 * VersionApi. It uses the force flag and a stored cancel flag to decide whether to call
 * showUpdateDialog, and it saves the returned version as JSON through PrefsHelper. Confirming the
 * prompt calls showProgressDialog before startDownload, because the download callbacks update and
 * dismiss the static progressDialog through getProgressDialog. The instance field dialog keeps
 * prompts from stacking, while progressDialog is shared by all callers and is set back to null
 * once a download finishes or fails.
 */
package app.update;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.view.KeyEvent;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.teltevex.versioncomponent.R;
import com.teltevex.versioncomponent.bean.VersionBaseBean;
import com.teltevex.versioncomponent.bean.VersionBean;

import app.update.data.GsonHolder;
import app.update.data.PrefsHelper;
import app.update.data.VersionApi;
import app.update.ui.UpdateDialog;
import app.update.ui.UpdateProgressDialog;

import app.http.callback.DownloadCallback;
import app.http.callback.ResponseCallback;

import java.io.File;
import java.util.Map;

/**
 * 版本管理统一对外暴露的管理类
 *
 */
public class UpdateManager {

    /**
     * Holds the update prompt created most recently. showUpdateDialog returns early while it is
     * showing, and both button listeners dismiss it through getDialog.
     */
    public Dialog dialog;

    /**
     * Shared by every instance. showProgressDialog sets it and the download callbacks clear it;
     * those callbacks expect showProgressDialog to have run first.
     */
    public static UpdateProgressDialog progressDialog;

    /**
     * Preference key under which checkVersion stores the latest VersionBean as JSON.
     */
    public static String versionDataKey = "versionData";
    /**
     * Preference key for the user's choice to skip an optional update. True suppresses later
     * optional prompts, and confirming any update resets it to false.
     */
    public static String cancelKey = "if_cancel";


    public static UpdateProgressDialog getProgressDialog() {
        return progressDialog;
    }


    /**
     * Holder idiom: INSTANCE is created when InstanceHolder is first loaded, which happens on the
     * first getInstance call.
     */
    public static class InstanceHolder {
        public static UpdateManager INSTANCE = new UpdateManager();
    }

    public static UpdateManager getInstance(){
        return InstanceHolder.INSTANCE;
    }

    /**
     * 检测版本
     *
     * @param showDialog 是否弹出版本更新对话框
     * @param activity
     * @param url 获取版本信息
     * @param params 参数
     */
    public void checkVersion(final boolean showDialog, final Activity activity, final String url, final Map<String, String> params) {
        // Failures only reach the superclass onError, so a failed check neither shows a prompt nor
        // changes the stored data.
        VersionApi.postRequest(url, params ,
                new ResponseCallback<VersionBaseBean<VersionBean>>() {
                    @Override
                    public void onSuccess(final VersionBaseBean<VersionBean> response)
                    {
                        super.onSuccess(response);

                        // Only a successful response that carries data is acted on; any other
                        // response leaves the stored version and the cancel flag untouched.
                        if (response.isSuccess() && response.getData() != null)
                        {

                            final VersionBean data = response.getData();
                            // 条件满足弹出对话框
                            if (showDialog)
                            {
                                // isForce 0 means optional. For example, if the user tapped cancel
                                // earlier, if_cancel is true and no prompt appears. Any other
                                // isForce value always prompts with forceUpdate true.
                                if (data.getIsForce() == 0)
                                {
                                    boolean ifCancle = (boolean) PrefsHelper.getInstance(activity).get(cancelKey, false); // 是用户取消更新
                                    if (!ifCancle)
                                    {
                                        showUpdateDialog(false, activity, data);
                                    }
                                }
                                else
                                {
                                    showUpdateDialog(true, activity, data);
                                }
                            }
                            // The version is stored whether or not a prompt was shown, so the
                            // latest data is saved even when showDialog is false.
                            String dataStr = GsonHolder.getGson().toJson(data);
                            PrefsHelper.getInstance(activity).put(versionDataKey, dataStr);// 保存版本

                        }

                    }

                    @Override
                    public void onError(Exception e) {
                        super.onError(e);
                    }

                });
    }

    /**
     * 显示版本更新弹出框
     * @param forceUpdate  是否强制更新
     * @param activity
     * @param versionBean 待判断版本信息
     */
    public void showUpdateDialog(boolean forceUpdate, final Activity activity, final VersionBean versionBean) {

        // Attaching a dialog window to a finishing or destroyed activity can fail, so nothing is
        // built in that case.
        if (isActivityGone(activity)) return;

        UpdateDialog updateDialog = new UpdateDialog();
        // Blocks a second prompt when checkVersion runs again while one is visible; once the
        // earlier dialog is dismissed, a new one is built.
        if (dialog != null && dialog.isShowing()) return;
        // createDialog already shows the dialog; the listeners are attached right after it
        // returns.
        dialog = updateDialog.createDialog(activity, versionBean);

        updateDialog.setOnSureUpdateListener(new UpdateDialog.SureUpdateListener() {

            @Override
            public void onSure() {
                // 为false才会显示版本更新对话框
                PrefsHelper.getInstance(activity).put(cancelKey, false);
                // Dismisses through the instance field, which holds the dialog built just above.
                getDialog(UpdateManager.this).dismiss(); // 关闭对话框

                // The progress dialog must exist before the download starts, since the download
                // callbacks reach it through getProgressDialog.
                showProgressDialog(activity);
                startDownload(activity, versionBean.getUrl());

            }
        });

        updateDialog.setOnCancleUpdateListener(new UpdateDialog.CancelUpdateListener() {
                    @Override
                    public void onCancel()
                    {
                        // The flag persists in preferences, so future optional updates are skipped
                        // until some update is confirmed; forced updates ignore it.
                        PrefsHelper.getInstance(activity).put(cancelKey, true);
                        getDialog(UpdateManager.this).dismiss(); // 关闭对话框
                    }
                });

    }

    /**
     * Static accessor that lets the anonymous listeners read this instance's dialog field.
     */
    public static Dialog getDialog(UpdateManager updateManager) {
        return updateManager.dialog;
    }


    public static void showProgressDialog(Activity activity) {

        // Only one progress dialog is kept; a request made while it is showing does not create
        // another.
        if (progressDialog != null && progressDialog.isShowing()) return;

        progressDialog = new UpdateProgressDialog(activity);
        // Consumes the first back press (repeat count 0) and shows a toast instead. Repeated
        // events and other keys return false and fall through to the dialog's default key
        // handling.
        progressDialog.setOnKeyListener(new DialogInterface.OnKeyListener()
        {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event)
            {
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0)
            {
                showToast(activity, "正在更新");
                return true;
            } else
            {
                return false;
            }
            }
        });
        progressDialog.show();
    }

    public static void showToast(Activity activity, String msg) {
        Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * 启动下载任务
     * @param activity
     * @param url
     */
    public static void startDownload(Activity activity, String url) {

        downloadAndInstall(activity, url);
    }

    /**
     * Because && binds tighter than ||, the SDK 17 check only guards isDestroyed, which exists
     * from that level on.
     */
    public static boolean isActivityGone(Activity activity){

        return activity == null || activity.isFinishing() || Build.VERSION.SDK_INT >= 17 && activity.isDestroyed();
    }

    /**
     * 下载APK并安装
     * @param activity
     * @param url
     */
    public static void downloadAndInstall(final Activity activity, String url) {

        // The name comes from a string resource formatted with the package name, and the directory
        // is the app's external Downloads folder plus /Apk. Every download therefore targets the
        // same filePath.
        String fileName = activity.getString(R.string.download_apkname, activity.getPackageName());//文件名
        String saveFileDirectory = activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) + "/Apk";//保存apk的目录
        final String filePath = saveFileDirectory + "/" + fileName;

        VersionApi.download(url,
                saveFileDirectory,
                fileName,
                new DownloadCallback() {

                    @Override
                    public void onProgress(long total, long current, long progress) {
                        super.onProgress(total, current, progress);

                        // Progress updates stop once the activity is gone. The long progress value
                        // is narrowed to int for the bar.
                        if (isActivityGone(activity)) return;

                        getProgressDialog().setProgress((int) progress);// 进度
                    }


                    @Override
                    public void onFinish() {
                        super.onFinish();

                        // When the activity is gone, the dialog is not dismissed; only the static
                        // reference is cleared, so the next showProgressDialog builds a fresh one.
                        if (isActivityGone(activity)) {
                            progressDialog = null;
                            return;
                        }
                        // Installs only if a file is present at the expected path. Both branches
                        // dismiss the dialog, and the reference is cleared afterwards.
                        if (isApkExists(filePath)) {
                            installApk(activity, filePath);
                            getProgressDialog().dismiss();
                        } else {
                            showToast(activity, "安装包不存在");
                            getProgressDialog().dismiss();
                        }
                        progressDialog = null;

                    }

                    @Override
                    public void onError(Exception e) {
                        super.onError(e);

                        if (isActivityGone(activity)) {
                            progressDialog = null;
                            return;
                        }
                        // The dialog is dismissed before its reference is cleared, and the
                        // exception message becomes the toast text.
                        getProgressDialog().dismiss();
                        progressDialog = null;
                        showToast(activity, e.getMessage());
                    }

        });
    }

    /**
     * 判断APk是否存在
     * @param filePath
     * @return
     */
    public static boolean isApkExists(final String filePath) {

        // Delegates to fileExists, which turns any exception into false.
        if (fileExists(filePath)) return true;

        return false;
    }


    public static boolean fileExists(String strFile)
    {
        try
        {
            File f = new File(strFile);

            if (f.exists())
            {
                return true;
            }
            else
            {
                return false;
            }
        }
        catch (Exception e)
        {
            return false;
        }
    }

    public static void installApk(Activity activity, String filePath) {

        Intent intent = new Intent(Intent.ACTION_VIEW);
        // 版本在7.0以上是不能直接通过uri访问的
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            File file = new File(filePath);
            // The authority is the package name plus ".versionProvider", so a FileProvider with
            // exactly that authority must be declared for this call to resolve.
            Uri apkUri = FileProvider.getUriForFile(activity,
                    activity.getPackageName() + ".versionProvider", file);// 包名.版本的provider
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
        } else {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setDataAndType(Uri.fromFile(new File(filePath)), "application/vnd.android.package-archive");
        }

        // Starts the installer with request code 10020.
        activity.startActivityForResult(intent, 10020);


    }


}
