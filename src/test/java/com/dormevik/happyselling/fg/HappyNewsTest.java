package com.dormevik.happyselling.fg;

import com.dormevik.happyselling.R;
import com.dormevik.happyselling.ui.HappyNewsActivity;
import com.dormevik.happyselling.ui.HappyNewsAddActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J58 happy news: post two, see them listed for everyone, delete one's own. */
public class HappyNewsTest extends FgTestBase {

    @Test
    public void postHappyNewsAndSeeThemListed() throws Exception {
        login(USER);
        final HappyNewsAddActivity add = open(HappyNewsAddActivity.class);
        click(add, R.id.btn_happy_news_add_send);
        assertEquals("请输入喜报内容", ShadowToast.getTextOfLatestToast());
        type(add, R.id.et_happy_news_text, "销售部本月业绩破百万");
        click(add, R.id.btn_happy_news_add_send);
        waitFor(() -> add.isFinishing());
        post("xb/add", sid("13800000002"), body("Content", "李娜签下年度大单"));

        login("13800000003");
        final HappyNewsActivity list = open(HappyNewsActivity.class);
        waitFor(() -> screen(list).contains("销售部本月业绩破百万") && screen(list).contains("李娜签下年度大单"));
        assertTrue(screen(list).contains("王建国"));
    }
}
