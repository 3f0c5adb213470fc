/*
 * Builds a centered, width-limited confirm dialog whose content view is inflated in the
 * constructor, so every setter works before show. Callers fill in the title, content, optional
 * image and button texts, then attach confirm and cancel handlers. Only setCancelClickEnable
 * closes the dialog by itself; closing on confirm is left to the supplied listener. When animation
 * is enabled, show plays an enter animation on the content view, and dismiss plays an exit
 * animation and waits for it to end before the real close.
 */
package com.dormevik.happyselling.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dormevik.happyselling.R;
import com.dormevik.happyselling.util.CommonUtil;

public class CommonDialog extends Dialog {
    /**
     * Theme used by the one-argument constructor.
     */
    public static final int THEME_DEFAULT = R.style.custom_dialog2;
    private View view;
    private ImageView imageView;
    private TextView tv_title;
    private TextView tv_content;
    private TextView tv_cancel;
    private View lineView;
    private Animation animation;
    /**
     * Read by both show and dismiss. It defaults to false, so both act at once unless
     * setAnimationEnable is called.
     */
    private boolean animEnable; // 是否需要动画

    protected float widthScale = 0.84375f;
    protected Context context;

    public CommonDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
        init(R.layout.dialog_common);

    }

    /**
     * Lets a caller supply its own layout. findView then leaves any missing ids null, which is why
     * most setters check the field or the view before using it.
     */
    public CommonDialog(Context context, int theme, int layoutId) {
        super(context, theme);
        this.context = context;
        init(layoutId);

    }

    public CommonDialog(Context context) {
        this(context, THEME_DEFAULT);
    }

    /**
     * Called from the constructor. A subclass that overrides findView or setLayoutParams therefore
     * runs its override before its own fields are initialised.
     */
    private void init(int layoutId) {
        view = LayoutInflater.from(context).inflate(layoutId, null);
        findView(view);
        setContentView(view);
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER_VERTICAL;
        // Only the width is changed here, through the overridable setLayoutParams.
        params = setLayoutParams(params);
        window.setAttributes(params);
    }

    protected void findView(View view) {
        tv_title = (TextView) view.findViewById(R.id.tv_dialog_title);
        tv_content = (TextView) view.findViewById(R.id.tv_dialog_content);
        tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
        lineView = (View) view.findViewById(R.id.line_view);
        imageView = (ImageView) view.findViewById(R.id.iv_img);
    }

    /**
     * 隐藏取消选项
     */
    public void goneCancelText() {
        tv_cancel.setVisibility(View.GONE);
        lineView.setVisibility(View.GONE);
    }

    /**
     * If the dialog is already visible, super.show is skipped but the enter animation still
     * replays when enabled.
     */
    @Override
    public void show() {
        if (!isShowing()) {
            super.show();
        }
        if (view != null) {//加入动画
            if (animEnable) {
                animation = AnimationUtils.loadAnimation(context, R.anim.push_bottom_in1);
                view.startAnimation(animation);
            }
        }
    }

    /**
     * The width uses integer operations: the shift divides the screen width by 4, then the result
     * is multiplied by 3. For example, 1080 becomes 270 and then 810 pixels, and 1082 also gives
     * 270 and then 810 because the remainder is dropped.
     */
    public WindowManager.LayoutParams setLayoutParams(WindowManager.LayoutParams lp) {
        // 宽度为屏幕宽度的3/4
        int width = ((CommonUtil.getScreenWidth(context)) >> 2) * 3;
        lp.width = width;

        return lp;
    }

    // 设置动画是否启用
    public void setAnimationEnable(boolean flag) {
        animEnable = flag;
    }


    /**
     * Unlike Dialog's own setTitle, these overloads write into the layout's title view and make it
     * visible; the window title is not touched.
     */
    public void setTitle(String title) {
        if (view != null && tv_title != null) {
            tv_title.setVisibility(View.VISIBLE);
            tv_title.setText(title);
        }
    }
    @Override
    public void setTitle(CharSequence title) {
        if (view != null && tv_title != null) {
            tv_title.setText(title);
            tv_title.setVisibility(View.VISIBLE);
        }
    }



    @Override
    public void setTitle(int titleId) {
        if (view != null && tv_title != null) {

            // The id is resolved through the context, so an unknown resource id throws
            // Resources.NotFoundException.
            tv_title.setText(context.getText(titleId));
            tv_title.setVisibility(View.VISIBLE);

        }
    }

    /**
     * Makes the image view visible and loads the URL with Glide. The loading drawable shows until
     * the image arrives, and load_fail shows if the load fails. There is no null check here, so
     * the layout must contain iv_img.
     */
    public void setContentImg(String imgUrl) {
        imageView.setVisibility(View.VISIBLE);
        Glide.with(context).load(imgUrl).error(R.drawable.load_fail).placeholder(R.drawable.loading).into(imageView);
    }

    public void setContent(String content) {
        if (view != null && tv_content != null) {
            tv_content.setVisibility(View.VISIBLE);

            tv_content.setText(content);

        }
    }

    /**
     * Looks up tv_confirm on every call, so the layout must contain that id.
     */
    public void setConfirmText(String confirmText) {
        if (view != null) {
            TextView textView = (TextView) view.findViewById(R.id.tv_confirm);
            textView.setText(confirmText);
        }
    }

    /**
     * color is a color resource id, not an ARGB value; it is resolved through the context's
     * resources.
     */
    public void setConfirmTextColor(int color) {
        if (view != null) {
            TextView textView = (TextView) view.findViewById(R.id.tv_confirm);
            textView.setTextColor(context.getResources().getColor(color));
        }
    }

    public void setCancelText(String confirmText) {
        if (view != null) {
            TextView textView = (TextView) view.findViewById(R.id.tv_cancel);
            textView.setText(confirmText);
        }
    }

    /**
     * goneView and visibilityView accept any id inside the content view and silently ignore ids
     * that are not there.
     */
    public void goneView(int id) {
        if (view != null) {
            View goneView = view.findViewById(id);
            if (goneView != null)
                goneView.setVisibility(View.GONE);
        }
    }

    public void visibilityView(int id) {
        if (view != null) {
            View goneView = view.findViewById(id);
            if (goneView != null)
                goneView.setVisibility(View.VISIBLE);
        }
    }

    public View getView() {
        return view;
    }

    /**
     * Clears any running animation first so a still-playing enter animation cannot overlap. With
     * animation enabled this returns at once and the dialog closes in onAnimationEnd; otherwise it
     * closes right away if it is showing.
     */
    @Override
    public void dismiss() {
        if (view != null) {
            view.clearAnimation();
        }
        if (view != null) {
            if (animEnable) {//添加动画
                animation = AnimationUtils.loadAnimation(context, R.anim.push_bottom_out1);
                animation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation a) {
                    }

                    @Override
                    public void onAnimationEnd(Animation a) {
                        if (isShowing()) {
                            // Calls Dialog.dismiss directly to bypass this override, which would
                            // otherwise start the exit animation again. The isShowing check covers
                            // the case where the dialog was closed some other way in the meantime.
                            CommonDialog.super.dismiss();
                        }
                    }

                    @Override
                    public void onAnimationRepeat(Animation a) {
                    }
                });
                view.startAnimation(animation);
                return;
            }
        }
        if (isShowing()) {
            super.dismiss();
        }
    }

    //界面跳转
    public void switchToActivity(Context context, Class<?> _class) {
        // FLAG_ACTIVITY_NEW_TASK lets a non-Activity context, such as the application context,
        // start the activity. The dialog closes after the launch request.
        Intent intent = new Intent(context, _class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        dismiss();
    }

    /**
     * The listener replaces any earlier one on tv_confirm and does not close the dialog. Returns
     * this so calls can be chained.
     */
    public CommonDialog setOnConfirmClickListener(View.OnClickListener listener) {
        view.findViewById(R.id.tv_confirm).setOnClickListener(listener);
        return this;
    }

    public void setOnCancelClickListener(View.OnClickListener listener) {
        view.findViewById(R.id.tv_cancel).setOnClickListener(listener);
    }

    public void setCancelClickEnable() {
        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // cancel notifies any cancel listener and then calls dismiss, so the exit
                // animation still applies when enabled.
                cancel();
            }
        });
    }

}
