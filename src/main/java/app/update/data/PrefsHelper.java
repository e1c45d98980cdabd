/*
 * Wraps the "version_data" SharedPreferences file in a single shared helper with typed get and
 * put. getInstance creates that instance under a class lock on its first call. get and put choose
 * the typed SharedPreferences method from the runtime class name of the supplied value.
 */
package app.update.data;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * sp
 *
 */
public class PrefsHelper
{
    /**
     * Built once, so the Context passed on the first getInstance call is the one used.
     */
    public static PrefsHelper instance;

    /**
     * Static, so every construction of PrefsHelper reassigns it.
     */
    public static SharedPreferences prefs;

    public PrefsHelper(Context context)
    {
        prefs = context.getSharedPreferences("version_data", Context.MODE_MULTI_PROCESS);
    }

    public static PrefsHelper getInstance(Context context)
    {
        synchronized (PrefsHelper.class)
        {
            if (instance == null)
            {
                instance = new PrefsHelper(context);
            }
        }

        return instance;
    }

    public Object get(String key, Object value)
    {

        // Dispatches on the default's simple class name. For example, false boxes to Boolean and
        // leads to getBoolean. A null default throws here, and an unsupported type returns null.
        String valueType = value.getClass().getSimpleName();

        if ("Integer".equals(valueType))
        {
            return prefs.getInt(key, (Integer) value);
        }
        if ("Boolean".equals(valueType))
        {
            return prefs.getBoolean(key, (Boolean) value);
        }
        if ("String".equals(valueType))
        {
            return prefs.getString(key, (String) value);
        }
        if ("Float".equals(valueType))
        {
            return prefs.getFloat(key, (Float) value);
        }
        if ("Long".equals(valueType))
        {
            return prefs.getLong(key, (Long) value);
        }

        return null;
    }

    public void put(String key, Object value)
    {
        // The same name-based dispatch as get; a value of an unsupported type is not written.
        String valueType = value.getClass().getSimpleName();
        SharedPreferences.Editor editor = prefs.edit();
        if ("Integer".equals(valueType))
        {
            editor.putInt(key, (Integer) value);
        }
        else if ("Boolean".equals(valueType))
        {
            editor.putBoolean(key, (Boolean) value);
        }
        else if ("String".equals(valueType))
        {
            editor.putString(key, (String) value);
        }
        else if ("Float".equals(valueType))
        {
            editor.putFloat(key, (Float) value);
        }
        else if ("Long".equals(valueType))
        {
            editor.putLong(key, (Long) value);
        }

        // commit writes synchronously and returns only after the write, even when no branch added
        // anything.
        editor.commit();
    }
}
