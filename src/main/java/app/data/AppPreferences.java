package app.data;

import android.content.Context;
import android.content.SharedPreferences;

import com.teltevex.talentservice.application.MyApplication;

/**
 * The sign-in and user choices kept across restarts (token, actor, organ, organ_name, organ_branch,
 * organ_channel, user_phone, One_click_application), in the app's SharedPreferences.
 */
public class AppPreferences {

    public static AppPreferences instance;

    public static synchronized AppPreferences getInstance() {
        if (instance == null) {
            instance = new AppPreferences();
        }
        return instance;
    }

    /**
     * Looked up from the running application on each use, so the store follows the application.
     */
    public SharedPreferences prefs() {
        return MyApplication.getContext().getSharedPreferences("app_preferences", Context.MODE_PRIVATE);
    }

    /**
     * A missing key reads as "".
     */
    public String getString(String key) {
        return prefs().getString(key, "");
    }

    public boolean getBoolean(String key, boolean defValue) {
        return prefs().getBoolean(key, defValue);
    }

    public void putString(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    /**
     * Stores the value as text, as getString reads it; null removes the key.
     */
    public void put(String key, Object value) {
        putString(key, value == null ? null : String.valueOf(value));
    }

    public void save(String key, String value) {
        putString(key, value);
    }

    public void saveString(String key, String value) {
        putString(key, value);
    }

    public void putBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

    public void remove(String key) {
        prefs().edit().remove(key).apply();
    }
}
