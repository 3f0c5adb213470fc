/*
 * Plain tag object set on a chat row's clickable view. createTag fills all five public fields in
 * one call, so a click listener can read them back from View.getTag().
 */
package com.dormevik.happyselling.model;

import com.yuntongxun.ecsdk.ECMessage;

/**
 * 聊天行中可点击控件的标签：消息、点击类型（见 ChattingListClickListener）、位置、行的 holder 类型与收发方向
 */
public class ViewHolderTag {
    public ECMessage detail;
    public int type;
    public int position;
    public int holderType;
    public boolean receive;

    public static ViewHolderTag createTag(ECMessage detail, int type, int position, int holderType, boolean receive) {
        ViewHolderTag tag = new ViewHolderTag();
        tag.detail = detail;
        tag.type = type;
        tag.position = position;
        tag.holderType = holderType;
        tag.receive = receive;
        return tag;
    }
}
