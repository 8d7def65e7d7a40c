/*
 * Connects the views of EvaluationPushActivity's layout to its fields and routes confirm-button
 * clicks to onViewClicked; unbind undoes both. The one-argument constructor searches the window's
 * decor view, while the two-argument one searches any given root. unbind may run only once,
 * because it clears target and throws on a second call.
 */
package com.belvoro.waterplatform.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvoro.waterplatform.R;

public class EvaluationPushActivity_ViewBinding implements Unbinder {
  private EvaluationPushActivity target;

  /**
   * Kept so unbind can detach the click listener.
   */
  private View viewEvaluationPushConfirm;

  @UiThread
  public EvaluationPushActivity_ViewBinding(EvaluationPushActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EvaluationPushActivity_ViewBinding(final EvaluationPushActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup passes a field description, which ButterKnife uses in its error when the view is
    // absent or of another type.
    target.evaluationPushImg = Utils.findRequiredViewAsType(source, R.id.evaluationPushImg, "field 'evaluationPushImg'", ImageView.class);
    target.evaluationPushConntent = Utils.findRequiredViewAsType(source, R.id.evaluationPushConntent, "field 'evaluationPushConntent'", EditText.class);
    target.evaluationPushRv = Utils.findRequiredViewAsType(source, R.id.evaluationPushRv, "field 'evaluationPushRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.evaluationPush_confirm, "field 'evaluationPushConfirm' and method 'onViewClicked'");
    target.evaluationPushConfirm = Utils.castView(view, R.id.evaluationPush_confirm, "field 'evaluationPushConfirm'", TextView.class);
    viewEvaluationPushConfirm = view;
    // DebouncingOnClickListener ignores clicks that arrive right after one it has already handled,
    // so a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EvaluationPushActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later call fail the check above.
    this.target = null;

    target.evaluationPushImg = null;
    target.evaluationPushConntent = null;
    target.evaluationPushRv = null;
    target.evaluationPushConfirm = null;

    viewEvaluationPushConfirm.setOnClickListener(null);
    viewEvaluationPushConfirm = null;
  }
}
