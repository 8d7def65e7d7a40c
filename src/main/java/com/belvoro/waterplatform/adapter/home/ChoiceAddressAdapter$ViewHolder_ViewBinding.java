/*
 * Connects a ChoiceAddressAdapter.ViewHolder to the four views of one address row and disconnects
 * it again through ButterKnife's Unbinder. The constructor finds the name, phone and address text
 * views and the clickable row layout by id. unbind clears the stored holder first and then all
 * four fields, so the holder keeps no views after the row is released.
 */
package com.belvoro.waterplatform.adapter.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.waterplatform.R;

public class ChoiceAddressAdapter$ViewHolder_ViewBinding implements Unbinder {
    private ChoiceAddressAdapter.ViewHolder target;

    @UiThread
    public ChoiceAddressAdapter$ViewHolder_ViewBinding(ChoiceAddressAdapter.ViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent from the row layout or the view has
        // another type, so the layout and the field types must stay in step.
        target.itemTvChoiceAddressName = Utils.findRequiredViewAsType(source, R.id.item_tv_choiceAddress_name, "field 'itemTvChoiceAddressName'", TextView.class);
        target.itemTvChoiceAddressTel = Utils.findRequiredViewAsType(source, R.id.item_tv_choiceAddress_tel, "field 'itemTvChoiceAddressTel'", TextView.class);
        target.itemTvChoiceAddressAddress = Utils.findRequiredViewAsType(source, R.id.item_tv_choiceAddress_address, "field 'itemTvChoiceAddressAddress'", TextView.class);
        target.itemLlayoutChoiceAddress = Utils.findRequiredViewAsType(source, R.id.item_llayout_choiceAddress, "field 'itemLlayoutChoiceAddress'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChoiceAddressAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.itemTvChoiceAddressName = null;
        target.itemTvChoiceAddressTel = null;
        target.itemTvChoiceAddressAddress = null;
        target.itemLlayoutChoiceAddress = null;
    }
}
