/*
 * Exercises the company micro-site opened from the tv_weizhan entry. It checks the list rows and
 * the share dialog, which must start ShareListActivity with the site's address. It then fetches
 * the page served at that address and its banner image, a page's detail shown in a WebView, and
 * the title search. Pages are fetched with get, so the assertions check the HTML served rather
 * than anything rendered.
 */
package com.dormevik.happyselling.customer;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;

import com.dormevik.happyselling.R;
import com.dormevik.happyselling.ui.CompanyStationActivity;
import com.dormevik.happyselling.ui.ShareListActivity;
import com.dormevik.happyselling.ui.SmallStationDetailActivity;
import com.dormevik.happyselling.ui.SmallStationSearchActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Company micro-site: browse the tabs, open a page, search and share the site. */
public class StationTest extends CustomerTestBase {
    @Test
    public void browsesPagesAndSharesSiteToColleagues() throws Exception {
        CompanyStationActivity s = fromManage(R.id.tv_weizhan, CompanyStationActivity.class);
        waitFor(() -> s.findViewById(R.id.company_list) != null && rows(s, R.id.company_list).containsAll(java.util.Arrays.asList("公司简介", "年度推荐方案")));
        // A title that must not be among this list's rows.
        assertFalse(rows(s, R.id.company_list).contains("销售管理系统"));
        // The tap on iv_toright_icon and on the dialog's yuexiao_share is repeated on each poll
        // until some activity has been started.
        waitFor(() -> {
            click(s, R.id.iv_toright_icon);
            ShadowDialog.getLatestDialog().findViewById(R.id.yuexiao_share).performClick();
            return shadowOf(s).peekNextStartedActivity() != null;
        });
        // getNextStartedActivity takes the intent that peekNextStartedActivity only looked at.
        Intent i = shadowOf(s).getNextStartedActivity();
        assertEquals(ShareListActivity.class.getName(), i.getComponent().getClassName());
        assertTrue(i.getStringExtra("url").endsWith("/xkweb/site/1"));
        String site = get(i.getStringExtra("url"));
        assertTrue(site.contains("悦销示范科技有限公司") && site.contains("公司简介") && site.contains("年度推荐方案"));
        // Takes the first img src in the page as the banner.
        java.util.regex.Matcher banner = java.util.regex.Pattern.compile("<img src=\"([^\"]+)\"").matcher(site);
        assertTrue(banner.find());
        // The src is resolved against the site's address, so "a.png" under ".../xkweb/site/1"
        // becomes ".../xkweb/site/a.png"; the content type served there must start with image/png.
        assertTrue(new java.net.URL(new java.net.URL(i.getStringExtra("url")), banner.group(1)).openConnection().getContentType().startsWith("image/png"));
    }

    @Test
    public void pageOpensWithItsContent() throws Exception {
        CompanyStationActivity s = fromManage(R.id.tv_weizhan, CompanyStationActivity.class);
        waitFor(() -> s.findViewById(R.id.company_list) != null && rows(s, R.id.company_list).contains("公司简介"));
        RecyclerView rv = laid((RecyclerView) s.findViewById(R.id.company_list));
        for (int k = 0; k < rv.getChildCount(); k++)
            if (texts(rv.getChildAt(k)).contains("公司简介")) rv.getChildAt(k).findViewById(R.id.ll_item).performClick();
        SmallStationDetailActivity d = next(s, SmallStationDetailActivity.class);
        WebView web = (WebView) d.findViewById(R.id.web_detail_content);
        // Robolectric's WebView renders nothing, so the test waits for the loaded url and fetches
        // that page itself.
        waitFor(() -> shadowOf(web).getLastLoadedUrl() != null);
        String page = get(shadowOf(web).getLastLoadedUrl());
        assertTrue(page.contains("<h1>公司简介</h1>") && page.contains("十年专注销售管理"));
    }

    @Test
    public void searchFindsPagesByTitle() throws Exception {
        SmallStationSearchActivity s = org.robolectric.Robolectric.buildActivity(SmallStationSearchActivity.class).setup().get();
        EditText e = (EditText) s.findViewById(R.id.et_small_search);
        e.setText("形象");
        // The query runs on the keyboard's search action, not when the text is set.
        e.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> rows(s, R.id.smallStationSearch_list).contains("企业形象"));
        // 公司简介 does not contain the query and must be left out of the results.
        assertFalse(rows(s, R.id.smallStationSearch_list).contains("公司简介"));
    }
}
