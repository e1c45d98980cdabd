package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import static stubs.server.Rows.now;
import static stubs.server.Rows.num;
import static stubs.server.Rows.same;

/**
 * Endpoints of the account area: sign-in (password and WeChat code), company registration, the
 * companies and branches of a user, password reset, user info, version check, and the OCR service
 * (a plain stand-in that recognises nothing, so the screens keep what the user typed).
 *
 * Tables (shared with the other areas' routes):
 * - users:     id, phone, password (md5 hex of the plain password), name, nickname, headImage,
 *              wxOpenId, createTime
 * - companies: id, companyName, userName, phone, houseNumber, creditCode, legalPersonName, idCard,
 *              storeAddress (area code), businessLicensePhoto, status (1 under review, 2 rejected,
 *              3 approved), adminUserId, createTime, dtoList [{status, createTime, mark}]
 * - branches:  id, companyId, name, storeAddress, houseNumber, phone, createTime
 * - staff:     id, userId, companyId, name, phone, admin (true: every branch of the company),
 *              branchIds [branch ids], status; the app's "organ" header is the company id and its
 *              "actor" header the staff id, "branch" the branch id
 * - versions:  id, platform ("1" Android), innerVersion, outerVersion, isForce, memo, url, status
 * - sms:       id, phone, text (texts the server "sends", also written to the log)
 * - wxcodes:   id (a WeChat authorisation code), openId: WeChat's OAuth service stand-in; a code is
 *              issued by {@link #issueWxCode}, as WeChat would hand it to the app
 */
public class AccountRoutes {
    private static final Random RANDOM = new Random();

    static void register(ApiServer server) {
        Store store = server.store;

        // 密码登录或微信 code 登录；微信未绑定时 data 为 null
        server.route("belreria-hr/v1/storePerson/login", r -> {
            JsonObject user = signInUser(server, r);
            if (user == null) {
                return null;
            }
            JsonObject login = new JsonObject();
            login.addProperty("token", Sessions.signIn(server, user));
            login.addProperty("phone", Store.str(user, "phone"));
            return login;
        });
        // the older sign-in: the token itself is the data
        server.route("belreria-hr/v1/storePerson/loginStore", r -> {
            JsonObject user = signInUser(server, r);
            return user == null ? null : Sessions.signIn(server, user);
        });

        ApiServer.Handler organList = r -> {
            JsonObject user = Sessions.user(r);
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject staff : store.find("staff", s -> same(s, "userId", user, "id"))) {
                JsonObject company = store.byId("companies", Store.str(staff, "companyId"));
                if (company == null) {
                    continue;
                }
                JsonObject item = new JsonObject();
                item.addProperty("id", num(company, "id"));
                item.addProperty("organ", Store.str(company, "id"));
                item.addProperty("actor", Store.str(staff, "id"));
                item.addProperty("name", Store.str(company, "companyName"));
                item.addProperty("phone", Store.str(company, "phone"));
                item.addProperty("storeAddress", Store.str(company, "storeAddress"));
                item.addProperty("houseNumber", Store.str(company, "houseNumber"));
                item.addProperty("createTime", Store.str(company, "createTime"));
                item.addProperty("channel", "1");
                list.add(item);
            }
            return list;
        };
        server.route("belreria-hr/v1/company/findOrganList", organList);
        server.route("usercenter/v1/account/findOrganList", organList);

        // 当前租户（organ）下用户可管理的门店
        server.route("belreria-hr/v1/company/findAdminBranchList", r -> {
            JsonObject staff = staffOf(r);
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject branch : branchesOf(store, staff)) {
                list.add(branchItem(store, staff, branch));
            }
            return list;
        });

        server.route("belreria-hr/v1/company/saveCompany", r -> saveCompany(server, r));

        server.route("belreria-hr/v1/company/findById", r -> {
            String phone = r.param("phone");
            JsonObject company = phone == null ? null : store.first("companies", c -> phone.equals(Store.str(c, "phone")));
            return company == null ? null : companyDetail(company);
        });

        // 微信绑定手机号：已有账号只绑定，新手机号同时创建企业
        server.route("belreria-hr/v1/storePerson/bindPhone", r -> {
            String openId = openIdOf(server, r.require("code", "微信授权失败"));
            String phone = r.require("phone", "手机号不能为空");
            Sessions.checkCode(server, phone, r.param("authCode"));
            JsonObject user = userByPhone(store, phone);
            if (user == null) {
                JsonObject company = createCompany(server, phone, r.require("userName", "管理员姓名不能为空"),
                        r.require("companyName", "公司名称不能为空"), r.require("storeAddress", "门店地址不能为空"), null);
                user = store.byId("users", Store.str(company, "adminUserId"));
            }
            if (Store.str(user, "wxOpenId") != null && !openId.equals(Store.str(user, "wxOpenId"))) {
                throw new ApiServer.ApiError(1, "该手机号已绑定其他微信");
            }
            user.addProperty("wxOpenId", openId);
            store.save("users", user);
            return Sessions.signIn(server, user);
        });

        server.route("usercenter/v1/account/resetPasswordNew", r -> {
            String phone = r.param("phone") != null ? r.param("phone") : r.require("account", "请输入手机号");
            String password = r.require("password", "请输入密码");
            Sessions.checkCode(server, phone, r.param("authCode"));
            JsonObject user = userByPhone(store, phone);
            if (user == null) {
                throw new ApiServer.ApiError(1, "账号不存在");
            }
            user.addProperty("password", md5(password));
            store.save("users", user);
            return true;
        });

        server.route("usercenter/v1/user/getUserInfo", r -> {
            JsonObject user = Sessions.user(r);
            JsonObject info = new JsonObject();
            info.addProperty("id", num(user, "id"));
            info.addProperty("accountId", num(user, "id"));
            info.addProperty("phone", Store.str(user, "phone"));
            info.addProperty("name", Store.str(user, "name"));
            info.addProperty("nickname", Store.str(user, "nickname"));
            info.addProperty("headImage", Store.str(user, "headImage"));
            info.addProperty("createTime", Store.str(user, "createTime"));
            info.addProperty("status", 1);
            return info;
        });

        // 最新版本：比应用当前版本新的已发布版本中最新的一个，没有则 data 为 null
        server.route("belreria-hr/v1/version/checkVersion", r -> {
            String platform = r.param("platform") == null ? "1" : r.param("platform");
            String current = r.param("version") == null ? "" : r.param("version");
            JsonObject newest = null;
            for (JsonObject v : store.find("versions", v -> platform.equals(Store.str(v, "platform"))
                    && !"0".equals(Store.str(v, "status")))) {
                if (compareVersions(Store.str(v, "innerVersion"), current) > 0
                        && (newest == null || compareVersions(Store.str(v, "innerVersion"), Store.str(newest, "innerVersion")) > 0)) {
                    newest = v;
                }
            }
            return newest;
        });

        // OCR: plain stand-ins that recognise nothing
        server.route("monitor/v1/ai/oauth/getBusinessLicense", r -> {
            r.require("image", "请上传营业执照");
            return new JsonObject();
        });
        server.route("monitor/v1/ai/oauth/getIdcardDiscern", r -> {
            r.require("front", "请上传身份证");
            return new JsonObject();
        });

        // TestActivity's request: kept as sent
        server.route("belreria-hr/v1/rewardPunishment/test", r -> {
            JsonObject row = new JsonObject();
            row.addProperty("parameter1", r.param("parameter1"));
            row.addProperty("parameter2", r.param("parameter2"));
            store.save("tests", row);
            return null;
        });
    }

    /**
     * The user that a login request names: phone and md5 password, or a WeChat code. Null for a
     * WeChat account that no user is bound to yet.
     */
    private static JsonObject signInUser(ApiServer server, ApiServer.Request r) {
        String code = r.param("code");
        if (code != null && !code.isEmpty()) {
            String openId = openIdOf(server, code);
            return server.store.first("users", u -> openId.equals(Store.str(u, "wxOpenId")));
        }
        JsonObject user = userByPhone(server.store, r.require("phone", "请输入您的手机号"));
        if (user == null) {
            throw new ApiServer.ApiError(1, "账号不存在");
        }
        String password = r.require("password", "请输入密码");
        if (Store.str(user, "password") == null || !Store.str(user, "password").equalsIgnoreCase(password)) {
            throw new ApiServer.ApiError(1, "密码错误");
        }
        return user;
    }

    private static Object saveCompany(ApiServer server, ApiServer.Request r) {
        Store store = server.store;
        String phone = r.require("phone", "手机号不能为空");
        Sessions.checkCode(server, phone, r.param("authCode"));
        JsonObject company = store.byId("companies", r.param("id"));
        if (company == null) {
            if (store.first("companies", c -> phone.equals(Store.str(c, "phone"))) != null) {
                throw new ApiServer.ApiError(1, "该手机号已注册企业");
            }
            company = createCompany(server, phone, r.require("userName", "管理员姓名不能为空"),
                    r.require("companyName", "公司全称不能为空"), r.require("storeAddress", "门店地址不能为空"),
                    r.param("houseNumber"));
        } else {
            // 审核失败后重新提交
            company.addProperty("companyName", r.require("companyName", "公司全称不能为空"));
            company.addProperty("userName", r.require("userName", "管理员姓名不能为空"));
            company.addProperty("status", 1);
        }
        for (String key : new String[]{"houseNumber", "creditCode", "legalPersonName", "idCard", "businessLicensePhoto", "storeAddress"}) {
            if (r.param(key) != null) {
                company.addProperty(key, r.param(key));
            }
        }
        JsonObject apply = new JsonObject();
        apply.addProperty("status", 0);
        apply.addProperty("createTime", now());
        company.getAsJsonArray("dtoList").add(apply);
        store.save("companies", company);
        return num(company, "id");
    }

    /**
     * A new company under review with its first branch at the store address, its admin user (made
     * when the phone has none, with an initial password sent by SMS) and the admin's staff record.
     */
    private static JsonObject createCompany(ApiServer server, String phone, String userName, String companyName,
                                            String storeAddress, String houseNumber) {
        Store store = server.store;
        JsonObject user = userByPhone(store, phone);
        if (user == null) {
            user = new JsonObject();
            user.addProperty("phone", phone);
            user.addProperty("name", userName);
            user.addProperty("nickname", userName);
            String password = String.format("%06d", RANDOM.nextInt(1000000));
            user.addProperty("password", md5(password));
            user.addProperty("createTime", now());
            store.save("users", user);
            sendSms(server, phone, "您的企业账号已开通，登录密码为" + password + "，请登录后及时修改。");
        }
        JsonObject company = new JsonObject();
        company.addProperty("companyName", companyName);
        company.addProperty("userName", userName);
        company.addProperty("phone", phone);
        company.addProperty("storeAddress", storeAddress);
        company.addProperty("houseNumber", houseNumber);
        company.addProperty("status", 1);
        company.addProperty("adminUserId", Store.str(user, "id"));
        company.addProperty("createTime", now());
        company.add("dtoList", new JsonArray());
        store.save("companies", company);

        JsonObject branch = new JsonObject();
        branch.addProperty("companyId", Store.str(company, "id"));
        branch.addProperty("name", companyName);
        branch.addProperty("storeAddress", storeAddress);
        branch.addProperty("houseNumber", houseNumber);
        branch.addProperty("phone", phone);
        branch.addProperty("createTime", now());
        store.save("branches", branch);

        JsonObject staff = new JsonObject();
        staff.addProperty("userId", Store.str(user, "id"));
        staff.addProperty("companyId", Store.str(company, "id"));
        staff.addProperty("name", userName);
        staff.addProperty("phone", phone);
        staff.addProperty("admin", true);
        staff.add("branchIds", new JsonArray());
        staff.addProperty("status", 1);
        store.save("staff", staff);
        return company;
    }

    /** The staff record of the signed-in user in the company of the request's "organ" header. */
    public static JsonObject staffOf(ApiServer.Request r) {
        JsonObject user = Sessions.user(r);
        String organ = r.header("organ");
        JsonObject staff = r.server.store.first("staff", s -> same(s, "userId", user, "id")
                && organ != null && organ.equals(Store.str(s, "companyId")));
        if (staff == null) {
            throw new ApiServer.ApiError(1, "您不是该企业的员工");
        }
        return staff;
    }

    /** The branches a staff member works in: every branch of the company for its admin. */
    public static List<JsonObject> branchesOf(Store store, JsonObject staff) {
        boolean admin = isAdmin(staff);
        List<String> ids = branchIds(staff);
        return store.find("branches", b -> same(b, "companyId", staff, "companyId")
                && (admin || ids.contains(Store.str(b, "id"))));
    }

    /** A company admin works in every branch of the company and holds every permission. */
    public static boolean isAdmin(JsonObject staff) {
        return staff.has("admin") && staff.get("admin").getAsBoolean();
    }

    /** The ids of the branches a staff member was given (an admin works in all of them). */
    public static List<String> branchIds(JsonObject staff) {
        List<String> ids = new ArrayList<>();
        if (staff.has("branchIds")) {
            for (JsonElement e : staff.getAsJsonArray("branchIds")) {
                ids.add(e.getAsString());
            }
        }
        return ids;
    }

    /** A branch as the app's OrganListData. */
    public static JsonObject branchItem(Store store, JsonObject staff, JsonObject branch) {
        String branchId = Store.str(branch, "id");
        JsonObject item = new JsonObject();
        item.addProperty("id", num(branch, "id"));
        item.addProperty("branchId", num(branch, "id"));
        item.addProperty("branch", branchId);
        item.addProperty("organ", Store.str(branch, "companyId"));
        item.addProperty("actor", Store.str(staff, "id"));
        item.addProperty("channel", "1");
        item.addProperty("name", Store.str(branch, "name"));
        item.addProperty("phone", Store.str(branch, "phone"));
        item.addProperty("houseNumber", Store.str(branch, "houseNumber"));
        item.addProperty("storeAddress", Store.str(branch, "storeAddress"));
        item.addProperty("regionCode", Store.str(branch, "storeAddress"));
        item.addProperty("regionName", String.join("", regionNames(Store.str(branch, "storeAddress"))));
        item.addProperty("createTime", Store.str(branch, "createTime"));
        item.addProperty("accountNum", store.find("staff", s -> same(s, "companyId", branch, "companyId")
                && (isAdmin(s) || branchIds(s).contains(branchId))).size());
        return item;
    }

    /** A company as the app's CompanyDetailBean, with the names of its area. */
    public static JsonObject companyDetail(JsonObject company) {
        JsonObject detail = company.deepCopy();
        detail.addProperty("id", num(company, "id"));
        detail.remove("adminUserId");
        List<String> names = regionNames(Store.str(company, "storeAddress"));
        JsonObject dto = new JsonObject();
        dto.addProperty("provinceName", names.size() > 0 ? names.get(0) : "");
        dto.addProperty("cityName", names.size() > 1 ? names.get(1) : "");
        dto.addProperty("areaName", names.size() > 2 ? names.get(2) : "");
        detail.add("storeAddressDto", dto);
        return detail;
    }

    /** Issues a WeChat authorisation code for a WeChat user, as WeChat hands one to the app. */
    public static String issueWxCode(ApiServer server, String openId) {
        JsonObject row = new JsonObject();
        row.addProperty("id", "wx" + Long.toHexString(RANDOM.nextLong()));
        row.addProperty("openId", openId);
        synchronized (server.store) {
            server.store.save("wxcodes", row);
        }
        return Store.str(row, "id");
    }

    private static String openIdOf(ApiServer server, String code) {
        String openId = Store.str(server.store.byId("wxcodes", code), "openId");
        if (openId == null) {
            throw new ApiServer.ApiError(1, "微信授权失败");
        }
        return openId;
    }

    private static void sendSms(ApiServer server, String phone, String text) {
        JsonObject row = new JsonObject();
        row.addProperty("phone", phone);
        row.addProperty("text", text);
        server.store.save("sms", row);
        ApiServer.LOG.info("SMS to " + phone + ": " + text);
    }

    /** The last text the server sent to this phone, as the log shows it; null when none. */
    public static String lastSms(ApiServer server, String phone) {
        List<JsonObject> rows = server.store.find("sms", s -> phone.equals(Store.str(s, "phone")));
        return rows.isEmpty() ? null : Store.str(rows.get(rows.size() - 1), "text");
    }

    public static JsonObject userByPhone(Store store, String phone) {
        return store.first("users", u -> phone.equals(Store.str(u, "phone")));
    }

    public static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Compares dotted version names by their numbers: "1.10.0" is newer than "1.9". */
    private static int compareVersions(String a, String b) {
        String[] x = (a == null ? "" : a).split("\\D+");
        String[] y = (b == null ? "" : b).split("\\D+");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            long p = i < x.length && !x[i].isEmpty() ? Long.parseLong(x[i]) : 0;
            long q = i < y.length && !y[i].isEmpty() ? Long.parseLong(y[i]) : 0;
            if (p != q) {
                return Long.compare(p, q);
            }
        }
        return 0;
    }

    private static Map<String, List<String>> regions;

    /**
     * Province, city and district names of an area code, from the region table that the app's
     * area picker also reads (src/main/assets/address.json, or -Dserver.regions).
     */
    static synchronized List<String> regionNames(String code) {
        if (regions == null) {
            regions = new HashMap<>();
            File file = new File(System.getProperty("server.regions", "src/main/assets/address.json"));
            try {
                if (file.exists()) {
                    JsonElement root = JsonParser.parseString(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
                    indexRegions(root, new ArrayList<>());
                }
            } catch (Exception e) {
                ApiServer.LOG.warning("region table unreadable: " + e);
            }
        }
        List<String> names = code == null ? null : regions.get(code);
        return names == null ? new ArrayList<>() : names;
    }

    private static void indexRegions(JsonElement element, List<String> path) {
        if (element.isJsonArray()) {
            for (JsonElement child : element.getAsJsonArray()) {
                indexRegions(child, path);
            }
        } else if (element.isJsonObject()) {
            JsonObject node = element.getAsJsonObject();
            List<String> names = new ArrayList<>(path);
            names.add(Store.str(node, "name"));
            if (Store.str(node, "code") != null) {
                regions.put(Store.str(node, "code"), names);
            }
            for (Map.Entry<String, JsonElement> e : node.entrySet()) {
                if (e.getValue().isJsonArray()) {
                    indexRegions(e.getValue(), names);
                }
            }
        }
    }
}
