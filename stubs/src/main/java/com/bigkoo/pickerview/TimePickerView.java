// Stand-in for Android-PickerView 2.x (com.bigkoo.pickerview.TimePickerView): year, month and day
// wheels, starting at today.
package com.bigkoo.pickerview;

import android.content.Context;
import android.widget.NumberPicker;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView extends BasePickerView {

    /**
     * Only one type exists in this stub, where the library's enum also has types with hour and
     * minute wheels.
     */
    public enum Type {
        YEAR_MONTH_DAY
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date);
    }

    private final NumberPicker year;
    private final NumberPicker month;
    private final NumberPicker day;
    private OnTimeSelectListener listener;

    /** Only YEAR_MONTH_DAY is used, so {@code type} always means year, month and day wheels. */
    public TimePickerView(Context context, Type type) {
        super(context);
        Calendar today = Calendar.getInstance();
        year = addWheel();
        year.setMinValue(1900);
        year.setMaxValue(2100);
        year.setValue(today.get(Calendar.YEAR));
        month = addWheel();
        month.setMinValue(1);
        month.setMaxValue(12);
        month.setValue(today.get(Calendar.MONTH) + 1);
        day = addWheel();
        day.setMinValue(1);
        updateDays();
        day.setValue(today.get(Calendar.DAY_OF_MONTH));
        year.setOnValueChangedListener((picker, oldValue, newValue) -> updateDays());
        month.setOnValueChangedListener((picker, oldValue, newValue) -> updateDays());
    }

    private void updateDays() {
        day.setMaxValue(date(1).getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    private Calendar date(int dayOfMonth) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year.getValue(), month.getValue() - 1, dayOfMonth);
        return calendar;
    }

    public void setOnTimeSelectListener(OnTimeSelectListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onConfirm() {
        if (listener != null) {
            listener.onTimeSelect(date(day.getValue()).getTime());
        }
    }
}
