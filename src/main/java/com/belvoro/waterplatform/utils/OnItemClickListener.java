/*
 * Declares a callback giving the clicked view and its item position.
 */
package com.belvoro.waterplatform.utils;

import android.view.View;

/**
 * 自定义一个监听事件  ，返回一个view 和点击了第几个条目
 */

public interface OnItemClickListener {
    public abstract void onItemClick(View view, int position);
}
