// Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting, not served by any registry): a bar chart. The
// renderer is not rebuilt: this plain view keeps the data and every axis, legend and description setting it is given.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * Only stores the data and settings and draws nothing; the real MPAndroidChart chart is a
 * ViewGroup that renders the bars, axes, legend and values.
 */
public class BarChart extends View {
    private final Description mDescription = new Description();
    private final Legend mLegend = new Legend();
    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis();
    private final YAxis mAxisRight = new YAxis();
    private final ViewPortHandler mViewPortHandler = new ViewPortHandler();
    private BarData mData;
    private boolean mPinchZoom;
    private float mExtraTopOffset;
    private float mExtraBottomOffset;
    private boolean mDrawBarShadow;
    private float mVisibleXRangeMaximum;
    private boolean mDrawValueAboveBar = true;
    private boolean mDrawGridBackground;
    private int mMaxVisibleCount = 100;
    private boolean mScaleEnabled = true;
    private boolean mDragEnabled = true;
    private int mAnimateXMillis;
    private float mGroupFromX;
    private float mGroupSpace;
    private float mBarSpace;

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public Description getDescription() {
        return mDescription;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public ViewPortHandler getViewPortHandler() {
        return mViewPortHandler;
    }

    public void setData(BarData data) {
        mData = data;
        invalidate();
    }

    public BarData getData() {
        return mData;
    }

    public BarData getBarData() {
        return mData;
    }

    public void notifyDataSetChanged() {
        invalidate();
    }

    public void setPinchZoom(boolean enabled) {
        mPinchZoom = enabled;
    }

    public void setExtraTopOffset(float offset) {
        mExtraTopOffset = offset;
    }

    public void setExtraBottomOffset(float offset) {
        mExtraBottomOffset = offset;
    }

    public void setDrawBarShadow(boolean enabled) {
        mDrawBarShadow = enabled;
    }

    public void setVisibleXRangeMaximum(float maxXRange) {
        mVisibleXRangeMaximum = maxXRange;
    }

    public void setDrawValueAboveBar(boolean enabled) {
        mDrawValueAboveBar = enabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
    }

    public void setMaxVisibleValueCount(int count) {
        mMaxVisibleCount = count;
    }

    public void setScaleEnabled(boolean enabled) {
        mScaleEnabled = enabled;
    }

    public void setDragEnabled(boolean enabled) {
        mDragEnabled = enabled;
    }

    /**
     * Only records the duration; MPAndroidChart animates the chart's drawing along x over that
     * many milliseconds.
     */
    public void animateX(int durationMillis) {
        mAnimateXMillis = durationMillis;
        invalidate();
    }

    /**
     * Only records the arguments; MPAndroidChart moves every data set's entries so that the groups
     * stand side by side from fromX.
     */
    public void groupBars(float fromX, float groupSpace, float barSpace) {
        mGroupFromX = fromX;
        mGroupSpace = groupSpace;
        mBarSpace = barSpace;
        invalidate();
    }
}
