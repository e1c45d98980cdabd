/*
 * Registers the customer endpoints on the ApiServer against its shared Store, and adds the
 * statusEnum and originEnum lists to HousekeeperRoutes.ENUMS when it registers. Each handler first
 * resolves the signed-in staff member with AccountRoutes.staffOf and reaches a single customer
 * only through own, which limits it to that staff member's company. Saving a follow record writes
 * a followRecords row with the customer's previous status, then stores the new status on the
 * customer. recordsOf reads those records back, newest id first, for the list rows and the detail.
 * Deleting a customer removes its follow records before the customer row.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.List;

import static stubs.server.HousekeeperRoutes.list;
import static stubs.server.Rows.contains;
import static stubs.server.Rows.now;
import static stubs.server.Rows.num;
import static stubs.server.Rows.ofCompany;
import static stubs.server.Rows.staffName;

/**
 * Endpoints of the customer area: customers (leads) of a company, their list by follow status with
 * sort, search and paging, the count per status, detail with follow records, save, delete, and
 * follow records, which move a customer to another status.
 *
 * Tables:
 * - customers:       id, companyId, createUserId, creatorName, createTime, updateTime,
 *                    updateUserPassName, and what the app saves (AddCustomerBean: name, phone,
 *                    workType (ids "1,3"), source (originEnum code), mark, addressCode (district
 *                    code), address), status (follow status: 1 待跟进, 2 跟进中, 3 已签单, 4 已流失;
 *                    1 for a new customer)
 * - followRecords:   id, customerId, customerName, preStatus, currentStatus, mark, updateTime,
 *                    updateUserName
 * Scoped to the company of the organ header (AccountRoutes.staffOf). The lists statusEnum and
 * originEnum are added to HousekeeperRoutes.ENUMS (baseInfoEnums/getBaseInfoEnums).
 */
public class CustomerRoutes {
    private static final String B = "belreria-hr/v1/";

    static void register(ApiServer server) {
        Store store = server.store;
        // the follow statuses, as the list's tabs and CustomerStatusEnum number them
        HousekeeperRoutes.ENUMS.add("statusEnum", list("1 待跟进", "2 跟进潜客", "3 已签约", "4 无效公海"));
        HousekeeperRoutes.ENUMS.add("originEnum", list("0 手工录入", "1 网络进入", "2 招聘会", "3 朋友介绍", "4 回头大客",
                "5 深入市场", "6 宣传单页", "7 网络宣传", "8 话题营销"));

        server.route(B + "customer/save", r -> {
            JsonObject staff = AccountRoutes.staffOf(r);
            JsonObject form = r.body();
            String name = r.require("name", "姓名不能为空");
            String phone = r.require("phone", "电话不能为空");
            String id = Store.str(form, "id");
            JsonObject row;
            if (id == null) {
                row = Rows.newRow(staff);
                row.addProperty("creatorName", staffName(store, staff));
                row.addProperty("status", 1);
            } else {
                row = own(store, staff, id);
            }
            row.addProperty("name", name);
            row.addProperty("phone", phone);
            for (String key : new String[]{"workType", "source", "mark", "addressCode", "address"}) {
                row.add(key, form.has(key) ? form.get(key) : null);
            }
            row.addProperty("updateTime", now());
            row.addProperty("updateUserPassName", staffName(store, staff));
            store.save("customers", row);
            return num(row, "id");
        });

        // {"status":"1","sortType":"1"} or {"phoneOrName":"..","sortType":"1"}, pageNum/pageSize in the query
        server.route(B + "customer/findByPhoneOrName", r -> {
            JsonObject staff = AccountRoutes.staffOf(r);
            String status = r.param("status");
            String keyword = r.param("phoneOrName");
            List<JsonObject> rows = ofCompany(store, "customers", staff, c -> (status == null || status.isEmpty() || status.equals(Store.str(c, "status")))
                    && (keyword == null || keyword.isEmpty() || contains(c, "name", keyword) || contains(c, "phone", keyword)));
            Comparator<JsonObject> order = Rows.by("updateTime");
            rows.sort("2".equals(r.param("sortType")) ? order : order.reversed());
            return Rows.page(r, rows, c -> listItem(store, c));
        });

        server.route(B + "customer/findPhoneNum", r -> {
            JsonObject staff = AccountRoutes.staffOf(r);
            List<JsonObject> rows = ofCompany(store, "customers", staff);
            JsonObject counts = new JsonObject();
            String[] keys = {"followNum", "followingNum", "signNum", "loseNum"};
            for (int i = 0; i < keys.length; i++) {
                String code = String.valueOf(i + 1);
                counts.addProperty(keys[i], rows.stream().filter(c -> code.equals(Store.str(c, "status"))).count());
            }
            return counts;
        });

        server.route(B + "customer/findById", r -> {
            JsonObject staff = AccountRoutes.staffOf(r);
            JsonObject row = own(store, staff, r.require("id", "缺少客户id"));
            JsonObject detail = new JsonObject();
            detail.addProperty("id", num(row, "id"));
            for (String key : new String[]{"name", "phone", "status", "source", "workType", "addressCode", "address",
                    "creatorName", "mark", "updateTime"}) {
                detail.add(key, row.get(key));
            }
            detail.add("addressChinese", HousekeeperRoutes.region(Store.str(row, "addressCode")));
            JsonArray records = new JsonArray();
            for (JsonObject record : recordsOf(store, Store.str(row, "id"))) {
                JsonObject dto = new JsonObject();
                for (String key : new String[]{"preStatus", "currentStatus", "mark", "updateTime", "updateUserName"}) {
                    dto.add(key, record.get(key));
                }
                records.add(dto);
            }
            detail.add("customerFollowRecordListDtos", records);
            return detail;
        });

        server.route(B + "customer/delete", r -> {
            JsonObject staff = AccountRoutes.staffOf(r);
            JsonObject row = own(store, staff, r.require("id", "缺少客户id"));
            String id = Store.str(row, "id");
            for (JsonObject record : recordsOf(store, id)) {
                store.delete("followRecords", Store.str(record, "id"));
            }
            store.delete("customers", id);
            return null;
        });

        // {"customerId":1,"customerName":"..","currentStatus":2,"mark":"..."}: the customer moves to currentStatus
        server.route(B + "customerFollowRecord/save", r -> {
            JsonObject staff = AccountRoutes.staffOf(r);
            JsonObject customer = own(store, staff, r.require("customerId", "缺少客户id"));
            int status = r.intParam("currentStatus", 0);
            if (status < 1 || status > 4) {
                throw new ApiServer.ApiError(1, "跟进状态不正确");
            }
            JsonObject record = new JsonObject();
            record.addProperty("customerId", Store.str(customer, "id"));
            record.addProperty("customerName", Store.str(customer, "name"));
            record.add("preStatus", customer.get("status"));
            record.addProperty("currentStatus", status);
            record.addProperty("mark", r.param("mark"));
            record.addProperty("updateTime", now());
            record.addProperty("updateUserName", staffName(store, staff));
            store.save("followRecords", record);
            customer.addProperty("status", status);
            customer.addProperty("updateTime", now());
            customer.addProperty("updateUserPassName", staffName(store, staff));
            store.save("customers", customer);
            return null;
        });
    }

    /** A customer as a row of the list (CustomerItemBean), with its latest follow record. */
    private static JsonObject listItem(Store store, JsonObject row) {
        JsonObject item = new JsonObject();
        item.addProperty("id", num(row, "id"));
        for (String key : new String[]{"name", "phone", "mark", "source", "workType", "updateTime", "updateUserPassName"}) {
            item.add(key, row.get(key));
        }
        item.add("currentStatus", row.get("status"));
        List<JsonObject> records = recordsOf(store, Store.str(row, "id"));
        if (!records.isEmpty()) {
            item.add("preStatus", records.get(0).get("preStatus"));
            item.add("followMark", records.get(0).get("mark"));
        }
        item.add("addressChinese", HousekeeperRoutes.region(Store.str(row, "addressCode")));
        return item;
    }

    /** The follow records of a customer, newest first. */
    private static List<JsonObject> recordsOf(Store store, String customerId) {
        List<JsonObject> records = store.find("followRecords", f -> customerId.equals(Store.str(f, "customerId")));
        records.sort(Rows.BY_ID.reversed());
        return records;
    }

    private static JsonObject own(Store store, JsonObject staff, String id) {
        return Rows.own(store, "customers", staff, id, "客户不存在");
    }
}
