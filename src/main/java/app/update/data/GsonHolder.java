/*
 * Shares one Gson instance used to serialize version data.
 */
package app.update.data;

import com.google.gson.Gson;

/**
 * Gson封装
 *
 */
public class GsonHolder
{
    public static Gson gson = new Gson();

    public static Gson getGson()
    {
        return gson;
    }
}
