/*
 * Checks the share list and the delivery of a shared business card. A Share object with a title,
 * content and a card URL on the test server starts the share list. The first test logs in as 102
 * and checks which friends are listed. In multi-select mode, it picks two people and checks that
 * both names fit uncut in the strip of picked people. The second test logs in as 101 and shares to
 * 102, then confirms the dialog. The chat intent must target 102, and 102 must receive a "[分享]"
 * message from 101 whose user data carries the share's title.
 */
package com.dormevik.happyselling.im;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dormevik.happyselling.R;
import com.dormevik.happyselling.model.Share;
import com.dormevik.happyselling.ui.ChattingActivity;
import com.dormevik.happyselling.ui.ShareListActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A card shared into the app reaches the chosen colleague as a "[分享]" message carrying the share. */
public class ShareTest extends ImTestBase {
    private static View row(RecyclerView rv, String name) {
        // Measured and laid out at 1080×2000 so that rows exist as children; a name outside that
        // area counts as absent and gives null.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 2000);
        for (int i = 0; i < rv.getChildCount(); i++)
            if (((TextView) rv.getChildAt(i).findViewById(R.id.friend_name)).getText().toString().equals(name)) return rv.getChildAt(i);
        return null;
    }

    private ShareListActivity shareCard() {
        Share share = new Share();
        share.setTitle("王建国的悦销名片");
        share.setContent("这是王建国的悦销名片,请多多关照");
        share.setImg("");
        // The card URL points at user 101's card on the test server; the empty image leaves only
        // text on the card.
        share.setUrl(serverUrl() + "/card/101");
        return start(ShareListActivity.class, new Intent(RuntimeEnvironment.getApplication(), ShareListActivity.class).putExtra("share", share));
    }

    @Test
    public void shareListShowsColleaguesButNotTheSharer() throws Exception {
        // Registers a user with no company before the list loads, so the list can be checked to
        // leave that user out.
        register("13900066602");
        loginIm("13800000002");
        ShareListActivity a = shareCard();
        RecyclerView friends = a.findViewById(R.id.friend_list);
        waitFor(() -> friends.getChildCount() > 0);
        assertTrue(friends.getHeight() > 0);
        assertTrue(row(friends, "王建国") != null);
        // 102 is the logged-in sharer, who must not appear among the targets.
        assertEquals(null, row(friends, "李娜"));
        // a user of no company who is not the sharer's friend
        assertEquals(null, row(friends, "13900066602"));
        // 多选: both picked people show side by side in the strip, each name as wide as its text, so none is cut
        click(a, R.id.right_text);
        // In multi-select mode each tap adds the person to the strip instead of opening the send
        // dialog.
        row(friends, "王建国").performClick();
        row(friends, "张伟").performClick();
        RecyclerView strip = a.findViewById(R.id.recyclerView);
        // Laid out 1080 wide and 160 high so that the two picked items exist as children with real
        // bounds.
        strip.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(160, View.MeasureSpec.EXACTLY));
        strip.layout(0, 0, 1080, 160);
        assertEquals(2, strip.getChildCount());
        for (int i = 0; i < 2; i++) {
            TextView name = strip.getChildAt(i).findViewById(R.id.tv_name);
            assertTrue(strip.getChildAt(i).getRight() <= strip.getWidth());
            // The name's width must equal its measured text width rounded up; if the width were
            // clipped, the two values would differ.
            assertEquals((int) Math.ceil(name.getPaint().measureText(name.getText().toString())), name.getWidth());
        }
    }

    @Test
    public void sharedCardReachesTheChat() throws Exception {
        loginIm(USER);
        String lina = imSession("102");
        ShareListActivity a = shareCard();
        RecyclerView friends = a.findViewById(R.id.friend_list);
        waitFor(() -> row(friends, "李娜") != null);
        row(friends, "李娜").performClick();
        // Confirming the dialog sends the share and starts the chat, whose intent is read next.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        Intent chat = shadowOf(a).getNextStartedActivity();
        assertEquals(ChattingActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("102", chat.getStringExtra("recipients"));
        JsonArray got = new JsonArray();
        waitFor(() -> {
            // earlier tests in this JVM may have left other messages for 102: keep the share
            for (com.google.gson.JsonElement e : fetch(lina)) if ("[分享]".equals(e.getAsJsonObject().get("Text").getAsString())) got.add(e);
            return got.size() == 1;
        });
        JsonObject m = got.get(0).getAsJsonObject();
        assertEquals("[分享]", m.get("Text").getAsString());
        assertEquals("101", m.get("From").getAsString());
        // UserData arrives as a JSON string, so it is parsed before share.title is read.
        JsonObject data = new JsonParser().parse(m.get("UserData").getAsString()).getAsJsonObject();
        assertEquals("王建国的悦销名片", data.getAsJsonObject("share").get("title").getAsString());
    }
}
