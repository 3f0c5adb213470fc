/*
 * Base of a chat row: it keeps the row type fixed at construction and sends the interface's
 * binding entry on to the subclass's buildChattingData, so a subclass only inflates its view,
 * fills its holder and builds its context menu.
 */
package com.dormevik.happyselling.model;

import android.content.Context;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.View;

import com.yuntongxun.ecsdk.ECMessage;

/**
 * 一种聊天行的公共部分：行类型，与按 holder 绑定数据的入口
 */
public abstract class BaseChattingRow implements IChattingRow {
    protected int mRowType;

    public BaseChattingRow(int rowType) {
        mRowType = rowType;
    }

    /**
     * The to argument is dropped here; only context, holder, message and position reach the
     * subclass.
     */
    @Override
    public void buildChattingBaseData(Context context, BaseHolder viewHolder, ECMessage msg, String to, int position) {
        buildChattingData(context, viewHolder, msg, position);
    }

    public abstract void buildChattingData(Context context, BaseHolder holder, ECMessage detail, int position);

    public abstract boolean onCreateRowContextMenu(ContextMenu contextMenu, View v, ECMessage detail);

    @Override
    public abstract View buildChatView(LayoutInflater inflater, View convertView);
}
