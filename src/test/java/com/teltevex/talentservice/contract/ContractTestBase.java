package com.teltevex.talentservice.contract;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.teltevex.talentservice.bean.AddBaseInfoEnumsBean;
import com.teltevex.talentservice.bean.UserInfoBean;
import com.teltevex.talentservice.bean.WorkTypeItemBean;
import com.teltevex.talentservice.module.contract.detail.ContractDetailActivity;
import com.teltevex.talentservice.testing.AppTestBase;

import org.junit.Before;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

import app.config.AppConfigManager;
import stubs.server.Store;

import static org.junit.Assert.assertTrue;

/**
 * What the contract tests share: a signed-in staff member of a company with the option lists the
 * app loads at start (the contract screens are opened from their callers, not from the main
 * screen), and contracts saved on the server.
 */
public abstract class ContractTestBase extends AppTestBase {

    @Before
    public void signedIn() {
        signIn();
        // the option lists and user info MainActivity loads at start
        Gson gson = new Gson();
        AppConfigManager config = AppConfigManager.getInstance();
        config.setBaseInfoEnums(gson.fromJson(api("belreria-hr/v1/baseInfoEnums/getBaseInfoEnums", null), AddBaseInfoEnumsBean.class));
        config.setWorkTypes(gson.fromJson(api("belreria-hr/v1/workType/getWorkTypeList", null),
                new TypeToken<List<WorkTypeItemBean>>() { }.getType()));
        config.setUserInfo(gson.fromJson(api("usercenter/v1/user/getUserInfo", null), UserInfoBean.class));
    }

    /** Calls the server as the app does (token and organ headers) and returns the data, or fails. */
    protected String api(String path, JsonObject body) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
            c.setRequestProperty("token", token);
            c.setRequestProperty("organ", organ);
            if (body != null) {
                c.setDoOutput(true);
                c.setRequestMethod("POST");
                c.setRequestProperty("Content-Type", "application/json;charset=utf-8");
                try (OutputStream out = c.getOutputStream()) {
                    out.write(body.toString().getBytes(StandardCharsets.UTF_8));
                }
            }
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (InputStream in = c.getInputStream()) {
                in.transferTo(bytes);
            }
            JsonObject answer = JsonParser.parseString(bytes.toString(StandardCharsets.UTF_8)).getAsJsonObject();
            assertTrue(answer.toString(), answer.get("success").getAsBoolean());
            return answer.get("data").toString();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** A monthly contract saved as the add screen sends it; returns the stored record. */
    protected JsonObject contract(String customer, String phone, JsonObject keeper, String start, String end) {
        JsonObject form = new JsonObject();
        form.addProperty("customerPhone", phone);
        form.addProperty("customerName", customer);
        form.addProperty("type", 1);
        form.addProperty("belreriaId", Long.parseLong(Store.str(keeper, "id")));
        form.addProperty("belreriaName", Store.str(keeper, "name"));
        form.addProperty("belreriaPhone", Store.str(keeper, "phone"));
        form.addProperty("customerServiceCharge", 3000);
        form.addProperty("contractWorkType", 0);
        form.addProperty("belreriaSalary", 6000);
        form.addProperty("workDays", 26);
        form.addProperty("startTime", start + " 00:00:00");
        form.addProperty("endTime", end + " 00:00:00");
        api("belreria-hr/v1/contract/save", form);
        List<JsonObject> rows = rows("contracts", "companyId", organ);
        return rows.get(rows.size() - 1);
    }

    /** Opens the detail of a stored contract as a list row does (the id as text, the uuid). */
    protected static ContractDetailActivity openDetail(JsonObject contract) {
        return show(ContractDetailActivity.class,
                a -> ContractDetailActivity.start(a, Store.str(contract, "id"), Store.str(contract, "uuid")));
    }
}
