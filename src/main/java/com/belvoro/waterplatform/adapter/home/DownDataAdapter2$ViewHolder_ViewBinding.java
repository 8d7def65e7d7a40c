package com.belvoro.waterplatform.adapter.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.waterplatform.R;

/**
 * Binds the three text fields of item_down_data for DownDataAdapter2. It uses the same ids as
 * DownDataAdapter's binding because both inflate that layout.
 */
public class DownDataAdapter2$ViewHolder_ViewBinding implements Unbinder {
    private DownDataAdapter2.ViewHolder target;

    @UiThread
    public DownDataAdapter2$ViewHolder_ViewBinding(DownDataAdapter2.ViewHolder target, View source) {
        this.target = target;

        // A missing id, or a view that is not a TextView, throws here.
        target.mItemDownDataTitle = Utils.findRequiredViewAsType(source, R.id.item_down_data_title, "field 'mItemDownDataTitle'", TextView.class);
        target.mItemDownDataTime = Utils.findRequiredViewAsType(source, R.id.item_down_data_time, "field 'mItemDownDataTime'", TextView.class);
        target.mItemDownDataMoneyTv = Utils.findRequiredViewAsType(source, R.id.item_down_data_money_tv, "field 'mItemDownDataMoneyTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DownDataAdapter2.ViewHolder target = this.target;
        // Clearing target before the fields makes a repeated unbind() throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mItemDownDataTitle = null;
        target.mItemDownDataTime = null;
        target.mItemDownDataMoneyTv = null;
    }
}
