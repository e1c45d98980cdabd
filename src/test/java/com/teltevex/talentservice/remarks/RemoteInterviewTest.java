/*
 * Tests the remote interview screen against the stub server and the WeChatMiniPrograms provider,
 * which records each mini program launch. Each test starts with WeChat installed and an empty
 * launch record, so launches are indexed from 0. With a room, the screen shows the room's number
 * and head count, hands the room to the mini program, and disbanding it removes the server row.
 * Without a room, the launch leaves out roomId, and a room saved in the meantime shows once the
 * screen comes back.
 */
package com.teltevex.talentservice.remarks;

import android.view.View;

import com.google.gson.JsonObject;
import com.teltevex.talentservice.module.interview.view.RemoteInterviewActivity;

import org.junit.Before;
import org.junit.Test;

import stubs.server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The staff member's interview room, entered through the WeChat mini program, and disbanded. */
public class RemoteInterviewTest extends RemarksTestBase {

    @Before
    public void weChat() {
        weChatInstalled();
        // Clears the launches recorded by earlier tests and registers the provider under WeChat's
        // authority.
        WeChatMiniPrograms.install();
    }

    @Test
    public void roomIsEnteredInTheMiniProgramAndDisbanded() {
        JsonObject room = room("R8801", 2, 5);
        RemoteInterviewActivity screen = openInterview();
        assertEquals("R8801", screen.tvRoomNumber.getText().toString());
        // curNum 2 and totalNum 5 render as "2 / 5".
        assertEquals("2 / 5", screen.tvRoomPeopelNumber.getText().toString());
        assertEquals("进入房间", screen.tvCreditHouser.getText().toString());

        tap(screen.tvCreditHouser);
        assertEquals(1, WeChatMiniPrograms.launches.size());
        String[] launch = WeChatMiniPrograms.launches.get(0);
        // Entries follow the order {appId, userName, path, type, extData}, so index 1 is the user
        // name and index 2 the path.
        assertEquals("YOUR_MINI_PROGRAM_ID", launch[1]);
        assertEquals("pages/alone/loginCreat/index?actor=" + Store.str(staff, "id") + "&token=" + token + "&organ=" + organ,
                launch[2].substring(0, launch[2].indexOf("&channel=")));
        assertTrue(launch[2], launch[2].endsWith("&telnet=1&phone=" + Store.str(user, "phone") + "&roomId=R8801"));
        assertEquals("2", launch[3]);

        tap(screen.tvEndInterview);
        confirm();
        assertTrue(server.store.byId("interviewRooms", Store.str(room, "id")) == null);
        assertEquals(View.VISIBLE, screen.tvNoRoom.getVisibility());
        assertEquals(View.GONE, screen.tvEndInterview.getVisibility());
        assertEquals("创建面试房间", screen.tvCreditHouser.getText().toString());
        // the ended room is no longer handed on
        tap(screen.tvCreditHouser);
        // The launch after disbanding, the second one recorded, carries no roomId.
        assertFalse(WeChatMiniPrograms.launches.get(1)[2].contains("roomId"));
    }

    @Test
    public void withoutARoomTheMiniProgramIsAskedToCreateOne() {
        RemoteInterviewActivity screen = openInterview();
        assertEquals(View.VISIBLE, screen.tvNoRoom.getVisibility());
        assertEquals("创建面试房间", screen.tvCreditHouser.getText().toString());
        tap(screen.tvCreditHouser);
        assertFalse(WeChatMiniPrograms.launches.get(0)[2].contains("roomId"));

        // the room the mini program opened shows when the screen comes back
        room("R8802", 1, 5);
        // Returning to the screen loads the room again from the server.
        back(screen);
        assertEquals("R8802", screen.tvRoomNumber.getText().toString());
    }
}
