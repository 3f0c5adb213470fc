/*
 * Holds the single text view of a meeting-message row. initBaseHolder finds that view once per
 * inflated layout, and initMeetingMsgRow later copies the message text into it and attaches a
 * ViewHolderTag.
 */
package com.dormevik.happyselling.model;

import android.view.View;
import android.widget.TextView;

import com.dormevik.happyselling.R;
import com.dormevik.happyselling.ui.ChattingActivity;
import com.yuntongxun.ecsdk.ECMessage;
import com.yuntongxun.ecsdk.im.ECTextMessageBody;

public class MeetingViewHolder extends BaseHolder{

	private TextView MeetingMsg;
	
	public MeetingViewHolder(int type) {
		super(type);
	}
	
	/**
	 * isFrom is accepted for the shared signature but not read here.
	 */
	public BaseHolder initBaseHolder(View baseView, boolean isFrom) {
		this.baseView = baseView;
		MeetingMsg = (TextView) baseView.findViewById(R.id.meeting_msg);
		return this;
	}

	public static void initMeetingMsgRow(MeetingViewHolder viewHolder, ECMessage msg, int position, ChattingActivity chattingActivity, boolean isRx) {
		// A null holder is skipped; the message body must be an ECTextMessageBody, as the cast
		// requires.
		if (viewHolder != null) {
			ECTextMessageBody textBody = (ECTextMessageBody) msg.getBody();
			String msgTextString = textBody.getMessage();
			viewHolder.MeetingMsg.setText(msgTextString);
			// The tag bundles the message, position, holder type and isRx flag and is stored on
			// the text view.
			ViewHolderTag holderTag = ViewHolderTag.createTag(msg, 13, position, viewHolder.type, isRx);
			viewHolder.MeetingMsg.setTag(holderTag);
		}
	}
	
	@Override
	public TextView getReadTv() {
		// Null because this row has no such view.
		return null;
	}

}
