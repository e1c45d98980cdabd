/*
 * Tests the SignJSBright bridge of BaseWebviewActivity by calling its methods directly, as page
 * script would. After each call the main looper is idled, so work posted to the main thread runs
 * before the checks. The tests cover opening other screens, a toast and closing, and how the
 * WebViewClient treats same-host and other-host links. Photos picked for the page are uploaded to
 * the server's files and passed to a script callback. A size-limited video goes up through the
 * video upload service and gets a stored row. Prompted text is refused while it holds a sensitive
 * word.
 */
package com.teltevex.talentservice.web;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.google.gson.JsonObject;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.teltevex.talentservice.R;
import com.teltevex.talentservice.module.contract.detail.ContractDetailActivity;
import com.teltevex.talentservice.module.contract.webview.BaseWebviewActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import app.jsbridge.JsBridge;
import stubs.server.Store;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A web page calls the SignJSBright bridge of BaseWebviewActivity, and each call
 * reaches its native action: screens, photo and video pickers with their uploads, the text check.
 */
public class WebPageBridgeTest extends WebTestBase {
    /**
     * The page is expected to load this URL unchanged.
     */
    private static final String PAGE = "https://h5.example/microSite?statusBarHeight=24";

    /** The page as the home screen opens it (web type 6). */
    private BaseWebviewActivity open() {
        BaseWebviewActivity page = show(BaseWebviewActivity.class,
                a -> BaseWebviewActivity.start(a, PAGE, "微网站", false, true, 6));
        assertEquals(PAGE, page(page.mainWebview));
        return page;
    }

    private static JsBridge bridge(BaseWebviewActivity page) {
        // The interface the activity registered on its web view under this name.
        return (JsBridge) shadowOf(page.mainWebview).getJavascriptInterface("SignJSBright");
    }

    /** The picker the page opened hands back the files a person picked. */
    private static void pickerReturns(BaseWebviewActivity page, File... files) {
        Intent picker = shadowOf(page).getNextStartedActivity();
        // Only checks that a picture-selector screen was started; pick() then returns the files.
        assertTrue(picker.getComponent().getClassName().startsWith("com.luck.picture.lib."));
        pick(files);
    }

    @Test
    public void pageOpensScreensShowsTextAndCloses() {
        BaseWebviewActivity page = open();
        JsBridge bridge = bridge(page);

        bridge.newPage("https://h5.example/article?id=7", "0", "文章");
        ShadowLooper.idleMainLooper();
        Intent next = started(page, BaseWebviewActivity.class);
        assertEquals("https://h5.example/article?id=7", next.getStringExtra("webUrl"));

        // Only the uuid is checked; it reaches the contract detail page as contract_uuid.
        bridge.contractDetail("12", "c0ffee");
        ShadowLooper.idleMainLooper();
        next = started(page, ContractDetailActivity.class);
        assertEquals("c0ffee", next.getStringExtra("contract_uuid"));

        bridge.toast("已保存");
        ShadowLooper.idleMainLooper();
        assertEquals("已保存", toast());

        bridge.close();
        ShadowLooper.idleMainLooper();
        assertTrue(page.isFinishing());
    }

    @Test
    public void aLinkToAnotherSiteOpensOutsideThePageAndItsBridge() {
        BaseWebviewActivity page = open();
        WebViewClient client = shadowOf(page.mainWebview).getWebViewClient();
        // the web view reports the first page's load, which makes its host the trusted one
        client.onPageStarted(page.mainWebview, PAGE, null);
        client.onPageFinished(page.mainWebview, PAGE);
        // Same host as the first page: loaded in the web view itself.
        client.shouldOverrideUrlLoading(page.mainWebview, request("https://h5.example/article?id=7"));
        assertEquals("https://h5.example/article?id=7", page(page.mainWebview));

        client.shouldOverrideUrlLoading(page.mainWebview, request("https://other.example/"));
        // Another host leaves the web view on the article and starts an ACTION_VIEW intent for
        // that address instead.
        assertEquals("https://h5.example/article?id=7", page(page.mainWebview));
        Intent browser = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://other.example/", browser.getDataString());
    }

    /** A main-frame navigation to this address, as the web view reports it. */
    private static WebResourceRequest request(String url) {
        // The proxy answers getUrl with the given address and null for every other method, so a
        // call to one with a primitive result, such as isForMainFrame, would throw
        // NullPointerException.
        return (WebResourceRequest) Proxy.newProxyInstance(WebResourceRequest.class.getClassLoader(),
                new Class<?>[]{WebResourceRequest.class}, (proxy, method, args) -> "getUrl".equals(method.getName()) ? Uri.parse(url) : null);
    }

    @Test
    public void pickedPhotosAreUploadedAndHandedToThePage() throws Exception {
        BaseWebviewActivity page = open();
        bridge(page).selectPhoto("2", "onPhotos");
        ShadowLooper.idleMainLooper();
        // Two files, so the order of the URLs handed back can be checked.
        pickerReturns(page, file("a.png", "first".getBytes()), file("b.png", "second".getBytes()));
        waitForRequests();

        String script = script(page.mainWebview);
        assertTrue(script, script.startsWith("javascript:onPhotos('" + server.baseUrl() + "files/"));
        // The text between the first and last quote, split on commas, gives one URL per picked
        // file, in pick order.
        List<String> urls = Arrays.asList(script.substring(script.indexOf('\'') + 1, script.lastIndexOf('\'')).split(","));
        assertEquals(2, urls.size());
        // The second URL's file name names the file in filesDir that holds "second", so the order
        // is kept.
        assertEquals("second", new String(Files.readAllBytes(new File(server.filesDir, urls.get(1).substring(urls.get(1).lastIndexOf('/') + 1)).toPath())));
    }

    @Test
    public void limitedVideoGoesUpThroughTheVideoService() throws Exception {
        BaseWebviewActivity page = open();
        bridge(page).selectVideo("1", "onVideo", 1, 20);
        ShadowLooper.idleMainLooper();
        // the page's size limit (type 1: max_file_size in MB) reached the picker
        assertEquals(20L * 1024 * 1024, PictureSelectionConfig.getInstance().filterMaxFileSize);
        byte[] clip = "a short clip, 100% video".getBytes(StandardCharsets.UTF_8);
        pickerReturns(page, file("clip.mp4", clip));
        // Polled because the video goes up on its own upload thread, and the script runs only
        // after that.
        waitUntil(() -> {
            String script = script(page.mainWebview);
            return script != null && script.startsWith("javascript:onVideo(");
        });

        List<JsonObject> videos = rows("videos", "companyId", organ);
        assertEquals(1, videos.size());
        JsonObject video = videos.get(0);
        assertEquals("1", Store.str(video, "status"));
        String url = Store.str(video, "url");
        // The uploaded bytes sit unchanged in the file that the tail of the stored url names.
        assertArrayEquals(clip, Files.readAllBytes(new File(server.filesDir, url.substring(url.lastIndexOf('/') + 1)).toPath()));
        // The page receives an address ending in the video's object name.
        assertTrue(script(page.mainWebview).endsWith("/" + Store.str(video, "object") + "')"));
    }

    @Test
    public void promptedTextIsCheckedBeforeThePageGetsIt() {
        JsonObject word = new JsonObject();
        // One sensitive word; any input that contains it is refused.
        word.addProperty("word", "违禁");
        synchronized (server.store) {
            server.store.save("sensitiveWords", word);
        }
        BaseWebviewActivity page = open();
        bridge(page).alert("onName", 2, "请输入店名", "不超过6个字");
        ShadowLooper.idleMainLooper();
        // The prompt the bridge opened, taken from the application's shadow.
        PopupWindow prompt = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        EditText input = prompt.getContentView().findViewById(R.id.edt);

        input.setText("违禁小店");
        tap(prompt.getContentView().findViewById(R.id.yes));
        // The toast names the matched word and the prompt stays open for an edit.
        assertEquals("内容包含敏感词“违禁”，请修改", toast());
        assertTrue(prompt.isShowing());

        input.setText("好阿姨");
        tap(prompt.getContentView().findViewById(R.id.yes));
        // Accepted text goes to onName as a double-quoted string, and then the prompt closes.
        assertEquals("javascript:onName(\"好阿姨\")", script(page.mainWebview));
        assertTrue(!prompt.isShowing());
    }
}
