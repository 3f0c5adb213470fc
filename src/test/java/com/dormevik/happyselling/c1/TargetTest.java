package com.dormevik.happyselling.c1;

import android.support.v7.widget.RecyclerView;

import com.dormevik.happyselling.R;
import com.dormevik.happyselling.ui.AddCompleteValueActivity;
import com.dormevik.happyselling.ui.AddMyTargetActivity;
import com.dormevik.happyselling.ui.MyTargetActivity;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.util.Calendar;

import static org.junit.Assert.assertEquals;

/** J16: 我的目标 adds a monthly target and reports progress on it; a missing value is refused. */
public class TargetTest extends C1Base {
    private AddMyTargetActivity form() throws Exception {
        MyTargetActivity t = fromHelper(R.id.tv_mubiao, MyTargetActivity.class);
        click(t, R.id.btn_add_target);
        final AddMyTargetActivity a = next(t, AddMyTargetActivity.class);
        waitFor(() -> {
            click(a, R.id.ll_select_target);
            return pickerShowing();
        });
        wheels(2);
        click(a, R.id.ll_select_target_cycle);
        wheels(3);
        return a;
    }

    private JsonObject target(String name) throws Exception {
        for (com.google.gson.JsonElement e : post("target/index", sid, json("{\"LastOid\":\"\",\"ShowCount\":\"50\",\"Type\":\"\",\"Status\":\"\"}")).getAsJsonArray("Targets"))
            if (e.getAsJsonObject().get("Target").getAsString().equals(name)) return e.getAsJsonObject();
        return null;
    }

    @Test
    public void addsTargetAndReportsProgress() throws Exception {
        AddMyTargetActivity a = form();
        Calendar c = Calendar.getInstance();
        assertEquals(c.get(Calendar.YEAR) + "年" + (c.get(Calendar.MONTH) + 1) + "月", text(a, R.id.tv_select_start_date));
        type(a, R.id.et_input_value, "80");
        click(a, R.id.right_text);
        waitFor(() -> target("月新增客户目标") != null);
        assertEquals("80", target("月新增客户目标").get("Value").getAsString());

        MyTargetActivity t = fromHelper(R.id.tv_mubiao, MyTargetActivity.class);
        final RecyclerView list = t.findViewById(R.id.sale_list);
        waitFor(() -> column(list, R.id.tv_month_sale_target).contains("月新增客户目标"));
        laid(list);
        for (int i = 0; i < list.getChildCount(); i++)
            if (list.getChildAt(i).findViewById(R.id.tv_month_sale_target) != null
                    && "月新增客户目标".equals(text(list.getChildAt(i), R.id.tv_month_sale_target)))
                list.getChildAt(i).findViewById(R.id.tv_state).performClick();
        AddCompleteValueActivity v = next(t, AddCompleteValueActivity.class);
        type(v, R.id.et_value, "20");
        click(v, R.id.right_text);
        waitFor(() -> "20".equals(target("月新增客户目标").get("CompleteValue").getAsString()));
        assertEquals("25", target("月新增客户目标").get("Percent").getAsString());
    }

    @Test
    public void refusesMissingValue() throws Exception {
        AddMyTargetActivity a = form();
        click(a, R.id.right_text);
        assertEquals("请输入目标值", toast());
    }
}
