// Stand-in for Android-PickerView (com.bigkoo.pickerview, not served by any registry): a date and time as platform
// NumberPickers in a dialog, one picker per field setType turns on (year, month, day, hour, minute, second), kept
// inside setRangDate's range. The listener gets the Date when the submit button is pressed.
package com.bigkoo.pickerview;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.lib.WheelView;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView {
    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    public static class Builder {
        private final Context context;
        private final OnTimeSelectListener listener;
        private boolean[] type = {true, true, true, true, true, true};
        private String[] labels = {"年", "月", "日", "时", "分", "秒"};
        private String cancelText = "取消";
        private String submitText = "确定";
        /**
         * Stored but never read, since no divider lines are drawn here; the library paints the
         * lines around the selected row in this colour.
         */
        private int dividerColor;
        /**
         * Stored but never read; in the library it decides whether the divider spans the wheel or
         * wraps the item.
         */
        private WheelView.DividerType dividerType = WheelView.DividerType.FILL;
        private boolean outSideCancelable = true;
        private boolean cyclic;
        /**
         * Stored but never read, since this dialog has no title; the library colours its title
         * text with it.
         */
        private int titleColor;
        private Integer cancelColor;
        private Integer submitColor;
        private Integer bgColor;
        private Calendar startDate;
        private Calendar endDate;

        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder setType(boolean[] type) {
            this.type = type;
            return this;
        }

        public Builder setLabel(String year, String month, String day, String hours, String mins, String seconds) {
            this.labels = new String[]{year, month, day, hours, mins, seconds};
            return this;
        }

        public Builder setCancelText(String cancelText) {
            this.cancelText = cancelText;
            return this;
        }

        public Builder setSubmitText(String submitText) {
            this.submitText = submitText;
            return this;
        }

        public Builder setDividerColor(int dividerColor) {
            this.dividerColor = dividerColor;
            return this;
        }

        public Builder setDividerType(WheelView.DividerType dividerType) {
            this.dividerType = dividerType;
            return this;
        }

        public Builder setOutSideCancelable(boolean outSideCancelable) {
            this.outSideCancelable = outSideCancelable;
            return this;
        }

        public Builder isCyclic(boolean cyclic) {
            this.cyclic = cyclic;
            return this;
        }

        public Builder setTitleColor(int titleColor) {
            this.titleColor = titleColor;
            return this;
        }

        public Builder setCancelColor(int cancelColor) {
            this.cancelColor = cancelColor;
            return this;
        }

        public Builder setSubmitColor(int submitColor) {
            this.submitColor = submitColor;
            return this;
        }

        public Builder setBgColor(int bgColor) {
            this.bgColor = bgColor;
            return this;
        }

        public Builder setRangDate(Calendar startDate, Calendar endDate) {
            this.startDate = startDate;
            this.endDate = endDate;
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final Builder builder;
    private final int[] start = new int[6];
    private final int[] end = new int[6];
    private final int[] values = new int[6];
    private final NumberPicker[] pickers = new NumberPicker[6];

    private TimePickerView(Builder builder) {
        this.builder = builder;
        Calendar startDate = builder.startDate;
        if (startDate == null) {
            startDate = Calendar.getInstance();
            startDate.set(1900, Calendar.JANUARY, 1, 0, 0, 0);
        }
        Calendar endDate = builder.endDate;
        if (endDate == null) {
            endDate = Calendar.getInstance();
            endDate.set(2100, Calendar.DECEMBER, 31, 23, 59, 59);
        }
        Calendar now = Calendar.getInstance();
        for (int i = 0; i < 6; i++) {
            start[i] = startDate.get(FIELDS[i]);
            end[i] = endDate.get(FIELDS[i]);
            values[i] = now.get(FIELDS[i]);
        }
    }

    public void show() {
        Context context = builder.context;
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        if (builder.bgColor != null) {
            layout.setBackgroundColor(builder.bgColor);
        }
        for (int i = 0; i < 6; i++) {
            final int index = i;
            final int offset = FIELDS[i] == Calendar.MONTH ? 1 : 0;
            final String label = builder.labels[i] == null ? "" : builder.labels[i];
            NumberPicker picker = new NumberPicker(context);
            picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
            picker.setFormatter(new NumberPicker.Formatter() {
                @Override
                public String format(int value) {
                    return value + label;
                }
            });
            picker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    values[index] = newVal - offset;
                    refresh();
                }
            });
            picker.setVisibility(builder.type.length > i && builder.type[i] ? View.VISIBLE : View.GONE);
            layout.addView(picker, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            pickers[i] = picker;
        }
        refresh();

        AlertDialog dialog = new AlertDialog.Builder(context)
                .setView(layout)
                .setPositiveButton(builder.submitText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (builder.listener != null) {
                            builder.listener.onTimeSelect(getTime(), null);
                        }
                    }
                })
                .setNegativeButton(builder.cancelText, null)
                .create();
        dialog.setCanceledOnTouchOutside(builder.outSideCancelable);
        dialog.show();
        color(dialog.getButton(DialogInterface.BUTTON_POSITIVE), builder.submitColor);
        color(dialog.getButton(DialogInterface.BUTTON_NEGATIVE), builder.cancelColor);
    }

    /** Keeps every field inside the range, given the fields before it, and shows the limits on the pickers. */
    private void refresh() {
        boolean atStart = true;
        boolean atEnd = true;
        for (int i = 0; i < 6; i++) {
            int min = atStart ? start[i] : (FIELDS[i] == Calendar.DAY_OF_MONTH ? 1 : 0);
            int max = atEnd ? end[i] : highest(i);
            values[i] = Math.max(min, Math.min(max, values[i]));
            atStart = atStart && values[i] == start[i];
            atEnd = atEnd && values[i] == end[i];
            int offset = FIELDS[i] == Calendar.MONTH ? 1 : 0;
            NumberPicker picker = pickers[i];
            picker.setMinValue(min + offset);
            picker.setMaxValue(max + offset);
            picker.setValue(values[i] + offset);
            picker.setWrapSelectorWheel(builder.cyclic);
        }
    }

    private int highest(int i) {
        switch (FIELDS[i]) {
            case Calendar.MONTH:
                return Calendar.DECEMBER;
            case Calendar.DAY_OF_MONTH:
                Calendar month = Calendar.getInstance();
                month.clear();
                month.set(values[0], values[1], 1);
                return month.getActualMaximum(Calendar.DAY_OF_MONTH);
            case Calendar.HOUR_OF_DAY:
                return 23;
            default:
                return 59;
        }
    }

    private Date getTime() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(values[0], values[1], values[2], values[3], values[4], values[5]);
        return calendar.getTime();
    }

    private static void color(Button button, Integer color) {
        if (button != null && color != null) {
            button.setTextColor(color);
        }
    }
}
