package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static stubs.server.AccountRoutes.branchIds;
import static stubs.server.AccountRoutes.isAdmin;
import static stubs.server.Rows.now;
import static stubs.server.Rows.num;
import static stubs.server.Rows.ofCompany;
import static stubs.server.Rows.same;

/**
 * Endpoints of the Mine tab: the company's balance, the store a user switched to, the user's head
 * image and name, the enterprise qualification, staff, stores, service items and the reward and
 * punishment records. Users, companies, branches and staff are AccountRoutes' tables.
 *
 * Tables:
 * - moneyAccounts:     id, companyId, money (the company's balance; filled by the platform's
 *                      billing, which the app only reads)
 * - loginRecords:      id, userId, companyId, branchId, actor, createTime (the store a user
 *                      switched to, from the Mine tab)
 * - companies (AccountRoutes): status 0 not certified, 1 in review, 2 rejected, 3 certified;
 *                      dtoList [{status 0 applied / 1 accepted / 2 rejected, createTime, mark}]
 * - staff (AccountRoutes): also status (1 normal, 0 disabled) and permissions [{key, name, value}]
 *                      as the staff form sends them
 * - workTypes (HousekeeperRoutes): the service items in their order; status 0 on, 1 off
 * - rewardPunishments: id, companyId, createUserId, type (1 reward, 2 punishment),
 *                      rewardPunishmentName, rewardPunishmentDetails, photoList [urls], createTime
 */
public class MineRoutes {
    private static final String B = "belreria-hr/v1/";

    static void register(ApiServer server) {
        Store store = server.store;

        // the permissions a staff member can be given, for the staff form's switches
        HousekeeperRoutes.ENUMS.add("permissionEnum", permissions(
                "ifPersonManagement 人员管理", "ifStoreManagement 门店管理", "ifEditOthersResume 编辑他人简历",
                "ifSeeOthersPhone 查看他人电话", "ifUseContractSign 电子合同", "ifUseDoorCertificate 上户证",
                "ifUseEnterMOFCOM 商务部录入", "ifUseInsurance 家政保险"));

        // 账户余额：当前企业的余额，没有账户时为 0
        server.route(B + "moneyAccount/findMoneyAccount", r -> {
            JsonObject staff = AccountRoutes.staffOf(r);
            JsonObject account = store.first("moneyAccounts", a -> same(a, "companyId", staff, "companyId"));
            JsonObject answer = new JsonObject();
            answer.addProperty("money", account == null ? 0 : account.get("money").getAsDouble());
            return answer;
        });

        // 记录登录门店：用户在“我的”里切换到的门店
        server.route(B + "company/recordLogin", r -> {
            JsonObject staff = AccountRoutes.staffOf(r);
            String branchId = r.header("branch");
            if (AccountRoutes.branchesOf(store, staff).stream().noneMatch(b -> Store.str(b, "id").equals(branchId))) {
                throw new ApiServer.ApiError(1, "您不在该门店");
            }
            JsonObject row = new JsonObject();
            row.addProperty("userId", Store.str(staff, "userId"));
            row.addProperty("companyId", Store.str(staff, "companyId"));
            row.addProperty("branchId", branchId);
            row.addProperty("actor", Store.str(staff, "id"));
            row.addProperty("createTime", now());
            store.save("loginRecords", row);
            return null;
        });

        // 修改头像或对外称呼（App 把称呼 URL 编码后发来）
        server.route(B + "company/updateUser", r -> {
            JsonObject user = Sessions.user(r);
            if (r.param("headImage") == null && r.param("nickname") == null) {
                throw new ApiServer.ApiError(1, "没有要修改的内容");
            }
            if (r.param("headImage") != null) {
                user.addProperty("headImage", r.param("headImage"));
            }
            if (r.param("nickname") != null) {
                user.addProperty("nickname", URLDecoder.decode(r.param("nickname"), StandardCharsets.UTF_8));
            }
            store.save("users", user);
            return null;
        });

        // 企业资质：当前企业及其审核记录
        server.route(B + "company/findCompanyWithApply", r -> {
            JsonObject company = store.byId("companies", Store.str(AccountRoutes.staffOf(r), "companyId"));
            JsonObject detail = AccountRoutes.companyDetail(company);
            if (!company.has("status")) {
                detail.addProperty("status", 0);
            }
            return detail;
        });

        // 提交企业资质：营业执照、信用代码、法人，提交后进入审核
        server.route(B + "company/completeCompany", r -> {
            JsonObject company = store.byId("companies", Store.str(AccountRoutes.staffOf(r), "companyId"));
            String photo = r.require("businessLicensePhoto", "请上传营业执照");
            String creditCode = r.require("creditCode", "信用代码不能为空");
            if (creditCode.length() != 18) {
                throw new ApiServer.ApiError(1, "信用代码填写错误，请重新填写");
            }
            company.addProperty("businessLicensePhoto", photo);
            company.addProperty("creditCode", creditCode);
            company.addProperty("legalPersonName", r.require("legalPersonName", "法人姓名不能为空"));
            company.addProperty("status", 1);
            JsonObject apply = new JsonObject();
            apply.addProperty("status", 0);
            apply.addProperty("createTime", now());
            if (!company.has("dtoList")) {
                company.add("dtoList", new JsonArray());
            }
            company.getAsJsonArray("dtoList").add(apply);
            store.save("companies", company);
            return null;
        });

        // 员工列表：isAll=1 时为全企业，否则为当前门店（请求头 branch）的员工
        server.route(B + "storePerson/findEmployeesByBranchId", r -> {
            JsonObject me = AccountRoutes.staffOf(r);
            boolean all = "1".equals(r.param("isAll"));
            String branchId = r.header("branch");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject staff : ofCompany(store, "staff", me)) {
                if (all || isAdmin(staff) || branchIds(staff).contains(branchId)) {
                    JsonObject item = new JsonObject();
                    item.addProperty("id", num(staff, "id"));
                    item.addProperty("userId", num(staff, "userId"));
                    item.addProperty("adminId", isAdmin(staff) ? 1 : 0);
                    item.addProperty("name", Store.str(staff, "name"));
                    item.addProperty("phone", Store.str(staff, "phone"));
                    item.addProperty("status", staff.has("status") ? staff.get("status").getAsInt() : 1);
                    list.add(item);
                }
            }
            return list;
        });

        // 员工详情：姓名、手机、状态、所属门店和权限
        server.route(B + "storePerson/findByUserId", r -> {
            JsonObject staff = Rows.ownWhere(store, "staff", AccountRoutes.staffOf(r), "userId", r.require("userId", "员工不存在"), "员工不存在");
            JsonObject detail = new JsonObject();
            detail.addProperty("name", Store.str(staff, "name"));
            detail.addProperty("phone", Store.str(staff, "phone"));
            detail.addProperty("status", staff.has("status") ? staff.get("status").getAsInt() : 1);
            JsonArray stores = new JsonArray();
            for (JsonObject branch : AccountRoutes.branchesOf(store, staff)) {
                JsonObject item = new JsonObject();
                item.addProperty("userBranchId", num(branch, "id"));
                item.addProperty("name", Store.str(branch, "name"));
                stores.add(item);
            }
            detail.add("companyIdAndNameDtoList", stores);
            detail.add("permissions", staff.has("permissions") ? staff.get("permissions") : new JsonArray());
            return detail;
        });

        // 新增或修改员工（id 为空时新增；手机号没有账号时为其开户，密码由员工通过“忘记密码”设置）
        server.route(B + "storePerson/saveOrUpdate", r -> {
            JsonObject me = AccountRoutes.staffOf(r);
            JsonObject form = r.body();
            String name = r.require("name", "请输入姓名");
            String phone = r.require("phone", "请输入手机号");
            JsonArray branches = form.has("branchIds") && form.get("branchIds").isJsonArray()
                    ? form.getAsJsonArray("branchIds") : new JsonArray();
            if (branches.size() == 0) {
                throw new ApiServer.ApiError(1, "请选择所属门店");
            }
            JsonArray ids = new JsonArray();
            for (JsonElement e : branches) {
                Rows.own(store, "branches", me, e.getAsString(), "门店不存在");
                ids.add(e.getAsString());
            }
            JsonObject staff;
            if (r.param("id") == null) {
                if (store.first("staff", s -> same(s, "companyId", me, "companyId") && phone.equals(Store.str(s, "phone"))) != null) {
                    throw new ApiServer.ApiError(1, "该手机号已是本企业员工");
                }
                JsonObject user = AccountRoutes.userByPhone(store, phone);
                if (user == null) {
                    user = new JsonObject();
                    user.addProperty("phone", phone);
                    user.addProperty("name", name);
                    user.addProperty("createTime", now());
                    store.save("users", user);
                }
                staff = new JsonObject();
                staff.addProperty("userId", Store.str(user, "id"));
                staff.addProperty("companyId", Store.str(me, "companyId"));
                staff.addProperty("admin", false);
            } else {
                staff = Rows.own(store, "staff", me, r.param("id"), "员工不存在");
            }
            staff.addProperty("name", name);
            staff.addProperty("phone", phone);
            staff.addProperty("status", r.intParam("status", 1));
            staff.add("branchIds", ids);
            staff.add("permissions", form.has("permissions") ? form.get("permissions") : new JsonArray());
            store.save("staff", staff);
            return null;
        });

        // 新增或修改门店（无 id 为新增）
        server.route(B + "company/saveSubBranch", r -> {
            JsonObject me = AccountRoutes.staffOf(r);
            JsonObject branch;
            if (r.param("id") == null) {
                branch = new JsonObject();
                branch.addProperty("companyId", Store.str(me, "companyId"));
                branch.addProperty("createTime", now());
            } else {
                branch = Rows.own(store, "branches", me, r.param("id"), "门店不存在");
            }
            branch.addProperty("name", r.require("name", "请输入门店简称"));
            branch.addProperty("phone", r.require("phone", "请输入客服电话"));
            branch.addProperty("storeAddress", r.require("regionCode", "请选择省市区"));
            branch.addProperty("houseNumber", r.require("address", "请输入详细地址"));
            store.save("branches", branch);
            return null;
        });

        // 服务项目：全部（含已关闭的），按保存的顺序
        server.route(B + "workType/queryWorkTypeList", r -> {
            AccountRoutes.staffOf(r);
            return HousekeeperRoutes.seeded(store, "workTypes");
        });

        // 保存服务项目的顺序和开关：App 发来的是整个列表
        server.route(B + "workType/updateWorkType", r -> {
            AccountRoutes.staffOf(r);
            if (r.json == null || !r.json.isJsonArray()) {
                throw new ApiServer.ApiError(1, "服务项目不能为空");
            }
            HousekeeperRoutes.seeded(store, "workTypes");
            List<JsonObject> ordered = new ArrayList<>();
            boolean anyOn = false;
            for (JsonElement e : r.json.getAsJsonArray()) {
                JsonObject item = e.getAsJsonObject();
                JsonObject type = store.byId("workTypes", Store.str(item, "id"));
                if (type == null) {
                    throw new ApiServer.ApiError(1, "服务项目不存在");
                }
                type.addProperty("status", item.has("status") && !item.get("status").isJsonNull() ? item.get("status").getAsInt() : 0);
                anyOn |= type.get("status").getAsInt() == 0;
                ordered.add(type);
            }
            if (!anyOn) {
                throw new ApiServer.ApiError(1, "至少有一个服务项目开启状态");
            }
            // the items the list left out keep their place after the ones it names
            for (JsonObject type : store.all("workTypes")) {
                if (!ordered.contains(type)) {
                    ordered.add(type);
                }
            }
            JsonArray table = store.table("workTypes");
            while (table.size() > 0) {
                table.remove(0);
            }
            ordered.forEach(table::add);
            store.flush();
            return null;
        });

        // 奖惩信息：本企业的记录，新的在前，分页
        server.route(B + "rewardPunishment/findRewardPunishmentListByCondition", r -> {
            JsonObject me = AccountRoutes.staffOf(r);
            List<JsonObject> rows = ofCompany(store, "rewardPunishments", me);
            Collections.reverse(rows);
            return Rows.slice(r, rows);
        });

        // 添加奖惩信息：名称、类型、详情和 1 到 3 张证明照片
        server.route(B + "rewardPunishment/saveRewardPunishment", r -> {
            JsonObject me = AccountRoutes.staffOf(r);
            JsonObject form = r.body();
            int type = r.intParam("type", 0);
            if (type != 1 && type != 2) {
                throw new ApiServer.ApiError(1, "类型不能为空");
            }
            JsonArray photos = form.has("photoList") && form.get("photoList").isJsonArray() ? form.getAsJsonArray("photoList") : new JsonArray();
            if (photos.size() < 1 || photos.size() > 3) {
                throw new ApiServer.ApiError(1, "请上传1到3张证明照片");
            }
            JsonObject row = Rows.newRow(me);
            row.addProperty("type", type);
            row.addProperty("rewardPunishmentName", r.require("rewardPunishmentName", "奖惩信息名称不能为空"));
            row.addProperty("rewardPunishmentDetails", r.require("rewardPunishmentDetails", "奖惩信息详情不能为空"));
            row.add("photoList", photos);
            store.save("rewardPunishments", row);
            return null;
        });
    }

    private static JsonArray permissions(String... entries) {
        JsonArray out = new JsonArray();
        for (String entry : entries) {
            String[] parts = entry.split(" ", 2);
            JsonObject x = new JsonObject();
            x.addProperty("permissionKey", parts[0]);
            x.addProperty("name", parts[1]);
            out.add(x);
        }
        return out;
    }
}
