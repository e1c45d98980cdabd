/*
 * Registers the housekeeper endpoints and holds ENUMS, the shared option lists filled by the
 * static block, which other route classes extend and enumName reads to turn stored codes into
 * names. Each handler resolves the staff member and reaches belrerias rows through own, which
 * limits them to the staff member's company. Saving, changing work status and deleting also pass
 * through editable, which lets only the row's creator or a company admin through. A save runs
 * checkForm first, including the per-company ID number check in duplicate, then copies every
 * non-null form field except id onto the row. listItem and detail build the app's shapes: codes
 * become names through ENUMS, comma-separated ids through the seeded option tables, and area codes
 * through region, and the detail's phone is DES-encrypted with PHONE_KEY. A snapshot's detail has
 * no staff, so its editFlag and isCollect are 0.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.Period;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.Random;

import static stubs.server.Rows.blank;
import static stubs.server.Rows.contains;
import static stubs.server.Rows.intOf;
import static stubs.server.Rows.now;
import static stubs.server.Rows.num;
import static stubs.server.Rows.ofCompany;
import static stubs.server.Rows.same;

/**
 * Endpoints of the housekeeper area: the housekeeper records of a company (belreriaInfo), their
 * list with filters, sort and paging, the counts per tab, detail, work status, deletion, the ID
 * number check, the activation SMS, collections, resume snapshots, image upload, and the option
 * lists the add/edit wizard reads (base enums, work types, work skills, salary levels).
 *
 * Tables:
 * - belrerias:   id, companyId, createUserId, updateUserId, createTime, updateTime, and the fields
 *                the app saves (HouseHolderBean: name, phone, idCard, birthday, gender, nation,
 *                householdRegister (city code), currentAddressCode (district code), workType (ids
 *                "1,3"), skill (ids), isHome, experience, contractWorkSystem, workerEducation,
 *                maritalStatus, religiousFaith, language (codes "1,2"), height, weight, bloodType,
 *                moneyLevelId, workStatus, photoList, reportList, trustList, questionList,
 *                certificationPhotoList, belreriaExperienceList, ...), activateStatus (0/1)
 * - snapshots:   a copy of a saved form with belreriaInfoId, shared without sign-in
 * - collections: id, userId, belreriaId
 * - activations: id, phone, name, code (the activation SMS, also written to the log)
 * - workTypes, workSkills, salaryLevels: the option lists, seeded on first use; the work types are
 *                those the mine area's service items edit (status 1 = switched off)
 * {@link #ENUMS} holds the fixed option lists of baseInfoEnums/getBaseInfoEnums; other areas may
 * add their own lists to it.
 */
public class HousekeeperRoutes {
    private static final String B = "belreria-hr/v1/";
    /** The key the app decrypts the detail's phone with (DES/ECB/PKCS5, Base64). */
    static final String PHONE_KEY = "YOUR_DES_KEY";
    private static final Random RANDOM = new Random();

    public static final JsonObject ENUMS = new JsonObject();

    static {
        ENUMS.add("marriage", list("0 未知", "1 未婚", "2 已婚", "3 离异", "4 丧偶"));
        ENUMS.add("homeType", list("1 住家", "2 不住家", "3 均可"));
        ENUMS.add("religion", list("0 未知", "1 基督教", "2 伊斯兰教", "3 印度教", "4 天主教", "5 新教", "6 神道教", "7 佛教", "8 道教", "9 无宗教信仰"));
        ENUMS.add("language", list("1 普通话", "2 广州话", "3 客家话", "4 湛江话", "5 潮州话", "6 东莞话", "7 上海话", "8 东北话", "9 英语"));
        ENUMS.add("education", list("1 小学", "2 中学", "3 大专以下", "4 大本", "5 硕士", "6 博士"));
        ENUMS.add("gender", list("0 未知", "1 男", "2 女"));
        ENUMS.add("experience", list("1 一年以下", "2 2年以下", "3 3年以下", "4 4-5年", "5 6-7年", "6 8-10年", "7 10年以上"));
        ENUMS.add("constellation", list("1 水瓶座", "2 双鱼座", "3 白羊座", "4 金牛座", "5 双子座", "6 巨蟹座", "7 狮子座", "8 处女座", "9 天秤座", "10 天蝎座", "11 射手座", "12 摩羯座"));
        ENUMS.add("chineseZodiac", list("1 鼠", "2 牛", "3 虎", "4 兔", "5 龙", "6 蛇", "7 马", "8 羊", "9 猴", "10 鸡", "11 狗", "12 猪"));
        ENUMS.add("bloodType", list("0 未知", "1 A", "2 B", "3 O", "4 AB", "5 RH"));
        // 1-4 are the app's WorkStatusEnum (the detail's 更改上户状态)
        ENUMS.add("workStatus", list("1 待报到", "2 休假", "3 转行", "4 黑名单", "5 待岗", "6 已上户"));
        ENUMS.add("contract", list("0 一年以下", "1 一年", "2 二年", "3 三年", "4 四年", "5 五年"));
    }

    static void register(ApiServer server) {
        Store store = server.store;

        // 选项列表
        server.route(B + "baseInfoEnums/getBaseInfoEnums", r -> ENUMS);
        server.route(B + "workType/getWorkTypeList", r -> {
            List<JsonObject> types = new ArrayList<>();
            for (JsonObject type : seeded(store, "workTypes")) {
                if (!"1".equals(Store.str(type, "status"))) {
                    types.add(type);
                }
            }
            return types;
        });
        server.route(B + "workSkill/getWorkSkillList", r -> seeded(store, "workSkills"));
        server.route(B + "salaryLevel/getSalaryLevelList", r -> seeded(store, "salaryLevels"));

        // 保存家政员（新增或编辑）
        server.route(B + "belreriaInfo/saveBelreriaInfo", r -> {
            JsonObject staff = AccountRoutes.staffOf(r);
            JsonObject form = r.body();
            checkForm(store, staff, form);
            String id = Store.str(form, "id");
            JsonObject row;
            if (id != null && !id.isEmpty()) {
                row = own(store, staff, id);
                editable(staff, row);
            } else {
                row = Rows.newRow(staff);
                row.addProperty("activateStatus", 0);
            }
            for (Map.Entry<String, JsonElement> e : form.entrySet()) {
                if (!e.getKey().equals("id") && !e.getValue().isJsonNull()) {
                    row.add(e.getKey(), e.getValue());
                }
            }
            // a birthday the app could not fill arrives as "null 00:00:00": kept empty
            if (!String.valueOf(Store.str(row, "birthday")).matches("\\d{4}-\\d{2}-\\d{2}.*")) {
                row.remove("birthday");
            }
            if (!row.has("workStatus") || row.get("workStatus").isJsonNull()) {
                row.addProperty("workStatus", 5);
            }
            row.addProperty("updateUserId", Store.str(staff, "userId"));
            row.addProperty("updateTime", now());
            store.save("belrerias", row);
            return idOf(row);
        });

        // 简历快照：保存后以 id 分享，无需登录即可查看
        server.route(B + "belreria-snapshot/saveBelreriaInfo", r -> {
            JsonObject staff = AccountRoutes.staffOf(r);
            JsonObject form = r.body().deepCopy();
            own(store, staff, Store.str(form, "belreriaInfoId"));
            form.remove("id");
            form.addProperty("companyId", Store.str(staff, "companyId"));
            form.addProperty("createUserId", Store.str(staff, "userId"));
            form.addProperty("createTime", now());
            form.addProperty("updateTime", now());
            store.save("snapshots", form);
            return idOf(form);
        });
        server.route(B + "belreria-snapshot/findByIdNoLogin", r -> {
            JsonObject snapshot = store.byId("snapshots", r.require("id", "缺少快照id"));
            if (snapshot == null) {
                throw new ApiServer.ApiError(1, "简历快照不存在");
            }
            return detail(store, snapshot, null, null);
        });

        server.route(B + "belreriaInfo/queryListByCondition", r -> {
            JsonObject staff = AccountRoutes.staffOf(r);
            String userId = Store.str(staff, "userId");
            String workType = r.param("workType");
            String activateStatus = r.param("activateStatus");
            String keyword = r.param("nameOrphone");
            boolean collected = "1".equals(r.param("collectUserFlag"));
            boolean created = "1".equals(r.param("createUserFlag"));
            List<JsonObject> rows = ofCompany(store, "belrerias", staff, b -> (workType == null || workType.isEmpty() || ids(Store.str(b, "workType")).contains(workType))
                    && (activateStatus == null || activateStatus.isEmpty() || "-1".equals(activateStatus)
                        || activateStatus.equals(Store.str(b, "activateStatus")))
                    && (keyword == null || keyword.isEmpty() || contains(b, "name", keyword) || contains(b, "phone", keyword))
                    && (!collected || collectionOf(store, userId, Store.str(b, "id")) != null)
                    && (!created || userId.equals(Store.str(b, "createUserId"))));
            String order = "1".equals(r.param("orderByFlag")) ? "createTime" : "updateTime";
            rows.sort(Rows.by(order).reversed());
            return Rows.page(r, rows, b -> listItem(store, b, staff));
        });

        server.route(B + "belreriaInfo/countBelreriaInfo", r -> {
            JsonObject staff = AccountRoutes.staffOf(r);
            String userId = Store.str(staff, "userId");
            List<JsonObject> rows = ofCompany(store, "belrerias", staff);
            JsonObject counts = new JsonObject();
            counts.addProperty("allNum", rows.size());
            counts.addProperty("collectNum", rows.stream().filter(b -> collectionOf(store, userId, Store.str(b, "id")) != null).count());
            counts.addProperty("createNum", rows.stream().filter(b -> userId.equals(Store.str(b, "createUserId"))).count());
            return counts;
        });

        server.route(B + "belreriaInfo/findById", r -> {
            JsonObject staff = AccountRoutes.staffOf(r);
            JsonObject row = own(store, staff, r.require("id", "缺少家政员id"));
            return detail(store, row, staff, Store.str(staff, "userId"));
        });

        // 更改上户状态：{"updateWorkStatusDtos":[{"id":1,"workStatus":2}]}
        server.route(B + "belreriaInfo/updateBelreriaInfo", r -> {
            JsonObject staff = AccountRoutes.staffOf(r);
            JsonElement dtos = r.body().get("updateWorkStatusDtos");
            if (dtos == null || !dtos.isJsonArray() || dtos.getAsJsonArray().size() == 0) {
                throw new ApiServer.ApiError(1, "请选择上户状态");
            }
            for (JsonElement e : dtos.getAsJsonArray()) {
                JsonObject dto = e.getAsJsonObject();
                String status = Store.str(dto, "workStatus");
                if (enumName("workStatus", status) == null) {
                    throw new ApiServer.ApiError(1, "上户状态不存在");
                }
                JsonObject row = own(store, staff, Store.str(dto, "id"));
                editable(staff, row);
                row.addProperty("workStatus", Integer.parseInt(status));
                row.addProperty("updateUserId", Store.str(staff, "userId"));
                row.addProperty("updateTime", now());
            }
            store.flush();
            return null;
        });

        server.route(B + "belreriaInfo/deleteBelreriaInfo", r -> {
            JsonObject staff = AccountRoutes.staffOf(r);
            JsonObject row = own(store, staff, r.require("id", "缺少家政员id"));
            editable(staff, row);
            String id = Store.str(row, "id");
            store.delete("belrerias", id);
            for (JsonObject c : store.find("collections", c -> id.equals(Store.str(c, "belreriaId")))) {
                store.delete("collections", Store.str(c, "id"));
            }
            return null;
        });

        // 新建身份时校验身份证号：格式，以及本公司是否已录入
        server.route(B + "belreriaInfo/checkIdCard", r -> {
            JsonObject staff = AccountRoutes.staffOf(r);
            JsonObject form = r.body();
            String idCard = Store.str(form, "idCard");
            if (idCard == null || !idCard.matches("\\d{17}[\\dXx]")) {
                throw new ApiServer.ApiError(1, "身份证号格式不正确");
            }
            duplicate(store, staff, idCard, Store.str(form, "id"));
            return null;
        });

        server.route(B + "belreriaInfo/sendActivatePhoneCode", r -> {
            AccountRoutes.staffOf(r);
            String phone = r.require("phone", "手机号不能为空");
            String name = r.require("name", "姓名不能为空");
            if (!phone.matches("1[3-9]\\d{9}")) {
                throw new ApiServer.ApiError(1, "请输入正确的手机号");
            }
            JsonObject row = new JsonObject();
            row.addProperty("phone", phone);
            row.addProperty("name", name);
            row.addProperty("code", String.format("%06d", RANDOM.nextInt(1000000)));
            store.save("activations", row);
            ApiServer.LOG.info("SMS to " + phone + ": " + name + "，您的激活验证码为 " + Store.str(row, "code"));
            return null;
        });

        // 收藏 / 取消收藏
        server.route(B + "collectInfo/save", r -> {
            JsonObject staff = AccountRoutes.staffOf(r);
            JsonObject row = own(store, staff, r.require("beCollectedId", "缺少收藏对象"));
            String userId = Store.str(staff, "userId");
            if (collectionOf(store, userId, Store.str(row, "id")) == null) {
                JsonObject c = new JsonObject();
                c.addProperty("userId", userId);
                c.addProperty("belreriaId", Store.str(row, "id"));
                store.save("collections", c);
            }
            return null;
        });
        server.route(B + "collectInfo/delete", r -> {
            JsonObject staff = AccountRoutes.staffOf(r);
            JsonObject c = collectionOf(store, Store.str(staff, "userId"), r.require("beCollectedId", "缺少收藏对象"));
            if (c == null) {
                throw new ApiServer.ApiError(1, "尚未收藏");
            }
            store.delete("collections", Store.str(c, "id"));
            return null;
        });

        // 图片上传：保存每个文件，返回可访问的地址
        server.route(B + "common/uploadImages", r -> {
            Sessions.user(r);
            if (r.files.isEmpty()) {
                throw new ApiServer.ApiError(1, "请选择图片");
            }
            List<String> urls = new ArrayList<>();
            for (ApiServer.Part part : r.files) {
                urls.add(server.saveFile(part));
            }
            return urls;
        });
    }

    /** The answer to a save: {id}. */
    private static JsonObject idOf(JsonObject row) {
        JsonObject result = new JsonObject();
        result.addProperty("id", Rows.num(row, "id"));
        return result;
    }

    /** The required fields of a save, the same ones the wizard asks for, and a unique ID number. */
    private static void checkForm(Store store, JsonObject staff, JsonObject form) {
        if (blank(Store.str(form, "name"))) {
            throw new ApiServer.ApiError(1, "姓名不能为空");
        }
        String phone = Store.str(form, "phone");
        if (blank(phone) || !phone.matches("1[3-9]\\d{9}")) {
            throw new ApiServer.ApiError(1, "请输入正确的手机号");
        }
        String idCard = Store.str(form, "idCard");
        if (blank(idCard) || !idCard.matches("\\d{17}[\\dXx]")) {
            throw new ApiServer.ApiError(1, "请输入正确的身份证号");
        }
        if (blank(Store.str(form, "workType"))) {
            throw new ApiServer.ApiError(1, "类型不能为空");
        }
        duplicate(store, staff, idCard, Store.str(form, "id"));
    }

    private static void duplicate(Store store, JsonObject staff, String idCard, String id) {
        JsonObject other = store.first("belrerias", b -> same(b, "companyId", staff, "companyId")
                && idCard.equalsIgnoreCase(Store.str(b, "idCard")) && !Store.str(b, "id").equals(id));
        if (other != null) {
            throw new ApiServer.ApiError(1, "该身份证号已录入：" + Store.str(other, "name"));
        }
    }

    /** A housekeeper of the staff member's company, or an error. */
    private static JsonObject own(Store store, JsonObject staff, String id) {
        return Rows.own(store, "belrerias", staff, id, "家政员不存在");
    }

    /** The creator and the company's admins may change a record. */
    private static boolean canEdit(JsonObject staff, JsonObject row) {
        return AccountRoutes.isAdmin(staff) || same(row, "createUserId", staff, "userId");
    }

    private static void editable(JsonObject staff, JsonObject row) {
        if (!canEdit(staff, row)) {
            throw new ApiServer.ApiError(1, "暂无权限操作该家政员");
        }
    }

    private static JsonObject collectionOf(Store store, String userId, String belreriaId) {
        return store.first("collections", c -> belreriaId != null && belreriaId.equals(Store.str(c, "belreriaId"))
                && userId != null && userId.equals(Store.str(c, "userId")));
    }

    /** One row of the list (HouseKeeperListItemBean). */
    private static JsonObject listItem(Store store, JsonObject row, JsonObject staff) {
        JsonObject item = new JsonObject();
        item.addProperty("id", num(row, "id"));
        for (String key : new String[]{"name", "phone", "headImg", "idCard", "birthday", "nation", "briefIntroduction", "updateTime", "createTime"}) {
            item.addProperty(key, Store.str(row, key));
        }
        for (String key : new String[]{"gender", "activateStatus", "workStatus", "householdRegister", "isHome"}) {
            if (Store.str(row, key) != null) {
                item.addProperty(key, Integer.parseInt(Store.str(row, key)));
            }
        }
        item.addProperty("workType", Store.str(row, "workType"));
        item.addProperty("skill", Store.str(row, "skill"));
        item.addProperty("age", age(row));
        item.addProperty("experience", intOf(row, "experience"));
        item.addProperty("experienceChinese", enumName("experience", Store.str(row, "experience")));
        item.addProperty("workStatusChinese", enumName("workStatus", Store.str(row, "workStatus")));
        item.add("workTypeList", named(store, "workTypes", Store.str(row, "workType")));
        item.add("householdRegisterDto", region(Store.str(row, "householdRegister")));
        item.addProperty("isCollect", collectionOf(store, Store.str(staff, "userId"), Store.str(row, "id")) != null ? 1 : 0);
        item.addProperty("editFlag", canEdit(staff, row) ? 1 : 0);
        return item;
    }

    /** The detail (HouseHolderDetailBean) of a housekeeper or a snapshot; staff null for a snapshot. */
    private static JsonObject detail(Store store, JsonObject row, JsonObject staff, String userId) {
        JsonObject d = new JsonObject();
        d.addProperty("id", num(row, "id"));
        for (String key : new String[]{"name", "idCard", "idCardImg", "headImg", "birthday", "nation", "briefIntroduction",
                "addressDetail", "emergencyContact", "workType", "createTime", "updateTime", "activatePhone"}) {
            d.addProperty(key, Store.str(row, key));
        }
        for (String key : new String[]{"height", "weight", "expectedSalaryMin", "expectedSalaryMax", "isMoneyLevelDisplay",
                "isExpectedSalaryDisplay", "householdRegister", "currentAddressCode", "activateStatus"}) {
            d.addProperty(key, intOf(row, key));
        }
        d.addProperty("phone", encryptPhone(Store.str(row, "phone")));
        d.addProperty("age", age(row));
        d.addProperty("gender", enumName("gender", Store.str(row, "gender")));
        d.addProperty("isHome", enumName("homeType", Store.str(row, "isHome")));
        d.addProperty("experience", enumName("experience", Store.str(row, "experience")));
        d.addProperty("experienceChinese", enumName("experience", Store.str(row, "experience")));
        d.addProperty("contractWorkSystem", enumName("contract", Store.str(row, "contractWorkSystem")));
        d.addProperty("workerEducation", enumName("education", Store.str(row, "workerEducation")));
        d.addProperty("maritalStatus", enumName("marriage", Store.str(row, "maritalStatus")));
        d.addProperty("religiousFaith", enumName("religion", Store.str(row, "religiousFaith")));
        d.addProperty("bloodType", enumName("bloodType", Store.str(row, "bloodType")));
        d.addProperty("constellation", enumName("constellation", Store.str(row, "constellation")));
        d.addProperty("zodiac", enumName("chineseZodiac", Store.str(row, "zodiac")));
        d.addProperty("workStatus", enumName("workStatus", Store.str(row, "workStatus")));
        d.addProperty("workStatusChinese", enumName("workStatus", Store.str(row, "workStatus")));
        JsonArray languages = new JsonArray();
        for (String code : ids(Store.str(row, "language"))) {
            String name = enumName("language", code);
            if (name != null) {
                languages.add(name);
            }
        }
        d.add("languageList", languages);
        d.addProperty("language", Store.str(row, "language"));
        d.add("workTypeList", named(store, "workTypes", Store.str(row, "workType")));
        d.add("workSkillList", named(store, "workSkills", Store.str(row, "skill")));
        JsonObject level = byCode(seeded(store, "salaryLevels"), Store.str(row, "moneyLevelId"));
        d.add("salaryLevel", level);
        d.add("householdRegisterDto", region(Store.str(row, "householdRegister")));
        d.add("currentAddressCodeDto", region(Store.str(row, "currentAddressCode")));
        for (String key : new String[]{"photoList", "reportList", "trustList", "questionList", "certificationPhotoList"}) {
            d.add(key, row.has(key) && row.get(key).isJsonArray() ? row.get(key) : new JsonArray());
        }
        JsonArray work = new JsonArray();
        JsonArray train = new JsonArray();
        if (row.has("belreriaExperienceList") && row.get("belreriaExperienceList").isJsonArray()) {
            int n = 0;
            for (JsonElement e : row.getAsJsonArray("belreriaExperienceList")) {
                JsonObject x = e.getAsJsonObject().deepCopy();
                x.addProperty("id", ++n);
                x.addProperty("belreriaInfoId", num(row, "id"));
                ("2".equals(Store.str(x, "experienceType")) ? train : work).add(x);
            }
        }
        d.add("belreriaExperienceList", work);
        d.add("trainBelreriaExperienceList", train);
        d.addProperty("isCollect", userId != null && collectionOf(store, userId, Store.str(row, "id")) != null ? 1 : 0);
        d.addProperty("editFlag", staff != null && canEdit(staff, row) ? 1 : 0);
        d.addProperty("resumeCompletion", completion(row));
        return d;
    }

    /** Percentage of the resume's fields that are filled in. */
    private static int completion(JsonObject row) {
        String[] keys = {"name", "phone", "idCard", "birthday", "gender", "nation", "householdRegister", "headImg",
                "workType", "skill", "isHome", "experience", "workerEducation", "maritalStatus", "language",
                "currentAddressCode", "briefIntroduction", "height", "weight", "photoList", "belreriaExperienceList"};
        int filled = 0;
        for (String key : keys) {
            JsonElement e = row.get(key);
            boolean empty = e == null || e.isJsonNull()
                    || (e.isJsonArray() && e.getAsJsonArray().size() == 0)
                    || (e.isJsonPrimitive() && (e.getAsString().isEmpty() || e.getAsString().equals("0")));
            if (!empty) {
                filled++;
            }
        }
        return filled * 100 / keys.length;
    }

    /** Age in whole years from the birthday, or from the ID number's birth date; 0 when unknown. */
    static int age(JsonObject row) {
        String birthday = Store.str(row, "birthday");
        String idCard = Store.str(row, "idCard");
        String date = null;
        if (birthday != null && birthday.matches("\\d{4}-\\d{2}-\\d{2}.*")) {
            date = birthday.substring(0, 10);
        } else if (idCard != null && idCard.length() == 18) {
            date = idCard.substring(6, 10) + "-" + idCard.substring(10, 12) + "-" + idCard.substring(12, 14);
        }
        try {
            return date == null ? 0 : Period.between(LocalDate.parse(date), LocalDate.now()).getYears();
        } catch (Exception e) {
            return 0;
        }
    }

    /** The option rows with the given comma-separated ids, as [{id, name}]. */
    private static JsonArray named(Store store, String table, String idList) {
        JsonArray out = new JsonArray();
        List<JsonObject> options = seeded(store, table);
        for (String id : ids(idList)) {
            JsonObject option = byCode(options, id);
            if (option != null) {
                JsonObject x = new JsonObject();
                x.addProperty("id", num(option, "id"));
                x.addProperty("name", Store.str(option, "name"));
                out.add(x);
            }
        }
        return out;
    }

    private static JsonObject byCode(List<JsonObject> options, String id) {
        for (JsonObject option : options) {
            if (id != null && id.equals(Store.str(option, "id"))) {
                return option;
            }
        }
        return null;
    }

    /** The option table, seeded with the usual entries the first time it is read. */
    static List<JsonObject> seeded(Store store, String table) {
        if (store.all(table).isEmpty()) {
            String[] names;
            switch (table) {
                case "workTypes":
                    names = new String[]{"保姆", "月嫂", "育儿嫂", "钟点工", "护工", "管家", "做饭阿姨", "陪读"};
                    break;
                case "workSkills":
                    names = new String[]{"做饭", "带孩子", "照顾老人", "打扫卫生", "洗衣熨烫", "早教", "催乳", "小儿推拿", "病人护理", "驾驶"};
                    break;
                default:
                    names = new String[]{"初级 4000-5000", "中级 5000-7000", "高级 7000-9000", "金牌 9000以上"};
                    break;
            }
            for (int i = 0; i < names.length; i++) {
                JsonObject option = new JsonObject();
                option.addProperty("id", String.valueOf(i + 1));
                option.addProperty("name", names[i]);
                if (table.equals("salaryLevels")) {
                    option.addProperty("code", i + 1);
                    option.addProperty("title", names[i]);
                } else if (table.equals("workTypes")) {
                    option.addProperty("status", 0);
                }
                store.table(table).add(option);
            }
            store.flush();
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : store.all(table)) {
            JsonObject copy = row.deepCopy();
            copy.addProperty("id", num(row, "id"));
            rows.add(copy);
        }
        return rows;
    }

    /** An option list from entries "code name", as [{id, code, name}]. */
    static JsonArray list(String... entries) {
        JsonArray out = new JsonArray();
        for (String entry : entries) {
            String[] parts = entry.split(" ", 2);
            JsonObject x = new JsonObject();
            x.addProperty("id", Integer.parseInt(parts[0]));
            x.addProperty("code", Integer.parseInt(parts[0]));
            x.addProperty("name", parts[1]);
            out.add(x);
        }
        return out;
    }

    static String enumName(String list, String code) {
        if (code == null || !ENUMS.has(list)) {
            return null;
        }
        for (JsonElement e : ENUMS.getAsJsonArray(list)) {
            if (code.equals(Store.str(e.getAsJsonObject(), "code"))) {
                return Store.str(e.getAsJsonObject(), "name");
            }
        }
        return null;
    }

    static String encryptPhone(String phone) {
        if (phone == null || phone.isEmpty()) {
            return phone;
        }
        try {
            Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, SecretKeyFactory.getInstance("DES")
                    .generateSecret(new DESKeySpec(PHONE_KEY.getBytes(StandardCharsets.UTF_8))));
            return Base64.getEncoder().encodeToString(cipher.doFinal(phone.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static List<String> ids(String list) {
        List<String> out = new ArrayList<>();
        if (list != null) {
            for (String id : list.split(",")) {
                if (!id.trim().isEmpty()) {
                    out.add(id.trim());
                }
            }
        }
        return out;
    }

    /**
     * Province, city and district names of an area code as {provinceName, cityName, areaName}
     * (null for a level the code does not name); null for an unknown code.
     */
    static JsonObject region(String code) {
        List<String> names = AccountRoutes.regionNames(code);
        if (names.isEmpty()) {
            return null;
        }
        JsonObject dto = new JsonObject();
        dto.addProperty("provinceName", names.get(0));
        dto.addProperty("cityName", names.size() > 1 ? names.get(1) : null);
        dto.addProperty("areaName", names.size() > 2 ? names.get(2) : null);
        return dto;
    }
}
