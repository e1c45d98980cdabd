/*
 * Tests sharing to WeChat and saving an image from web pages. Before each test, a 40×40 red PNG is
 * written into the server's files folder under a unique name, its URL is kept in imageUrl, and
 * WeChat is set up as installed. One test shares a link with that image as thumbnail to the
 * timeline, then saves the image once storage permissions are granted. The other has the insurance
 * page send the image straight to a chat.
 */
package com.teltevex.talentservice.web;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.webkit.WebView;

import com.teltevex.talentservice.module.contract.webview.BaseWebviewActivity;
import com.teltevex.talentservice.module.contract.webview.InsuranceWebActivity;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;

import app.jsbridge.JsBridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Pages share to WeChat (a link, an image) and save an image. */
public class WebShareTest extends WebTestBase {
    /**
     * Set by image() before each test.
     */
    private String imageUrl;

    /** An image the pages show, served by the API stand-in's file store. */
    @Before
    public void image() throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        // The store's next id prefixes the name, so each test's file is distinct.
        String name = server.store.nextId() + "-poster.png";
        Files.write(new File(server.filesDir, name).toPath(), png.toByteArray());
        // Served from the server's files path, so the app fetches the image over HTTP.
        imageUrl = server.baseUrl() + "files/" + name;
        weChatInstalled();
    }

    private static JsBridge bridge(WebView view) {
        return (JsBridge) shadowOf(view).getJavascriptInterface("SignJSBright");
    }

    @Test
    public void pageSharesALinkAndSavesAnImage() {
        // Both storage permissions are granted before the page opens, so savePhoto can write.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        BaseWebviewActivity page = show(BaseWebviewActivity.class,
                a -> BaseWebviewActivity.start(a, "https://h5.example/articleList?statusBarHeight=24", "热文推广", false, true, 17));

        bridge(page.mainWebview).share("https://h5.example/article?id=9", "好文推荐", "家政知识", imageUrl);
        ShadowLooper.idleMainLooper();
        assertTrue(page.shareDialog.isShowing());
        tap(page.shareDialog.timelineLayout);
        SendMessageToWX.Req req = sentToWeChat();
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, req.scene);
        assertEquals("好文推荐", req.message.title);
        assertEquals("https://h5.example/article?id=9", ((WXWebpageObject) req.message.mediaObject).webpageUrl);
        // Thumbnail bytes only exist if the image at imageUrl was fetched and attached.
        assertTrue(req.message.thumbData.length > 0);

        bridge(page.mainWebview).savePhoto(imageUrl);
        ShadowLooper.idleMainLooper();
        // Polled until the toast reads 保存成功, since the save finishes later than the call.
        waitUntil(() -> "保存成功".equals(toast()));
    }

    @Test
    public void insurancePageSharesAnImageToAChat() {
        InsuranceWebActivity page = show(InsuranceWebActivity.class,
                a -> InsuranceWebActivity.launch(a, "https://h5.example/insurance?statusBarHeight=24", "保险", false, true, 5));

        // No share dialog here: the image goes to a chat (WXSceneSession) directly.
        bridge(page.mainWebview).shareSession(imageUrl);
        ShadowLooper.idleMainLooper();
        SendMessageToWX.Req req = sentToWeChat();
        assertEquals(SendMessageToWX.Req.WXSceneSession, req.scene);
        assertTrue(((WXImageObject) req.message.mediaObject).imageData.length > 0);
    }
}
