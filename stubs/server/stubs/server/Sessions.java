package stubs.server;

import com.google.gson.JsonObject;

import java.util.Random;

/**
 * Tokens and SMS codes. A sign-in gets a token tied to a user record of the "users" table; every
 * endpoint that needs a signed-in user calls {@link #user}, which refuses a missing or unknown
 * token with code 303, as the app's ApiCallback expects. The SMS code is written to the log.
 */
public class Sessions {
    private static final Random RANDOM = new Random();

    static void register(ApiServer server) {
        server.route("belreria-hr/v1/common/getAuthCodePublic", r -> {
            String phone = r.require("phone", "请输入手机号");
            String code = String.format("%06d", RANDOM.nextInt(1000000));
            JsonObject row = new JsonObject();
            row.addProperty("id", phone);
            row.addProperty("code", code);
            server.store.save("codes", row);
            ApiServer.LOG.info("SMS code for " + phone + ": " + code);
            // data: whether the phone already has an account (the WeChat bind screen then asks no company fields)
            return server.store.first("users", u -> phone.equals(Store.str(u, "phone"))) != null;
        });
        server.route("belreria-hr/v1/common/checkAuthCode", r -> {
            checkCode(server, r.require("phone", "请输入手机号"), r.param("authCode") != null ? r.param("authCode") : r.param("code"));
            return null;
        });
    }

    /** The code last sent to this phone, as the log shows it; null when none was sent. */
    public static String lastCode(ApiServer server, String phone) {
        return Store.str(server.store.byId("codes", phone), "code");
    }

    public static void checkCode(ApiServer server, String phone, String code) {
        String sent = lastCode(server, phone);
        if (sent == null || !sent.equals(code)) {
            throw new ApiServer.ApiError(1, "验证码错误");
        }
    }

    /** Issues a token for the user record and stores it. */
    public static String signIn(ApiServer server, JsonObject user) {
        String token = Long.toHexString(RANDOM.nextLong()) + Long.toHexString(System.nanoTime());
        JsonObject row = new JsonObject();
        row.addProperty("id", token);
        row.addProperty("userId", Store.str(user, "id"));
        server.store.save("tokens", row);
        return token;
    }

    /** The signed-in user of this request; refuses with 303 when the token is missing or unknown. */
    public static JsonObject user(ApiServer.Request request) {
        JsonObject token = request.server.store.byId("tokens", request.header("token"));
        JsonObject user = token == null ? null : request.server.store.byId("users", Store.str(token, "userId"));
        if (user == null) {
            throw new ApiServer.ApiError(303, "登录已失效，请重新登录");
        }
        return user;
    }
}
