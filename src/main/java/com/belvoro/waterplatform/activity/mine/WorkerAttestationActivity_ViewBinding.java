/*
 * Ties WorkerAttestationActivity's fields to its layout: four inputs (mWorkerName, mWorkerPhone,
 * mWorkerIDcard, and the clickable mWorkerAddress text), the mIDCardZheng and mIDCardFan images
 * with their mIDCardZhengColse and mIDCardFanColse images, the mBtnComit text and the root layout.
 * Clicks on six of these views, namely the address, the four images and the submit text, all go to
 * the one onViewClicked method, which must tell them apart by view id. unbind clears the target
 * first, then nulls each field and removes the six listeners.
 */
package com.belvoro.waterplatform.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvoro.waterplatform.R;

public class WorkerAttestationActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a later unbind sees the null and throws.
   */
  private WorkerAttestationActivity target;

  /**
   * Holds each view that received a click listener, so unbind can detach the listener even after
   * the activity's fields are cleared.
   */
  private View workerAddressView;
  private View idCardZhengView;
  private View idCardZhengColseView;
  private View idCardFanView;
  private View idCardFanColseView;
  private View btnComitView;

  @UiThread
  public WorkerAttestationActivity_ViewBinding(WorkerAttestationActivity target) {
    // Looks up ids under the window's decor view when no other root is given.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WorkerAttestationActivity_ViewBinding(final WorkerAttestationActivity target,
      View source) {
    this.target = target;

    View view;
    target.mWorkerName = Utils.findRequiredViewAsType(source, R.id.worker_name, "field 'mWorkerName'", EditText.class);
    target.mWorkerPhone = Utils.findRequiredViewAsType(source, R.id.worker_phone, "field 'mWorkerPhone'", EditText.class);
    // findRequiredView throws if the id is missing, and castView throws if the view is not a
    // TextView, so a layout mismatch fails here rather than at first use.
    view = Utils.findRequiredView(source, R.id.worker_address, "field 'mWorkerAddress' and method 'onViewClicked'");
    target.mWorkerAddress = Utils.castView(view, R.id.worker_address, "field 'mWorkerAddress'", TextView.class);
    workerAddressView = view;
    // Every listener forwards the clicked view itself, which is what lets the shared onViewClicked
    // branch on its id; debouncing drops a second click that comes before the first has been
    // reset.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Inputs without click handling are found and cast in one call.
    target.mWorkerIDcard = Utils.findRequiredViewAsType(source, R.id.worker_IDcard, "field 'mWorkerIDcard'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ID_card_zheng, "field 'mIDCardZheng' and method 'onViewClicked'");
    target.mIDCardZheng = Utils.castView(view, R.id.ID_card_zheng, "field 'mIDCardZheng'", ImageView.class);
    idCardZhengView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ID_card_zheng_colse, "field 'mIDCardZhengColse' and method 'onViewClicked'");
    target.mIDCardZhengColse = Utils.castView(view, R.id.ID_card_zheng_colse, "field 'mIDCardZhengColse'", ImageView.class);
    idCardZhengColseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ID_card_fan, "field 'mIDCardFan' and method 'onViewClicked'");
    target.mIDCardFan = Utils.castView(view, R.id.ID_card_fan, "field 'mIDCardFan'", ImageView.class);
    idCardFanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ID_card_fan_colse, "field 'mIDCardFanColse' and method 'onViewClicked'");
    target.mIDCardFanColse = Utils.castView(view, R.id.ID_card_fan_colse, "field 'mIDCardFanColse'", ImageView.class);
    idCardFanColseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The submit view is a TextView, not a Button, and takes its clicks through the same shared
    // handler.
    view = Utils.findRequiredView(source, R.id.btn_comit, "field 'mBtnComit' and method 'onViewClicked'");
    target.mBtnComit = Utils.castView(view, R.id.btn_comit, "field 'mBtnComit'", TextView.class);
    btnComitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The root layout is bound as a field only and gets no listener.
    target.mActivityWorkerAttestation = Utils.findRequiredViewAsType(source, R.id.activity_worker_attestation, "field 'mActivityWorkerAttestation'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkerAttestationActivity target = this.target;
    // Guards against a double unbind, which would otherwise fail with a null pointer on the
    // listener views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWorkerName = null;
    target.mWorkerPhone = null;
    target.mWorkerAddress = null;
    target.mWorkerIDcard = null;
    target.mIDCardZheng = null;
    target.mIDCardZhengColse = null;
    target.mIDCardFan = null;
    target.mIDCardFanColse = null;
    target.mBtnComit = null;
    target.mActivityWorkerAttestation = null;

    // Listeners are removed in the order the views were bound, and each view reference is nulled
    // after use.
    workerAddressView.setOnClickListener(null);
    workerAddressView = null;
    idCardZhengView.setOnClickListener(null);
    idCardZhengView = null;
    idCardZhengColseView.setOnClickListener(null);
    idCardZhengColseView = null;
    idCardFanView.setOnClickListener(null);
    idCardFanView = null;
    idCardFanColseView.setOnClickListener(null);
    idCardFanColseView = null;
    btnComitView.setOnClickListener(null);
    btnComitView = null;
  }
}
