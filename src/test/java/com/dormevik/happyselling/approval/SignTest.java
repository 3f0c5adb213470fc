/*
 * Creates sign-ins over the API, then checks that the 签到 screens show them. The day's count on
 * SignActivity, the record list, the footprint list and the server's own daily count must all
 * agree. The map screen is driven through its error toasts until a typed address lets it save, and
 * saving leads on to the record list. A colleague's footprints are reached by starting the picker
 * from its intent and handing its result back by hand. The second test attaches an image URL to a
 * stored sign-in and checks that tapping the image starts the gallery from both lists.
 */
package com.dormevik.happyselling.approval;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.dormevik.happyselling.R;
import com.dormevik.happyselling.ui.ImageGralleryPagerActivity;
import com.dormevik.happyselling.ui.SignActivity;
import com.dormevik.happyselling.ui.SignFootActivity;
import com.dormevik.happyselling.ui.SignLookActivity;
import com.dormevik.happyselling.ui.SignMapActivity;
import com.dormevik.happyselling.ui.SignSelectGroupActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * 工作助手 › 签到. Under Robolectric the AMap client (high-accuracy mode) reports no fix and there is
 * no reverse geocoding, so the map screen keeps its address empty and refuses to save with its own
 * message until the address is typed; the sign-in then shows in the records, the day's footprints and the day's count.
 * A colleague's footprints, picked by name, show the kind of each of his sign-ins.
 */
public class SignTest extends ApprovalTestBase {

    @Test
    public void signInsShowInCalendarAndRecordsAndMapNeedsAnAddress() throws Exception {
        String sid = sid("13800000004");
        JsonObject save = new JsonObject();
        save.addProperty("Type", "在公司");
        save.addProperty("Content", "晨会J24");
        save.addProperty("Address", "北京市朝阳区建国路88号");
        save.addProperty("Lat", "39.908");
        save.addProperty("Lng", "116.460");
        save.addProperty("Cid", "");
        // Two identical saves both succeed, which sets the day's count to 2 before the screen
        // opens.
        for (int i = 0; i < 2; i++) assertEquals(200, post("sign/save", sid, save).get("scode").getAsInt());
        // Only Address changes, so the refusal below comes from the blank address alone.
        save.addProperty("Address", " ");
        assertEquals("请选择签到地址", post("sign/save", sid, save).get("remark").getAsString());
        login("13800000004");

        SignActivity sign = fromHelper(R.id.tv_qiandao, SignActivity.class);
        // The two API sign-ins show as (今日签到次数：2) once the screen's load lands.
        waitFor(() -> text(sign, R.id.tv_sign_count).equals("(今日签到次数：2)"));

        click(sign, R.id.btn_sign);
        SignMapActivity map = next(sign, SignMapActivity.class);
        assertEquals("拜访客户", text(map, R.id.tv_lable2));
        click(map, R.id.tv_lable2);
        // Choosing the visit kind and saving with no customer picked gives the customer toast.
        click(map, R.id.right_text);
        assertEquals("请选择拜访客户", toast());
        // tv_lable1 is the 在公司 kind, as the saved row shows further down.
        click(map, R.id.tv_lable1);
        click(map, R.id.right_text);
        // With no location fix the address is still empty, so saving gives the still-locating
        // toast.
        assertEquals("正在获取地址.....", toast());
        type(map, R.id.et_sign_map_address, "北京市朝阳区建国路99号");
        type(map, R.id.et_sign_map_text, "午后巡店J24");
        click(map, R.id.right_text);
        // settle also advances the looper clock, so delayed work can run before the map screen
        // finishes.
        settle(map::isFinishing);

        SignLookActivity look = next(map, SignLookActivity.class);
        RecyclerView rows = look.findViewById(R.id.xr_recycler_sign_look);
        waitFor(() -> rowWith(rows, R.id.tv_sign_item_text, "午后巡店J24") != null && rowWith(rows, R.id.tv_sign_item_text, "晨会J24") != null);
        View row = rowWith(rows, R.id.tv_sign_item_text, "午后巡店J24");
        assertEquals("在公司", ((android.widget.TextView) row.findViewById(R.id.tv_lable)).getText().toString());
        assertEquals("地址：北京市朝阳区建国路99号", ((android.widget.TextView) row.findViewById(R.id.tv_sign_item_address)).getText().toString());
        click(sign, R.id.tv_sign_look_foot);
        SignFootActivity foot = next(sign, SignFootActivity.class);
        ListView today = foot.findViewById(R.id.lv_sign_foot_list);
        // Three footprints: the two API sign-ins plus the one saved through the map.
        waitFor(() -> today.getAdapter() != null && today.getAdapter().getCount() == 3);
        // The server's day count agrees: the first SignLog entry counts 3.
        assertEquals(3, post("sign/index", sid, new JsonObject()).getAsJsonArray("SignLog").get(0).getAsJsonObject().get("Count").getAsInt());

        // a colleague's footprints show the kind of each sign-in
        post("sign/save", sid("13800000005"), body("Type", "拜访客户", "Content", "回访J24", "Address", "北京市海淀区", "Lat", "39.98", "Lng", "116.31", "Cid", ""));
        // the name opens the colleague picker only once the screen's member list has arrived (a separate load from the footprints)
        waitFor(() -> { click(foot, R.id.tv_sign_foot_name); return shadowOf(foot).peekNextStartedActivity() != null; });
        // The picker is built from the intent the footprint screen started. Robolectric does not
        // deliver its result, so the result is passed back by hand below.
        Intent pick = shadowOf(foot).getNextStartedActivity();
        SignSelectGroupActivity who = Robolectric.buildActivity(SignSelectGroupActivity.class, pick).setup().get();
        ListView people = who.findViewById(R.id.lv_sign_select_group_list);
        waitFor(() -> people.getAdapter() != null && people.getAdapter().getCount() > 0);
        for (int i = 0; i < people.getAdapter().getCount(); i++) {
            View v = people.getAdapter().getView(i, null, people);
            // getView with no recycled view builds a fresh row for each position, only to read its
            // name and click the matching item.
            if (((TextView) v.findViewById(R.id.tv_name)).getText().toString().equals("刘洋")) people.performItemClick(v, i, i);
        }
        shadowOf(foot).receiveResult(pick, shadowOf(who).getResultCode(), shadowOf(who).getResultIntent());
        // The colleague's day holds only the one API sign-in, shown with its kind 拜访客户.
        waitFor(() -> today.getAdapter().getCount() == 1
                && ((TextView) today.getAdapter().getView(0, null, today).findViewById(R.id.tv_lable)).getText().toString().equals("拜访客户"));
    }

    @Test
    public void photoOfASignInOpensTheGalleryFromRecordsAndFootprints() throws Exception {
        // a sign-in's photo is kept as the app uploaded it: a plain URL, with no "$" part
        JsonObject save = body("Type", "在公司", "Content", "带图签到J24", "Address", "北京市东城区", "Lat", "39.91", "Lng", "116.41", "Cid", "");
        // The image URL points into the test server's file area, and only the first image view of
        // each row is tapped below.
        JsonObject img = body("Img", serverUrl() + "/files/sign-j24.png");
        JsonArray images = new JsonArray();
        images.add(img);
        save.add("Images", images);
        assertEquals(200, post("sign/save", sid("13800000002"), save).get("scode").getAsInt());
        login("13800000002");

        SignActivity sign = fromHelper(R.id.tv_qiandao, SignActivity.class);
        click(sign, R.id.tv_sign_look_sign);
        SignLookActivity look = next(sign, SignLookActivity.class);
        RecyclerView rows = look.findViewById(R.id.xr_recycler_sign_look);
        waitFor(() -> rowWith(rows, R.id.tv_sign_item_text, "带图签到J24") != null);
        rowWith(rows, R.id.tv_sign_item_text, "带图签到J24").findViewById(R.id.tv_sign_item_img_1).performClick();
        // Only the started component is checked; the gallery itself is never built.
        assertEquals(ImageGralleryPagerActivity.class.getName(), shadowOf(look).getNextStartedActivity().getComponent().getClassName());

        click(sign, R.id.tv_sign_look_foot);
        SignFootActivity foot = next(sign, SignFootActivity.class);
        ListView today = foot.findViewById(R.id.lv_sign_foot_list);
        waitFor(() -> today.getAdapter() != null && today.getAdapter().getCount() > 0);
        for (int i = 0; i < today.getAdapter().getCount(); i++) {
            View v = today.getAdapter().getView(i, null, today);
            // Footprint rows are built with getView and searched by text, and the first image of
            // the matching row is clicked.
            if (((TextView) v.findViewById(R.id.tv_sign_item_foot_text)).getText().toString().contains("带图签到J24"))
                v.findViewById(R.id.tv_sign_item_img_1).performClick();
        }
        assertEquals(ImageGralleryPagerActivity.class.getName(), shadowOf(foot).getNextStartedActivity().getComponent().getClassName());
    }
}
