package com.teltevex.talentservice.account;

import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.teltevex.talentservice.R;
import com.teltevex.talentservice.module.kotlin.login.NewLoginActivity;
import com.teltevex.talentservice.module.kotlin.setting.version.VersionManagerActivity;
import com.teltevex.talentservice.module.main.view.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import app.update.UpdateManager;
import app.update.data.PrefsHelper;
import stubs.server.Store;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Issue 3, job 7: version check, update dialog, download and hand-over to the installer. */
public class VersionUpdateTest extends AccountTestBase {
    private JsonObject version;

    private void publish(String innerVersion, byte[] apk) throws Exception {
        Files.write(new File(server.filesDir, "talent-" + innerVersion + ".apk").toPath(), apk);
        version = new JsonObject();
        version.addProperty("platform", "1");
        version.addProperty("innerVersion", innerVersion);
        version.addProperty("outerVersion", innerVersion);
        version.addProperty("isForce", 0);
        version.addProperty("memo", "修复已知问题");
        version.addProperty("url", "https://api.example/files/talent-" + innerVersion + ".apk");
        version.addProperty("status", 1);
        synchronized (server.store) {
            server.store.save("versions", version);
        }
    }

    @After
    public void withdraw() {
        synchronized (server.store) {
            server.store.delete("versions", Store.str(version, "id"));
        }
        PrefsHelper.getInstance(RuntimeEnvironment.getApplication()).put(UpdateManager.versionDataKey, "");
    }

    @Test
    public void newerVersionIsOfferedDownloadedAndHandedToTheInstaller() throws Exception {
        byte[] apk = "apk 9.9.9".getBytes(StandardCharsets.UTF_8);
        publish("9.9.9", apk);

        NewLoginActivity login = openLogin();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("修复已知问题", ((TextView) dialog.findViewById(R.id.update_info)).getText().toString());
        click(dialog.findViewById(R.id.sure_update));
        waitUntil(() -> shadowOf(login).peekNextStartedActivity() != null);

        Intent install = shadowOf(login).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals(login.getPackageName() + ".versionProvider", install.getData().getAuthority());
        File file = new File(login.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) + "/Apk/" + login.getPackageName() + ".apk");
        assertArrayEquals(apk, Files.readAllBytes(file.toPath()));
    }

    @Test
    public void versionScreenOffersOnlyANewerVersion() throws Exception {
        publish("0.9.0", new byte[]{1});
        company(user("13900000061", "secret1"), "子家政");
        NewLoginActivity login = openLogin();
        assertNull(ShadowDialog.getLatestDialog());
        click(login.findViewById(R.id.iv_check));
        signIn(login, "13900000061", "secret1");
        settle();
        MainActivity main = follow(login, MainActivity.class);
        settle();
        click(main.findViewById(R.id.btn_mine));
        settle();
        click(main.findViewById(R.id.mVersionNameLl));
        VersionManagerActivity screen = follow(main, VersionManagerActivity.class);
        assertEquals("当前版本 V1.0.0", ((TextView) screen.findViewById(R.id.tv_version_name)).getText().toString());
        click(screen.findViewById(R.id.rl_version_update));
        assertEquals("当前已是最新版本", toast());
    }
}
