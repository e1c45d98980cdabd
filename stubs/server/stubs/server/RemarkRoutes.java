package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static stubs.server.Rows.BY_ID;
import static stubs.server.Rows.by;
import static stubs.server.Rows.contains;
import static stubs.server.Rows.intOf;
import static stubs.server.Rows.now;
import static stubs.server.Rows.num;
import static stubs.server.Rows.ofCompany;
import static stubs.server.Rows.own;
import static stubs.server.Rows.page;
import static stubs.server.Rows.same;

/**
 * Endpoints of the remarks area: a housekeeper's remarks, evaluations and complaints (list and
 * delete; commentInfo/save is ContractRoutes'), the work-risk tags a remark can carry, the
 * company's remote interview rooms, and the door pass (居家上门服务证) requests of its housekeepers.
 *
 * Tables:
 * - comments:       ContractRoutes' table of every CommentInfo the app posts, as sent (refId = the
 *                   housekeeper's id, type, evaluateFlag 2 for a complaint, warnInfo = tag codes
 *                   "1,3", complainInfo = complaintEnum codes, photoUrls, ...) with id, companyId,
 *                   userId and createTime
 * - warnInfos:      id, code, value: the work-risk tags, seeded on first read
 * - interviewRooms: id, roomId, companyId, staffId, userId, curNum, totalNum, createTime: the rooms
 *                   the WeChat mini program opens for a staff member (the app only reads and
 *                   disbands them)
 * - certificates:   id, companyId, belreriaId, idCard, status (1 申请中, 2 已发证, 3 another issued
 *                   state the app shows without a label, 4 驳回; no row = 0 未申请; 2-4 are set by the
 *                   issuing authority, outside the app), certificateNumber, createTime, updateTime
 * Housekeepers are read from HousekeeperRoutes' "belrerias" table. Scoped to the company of the
 * organ header (AccountRoutes.staffOf).
 */
public class RemarkRoutes {
    private static final String B = "belreria-hr/v1/";
    private static final String[] WARN_TAGS = {"态度差", "手脚不干净", "偷懒", "不讲卫生", "顶撞雇主",
            "私自外出", "频繁玩手机", "虐待老人或小孩", "私自带人回家"};

    static void register(ApiServer server) {
        Store store = server.store;

        // 家政员的评价/备注/投诉：按家政员，新的在前
        server.route(B + "commentInfo/findBelreRiaCommentByCondition", r -> {
            JsonObject staff = AccountRoutes.staffOf(r);
            String belreriaId = r.require("belreRiaId", "缺少家政员id");
            List<JsonObject> rows = ofCompany(store, "comments", staff, c -> belreriaId.equals(Store.str(c, "refId")));
            rows.sort(by("createTime").reversed());
            return page(r, rows, c -> {
                JsonObject item = c.deepCopy();
                item.addProperty("id", num(item, "id"));
                item.addProperty("warnInfoNames", names(warnTags(store), Store.str(item, "warnInfo"), "value"));
                item.addProperty("complainInfoNames", names(enumRows("complaintEnum"), Store.str(item, "complainInfo"), "name"));
                return item;
            });
        });

        server.route(B + "commentInfo/delete", r -> {
            JsonObject staff = AccountRoutes.staffOf(r);
            JsonObject comment = own(store, "comments", staff, r.require("id", "缺少评价id"), "评价不存在");
            store.delete("comments", Store.str(comment, "id"));
            return null;
        });

        // 工作风险标签
        server.route(B + "warnInfo/findAll", r -> {
            Sessions.user(r);
            return warnTags(store);
        });

        // 远程面试：当前员工的房间（app 不带房间号时），或该公司的指定房间
        server.route(B + "interview/getInteviewInfo", r -> {
            JsonObject staff = AccountRoutes.staffOf(r);
            JsonObject room = room(store, staff, r.param("roomId"));
            if (room == null) {
                return null;
            }
            JsonObject user = store.byId("users", Store.str(room, "userId"));
            JsonObject company = store.byId("companies", Store.str(staff, "companyId"));
            JsonObject info = new JsonObject();
            info.addProperty("id", num(room, "id"));
            info.addProperty("roomId", Store.str(room, "roomId"));
            info.addProperty("curNum", intOf(room, "curNum"));
            info.addProperty("totalNum", intOf(room, "totalNum"));
            info.addProperty("companyName", Store.str(company, "companyName"));
            info.addProperty("userName", Store.str(user, "name"));
            info.addProperty("headImage", Store.str(user, "headImage"));
            return info;
        });

        server.route(B + "interview/disbandInterviewRoom", r -> {
            JsonObject staff = AccountRoutes.staffOf(r);
            String roomId = r.require("roomId", "缺少房间号");
            JsonObject room = room(store, staff, roomId);
            if (room == null) {
                throw new ApiServer.ApiError(1, "房间不存在或已解散");
            }
            store.delete("interviewRooms", Store.str(room, "id"));
            return null;
        });

        // 上门证：公司的家政员及其证书状态
        server.route(B + "belreriaInfo/queryListByConditionCertificate", r -> {
            JsonObject staff = AccountRoutes.staffOf(r);
            JsonObject form = r.body();
            List<Integer> statuses = new ArrayList<>();
            if (form.has("certificateStatusList") && form.get("certificateStatusList").isJsonArray()) {
                for (JsonElement e : form.getAsJsonArray("certificateStatusList")) {
                    statuses.add(e.getAsInt());
                }
            }
            String keyword = Store.str(form, "nameOrphone");
            List<JsonObject> rows = ofCompany(store, "belrerias", staff,
                    b -> (statuses.isEmpty() || statuses.contains(status(certificate(store, b))))
                    && (keyword == null || keyword.isEmpty() || contains(b, "name", keyword) || contains(b, "phone", keyword)));
            rows.sort(BY_ID.reversed());
            JsonObject company = store.byId("companies", Store.str(staff, "companyId"));
            return page(r, rows, b -> doorPassItem(store, b, company));
        });

        // 一键申请：body 为家政员 id 数组
        server.route(B + "belreriaInfo/requestCertificate", r -> {
            JsonObject staff = AccountRoutes.staffOf(r);
            if (r.json == null || !r.json.isJsonArray() || r.json.getAsJsonArray().size() == 0) {
                throw new ApiServer.ApiError(1, "请选择要申请上门证的家政员");
            }
            List<JsonObject> keepers = new ArrayList<>();
            for (JsonElement e : r.json.getAsJsonArray()) {
                JsonObject keeper = own(store, "belrerias", staff, e.getAsString(), "家政员不存在");
                int status = status(certificate(store, keeper));
                if (status != 0 && status != 4) {
                    throw new ApiServer.ApiError(1, Store.str(keeper, "name") + "已申请上门证");
                }
                keepers.add(keeper);
            }
            for (JsonObject keeper : keepers) {
                JsonObject c = certificate(store, keeper);
                if (c == null) {
                    c = new JsonObject();
                    c.addProperty("companyId", Store.str(keeper, "companyId"));
                    c.addProperty("belreriaId", Store.str(keeper, "id"));
                    c.addProperty("createTime", now());
                }
                c.addProperty("idCard", Store.str(keeper, "idCard"));
                c.addProperty("status", 1);
                c.addProperty("updateTime", now());
                store.save("certificates", c);
            }
            return null;
        });

        // 上门证学习页（分享给已申请的家政员）
        server.route(B + "belreriaInfo/getCurrentSaaSH5Url", r -> {
            JsonObject staff = AccountRoutes.staffOf(r);
            return "https://h5.example/doorPassStudy?organ=" + Store.str(staff, "companyId");
        });
    }

    /** The work-risk tags as WanningInfo rows {code, value}, seeded the first time they are read. */
    private static List<JsonObject> warnTags(Store store) {
        if (store.all("warnInfos").isEmpty()) {
            for (int i = 0; i < WARN_TAGS.length; i++) {
                JsonObject tag = new JsonObject();
                tag.addProperty("code", i + 1);
                tag.addProperty("value", WARN_TAGS[i]);
                store.save("warnInfos", tag);
            }
        }
        List<JsonObject> tags = new ArrayList<>();
        for (JsonObject tag : store.all("warnInfos")) {
            JsonObject x = new JsonObject();
            x.addProperty("code", intOf(tag, "code"));
            x.addProperty("value", Store.str(tag, "value"));
            tags.add(x);
        }
        return tags;
    }

    private static List<JsonObject> enumRows(String name) {
        List<JsonObject> rows = new ArrayList<>();
        if (HousekeeperRoutes.ENUMS.has(name)) {
            for (JsonElement e : HousekeeperRoutes.ENUMS.getAsJsonArray(name)) {
                rows.add(e.getAsJsonObject());
            }
        }
        return rows;
    }

    /** The names of comma-separated codes, joined by commas (e.g. "1,3" -> "态度差,偷懒"); null for none. */
    private static String names(List<JsonObject> options, String codes, String nameKey) {
        if (codes == null || codes.trim().isEmpty()) {
            return null;
        }
        List<String> out = new ArrayList<>();
        for (String code : codes.split(",")) {
            for (JsonObject option : options) {
                if (code.trim().equals(Store.str(option, "code"))) {
                    out.add(Store.str(option, nameKey));
                }
            }
        }
        return String.join(",", out);
    }

    /** The room with this number in the staff member's company, or, without a number, the staff member's own room. */
    private static JsonObject room(Store store, JsonObject staff, String roomId) {
        boolean none = roomId == null || roomId.isEmpty() || "null".equals(roomId);
        List<JsonObject> rooms = ofCompany(store, "interviewRooms", staff,
                x -> none ? same(x, "staffId", staff, "id") : roomId.equals(Store.str(x, "roomId")));
        return rooms.isEmpty() ? null : rooms.get(rooms.size() - 1);
    }

    private static JsonObject certificate(Store store, JsonObject keeper) {
        return store.first("certificates", c -> same(c, "belreriaId", keeper, "id"));
    }

    private static int status(JsonObject certificate) {
        return certificate == null ? 0 : intOf(certificate, "status");
    }

    /** One row of the door pass list (AlveTixItemBean). */
    private static JsonObject doorPassItem(Store store, JsonObject keeper, JsonObject company) {
        JsonObject c = certificate(store, keeper);
        JsonObject item = new JsonObject();
        item.addProperty("id", num(keeper, "id"));
        for (String key : new String[]{"name", "headImg", "birthday", "idCard", "nation"}) {
            item.addProperty(key, Store.str(keeper, key));
        }
        item.addProperty("gender", HousekeeperRoutes.enumName("gender", Store.str(keeper, "gender")));
        item.addProperty("age", HousekeeperRoutes.age(keeper));
        item.addProperty("householdRegister", regionName(Store.str(keeper, "householdRegister")));
        item.addProperty("workerEducation", HousekeeperRoutes.enumName("education", Store.str(keeper, "workerEducation")));
        item.addProperty("maritalStatus", HousekeeperRoutes.enumName("marriage", Store.str(keeper, "maritalStatus")));
        String area = regionName(Store.str(keeper, "currentAddressCode"));
        String detail = Store.str(keeper, "addressDetail");
        item.addProperty("currentAddress", area == null && detail == null ? null
                : (area == null ? "" : area) + (detail == null ? "" : detail));
        item.addProperty("affiliatedCompanies", Store.str(company, "companyName"));
        JsonArray workTypes = new JsonArray();
        String ids = "," + Store.str(keeper, "workType") + ",";
        for (JsonObject type : HousekeeperRoutes.seeded(store, "workTypes")) {
            if (ids.contains("," + Store.str(type, "id") + ",")) {
                JsonObject x = new JsonObject();
                x.addProperty("name", Store.str(type, "name"));
                workTypes.add(x);
            }
        }
        item.add("workTypeList", workTypes);
        item.addProperty("certificateStatus", status(c));
        item.addProperty("certificateNumber", Store.str(c, "certificateNumber"));
        String idCard = Store.str(keeper, "idCard");
        boolean elsewhere = idCard != null && store.first("certificates", x -> idCard.equalsIgnoreCase(Store.str(x, "idCard"))
                && !same(x, "companyId", keeper, "companyId") && (status(x) == 1 || status(x) == 2)) != null;
        item.addProperty("elseCompaniesCertificate", elsewhere ? 1 : 0);
        if (Store.str(keeper, "activateStatus") != null) {
            item.addProperty("activateStatus", intOf(keeper, "activateStatus"));
        }
        return item;
    }

    /** "广东省广州市" for a city code, with the district for a district code; the code itself when unknown. */
    private static String regionName(String code) {
        if (code == null || code.isEmpty()) {
            return null;
        }
        List<String> names = AccountRoutes.regionNames(code);
        return names.isEmpty() ? code : String.join("", names);
    }
}
