/*
 * Manages the Sensors Data SDK's global super properties. logout2 clears the stored properties and
 * the SDK login, then re-registers the base set with is_login "0". Events sent after logout
 * therefore still carry the platform and product name.
 */
package app.util;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

public class AnalyticsUtils {

    public static void logout2() {
        SensorsDataAPI.sharedInstance().clearSuperProperties();
        SensorsDataAPI.sharedInstance().logout();
        registerSuperProperties2(0);
    }

    public static void registerSuperProperties2(int isLogin) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("platform_type", "Android");//平台类型
            properties.put("product_name", "示例应用");
            // Any non-zero value sets is_login to "1".
            if (isLogin == 0) {
                properties.put("is_login", "0");//是否登录
            } else {
                properties.put("is_login", "1");
            }
            SensorsDataAPI.sharedInstance().registerSuperProperties(properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
