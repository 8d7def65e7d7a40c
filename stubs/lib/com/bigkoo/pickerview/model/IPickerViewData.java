// Stand-in for Android-PickerView's item interface (com.bigkoo.pickerview.model, not served by any registry): an item
// that implements it is shown in the picker by its getPickerViewText(), any other item by toString().
package com.bigkoo.pickerview.model;

public interface IPickerViewData {
    String getPickerViewText();
}
