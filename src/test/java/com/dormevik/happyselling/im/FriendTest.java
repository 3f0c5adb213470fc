/*
 * Covers adding and removing an outside contact, and the group member search. The main test
 * registers an account and finds it by phone number. It adds that account from its card, then
 * follows the outside count and list in the address book, removes the contact from the person
 * card, and finally checks the friend notice in the added account's messages. Two smaller tests
 * check the member search adapter: a typed word is matched literally and highlighted, and a name
 * without the word is bound unchanged. Helpers read text by view id and lay out a RecyclerView so
 * its rows exist.
 */
package com.dormevik.happyselling.im;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.dormevik.happyselling.R;
import com.dormevik.happyselling.adapter.MemberSerarchAdapter;
import com.dormevik.happyselling.bussiness.model.Member;
import com.dormevik.happyselling.ui.AddressContactListActivity;
import com.dormevik.happyselling.ui.AddressListActivity;
import com.dormevik.happyselling.ui.ChattingActivity;
import com.dormevik.happyselling.ui.FriendDetailActivity;
import com.dormevik.happyselling.ui.FriendSearchActivity;
import com.dormevik.happyselling.ui.MessageActivity;
import com.dormevik.happyselling.ui.PersonInfoActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A user found by the add-friend search is added from his card (which he is told of in his system messages), shows among the outside contacts, and is removed from there. */
public class FriendTest extends ImTestBase {
    /**
     * Phone number of the account that is registered, searched for, added and then removed.
     */
    private static final String PHONE = "13900066601";

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String text(View v, int id) {
        // Returns null when the view has no child with that id, so rows of differing layouts can
        // be probed.
        return v.findViewById(id) == null ? null : ((TextView) v.findViewById(id)).getText().toString();
    }

    /**
     * Lays out the RecyclerView at 1080 by 2000 so it binds its visible rows, then returns the
     * first row whose tv_name equals name, or null if no laid-out row does.
     */
    private static View row(RecyclerView rv, String name) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 2000);
        for (int i = 0; i < rv.getChildCount(); i++) {
            TextView t = rv.getChildAt(i).findViewById(R.id.tv_name);
            if (t != null && t.getText().toString().equals(name)) return rv.getChildAt(i);
        }
        return null;
    }

    @Test
    public void addsFoundUserAndRemovesHim() throws Exception {
        register(PHONE);
        loginIm(USER);
        // the outside contacts that other tests in this JVM gave him
        int others = post("ims/loadfriends", me.getSessionID(), new JsonObject()).getAsJsonArray("FriendList").size();
        FriendSearchActivity search = start(FriendSearchActivity.class, new Intent(RuntimeEnvironment.getApplication(), FriendSearchActivity.class));
        type(search, R.id.et_search_word, PHONE);
        ListView found = search.findViewById(R.id.friend_search_result);
        waitFor(() -> found.getAdapter().getCount() == 1);
        // performItemClick with the built row runs the list's item listener as a tap would.
        found.performItemClick(found.getAdapter().getView(0, null, found), 0, 0);
        FriendDetailActivity card = follow(search, FriendDetailActivity.class);
        assertEquals(PHONE, text(card, R.id.tv_friend_name));
        assertEquals("添加为好友", text(card, R.id.tv_red_bottom));
        click(card, R.id.tv_red_bottom);
        waitFor(card::isFinishing);
        assertEquals("添加好友成功", ShadowToast.getTextOfLatestToast());
        // After the add, the card finishes and opens a chat with the new contact.
        assertEquals(ChattingActivity.class.getName(), shadowOf(card).getNextStartedActivity().getComponent().getClassName());

        AddressListActivity book = start(AddressListActivity.class, new Intent(RuntimeEnvironment.getApplication(), AddressListActivity.class));
        // The address book's outside count must rise by exactly one once it has loaded.
        waitFor(() -> text(book, R.id.tv_outside_size).equals(String.valueOf(others + 1)));
        click(book, R.id.ll_outside_user);
        AddressContactListActivity outside = follow(book, AddressContactListActivity.class);
        RecyclerView list = outside.findViewById(R.id.user_list);
        waitFor(() -> row(list, PHONE) != null);
        row(list, PHONE).performClick();
        PersonInfoActivity person = follow(outside, PersonInfoActivity.class);
        waitFor(() -> text(person, R.id.tv_add_friend).equals("从外部联系人中移除"));
        click(person, R.id.tv_add_friend);
        waitFor(() -> "移除成功".equals(ShadowToast.getTextOfLatestToast()));
        // The book opened earlier is still alive, so its count must return to the base without the
        // book being reopened.
        waitFor(() -> text(book, R.id.tv_outside_size).equals(String.valueOf(others)));
        // The server's friend list must also be back to the starting size.
        assertEquals(others, post("ims/loadfriends", me.getSessionID(), new JsonObject()).getAsJsonArray("FriendList").size());

        login(PHONE);
        // Switches to the added account to read the notice it was sent.
        RecyclerView kinds = start(MessageActivity.class, new Intent(RuntimeEnvironment.getApplication(), MessageActivity.class)).findViewById(R.id.xr_recycler);
        waitFor(() -> {
            kinds.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
            kinds.layout(0, 0, 1080, 2000);
            for (int i = 0; i < kinds.getChildCount(); i++)
                if ("好友消息".equals(text(kinds.getChildAt(i), R.id.tv_message_title))) return "添加你为好友".equals(text(kinds.getChildAt(i), R.id.tv_message_msg));
            return false;
        });
    }

    private static Member member(String name) {
        Member m = new Member();
        m.setName(name);
        return m;
    }

    /** In a group's member search, a typed "(" is plain text: the one member whose name holds it is listed, the word coloured. */
    @Test
    public void memberSearchTakesTypedWordAsPlainText() throws Exception {
        ArrayList<Member> members = new ArrayList<>();
        members.add(member("王建国(销售)"));
        members.add(member("李娜(销售)"));
        members.add(member("张伟"));
        Intent i = new Intent(RuntimeEnvironment.getApplication(), FriendSearchActivity.class);
        // The searchGroupMember extra, together with the members in the list extra, makes the
        // screen search those members.
        i.putExtra("searchGroupMember", "");
        i.putExtra("list", members);
        FriendSearchActivity search = start(FriendSearchActivity.class, i);
        // The typed word contains "(", which in regular-expression syntax would open an unclosed
        // group; matched literally, only "李娜(销售)" contains it.
        type(search, R.id.et_search_word, "娜(");
        ListView found = search.findViewById(R.id.friend_search_result);
        assertEquals(1, found.getAdapter().getCount());
        Spanned name = (Spanned) ((TextView) found.getAdapter().getView(0, null, found).findViewById(R.id.tv_friend_name)).getText();
        ForegroundColorSpan green = name.getSpans(0, name.length(), ForegroundColorSpan.class)[0];
        // In "李娜(销售)" the word starts at index 1 and ends before index 3, so the colour span must
        // cover exactly "娜(".
        assertEquals(1, name.getSpanStart(green));
        assertEquals(3, name.getSpanEnd(green));
    }

    /** A member whose name lacks the search word binds with his name plain. */
    @Test
    public void memberRowWithoutSearchWordShowsPlainName() {
        ArrayList<Member> members = new ArrayList<>();
        members.add(member("张伟"));
        ListView list = new ListView(RuntimeEnvironment.getApplication());
        MemberSerarchAdapter adapter = new MemberSerarchAdapter(RuntimeEnvironment.getApplication(), members, R.layout.item_friend_search_result);
        // The word set here does not occur in the only member's name.
        adapter.setSearchWord("李娜");
        // Binding must not fail, and the name must show as given.
        assertEquals("张伟", text(adapter.getView(0, null, list), R.id.tv_friend_name));
    }
}
