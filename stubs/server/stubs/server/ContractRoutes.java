package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import static stubs.server.Rows.blank;
import static stubs.server.Rows.contains;
import static stubs.server.Rows.intOf;
import static stubs.server.Rows.now;
import static stubs.server.Rows.num;
import static stubs.server.Rows.number;
import static stubs.server.Rows.ofCompany;
import static stubs.server.Rows.page;
import static stubs.server.Rows.same;
import static stubs.server.Rows.staffName;

/**
 * Endpoints of the contract area: contracts of a company (save, list with sort, filters, search
 * and paging, detail by uuid, delete), the people of a contract (the customer and each housekeeper
 * with their service period; a replacement adds a housekeeper), their income and expense records
 * with totals, status changes, contract photos, a customer's contracts, complaints
 * (commentInfo/save), each contract's operation log and the housekeepers' schedule list.
 *
 * Tables:
 * - contracts:     id, uuid, companyId, createUserId, createUserName, createTime, updateTime, status
 *                  (1 未开始, 2 服务中, 3 暂停, 4 取消, 5 已完成, 6 已签约; 1 for a new contract),
 *                  customerId, typeStr, headImg, contractPhotoList, the fields the app saves
 *                  (AddContractBean: customerPhone, customerName, type (work type id), belreriaId,
 *                  belreriaName, belreriaPhone, customerServiceCharge, contractWorkType, belreriaSalary,
 *                  workDays, startTime, endTime, deposit, finalPayment, remark, canLiveHome, payDay,
 *                  belreriaServiceCharge, dueDate, clause, selfDefineContent) and those of the
 *                  status form (serviceStartTime, contractAmount, serviceEndTime, isContractExtension,
 *                  isSuspension, cancelRemark, refundAmount, cancelReason)
 * - contractUsers: id, contractId, userType (1 housekeeper, 2 customer), relateUserId,
 *                  relateUserName, belreriaSalary, belreriaServiceCharge, workDays, serviceStartTime,
 *                  serviceEndTime, createTime
 * - contractCosts: id, contractId, contractUserId, userType, relateUserId, name, orderType,
 *                  operateInfo, payType, incomeExpensesType (2, 4 income; 1, 3 expense), money,
 *                  remark, createUserName, createTime
 * - comments:      one table for every CommentInfo the app posts (complaints: evaluateFlag 2), as
 *                  sent, with id, companyId, userId and createTime
 * - contractOnlines: the e-contracts of a contract (ElectronicContractListBean fields; contractId
 *                  is the contract's id), read here for the detail and for the list's signing state
 * - contractLogs:  id, companyId, contractId, name (the staff member who did it), explain, createTime:
 *                  one row for each change stored for a contract (save or edit, status, replaced
 *                  housekeeper, income or expense record, complaint), answered newest first
 * Scoped to the company of the organ header (AccountRoutes.staffOf). Housekeepers are read from
 * the housekeeper area's "belrerias" table, customers from the customer area's "customers" table
 * (a contract for a phone that is not a customer yet adds the customer). The complaint types are
 * added to HousekeeperRoutes.ENUMS as complaintEnum.
 */
public class ContractRoutes {
    private static final String B = "belreria-hr/v1/";

    /** Names of the record items: customer items are numbered from 1, housekeeper items from 11. */
    private static final String[] CUSTOMER_ITEMS = {"中介费", "家政员工资", "小时工", "代收工资", "保险费", "合同尾款", "其他"};
    private static final String[] HOUSEKEEPER_ITEMS = {"注册费", "培训费", "体检费", "发放工资", "其他"};
    /** Names of the statuses (1 to 6) and of the record kinds (incomeExpensesType 1 to 4), for the log. */
    private static final String[] STATUSES = {"", "未开始", "服务中", "暂停服务", "取消服务", "已完成", "已签约"};
    private static final String[] RECORD_KINDS = {"", "客户支出", "客户收入", "家政员支出", "家政员收入"};

    static void register(ApiServer server) {
        Store store = server.store;

        HousekeeperRoutes.ENUMS.add("complaintEnum", HousekeeperRoutes.list("0 工作态度", "1 工作能力", "2 沟通技巧",
                "3 护理问题", "4 健康隐瞒", "5 其他"));

        // 新增或编辑合同
        server.route(B + "contract/save", r -> {
            JsonObject staff = AccountRoutes.staffOf(r);
            JsonObject form = r.body();
            checkForm(store, staff, form);
            String id = Store.str(form, "id");
            JsonObject row;
            boolean isNew = id == null || id.isEmpty();
            if (isNew) {
                row = Rows.newRow(staff);
                row.addProperty("uuid", UUID.randomUUID().toString().replace("-", ""));
                row.addProperty("createUserName", staffName(store, staff));
                row.addProperty("status", 1);
            } else {
                row = own(store, staff, id);
            }
            for (Map.Entry<String, JsonElement> e : form.entrySet()) {
                if (!e.getKey().equals("id") && !e.getKey().equals("uuid") && !e.getKey().equals("status")) {
                    row.add(e.getKey(), e.getValue());
                }
            }
            JsonObject belreria = store.byId("belrerias", Store.str(form, "belreriaId"));
            row.addProperty("headImg", Store.str(belreria, "headImg"));
            row.addProperty("typeStr", typeName(store, Store.str(form, "type")));
            row.addProperty("customerId", num(customerOf(store, staff, form), "id"));
            row.addProperty("updateTime", now());
            store.save("contracts", row);
            String contractId = Store.str(row, "id");
            if (isNew) {
                JsonObject keeper = new JsonObject();
                keeper.addProperty("contractId", contractId);
                keeper.addProperty("userType", 1);
                keeper.addProperty("relateUserId", Store.str(form, "belreriaId"));
                keeper.addProperty("relateUserName", Store.str(form, "belreriaName"));
                keeper.addProperty("serviceStartTime", Store.str(form, "startTime"));
                keeper.addProperty("serviceEndTime", Store.str(form, "endTime"));
                copy(form, keeper, "belreriaSalary", "belreriaServiceCharge", "workDays");
                keeper.addProperty("createTime", now());
                store.save("contractUsers", keeper);
                JsonObject customer = new JsonObject();
                customer.addProperty("contractId", contractId);
                customer.addProperty("userType", 2);
                customer.addProperty("relateUserId", Store.str(row, "customerId"));
                customer.addProperty("relateUserName", Store.str(form, "customerName"));
                customer.addProperty("createTime", now());
                store.save("contractUsers", customer);
            } else {
                List<JsonObject> keepers = users(store, contractId, 1);
                if (keepers.size() == 1) {
                    JsonObject keeper = keepers.get(0);
                    keeper.addProperty("serviceStartTime", Store.str(form, "startTime"));
                    keeper.addProperty("serviceEndTime", Store.str(form, "endTime"));
                    copy(form, keeper, "belreriaSalary", "belreriaServiceCharge", "workDays");
                }
                for (JsonObject customer : users(store, contractId, 2)) {
                    customer.addProperty("relateUserName", Store.str(form, "customerName"));
                }
                store.flush();
            }
            log(store, staff, row, isNew ? "新增合同" : "修改合同信息");
            return null;
        });

        // 合同列表：orderByType 1 最近到期（结束时间由近到远），2 最近签约（录入时间由新到旧）；
        // createUserId、type、status 为 -1 时不筛选；name 按客户或家政员姓名查找
        server.route(B + "contract/findByCondition", r -> {
            JsonObject staff = AccountRoutes.staffOf(r);
            String owner = filter(r.param("createUserId"));
            String type = filter(r.param("type"));
            String status = filter(r.param("status"));
            String name = r.param("name");
            List<JsonObject> rows = ofCompany(store, "contracts", staff, c -> (owner == null || owner.equals(Store.str(c, "createUserId")))
                    && (type == null || type.equals(Store.str(c, "type")))
                    && (status == null || status.equals(Store.str(c, "status")))
                    && (name == null || name.isEmpty() || contains(c, "customerName", name) || contains(c, "belreriaName", name)));
            if ("2".equals(r.param("orderByType"))) {
                rows.sort(Rows.by("createTime").reversed());
            } else {
                rows.sort(Rows.by("endTime"));
            }
            return page(r, rows, c -> listItem(store, c));
        });

        server.route(B + "contract/findByCode", r -> {
            JsonObject staff = AccountRoutes.staffOf(r);
            return detail(byCode(store, staff, r.require("ucode", "缺少合同编号")));
        });

        // 合同的操作日志：新的在前，分页
        server.route(B + "contract/getContractLogByCode", r -> {
            JsonObject staff = AccountRoutes.staffOf(r);
            String contractId = Store.str(byCode(store, staff, r.require("ucode", "缺少合同编号")), "id");
            List<JsonObject> rows = store.find("contractLogs", l -> contractId.equals(Store.str(l, "contractId")));
            rows.sort(Rows.by("createTime").reversed());
            return page(r, rows, l -> {
                JsonObject item = new JsonObject();
                item.addProperty("id", num(l, "id"));
                item.addProperty("name", Store.str(l, "name"));
                item.addProperty("time", Store.str(l, "createTime"));
                item.addProperty("explain", Store.str(l, "explain"));
                return item;
            });
        });

        server.route(B + "ContractOnline/getContractOnlineByCode", r -> {
            JsonObject staff = AccountRoutes.staffOf(r);
            String contractId = Store.str(byCode(store, staff, r.require("ucode", "缺少合同编号")), "id");
            return store.find("contractOnlines", o -> contractId.equals(Store.str(o, "contractId")));
        });

        // 合同下每个人（家政员、客户）的收支记录及合计，结余 = 收入 - 支出
        server.route(B + "contract/getContractUserCostByCode", r -> {
            JsonObject staff = AccountRoutes.staffOf(r);
            String contractId = Store.str(byCode(store, staff, r.require("ucode", "缺少合同编号")), "id");
            List<JsonObject> people = new ArrayList<>(users(store, contractId, 1));
            people.addAll(users(store, contractId, 2));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject user : people) {
                JsonObject item = new JsonObject();
                item.addProperty("userType", Integer.parseInt(Store.str(user, "userType")));
                item.addProperty("relateUserName", Store.str(user, "relateUserName"));
                item.addProperty("serviceStartTime", Store.str(user, "serviceStartTime"));
                item.addProperty("serviceEndTime", Store.str(user, "serviceEndTime"));
                double income = 0;
                double expenses = 0;
                JsonArray records = new JsonArray();
                String userId = Store.str(user, "id");
                for (JsonObject cost : store.find("contractCosts", c -> userId.equals(Store.str(c, "contractUserId")))) {
                    double money = Double.parseDouble(Store.str(cost, "money"));
                    if (isIncome(Store.str(cost, "incomeExpensesType"))) {
                        income += money;
                    } else {
                        expenses += money;
                    }
                    JsonObject record = new JsonObject();
                    for (String key : new String[]{"operateInfo", "createTime", "createUserName", "remark"}) {
                        record.addProperty(key, Store.str(cost, key));
                    }
                    record.addProperty("payType", Integer.parseInt(Store.str(cost, "payType")));
                    record.addProperty("incomeExpensesType", Integer.parseInt(Store.str(cost, "incomeExpensesType")));
                    record.addProperty("money", money);
                    records.add(record);
                }
                item.addProperty("incomeTotal", income);
                item.addProperty("expensesTotal", expenses);
                item.addProperty("balanceTotal", income - expenses);
                item.add("contractUserCostList", records);
                out.add(item);
            }
            return out;
        });

        // 记一笔：incomeExpensesType 1 客户支出、2 客户收入、3 家政员支出、4 家政员收入
        server.route(B + "contract/saveContractUserCost", r -> {
            JsonObject staff = AccountRoutes.staffOf(r);
            JsonObject form = r.body();
            JsonObject contract = own(store, staff, Store.str(form, "contractId"));
            int orderType = intOf(form, "orderType", -1);
            int incomeExpensesType = intOf(form, "incomeExpensesType", -1);
            if (orderType < 0) {
                throw new ApiServer.ApiError(1, "缴费记账类型不能为空");
            }
            if (intOf(form, "payType", -1) < 1) {
                throw new ApiServer.ApiError(1, "账户类型不能为空");
            }
            if (incomeExpensesType < 1 || incomeExpensesType > 4) {
                throw new ApiServer.ApiError(1, "缴费或支出方式不能为空");
            }
            String money = Store.str(form, "money");
            if (money == null || Double.parseDouble(money) <= 0) {
                throw new ApiServer.ApiError(1, "金额必须大于0");
            }
            int userType = incomeExpensesType >= 3 ? 1 : 2;
            String[] items = userType == 1 ? HOUSEKEEPER_ITEMS : CUSTOMER_ITEMS;
            int item = orderType - (userType == 1 ? 11 : 1);
            if (item < 0 || item >= items.length) {
                throw new ApiServer.ApiError(1, "缴费记账类型不存在");
            }
            String relateUserId = Store.str(form, "relateUserId");
            JsonObject user = null;
            for (JsonObject u : users(store, Store.str(contract, "id"), userType)) {
                if (u.get("relateUserId") != null && String.valueOf(relateUserId).equals(Store.str(u, "relateUserId"))) {
                    user = u;
                }
            }
            if (user == null) {
                throw new ApiServer.ApiError(1, userType == 1 ? "该家政员不在此合同中" : "该客户不在此合同中");
            }
            JsonObject cost = new JsonObject();
            cost.addProperty("contractId", Store.str(contract, "id"));
            cost.addProperty("contractUserId", Store.str(user, "id"));
            cost.addProperty("userType", userType);
            cost.addProperty("relateUserId", relateUserId);
            cost.addProperty("name", Store.str(form, "name"));
            cost.addProperty("orderType", orderType);
            cost.addProperty("operateInfo", items[item]);
            cost.addProperty("payType", intOf(form, "payType", 0));
            cost.addProperty("incomeExpensesType", incomeExpensesType);
            cost.addProperty("money", Double.parseDouble(money));
            cost.addProperty("remark", Store.str(form, "remark"));
            cost.addProperty("createUserName", staffName(store, staff));
            cost.addProperty("createTime", now());
            store.save("contractCosts", cost);
            log(store, staff, contract, "记一笔：" + RECORD_KINDS[incomeExpensesType] + "，" + items[item] + " " + new BigDecimal(money).stripTrailingZeros().toPlainString() + "元");
            return null;
        });

        // 修改合同状态：2 开始服务、3 暂停合同、4 取消合同、5 完成服务、6 已签约
        server.route(B + "contract/updateContractStatus", r -> {
            JsonObject staff = AccountRoutes.staffOf(r);
            JsonObject form = r.body();
            JsonObject contract = own(store, staff, Store.str(form, "id"));
            int status = intOf(form, "status", -1);
            if (status < 2 || status > 6) {
                throw new ApiServer.ApiError(1, "合同状态不存在");
            }
            String from = STATUSES[intOf(contract, "status", 1)];
            for (Map.Entry<String, JsonElement> e : form.entrySet()) {
                if (!e.getKey().equals("id")) {
                    contract.add(e.getKey(), e.getValue());
                }
            }
            contract.addProperty("status", status);
            JsonObject keeper = currentKeeper(store, Store.str(contract, "id"));
            if (status == 2 && keeper != null && Store.str(form, "serviceStartTime") != null) {
                keeper.addProperty("serviceStartTime", Store.str(form, "serviceStartTime"));
            }
            if (status == 5 && Store.str(form, "serviceEndTime") != null) {
                if ("1".equals(Store.str(form, "isContractExtension"))) {
                    // 续约：合同延至所选日期
                    contract.addProperty("endTime", Store.str(form, "serviceEndTime"));
                } else if (keeper != null) {
                    keeper.addProperty("serviceEndTime", Store.str(form, "serviceEndTime"));
                }
            }
            contract.addProperty("updateTime", now());
            store.flush();
            log(store, staff, contract, "合同状态从“" + from + "”修改成“" + STATUSES[status] + "”");
            return null;
        });

        // 更换家政员：新家政员自上户时间起服务，原家政员的服务至此结束
        server.route(B + "contract/updateContractUser", r -> {
            JsonObject staff = AccountRoutes.staffOf(r);
            JsonObject form = r.body();
            JsonObject contract = own(store, staff, Store.str(form, "contractId"));
            JsonObject belreria = Rows.own(store, "belrerias", staff, Store.str(form, "belreriaId"), "家政员不存在");
            String start = Store.str(form, "serviceStartTime");
            String end = Store.str(form, "serviceEndTime");
            if (blank(start) || blank(end)) {
                throw new ApiServer.ApiError(1, "请填写上下户时间");
            }
            if (day(start).compareTo(day(end)) > 0) {
                throw new ApiServer.ApiError(1, "上户时间不能晚于下户时间");
            }
            if (day(start).compareTo(day(Store.str(contract, "startTime"))) < 0
                    || day(end).compareTo(day(Store.str(contract, "endTime"))) > 0) {
                throw new ApiServer.ApiError(1, "上下户时间必须在合同期限内");
            }
            JsonObject old = currentKeeper(store, Store.str(contract, "id"));
            if (old != null && day(Store.str(old, "serviceEndTime")).compareTo(day(start)) > 0) {
                old.addProperty("serviceEndTime", start);
            }
            JsonObject keeper = new JsonObject();
            keeper.addProperty("contractId", Store.str(contract, "id"));
            keeper.addProperty("userType", 1);
            keeper.addProperty("relateUserId", Store.str(belreria, "id"));
            keeper.addProperty("relateUserName", Store.str(belreria, "name"));
            copy(form, keeper, "belreriaSalary", "belreriaServiceCharge", "workDays");
            keeper.addProperty("serviceStartTime", start);
            keeper.addProperty("serviceEndTime", end);
            keeper.addProperty("createTime", now());
            store.save("contractUsers", keeper);
            log(store, staff, contract, "家政员从“" + Store.str(contract, "belreriaName") + "”更换为“" + Store.str(belreria, "name") + "”");
            contract.addProperty("belreriaId", num(belreria, "id"));
            contract.addProperty("belreriaName", Store.str(belreria, "name"));
            contract.addProperty("belreriaPhone", Store.str(belreria, "phone"));
            contract.addProperty("headImg", Store.str(belreria, "headImg"));
            copy(form, contract, "belreriaSalary", "belreriaServiceCharge", "workDays");
            contract.addProperty("updateTime", now());
            store.flush();
            return null;
        });

        server.route(B + "contract/saveContractPhotosByCode", r -> {
            JsonObject staff = AccountRoutes.staffOf(r);
            JsonObject form = r.body();
            JsonObject contract = Store.str(form, "uCode") != null
                    ? byCode(store, staff, Store.str(form, "uCode")) : own(store, staff, Store.str(form, "id"));
            JsonElement photos = form.get("photoUrls");
            contract.add("contractPhotoList", photos != null && photos.isJsonArray() ? photos : new JsonArray());
            contract.addProperty("updateTime", now());
            store.flush();
            return null;
        });

        server.route(B + "contract/deleteContractById", r -> {
            JsonObject staff = AccountRoutes.staffOf(r);
            String id = Store.str(own(store, staff, r.require("contractId", "缺少合同id")), "id");
            store.delete("contracts", id);
            for (String table : new String[]{"contractUsers", "contractCosts", "contractLogs"}) {
                for (JsonObject row : store.find(table, x -> id.equals(Store.str(x, "contractId")))) {
                    store.delete(table, Store.str(row, "id"));
                }
            }
            return null;
        });

        // 客户的合同记录，每份合同带其家政员（含更换后的）
        server.route(B + "contract/getContract", r -> {
            JsonObject staff = AccountRoutes.staffOf(r);
            String customerId = r.require("customerId", "缺少客户id");
            List<JsonObject> rows = ofCompany(store, "contracts", staff, c -> customerId.equals(Store.str(c, "customerId")));
            rows.sort(Rows.BY_ID.reversed());
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : rows) {
                JsonObject item = new JsonObject();
                item.addProperty("id", num(c, "id"));
                for (String key : new String[]{"uuid", "customerName", "startTime", "endTime", "createUserName", "createTime"}) {
                    item.addProperty(key, Store.str(c, key));
                }
                item.addProperty("customerServiceCharge", (long) number(c, "customerServiceCharge"));
                item.addProperty("status", intOf(c, "status", 1));
                JsonArray keepers = new JsonArray();
                for (JsonObject u : users(store, Store.str(c, "id"), 1)) {
                    JsonObject k = new JsonObject();
                    k.addProperty("relateUserName", Store.str(u, "relateUserName"));
                    k.addProperty("belreriaSalary", (long) number(u, "belreriaSalary"));
                    k.addProperty("serviceStartTime", Store.str(u, "serviceStartTime"));
                    k.addProperty("serviceEndTime", Store.str(u, "serviceEndTime"));
                    keepers.add(k);
                }
                item.add("contractUserDtoList", keepers);
                out.add(item);
            }
            return out;
        });

        // 投诉（evaluateFlag 2）、评价：原样保存到 comments 表
        server.route(B + "commentInfo/save", r -> {
            JsonObject staff = AccountRoutes.staffOf(r);
            JsonObject comment = r.body().deepCopy();
            comment.remove("id");
            if ("2".equals(Store.str(comment, "evaluateFlag")) && blank(Store.str(comment, "complainInfo"))) {
                throw new ApiServer.ApiError(1, "投诉信息不能为空");
            }
            comment.addProperty("companyId", Store.str(staff, "companyId"));
            if (Store.str(comment, "userId") == null) {
                comment.addProperty("userId", num(staff, "userId"));
            }
            comment.addProperty("createTime", now());
            store.save("comments", comment);
            JsonObject contract = "1".equals(Store.str(comment, "sourceType")) ? store.first("contracts",
                    c -> same(c, "id", comment, "sourceId") && same(c, "companyId", staff, "companyId")) : null;
            if ("2".equals(Store.str(comment, "evaluateFlag")) && contract != null) {
                log(store, staff, contract, "投诉家政员" + Store.str(contract, "belreriaName"));
            }
            return true;
        });

        // 档期表：公司的家政员，每人带其合同服务期
        server.route(B + "belreriaInfo/getBelreriaInfoScheduleList", r -> {
            JsonObject staff = AccountRoutes.staffOf(r);
            List<JsonObject> keepers = ofCompany(store, "belrerias", staff);
            keepers.sort(Rows.BY_ID);
            return page(r, keepers, b -> {
                JsonObject item = new JsonObject();
                item.addProperty("name", Store.str(b, "name"));
                JsonArray schedules = new JsonArray();
                String belreriaId = Store.str(b, "id");
                for (JsonObject u : store.find("contractUsers", u -> "1".equals(Store.str(u, "userType"))
                        && belreriaId.equals(Store.str(u, "relateUserId")))) {
                    JsonObject contract = store.byId("contracts", Store.str(u, "contractId"));
                    if (contract == null) {
                        continue;
                    }
                    JsonObject s = new JsonObject();
                    s.addProperty("id", num(u, "id"));
                    s.addProperty("contractId", num(contract, "id"));
                    s.addProperty("customerName", Store.str(contract, "customerName"));
                    s.addProperty("customerPhone", Store.str(contract, "customerPhone"));
                    s.addProperty("customerId", intOf(contract, "customerId", 0));
                    s.addProperty("belreriaId", Long.parseLong(belreriaId));
                    s.addProperty("serviceStartTime", Store.str(u, "serviceStartTime"));
                    s.addProperty("serviceEndTime", Store.str(u, "serviceEndTime"));
                    s.addProperty("createTime", Store.str(u, "createTime"));
                    s.addProperty("isContract", 1);
                    schedules.add(s);
                }
                item.add("scheduleDtoList", schedules);
                return item;
            });
        });
    }

    /** The checks of a save: the same required fields the form asks for, and a valid term. */
    private static void checkForm(Store store, JsonObject staff, JsonObject form) {
        String phone = Store.str(form, "customerPhone");
        if (blank(phone) || !phone.matches("1[3-9]\\d{9}")) {
            throw new ApiServer.ApiError(1, "请输入正确的手机号");
        }
        if (blank(Store.str(form, "customerName"))) {
            throw new ApiServer.ApiError(1, "客户姓名不能为空");
        }
        if (blank(Store.str(form, "type"))) {
            throw new ApiServer.ApiError(1, "合同类型不能为空");
        }
        Rows.own(store, "belrerias", staff, Store.str(form, "belreriaId"), "家政员不存在");
        if (blank(Store.str(form, "customerServiceCharge"))) {
            throw new ApiServer.ApiError(1, "客户服务费不能为空");
        }
        if (number(form, "belreriaSalary") <= 0) {
            throw new ApiServer.ApiError(1, "家政员工资需要大于0");
        }
        String start = Store.str(form, "startTime");
        String end = Store.str(form, "endTime");
        if (blank(start) || blank(end)) {
            throw new ApiServer.ApiError(1, "合同起止时间不能为空");
        }
        if (day(start).compareTo(day(end)) > 0) {
            throw new ApiServer.ApiError(1, "合同开始时间不能晚于合同结束时间");
        }
    }

    /** The customer with the contract's phone, added to the customer table when there is none. */
    private static JsonObject customerOf(Store store, JsonObject staff, JsonObject form) {
        String phone = Store.str(form, "customerPhone");
        JsonObject customer = store.first("customers", c -> same(c, "companyId", staff, "companyId")
                && phone.equals(Store.str(c, "phone")));
        if (customer == null) {
            customer = Rows.newRow(staff);
            customer.addProperty("creatorName", staffName(store, staff));
            customer.addProperty("updateTime", now());
            customer.addProperty("name", Store.str(form, "customerName"));
            customer.addProperty("phone", phone);
            customer.addProperty("status", 1);
            store.save("customers", customer);
        }
        return customer;
    }

    /** A contract of the staff member's company, or an error. */
    private static JsonObject own(Store store, JsonObject staff, String id) {
        return Rows.own(store, "contracts", staff, id, "合同不存在");
    }

    private static JsonObject byCode(Store store, JsonObject staff, String uuid) {
        return Rows.ownWhere(store, "contracts", staff, "uuid", uuid, "合同不存在");
    }

    /** The people of a contract of one type (1 housekeeper, 2 customer), in the order they joined. */
    private static List<JsonObject> users(Store store, String contractId, int userType) {
        List<JsonObject> rows = store.find("contractUsers", u -> contractId.equals(Store.str(u, "contractId"))
                && String.valueOf(userType).equals(Store.str(u, "userType")));
        rows.sort(Rows.BY_ID);
        return rows;
    }

    /** The housekeeper who joined the contract last. */
    private static JsonObject currentKeeper(Store store, String contractId) {
        List<JsonObject> keepers = users(store, contractId, 1);
        return keepers.isEmpty() ? null : keepers.get(keepers.size() - 1);
    }

    /** One row of the list (ContractListBean.ContractListItemBean); signed when one of its e-contracts is (status 3). */
    private static JsonObject listItem(Store store, JsonObject c) {
        JsonObject item = new JsonObject();
        item.addProperty("id", num(c, "id"));
        for (String key : new String[]{"uuid", "typeStr", "headImg", "belreriaName", "customerName", "startTime", "endTime",
                "createTime", "createUserName"}) {
            item.addProperty(key, Store.str(c, key));
        }
        item.addProperty("status", intOf(c, "status", 1));
        item.addProperty("belreriaSalary", number(c, "belreriaSalary"));
        item.addProperty("customerServiceCharge", number(c, "customerServiceCharge"));
        item.addProperty("contractOnlineType", store.first("contractOnlines", o -> same(o, "contractId", c, "id")
                && "3".equals(Store.str(o, "status"))) != null ? 1 : 0);
        item.addProperty("insuranceType", 0);
        return item;
    }

    /** The detail (ContractDetailBean). */
    private static JsonObject detail(JsonObject c) {
        JsonObject d = new JsonObject();
        d.addProperty("id", num(c, "id"));
        for (String key : new String[]{"uuid", "typeStr", "customerName", "customerPhone", "belreriaName", "startTime", "endTime",
                "remark", "dueDate", "clause", "selfDefineContent", "createTime", "createUserName"}) {
            d.addProperty(key, Store.str(c, key));
        }
        d.addProperty("head_img", Store.str(c, "headImg"));
        d.addProperty("type", intOf(c, "type", 0));
        d.addProperty("status", intOf(c, "status", 1));
        for (String key : new String[]{"customerId", "belreriaId", "contractWorkType", "workDays", "canLiveHome", "payDay"}) {
            if (Store.str(c, key) != null) {
                d.addProperty(key, intOf(c, key, 0));
            }
        }
        for (String key : new String[]{"customerServiceCharge", "belreriaSalary", "belreriaServiceCharge", "deposit", "finalPayment"}) {
            if (Store.str(c, key) != null) {
                d.addProperty(key, number(c, key));
            }
        }
        d.add("contractPhotoList", c.has("contractPhotoList") ? c.get("contractPhotoList") : new JsonArray());
        return d;
    }

    private static String typeName(Store store, String typeId) {
        for (JsonObject type : HousekeeperRoutes.seeded(store, "workTypes")) {
            if (String.valueOf(type.get("id")).equals(typeId)) {
                return Store.str(type, "name");
            }
        }
        return null;
    }

    private static boolean isIncome(String incomeExpensesType) {
        return "2".equals(incomeExpensesType) || "4".equals(incomeExpensesType);
    }

    /** A list filter value, or null for none (missing, empty or -1). */
    private static String filter(String value) {
        return value == null || value.isEmpty() || "-1".equals(value) ? null : value;
    }

    private static void copy(JsonObject from, JsonObject to, String... keys) {
        for (String key : keys) {
            if (from.has(key)) {
                to.add(key, from.get(key));
            }
        }
    }

    /** A row of the contract's operation log: what the staff member did, now. */
    private static void log(Store store, JsonObject staff, JsonObject contract, String explain) {
        JsonObject row = new JsonObject();
        row.addProperty("companyId", Store.str(staff, "companyId"));
        row.addProperty("contractId", Store.str(contract, "id"));
        row.addProperty("name", staffName(store, staff));
        row.addProperty("explain", explain);
        row.addProperty("createTime", now());
        store.save("contractLogs", row);
    }

    /** The "yyyy-MM-dd" day of a date text, for comparing. */
    private static String day(String text) {
        return text == null ? "" : text.length() > 10 ? text.substring(0, 10) : text;
    }
}
