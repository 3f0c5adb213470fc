// Stand-in for the PickerView library (com.bigkoo.pickerview, not served): the bottom dialog shared by
// TimePickerView and OptionsPickerView, a bar with 取消/确定 over a row of NumberPicker wheels.
package com.bigkoo.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

abstract class WheelDialog {
    final Context context;
    private final int submitColor, cancelColor, centerColor;
    private LinearLayout wheels;

    WheelDialog(Context context, int submitColor, int cancelColor, int centerColor) {
        this.context = context;
        this.submitColor = submitColor;
        this.cancelColor = cancelColor;
        this.centerColor = centerColor;
    }

    /** Adds this picker's wheels, set from its current state. */
    abstract void fill();

    /** Hands the wheels' values to the app's listener. */
    abstract void submit(View v);

    NumberPicker wheel(int min, int max, int value, NumberPicker.Formatter formatter) {
        // Each wheel here is an Android NumberPicker, unlike PickerView, which draws its own
        // WheelView widget.
        NumberPicker np = new NumberPicker(context);
        np.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        np.setMinValue(min);
        np.setMaxValue(max);
        np.setValue(value);
        if (formatter != null) np.setFormatter(formatter);
        if (centerColor != 0) {
            for (int i = 0; i < np.getChildCount(); i++) {
                if (np.getChildAt(i) instanceof EditText) ((EditText) np.getChildAt(i)).setTextColor(centerColor);
            }
        }
        wheels.addView(np, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return np;
    }

    public void show() {
        // This stub always shows a separate Dialog pinned to the bottom of the screen, while
        // PickerView by default adds its view to the activity's decor view and uses a Dialog only
        // in dialog mode.
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        LinearLayout bar = new LinearLayout(context);
        TextView cancel = button("取消", cancelColor);
        TextView confirm = button("确定", submitColor);
        View gap = new View(context);
        bar.addView(cancel);
        bar.addView(gap, new LinearLayout.LayoutParams(0, 1, 1));
        bar.addView(confirm);
        root.addView(bar);
        wheels = new LinearLayout(context);
        wheels.setGravity(Gravity.CENTER);
        root.addView(wheels);
        fill();
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                submit(v);
            }
        });
        dialog.setContentView(root);
        Window w = dialog.getWindow();
        if (w != null) {
            w.setGravity(Gravity.BOTTOM);
            w.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        dialog.show();
    }

    private TextView button(String text, int color) {
        TextView t = new TextView(context);
        t.setText(text);
        t.setTextColor(color);
        t.setTextSize(16);
        t.setPadding(40, 24, 40, 24);
        return t;
    }
}
