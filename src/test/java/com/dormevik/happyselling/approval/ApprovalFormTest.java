/*
 * Builds ApprovalActivity directly and drives the form rows inside its recycler view, finding each
 * by title with field. It checks a required-field message, the uppercase Chinese rendering of an
 * amount, and a formula field. It also checks a detail block's running total, the money row of the
 * detail adapter, and a file attachment chosen through FileExplorerActivity. Values go in with
 * setText on the row's EditText, which runs any text watchers the row has, and results are polled
 * with waitFor or settle.
 */
package com.dormevik.happyselling.approval;

import android.content.Intent;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.dormevik.happyselling.R;
import com.dormevik.happyselling.adapter.CommonRecyclerViewHolder;
import com.dormevik.happyselling.adapter.MyApprovalMingxiEditAdapter;
import com.dormevik.happyselling.bussiness.model.ApproveBean;
import com.dormevik.happyselling.bussiness.model.MultiItemEntity;
import com.dormevik.happyselling.ui.ApprovalActivity;
import com.dormevik.happyselling.ui.FileExplorerActivity;
import com.dormevik.happyselling.widget.LastInputEditText;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The custom approval form (unfinished, opened by nothing): amounts in words, formulas, required fields, attachments. */
public class ApprovalFormTest extends ApprovalTestBase {

    /** The top-level form row whose title TextView shows exactly the title. */
    static View field(RecyclerView rv, int titleId, String title) {
        // Walks every adapter position through rows and row from the base class, skipping
        // positions where row gives null.
        for (int i = 0; i < rows(rv); i++) {
            View v = row(rv, i);
            TextView t = v == null ? null : (TextView) v.findViewById(titleId);
            // A row holding a nested recycler view is a group whose inner rows may repeat a title,
            // so it is excluded and only a top-level field is returned.
            if (t != null && title.contentEquals(t.getText()) && v.findViewById(R.id.recycler_view) == null) return v;
        }
        // Throws rather than returning null, so a missing title fails with its name.
        throw new AssertionError("no row " + title);
    }

    @Test
    public void formComputesAmountsAndFormulasAndChecksRequiredFields() throws Exception {
        login(USER);
        ApprovalActivity form = Robolectric.buildActivity(ApprovalActivity.class).setup().get();
        RecyclerView rv = form.findViewById(R.id.recycler_view);

        ((EditText) field(rv, R.id.tv_approval_name, "单行输入框").findViewById(R.id.et_approval_inpurt)).setText("差旅报销");
        // Submitting with only the single-line field filled must stop on the empty multi-line
        // field.
        click(form, R.id.right_text);
        assertEquals("多行输入框不能为空", toast());

        ((EditText) field(rv, R.id.tv_approval_name, "数字输入框").findViewById(R.id.et_approval_inpurt)).setText("2");
        ((EditText) field(rv, R.id.tv_approval_name_money, "金额").findViewById(R.id.et_approval_inpurt_money)).setText("123.45");
        // 123.45 must render as the uppercase Chinese amount in yuan, jiao and fen, after the
        // label and two spaces.
        waitFor(() -> "大写：  壹佰贰拾叁元肆角伍分".contentEquals(((TextView) field(rv, R.id.tv_approval_name_money, "金额").findViewById(R.id.tv_tips)).getText()));
        // The formula field is awaited with settle until it reads 126.45, after the number and
        // amount fields are filled.
        settle(() -> "126.45".contentEquals(((EditText) field(rv, R.id.tv_approval_name_money, "计算公式(2)").findViewById(R.id.et_approval_inpurt)).getText()));
    }

    @Test
    public void detailAmountTypedFromItsPointAddsUpWithCents() throws Exception {
        login(USER);
        ApprovalActivity form = Robolectric.buildActivity(ApprovalActivity.class).setup().get();
        RecyclerView rv = form.findViewById(R.id.recycler_view);
        View group = null;
        // Keeps the last row that has a lin container, which is the detail group.
        for (int i = 0; i < rows(rv); i++) if (row(rv, i) != null && row(rv, i).findViewById(R.id.lin) != null) group = row(rv, i);
        // The first child of lin is the first detail entry, and its own recycler view holds that
        // entry's fields.
        RecyclerView block = ((ViewGroup) group.findViewById(R.id.lin)).getChildAt(0).findViewById(R.id.recycler_view);
        EditText amount = (EditText) field(block, R.id.tv_approval_name_money, "金额").findViewById(R.id.et_approval_inpurt_money);
        // A lone point is entered first and then .5, as when typing starts from the decimal point;
        // the total must then read 0.5.
        amount.setText(".");
        amount.setText(".5");
        RecyclerView totals = group.findViewById(R.id.recycler_mingxi_total_count);
        waitFor(() -> "0.5".contentEquals(((TextView) rowWith(totals, R.id.tv_total_title, "总金额").findViewById(R.id.tv_total_data)).getText()));
    }

    @Test
    public void detailMoneyRowShowsOnlyTheMoneyInput() {
        // The activity is built but not set up; it serves only as a context for inflating the
        // adapter's row.
        android.app.Activity form = Robolectric.buildActivity(android.app.Activity.class).get();
        java.util.List<MultiItemEntity> rows = new java.util.ArrayList<>();
        rows.add(new MultiItemEntity(MyApprovalMingxiEditAdapter.Edit_approval_input_money, new ApproveBean().setTitle("金额")));
        MyApprovalMingxiEditAdapter adapter = new MyApprovalMingxiEditAdapter(form, rows);
        // The holder is created for the view type of position 0 and then bound, as RecyclerView
        // itself would do.
        CommonRecyclerViewHolder h = adapter.onCreateViewHolder(new android.widget.FrameLayout(form), adapter.getItemViewType(0));
        adapter.onBindViewHolder(h, 0);
        assertEquals("金额", ((TextView) h.itemView.findViewById(R.id.tv_approval_name_money)).getText().toString());
        // The money row must not also carry the plain input, and its own input must be a
        // LastInputEditText.
        assertNull(h.itemView.findViewById(R.id.et_approval_inpurt));
        assertTrue(h.itemView.findViewById(R.id.et_approval_inpurt_money) instanceof LastInputEditText);
    }

    @Test
    public void attachmentIsPickedFromStorageAndUploaded() throws Exception {
        login(USER);
        // The file is written to external storage before the form opens, so the file explorer can
        // list it.
        File doc = new File(Environment.getExternalStorageDirectory(), "报销单J22.pdf");
        doc.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(doc)) {
            out.write("receipt".getBytes("UTF-8"));
        }
        ApprovalActivity form = Robolectric.buildActivity(ApprovalActivity.class).setup().get();
        RecyclerView rv = form.findViewById(R.id.recycler_view);
        field(rv, R.id.tv_approval_name_file, "附件").findViewById(R.id.iv_approval_file).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.item_2).performClick();
        // The chooser entry started the explorer for a result, and this intent is taken from that
        // request.
        Intent asked = shadowOf(form).getNextStartedActivityForResult().intent;
        // The explorer is built from the exact intent the form sent, so it receives whatever
        // extras the form passed.
        FileExplorerActivity files = Robolectric.buildActivity(FileExplorerActivity.class, asked).setup().get();
        ListView lv = files.findViewById(R.id.lv_files);
        int at = -1;
        // Finds the list position whose item is the written file's name.
        for (int i = 0; i < lv.getAdapter().getCount(); i++) if ("报销单J22.pdf".equals(lv.getAdapter().getItem(i))) at = i;
        lv.performItemClick(null, at, at);
        Intent picked = shadowOf(files).getResultIntent();
        assertEquals(doc.getAbsolutePath(), picked.getStringExtra("choosed_file_path"));
        // Feeds the explorer's result back to the form, as the system would after the explorer
        // finishes.
        shadowOf(form).receiveResult(asked, shadowOf(files).getResultCode(), picked);
        RecyclerView attached = field(rv, R.id.tv_approval_name_file, "附件").findViewById(R.id.recycler_file);
        // The attachment list must show one file once the form has handled the result.
        waitFor(() -> attached.getAdapter() != null && attached.getAdapter().getItemCount() == 1);
    }
}
