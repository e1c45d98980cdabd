/*
 * Checks the server for a newer app version and shows the update dialog, both through the shared
 * UpdateManager. checkVersion sends platform code "1" and the installed version name to the fixed
 * check address. The version name comes from the package manager.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import com.teltevex.versioncomponent.bean.VersionBean;

import app.update.UpdateManager;

import java.util.HashMap;
import java.util.Map;

/**
 * 版本检测与更新：对 UpdateManager 的封装
 */
public class VersionUtils {

    /** 版本检测接口 */
    public static final String CHECK_VERSION_URL = "https://api.example/belreria-hr/v1/version/checkVersion";

    /** 平台标识：1 Android */
    public static final String PLATFORM_ANDROID = "1";

    /**
     * 检测是否有新版本
     *
     * @param showDialog 有新版本时是否弹出更新对话框
     */
    public static void checkVersion(Activity activity, boolean showDialog) {
        // For a build named 2.3.0 the parameters are platform=1 and version=2.3.0.
        Map<String, String> params = new HashMap<>();
        params.put("platform", PLATFORM_ANDROID);
        // A missing version name is sent as "" rather than null.
        params.put("version", getVersionName(activity));
        // The request and any dialog are left to UpdateManager; showDialog only says whether a
        // dialog may appear.
        UpdateManager.getInstance().checkVersion(showDialog, activity, CHECK_VERSION_URL, params);
    }

    /**
     * 当前应用的版本名称，取不到时为空字符串
     */
    public static String getVersionName(Context context) {
        try {
            // Flag 0 asks for no extra package data. The catch covers the checked exception the
            // lookup declares.
            String versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return versionName == null ? "" : versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * 显示版本更新对话框
     *
     * @param forceUpdate 是否强制更新
     */
    public static void showUpdateDialog(boolean forceUpdate, Activity activity, VersionBean versionBean) {
        // Shows the dialog straight from an already fetched VersionBean, without checking again.
        UpdateManager.getInstance().showUpdateDialog(forceUpdate, activity, versionBean);
    }
}
