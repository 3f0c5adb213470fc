package com.dormevik.happyselling.d;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.dormevik.happyselling.R;
import com.dormevik.happyselling.ui.CompanyStationActivity;
import com.dormevik.happyselling.ui.ShareListActivity;
import com.dormevik.happyselling.ui.SmallStationSearchActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J37 company micro-site: browse the tabs, search and share to colleagues. */
public class StationTest extends DBase {
    @Test
    public void browsesPagesAndSharesSiteToColleagues() throws Exception {
        CompanyStationActivity s = fromManage(R.id.tv_weizhan, CompanyStationActivity.class);
        waitFor(() -> s.findViewById(R.id.company_list) != null && rows(s, R.id.company_list).containsAll(java.util.Arrays.asList("公司简介", "年度推荐方案")));
        assertFalse(rows(s, R.id.company_list).contains("销售管理系统"));
        waitFor(() -> {
            click(s, R.id.iv_toright_icon);
            ShadowDialog.getLatestDialog().findViewById(R.id.yuexiao_share).performClick();
            return shadowOf(s).peekNextStartedActivity() != null;
        });
        Intent i = shadowOf(s).getNextStartedActivity();
        assertEquals(ShareListActivity.class.getName(), i.getComponent().getClassName());
        assertTrue(i.getStringExtra("url").endsWith("/xkweb/site/1"));
    }

    @Test
    public void searchFindsPagesByTitle() throws Exception {
        SmallStationSearchActivity s = org.robolectric.Robolectric.buildActivity(SmallStationSearchActivity.class).setup().get();
        EditText e = (EditText) s.findViewById(R.id.et_small_search);
        e.setText("形象");
        e.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> rows(s, R.id.smallStationSearch_list).contains("企业形象"));
        assertFalse(rows(s, R.id.smallStationSearch_list).contains("公司简介"));
    }
}
