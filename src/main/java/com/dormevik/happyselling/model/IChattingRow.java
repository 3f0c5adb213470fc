package com.dormevik.happyselling.model;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.yuntongxun.ecsdk.ECMessage;

/**
 * Contract for one kind of message row in the chat list.
 */
public interface IChattingRow {

	/**
	 * Implementations return a ChattingRowType ordinal, so each row kind maps to exactly one view
	 * type.
	 */
	int getChatViewType();
	/**
	 * 构建并获取每行的基本聊天对话气泡
	 * @param layoutInflater
	 * @param convertView
	 * @return
	 */
	View buildChatView(LayoutInflater layoutInflater, View convertView);
	
	/**
	 * 设置每行显示的数据
	 * @param context
	 * @param viewHolder
	 * @param msg
	 * @param to
	 * @param position
	 */
	void buildChattingBaseData(Context context, BaseHolder viewHolder, ECMessage msg, String to, int position);
	
}
