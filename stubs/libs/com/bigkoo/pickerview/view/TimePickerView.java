package com.bigkoo.pickerview.view;

import android.content.Context;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

/**
 * Stand-in for Android-PickerView's TimePickerView: wheels for the year, month, day, hour, minute
 * and second that the type array switches on, each labelled with its unit, kept within the range
 * date. returnData() reports the chosen date to the OnTimeSelectListener.
 */
public class TimePickerView extends BasePickerView {

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final OnTimeSelectListener selectListener;
    private final Calendar startDate;
    private final Calendar endDate;
    private final NumberPicker[] wheels = new NumberPicker[6];

    public TimePickerView(Context context, OnTimeSelectListener selectListener, int layoutRes,
                          CustomListener customListener, boolean outSideCancelable, boolean[] type,
                          final String[] labels, Calendar date, Calendar startDate, Calendar endDate) {
        super(context, layoutRes, customListener, outSideCancelable);
        this.selectListener = selectListener;
        this.startDate = startDate;
        this.endDate = endDate;
        for (int i = 0; i < 6; i++) {
            final NumberPicker wheel = addWheel();
            final String label = labels != null && labels[i] != null ? labels[i] : "";
            final boolean month = i == 1;
            wheel.setFormatter(new NumberPicker.Formatter() {
                @Override
                public String format(int value) {
                    return (month ? value + 1 : value) + label;
                }
            });
            wheel.setVisibility(type == null || type[i] ? android.view.View.VISIBLE : android.view.View.GONE);
            wheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    setDate(current());
                }
            });
            wheels[i] = wheel;
        }
        setDate(date != null ? date : Calendar.getInstance());
    }

    /** Moves the wheels to the given date, kept within the range. */
    public void setDate(Calendar date) {
        Calendar c = (Calendar) date.clone();
        if (startDate != null && c.before(startDate)) {
            c = (Calendar) startDate.clone();
        }
        if (endDate != null && c.after(endDate)) {
            c = (Calendar) endDate.clone();
        }
        for (int i = 0; i < 6; i++) {
            int min = c.getActualMinimum(FIELDS[i]);
            int max = c.getActualMaximum(FIELDS[i]);
            if (i == 0) {
                min = startDate != null ? startDate.get(Calendar.YEAR) : c.get(Calendar.YEAR) - 100;
                max = endDate != null ? endDate.get(Calendar.YEAR) : c.get(Calendar.YEAR) + 100;
            }
            wheels[i].setMinValue(min);
            wheels[i].setMaxValue(max);
            wheels[i].setValue(c.get(FIELDS[i]));
        }
    }

    /** Reports the chosen date, as the library does when its submit button is pressed. */
    public void returnData() {
        if (selectListener != null) {
            selectListener.onTimeSelect(current().getTime(), null);
        }
    }

    private Calendar current() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(wheels[0].getValue(), wheels[1].getValue(), 1,
                wheels[3].getValue(), wheels[4].getValue(), wheels[5].getValue());
        c.set(Calendar.DAY_OF_MONTH, Math.min(wheels[2].getValue(), c.getActualMaximum(Calendar.DAY_OF_MONTH)));
        return c;
    }
}
