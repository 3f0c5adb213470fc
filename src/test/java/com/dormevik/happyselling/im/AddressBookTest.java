/*
 * Walks the address book and contact lists reached from the IM screens. Two helpers lay out a view
 * and join the text of every TextView in it with '|', so the tests can compare whole rows and
 * lists as one string. One test goes from the conversation list to the company entry and its
 * colleagues. Another adds an outside contact by request and removes him from his card. The third
 * hands the person search a reply that has no list.
 */
package com.dormevik.happyselling.im;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dormevik.happyselling.R;
import com.dormevik.happyselling.ui.AddressContactListActivity;
import com.dormevik.happyselling.ui.AddressListActivity;
import com.dormevik.happyselling.ui.MessageListActivity;
import com.dormevik.happyselling.ui.PersonInfoActivity;
import com.dormevik.happyselling.ui.SearchPersonActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The address book from the conversation list shows the company with its head count and lists its colleagues. */
public class AddressBookTest extends ImTestBase {
    /**
     * A ViewGroup is laid out at a fixed 720 by 2560 pixels before reading, so list views create
     * their rows; a plain view is read as is.
     */
    private static String texts(View v) {
        if (v instanceof ViewGroup) {
            v.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2560, View.MeasureSpec.EXACTLY));
            v.layout(0, 0, 720, 2560);
        }
        return collect(v, new StringBuilder()).toString();
    }

    /**
     * Visits views depth first and appends each TextView's text followed by '|'; a row with a name
     * and a count therefore gives "name|count|".
     */
    private static StringBuilder collect(View v, StringBuilder b) {
        if (v instanceof TextView) b.append(((TextView) v).getText()).append('|');
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), b);
        return b;
    }

    @Test
    public void companyAndColleagues() throws Exception {
        loginIm(USER);
        MessageListActivity list = start(MessageListActivity.class, new Intent(RuntimeEnvironment.getApplication(), MessageListActivity.class));
        list.findViewById(R.id.iv_right_icon).performClick();
        AddressListActivity book = follow(list, AddressListActivity.class);
        TextView company = book.findViewById(R.id.tv_company_name);
        waitFor(() -> company.getText().toString().equals("悦销示范科技有限公司"));
        ViewGroup deps = book.findViewById(R.id.ll_dep_content);
        View first = deps.getChildAt(0);
        // The first department row must hold exactly the company name and then the head count, 5.
        assertEquals("悦销示范科技有限公司|5|", texts(first));
        first.performClick();
        AddressContactListActivity people = follow(book, AddressContactListActivity.class);
        ViewGroup users = people.findViewById(R.id.user_list);
        waitFor(() -> texts(users).contains("李娜"));
        String shown = texts(users);
        // Each name is checked separately, and a failure prints the whole collected text.
        for (String n : new String[]{"王建国", "张伟", "陈静", "刘洋"}) assertTrue(shown, shown.contains(n));
    }

    @Test
    public void lastOutsideContactRemovedLeavesNoRow() throws Exception {
        register("13900066603");
        // The newly registered account, now logged in, adds the user with id 105, so the outside
        // list opened next has a row to remove.
        post("im/addfriend", login("13900066603").getSessionID(), body("ToUid", "105"));
        AddressContactListActivity outside = start(AddressContactListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AddressContactListActivity.class).putExtra("title", "外部联系人"));
        ViewGroup users = outside.findViewById(R.id.user_list);
        waitFor(() -> texts(users).contains("刘洋"));
        // Rows carry no id to match on, so each child's collected text is searched and the
        // matching row is clicked.
        for (int i = 0; i < users.getChildCount(); i++)
            if (collect(users.getChildAt(i), new StringBuilder()).toString().contains("刘洋")) users.getChildAt(i).performClick();
        PersonInfoActivity person = follow(outside, PersonInfoActivity.class);
        TextView remove = person.findViewById(R.id.tv_add_friend);
        waitFor(() -> remove.getText().toString().equals("从外部联系人中移除"));
        remove.performClick();
        // The outside list opened before the card must lose the row once the contact is removed.
        waitFor(() -> !texts(users).contains("刘洋"));
    }

    @Test
    public void colleagueSearchAnsweredWithoutListShowsNone() throws Exception {
        login(USER);
        SearchPersonActivity search = start(SearchPersonActivity.class, new Intent(RuntimeEnvironment.getApplication(), SearchPersonActivity.class));
        ViewGroup found = search.findViewById(R.id.select_list);
        ((TextView) search.findViewById(R.id.et_search)).setText("李娜");
        waitFor(() -> texts(found).contains("李娜"));
        // a reply that carries no list of persons
        search.selectApproveSuccess(null);
        assertFalse(texts(found).contains("李娜"));
        assertEquals("0", ((TextView) search.findViewById(R.id.tv_search_count)).getText().toString());
    }
}
