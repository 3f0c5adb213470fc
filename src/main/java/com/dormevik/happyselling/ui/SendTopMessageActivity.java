/*
 * Sets the layout and declares three views bound by ButterKnife: a non-scrolling list, a text
 * field and a send button.
 */
package com.dormevik.happyselling.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.dormevik.happyselling.R;
import com.dormevik.happyselling.base.BaseActivity;
import com.dormevik.happyselling.widget.NoScrollListView;

/**
 * 置顶消息
 */

public class SendTopMessageActivity extends BaseActivity {

    @BindView(R.id.top_message_list)
    NoScrollListView top_message_list;
    @BindView(R.id.text)
    EditText text;
    @BindView(R.id.send)
    TextView send;

    @Override
    public int getContentViewId() {
        return R.layout.activity_send_top_message;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Adds no behaviour of its own beyond the base class.
        super.onCreate(savedInstanceState);
    }
}
