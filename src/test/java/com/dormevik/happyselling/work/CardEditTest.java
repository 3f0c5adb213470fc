/*
 * Tests my card's info editor, reached through my card's menu and MyCardChoiceActivity. editor()
 * returns only once the mobile field has loaded, so text typed afterwards is not overwritten by
 * the load. Saved values are read back with myCard().
 */
package com.dormevik.happyselling.work;

import android.support.v7.widget.RecyclerView;
import android.widget.PopupWindow;

import com.dormevik.happyselling.R;
import com.dormevik.happyselling.ui.MyCardChoiceActivity;
import com.dormevik.happyselling.ui.MyCardEditInfoActivity;
import com.dormevik.happyselling.ui.MyCardInfoActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** 编辑 › 资料 saves the edited fields of my card, plus and percent signs as typed; a malformed mobile number is refused. */
public class CardEditTest extends WorkTestBase {
    private MyCardEditInfoActivity editor() throws Exception {
        final MyCardInfoActivity a = fromHelper(R.id.tv_mingpian, MyCardInfoActivity.class);
        final RecyclerView rv = a.findViewById(R.id.recycler_view);
        waitFor(() -> rv.getAdapter().getItemCount() > 0);
        click(a, R.id.iv_right_icon);
        PopupWindow p = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        p.getContentView().findViewById(R.id.tv_edit_write).performClick();
        MyCardChoiceActivity c = next(a, MyCardChoiceActivity.class);
        click(c, R.id.tv_base_info);
        final MyCardEditInfoActivity e = next(c, MyCardEditInfoActivity.class);
        // The mobile field is loaded from the card; a non-empty value shows the load has finished.
        waitFor(() -> text(e, R.id.ed_user_mobliephone).length() > 0);
        return e;
    }

    @Test
    public void savesEditedFields() throws Exception {
        MyCardEditInfoActivity e = editor();
        type(e, R.id.ed_user_company, "悦销科技");
        type(e, R.id.ed_user_position, "销售总监");
        type(e, R.id.ed_user_email, "wjg@yx.com");
        click(e, R.id.right_text);
        waitFor(() -> "悦销科技".equals(myCard().get("Company").getAsString()));
        assertEquals("销售总监", myCard().get("Position").getAsString());
        assertEquals("wjg@yx.com", myCard().get("Email").getAsString());
    }

    @Test
    public void keepsPlusAndPercentAsTyped() throws Exception {
        MyCardEditInfoActivity e = editor();
        type(e, R.id.ed_user_company, "A+B 100%");
        click(e, R.id.right_text);
        waitFor(() -> "A+B 100%".equals(myCard().get("Company").getAsString()));
        // A second editor() opens the editor afresh; its company field shows the stored value
        // exactly as typed.
        assertEquals("A+B 100%", text(editor(), R.id.ed_user_company));
    }

    @Test
    public void refusesBadMobileNumber() throws Exception {
        MyCardEditInfoActivity e = editor();
        // A five-digit number fails the mobile check before anything is saved.
        type(e, R.id.ed_user_mobliephone, "12345");
        type(e, R.id.ed_user_company, "不该保存");
        click(e, R.id.right_text);
        assertEquals("请输入正确的手机号码", toast());
        // A missing Company counts as an empty string. Either way it must not be the typed value.
        assertEquals(false, "不该保存".equals(myCard().has("Company") ? myCard().get("Company").getAsString() : ""));
    }
}
