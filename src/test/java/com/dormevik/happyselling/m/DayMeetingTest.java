package com.dormevik.happyselling.m;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.dormevik.happyselling.R;
import com.dormevik.happyselling.bussiness.model.persons;
import com.dormevik.happyselling.ui.DayMeetingActivity;
import com.dormevik.happyselling.ui.DayMeetingAddActivity;
import com.dormevik.happyselling.ui.DayMeetingInfoActivity;
import com.dormevik.happyselling.ui.MeetingActivity;
import com.google.gson.JsonArray;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.net.URLDecoder;
import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** J33: a regular meeting is posted for a department with a copy; a member of that department finds it, reads it, and is counted as a reader. */
public class DayMeetingTest extends MTestBase {

    /** Meetings home › + › 例会. */
    private static DayMeetingAddActivity addScreen() {
        MeetingActivity home = home();
        popup(home, R.id.iv_toright_icon, R.id.meeting_add_subject);
        return next(home, DayMeetingAddActivity.class);
    }

    @Test
    public void postBrowseAndRead() throws Exception {
        login(USER);
        DayMeetingAddActivity a = addScreen();
        type(a, R.id.et_day_meeting_add_theme, "销售周例会");
        type(a, R.id.et_day_meeting_add_text, "本周目标回顾");
        ((EditText) a.findViewById(R.id.et_day_meeting_add_time)).setText("2030年01月07日");
        click(a, R.id.et_day_meeting_add_part);
        ArrayList<String> labels = new ArrayList<>(), oids = new ArrayList<>();
        labels.add("销售部");
        oids.add("11");
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().putExtra("label", labels).putExtra("oid", oids));
        click(a, R.id.et_day_meeting_add_chaosong);
        persons p = new persons();
        p.setOid("104");
        p.setNickname("赵敏");
        ArrayList<persons> copy = new ArrayList<>();
        copy.add(p);
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().putExtra("temp_person_list", copy));
        click(a, R.id.btn_send);
        String s1 = sid(USER);
        waitFor(() -> a.isFinishing());
        JsonArray mine = list("zhoulihui/load", s1, body("Oid", ""), "liebiao");
        assertEquals("销售周例会", URLDecoder.decode(mine.get(0).getAsJsonObject().get("HYZhuTi").getAsString(), "UTF-8"));
        String oid = mine.get(0).getAsJsonObject().get("Oid").getAsString();

        login("13800000002");
        // Only the GeTui push of a regular meeting opens DayMeetingActivity (without extras), so it starts directly.
        DayMeetingActivity d = Robolectric.buildActivity(DayMeetingActivity.class).setup().get();
        Fragment others = d.getSupportFragmentManager().getFragments().get(1);
        RecyclerView rv = (RecyclerView) others.getView().findViewById(R.id.xr_recycler);
        waitFor(() -> rowWith(rv, R.id.tv_day_meeting_item_title, "销售周例会") != null);
        rowWith(rv, R.id.tv_day_meeting_item_title, "销售周例会").findViewById(R.id.tv_day_meeting_item_info).performClick();
        DayMeetingInfoActivity info = next(d, DayMeetingInfoActivity.class);
        assertEquals(oid, info.getIntent().getStringExtra("oid"));
        waitFor(() -> text(info, R.id.tv_day_meeting_info_chaosong).contains("陈静"));
        JsonArray read = list("zhoulihui/renyuan", s1, body("Oid", oid, "types", "1"), "liebiao");
        assertEquals("李娜", read.get(0).getAsJsonObject().get("name").getAsString());
    }

    @Test
    public void emptyThemeIsRefused() throws Exception {
        login(USER);
        DayMeetingAddActivity a = addScreen();
        click(a, R.id.btn_send);
        assertEquals("请填写例会主题", toast());
        assertEquals(201, post("zhoulihui/fabiaowrw", sid(USER), body("HYZhuTi", "", "HYContent", "x")).get("scode").getAsInt());
    }
}
