// Stand-in for the PickerView library's option picker (com.bigkoo.pickerview.OptionsPickerView, not
// served): one wheel of options, or two where the second column follows the first; confirming hands
// the picked indexes to the listener.
package com.bigkoo.pickerview;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.NumberPicker;

import java.util.List;

public class OptionsPickerView<T> extends WheelDialog {
    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    private final OnOptionsSelectListener listener;
    private List<T> options1;
    private List<List<T>> options2;
    private int selected;
    private NumberPicker wheel1, wheel2;

    private OptionsPickerView(Builder b) {
        super(b.context, b.submitColor, b.cancelColor, b.centerColor);
        listener = b.listener;
    }

    public void setPicker(List<T> options1) {
        setPicker(options1, null);
    }

    public void setPicker(List<T> options1, List<List<T>> options2) {
        this.options1 = options1;
        this.options2 = options2;
    }

    public void setSelectOptions(int option1) {
        selected = option1;
    }

    @Override
    void fill() {
        wheel1 = wheel(0, 0, 0, null);
        items(wheel1, options1);
        wheel1.setValue(selected);
        if (options2 == null) return;
        wheel2 = wheel(0, 0, 0, null);
        items(wheel2, options2.get(wheel1.getValue()));
        wheel1.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                items(wheel2, options2.get(newVal));
            }
        });
    }

    private static void items(NumberPicker np, List<?> items) {
        String[] s = new String[Math.max(1, items.size())];
        s[0] = "";
        for (int i = 0; i < items.size(); i++) s[i] = String.valueOf(items.get(i));
        np.setDisplayedValues(null);
        np.setMaxValue(s.length - 1);
        np.setDisplayedValues(s);
    }

    @Override
    void submit(View v) {
        // The third index is always 0 here because this stub has at most two wheels, while the
        // library reports the third wheel's index.
        listener.onOptionsSelect(wheel1.getValue(), wheel2 == null ? 0 : wheel2.getValue(), 0, v);
    }

    public static class Builder {
        private final Context context;
        private final OnOptionsSelectListener listener;
        private int submitColor = Color.BLACK, cancelColor = Color.BLACK, centerColor;

        public Builder(Context context, OnOptionsSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder setSubmitColor(int color) {
            submitColor = color;
            return this;
        }

        public Builder setCancelColor(int color) {
            cancelColor = color;
            return this;
        }

        public Builder setTextColorCenter(int color) {
            centerColor = color;
            return this;
        }

        public OptionsPickerView build() {
            return new OptionsPickerView(this);
        }
    }
}
