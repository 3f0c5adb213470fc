/*
 * Builds a bottom-anchored dialog with up to three option rows and a cancel row, sized to 95% of
 * the screen width. Callers create it with init and then call one show variant. That variant fills
 * the row texts, reveals the rows and divider lines it uses, stores its listener and shows the
 * dialog. onClick routes a row tap to the matching method of every listener that is set and then
 * dismisses the dialog, while a tap on cancel only dismisses.
 */
package com.dormevik.happyselling.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.dormevik.happyselling.R;

public class BottomDialog extends Dialog implements View.OnClickListener{
    TextView item1;
    TextView item2;
    TextView item3;
    TextView line1;
    TextView line2;
    TextView cancelTextView;
    private Context context;
    /**
     * Used by init; it passes 0 as the theme, which the two-argument constructor does not use.
     */
    private BottomDialog(@NonNull Context context) {
        this(context, 0);
        this.context = context;
    }

    public BottomDialog(@NonNull Context context, @StyleRes int themeResId) {
        // The dialogOptions style is applied whatever themeResId is, and initView runs here so the
        // views exist before any show method is called.
        super(context, R.style.dialogOptions);
        this.context = context;
        initView();
    }

    public static BottomDialog init(Context context){
        return new BottomDialog(context);
    }

    /**
     * Wires all four rows to this dialog's onClick, then adjusts the window: on a screen 1080
     * pixels wide, lp.width becomes (int)(1080*0.95)=1026.
     */
    public void initView(){
        View view = LayoutInflater.from(context).inflate(R.layout.bottom_dialog, null);
        requestWindowFeature(Window.FEATURE_NO_TITLE); //Window.FEATURE_NO_TITLE   不显示程序的标题栏
        setContentView(view);//自定义布局应该在这里添加，要在requestWindowFeature(Window.FEATURE_NO_TITLE);后面
        item1 = (TextView) view.findViewById(R.id.item_1);
        item2 = (TextView) view.findViewById(R.id.item_2);
        item3 = (TextView) view.findViewById(R.id.item_3);
        cancelTextView = (TextView) view.findViewById(R.id.tv_cancel);
        line1 = (TextView) view.findViewById(R.id.line1);
        line2= (TextView) view.findViewById(R.id.line2);
        item1.setOnClickListener(this);
        item2.setOnClickListener(this);
        item3.setOnClickListener(this);
        cancelTextView.setOnClickListener(this);
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        // Gravity BOTTOM pins the dialog to the lower edge of the screen; the height is left as
        // the window already had it.
        lp.gravity = Gravity.BOTTOM;
        DisplayMetrics d = context.getResources().getDisplayMetrics(); // 获取屏幕尺寸密度信息
        lp.width = (int) (d.widthPixels * 0.95); // 宽度为屏幕的95%
        dialogWindow.setWindowAnimations(R.style.dialog_bottom_anim);
        dialogWindow.setAttributes(lp);
    }

    @Override
    public void onClick(View v) {
        // Each row notifies the listener types that declare its method: item_1 reaches all three
        // listener types, item_2 reaches ClickTwo and ClickThree, and item_3 reaches only
        // ClickThree. Every branch ends by dismissing.
        switch (v.getId()){
            case R.id.item_1:
                if (clickOne != null){
                    clickOne.onClickOne();
                }
                if (clickTwo != null){
                    clickTwo.onClickOne();
                }
                if (clickThree != null){
                    clickThree.onClickOne();
                }
                dismiss();
                break;
            case R.id.item_2:
                if (clickTwo != null){
                    clickTwo.onClickTwo();
                }
                if (clickThree != null){
                    clickThree.onClickTwo();
                }
                dismiss();
                break;
            case R.id.item_3:
                if (clickThree != null){
                    clickThree.onClickThree();
                }
                dismiss();
                break;
            case R.id.tv_cancel:
                dismiss();
                break;
            default:
                dismiss();
                break;
        }
    }

    /**
     * Each listener type adds one callback to the previous one, so a ClickTwo or ClickThree also
     * receives the first row's tap.
     */
    public interface ClickOne{
        void onClickOne();
    }
    public interface ClickTwo{
        void onClickOne();
        void onClickTwo();
    }
    public interface ClickThree{
        void onClickOne();
        void onClickTwo();
        void onClickThree();
    }

    /**
     * Each show method sets only its own field and leaves the other two as they were.
     */
    public ClickOne clickOne;
    public ClickTwo clickTwo;
    public ClickThree clickThree;
    public void showOne(String text, ClickOne clickOne){
         item1.setText(text);
         this.clickOne = clickOne;
         show();
    }

    /**
     * Same as showOne but colors the first row red (#E3021D); none of the other show methods
     * resets that color.
     */
    public void showOneRed(String text, ClickOne clickOne){
        item1.setText(text);
        item1.setTextColor(Color.parseColor("#E3021D"));
        this.clickOne = clickOne;
        show();
    }

    /**
     * Makes the second row and the divider above it visible, and leaves the third row as the
     * layout defines it.
     */
    public void showTwo(String text,String text2, ClickTwo clickTwo){
         item1.setText(text);
        item2.setVisibility(View.VISIBLE);
        line1.setVisibility(View.VISIBLE);
        item2.setText(text2);
         this.clickTwo = clickTwo;
         show();
    }

    public void showTwoRed(String text,String text2, ClickTwo clickTwo){
        item1.setText(text);
        item2.setVisibility(View.VISIBLE);
        line1.setVisibility(View.VISIBLE);
        item2.setText(text2);
        item2.setTextColor(Color.parseColor("#E3021D"));
        this.clickTwo = clickTwo;
        show();
    }

    /**
     * Reveals both extra rows and both divider lines before storing the listener and showing.
     */
    public void showThree(String text,String text2, String text3,ClickThree clickThree){
         item1.setText(text);
        item2.setVisibility(View.VISIBLE);
        line1.setVisibility(View.VISIBLE);
        item2.setText(text2);
         item3.setVisibility(View.VISIBLE);
        line2.setVisibility(View.VISIBLE);
        item3.setText(text3);
         this.clickThree = clickThree;
         show();
    }
    /**
     * Colors the second row red, while showThreeRed1 colors the third row red instead; otherwise
     * both match showThree.
     */
    public void showThreeRed(String text,String text2, String text3,ClickThree clickThree){
        item1.setText(text);
        item2.setVisibility(View.VISIBLE);
        line1.setVisibility(View.VISIBLE);
        item2.setText(text2);
        item2.setTextColor(Color.parseColor("#E3021D"));
        item3.setVisibility(View.VISIBLE);
        line2.setVisibility(View.VISIBLE);
        item3.setText(text3);
        this.clickThree = clickThree;
        show();
    }
    public void showThreeRed1(String text,String text2, String text3,ClickThree clickThree){
        item1.setText(text);
        item2.setVisibility(View.VISIBLE);
        line1.setVisibility(View.VISIBLE);
        item2.setText(text2);
        item3.setTextColor(Color.parseColor("#E3021D"));
        item3.setVisibility(View.VISIBLE);
        line2.setVisibility(View.VISIBLE);
        item3.setText(text3);
        this.clickThree = clickThree;
        show();
    }
}
