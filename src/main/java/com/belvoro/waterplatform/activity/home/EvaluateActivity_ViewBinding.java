/*
 * Binds EvaluateActivity's RecyclerView, root layout, refresh layout and plain view by id from a
 * view tree, and nulls them in unbind. Any missing id makes the constructor throw. Once unbind has
 * run, the activity's network callbacks see refreshEvaluate as null, which is why they check it. A
 * second unbind throws.
 */
package com.belvoro.waterplatform.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.belvoro.waterplatform.R;

public class EvaluateActivity_ViewBinding implements Unbinder {
    private EvaluateActivity target;

    @UiThread
    public EvaluateActivity_ViewBinding(EvaluateActivity target) {
        // Uses the decor view as the root, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EvaluateActivity_ViewBinding(EvaluateActivity target, View source) {
        this.target = target;

        target.rvEvaluate = Utils.findRequiredViewAsType(source, R.id.rv_evaluate, "field 'rvEvaluate'", RecyclerView.class);
        target.activityEvaluate = Utils.findRequiredViewAsType(source, R.id.activity_evaluate, "field 'activityEvaluate'", RelativeLayout.class);
        target.refreshEvaluate = Utils.findRequiredViewAsType(source, R.id.refresh_evaluate, "field 'refreshEvaluate'", TwinklingRefreshLayout.class);
        // No type is checked here because the field is a plain View, so any view with that id
        // fits.
        target.viewEvaluate = Utils.findRequiredView(source, R.id.view_evaluate, "field 'viewEvaluate'");
    }

    @CallSuper
    @Override
    public void unbind() {
        EvaluateActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so a repeated call is caught by the guard above.
        this.target = null;

        target.rvEvaluate = null;
        target.activityEvaluate = null;
        target.refreshEvaluate = null;
        target.viewEvaluate = null;
    }
}
