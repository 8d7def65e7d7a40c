// Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting, not served by any registry): the data sets of a bar
// chart with the value text size and formatter and the bar width.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.List;

public class BarData {
    private final List<IBarDataSet> mDataSets;
    private float mValueTextSize = 10f;
    private IValueFormatter mValueFormatter;
    private float mBarWidth = 0.85f;

    public BarData(List<IBarDataSet> dataSets) {
        mDataSets = dataSets;
    }

    public int getDataSetCount() {
        return mDataSets.size();
    }

    public IBarDataSet getDataSetByIndex(int index) {
        return mDataSets.get(index);
    }

    public void setValueTextSize(float size) {
        mValueTextSize = size;
    }

    public void setValueFormatter(IValueFormatter formatter) {
        mValueFormatter = formatter;
    }

    public void setBarWidth(float barWidth) {
        mBarWidth = barWidth;
    }

    /** The data sets' entries changed; with no renderer there is nothing to work out again. */
    public void notifyDataChanged() {
    }
}
