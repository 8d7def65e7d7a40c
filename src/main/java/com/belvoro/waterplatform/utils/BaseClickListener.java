/*
 * Declares a callback that receives only the clicked view, with no position.
 */
package com.belvoro.waterplatform.utils;

import android.view.View;

public interface BaseClickListener {
    void onItemClick(View view);
}
