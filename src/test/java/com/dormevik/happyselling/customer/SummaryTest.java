/*
 * Covers a customer's communication notes. Two notes are added through the add screen reached from
 * the detail and then the list. Their order and count are checked on the server through
 * MCCustomerSelGTJY, and their count again in a fresh list. A note written directly to the store,
 * with a UUID as reporter, must also be listed. The add screen must refuse to save without a
 * subject or without content.
 */
package com.dormevik.happyselling.customer;

import android.content.Intent;
import android.widget.ListView;

import com.dormevik.happyselling.R;
import com.dormevik.happyselling.bussiness.model.CommunicateBean;
import com.dormevik.happyselling.ui.AddCommunicationSummaryActivity;
import com.dormevik.happyselling.ui.CommunicateSummaryListActivity;
import com.dormevik.happyselling.ui.CustomerListDetailsActivity;
import com.google.gson.Gson;
import com.google.gson.JsonArray;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Communication notes of a customer. */
public class SummaryTest extends CustomerTestBase {
    @Test
    public void recordsNotesAndListsThem() throws Exception {
        // The nanoTime suffix creates a new customer each run, so its notes start empty and the
        // counts of 2 and 1 hold.
        String cid = post("customermanual/MCustomerAddEdit", sid, json("{\"Oid\":\"\",\"CusName\":\"纪要公司" + System.nanoTime() + "\"}")).get("Oid").getAsString();
        CustomerListDetailsActivity d = Robolectric.buildActivity(CustomerListDetailsActivity.class, new Intent().putExtra("custid", cid)).setup().get();
        click(d, R.id.tv_communicate);
        CommunicateSummaryListActivity list = next(d, CommunicateSummaryListActivity.class);
        // Each pair is subject then content; every note goes through the list's add button and the
        // form.
        for (String[] n : new String[][]{{"王经理", "首次拜访"}, {"李总", "报价确认"}}) {
            click(list, R.id.iv_right_icon);
            AddCommunicationSummaryActivity add = next(list, AddCommunicationSummaryActivity.class);
            type(add, R.id.comm_subject, n[0]);
            type(add, R.id.comm_content, n[1]);
            click(add, R.id.right_text);
            waitFor(add::isFinishing);
            // Checked once the add screen is finishing, so the toast read is the one the save
            // showed.
            assertEquals("保存成功", toast());
        }
        JsonArray g = post("customermanual/MCCustomerSelGTJY", sid, json("{\"Custid\":\"" + cid + "\",\"Types\":\"\"}")).getAsJsonArray("goutong");
        assertEquals(2, g.size());
        // Index 0 holds the note added second, so the server must return the newest note first.
        assertEquals("报价确认", g.get(0).getAsJsonObject().get("GContent").getAsString());
        CommunicateSummaryListActivity again = Robolectric.buildActivity(CommunicateSummaryListActivity.class, new Intent().putExtra("key_custid", cid)).setup().get();
        ListView lv = (ListView) again.findViewById(R.id.lv_communicate);
        // The adapter is set only after the notes load, so the wait needs it to exist before it
        // can check for two entries.
        waitFor(() -> lv.getAdapter() != null && lv.getAdapter().getCount() == 2);
    }

    /** A note as the server sends it: Custid may be empty and the reporter is a user's UUID. */
    @Test
    public void listsANoteWhoseReporterIsAUuid() throws Exception {
        String uuid = "0860be86-5be4-4715-80f1-735ef2bfba11";
        // Parses a note with an empty Custid and checks that the UUID comes through unchanged as
        // CommunicateBean's Usertid.
        assertEquals(uuid, new Gson().fromJson("{\"Tid\":\"256\",\"Custid\":\"\",\"Usertid\":\"" + uuid + "\"}", CommunicateBean.class).getUsertid());
        String cid = post("customermanual/MCustomerAddEdit", sid, json("{\"Oid\":\"\",\"CusName\":\"纪要公司" + System.nanoTime() + "\"}")).get("Oid").getAsString();
        // Writes the note straight into the store rather than through the add screen, so the list
        // must handle a record carrying a UUID reporter.
        store().add("communication", body("Custid", cid, "GName", "理事", "GContent", "政策理解", "GBdate", "2017-04-19 16:45:50", "Usertid", uuid));
        CommunicateSummaryListActivity list = Robolectric.buildActivity(CommunicateSummaryListActivity.class, new Intent().putExtra("key_custid", cid)).setup().get();
        ListView lv = (ListView) list.findViewById(R.id.lv_communicate);
        waitFor(() -> lv.getAdapter() != null && lv.getAdapter().getCount() == 1);
    }

    @Test
    public void emptySubjectOrContentIsRefused() throws Exception {
        AddCommunicationSummaryActivity add = Robolectric.buildActivity(AddCommunicationSummaryActivity.class,
                new Intent().putExtra("key_custid", "1")).setup().get();
        // With no subject, the first check refuses the save.
        click(add, R.id.right_text);
        assertEquals("请输入沟通对象", toast());
        type(add, R.id.comm_subject, "王经理");
        click(add, R.id.right_text);
        assertEquals("请输入沟通内容", toast());
        // Neither refused save closes the screen.
        assertTrue(!add.isFinishing());
    }
}
