package app.util;

import com.google.gson.Gson;

/**
 * Holds the one Gson instance that the app uses to write and read JSON.
 */
public class ClientHolder {
    private static final Gson CLIENT = new Gson();

    public static Gson getClient() {
        return CLIENT;
    }
}
