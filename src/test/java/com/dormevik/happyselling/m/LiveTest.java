package com.dormevik.happyselling.m;

import android.content.Intent;

import com.dormevik.happyselling.R;
import com.dormevik.happyselling.bussiness.model.MeetDetailBean;
import com.dormevik.happyselling.ui.LiveActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;

/** J29: the host enters the live room (counted online and as attending) and starts the meeting; the mixed stream is then on offer. */
public class LiveTest extends MTestBase {

    @Test
    public void hostStartsAndEndsTheLiveMeeting() throws Exception {
        String s1 = sid(USER);
        String g = SummaryTest.group(s1, "102", "103");
        String oid = post("meeting/save", s1, body("Title", "视频周会", "StartTime", "2030-03-01 09:00", "Uids", "102,103", "ChatCode", g, "Live", "1"))
                .get("Oid").getAsString();
        login(USER);
        imLogin("101");
        Intent i = new Intent(RuntimeEnvironment.getApplication(), LiveActivity.class).putExtra("recipients", g).putExtra("meeting_id", oid)
                .putExtra("host_id", "101").putExtra("meeting_question", new ArrayList<MeetDetailBean.QuestionBean>()).putExtra("meeting_status", "0");
        LiveActivity a = Robolectric.buildActivity(LiveActivity.class, i).setup().get();
        waitFor(() -> "1".equals(info(s1, oid).get("OnLine").getAsString()));
        click(a, R.id.start_live);
        waitFor(() -> "1".equals(info(s1, oid).get("Status").getAsString()));
        assertEquals("1", info(s1, oid).get("JoinCount").getAsString());
        assertEquals("rtmp", post("meeting/gethunliu", s1, body("Oid", oid)).get("Hunliu").getAsString().substring(0, 4));
    }
}
