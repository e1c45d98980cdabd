/*
 * Checks the home screen's menu entries. Each entry id is paired with the activity it must start
 * and, for web pages, a fragment its address must contain, and assertEntriesOpen from the shared
 * base taps them in turn. The other tests change store or staff data before opening the main
 * screen. They show how the door-pass service status, a company in review, staff permission flags
 * and a platform purchase change what a tap does: a toast, a confirmation that leads to the
 * qualification screen, or a different page address.
 */
package com.teltevex.talentservice.home;

import android.content.Intent;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.teltevex.talentservice.R;
import com.teltevex.talentservice.module.alvetix.list.ApplyAlveTixListActivity;
import com.teltevex.talentservice.module.contract.list.view.ContractListActivity;
import com.teltevex.talentservice.module.contract.scheduletable.view.ScheduleH5TableActivity;
import com.teltevex.talentservice.module.contract.webview.BaseWebviewActivity;
import com.teltevex.talentservice.module.contract.webview.InsuranceWebActivity;
import com.teltevex.talentservice.module.customer.add.view.AddCustomerActivity;
import com.teltevex.talentservice.module.housekeeper.add.AddHouseKeeperActivity;
import com.teltevex.talentservice.module.interview.view.RemoteInterviewActivity;
import com.teltevex.talentservice.module.kotlin.setting.SettingActivity;
import com.teltevex.talentservice.module.main.view.MainActivity;
import com.teltevex.talentservice.module.mine.enterprise.qualification.EnterpriseQualificationActivity;
import com.teltevex.talentservice.module.mine.serviceitem.ServiceItemsActivity;
import com.teltevex.talentservice.module.mine.staff.StaffManagerActivity;
import com.teltevex.talentservice.module.mine.store.StoreManagerActivity;
import com.teltevex.talentservice.module.rewardpunishment.list.RewardPunishmentListActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Each menu entry opens its own screen or page, gated by role and permissions. */
public class HomeMenuTest extends HomeTestBase {

    @Test
    public void eachEntryOpensItsOwnScreenOrPage() {
        MainActivity main = openMain();
        // Each row is {view id, expected activity class, address fragment or null}, where null
        // means a native screen with no address to check. Several ids share a target; for example,
        // both contract entries open the contract list.
        Object[][] entries = {
                {R.id.ll_enterprise_qualifications, EnterpriseQualificationActivity.class, null},
                {R.id.ll_self_filling_require, BaseWebviewActivity.class, "/selfdemand?"},
                {R.id.ll_invitation_to_fill_in_resume, BaseWebviewActivity.class, "/resume?"},
                {R.id.ll_find_house_keeper, BaseWebviewActivity.class, "/auntieList?"},
                {R.id.ll_video_interview, RemoteInterviewActivity.class, null},
                {R.id.ll_schedule, ScheduleH5TableActivity.class, null},
                {R.id.ll_contract, ContractListActivity.class, null},
                {R.id.ll_contract_manger, ContractListActivity.class, null},
                {R.id.ll_add_new_customer, AddCustomerActivity.class, null},
                {R.id.ll_add_new_house_keeper, AddHouseKeeperActivity.class, null},
                {R.id.ll_independent_recruitment, AddHouseKeeperActivity.class, null},
                {R.id.ll_insurance_management, InsuranceWebActivity.class, "/insurance?"},
                {R.id.ll_staff_manager, StaffManagerActivity.class, null},
                {R.id.ll_store_manager, StoreManagerActivity.class, null},
                {R.id.ll_settled_in_ministry, BaseWebviewActivity.class, "/business?"},
                {R.id.ll_report_punishment, BaseWebviewActivity.class, "/applyGoods/list?"},
                {R.id.ll_reward_punishment, RewardPunishmentListActivity.class, null},
                {R.id.ll_micro_web_site, BaseWebviewActivity.class, "/microSite?"},
                {R.id.ll_credit_enquiry, InsuranceWebActivity.class, "/creditInquiry?"},
                {R.id.ll_door_pass, ApplyAlveTixListActivity.class, null},
                {R.id.ll_train, BaseWebviewActivity.class, "/earnings-manage"},
                {R.id.ll_course_mall, InsuranceWebActivity.class, "/re-mall?"},
                {R.id.ll_hot_text_promotion, BaseWebviewActivity.class, "/articleList?"},
                {R.id.ll_help_center, BaseWebviewActivity.class, "/helpCenter?"},
                {R.id.ll_service_project, ServiceItemsActivity.class, null},
                {R.id.hmov_up_coming, BaseWebviewActivity.class, "/remind/list?"},
                {R.id.hmov_message, BaseWebviewActivity.class, "/message?"},
                {R.id.iv_message_red, BaseWebviewActivity.class, "/message?"},
                {R.id.iv_home_main_setting, SettingActivity.class, null},
        };
        // The content root is passed as the place to look the ids up, which covers the views of
        // the fragments inside MainActivity.
        assertEntriesOpen(main, main.findViewById(android.R.id.content), entries);
    }

    @Test
    public void doorPassIsComingSoonWhereTheServiceIsClosedForTheCompany() {
        // A doorPassServices row with status 0 for the signed-in company closes the service; the
        // lock keeps this write apart from requests the server is answering.
        JsonObject closed = new JsonObject();
        closed.addProperty("companyId", organ);
        closed.addProperty("status", 0);
        synchronized (server.store) {
            server.store.save("doorPassServices", closed);
        }
        MainActivity main = openMain();
        tap(main.findViewById(R.id.ll_door_pass));
        // No screen starts; the entry only shows the 敬请期待 toast.
        assertNull(shadowOf(main).getNextStartedActivity());
        assertEquals("敬请期待", toast());
    }

    @Test
    public void inReviewTheGatedEntriesAskForTheQualification() {
        // a company in review, as its registration leaves it
        review(company, 1);
        MainActivity main = openMain();
        tap(main.findViewById(R.id.ll_contract));
        // The gated contract entry starts nothing at first. It asks for confirmation, and
        // confirming leads to the qualification screen.
        assertNull(shadowOf(main).getNextStartedActivity());
        confirm();
        started(main, EnterpriseQualificationActivity.class);
        // entries that are not gated open as before
        tap(main.findViewById(R.id.ll_find_house_keeper));
        // The find-housekeeper entry is not gated and still opens its web page.
        started(main, BaseWebviewActivity.class);
    }

    @Test
    public void staffPermissionsGateTheirEntries() {
        // Permission entries are key/value pairs where, as the assertions show, 0 withholds and 1
        // grants: contract signing is withheld and insurance is granted.
        JsonArray permissions = new JsonArray();
        permissions.add(permission("ifUseContractSign", 0));
        permissions.add(permission("ifUseInsurance", 1));
        permissions.add(permission("ifStoreManagement", 1));
        // With admin false, the listed permissions decide what each entry allows.
        staff.addProperty("admin", false);
        staff.add("permissions", permissions);
        MainActivity main = openMain();

        tap(main.findViewById(R.id.ll_contract));
        assertNull(shadowOf(main).getNextStartedActivity());
        assertEquals(main.getString(R.string.text_no_jurisdiction), toast());
        tap(main.findViewById(R.id.ll_insurance_management));
        started(main, InsuranceWebActivity.class);
        // store management is for the headquarters only
        tap(main.findViewById(R.id.ll_store_manager));
        // Even with ifStoreManagement granted, store management is refused with the second
        // no-jurisdiction message.
        assertNull(shadowOf(main).getNextStartedActivity());
        assertEquals(main.getString(R.string.text_no_jurisdiction_2), toast());
        // Staff management has no entry in the permissions list and is refused with the general
        // message.
        tap(main.findViewById(R.id.ll_staff_manager));
        assertEquals(main.getString(R.string.text_no_jurisdiction), toast());
    }

    @Test
    public void cloudClassroomOpensTheCourseListUntilTheCompanyHasPaid() {
        // Without a platform purchase the cloud classroom opens the course list page. After a
        // purchase is stored for the company, the same tap on the same main screen opens the live
        // list, so the check happens at tap time.
        MainActivity main = openMain();
        tap(main.findViewById(R.id.ll_cloud_class_room));
        Intent intent = started(main, InsuranceWebActivity.class);
        assertTrue(intent.getStringExtra("webUrl").contains("/cloudClassroom/list?"));

        JsonObject purchase = new JsonObject();
        purchase.addProperty("companyId", organ);
        purchase.addProperty("goods", "platform");
        synchronized (server.store) {
            server.store.save("purchases", purchase);
        }
        tap(main.findViewById(R.id.ll_cloud_class_room));
        intent = started(main, InsuranceWebActivity.class);
        assertTrue(intent.getStringExtra("webUrl").contains("/liveList?"));
    }

    /**
     * Builds one permission entry in the {key, value} shape that the staff permissions array
     * holds.
     */
    private static JsonObject permission(String key, int value) {
        JsonObject p = new JsonObject();
        p.addProperty("key", key);
        p.addProperty("value", value);
        return p;
    }
}
