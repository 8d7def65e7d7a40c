/*
 * Formats each chart value label by passing the float to UtilBox.double2String with 2 as its
 * second argument, ignoring the entry and data set.
 */
package com.belvoro.waterplatform.utils;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class MyValueFormatter implements IValueFormatter {
    @Override
    public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
        return UtilBox.double2String(value,2);
    }
}
