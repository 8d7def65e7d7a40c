// Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting, not served by any registry): a set of bars as
// BarData holds it.
package com.github.mikephil.charting.interfaces.datasets;

public interface IBarDataSet {
}
