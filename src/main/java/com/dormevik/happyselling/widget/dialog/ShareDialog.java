/*
 * Shows a bottom-anchored, full-width share sheet and reports which share channel was tapped. init
 * sizes the window, inflates share_layout and sends taps on four channel rows and the cancel text
 * to onClick. Every handled tap dismisses the dialog first. For a channel row, onClick then passes
 * the matching SHARE_MEDIA to the OnShareClickListener, if one is set. A typical chain is new
 * ShareDialog(context).setOnShareClickListener(listener).showdialog().
 */
package com.dormevik.happyselling.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dormevik.happyselling.R;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * desc: 分享
 */

public class ShareDialog extends Dialog implements View.OnClickListener{

    private TextView tv_cancel,tv_cancel_edit;
    private LinearLayout choice_mail,choice_photo,choice_video,
            qq_friend,weixin_friend,weixin_zone,yuexiao_share;
    OnShareClickListener onShareClickListener;

    /**
     * Uses the custom_dialog2 theme. Every constructor ends in init, so the window and layout
     * setup is the same whichever one is used.
     */
    public ShareDialog(Context context) {
        super(context, R.style.custom_dialog2);// 自定义的style
        init(context);
    }

    public ShareDialog(Context context, int themeResId) {
        super(context, themeResId);
        init(context);
    }

    protected ShareDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init(context);
    }

    private void init(Context context) {
        // 底部弹出，宽度铺满
        final Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.y =0;
        // Window attributes are edited before setContentView. Zero decor padding and lp.y = 0 let
        // the sheet reach the screen sides and bottom edge instead of sitting inside the theme's
        // padding.
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // The edits to lp take effect only once they are passed back through setAttributes.
        dialogWindow.setAttributes(lp);

        View inflate = LayoutInflater.from(context).inflate(
                R.layout.share_layout, null);
        qq_friend = inflate.findViewById(R.id.qq_friend);
        weixin_friend = inflate.findViewById(R.id.weixin_friend);
        tv_cancel = inflate.findViewById(R.id.tv_cancel);
        weixin_zone =  inflate.findViewById(R.id.weixin_zone);
        yuexiao_share = (LinearLayout) inflate.findViewById(R.id.yuexiao_share);

        // Only these five views get this dialog as click listener, so onClick only ever sees their
        // ids.
        yuexiao_share.setOnClickListener(this);
        qq_friend.setOnClickListener(this);
        weixin_friend.setOnClickListener(this);
        tv_cancel.setOnClickListener(this);
        weixin_zone.setOnClickListener(this);
        // Back presses and outside taps close the dialog without reaching onClick, so the listener
        // is not called for them.
        setCancelable(true);
        setCanceledOnTouchOutside(true);

        setContentView(inflate);
    }

    @Override
    public void onClick(View v) {
        // Each channel case dismisses before calling the listener, so the sheet is already closing
        // when the listener runs. A null listener means the tap only closes the sheet.
        switch (v.getId()) {
            case R.id.qq_friend://QQ
                dismiss();
                if (onShareClickListener != null) {
                    onShareClickListener.onShareClick(SHARE_MEDIA.QQ);
                }
                break;
            case R.id.weixin_friend://微信
                dismiss();
                if (onShareClickListener != null) {
                    onShareClickListener.onShareClick(SHARE_MEDIA.WEIXIN);
                }
                break;
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.weixin_zone://微信空间
                dismiss();
                if (onShareClickListener != null) {
                    onShareClickListener.onShareClick(SHARE_MEDIA.WEIXIN_CIRCLE);
                }
                break;
            // This row reports null instead of a SHARE_MEDIA value, so listeners must test for
            // null before using the channel.
            case R.id.yuexiao_share://约销
                dismiss();
                if (onShareClickListener != null) {
                    onShareClickListener.onShareClick(null);
                }
                break;
        }

    }

    /**
     * The isShowing check makes repeated calls harmless while the dialog is visible.
     */
    public void showdialog(){
        if(!isShowing()){
            show();
        }
    }

    public OnShareClickListener getOnShareClickListener() {
        return onShareClickListener;
    }

    /**
     * Returns this so the call can be chained before showdialog(). Passing null turns the channel
     * callbacks off.
     */
    public ShareDialog setOnShareClickListener(OnShareClickListener onShareClickListener) {
        this.onShareClickListener = onShareClickListener;
        return this;
    }

    public interface OnShareClickListener {
        /**
         * 传入的为分享渠道
         *
         * @param shareMedia null的时候实际为约销
         */
        void onShareClick(SHARE_MEDIA shareMedia);
    }

}
