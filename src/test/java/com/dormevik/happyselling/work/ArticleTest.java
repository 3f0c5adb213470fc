/*
 * Tests the article editor on my card. editor() walks from the hub's card screen through its popup
 * menu, MyCardChoiceActivity and ArticleListActivity to ArticleEditActivity. Title and text are
 * entered through dialogs that fill() completes, and the saved articles are checked by reading my
 * card back with myCard().
 */
package com.dormevik.happyselling.work;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.dormevik.happyselling.R;
import com.dormevik.happyselling.ui.ArticleEditActivity;
import com.dormevik.happyselling.ui.ArticleListActivity;
import com.dormevik.happyselling.ui.MyCardChoiceActivity;
import com.dormevik.happyselling.ui.MyCardInfoActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 编辑 › 文章 writes an article (styled title and text) onto my card; a missing title is refused. */
public class ArticleTest extends WorkTestBase {
    private ArticleEditActivity editor() throws Exception {
        MyCardInfoActivity a = fromHelper(R.id.tv_mingpian, MyCardInfoActivity.class);
        // The menu is opened only after the card list has items.
        waitFor(() -> ((RecyclerView) a.findViewById(R.id.recycler_view)).getAdapter().getItemCount() > 0);
        click(a, R.id.iv_right_icon);
        // The edit menu is the application's latest popup window, shown by the right icon.
        PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        p.getContentView().findViewById(R.id.tv_edit_write).performClick();
        MyCardChoiceActivity c = next(a, MyCardChoiceActivity.class);
        click(c, R.id.tv_text);
        ArticleListActivity l = next(c, ArticleListActivity.class);
        click(l, R.id.iv_right_icon);
        return next(l, ArticleEditActivity.class);
    }

    /**
     * Types into the latest dialog's content field and confirms. It must follow the click that
     * opened that dialog, or it fills whatever dialog came before.
     */
    private static void fill(String text) {
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.tv_dialog_content)).setText(text);
        d.findViewById(R.id.tv_confirm).performClick();
    }

    @Test
    public void writesArticleOntoMyCard() throws Exception {
        ArticleEditActivity e = editor();
        click(e, R.id.layout_card_title_bg);
        // The style strip is laid out so its first child exists. Clicking it picks the first title
        // style and leads to the title dialog that fill() completes.
        RecyclerView styles = laid(e.findViewById(R.id.recycler_hor_img_view));
        styles.getChildAt(0).performClick();
        fill("团队介绍");
        click(e, R.id.tv_add_text);
        fill("十人销售团队");
        click(e, R.id.right_text);
        // Waits both for the article to appear on the server and for the editor to close.
        waitFor(() -> title(myCard()) != null && e.isFinishing());
        assertEquals("保存成功", toast());
        JsonObject art = title(myCard());
        assertEquals("十人销售团队", art.getAsJsonArray("Content").get(0).getAsJsonObject().get("Content").getAsString());
        // A text block is stored with Type "0". A title Type starting with "bcm_" shows that a
        // picked style was saved.
        assertEquals("0", art.getAsJsonArray("Content").get(0).getAsJsonObject().get("Type").getAsString());
        assertTrue(art.getAsJsonObject("Title").get("Type").getAsString().startsWith("bcm_"));
    }

    @Test
    public void plusSignInArticleTextIsKept() throws Exception {
        ArticleEditActivity e = editor();
        click(e, R.id.layout_card_title_bg);
        RecyclerView styles = laid(e.findViewById(R.id.recycler_hor_img_view));
        styles.getChildAt(0).performClick();
        // A nanoTime suffix makes the title unique, so an article left on the card by an earlier
        // run cannot match.
        String title = "促销" + System.nanoTime();
        fill(title);
        click(e, R.id.tv_add_text);
        // The plus sign is the character under test; it must come back unchanged.
        fill("满100减20+包邮");
        click(e, R.id.right_text);
        waitFor(() -> "保存成功".equals(toast()) && e.isFinishing());
        // art stays null if no article has the title, and the assertion below then fails with a
        // NullPointerException.
        JsonObject art = null;
        for (JsonElement x : myCard().getAsJsonArray("Articles"))
            if (title.equals(x.getAsJsonObject().getAsJsonObject("Title").get("Content").getAsString())) art = x.getAsJsonObject();
        assertEquals("满100减20+包邮", art.getAsJsonArray("Content").get(0).getAsJsonObject().get("Content").getAsString());
    }

    @Test
    public void refusesArticleWithoutTitle() throws Exception {
        ArticleEditActivity e = editor();
        // No title style is picked, so no title is entered; only text is added.
        click(e, R.id.tv_add_text);
        fill("没有标题的正文");
        click(e, R.id.right_text);
        // The refusal toast is checked right after the click, with no wait.
        assertEquals("请输入标题！", toast());
    }

    /**
     * Returns the first article titled 团队介绍, or null. The title is fixed, so an article with it
     * left by an earlier run would also match.
     */
    private static JsonObject title(JsonObject card) {
        for (JsonElement x : card.getAsJsonArray("Articles"))
            if ("团队介绍".equals(x.getAsJsonObject().getAsJsonObject("Title").get("Content").getAsString())) return x.getAsJsonObject();
        return null;
    }
}
