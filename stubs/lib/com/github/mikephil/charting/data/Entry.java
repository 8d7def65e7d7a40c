// Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting, not served by any registry): one value at an x
// position.
package com.github.mikephil.charting.data;

public class Entry {
    private final float x;
    private final float y;

    public Entry(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
