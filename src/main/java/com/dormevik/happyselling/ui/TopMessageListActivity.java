/*
 * Shows a group's pinned messages as a fixed three-slot list and lets the user fill an empty slot.
 * onCreate reads the group oid and a serialized message list from the intent. It lays that list
 * out through requestTopListSuccess, then calls the presenter's requestTopMessageRead with the
 * oid. Tapping an empty row, or the adapter's change control, opens AddTopMessageActivity for that
 * slot with request code 0. An OK result from that screen makes the presenter reload the list for
 * the same oid.
 */
package com.dormevik.happyselling.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;

import com.dormevik.happyselling.R;
import com.dormevik.happyselling.adapter.TopMessageListAdapter;
import com.dormevik.happyselling.base.BaseActivity;
import com.dormevik.happyselling.bussiness.model.TopMessage;
import com.dormevik.happyselling.contract.TopMessageListContract;
import com.dormevik.happyselling.presenter.TopMessageListPresenter;
import com.dormevik.happyselling.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 置顶消息列表
 */

public class TopMessageListActivity extends BaseActivity implements TopMessageListContract.View{

    /**
     * Assigned only through setPresenter; onCreate uses it right after constructing the presenter,
     * so setPresenter must have run by then.
     */
    private TopMessageListContract.Presenter presenter;

    @BindView(R.id.top_message_list)
    public ListView top_message_list;

    private TopMessageListAdapter topMessageListAdapter;
    /**
     * Group id from the intent; sent as groupId to AddTopMessageActivity and passed to every
     * presenter request.
     */
    private String oid;

    @Override
    public int getContentViewId() {
        return R.layout.activity_top_message_list;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("置顶消息");
        setLeftIconVisble();
        new TopMessageListPresenter(this, this);
        // getExtras() is used without a null check, so the launching intent must carry extras
        // holding both oid and list.
        oid = getIntent().getExtras().getString("oid");
        List<TopMessage> topMessage = (List<TopMessage>) getIntent().getExtras().getSerializable("list");
        // Lays out the list that came with the intent before any presenter call, so rows appear at
        // once.
        requestTopListSuccess(topMessage);
        presenter.requestTopMessageRead(oid);
    }

    @Override
    public void setPresenter(TopMessageListContract.Presenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Normalises the list into three slots indexed by each message's type, so a row position
     * equals the type sent to AddTopMessageActivity. With one message of type "2" the result is
     * [blank, blank, message]. A list of three or more entries is shown as given. Types must parse
     * as integers from 0 to 2, or the parse or the set call throws.
     */
    @Override
    public void requestTopListSuccess(List<TopMessage> topMessages) {
        //初始化数据，本来消息没有返回完整的
        if (topMessages == null || topMessages.size() == 0) {
            topMessages = new ArrayList<>();
            for (int i = 0; i < 3; i++) {
                TopMessage topMessage = new TopMessage();
                topMessages.add(topMessage);
            }
        } else {
            if (topMessages.size() == 1) {
                TopMessage message = topMessages.get(0);
                int i = Integer.valueOf(message.getType());
                // clear() empties the list object that was passed in, so it is rebuilt in place;
                // the message was saved beforehand.
                topMessages.clear();
                for (int j = 0; j < 3; j++) {
                    TopMessage topMessage = new TopMessage();
                    topMessages.add(topMessage);
                }
                topMessages.set(i, message);
            }
            // After the one-message branch the list holds three entries, so this check only sees
            // lists that arrived with exactly two.
            if (topMessages.size() == 2) {
                TopMessage message1 = topMessages.get(0);
                int i = Integer.valueOf(message1.getType());
                TopMessage message2 = topMessages.get(1);
                int i1 = Integer.valueOf(message2.getType());
                topMessages.clear();
                for (int j = 0; j < 3; j++) {
                    TopMessage topMessage = new TopMessage();
                    topMessages.add(topMessage);
                }
                topMessages.set(i, message1);
                // If both messages share a type, the second overwrites the first, and one other
                // slot stays blank.
                topMessages.set(i1, message2);
            }
        }
        topMessageListAdapter = new TopMessageListAdapter(this, topMessages);
        topMessageListAdapter.setOnTopClickListener(new TopMessageListAdapter.OnTopClickListener() {
            @Override
            public void onChangeClick(View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("groupId", oid);
                // The row position is sent as the type, matching the slot index taken from getType
                // above.
                bundle.putString("type", position + "");
                switchToActivityForResult(AddTopMessageActivity.class, bundle, 0);
            }
        });
        top_message_list.setAdapter(topMessageListAdapter);
        // A final copy is needed because topMessages is reassigned above, and the anonymous
        // listener can only capture an effectively final variable.
        final List<TopMessage> finalTopMessages = topMessages;
        top_message_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only the blank placeholders have a null name, so only empty slots open the add
                // screen; tapping a filled row does nothing here.
                if (finalTopMessages.get(position).getName() == null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("groupId", oid);
                    bundle.putString("type", position + "");
                    switchToActivityForResult(AddTopMessageActivity.class, bundle, 0);
                }
            }
        });
    }

    @Override
    public void onError(String str) {
        ToastUtil.show(str);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 0 is used by both ways of opening AddTopMessageActivity; a cancelled result
        // leaves the list unchanged.
        if (requestCode == 0 && resultCode == Activity.RESULT_OK) {
            //刷新
            presenter.requestTopMessageList(oid);
        }
    }
}
