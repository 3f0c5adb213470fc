package com.dormevik.happyselling.c1;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.dormevik.happyselling.R;
import com.dormevik.happyselling.ui.AddSchedulelActivity;
import com.dormevik.happyselling.ui.CustomerChoiceListActivity;
import com.dormevik.happyselling.ui.MyScheduleActivity;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J18: 日程 adds today's entry with a time span and a linked customer and lists it for the day; empty content is refused. */
public class ScheduleTest extends C1Base {
    private AddSchedulelActivity form() {
        MyScheduleActivity m = fromHelper(R.id.tv_richeng, MyScheduleActivity.class);
        click(m, R.id.iv_toright_icon);
        return next(m, AddSchedulelActivity.class);
    }

    @Test
    public void addsEntryAndListsItForTheDay() throws Exception {
        post("customermanual/MCustomerAddEdit", sid, json("{\"CusName\":\"日程客户甲\"}"));
        AddSchedulelActivity a = form();
        type(a, R.id.et_approval_inpurt, "产品演示");
        click(a, R.id.tv_starttime_choice);
        pick(365, 10, 0);
        click(a, R.id.tv_endtime_choice);
        pick(365, 11, 30);
        click(a, R.id.tv_tv_relation_person);
        Intent req = shadowOf(a).getNextStartedActivityForResult().intent;
        final CustomerChoiceListActivity c = Robolectric_build(req);
        final RecyclerView list = c.findViewById(R.id.customer_list);
        waitFor(() -> column(list, R.id.tv_name).contains("日程客户甲"));
        clickRow(list, R.id.tv_name, "日程客户甲");
        click(c, R.id.right_text);
        shadowOf(a).receiveResult(req, Activity.RESULT_OK, shadowOf(c).getResultIntent());
        type(a, R.id.tv_address_input, "三楼会议室");
        click(a, R.id.right_text);
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        waitFor(() -> post("schedule/My", sid, json("{\"Date\":\"" + today + "\"}")).getAsJsonArray("Results").size() > 0);
        JsonObject s = post("schedule/My", sid, json("{\"Date\":\"" + today + "\"}")).getAsJsonArray("Results").get(0).getAsJsonObject();
        assertEquals("产品演示", s.get("Content").getAsString());
        assertEquals(today + " 10:00:00", s.get("StartTime").getAsString());
        assertEquals(today + " 11:30:00", s.get("EndTime").getAsString());
        assertEquals("三楼会议室", s.get("Address").getAsString());

        MyScheduleActivity m = fromHelper(R.id.tv_richeng, MyScheduleActivity.class);
        final RecyclerView day = m.findViewById(R.id.xv_schedule);
        waitFor(() -> column(day, R.id.tv_title).contains("产品演示"));
        JsonObject info = post("schedule/Info", sid, json("{\"Oid\":\"" + s.get("Oid").getAsString() + "\"}")).getAsJsonObject("Result");
        assertEquals("日程客户甲", info.getAsJsonArray("Customer").get(0).getAsJsonObject().get("CusName").getAsString());
    }

    @Test
    public void refusesEmptyContent() throws Exception {
        AddSchedulelActivity a = form();
        click(a, R.id.right_text);
        assertEquals("请输入日程内容", toast());
    }

    private static CustomerChoiceListActivity Robolectric_build(Intent i) {
        return org.robolectric.Robolectric.buildActivity(CustomerChoiceListActivity.class, i).setup().get();
    }
}
