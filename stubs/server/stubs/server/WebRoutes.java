package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import static stubs.server.Rows.intOf;
import static stubs.server.Rows.longOf;
import static stubs.server.Rows.now;
import static stubs.server.Rows.num;
import static stubs.server.Rows.staffName;

/**
 * Endpoints of the web area: contract templates (the platform's recommended ones, type 1, for
 * every company, and a company's custom ones, type 2) with paging, the e-contracts made from them
 * (create, view, delete, and the page addresses of the e-sign service for a party's signing and
 * for the company's certification), the company's contract shares with their monthly records, the
 * micro-site's text check and its video uploads (the target the Aliyun VOD stand-in sends to).
 *
 * Tables:
 * - contractTemplates:    id, name, type (1 recommended, 2 custom of companyId), status (1 in use),
 *                         companyId; the recommended ones are seeded the first time they are read
 * - contractOnlines:      the e-contracts, with the ElectronicContractListBean fields that
 *                         ContractRoutes answers for a contract: id, uuid, contractId (the
 *                         contract's id), templateId, title, status (1 being drafted, 2 signing,
 *                         3 signed), companyId, companyName, companySignStatus, customerId,
 *                         customerName, customerPhone, customerSignStatus, belreriaId, belreriaName,
 *                         belreriaPhone, belreriaSignStatus, fddContractId, h5PdfUrl, pdfUrl,
 *                         createName, createTime; and contractUuid, detailUuid
 * - contractStocks:       id (the company id), contractInventory: the shares left. Shares are bought
 *                         on the payment page, whose host is not rebuilt: its stand-in is unpaid, so
 *                         shares only go down by use here (a test may store a purchase itself)
 * - contractStockRecords: id, companyId, amount (+n bought, -1 for each e-contract made), explain,
 *                         createUserName, createTime
 * - eSign:                id (the company id), authStatus, autoStatus (1 when done): the company's
 *                         certification and seal authorisation at the e-sign service, an outside
 *                         host whose pages cannot be had: 0 until stored otherwise
 * - sensitiveWords:       id, word: microSite/checkText refuses a text that holds one
 * - videos:               id (the videoId), companyId, fileName, fileType, bucket, object,
 *                         accessKeyId, securityToken, expiration (ms), status (0 waiting, 1
 *                         uploaded), url, size, createTime
 * common/uploadImages is registered by HousekeeperRoutes, the ID card OCR by AccountRoutes.
 */
public class WebRoutes {
    private static final String B = "belreria-hr/v1/";
    /** The share package the platform sells (DrabeRioDetailBean number and price per share). */
    private static final int PACKAGE_NUMBER = 50;
    private static final float PACKAGE_PRICE = 5f;
    private static final String[] RECOMMENDED = {"家政服务合同（保姆）", "月嫂服务合同", "育儿嫂服务合同", "钟点工服务合同", "护工服务合同"};
    private static final String SIGN_HOST = "https://sign.example/";

    static void register(ApiServer server) {
        Store store = server.store;

        // 合同模板：type 1 推荐模板（平台的），2 定制模板（本公司的）；status 1 可用；分页
        server.route(B + "contractTemplate/findByCondition", r -> {
            String companyId = Store.str(AccountRoutes.staffOf(r), "companyId");
            String type = r.param("type");
            String status = r.param("status");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject t : templates(store)) {
                if ((type == null || type.equals(Store.str(t, "type")))
                        && (status == null || status.equals(Store.str(t, "status")))
                        && visible(t, companyId)) {
                    rows.add(t);
                }
            }
            rows.sort(Rows.BY_ID);
            return Rows.page(r, rows, t -> {
                JsonObject item = new JsonObject();
                item.addProperty("id", Rows.num(t, "id"));
                item.addProperty("name", Store.str(t, "name"));
                return item;
            });
        });

        // 用模板生成电子合同：消耗一份合同份数
        server.route(B + "ContractOnline/createContractOnline", r -> {
            JsonObject staff = AccountRoutes.staffOf(r);
            String companyId = Store.str(staff, "companyId");
            JsonObject contract = Rows.own(store, "contracts", staff, r.require("contractId", "缺少合同"), "合同不存在");
            JsonObject template = store.byId("contractTemplates", r.require("contractTemplateId", "请选择合同模板"));
            if (template == null || !visible(template, companyId) || !"1".equals(Store.str(template, "status"))) {
                throw new ApiServer.ApiError(1, "合同模板不存在");
            }
            JsonObject stock = stock(store, companyId);
            int left = intOf(stock, "contractInventory");
            if (left <= 0) {
                throw new ApiServer.ApiError(1, "合同份数不足，请先购买");
            }
            stock.addProperty("contractInventory", left - 1);
            store.save("contractStocks", stock);

            JsonObject online = new JsonObject();
            String uuid = UUID.randomUUID().toString().replace("-", "");
            online.addProperty("uuid", uuid);
            online.addProperty("detailUuid", UUID.randomUUID().toString().replace("-", ""));
            online.addProperty("contractId", Store.str(contract, "id"));
            online.addProperty("contractUuid", Store.str(contract, "uuid"));
            online.addProperty("templateId", num(template, "id"));
            online.addProperty("title", Store.str(template, "name"));
            online.addProperty("status", 1);
            online.addProperty("contractType", 1);
            online.addProperty("companyId", Long.parseLong(companyId));
            online.addProperty("companyName", Store.str(store.byId("companies", companyId), "companyName"));
            online.addProperty("companySignStatus", 0);
            online.addProperty("customerId", longOf(contract, "customerId"));
            online.addProperty("customerName", Store.str(contract, "customerName"));
            online.addProperty("customerPhone", Store.str(contract, "customerPhone"));
            online.addProperty("customerSignStatus", 0);
            online.addProperty("belreriaId", longOf(contract, "belreriaId"));
            online.addProperty("belreriaName", Store.str(contract, "belreriaName"));
            online.addProperty("belreriaPhone", Store.str(contract, "belreriaPhone"));
            online.addProperty("belreriaSignStatus", 0);
            online.addProperty("fddContractId", "FDD" + uuid.substring(0, 16));
            online.addProperty("h5PdfUrl", SIGN_HOST + "contractPdf?uuid=" + uuid);
            online.addProperty("pdfUrl", SIGN_HOST + "contractPdf/" + uuid + ".pdf");
            online.addProperty("createName", staffName(store, staff));
            online.addProperty("createTime", now());
            store.save("contractOnlines", online);

            JsonObject record = new JsonObject();
            record.addProperty("companyId", companyId);
            record.addProperty("amount", -1);
            record.addProperty("explain", "发起电子合同《" + Store.str(template, "name") + "》");
            record.addProperty("createUserName", staffName(store, staff));
            record.addProperty("createTime", now());
            store.save("contractStockRecords", record);

            JsonObject made = new JsonObject();
            made.addProperty("uuid", uuid);
            made.addProperty("contractOnlineDetailUuid", Store.str(online, "detailUuid"));
            return made;
        });

        // 电子合同详情（CheckContractDetailBean）；uuid 为电子合同的 uuid，
        // 回答里的 uuid 是它所属合同的 uuid（页面用它回到合同详情）
        server.route(B + "ContractOnline/getContractOnline", r -> {
            JsonObject online = online(store, AccountRoutes.staffOf(r), r.require("uuid", "缺少电子合同编号"));
            JsonObject d = new JsonObject();
            for (String key : new String[]{"companyName", "customerName", "customerPhone", "belreriaName", "belreriaPhone",
                    "fddContractId", "h5PdfUrl", "pdfUrl", "title", "createTime"}) {
                d.addProperty(key, Store.str(online, key));
            }
            for (String key : new String[]{"companyId", "companySignStatus", "contractId", "contractType", "customerId",
                    "customerSignStatus", "belreriaId", "belreriaSignStatus", "id", "status"}) {
                d.addProperty(key, longOf(online, key));
            }
            d.addProperty("createName", Store.str(online, "createName"));
            d.addProperty("uuid", Store.str(online, "contractUuid"));
            JsonObject dto = new JsonObject();
            dto.addProperty("id", longOf(online, "id"));
            dto.addProperty("uuid", Store.str(online, "detailUuid"));
            dto.addProperty("contractOnlineId", longOf(online, "id"));
            dto.addProperty("contractOnlineUuid", Store.str(online, "uuid"));
            dto.addProperty("status", longOf(online, "status"));
            dto.addProperty("contentHtml", "<h1>" + Store.str(online, "title") + "</h1>");
            d.add("contractOnlineDetailDto", dto);
            return d;
        });

        server.route(B + "ContractOnline/delete", r -> {
            JsonObject online = online(store, AccountRoutes.staffOf(r), r.require("uuid", "缺少电子合同编号"));
            store.delete("contractOnlines", Store.str(online, "id"));
            return null;
        });

        // 签约方（userType 1 家政员，2 客户）在电子签服务上的签署页地址
        server.route(B + "contractFadada/getPersonVerifySignUrl", r -> {
            JsonObject staff = AccountRoutes.staffOf(r);
            String fddContractId = r.require("contractId", "缺少电子合同编号");
            JsonObject online = Rows.ownWhere(store, "contractOnlines", staff, "fddContractId", fddContractId, "电子合同不存在");
            String userType = r.require("userType", "缺少签约方");
            String userId = r.require("userId", "缺少签约人");
            String partyKey = "1".equals(userType) ? "belreriaId" : "2".equals(userType) ? "customerId" : null;
            if (partyKey == null || !userId.equals(String.valueOf(longOf(online, partyKey)))) {
                throw new ApiServer.ApiError(1, "签约人不是该合同的签约方");
            }
            return SIGN_HOST + "fadada/personVerifySign?contractId=" + fddContractId + "&userType=" + userType + "&userId=" + userId;
        });

        // 公司在电子签服务上的实名认证、印章授权状态及其页面地址
        server.route(B + "contractFadada/findCertificationResult", r -> {
            String companyId = Store.str(AccountRoutes.staffOf(r), "companyId");
            JsonObject sign = store.byId("eSign", companyId);
            JsonObject result = new JsonObject();
            result.addProperty("authStatus", intOf(sign, "authStatus"));
            result.addProperty("authUrl", SIGN_HOST + "fadada/companyAuth?companyId=" + companyId);
            result.addProperty("autoStatus", intOf(sign, "autoStatus"));
            result.addProperty("autoUrl", SIGN_HOST + "fadada/sealAuth?companyId=" + companyId);
            return result;
        });

        // 合同份数：剩余份数和平台的套餐
        server.route(B + "companyInfo/findCompanyInfoByCompanyId", r -> {
            String companyId = Store.str(AccountRoutes.staffOf(r), "companyId");
            JsonObject detail = new JsonObject();
            detail.addProperty("companyName", Store.str(store.byId("companies", companyId), "companyName"));
            detail.addProperty("contractInventory", intOf(stock(store, companyId), "contractInventory"));
            detail.addProperty("number", PACKAGE_NUMBER);
            detail.addProperty("price", PACKAGE_PRICE);
            return detail;
        });

        // 份数记录，按月（yyyy-MM，新的在前）分组；count 为当月发起电子合同的次数
        server.route(B + "companyInfo/queryHistoryList", r -> {
            List<JsonObject> records = Rows.ofCompany(store, "contractStockRecords", AccountRoutes.staffOf(r));
            records.sort(Rows.by("createTime").reversed());
            Map<String, JsonObject> months = new LinkedHashMap<>();
            for (JsonObject x : records) {
                String month = String.valueOf(Store.str(x, "createTime")).substring(0, 7);
                JsonObject group = months.get(month);
                if (group == null) {
                    group = new JsonObject();
                    group.addProperty("month", month);
                    group.addProperty("count", "0");
                    group.add("list", new JsonArray());
                    months.put(month, group);
                }
                JsonObject item = new JsonObject();
                item.addProperty("amount", intOf(x, "amount"));
                item.addProperty("createTime", Store.str(x, "createTime"));
                item.addProperty("createUserName", Store.str(x, "createUserName"));
                item.addProperty("explain", Store.str(x, "explain"));
                group.getAsJsonArray("list").add(item);
                if (intOf(x, "amount") < 0) {
                    group.addProperty("count", String.valueOf(Integer.parseInt(Store.str(group, "count")) + 1));
                }
            }
            return new ArrayList<>(months.values());
        });

        // 微网站：文字内容检查
        server.route(B + "microSite/checkText", r -> {
            Sessions.user(r);
            String text = r.require("text", "请输入内容");
            for (JsonObject word : store.all("sensitiveWords")) {
                String w = Store.str(word, "word");
                if (w != null && !w.isEmpty() && text.contains(w)) {
                    throw new ApiServer.ApiError(1, "内容包含敏感词“" + w + "”，请修改");
                }
            }
            return null;
        });

        // 微网站：视频上传凭证（UploadVideoBean）。地址与凭证均为 Base64 的 JSON，
        // 视频点播上传端按 PUT {Endpoint}/{Bucket}/{FileName} 把文件发到下面的上传地址
        server.route(B + "microSite/createUploadVideo", r -> {
            String companyId = Store.str(AccountRoutes.staffOf(r), "companyId");
            String fileName = r.require("fileName", "缺少文件名");
            JsonObject video = new JsonObject();
            video.addProperty("companyId", companyId);
            video.addProperty("fileName", fileName);
            video.addProperty("fileType", r.param("fileType"));
            video.addProperty("bucket", "videos");
            video.addProperty("accessKeyId", "STS." + UUID.randomUUID().toString().replace("-", "").substring(0, 12));
            video.addProperty("accessKeySecret", UUID.randomUUID().toString().replace("-", ""));
            video.addProperty("securityToken", UUID.randomUUID().toString().replace("-", ""));
            video.addProperty("expiration", System.currentTimeMillis() + 3600 * 1000L);
            video.addProperty("status", 0);
            video.addProperty("createTime", now());
            store.save("videos", video);
            String videoId = Store.str(video, "id");
            String extension = fileName.contains(".") ? fileName.substring(fileName.lastIndexOf('.')) : "";
            video.addProperty("object", "video/" + videoId + extension.replaceAll("[^A-Za-z0-9.]", ""));
            store.save("videos", video);
            uploadTarget(server, video);

            JsonObject address = new JsonObject();
            address.addProperty("Endpoint", server.baseUrl() + "vod");
            address.addProperty("Bucket", Store.str(video, "bucket"));
            address.addProperty("FileName", Store.str(video, "object"));
            JsonObject auth = new JsonObject();
            auth.addProperty("AccessKeyId", Store.str(video, "accessKeyId"));
            auth.addProperty("AccessKeySecret", Store.str(video, "accessKeySecret"));
            auth.addProperty("SecurityToken", Store.str(video, "securityToken"));
            auth.addProperty("Expiration", new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'").format(new Date(longOf(video, "expiration"))));
            JsonObject bean = new JsonObject();
            bean.addProperty("videoId", videoId);
            bean.addProperty("uploadAddress", base64(address));
            bean.addProperty("uploadAuth", base64(auth));
            return bean;
        });
        for (JsonObject video : store.all("videos")) {
            if (intOf(video, "status") == 0 && Store.str(video, "object") != null) {
                uploadTarget(server, video);
            }
        }
    }

    /**
     * The address a waiting video is PUT to: vod/{bucket}/{object}. The upload must carry the
     * video's security token (x-oss-security-token) and access key (Authorization "OSS key:..."),
     * before the token expires; a refused upload is answered with HTTP 500, which the client
     * reports as a failed upload.
     */
    private static void uploadTarget(ApiServer server, JsonObject video) {
        String videoId = Store.str(video, "id");
        server.route("vod/" + Store.str(video, "bucket") + "/" + Store.str(video, "object"), r -> {
            JsonObject v = server.store.byId("videos", videoId);
            String authorization = String.valueOf(r.header("Authorization"));
            if (intOf(v, "status") != 0 || !Store.str(v, "securityToken").equals(r.header("x-oss-security-token"))
                    || !authorization.startsWith("OSS " + Store.str(v, "accessKeyId") + ":")
                    || System.currentTimeMillis() > longOf(v, "expiration")) {
                throw new IllegalStateException("upload refused for video " + videoId);
            }
            byte[] data = r.raw == null ? new byte[0] : r.raw;
            String url = server.saveFile(new ApiServer.Part("file", Store.str(v, "fileName"), data));
            v.addProperty("status", 1);
            v.addProperty("size", data.length);
            v.addProperty("url", url);
            server.store.save("videos", v);
            return null;
        });
    }

    /** The templates, with the platform's recommended ones added the first time none are there. */
    private static List<JsonObject> templates(Store store) {
        if (store.first("contractTemplates", t -> "1".equals(Store.str(t, "type"))) == null) {
            for (String name : RECOMMENDED) {
                JsonObject template = new JsonObject();
                template.addProperty("name", name);
                template.addProperty("type", 1);
                template.addProperty("status", 1);
                store.save("contractTemplates", template);
            }
        }
        return store.all("contractTemplates");
    }

    /** Recommended templates serve every company, custom ones only their own. */
    private static boolean visible(JsonObject template, String companyId) {
        return "1".equals(Store.str(template, "type")) || companyId.equals(Store.str(template, "companyId"));
    }

    private static JsonObject stock(Store store, String companyId) {
        JsonObject stock = store.byId("contractStocks", companyId);
        if (stock == null) {
            stock = new JsonObject();
            stock.addProperty("id", companyId);
            stock.addProperty("contractInventory", 0);
        }
        return stock;
    }

    private static JsonObject online(Store store, JsonObject staff, String uuid) {
        return Rows.ownWhere(store, "contractOnlines", staff, "uuid", uuid, "电子合同不存在");
    }

    private static String base64(JsonObject json) {
        return Base64.getEncoder().encodeToString(json.toString().getBytes(StandardCharsets.UTF_8));
    }
}
