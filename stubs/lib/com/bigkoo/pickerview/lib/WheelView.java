// Stand-in for Android-PickerView (com.bigkoo.pickerview, not served by any registry): only the divider style the
// time picker's builder is given; the pickers here are the platform's NumberPicker.
package com.bigkoo.pickerview.lib;

public class WheelView {
    public enum DividerType {
        FILL, WRAP
    }
}
