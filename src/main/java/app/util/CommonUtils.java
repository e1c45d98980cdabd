package app.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.widget.TextView;

import com.teltevex.talentservice.application.MyApplication;
import com.teltevex.talentservice.bean.HouseKeeperListItemBean;
import com.teltevex.talentservice.bean.WorkTypeListBean;
import com.teltevex.talentservice.bean.event.LogoutEvent;
import com.teltevex.talentservice.module.kotlin.login.NewLoginActivity;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;

import app.data.AppPreferences;

public class CommonUtils {

    /**
     * Clears the saved sign-in, closes the main screen (LogoutEvent action 1) and opens the login
     * screen in a new task. The phone number stays saved for the next login. Callable from any
     * thread.
     */
    public static void logout() {
        AppPreferences prefs = AppPreferences.getInstance();
        prefs.remove("token");
        prefs.remove("actor");
        prefs.remove("organ");
        prefs.remove("organ_name");
        prefs.remove("organ_branch");
        prefs.remove("organ_channel");
        LogoutEvent event = new LogoutEvent();
        event.action = 1;
        EventBus.getDefault().post(event);
        Context context = MyApplication.getContext();
        Intent intent = new Intent(context, NewLoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    /**
     * PNG bytes of the bitmap, which is recycled afterwards when recycle is true.
     */
    public static byte[] bitmapToPngBytes(Bitmap bitmap, boolean recycle) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        if (recycle) {
            bitmap.recycle();
        }
        return out.toByteArray();
    }

    /**
     * The typeface of the app's figures (balances, counts).
     */
    public static Typeface getAppTypeface(Context context) {
        return Typeface.create("sans-serif-condensed", Typeface.BOLD);
    }

    public static void applyAppFont(Context context, TextView textView) {
        textView.setTypeface(getAppTypeface(context));
    }

    public static void applyNumberStyle(Context context, TextView textView) {
        applyAppFont(context, textView);
    }

    /**
     * Returns the image URL unchanged; the width and height are not applied.
     */
    public static String passThroughText(String url, int width, int height) {
        return url;
    }

    public static String passThroughValue(String value) {
        return value;
    }

    /**
     * The asset's text (UTF-8), or "" when it cannot be read.
     */
    public static String readAssetAsString(Context context, String fileName) {
        try (InputStream in = context.getAssets().open(fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Name of the city whose code is cityCode (the first four digits of an ID number) in the
     * address.json asset, as the area picker writes it: "province-city", or only the province
     * when both names are the same. "" when the code is not found.
     */
    public static String getRegionName(Context context, String cityCode) {
        try {
            JSONArray provinces = new JSONArray(readAssetAsString(context, "address.json"));
            for (int i = 0; i < provinces.length(); i++) {
                JSONObject province = provinces.getJSONObject(i);
                JSONArray cities = province.optJSONArray("children");
                for (int j = 0; cities != null && j < cities.length(); j++) {
                    JSONObject city = cities.getJSONObject(j);
                    if (cityCode.equals(city.optString("code"))) {
                        String provinceName = province.optString("name");
                        String cityName = city.optString("name");
                        return provinceName.equals(cityName) ? provinceName : provinceName + "-" + cityName;
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Lower-case hex MD5 of the UTF-8 text.
     */
    public static String md5Hex(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public static String md5(String text) {
        return md5Hex(text);
    }

    /**
     * Share title of a housekeeper: "【name】" and up to three work types joined by "|".
     */
    public static String buildTitleText(HouseKeeperListItemBean item) {
        StringBuilder title = new StringBuilder();
        title.append("【").append(item.getName()).append("】");
        List<WorkTypeListBean> workTypes = item.getWorkTypeList();
        if (workTypes != null) {
            int count = Math.min(workTypes.size(), 3);
            for (int i = 0; i < count; i++) {
                title.append(workTypes.get(i).getName());
                if (i != count - 1) {
                    title.append("|");
                }
            }
        }
        return title.toString();
    }

    /**
     * Share text of a housekeeper: name, home province, experience and work types.
     */
    public static String buildIntroText(HouseKeeperListItemBean item) {
        StringBuilder intro = new StringBuilder();
        intro.append("你好，我叫").append(item.getName());
        if (item.getHouseholdRegisterDto() != null && !TextUtils.isEmpty(item.getHouseholdRegisterDto().getProvinceName())) {
            String provinceName = item.getHouseholdRegisterDto().getProvinceName()
                    .replace("省", "").replace("市", "").replace("自治区", "");
            intro.append(",").append(provinceName).append("人");
        }
        if (!TextUtils.isEmpty(item.getExperienceChinese())) {
            intro.append(",").append(item.getExperienceChinese()).append("工作经验");
        }
        List<WorkTypeListBean> workTypes = item.getWorkTypeList();
        if (workTypes != null && workTypes.size() > 0) {
            intro.append(",");
            for (int i = 0; i < workTypes.size(); i++) {
                intro.append(workTypes.get(i).getName());
                if (i != workTypes.size() - 1) {
                    intro.append(",");
                }
            }
        }
        return intro.toString();
    }
}
