/*
 * Drives the complaint flow end to end, starting from a stored contract's detail. It switches to
 * the second tab, opens the modify-state dialog and takes its third row to reach the complaint
 * form. There it checks that saving with nothing chosen is refused, then picks a type by its
 * label, types a remark and saves. The stored comment and the contract's log are read back from
 * the stub server to check what the form sent.
 */
package com.teltevex.talentservice.contract;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.teltevex.talentservice.R;
import com.teltevex.talentservice.module.contract.complaint.AddComplaintActivity;
import com.teltevex.talentservice.module.contract.detail.ContractDetailActivity;

import org.junit.Test;

import java.util.List;

import stubs.server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A complaint about the contract's housekeeper, from the detail's service menu. */
public class ComplaintTest extends ContractTestBase {

    @Test
    public void complaintTypeAndTextAreSaved() {
        JsonObject keeper = housekeeper("褚阿姨", "13700000061", "440101198001011239");
        JsonObject contract = contract("卫女士", "13812340004", keeper, "2030-01-01", "2030-12-31");
        ContractDetailActivity detail = openDetail(contract);
        // On the second tab the same modify-state button opens a dialog whose list is
        // R.id.recyclerView; row 2 of it leads to the complaint form.
        tap(detail.topSelector.tabViews.get(1));
        tap(detail.findViewById(R.id.tv_modify_state));
        RecyclerView services = dialog().findViewById(R.id.recyclerView);
        tap(row(services, 2));
        AddComplaintActivity complaint = follow(detail, AddComplaintActivity.class);

        // Saving before choosing a type or typing a remark must be refused with a toast.
        tap(complaint.findViewById(R.id.save_tv));
        assertEquals("投诉信息不能为空", toast());
        tap(item(complaint.findViewById(R.id.block_sb), "沟通技巧"));
        type(complaint.findViewById(R.id.re_marks_et), "多次迟到");
        tap(complaint.findViewById(R.id.save_tv));

        assertTrue(complaint.isFinishing());
        assertEquals("投诉已成功", toast());
        List<JsonObject> saved = rows("comments", "companyId", organ);
        assertEquals(1, saved.size());
        JsonObject c = saved.get(0);
        assertEquals("1", Store.str(c, "type"));
        // The tapped option is stored by its code, not by its label.
        assertEquals("2", Store.str(c, "complainInfo"));
        assertEquals("多次迟到", Store.str(c, "remarkContent"));
        // refId links the comment to the housekeeper and sourceId to the contract.
        assertEquals(Store.str(keeper, "id"), Store.str(c, "refId"));
        assertEquals(Store.str(contract, "id"), Store.str(c, "sourceId"));
        // The complaint is expected as the second log row of this contract.
        assertEquals("投诉家政员褚阿姨", Store.str(rows("contractLogs", "contractId", Store.str(contract, "id")).get(1), "explain"));
    }

    /**
     * Depth-first search for the first TextView whose text equals name, so option views nested at
     * any depth are found; returns null when nothing matches.
     */
    private static View item(View block, String name) {
        if (block instanceof TextView && name.equals(text(block))) {
            return block;
        }
        if (block instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) block).getChildCount(); i++) {
                View found = item(((ViewGroup) block).getChildAt(i), name);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
