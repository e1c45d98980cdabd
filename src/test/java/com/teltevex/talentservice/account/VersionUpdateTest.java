/*
 * Checks the version update against a version published on the stub server, where the app's own
 * version is V1.0.0. The first test publishes 9.9.9. It sees the update dialog when the login
 * screen opens, accepts it and waits for the download to end in an install intent, then checks
 * that intent and the downloaded bytes. The second publishes 0.9.0, sees no dialog, and gets the
 * already-latest message from the version screen.
 */
package com.teltevex.talentservice.account;

import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;

import com.teltevex.talentservice.R;
import com.teltevex.talentservice.module.kotlin.login.NewLoginActivity;
import com.teltevex.talentservice.module.kotlin.setting.version.VersionManagerActivity;
import com.teltevex.talentservice.module.main.view.MainActivity;
import com.teltevex.talentservice.testing.AppTestBase;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Version check, update dialog, download and hand-over to the installer. */
public class VersionUpdateTest extends AppTestBase {

    @Test
    public void newerVersionIsOfferedDownloadedAndHandedToTheInstaller() throws Exception {
        // Distinct bytes let the downloaded file be compared exactly with what was published.
        byte[] apk = "apk 9.9.9".getBytes(StandardCharsets.UTF_8);
        publish("9.9.9", "修复已知问题", apk);

        NewLoginActivity login = launch(NewLoginActivity.class);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("修复已知问题", text(dialog.findViewById(R.id.update_info)));
        tap(dialog.findViewById(R.id.sure_update));
        // The download runs in the background; peek waits for the started intent without taking
        // it, so the next line can still read it.
        waitUntil(() -> shadowOf(login).peekNextStartedActivity() != null);

        Intent install = shadowOf(login).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The APK is handed over by a content URI whose authority is the package name plus
        // .versionProvider.
        assertEquals(login.getPackageName() + ".versionProvider", install.getData().getAuthority());
        // The file is saved as <package>.apk in an Apk folder under the app's external Download
        // directory.
        File file = new File(login.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) + "/Apk/" + login.getPackageName() + ".apk");
        assertArrayEquals(apk, Files.readAllBytes(file.toPath()));
    }

    @Test
    public void versionScreenOffersOnlyANewerVersion() throws Exception {
        publish("0.9.0", "修复已知问题", new byte[]{1});
        signIn();
        MainActivity main = openMain(R.id.btn_mine);
        // 0.9.0 is older than 1.0.0, so no update dialog is shown.
        assertNull(ShadowDialog.getLatestDialog());
        tap(main.findViewById(R.id.mVersionNameLl));
        VersionManagerActivity screen = follow(main, VersionManagerActivity.class);
        assertEquals("当前版本 V1.0.0", text(screen.findViewById(R.id.tv_version_name)));
        tap(screen.findViewById(R.id.rl_version_update));
        // A manual check with only an older version published reports the app as up to date.
        assertEquals("当前已是最新版本", toast());
    }
}
