/*
 * Connects an EvaluateAdapter.ViewHolder to the views of one comment row through ButterKnife's
 * Unbinder: the avatar image, the name, time and message text views, and a nested RecyclerView for
 * pictures. The constructor looks each view up by id and casts it to the field's type. unbind
 * clears the stored holder and then every view field, and a second call throws because the holder
 * is already gone.
 */
package com.belvoro.waterplatform.adapter.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.waterplatform.R;

public class EvaluateAdapter$ViewHolder_ViewBinding implements Unbinder {
    private EvaluateAdapter.ViewHolder target;

    @UiThread
    public EvaluateAdapter$ViewHolder_ViewBinding(EvaluateAdapter.ViewHolder target, View source) {
        this.target = target;

        target.itemIvWaterDetailsEvaluateHead = Utils.findRequiredViewAsType(source, R.id.item_iv_waterDetails_evaluateHead, "field 'itemIvWaterDetailsEvaluateHead'", ImageView.class);
        target.itemTvWaterDetailsEvaluateName = Utils.findRequiredViewAsType(source, R.id.item_tv_waterDetails_evaluateName, "field 'itemTvWaterDetailsEvaluateName'", TextView.class);
        target.itemTvWaterDetailsEvaluateTime = Utils.findRequiredViewAsType(source, R.id.item_tv_waterDetails_evaluateTime, "field 'itemTvWaterDetailsEvaluateTime'", TextView.class);
        target.itemTvWaterDetailsEvaluateMsg = Utils.findRequiredViewAsType(source, R.id.item_tv_waterDetails_evaluateMsg, "field 'itemTvWaterDetailsEvaluateMsg'", TextView.class);
        // The picture list is a RecyclerView here, so the layout's view with this id must be one
        // too, or the lookup throws.
        target.itemRvWaterDetailsEvaluatePic = Utils.findRequiredViewAsType(source, R.id.item_rv_waterDetails_evaluatePic, "field 'itemRvWaterDetailsEvaluatePic'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EvaluateAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so that the null check above catches any later call.
        this.target = null;

        target.itemIvWaterDetailsEvaluateHead = null;
        target.itemTvWaterDetailsEvaluateName = null;
        target.itemTvWaterDetailsEvaluateTime = null;
        target.itemTvWaterDetailsEvaluateMsg = null;
        target.itemRvWaterDetailsEvaluatePic = null;
    }
}
