/*
 * Common state of a chat row's holder: the holder type given at construction and the row's root
 * view stored by initBaseHolder. Subclasses look up the other widgets, which stay null until they
 * do.
 */
package com.dormevik.happyselling.model;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 聊天行 holder 的公共部分：行视图、时间、发送者、选择框、遮罩、发送状态与进度
 */
public abstract class BaseHolder {
    protected int type;
    protected View baseView;
    protected TextView chattingTime;
    protected TextView chattingUser;
    protected CheckBox checkBox;
    protected View chattingMaskView;
    protected ImageView uploadState;
    protected ProgressBar progressBar;

    public BaseHolder(int type) {
        this.type = type;
    }

    public void initBaseHolder(View baseView) {
        this.baseView = baseView;
    }

    public View getBaseView() {
        return baseView;
    }

    /**
     * This may return null, as ChatInviteViewHolder does, so callers need to check it.
     */
    public abstract TextView getReadTv();

    public ProgressBar getUploadProgressBar() {
        return progressBar;
    }
}
