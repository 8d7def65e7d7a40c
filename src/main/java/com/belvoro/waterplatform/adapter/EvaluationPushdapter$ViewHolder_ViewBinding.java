/*
 * Binds the three image views of one picture row into an EvaluationPushdapter.ViewHolder with
 * required, typed lookups, and nulls them on unbind.
 */
package com.belvoro.waterplatform.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.waterplatform.R;

public class EvaluationPushdapter$ViewHolder_ViewBinding implements Unbinder {
    private EvaluationPushdapter.ViewHolder target;

    @UiThread
    public EvaluationPushdapter$ViewHolder_ViewBinding(EvaluationPushdapter.ViewHolder target, View source) {
        this.target = target;

        // Throws IllegalStateException naming the field if the id is missing or not an ImageView.
        target.itemPic = Utils.findRequiredViewAsType(source, R.id.itemPic, "field 'itemPic'", ImageView.class);
        target.defaultPic = Utils.findRequiredViewAsType(source, R.id.defaultPic, "field 'defaultPic'", ImageView.class);
        target.deletePic = Utils.findRequiredViewAsType(source, R.id.deletePic, "field 'deletePic'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EvaluationPushdapter.ViewHolder target = this.target;
        // Null target means unbind already ran, so a repeat call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.itemPic = null;
        target.defaultPic = null;
        target.deletePic = null;
    }
}
