// Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting, not served by any registry): the chart's description
// text settings (only enabled or not is given).
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
