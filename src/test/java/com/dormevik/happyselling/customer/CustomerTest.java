/*
 * Covers the customer screens: the two-step add flow, the enterprise look-up that fills step two,
 * paging of look-up results, checks for a taken name and a taken boss phone, search, list and
 * detail. Customers are seeded through customermanual/MCustomerAddEdit and read back from
 * customerlist or MCustomerLoad, each with a nanoTime suffix in its name. Screens that need no
 * earlier screen are built directly, with the intent extras the flow passes. Results between
 * screens are handed back through receiveResult, and tapOn sends real touch events to a row.
 */
package com.dormevik.happyselling.customer;

import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.dormevik.happyselling.R;
import com.dormevik.happyselling.ui.CustomerInputActivity;
import com.dormevik.happyselling.ui.CustomerInputGroupActivity;
import com.dormevik.happyselling.ui.CustomerInputTwoActivity;
import com.dormevik.happyselling.ui.CustomerListActivity;
import com.dormevik.happyselling.ui.CustomerListDetailsActivity;
import com.dormevik.happyselling.ui.CustomerSearchActivity;
import com.google.gson.JsonObject;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Browse customers, add a customer, customer detail. */
public class CustomerTest extends CustomerTestBase {
    /**
     * Stores a customer with an empty Oid, the given name and boss phone, and returns the Oid the
     * server answers with.
     */
    private String addCustomer(String name, String bossPhone) throws Exception {
        JsonObject b = json("{\"Oid\":\"\",\"CusName\":\"" + name + "\",\"Boss\":\"\",\"BossPhone\":\"" + bossPhone + "\",\"CusAddressDescr\":\"上海\",\"guanlian\":\"\"}");
        return post("customermanual/MCustomerAddEdit", sid, b).get("Oid").getAsString();
    }

    @Test
    public void addsCustomerThroughBothSteps() throws Exception {
        String n = String.valueOf(System.nanoTime()), a = "华东" + n, b = "华南" + n;
        // Two groups sharing one nanoTime suffix are created first, so the group picker has both
        // to offer.
        post("customermanual/MCCustomerTypewrAdd", sid, json("{\"Name\":\"" + a + "\"}"));
        post("customermanual/MCCustomerTypewrAdd", sid, json("{\"Name\":\"" + b + "\"}"));
        CustomerListActivity list = fromManage(R.id.tv_kehu, CustomerListActivity.class);
        click(list, R.id.iv_right_icon);
        PopupWindow pop = popup();
        pop.getContentView().findViewById(R.id.tv_add_customer).performClick();
        CustomerInputActivity one = next(list, CustomerInputActivity.class);
        type(one, R.id.et_search, "星河贸易有限公司");
        click(one, R.id.right_text);
        // The move to step two comes only after a server reply, so the next started activity is
        // waited for and not read at once.
        waitFor(() -> org.robolectric.Shadows.shadowOf(one).peekNextStartedActivity() != null);
        CustomerInputTwoActivity two = next(one, CustomerInputTwoActivity.class);
        type(two, R.id.et_customer_input_boss_name, "孙星河");
        type(two, R.id.et_customer_input_boss_phone, "13911112222");
        type(two, R.id.et_customer_input_phone, "021-55556666");
        click(two, R.id.et_customer_input_to_customer_group);
        // The request intent is kept so that the picker's result can be handed back against it.
        android.content.Intent toGroups = shadowOf(two).peekNextStartedActivityForResult().intent;
        CustomerInputGroupActivity g = next(two, CustomerInputGroupActivity.class);
        ViewGroup gray = (ViewGroup) g.findViewById(R.id.fl_customer_input_group_flowlayout_to);
        waitFor(() -> texts(gray).containsAll(java.util.Arrays.asList(a, b)));
        // Tapping both names in the layout of groups not yet chosen selects them.
        tap(gray, a);
        tap(gray, b);
        click(g, R.id.right_text);
        // The picker's result reaches step two only through this receiveResult call.
        shadowOf(two).receiveResult(toGroups, android.app.Activity.RESULT_OK, shadowOf(g).getResultIntent());
        click(two, R.id.right_text);
        waitFor(() -> "保存成功".equals(toast()));
        // The saved customer is found by part of its name, and the first match is read.
        JsonObject c = post("customerlist", sid, json("{\"Name\":\"星河贸易\"}")).getAsJsonArray("Customers").get(0).getAsJsonObject();
        assertEquals("孙星河", c.get("Boss").getAsString());
        assertEquals("13911112222", c.get("BossPhone").getAsString());
        assertEquals("021-55556666", c.get("CusPhone").getAsString());
        // The groups come from the customer's full record, and its fenlei field is checked as raw
        // JSON text for both names.
        String groups = post("customermanual/MCustomerLoad", sid, json("{\"Tid\":\"" + c.get("Oid").getAsString() + "\"}")).getAsJsonObject("customer").get("fenlei").toString();
        assertTrue(groups.contains(a) && groups.contains(b));
    }

    /** Step two of adding a customer through the enterprise look-up: searches the word and opens the company found. */
    private static CustomerInputTwoActivity lookedUp(String word, String company) throws Exception {
        CustomerListActivity list = fromManage(R.id.tv_kehu, CustomerListActivity.class);
        click(list, R.id.iv_right_icon);
        popup().getContentView().findViewById(R.id.tv_add_customer).performClick();
        CustomerInputActivity one = next(list, CustomerInputActivity.class);
        type(one, R.id.et_search, word);
        ((android.widget.EditText) one.findViewById(R.id.et_search)).onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> rows(one, R.id.xr_recycler).contains(company));
        android.support.v7.widget.RecyclerView rv = laid((android.support.v7.widget.RecyclerView) one.findViewById(R.id.xr_recycler));
        for (int i = 0; i < rv.getChildCount(); i++)
            if (texts(rv.getChildAt(i)).contains(company)) rv.getChildAt(i).performClick();
        CustomerInputTwoActivity two = next(one, CustomerInputTwoActivity.class);
        // Step two counts as ready once the registered-address field has been filled from the
        // look-up.
        waitFor(() -> !text(two, R.id.et_customer_input_reg_address).isEmpty());
        return two;
    }

    @Test
    public void lookedUpCompanyFillsCodeAndAuthorityInTheirFields() throws Exception {
        CustomerInputTwoActivity two = lookedUp("云帆", "北京云帆信息技术有限公司");
        // The organisation code and the registering authority must each be in their own field.
        assertEquals("59001234-5", text(two, R.id.et_customer_input_to_reg_orgname));
        assertEquals("北京市工商局海淀分局", text(two, R.id.et_customer_input_reg_organ));
    }

    /** On a phone whose screen holds fewer than the ten rows of a page. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "+h480dp")
    public void lookUpShowsTheNextPageAtTheEndAndAFruitlessOneShowsNone() throws Exception {
        String w = "翻页" + System.nanoTime();
        // Twelve matching entries fill one page of ten and leave two for the second page.
        for (int i = 1; i <= 12; i++) store().add("companyregistry", body("companyKey", w + i, "companyName", w + "公司" + i, "address", "上海"));
        CustomerInputActivity one = org.robolectric.Robolectric.buildActivity(CustomerInputActivity.class).setup().get();
        android.support.v7.widget.RecyclerView rv = one.findViewById(R.id.xr_recycler);
        type(one, R.id.et_search, w);
        ((android.widget.EditText) one.findViewById(R.id.et_search)).onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > 10);
        // The observer is added only after the first page is in, so it counts only changes made
        // after that point.
        int[] told = {0};
        rv.getAdapter().registerAdapterDataObserver(new android.support.v7.widget.RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                told[0]++;
            }
        });
        // The drags carry the short screen to the end of the list, where the next page is asked
        // for.
        for (int i = 0; i < 3; i++) drag(rv, 600, 100);
        // the list is told of the second page, not only laid out again when its footer closes
        waitFor(() -> told[0] > 0 && rows(one, R.id.xr_recycler).contains(w + "公司1"));
        type(one, R.id.et_search, w + "无此公司");
        ((android.widget.EditText) one.findViewById(R.id.et_search)).onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> "查询无结果".equals(toast()));
        // Rows from the earlier search must be gone, not left behind the no-result toast.
        assertTrue(rows(one, R.id.xr_recycler).stream().noneMatch(t -> t.startsWith(w)));
    }

    @Test
    public void nameChangedInStepTwoToATakenOneIsRefused() throws Exception {
        String taken = "已占名称" + System.nanoTime();
        addCustomer(taken, "");
        CustomerInputTwoActivity two = lookedUp("百汇", "广州百汇商贸有限公司");
        // The name filled in by the look-up is replaced with a taken one. Saving must be refused,
        // leaving exactly one customer with that name.
        type(two, R.id.et_customer_input_name, taken);
        click(two, R.id.right_text);
        waitFor(() -> "客户名称已存在".equals(toast()));
        assertEquals(1, post("customerlist", sid, json("{\"Name\":\"" + taken + "\"}")).getAsJsonArray("Customers").size());

        // the same after a first step that took a free name
        org.robolectric.shadows.ShadowToast.reset();
        // Because ShadowToast was reset above, the wait below cannot match the toast from the
        // first part.
        String n = String.valueOf(System.nanoTime());
        // Step two is built directly with the extras step one sends: a new company name and an
        // empty companyKey.
        CustomerInputTwoActivity typed = org.robolectric.Robolectric.buildActivity(CustomerInputTwoActivity.class,
                new android.content.Intent().putExtra("compangName", "新公司" + n).putExtra("companyKey", "")).setup().get();
        // The boss phone is 139 followed by the last eight digits of nanoTime, giving eleven
        // digits. For example, n = "123456789012345" gives "13989012345".
        type(typed, R.id.et_customer_input_boss_phone, "139" + n.substring(n.length() - 8));
        type(typed, R.id.et_customer_input_name, taken);
        click(typed, R.id.right_text);
        waitFor(() -> "客户名称已存在".equals(toast()));
        assertEquals(1, post("customerlist", sid, json("{\"Name\":\"" + taken + "\"}")).getAsJsonArray("Customers").size());
    }

    @Test
    public void detailShowsShareholderPaidInAmount() throws Exception {
        // The customer is stored with a gudonglist holding one shareholder and its ShiMoney
        // amount.
        String cid = post("customermanual/MCustomerAddEdit", sid, json("{\"Oid\":\"\",\"CusName\":\"股东公司" + System.nanoTime()
                + "\",\"gudonglist\":[{\"GName\":\"赵股东\",\"ShiMoney\":\"50万\",\"ShiType\":\"货币\"}]}")).get("Oid").getAsString();
        // The detail screen takes the customer id in its custid extra.
        CustomerListDetailsActivity d = org.robolectric.Robolectric.buildActivity(CustomerListDetailsActivity.class,
                new android.content.Intent().putExtra("custid", cid)).setup().get();
        waitFor(() -> texts(d.findViewById(R.id.flex_shareholder_info)).contains("赵股东"));
        // The texts come in view order, so with the value above its label a list like [赵股东, …,
        // 50万, 实缴出资金额] puts the amount at the label's index minus one.
        java.util.List<String> rows = texts(d.findViewById(R.id.flex_shareholder_info));
        // each row shows its value above its label
        assertEquals("50万", rows.get(rows.indexOf("实缴出资金额") - 1));
    }

    @Test
    public void secondStepNeedsBossPhoneAndRefusesTakenOne() throws Exception {
        addCustomer("已有公司" + System.nanoTime(), "13922223333");
        // With no boss phone, saving is refused before any request, so that toast is read at once.
        // The taken-phone check waits on a reply, so it is polled.
        CustomerInputTwoActivity two = org.robolectric.Robolectric.buildActivity(CustomerInputTwoActivity.class,
                new android.content.Intent().putExtra("compangName", "新公司").putExtra("companyKey", "")).setup().get();
        click(two, R.id.right_text);
        assertEquals("请填写老板电话", toast());
        type(two, R.id.et_customer_input_boss_phone, "13922223333");
        click(two, R.id.right_text);
        waitFor(() -> "老板电话已存在".equals(toast()));
    }

    @Test
    public void firstStepRefusesEmptyAndTakenName() throws Exception {
        String name = "重名公司" + System.nanoTime();
        addCustomer(name, "");
        CustomerInputActivity one = org.robolectric.Robolectric.buildActivity(CustomerInputActivity.class).setup().get();
        // The empty-name check runs without the server, so its toast is there at once. The
        // taken-name check needs a reply and is polled.
        click(one, R.id.right_text);
        assertEquals("请先输入企业名称", toast());
        type(one, R.id.et_search, name);
        click(one, R.id.right_text);
        waitFor(() -> "客户名称已存在".equals(toast()));
    }

    @Test
    public void typedWordFindsCustomer() throws Exception {
        String name = "搜索公司" + System.nanoTime();
        addCustomer(name, "");
        CustomerListActivity list = fromManage(R.id.tv_kehu, CustomerListActivity.class);
        click(list, R.id.tv_search);
        CustomerSearchActivity s = next(list, CustomerSearchActivity.class);
        // The search word drops the name's first two characters, so a match inside the name must
        // be found.
        type(s, R.id.et_search, name.substring(2));
        waitFor(() -> rows(s, R.id.customer_list).contains(name));
    }

    @Test
    public void listShowsCustomersAndOpensDetail() throws Exception {
        String name = "浏览公司" + System.nanoTime();
        addCustomer(name, "13933334444");
        CustomerListActivity list = fromManage(R.id.tv_kehu, CustomerListActivity.class);
        waitFor(() -> rows(list, R.id.customer_list).contains(name));
        // The list is laid out first so that its visible rows exist as children.
        android.support.v7.widget.RecyclerView rv = laid((android.support.v7.widget.RecyclerView) list.findViewById(R.id.customer_list));
        // a tap on the customer's name, not only on 查看, opens it
        for (int i = 0; i < rv.getChildCount(); i++)
            if (texts(rv.getChildAt(i)).contains(name)) tapOn((ViewGroup) rv.getChildAt(i), R.id.tv_name);
        CustomerListDetailsActivity d = next(list, CustomerListDetailsActivity.class);
        waitFor(() -> name.equals(text(d, R.id.tv_company_name)));
    }

    /** A finger's tap (down and up) on the middle of the row's view with the id. */
    private static void tapOn(ViewGroup row, int id) {
        android.graphics.Rect r = new android.graphics.Rect();
        // The view's drawing rect is moved into the row's coordinates, so the touch lands on the
        // view's centre as the row sees it.
        row.findViewById(id).getDrawingRect(r);
        row.offsetDescendantRectToMyCoords(row.findViewById(id), r);
        long t = android.os.SystemClock.uptimeMillis();
        // Down and up share one timestamp and go through the row's own dispatchTouchEvent, so its
        // touch handling sees a full tap.
        for (int action : new int[]{android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP})
            row.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, action, r.centerX(), r.centerY(), 0));
        // The main looper is idled so the click that Android posts on touch-up runs before the
        // caller looks for the next screen.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }
}
