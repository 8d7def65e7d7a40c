/*
 * Binds the worker order-details screen's views to the activity's fields, wires the bottom action
 * view to the activity's OnClick handler, and detaches them all again in unbind. The constructor
 * runs every lookup against a root view, and each lookup needs its id to be in the inflated
 * layout. unbind clears the target, nulls each bound field and removes the click listener. unbind
 * must come after construction and may run only once per binding.
 */
package com.belvoro.waterplatform.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvoro.waterplatform.R;

/**
 * Holds the activity between construction and unbind, and the bottom view so its listener can be
 * removed later.
 */
public class WorkerCentralDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses null to detect a second call.
     */
    private WorkerCentralDetailsActivity target;

    /**
     * Kept only so unbind can clear the click listener it set; the activity's own field is nulled
     * separately.
     */
    private View viewButtom;

    @UiThread
    public WorkerCentralDetailsActivity_ViewBinding(WorkerCentralDetailsActivity target) {
        // Uses the window's decor view as the lookup root, so the activity's content view must
        // already be set or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WorkerCentralDetailsActivity_ViewBinding(final WorkerCentralDetailsActivity target, View source) {
        // Stored first so unbind can later reach the same activity even though every lookup below
        // writes straight into it.
        this.target = target;

        // Each required lookup throws IllegalStateException naming the field when the id is absent
        // or the view is not the expected type, so a layout change fails at bind time, not at
        // first use.
        target.ivWorkerCentralDetailsState = Utils.findRequiredViewAsType(source, R.id.iv_workerCentralDetails_state, "field 'ivWorkerCentralDetailsState'", ImageView.class);
        target.tvWorkerCentralDetailsState = Utils.findRequiredViewAsType(source, R.id.tv_workerCentralDetails_state, "field 'tvWorkerCentralDetailsState'", TextView.class);
        target.tvWorkerCentralDetailsName = Utils.findRequiredViewAsType(source, R.id.tv_workerCentralDetails_name, "field 'tvWorkerCentralDetailsName'", TextView.class);
        target.tvWorkerCentralDetailsAddress = Utils.findRequiredViewAsType(source, R.id.tv_workerCentralDetails_address, "field 'tvWorkerCentralDetailsAddress'", TextView.class);
        target.tvWorkerCentralDetailsRemarks = Utils.findRequiredViewAsType(source, R.id.tv_workerCentralDetails_remarks, "field 'tvWorkerCentralDetailsRemarks'", TextView.class);
        target.tvWorkerCentralDetailsRemarksMsg = Utils.findRequiredViewAsType(source, R.id.tv_workerCentralDetails_remarksMsg, "field 'tvWorkerCentralDetailsRemarksMsg'", TextView.class);
        target.ivWorkerCentralDetailsPic = Utils.findRequiredViewAsType(source, R.id.iv_workerCentralDetails_pic, "field 'ivWorkerCentralDetailsPic'", ImageView.class);
        target.tvWorkerCentralDetailsGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_workerCentralDetails_goodsName, "field 'tvWorkerCentralDetailsGoodsName'", TextView.class);
        target.tvWorkerCentralDetailsPrice = Utils.findRequiredViewAsType(source, R.id.tv_workerCentralDetails_price, "field 'tvWorkerCentralDetailsPrice'", TextView.class);
        target.tvWorkerCentralDetailsNum = Utils.findRequiredViewAsType(source, R.id.tv_workerCentralDetails_num, "field 'tvWorkerCentralDetailsNum'", TextView.class);
        target.tvWorkerCentralDetailsTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_workerCentralDetails_totalPrice, "field 'tvWorkerCentralDetailsTotalPrice'", TextView.class);
        target.tvWorkerCentralDetailsFreightPrice = Utils.findRequiredViewAsType(source, R.id.tv_workerCentralDetails_freightPrice, "field 'tvWorkerCentralDetailsFreightPrice'", TextView.class);
        target.tvWorkerCentralDetailsAllPrice = Utils.findRequiredViewAsType(source, R.id.tv_workerCentralDetails_allPrice, "field 'tvWorkerCentralDetailsAllPrice'", TextView.class);
        target.tvWorkerCentralDetailsOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_workerCentralDetails_orderNum, "field 'tvWorkerCentralDetailsOrderNum'", TextView.class);
        target.tvWorkerCentralDetailsCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_workerCentralDetails_createTime, "field 'tvWorkerCentralDetailsCreateTime'", TextView.class);
        target.tvWorkerCentralDetailsPayTime = Utils.findRequiredViewAsType(source, R.id.tv_workerCentralDetails_payTime, "field 'tvWorkerCentralDetailsPayTime'", TextView.class);
        target.tvWorkerCentralDetailsSendTime = Utils.findRequiredViewAsType(source, R.id.tv_workerCentralDetails_sendTime, "field 'tvWorkerCentralDetailsSendTime'", TextView.class);
        target.tvWorkerCentralDetailsPayWay = Utils.findRequiredViewAsType(source, R.id.tv_workerCentralDetails_payWay, "field 'tvWorkerCentralDetailsPayWay'", TextView.class);
        View view;
        // Looked up untyped first because this one view is both assigned to a field and given a
        // click listener, and the description names both uses for the failure message.
        view = Utils.findRequiredView(source, R.id.tv_workerCentralDetails_buttom, "field 'tvWorkerCentralDetailsButtom' and method 'OnClick'");
        target.tvWorkerCentralDetailsButtom = Utils.castView(view, R.id.tv_workerCentralDetails_buttom, "field 'tvWorkerCentralDetailsButtom'", TextView.class);
        viewButtom = view;
        // The ButterKnife debouncing listener ignores further clicks until the next frame, so a
        // rapid double tap reaches OnClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Passes the clicked view through, so OnClick can branch on its id.
                target.OnClick(p0);
            }
        });
        target.llayoutWorkerCentralDetailsButtom = Utils.findRequiredViewAsType(source, R.id.llayout_workerCentralDetails_buttom, "field 'llayoutWorkerCentralDetailsButtom'", LinearLayout.class);
        target.activityWorkerCentralDetails = Utils.findRequiredViewAsType(source, R.id.activity_worker_central_details, "field 'activityWorkerCentralDetails'", LinearLayout.class);
        // Bound as a plain View with no cast, so any view type with this id is accepted; the same
        // applies to the line view further down.
        target.viewLineWorkerCentralDetails = Utils.findRequiredView(source, R.id.view_line_workerCentralDetails, "field 'viewLineWorkerCentralDetails'");
        target.lvRemakeWorkerCentralDetails = Utils.findRequiredViewAsType(source, R.id.lv_remake_workerCentralDetails, "field 'lvRemakeWorkerCentralDetails'", LinearLayout.class);
        target.tvWorkerCentralDetailsGuige = Utils.findRequiredViewAsType(source, R.id.tv_workerCentralDetails_guige, "field 'tvWorkerCentralDetailsGuige'", TextView.class);
        target.lineWorkerCentralDetails = Utils.findRequiredView(source, R.id.line_workerCentralDetails, "field 'lineWorkerCentralDetails'");
    }

    @Override
    @CallSuper
    public void unbind() {
        WorkerCentralDetailsActivity target = this.target;
        // A second unbind fails loudly instead of nulling fields on an activity that may already
        // hold new bindings.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the field resets so the binding no longer references the activity even if
        // a later step throws.
        this.target = null;

        target.ivWorkerCentralDetailsState = null;
        target.tvWorkerCentralDetailsState = null;
        target.tvWorkerCentralDetailsName = null;
        target.tvWorkerCentralDetailsAddress = null;
        target.tvWorkerCentralDetailsRemarks = null;
        target.tvWorkerCentralDetailsRemarksMsg = null;
        target.ivWorkerCentralDetailsPic = null;
        target.tvWorkerCentralDetailsGoodsName = null;
        target.tvWorkerCentralDetailsPrice = null;
        target.tvWorkerCentralDetailsNum = null;
        target.tvWorkerCentralDetailsTotalPrice = null;
        target.tvWorkerCentralDetailsFreightPrice = null;
        target.tvWorkerCentralDetailsAllPrice = null;
        target.tvWorkerCentralDetailsOrderNum = null;
        target.tvWorkerCentralDetailsCreateTime = null;
        target.tvWorkerCentralDetailsPayTime = null;
        target.tvWorkerCentralDetailsSendTime = null;
        target.tvWorkerCentralDetailsPayWay = null;
        target.tvWorkerCentralDetailsButtom = null;
        target.llayoutWorkerCentralDetailsButtom = null;
        target.activityWorkerCentralDetails = null;
        target.viewLineWorkerCentralDetails = null;
        target.lvRemakeWorkerCentralDetails = null;
        target.tvWorkerCentralDetailsGuige = null;
        target.lineWorkerCentralDetails = null;

        // Removes the listener that references the activity, so the view no longer keeps it
        // reachable through this binding.
        viewButtom.setOnClickListener(null);
        viewButtom = null;
    }
}
