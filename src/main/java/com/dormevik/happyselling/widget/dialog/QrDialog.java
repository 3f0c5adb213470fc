/*
 * Shows a centered dialog with a QR image and three tab-like buttons. Each tap restyles the
 * buttons to mark the tapped one and hands the shared ImageView to the matching listener method,
 * so the caller fills the image. The views are inflated in onCreate on the first show, and show
 * and dismiss play slide-in and slide-out animations on the content view. Tapping a button does
 * not close the dialog.
 */
package com.dormevik.happyselling.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.dormevik.happyselling.R;
import com.dormevik.happyselling.base.BaseFragment;

public class QrDialog extends Dialog implements View.OnClickListener {
    private Context context;
    private Animation animation;
    private OnItemChildClickListener mClickListener;
    private View view;

    TextView tvDialogContent;
    TextView tvMailList;
    TextView tvMycardQr;
    TextView tvWecahtQr;
    ImageView iv_dialog_qr;


    private BaseFragment fragment;


    public QrDialog(Context context) {
        super(context, R.style.custom_dialog2);
        this.context = context;
    }

    public QrDialog(Context context, boolean cancelable, String title) {
        super(context, R.style.custom_dialog2);
        this.context = context;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    /**
     * Runs from onCreate. The window null check guards only the sizing step, which sets the width
     * to 70% of the display pixels; for example, 1080 gives 756.
     */
    public void init() {
        view = LayoutInflater.from(context).inflate(R.layout.my_card_qr, null);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(view);

        iv_dialog_qr = (ImageView) view.findViewById(R.id.iv_dialog_qr);

        tvMailList = (TextView) view.findViewById(R.id.tv_mail_list);
        tvMailList.setOnClickListener(this);
        tvMycardQr = (TextView) view.findViewById(R.id.tv_mycard_qr);
        tvMycardQr.setOnClickListener(this);
        tvWecahtQr = (TextView) view.findViewById(R.id.tv_wecaht_qr);
        tvWecahtQr.setOnClickListener(this);

        Window dialogWindow = getWindow();
        if (dialogWindow != null) {
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.gravity = Gravity.CENTER;
            DisplayMetrics d = context.getResources().getDisplayMetrics();
            lp.width = (int) (d.widthPixels * 0.7); // 宽度

            dialogWindow.setAttributes(lp);
        }

    }

    /**
     * Clears any running animation, starts the exit animation, then closes at once if showing; the
     * close is not tied to the animation ending.
     */
    @Override
    public void dismiss() {
        if (view != null) {
            view.clearAnimation();
        }
        if (view != null) {//添加动画
            animation = AnimationUtils.loadAnimation(context, R.anim.push_bottom_out1);
            view.startAnimation(animation);
        }
        if (isShowing()) {
            super.dismiss();
        }
    }

    /**
     * Each branch first calls the listener, which also needs iv_dialog_qr as set by init. It then
     * gives the tapped button the filled selector with white text, and the other two the unfilled
     * selector with #ea5e48 text, so exactly one looks selected.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_mail_list:
                if (mClickListener != null && iv_dialog_qr != null) {
                    mClickListener.onMailClick(iv_dialog_qr);
                }

                tvMailList.setBackgroundResource(R.drawable.org_round_selector);
                tvMycardQr.setBackgroundResource(R.drawable.org_round_selector_nomull);
                tvWecahtQr.setBackgroundResource(R.drawable.org_round_selector_nomull);
                tvMailList.setTextColor(Color.parseColor("#ffffff"));
                tvMycardQr.setTextColor(Color.parseColor("#ea5e48"));
                tvWecahtQr.setTextColor(Color.parseColor("#ea5e48"));

                break;
            case R.id.tv_mycard_qr:
                if (mClickListener != null && iv_dialog_qr != null) {
                    mClickListener.onMyCardClick(iv_dialog_qr);
                }

                tvWecahtQr.setBackgroundResource(R.drawable.org_round_selector_nomull);
                tvMailList.setBackgroundResource(R.drawable.org_round_selector_nomull);
                tvMycardQr.setBackgroundResource(R.drawable.org_round_selector);

                tvMycardQr.setTextColor(Color.parseColor("#ffffff"));
                tvMailList.setTextColor(Color.parseColor("#ea5e48"));
                tvWecahtQr.setTextColor(Color.parseColor("#ea5e48"));
                break;
            case R.id.tv_wecaht_qr:
                if (mClickListener != null && iv_dialog_qr != null) {
                    mClickListener.onWeChatClick(iv_dialog_qr);
                }
                tvWecahtQr.setBackgroundResource(R.drawable.org_round_selector);
                tvMailList.setBackgroundResource(R.drawable.org_round_selector_nomull);
                tvMycardQr.setBackgroundResource(R.drawable.org_round_selector_nomull);
                tvWecahtQr.setTextColor(Color.parseColor("#ffffff"));
                tvMailList.setTextColor(Color.parseColor("#ea5e48"));
                tvMycardQr.setTextColor(Color.parseColor("#ea5e48"));
                break;
            default:
                break;
        }
    }

    /**
     * On the first call, super.show runs onCreate, which sets view, so the enter animation starts
     * on the freshly built content. Later calls on a visible dialog only replay the animation.
     */
    @Override
    public void show() {
        if (!isShowing()) {
            super.show();
        }
        if (view != null) {//加入动画
            animation = AnimationUtils.loadAnimation(context, R.anim.push_bottom_in1);
            view.startAnimation(animation);
        }
    }

    /**
     * The listener is read at click time, so it can be set before or after show. Returns this for
     * chaining.
     */
    public QrDialog setClickListener(OnItemChildClickListener clickListener) {
        mClickListener = clickListener;
        return this;
    }

    /**
     * Each method receives the dialog's QR ImageView to fill with its own image.
     */
    public interface OnItemChildClickListener {

        void onMailClick(ImageView iv);

        void onMyCardClick(ImageView iv);

        void onWeChatClick(ImageView iv);
    }


}
