// Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting, not served by any registry): the legend settings.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
    public enum LegendForm {
        NONE, EMPTY, DEFAULT, SQUARE, CIRCLE, LINE
    }

    public enum LegendHorizontalAlignment {
        LEFT, CENTER, RIGHT
    }

    public enum LegendVerticalAlignment {
        TOP, CENTER, BOTTOM
    }

    public enum LegendOrientation {
        HORIZONTAL, VERTICAL
    }

    public enum LegendDirection {
        LEFT_TO_RIGHT, RIGHT_TO_LEFT
    }

    private LegendHorizontalAlignment mHorizontalAlignment = LegendHorizontalAlignment.LEFT;
    private LegendVerticalAlignment mVerticalAlignment = LegendVerticalAlignment.BOTTOM;
    private LegendOrientation mOrientation = LegendOrientation.HORIZONTAL;
    private LegendDirection mDirection = LegendDirection.LEFT_TO_RIGHT;
    private LegendForm mShape = LegendForm.SQUARE;
    private boolean mDrawInside;
    private float mTextSize = 10f;
    private float mXEntrySpace = 6f;

    public void setHorizontalAlignment(LegendHorizontalAlignment value) {
        mHorizontalAlignment = value;
    }

    public void setVerticalAlignment(LegendVerticalAlignment value) {
        mVerticalAlignment = value;
    }

    public void setOrientation(LegendOrientation value) {
        mOrientation = value;
    }

    public void setDirection(LegendDirection value) {
        mDirection = value;
    }

    public void setForm(LegendForm shape) {
        mShape = shape;
    }

    public void setDrawInside(boolean value) {
        mDrawInside = value;
    }

    /**
     * Keeps the size as given, while MPAndroidChart clamps it to between 6 and 24 and converts it
     * from dp to pixels.
     */
    public void setTextSize(float size) {
        mTextSize = size;
    }

    public void setXEntrySpace(float space) {
        mXEntrySpace = space;
    }
}
