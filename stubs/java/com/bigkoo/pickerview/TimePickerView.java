/*
 * Stand-in for com.bigkoo:pickerview's TimePickerView (not served by Maven Central): a dialog with
 * year, month and day wheels (Android NumberPickers) that reports the picked date on "确定".
 */
package com.bigkoo.pickerview;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView {
    public enum Type {
        YEAR_MONTH_DAY
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date);
    }

    private final Context mContext;
    private int mStartYear = 1900;
    private int mEndYear = 2100;
    private Date mTime = new Date();
    private boolean mCyclic = true;
    private boolean mCancelable = true;
    private OnTimeSelectListener mListener;

    /**
     * The type is ignored in this stub, which always shows year, month and day wheels; the library
     * builds only the wheels its type names.
     */
    public TimePickerView(Context context, Type type) {
        mContext = context;
    }

    /** The years the year wheel offers, both ends included. */
    public void setRange(int startYear, int endYear) {
        mStartYear = startYear;
        mEndYear = endYear;
    }

    /** The date the wheels show when the dialog opens. */
    public void setTime(Date date) {
        mTime = date;
    }

    /** Whether the wheels wrap around at their ends. */
    public void setCyclic(boolean cyclic) {
        mCyclic = cyclic;
    }

    /** Whether a touch outside the dialog (or back) closes it without a pick. */
    public void setCancelable(boolean cancelable) {
        mCancelable = cancelable;
    }

    public void setOnTimeSelectListener(OnTimeSelectListener listener) {
        mListener = listener;
    }

    public void show() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(mTime);
        final NumberPicker year = wheel(mStartYear, mEndYear, calendar.get(Calendar.YEAR));
        final NumberPicker month = wheel(1, 12, calendar.get(Calendar.MONTH) + 1);
        final NumberPicker day = wheel(1, 31, calendar.get(Calendar.DAY_OF_MONTH));
        NumberPicker.OnValueChangeListener daysOfMonth = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fitDays(year, month, day);
            }
        };
        year.setOnValueChangedListener(daysOfMonth);
        month.setOnValueChangedListener(daysOfMonth);
        fitDays(year, month, day);

        LinearLayout wheels = new LinearLayout(mContext);
        wheels.setOrientation(LinearLayout.HORIZONTAL);
        wheels.setGravity(Gravity.CENTER);
        wheels.addView(year);
        wheels.addView(month);
        wheels.addView(day);

        AlertDialog dialog = new AlertDialog.Builder(mContext)
                .setView(wheels)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        fitDays(year, month, day);
                        Calendar picked = Calendar.getInstance();
                        picked.clear();
                        picked.set(year.getValue(), month.getValue() - 1, day.getValue());
                        mTime = picked.getTime();
                        mListener.onTimeSelect(mTime);
                    }
                })
                .create();
        dialog.setCancelable(mCancelable);
        dialog.setCanceledOnTouchOutside(mCancelable);
        dialog.show();
    }

    private NumberPicker wheel(int min, int max, int value) {
        NumberPicker picker = new NumberPicker(mContext);
        picker.setMinValue(min);
        picker.setMaxValue(max);
        picker.setValue(value);
        picker.setWrapSelectorWheel(mCyclic);
        return picker;
    }

    /** The day wheel offers only the days of the picked month. */
    private void fitDays(NumberPicker year, NumberPicker month, NumberPicker day) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year.getValue(), month.getValue() - 1, 1);
        day.setMaxValue(calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        day.setWrapSelectorWheel(mCyclic);
    }
}
