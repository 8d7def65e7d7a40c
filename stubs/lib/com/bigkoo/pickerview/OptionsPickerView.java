// Stand-in for Android-PickerView (com.bigkoo.pickerview, not served by any registry): one to three linked lists as
// platform NumberPickers in a dialog; the second list follows the first, the third the second. The listener gets the
// chosen indexes when the submit button is pressed. Items show IPickerViewData.getPickerViewText() when they implement
// it, else toString(), as the library's wheels do.
package com.bigkoo.pickerview;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.List;

public class OptionsPickerView<T> {
    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    public static class Builder {
        private final Context context;
        private final OnOptionsSelectListener listener;
        private int subCalSize = 17;
        private Integer submitColor;
        private Integer cancelColor;

        public Builder(Context context, OnOptionsSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder setSubCalSize(int subCalSize) {
            this.subCalSize = subCalSize;
            return this;
        }

        public Builder setSubmitColor(int submitColor) {
            this.submitColor = submitColor;
            return this;
        }

        public Builder setCancelColor(int cancelColor) {
            this.cancelColor = cancelColor;
            return this;
        }

        public <T> OptionsPickerView<T> build() {
            return new OptionsPickerView<>(this);
        }
    }

    private final Builder builder;
    private List<T> options1Items;
    private List<List<T>> options2Items;
    private List<List<List<T>>> options3Items;
    private NumberPicker picker1;
    private NumberPicker picker2;
    private NumberPicker picker3;

    private OptionsPickerView(Builder builder) {
        this.builder = builder;
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        this.options1Items = options1Items;
        this.options2Items = options2Items;
        this.options3Items = options3Items;
    }

    /**
     * Shows a plain AlertDialog with NumberPickers and buttons below them; by default the library
     * slides its own wheel views up from the bottom of the window, with submit and cancel in a
     * title bar above.
     */
    public void show() {
        Context context = builder.context;
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        picker1 = addPicker(layout, true);
        picker2 = addPicker(layout, options2Items != null);
        picker3 = addPicker(layout, options3Items != null);
        picker1.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                picker2.setValue(0);
                refresh();
            }
        });
        picker2.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                picker3.setValue(0);
                refresh();
            }
        });
        refresh();

        AlertDialog dialog = new AlertDialog.Builder(context)
                .setView(layout)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (builder.listener != null) {
                            builder.listener.onOptionsSelect(picker1.getValue(), picker2.getValue(),
                                    picker3.getValue(), null);
                        }
                    }
                })
                .setNegativeButton("取消", null)
                .create();
        dialog.show();
        style(dialog.getButton(DialogInterface.BUTTON_POSITIVE), builder.submitColor);
        style(dialog.getButton(DialogInterface.BUTTON_NEGATIVE), builder.cancelColor);
    }

    private void refresh() {
        fill(picker1, options1Items);
        int index1 = picker1.getValue();
        List<T> items2 = options2Items != null && index1 < options2Items.size() ? options2Items.get(index1) : null;
        fill(picker2, items2);
        int index2 = picker2.getValue();
        List<T> items3 = null;
        if (options3Items != null && index1 < options3Items.size() && index2 < options3Items.get(index1).size()) {
            items3 = options3Items.get(index1).get(index2);
        }
        fill(picker3, items3);
    }

    private NumberPicker addPicker(LinearLayout layout, boolean shown) {
        NumberPicker picker = new NumberPicker(layout.getContext());
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        picker.setVisibility(shown ? View.VISIBLE : View.GONE);
        layout.addView(picker, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        return picker;
    }

    private static void fill(NumberPicker picker, List<?> items) {
        int size = items == null ? 0 : items.size();
        String[] values = new String[Math.max(size, 1)];
        values[0] = "";
        for (int i = 0; i < size; i++) {
            Object item = items.get(i);
            values[i] = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
        }
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(values.length - 1);
        picker.setDisplayedValues(values);
        picker.setWrapSelectorWheel(false);
    }

    private void style(Button button, Integer color) {
        if (button == null) {
            return;
        }
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, builder.subCalSize);
        if (color != null) {
            button.setTextColor(color);
        }
    }
}
