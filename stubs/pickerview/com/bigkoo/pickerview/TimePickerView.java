// Stand-in for the PickerView library's date picker (com.bigkoo.pickerview.TimePickerView, not served):
// year/month/day[/hour/minute] wheels within a date range; confirming hands the picked Date to the listener.
package com.bigkoo.pickerview;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.NumberPicker;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public class TimePickerView extends WheelDialog {
    public enum Type { YEAR_MONTH_DAY, YEAR_MONTH, YEAR_MONTH_DAY_HOUR_MIN }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    private final Builder b;
    private NumberPicker year, month, day, hour, minute;

    private TimePickerView(Builder b) {
        super(b.context, b.submitColor, b.cancelColor, 0);
        this.b = b;
    }

    private Calendar start() {
        return b.start != null ? b.start : new GregorianCalendar(1900, 0, 1);
    }

    private Calendar end() {
        return b.end != null ? b.end : new GregorianCalendar(2100, 11, 31);
    }

    @Override
    void fill() {
        Calendar c = b.date != null ? (Calendar) b.date.clone() : Calendar.getInstance();
        if (c.before(start())) c = (Calendar) start().clone();
        if (c.after(end())) c = (Calendar) end().clone();
        year = wheel(start().get(Calendar.YEAR), end().get(Calendar.YEAR), c.get(Calendar.YEAR), label(0));
        month = wheel(1, 12, c.get(Calendar.MONTH) + 1, label(1));
        if (b.type != Type.YEAR_MONTH) day = wheel(1, 31, c.get(Calendar.DAY_OF_MONTH), label(2));
        if (b.type == Type.YEAR_MONTH_DAY_HOUR_MIN) {
            hour = wheel(0, 23, c.get(Calendar.HOUR_OF_DAY), label(3));
            minute = wheel(0, 59, c.get(Calendar.MINUTE), label(4));
        }
        NumberPicker.OnValueChangeListener relink = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                relink();
            }
        };
        year.setOnValueChangedListener(relink);
        month.setOnValueChangedListener(relink);
        relink();
    }

    /** Keeps month and day within the range and the month's length. */
    private void relink() {
        Calendar s = start(), e = end();
        int y = year.getValue();
        bound(month, y == s.get(Calendar.YEAR) ? s.get(Calendar.MONTH) + 1 : 1, y == e.get(Calendar.YEAR) ? e.get(Calendar.MONTH) + 1 : 12);
        if (day == null) return;
        int m = month.getValue();
        int len = new GregorianCalendar(y, m - 1, 1).getActualMaximum(Calendar.DAY_OF_MONTH);
        boolean first = y == s.get(Calendar.YEAR) && m == s.get(Calendar.MONTH) + 1;
        boolean last = y == e.get(Calendar.YEAR) && m == e.get(Calendar.MONTH) + 1;
        bound(day, first ? s.get(Calendar.DAY_OF_MONTH) : 1, last ? e.get(Calendar.DAY_OF_MONTH) : len);
    }

    private static void bound(NumberPicker np, int min, int max) {
        np.setMinValue(1);
        np.setMaxValue(max);
        np.setMinValue(min);
    }

    private NumberPicker.Formatter label(int i) {
        final String l = b.labels[i] == null ? "" : b.labels[i];
        final boolean pad = i > 0;
        return new NumberPicker.Formatter() {
            @Override
            public String format(int value) {
                return (pad && value < 10 ? "0" + value : String.valueOf(value)) + l;
            }
        };
    }

    @Override
    void submit(View v) {
        Calendar c = new GregorianCalendar(year.getValue(), month.getValue() - 1, day == null ? 1 : day.getValue(),
                hour == null ? 0 : hour.getValue(), minute == null ? 0 : minute.getValue(), 0);
        b.listener.onTimeSelect(c.getTime(), v);
    }

    public static class Builder {
        private final Context context;
        private final OnTimeSelectListener listener;
        private Type type = Type.YEAR_MONTH_DAY;
        private String[] labels = new String[6];
        private int submitColor = Color.BLACK, cancelColor = Color.BLACK;
        private Calendar date, start, end;

        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder setType(Type type) {
            this.type = type;
            return this;
        }

        public Builder setLabel(String year, String month, String day, String hours, String mins, String seconds) {
            labels = new String[]{year, month, day, hours, mins, seconds};
            return this;
        }

        public Builder setSubmitColor(int color) {
            submitColor = color;
            return this;
        }

        public Builder setCancelColor(int color) {
            cancelColor = color;
            return this;
        }

        public Builder setDate(Calendar date) {
            this.date = date;
            return this;
        }

        public Builder setRangDate(Calendar start, Calendar end) {
            this.start = start;
            this.end = end;
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }
}
