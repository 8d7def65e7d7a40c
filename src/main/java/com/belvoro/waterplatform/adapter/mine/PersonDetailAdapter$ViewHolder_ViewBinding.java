/*
 * Attaches the name and phone text views of a person-detail row to its view holder. The
 * constructor looks each one up by id in the row view, and unbind detaches them again.
 */
package com.belvoro.waterplatform.adapter.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.waterplatform.R;

public class PersonDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PersonDetailAdapter.ViewHolder target;

  @UiThread
  public PersonDetailAdapter$ViewHolder_ViewBinding(PersonDetailAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not a TextView, and puts
    // the quoted field name into that message.
    target.mTvItemPersonDetailName = Utils.findRequiredViewAsType(source, R.id.tv_item_person_detail_name, "field 'mTvItemPersonDetailName'", TextView.class);
    target.mTvItemPersonDetailPhone = Utils.findRequiredViewAsType(source, R.id.tv_item_person_detail_phone, "field 'mTvItemPersonDetailPhone'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonDetailAdapter.ViewHolder target = this.target;
    // Clearing target first makes a repeated unbind fail loudly instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvItemPersonDetailName = null;
    target.mTvItemPersonDetailPhone = null;
  }
}
