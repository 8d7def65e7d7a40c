/*
 * Labels chart axis values by using each value as an index into a list of strings given at
 * construction.
 */
package com.belvoro.waterplatform.utils;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.util.List;

public class StringAxisValueFormatter implements IAxisValueFormatter {
    private List<String> mStrs;
    public StringAxisValueFormatter(List<String> strs) {
        this.mStrs = strs;
    }
    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        // The cast truncates, so 2.9 reads index 2, and a value outside the list's bounds throws
        // IndexOutOfBoundsException.
        return mStrs.get((int) value);
    }
}
