package app.update.data;

import e.g.c.e_2;

/**
 * Gson封装
 *
 */
public class GsonHolder
{
    public static e_2 gson = new e_2();

    public static e_2 getGson()
    {
        return gson;
    }
}
