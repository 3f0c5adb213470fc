/*
 * Builds a full-width dialog anchored to the bottom with three NumberPickers: a date list
 * precomputed at construction, hours 0..23 and minutes 0..59, all starting at the current moment.
 * Confirm dismisses the dialog and then passes the shown date text and the hour and minute numbers
 * to the listener, if one is set; cancel only dismisses.
 */
package com.dormevik.happyselling.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import com.dormevik.happyselling.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Bottom dialog picking a day (from a year back to a year ahead, starting on today), an hour and a minute.
 * 确定 hands them over as "yyyy年MM月dd", hour and minute.
 */
public class TimeSeleteDialog extends Dialog {
    private static final int DAYS = 365;
    private OnItemChildClickListener listener;
    /**
     * Holds 731 entries: index 0 is 365 days ago, index 365 (DAYS) is today and index 730 is 365
     * days ahead.
     */
    private String[] dates = new String[DAYS * 2 + 1];

    public TimeSeleteDialog(Activity context, boolean cancelable, int themeResId) {
        super(context, themeResId);
        setCancelable(cancelable);
        setContentView(R.layout.dialog_time_selete);
        Calendar c = Calendar.getInstance();
        // Starting one year back and adding a day per entry lets Calendar handle month and year
        // rollover.
        c.add(Calendar.DAY_OF_MONTH, -DAYS);
        SimpleDateFormat f = new SimpleDateFormat("yyyy年MM月dd", Locale.CHINA);
        for (int i = 0; i < dates.length; i++) {
            dates[i] = f.format(c.getTime());
            c.add(Calendar.DAY_OF_MONTH, 1);
        }
        final NumberPicker date = (NumberPicker) findViewById(R.id.np_date);
        final NumberPicker hour = (NumberPicker) findViewById(R.id.np_hour);
        final NumberPicker minute = (NumberPicker) findViewById(R.id.np_minute);
        date.setMinValue(0);
        date.setMaxValue(dates.length - 1);
        date.setDisplayedValues(dates);
        date.setValue(DAYS);
        hour.setMinValue(0);
        hour.setMaxValue(23);
        minute.setMinValue(0);
        minute.setMaxValue(59);
        Calendar now = Calendar.getInstance();
        // Hour and minute start at the time the dialog is built, not at the time it is shown.
        hour.setValue(now.get(Calendar.HOUR_OF_DAY));
        minute.setValue(now.get(Calendar.MINUTE));
        findViewById(R.id.tv_time_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) {
                    // Hour and minute are not zero-padded, so 9:05 arrives as "9" and "5".
                    listener.onGetTimeOnClick(dates[date.getValue()], String.valueOf(hour.getValue()), String.valueOf(minute.getValue()));
                }
            }
        });
        findViewById(R.id.tv_time_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemChildClickListener {
        void onGetTimeOnClick(String mSelectDate, String mSelectHour, String mSelectMin);
    }
}
