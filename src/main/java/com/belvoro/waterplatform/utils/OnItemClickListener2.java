/*
 * Declares a callback giving the clicked view, its item position and a second, child position.
 */
package com.belvoro.waterplatform.utils;

import android.view.View;

public interface OnItemClickListener2 {
    void onItemClick(View view, int position, int possitionChild);
}
