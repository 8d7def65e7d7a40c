/*
 * Receives a FlowTagLayout together with the positions of its selected tags.
 */
package com.belvoro.waterplatform.view.flowlayout;

import java.util.List;

public interface OnTagSelectListener {
    void onItemSelect(FlowTagLayout parent, List<Integer> selectedList);
}
