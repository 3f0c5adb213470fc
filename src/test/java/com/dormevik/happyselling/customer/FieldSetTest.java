/*
 * Switching off switch_2 in ClientInfoSetActivity must reach the server, setting entry 1 of
 * customerky to ZDType "0". A CustomerInputTwoActivity built afterwards must hide fl_Boss while
 * fl_CusPhone stays visible. The switch is then clicked again and waited back to "1", which
 * restores the setting for later tests.
 */
package com.dormevik.happyselling.customer;

import android.content.Intent;
import android.view.View;

import com.dormevik.happyselling.R;
import com.dormevik.happyselling.ui.ClientInfoSetActivity;
import com.dormevik.happyselling.ui.CustomerInputTwoActivity;
import com.dormevik.happyselling.widget.SwitchView;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;

/** Field settings: a field switched off is hidden on the customer form. */
public class FieldSetTest extends CustomerTestBase {
    @Test
    public void switchedOffFieldIsHiddenOnForm() throws Exception {
        ClientInfoSetActivity set = Robolectric.buildActivity(ClientInfoSetActivity.class).setup().get();
        SwitchView boss = (SwitchView) set.findViewById(R.id.switch_2);
        // Waits until the switch shows opened, so the click below turns it off rather than on.
        waitFor(boss::isOpened);
        boss.performClick();
        // Entry 1 of customerky is read as the one switch_2 controls; after one click it must read
        // "0", and after the second click "1".
        waitFor(() -> post("customermanual/MCCustomerKYSel", sid, json("{}")).getAsJsonArray("customerky").get(1).getAsJsonObject().get("ZDType").getAsString().equals("0"));
        CustomerInputTwoActivity two = Robolectric.buildActivity(CustomerInputTwoActivity.class,
                new Intent().putExtra("compangName", "表单公司").putExtra("companyKey", "")).setup().get();
        waitFor(() -> two.findViewById(R.id.fl_Boss).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, two.findViewById(R.id.fl_CusPhone).getVisibility());
        boss.performClick();
        waitFor(() -> post("customermanual/MCCustomerKYSel", sid, json("{}")).getAsJsonArray("customerky").get(1).getAsJsonObject().get("ZDType").getAsString().equals("1"));
    }
}
