package com.dormevik.happyselling.h;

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

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J70: sharing picks a colleague, sends them a share message through the IM and opens the chat. */
public class ShareTest extends ImTestBase {
    @Test
    public void sharesIntoChat() throws Exception {
        loginIm(USER);
        String lina = imSession("102");
        Share share = new Share();
        share.setTitle("新品发布会");
        share.setUrl("http://example.invalid/a");
        ShareListActivity a = Robolectric.buildActivity(ShareListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ShareListActivity.class).putExtra("share", share)).setup().get();
        RecyclerView list = a.findViewById(R.id.friend_list);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 1);
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        View lina2 = null;
        for (int i = 0; i < list.getChildCount(); i++)
            if (((TextView) list.getChildAt(i).findViewById(R.id.friend_name)).getText().toString().equals("李娜")) lina2 = list.getChildAt(i);
        lina2.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        Intent chat = shadowOf(a).getNextStartedActivity();
        assertEquals(ChattingActivity.class.getName(), chat.getComponent().getClassName());
        JsonArray got = new JsonArray();
        waitFor(() -> {
            got.addAll(fetch(lina));
            return got.size() == 1;
        });
        JsonObject m = got.get(0).getAsJsonObject();
        assertEquals("[分享]", m.get("Text").getAsString());
        assertTrue(m.get("UserData").getAsString().contains("新品发布会"));
    }
}
