/*
 * Binds the eight views of one address-list row into an AddressManageAdapter.ViewHolder and clears
 * them on unbind. The constructor does a required, typed lookup for each view under the row's item
 * view. unbind nulls the same fields and may run once.
 */
package com.belvoro.waterplatform.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.waterplatform.R;

public class AddressManageAdapter$ViewHolder_ViewBinding implements Unbinder {
    private AddressManageAdapter.ViewHolder target;

    /**
     * Source is the inflated row; every id looked up must exist in that row layout, or
     * construction throws.
     */
    @UiThread
    public AddressManageAdapter$ViewHolder_ViewBinding(AddressManageAdapter.ViewHolder target, View source) {
        this.target = target;

        // A missing id or a view of another type makes the lookup throw IllegalStateException
        // naming the field, so the row layout and the holder's field types must stay in step.
        target.mMorenIv = Utils.findRequiredViewAsType(source, R.id.moren_iv, "field 'mMorenIv'", ImageView.class);
        target.mMorenTv = Utils.findRequiredViewAsType(source, R.id.moren_tv, "field 'mMorenTv'", TextView.class);
        target.mItemAddressManageName = Utils.findRequiredViewAsType(source, R.id.item_address_manage_name, "field 'mItemAddressManageName'", TextView.class);
        target.mItemAddressManagePhone = Utils.findRequiredViewAsType(source, R.id.item_address_manage_phone, "field 'mItemAddressManagePhone'", TextView.class);
        target.mItemAddressManageDetail = Utils.findRequiredViewAsType(source, R.id.item_address_manage_detail, "field 'mItemAddressManageDetail'", TextView.class);
        target.mItemAddressManageSetDefault = Utils.findRequiredViewAsType(source, R.id.item_address_manage_set_default, "field 'mItemAddressManageSetDefault'", LinearLayout.class);
        target.mItemAddressManageModify = Utils.findRequiredViewAsType(source, R.id.item_address_manage_modify, "field 'mItemAddressManageModify'", TextView.class);
        target.mItemAddressManageDelete = Utils.findRequiredViewAsType(source, R.id.item_address_manage_delete, "field 'mItemAddressManageDelete'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AddressManageAdapter.ViewHolder target = this.target;
        // The null target marks an already unbound holder, so a second call throws rather than
        // silently succeeding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // No listeners are set here, so nulling the fields is all the cleanup needed.
        target.mMorenIv = null;
        target.mMorenTv = null;
        target.mItemAddressManageName = null;
        target.mItemAddressManagePhone = null;
        target.mItemAddressManageDetail = null;
        target.mItemAddressManageSetDefault = null;
        target.mItemAddressManageModify = null;
        target.mItemAddressManageDelete = null;
    }
}
