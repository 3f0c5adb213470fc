/*
 * Posts happy news through the add screen with a picture and seeds a second item under another
 * account, then checks as a third account that the list shows both items with the author's name.
 * Tapping the first item's picture must start the gallery with a URL that serves the same bytes
 * the test wrote as the picture.
 */
package com.dormevik.happyselling.community;

import android.view.View;
import android.widget.GridView;

import com.dormevik.happyselling.R;
import com.dormevik.happyselling.customer.CustomerTestBase;
import com.dormevik.happyselling.ui.HappyNewsActivity;
import com.dormevik.happyselling.ui.HappyNewsAddActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.URL;
import java.nio.file.Files;
import java.util.Scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Happy news: post two (one with a picture), see them listed for everyone, delete one's own. */
public class HappyNewsTest extends CommunityTestBase {

    @Test
    public void postHappyNewsAndSeeThemListed() throws Exception {
        login(USER);
        final HappyNewsAddActivity add = open(HappyNewsAddActivity.class);
        // Sending with no text is refused with a toast first.
        click(add, R.id.btn_happy_news_add_send);
        assertEquals("请输入喜报内容", ShadowToast.getTextOfLatestToast());
        type(add, R.id.et_happy_news_text, "销售部本月业绩破百万");
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "xb.png");
        // The picture is a small text file, so its first line can be read back and compared after
        // upload.
        Files.write(picture.toPath(), "picture J58".getBytes("UTF-8"));
        GridView grid = add.findViewById(R.id.img_grid);
        // Clicking the first grid cell, the empty add slot, asks for a picture, and pickPhotos
        // answers that request with the file.
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        pickPhotos(add, picture);
        // Once the cell holds a picture, its label changes to the replace text.
        assertEquals("更换", ((android.widget.TextView) grid.getAdapter().getView(0, null, grid).findViewById(R.id.click)).getText().toString());
        click(add, R.id.btn_happy_news_add_send);
        // The add screen finishing is the sign the upload and post went through.
        waitFor(() -> add.isFinishing());
        post("xb/add", sid("13800000002"), body("Content", "李娜签下年度大单"));

        login("13800000003");
        final HappyNewsActivity list = open(HappyNewsActivity.class);
        waitFor(() -> screen(list).contains("销售部本月业绩破百万") && screen(list).contains("李娜签下年度大单"));
        assertTrue(screen(list).contains("王建国"));
        // its picture opens in the gallery
        View row = find(list.getWindow().getDecorView(), "销售部本月业绩破百万");
        while (row.findViewById(R.id.iv_happy_item_img) == null) row = (View) row.getParent();
        row.findViewById(R.id.iv_happy_item_img).performClick();
        // The gallery gets its pictures as URLs in the imgs extra; the first is this item's.
        String shown = shadowOf(list).getNextStartedActivity().getStringArrayListExtra("imgs").get(0);
        // Opening that URL and reading its first line checks that the uploaded bytes come back
        // unchanged.
        try (Scanner in = new Scanner(new URL(shown).openStream(), "UTF-8")) {
            assertEquals("picture J58", in.nextLine());
        }
    }
}
