/*
 * Per-position queries for a tag's initial selected and enabled state.
 */
package com.belvoro.waterplatform.view.flowlayout;

public interface OnInitSelectedPosition {
    boolean isSelectedPosition(int position);

    boolean isEnabledPosition(int position);
}
