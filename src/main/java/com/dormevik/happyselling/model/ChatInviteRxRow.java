/*
 * Chat-list row for a received invite message. buildChatView inflates the invite layout and
 * attaches a ChatInviteViewHolder as the view's tag; buildChattingData later reads that tag back
 * and fills it from the ECMessage.
 */
package com.dormevik.happyselling.model;

import android.content.Context;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.View;

import com.dormevik.happyselling.R;
import com.dormevik.happyselling.ui.ChattingActivity;
import com.dormevik.happyselling.widget.ChattingItemContainer;
import com.yuntongxun.ecsdk.ECMessage;

public class ChatInviteRxRow extends BaseChattingRow{

	public ChatInviteRxRow(int rowType) {
		super(rowType);
	}

	@Override
	public View buildChatView(LayoutInflater inflater, View view) {
		// A recycled view already carries its holder tag, so inflation and holder setup happen
		// only for a new view.
		if (view == null) {
			view = new ChattingItemContainer(inflater, R.layout.chatting_item_invite_from);
			view.setTag(new ChatInviteViewHolder(mRowType).initBaseHolder(view, true));
		}
		return view;
	}

	@Override
	public void buildChattingData(Context context, BaseHolder tag, ECMessage detail, int position) {
		// The cast holds because buildChatView always tags its views with a ChatInviteViewHolder.
		ChatInviteViewHolder viewHolder = (ChatInviteViewHolder) tag;
		// A null message leaves the view's existing contents as they are; the context must be a
		// ChattingActivity for the cast.
		if(detail != null) {
			ChatInviteViewHolder.initChatInviteRow(viewHolder, detail, position, (ChattingActivity)context,true);
		}
	}
	
	@Override
	public int getChatViewType() {
		// The enum ordinal serves as the adapter view type, so it must differ for each row class.
		return ChattingRowType.CHAT_INVITE_ROW_RECEIVED.ordinal();
	}

	@Override
	public boolean onCreateRowContextMenu(ContextMenu contextmenu, View v, ECMessage detail) {
		// No context menu is built for this row.
		return false;
	}

}
