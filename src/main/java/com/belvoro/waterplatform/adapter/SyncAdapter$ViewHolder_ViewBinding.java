/*
 * Fills the text view of a SyncAdapter.ViewHolder from an inflated row and releases it again
 * through ButterKnife's Unbinder: the constructor looks the view up by id, and unbind drops both
 * the stored holder and the view reference.
 */
package com.belvoro.waterplatform.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.waterplatform.R;

public class SyncAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind is detected.
     */
    private SyncAdapter.ViewHolder target;

    @UiThread
    public SyncAdapter$ViewHolder_ViewBinding(SyncAdapter.ViewHolder target, View source) {
        this.target = target;

        target.tvSyncAdapter = Utils.findRequiredViewAsType(source, R.id.tv_sync_adapter, "field 'tvSyncAdapter'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SyncAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvSyncAdapter = null;
    }
}
