/*
 * Chat-list row for a received meeting text message. buildChatView creates the item container with
 * the meeting layout and tags it with a MeetingViewHolder; buildChattingData casts that tag back
 * and hands it to MeetingViewHolder.initMeetingMsgRow.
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

public class MeetingRxRow  extends BaseChattingRow {
	
	public MeetingRxRow(int rowType) {
		super(rowType);
	}

	@Override
	public View buildChatView(LayoutInflater inflater, View view) {
		// A non-null view comes from recycling and already has its holder tag.
		if (view == null) {
			view = new ChattingItemContainer(inflater, R.layout.chatting_item_meeting_msg);
			view.setTag(new MeetingViewHolder(mRowType).initBaseHolder(view, true));
		}
		return view;
	}

	@Override
	public void buildChattingData(Context context, BaseHolder tag, ECMessage detail, int position) {
		MeetingViewHolder viewHolder = (MeetingViewHolder) tag;
		// Rows with a null message keep their old text; the context must be a ChattingActivity.
		if(detail != null) {
			MeetingViewHolder.initMeetingMsgRow(viewHolder, detail, position, (ChattingActivity)context,true);
		}
	}

	@Override
	public int getChatViewType() {
		// This ordinal is the view type the list uses to pick the row class, so it is unique per
		// row type.
		return ChattingRowType.MEETING_ROW_RECEIVED.ordinal();
	}

	@Override
	public boolean onCreateRowContextMenu(ContextMenu contextmenu, View v, ECMessage detail) {
		// Returning false adds no context menu items.
		return false;
	}

}
