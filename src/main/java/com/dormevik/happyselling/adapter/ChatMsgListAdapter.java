/*
 * Binds each chat line into one text view. The line reads "sender：text" when a sender name is
 * present, otherwise the text alone.
 */
package com.dormevik.happyselling.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.widget.ListView;
import android.widget.TextView;

import com.dormevik.happyselling.R;
import com.dormevik.happyselling.model.ChatEntity;

import java.util.List;

/** Chat lines over the live video: sender and text (type 1), speaking notices (type 2) in orange. */
public class ChatMsgListAdapter extends CommonAdapter<ChatEntity> {

    /**
     * The ListView argument is not stored or used.
     */
    public ChatMsgListAdapter(Activity activity, ListView listView, List<ChatEntity> data) {
        super(activity, data, R.layout.item_chat_msg);
    }

    @Override
    public void convert(ViewHolder holder, ChatEntity item, int position) {
        TextView tv = holder.getView(R.id.tv_content);
        tv.setText(item.getSenderName() == null ? item.getContext() : item.getSenderName() + "：" + item.getContext());
        // Type 2 entries are orange (#ff9900) and all others are white. The color is set on every
        // bind, so a recycled row never keeps the previous color.
        tv.setTextColor(item.getType() == 2 ? Color.parseColor("#ff9900") : Color.WHITE);
    }
}
