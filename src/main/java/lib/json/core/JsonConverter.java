package lib.json.core;

import java.lang.reflect.Type;

import app.util.ClientHolder;

/**
 * Parses a response body into the type that a callback names, with the app's shared Gson.
 */
public class JsonConverter {

    public <T> T fromJson(String json, Type type) {
        return ClientHolder.getClient().fromJson(json, type);
    }
}
