/*
 * Exercises the article library through its screens. Each article is grabbed by reporting a page
 * start to the capture screen's WebView client and tapping its right icon. The stored list is then
 * checked both through the server endpoint and on the list screen. Each URL uses a loopback
 * address, carries mp.weixin.qq.com in its path and ends in a nanoTime suffix, so every run stores
 * distinct entries.
 */
package com.dormevik.happyselling.customer;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;

import com.dormevik.happyselling.R;
import com.dormevik.happyselling.ui.ArticleCatchActivity;
import com.dormevik.happyselling.ui.ArticleCenterActivity;
import com.dormevik.happyselling.ui.ArticleSearchActivity;
import com.dormevik.happyselling.ui.ArticleWebViewActivity;
import com.google.gson.JsonArray;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Article library: grab WeChat articles, list, search and delete them. */
public class ArticleTest extends CustomerTestBase {
    /**
     * Opens the capture screen from the center, marks the url as the page being loaded and taps
     * the grab icon. The capture screen must then finish and start a next screen whose url extra
     * equals the url passed in.
     */
    private void grab(ArticleCenterActivity center, String url) throws Exception {
        click(center, R.id.iv_right_icon);
        ArticleCatchActivity c = next(center, ArticleCatchActivity.class);
        WebView w = (WebView) c.findViewById(R.id.webview);
        // The WebViewClient's onPageStarted is called directly on the shadow, so the screen takes
        // this url as its current page without loading anything.
        shadowOf(w).getWebViewClient().onPageStarted(w, url, null);
        click(c, R.id.iv_right_icon);
        waitFor(c::isFinishing);
        assertEquals(url, shadowOf(c).getNextStartedActivity().getStringExtra("url"));
    }

    @Test
    public void grabsArticlesListsSearchesAndDeletes() throws Exception {
        ArticleCenterActivity center = fromManage(R.id.tv_wenzhangku, ArticleCenterActivity.class);
        String u1 = "http://127.0.0.1:9/mp.weixin.qq.com/s/a" + System.nanoTime(), u2 = "http://127.0.0.1:9/mp.weixin.qq.com/s/b" + System.nanoTime();
        grab(center, u1);
        grab(center, u2);
        // The server list comes back newest first: u2, grabbed second, must be at index 0, and u1
        // at index 1.
        JsonArray l = post("businesscard/articlegrablistloadnew", sid, json("{\"Oid\":\"\",\"keyword\":\"\",\"pagecount\":\"1\"}")).getAsJsonArray("liebiao");
        assertEquals(u2, l.get(0).getAsJsonObject().get("Yl").getAsString());
        assertEquals(u1, l.get(1).getAsJsonObject().get("Yl").getAsString());

        // A fresh center screen is opened so that its list is loaded after both grabs.
        ArticleCenterActivity again = fromManage(R.id.tv_wenzhangku, ArticleCenterActivity.class);
        waitFor(() -> rows(again, R.id.article_list).containsAll(java.util.Arrays.asList(u1, u2)));
        RecyclerView rv = laid((RecyclerView) again.findViewById(R.id.article_list));
        // Only rows the RecyclerView has laid out are children, so the row with u1 must be among
        // them for its delete button to be found.
        for (int i = 0; i < rv.getChildCount(); i++)
            if (texts(rv.getChildAt(i)).contains(u1)) rv.getChildAt(i).findViewById(R.id.delete).performClick();
        waitFor(() -> !rows(again, R.id.article_list).contains(u1));
        // After the one delete, the server's first page must hold exactly one article fewer than
        // it did before.
        assertEquals(l.size() - 1, post("businesscard/articlegrablistloadnew", sid, json("{\"Oid\":\"\",\"keyword\":\"\",\"pagecount\":\"1\"}")).getAsJsonArray("liebiao").size());
    }

    @Test
    public void twoDeletesTappedBeforeTheFirstReplyRemoveTheirOwnRows() throws Exception {
        ArticleCenterActivity center = fromManage(R.id.tv_wenzhangku, ArticleCenterActivity.class);
        String u1 = "http://127.0.0.1:9/mp.weixin.qq.com/s/c" + System.nanoTime(), u2 = "http://127.0.0.1:9/mp.weixin.qq.com/s/d" + System.nanoTime(), u3 = "http://127.0.0.1:9/mp.weixin.qq.com/s/e" + System.nanoTime();
        grab(center, u1);
        grab(center, u2);
        grab(center, u3);
        ArticleCenterActivity again = fromManage(R.id.tv_wenzhangku, ArticleCenterActivity.class);
        waitFor(() -> rows(again, R.id.article_list).containsAll(java.util.Arrays.asList(u1, u2, u3)));
        RecyclerView rv = laid((RecyclerView) again.findViewById(R.id.article_list));
        // Both delete buttons are looked up before either is tapped, so the second tap uses a
        // button found before the first delete's reply can reorder the rows.
        View d3 = null, d2 = null;
        for (int i = 0; i < rv.getChildCount(); i++) {
            if (texts(rv.getChildAt(i)).contains(u3)) d3 = rv.getChildAt(i).findViewById(R.id.delete);
            if (texts(rv.getChildAt(i)).contains(u2)) d2 = rv.getChildAt(i).findViewById(R.id.delete);
        }
        // u3 is deleted before u2, and neither reply has come when the second tap is made. Each
        // row must still remove itself while u1 stays.
        d3.performClick();
        d2.performClick();
        waitFor(() -> !rows(again, R.id.article_list).contains(u2));
        waitFor(() -> !rows(again, R.id.article_list).contains(u3));
        assertTrue(rows(again, R.id.article_list).contains(u1));
    }

    @Test
    public void searchListsArticleWhoseTitleHasTheWordInOtherCase() throws Exception {
        ArticleCenterActivity center = fromManage(R.id.tv_wenzhangku, ArticleCenterActivity.class);
        String u = "http://127.0.0.1:9/mp.weixin.qq.com/s/Sales" + System.nanoTime();
        grab(center, u);
        click(center, R.id.to_search);
        ArticleSearchActivity s = next(center, ArticleSearchActivity.class);
        type(s, R.id.search_text, "sales");
        waitFor(() -> rows(s, R.id.article_search_result).contains(u));
    }

    @Test
    public void onlyWeChatArticleLinksAreGrabbed() throws Exception {
        // The capture screen is built on its own, with no center screen behind it.
        ArticleCatchActivity c = org.robolectric.Robolectric.buildActivity(ArticleCatchActivity.class).setup().get();
        WebView w = (WebView) c.findViewById(R.id.webview);
        // The link has no WeChat path, so the grab tap must leave the screen open and start
        // nothing.
        shadowOf(w).getWebViewClient().onPageStarted(w, "http://127.0.0.1:9/news/1", null);
        click(c, R.id.iv_right_icon);
        assertTrue(!c.isFinishing());
        assertEquals(null, shadowOf(c).getNextStartedActivity());
    }
}
