/*
 * ButterKnife binding that connects RecruitDetailActivity's view fields and its onViewClicked
 * handler to views in the activity's layout. The constructor finds each id under the root view,
 * assigns the target's fields, and keeps the two clickable views so unbind can detach their
 * listeners. Both clickable views call onViewClicked through a DebouncingOnClickListener. unbind
 * clears the fields and listeners and can run only once.
 */
package com.belvoro.waterplatform.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvoro.waterplatform.R;

public class RecruitDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second call is detected.
   */
  private RecruitDetailActivity target;

  private View viewRecruitJoinInSureBtn;

  private View viewRecruitDetailSendWord;

  @UiThread
  public RecruitDetailActivity_ViewBinding(RecruitDetailActivity target) {
    // The window's decor view is the root searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecruitDetailActivity_ViewBinding(final RecruitDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout; the join button is both a
    // field and a click source.
    view = Utils.findRequiredView(source, R.id.recruitJoinInSureBtn, "field 'mRecruitJoinInSureBtn' and method 'onViewClicked'");
    target.mRecruitJoinInSureBtn = Utils.castView(view, R.id.recruitJoinInSureBtn, "field 'mRecruitJoinInSureBtn'", TextView.class);
    viewRecruitJoinInSureBtn = view;
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled, so a double tap does not open the dialog twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRecruitDetailTitle = Utils.findRequiredViewAsType(source, R.id.recruit_detail_title, "field 'mRecruitDetailTitle'", TextView.class);
    target.mRecruitDetailTime = Utils.findRequiredViewAsType(source, R.id.recruit_detail_time, "field 'mRecruitDetailTime'", TextView.class);
    target.recruitDetailWeb = Utils.findRequiredViewAsType(source, R.id.recruitDetailWeb, "field 'recruitDetailWeb'", WebView.class);
    target.recruit_detail_ll = Utils.findRequiredViewAsType(source, R.id.recruit_detail_ll, "field 'recruit_detail_ll'", LinearLayout.class);
    // The send button has no field; it is found only to attach the click listener.
    view = Utils.findRequiredView(source, R.id.recruit_detail_send_word, "method 'onViewClicked'");
    viewRecruitDetailSendWord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RecruitDetailActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecruitJoinInSureBtn = null;
    target.mRecruitDetailTitle = null;
    target.mRecruitDetailTime = null;
    target.recruitDetailWeb = null;
    target.recruit_detail_ll = null;

    // Listeners are removed so the views no longer call back into the activity after unbinding.
    viewRecruitJoinInSureBtn.setOnClickListener(null);
    viewRecruitJoinInSureBtn = null;
    viewRecruitDetailSendWord.setOnClickListener(null);
    viewRecruitDetailSendWord = null;
  }
}
