// Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting, not served by any registry): what every chart part
// keeps: whether it is enabled.
package com.github.mikephil.charting.components;

public abstract class ComponentBase {
    protected boolean mEnabled = true;

    public void setEnabled(boolean enabled) {
        mEnabled = enabled;
    }
}
