package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static stubs.server.Rows.intOf;
import static stubs.server.Rows.num;
import static stubs.server.Rows.ofCompany;

/**
 * Endpoints of the home area: the signed-in staff member's permissions (read at start by
 * MainActivity and by the Mine tab), the home banners, the latest message and to-do with their
 * counts, the counts of what the company added today, this week and this month, the door-pass
 * service status, and the cloud classroom purchase check.
 *
 * Tables:
 * - staff (AccountRoutes): admin (true: company admin, every permission), permissions
 *              [{key, name, value}] as the staff form sends them (StaffDetailBean.PermissionBean;
 *              key ifPersonManagement, ifStoreManagement, ifUseContractSign, ...; value 1 on, 0 off)
 * - banners:   id, saasId (company id; none = shown to every company), branchId, bannerPhotoUrl,
 *              bannerLinkUrl, bannerType, putawayStatus (1 on show), isDel (1 deleted), sort,
 *              effectiveTime, createTime; published by the platform's back office, not by the app
 * - messages:  id, companyId, userId (the receiver), msgContent, msgSendTime, readStatus (0 unread,
 *              1 read), businessType, eventCode; sent by the platform, read in its web pages
 * - purchases: id, companyId, goods ("platform": the cloud classroom), createTime; nothing in the
 *              app buys: without a row the company has not paid
 * - doorPassServices: id, companyId, status (1 open, 0 closed); set by the platform's back office,
 *              not by the app: without a row the company's door-pass service is open
 * The to-dos are computed from the company's records: customers waiting for a first follow-up
 * (customers.status 1 待跟进) and contracts whose service has not started (contracts.status 1).
 * The counters count the company's customers, belrerias and contracts by their createTime
 * ("yyyy-MM-dd HH:mm:ss"): today, since this week's Monday, since the 1st of this month.
 */
public class HomeRoutes {
    private static final String B = "belreria-hr/v1/";
    private static final String[] PERMISSIONS = {"ifEditOthersResume", "ifPersonManagement", "ifSeeOthersPhone",
            "ifStoreManagement", "ifUseContractSign", "ifUseDoorCertificate", "ifUseEnterMOFCOM", "ifUseInsurance"};

    static void register(ApiServer server) {
        Store store = server.store;

        // 员工权限：管理员拥有全部权限，其他员工按员工表单里勾选的权限
        server.route(B + "storePerson/getPermissions", r -> {
            JsonObject staff = AccountRoutes.staffOf(r);
            boolean admin = AccountRoutes.isAdmin(staff);
            JsonObject answer = new JsonObject();
            for (String key : PERMISSIONS) {
                answer.addProperty(key, admin || granted(staff, key) ? 1 : 0);
            }
            answer.addProperty("isAdmin", admin ? 1 : 0);
            answer.addProperty("isHeadquarters", admin ? 1 : 0);
            // the company's latest application record: 0 applied, 1 approved, 2 rejected; none while it never applied
            JsonObject company = store.byId("companies", Store.str(staff, "companyId"));
            JsonArray applies = company == null ? null : company.getAsJsonArray("dtoList");
            if (applies != null && applies.size() > 0) {
                answer.add("applyStatus", applies.get(applies.size() - 1).getAsJsonObject().get("status"));
            }
            return answer;
        });

        // 首页轮播图：本企业的和平台的，上架且未删除，按 sort 排序
        server.route(B + "banner/appFindByCondition", r -> {
            JsonObject staff = AccountRoutes.staffOf(r);
            String companyId = Store.str(staff, "companyId");
            List<JsonObject> rows = store.find("banners", b -> {
                String saasId = Store.str(b, "saasId");
                return (saasId == null || saasId.equals(companyId))
                        && "1".equals(Store.str(b, "putawayStatus")) && !"1".equals(Store.str(b, "isDel"));
            });
            rows.sort(Comparator.comparingInt(b -> intOf(b, "sort", Integer.MAX_VALUE)));
            return rows;
        });

        // 首页消息、待办：最新一条和未读数
        server.route(B + "msg/findLatestMsg", r -> {
            JsonObject staff = AccountRoutes.staffOf(r);
            String userId = Store.str(staff, "userId");

            List<JsonObject> messages = ofCompany(store, "messages", staff, m -> userId.equals(Store.str(m, "userId")));
            JsonObject latestMsg = latest(messages);
            long unread = messages.stream().filter(m -> !"1".equals(Store.str(m, "readStatus"))).count();

            List<JsonObject> todos = new ArrayList<>();
            for (JsonObject c : ofCompany(store, "customers", staff, c -> "1".equals(Store.str(c, "status")))) {
                todos.add(todo("客户" + Store.str(c, "name") + "待跟进，请及时联系", c, 1, "customer_follow"));
            }
            for (JsonObject c : ofCompany(store, "contracts", staff, c -> "1".equals(Store.str(c, "status")))) {
                todos.add(todo("客户" + Store.str(c, "customerName") + "的合同尚未开始服务", c, 2, "contract_start"));
            }

            JsonObject answer = new JsonObject();
            answer.add("latestMsg", latestMsg == null ? null : message(latestMsg));
            answer.add("latestTodoMsg", latest(todos));
            answer.addProperty("unReadMsgCount", unread);
            answer.addProperty("unReadTodoMsgCount", todos.size());
            return answer;
        });

        // 首页数据统计：今日、本周、本月新增的家政员、客户、合同
        server.route(B + "statistics/findLatestData", r -> {
            JsonObject staff = AccountRoutes.staffOf(r);
            LocalDate today = LocalDate.now();
            JsonObject answer = new JsonObject();
            answer.add("dayData", counts(store, staff, today));
            answer.add("weekData", counts(store, staff, today.with(DayOfWeek.MONDAY)));
            answer.add("monthData", counts(store, staff, today.withDayOfMonth(1)));
            return answer;
        });

        // 上门证服务：默认开通（1），平台后台为本企业关闭时为 0
        server.route(B + "certificate/findServiceStatus", r -> {
            JsonObject staff = AccountRoutes.staffOf(r);
            String companyId = Store.str(staff, "companyId");
            JsonObject service = store.first("doorPassServices", s -> companyId.equals(Store.str(s, "companyId")));
            return service == null ? 1 : intOf(service, "status", 1);
        });

        // 云课堂：本企业是否已购买平台课程
        server.route(B + "goods/platform/isBuy", r -> {
            JsonObject staff = AccountRoutes.staffOf(r);
            String companyId = Store.str(staff, "companyId");
            return store.first("purchases", p -> companyId.equals(Store.str(p, "companyId"))
                    && "platform".equals(Store.str(p, "goods"))) != null;
        });
    }

    /** The company's customers, housekeepers and contracts created on or after the day (DayData's shape). */
    private static JsonObject counts(Store store, JsonObject staff, LocalDate from) {
        String since = from.toString();
        JsonObject counts = new JsonObject();
        counts.addProperty("customerCount", ofCompany(store, "customers", staff, row -> createdSince(row, since)).size());
        counts.addProperty("belreriaCount", ofCompany(store, "belrerias", staff, row -> createdSince(row, since)).size());
        counts.addProperty("contractCount", ofCompany(store, "contracts", staff, row -> createdSince(row, since)).size());
        return counts;
    }

    private static boolean createdSince(JsonObject row, String day) {
        String created = Store.str(row, "createTime");
        return created != null && created.compareTo(day) >= 0;
    }

    private static boolean granted(JsonObject staff, String key) {
        if (!staff.has("permissions") || !staff.get("permissions").isJsonArray()) {
            return false;
        }
        for (JsonElement e : staff.getAsJsonArray("permissions")) {
            JsonObject p = e.getAsJsonObject();
            if (key.equals(Store.str(p, "key"))) {
                return "1".equals(Store.str(p, "value"));
            }
        }
        return false;
    }

    /** A to-do in the app's message shape, sent at the time its record was last changed. */
    private static JsonObject todo(String content, JsonObject record, int businessType, String eventCode) {
        JsonObject todo = new JsonObject();
        todo.addProperty("msgId", num(record, "id"));
        todo.addProperty("msgContent", content);
        String time = Store.str(record, "updateTime") != null ? Store.str(record, "updateTime") : Store.str(record, "createTime");
        todo.addProperty("msgSendTime", time);
        todo.addProperty("businessType", businessType);
        todo.addProperty("eventCode", eventCode);
        todo.addProperty("readStatus", 0);
        return todo;
    }

    private static JsonObject message(JsonObject row) {
        JsonObject msg = new JsonObject();
        msg.addProperty("msgId", num(row, "id"));
        for (String key : new String[]{"msgContent", "msgSendTime", "businessType", "eventCode", "readStatus"}) {
            msg.add(key, row.get(key));
        }
        return msg;
    }

    /** The row sent last (by msgSendTime "yyyy-MM-dd HH:mm:ss", then by id); null for none. */
    private static JsonObject latest(List<JsonObject> rows) {
        return rows.stream().max(Comparator.comparing((JsonObject m) -> String.valueOf(Store.str(m, "msgSendTime")))
                .thenComparingLong(m -> Long.parseLong(Store.str(m, m.has("msgId") ? "msgId" : "id")))).orElse(null);
    }
}
