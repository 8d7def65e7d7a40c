/*
 * Connects a DownDataAdapter.ViewHolder to the title, time and count text views of one row through
 * ButterKnife's Unbinder. The constructor looks each view up by id in the row, and unbind releases
 * the holder and its three view references.
 */
package com.belvoro.waterplatform.adapter.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.waterplatform.R;

public class DownDataAdapter$ViewHolder_ViewBinding implements Unbinder {
    private DownDataAdapter.ViewHolder target;

    @UiThread
    public DownDataAdapter$ViewHolder_ViewBinding(DownDataAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from the row or the view is not a TextView.
        target.mItemDownDataTitle = Utils.findRequiredViewAsType(source, R.id.item_down_data_title, "field 'mItemDownDataTitle'", TextView.class);
        target.mItemDownDataTime = Utils.findRequiredViewAsType(source, R.id.item_down_data_time, "field 'mItemDownDataTime'", TextView.class);
        target.mItemDownDataMoneyTv = Utils.findRequiredViewAsType(source, R.id.item_down_data_money_tv, "field 'mItemDownDataMoneyTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DownDataAdapter.ViewHolder target = this.target;
        // A second unbind finds target already null and throws, so each binding can be released
        // only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mItemDownDataTitle = null;
        target.mItemDownDataTime = null;
        target.mItemDownDataMoneyTv = null;
    }
}
