/*
 * Tests the Mine tab of the main screen against a server whose store each test seeds directly.
 * They check views, shared preferences, stored rows and the app's config singleton. Each test
 * calls adminOf with a company review status, then openMine, then taps views and follows the
 * activities they start. Status 3 leaves every entry open. Status 1 makes gated entries ask for
 * the qualification first. Direct writes to server rows are wrapped in synchronized(server.store),
 * as the base class helpers do.
 */
package com.teltevex.talentservice.mine;

import android.app.Dialog;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.teltevex.talentservice.R;
import com.teltevex.talentservice.module.contract.webview.BaseWebviewActivity;
import com.teltevex.talentservice.module.contract.webview.InsuranceWebActivity;
import com.teltevex.talentservice.module.kotlin.setting.SettingActivity;
import com.teltevex.talentservice.module.kotlin.setting.version.VersionManagerActivity;
import com.teltevex.talentservice.module.main.view.MainActivity;
import com.teltevex.talentservice.module.mine.enterprise.qualification.EnterpriseQualificationActivity;
import com.teltevex.talentservice.module.mine.personalsetting.PersonalSettingActivity;
import com.teltevex.talentservice.module.mine.serviceitem.ServiceItemsActivity;
import com.teltevex.talentservice.module.mine.staff.StaffManagerActivity;
import com.teltevex.talentservice.module.mine.store.StoreManagerActivity;

import org.junit.Test;

import app.update.UpdateManager;
import stubs.server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The Mine tab, switching store, its entries and the version screen. */
public class MineTabTest extends MineTestBase {

    @Test
    public void showsUserStoreAndBalanceAndSwitchesStore() {
        // Status 3 is the status under which the entries open without the qualification prompt
        // that status 1 brings up further down.
        adminOf(3);
        JsonObject account = new JsonObject();
        account.addProperty("companyId", organ);
        // A balance of 1234.5 is expected to show as "1234.50", so the tab formats the amount to
        // two decimals.
        account.addProperty("money", 1234.5);
        synchronized (server.store) {
            server.store.save("moneyAccounts", account);
            // adminOf removed the user's name, so the nickname set here is what the tab shows.
            user.addProperty("nickname", "王店长");
        }
        // The tab is opened only after seeding, so its first load already sees the account and the
        // nickname.
        MainActivity main = openMine();
        assertText("王店长", mineView(main, R.id.mNameTv));
        assertText(Store.str(branch, "name"), mineView(main, R.id.mStoreNameTv));
        assertText("1234.50", mineView(main, R.id.mAccountBalanceTv));

        // A second store of the same company makes the store popup list two rows: the current
        // branch and this one.
        JsonObject second = store("辛家政二店");
        tap(mineView(main, R.id.mStoreListLl));
        RecyclerView list = popup().findViewById(R.id.recycler_view);
        assertEquals(2, list.getAdapter().getItemCount());
        // Row 1 is the second store, as the name and preference checks that follow confirm.
        tap(row(list, 1));

        assertText("辛家政二店", mineView(main, R.id.mStoreNameTv));
        // Switching writes the new branch id and name to the "organ_branch" and "organ_name"
        // preferences.
        assertEquals(Store.str(second, "id"), prefs("organ_branch"));
        assertEquals("辛家政二店", prefs("organ_name"));
        // A login record for the new branch shows that the switch logs the same user in again on
        // the server, and the admin flag read afterwards is still 1.
        JsonObject login = server.store.first("loginRecords", r -> Store.str(second, "id").equals(Store.str(r, "branchId")));
        assertEquals(Store.str(user, "id"), Store.str(login, "userId"));
        assertEquals(Integer.valueOf(1), app.config.AppConfigManager.getInstance().getUserPermissions().getIsAdmin());
    }

    @Test
    public void eachEntryOpensItsScreenOrPage() {
        adminOf(3);
        MainActivity main = openMine();
        // Each row holds the entry's view id, the activity it must start, and a URL fragment for
        // web pages or null for native screens.
        Object[][] entries = {
                {R.id.mStaffManagerLl, StaffManagerActivity.class, null},
                {R.id.mEnquiryOfferRuleSettingLl, StoreManagerActivity.class, null},
                {R.id.mServiceProjectLl, ServiceItemsActivity.class, null},
                {R.id.mPushSettingLl, PersonalSettingActivity.class, null},
                {R.id.mSettingLl, SettingActivity.class, null},
                {R.id.mTalentServiceContractsLl, BaseWebviewActivity.class, "/account?"},
                {R.id.mFeedbackLl, BaseWebviewActivity.class, "/feedback?"},
                {R.id.electronicSignatureDesLl, InsuranceWebActivity.class, "/electronicContract?"},
        };
        assertEntriesOpen(main, main.mineFragment.getView(), entries);
        // Common problems opens a popup rather than a screen, and its text must mention balance
        // withdrawal.
        tap(mineView(main, R.id.commonProblemsLl));
        assertTrue(text(popup().findViewById(R.id.tvContent)).contains("余额提现"));
    }

    @Test
    public void aCompanyInReviewIsSentToTheQualificationFirst() {
        adminOf(1);
        MainActivity main = openMine();
        tap(mineView(main, R.id.mServiceProjectLl));
        assertTrue(text(popup().findViewById(R.id.tvContent)).contains("资质认证"));
        // Confirming the prompt starts the qualification screen instead of the service items.
        confirm();
        started(main, EnterpriseQualificationActivity.class);
        // staff management is not gated
        tap(mineView(main, R.id.mStaffManagerLl));
        started(main, StaffManagerActivity.class);
    }

    @Test
    public void versionEntryOffersTheNewerVersionThatTheCheckFound() throws Exception {
        adminOf(3);
        // The newer version, its notes and a one-byte package are published before the app starts,
        // so the check made at start finds them.
        publish("9.9.9", "新增员工权限", new byte[]{1});
        MainActivity main = openMine();
        // the check at start found 9.9.9: the Mine tab marks the entry
        assertEquals(View.VISIBLE, mineView(main, R.id.mVersionInfoRed).getVisibility());
        // the offer made at start is put off
        tap(UpdateManager.getInstance().dialog.findViewById(R.id.cancle_update));
        tap(mineView(main, R.id.mVersionNameLl));
        VersionManagerActivity screen = follow(main, VersionManagerActivity.class);
        // The update row shows the same UpdateManager dialog again, carrying the notes published
        // above.
        tap(screen.findViewById(R.id.rl_version_update));
        Dialog dialog = UpdateManager.getInstance().dialog;
        assertTrue(dialog.isShowing());
        assertEquals("新增员工权限", text(dialog.findViewById(R.id.update_info)));
        // the settings screen reaches the same version screen
        tap(mineView(main, R.id.mSettingLl));
        SettingActivity settings = follow(main, SettingActivity.class);
        tap(settings.findViewById(R.id.rl_version_manager));
        started(settings, VersionManagerActivity.class);
    }
}
