/*
 * Returns the group notice text, or a fixed placeholder when the text is null or empty.
 */
package com.dormevik.happyselling.helper;

import android.text.TextUtils;

/**
 * 群通知会话（10089）的摘要文字
 */
public class GroupNoticeHelper {
    public static CharSequence getNoticeContent(String content) {
        return TextUtils.isEmpty(content) ? "暂无群通知" : content;
    }
}
