/*
 * Connects a PersonDetailActivity's RecyclerView field to the view with id rv_person_detail_list
 * and nulls it again on unbind. unbind throws if the binding was already cleared.
 */
package com.belvoro.waterplatform.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.waterplatform.R;

public class PersonDetailActivity_ViewBinding implements Unbinder {
  private PersonDetailActivity target;

  @UiThread
  public PersonDetailActivity_ViewBinding(PersonDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonDetailActivity_ViewBinding(PersonDetailActivity target, View source) {
    this.target = target;

    // Throws an exception naming the field if the layout lacks this id or the view there is not a
    // RecyclerView.
    target.mRvPersonDetailList = Utils.findRequiredViewAsType(source, R.id.rv_person_detail_list, "field 'mRvPersonDetailList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvPersonDetailList = null;
  }
}
