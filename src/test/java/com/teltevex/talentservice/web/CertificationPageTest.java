/*
 * Plays the company-certification flow from the e-contract settings page. Its JS bridge call opens
 * an intro screen, whose select row opens the photo web view at the address handed over. The
 * page's image input then shows a source list, and its first row starts a camera capture for a
 * result. A video input starts a video capture directly. Each capture's result, returned without
 * data, must give the page the output Uri that the capture intent named. The bridge's back call
 * then finishes with a toast and reopens the settings page.
 */
package com.teltevex.talentservice.web;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;

import androidx.recyclerview.widget.RecyclerView;

import com.teltevex.talentservice.R;
import com.teltevex.talentservice.module.contract.explain.view.EnterpriseAuthenticationActivity;
import com.teltevex.talentservice.module.contract.webview.BasePhotoWebviewActivity;
import com.teltevex.talentservice.module.contract.webview.InsuranceWebActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import app.jsbridge.JsBridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The e-contract settings page asks for the company's certification; its page
 * gets a photo from the camera or a new video through the file chooser, and returns when done.
 */
public class CertificationPageTest extends WebTestBase {
    /**
     * The address the bridge hands over; the photo web view must load exactly this.
     */
    private static final String AUTH = "https://sign.example/fadada/companyAuth?companyId=1";

    /** The file chooser parameters a page's file input gives. */
    private static WebChromeClient.FileChooserParams accepting(String type) {
        // Only the accept type differs between the two calls; the rest answers as a single-file
        // input with no capture hint, title or filename hint.
        return new WebChromeClient.FileChooserParams() {
            @Override public int getMode() { return MODE_OPEN; }
            @Override public String[] getAcceptTypes() { return new String[]{type}; }
            @Override public boolean isCaptureEnabled() { return false; }
            @Override public CharSequence getTitle() { return null; }
            @Override public String getFilenameHint() { return null; }
            @Override public Intent createIntent() { return null; }
        };
    }

    @Test
    public void certificationPageGetsTheTakenPhotoOrTheRecordedVideo() {
        // Granted up front, so the capture steps below run as for a user who already allowed
        // camera and storage.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        InsuranceWebActivity settings = show(InsuranceWebActivity.class,
                a -> InsuranceWebActivity.launch(a, "https://service.example/electronicContract?statusBarHeight=24", "电子合同设置", false, true, 21));
        ((JsBridge) shadowOf(settings.mainWebview).getJavascriptInterface("SignJSBright")).certification(AUTH);
        ShadowLooper.idleMainLooper();
        EnterpriseAuthenticationActivity intro = follow(settings, EnterpriseAuthenticationActivity.class);
        tap(intro.findViewById(R.id.rl_select));
        BasePhotoWebviewActivity auth = follow(intro, BasePhotoWebviewActivity.class);
        assertEquals(AUTH, page(auth.mainWebview));

        // the page's image input: 拍照
        Uri[][] given = new Uri[1][];
        ValueCallback<Uri[]> page = uris -> given[0] = uris;
        auth.chromeClient.onShowFileChooser(auth.mainWebview, page, accepting("image/*"));
        RecyclerView sources = auth.chromeClient.photoPopup.findViewById(R.id.rcvList);
        // Row 0 of the source list is the camera entry; row lays the list out so its holder
        // exists.
        tap(row(sources, 0));
        ShadowActivity.IntentForResult camera = shadowOf(auth).getNextStartedActivityForResult();
        // The request is wrapped: the capture intent travels under EXTRA_INTENT, and that inner
        // intent names the output Uri.
        Uri photo = ((Intent) camera.intent.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // RESULT_OK with a null data intent, as a camera writing to EXTRA_OUTPUT answers; the page
        // must still get the output Uri.
        shadowOf(auth).receiveResult(camera.intent, Activity.RESULT_OK, null);
        assertEquals(photo, given[0][0]);

        // the page's video input: the camera records into a file of its own
        auth.chromeClient.onShowFileChooser(auth.mainWebview, page, accepting("video/*"));
        // No source list for video; the recorder is started at once.
        ShadowActivity.IntentForResult recorder = shadowOf(auth).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_VIDEO_CAPTURE, recorder.intent.getAction());
        Uri video = recorder.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        shadowOf(auth).receiveResult(recorder.intent, Activity.RESULT_OK, null);
        assertEquals(video, given[0][0]);
        // A different Uri shows the recording got its own file rather than the photo's.
        assertNotEquals(photo, video);

        // done: back to the settings page
        ((BasePhotoWebviewActivity.JsBridge) shadowOf(auth.mainWebview).getJavascriptInterface("SignJSBright")).back("");
        ShadowLooper.idleMainLooper();
        assertEquals("企业实名认证成功", toast());
        assertTrue(auth.isFinishing());
        Intent back = started(auth, InsuranceWebActivity.class);
        // Only the address up to statusBarHeight= is checked, not the value after it.
        assertTrue(back.getStringExtra("webUrl").startsWith("https://service.example/electronicContract?statusBarHeight="));
    }
}
