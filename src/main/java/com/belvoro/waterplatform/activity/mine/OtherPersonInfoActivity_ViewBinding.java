/*
 * Connects an OtherPersonInfoActivity's eight view fields to its layout and routes commit-button
 * clicks to onViewClicked. The constructor looks up each view by id, keeps the button view and
 * gives it a click listener. unbind nulls the target reference and every field, then removes that
 * listener, and it may run only once per binding.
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

public class OtherPersonInfoActivity_ViewBinding implements Unbinder {
  private OtherPersonInfoActivity target;

  /**
   * Kept so unbind can still detach the click listener after the activity's own button field has
   * been nulled.
   */
  private View commitDataBtnView;

  @UiThread
  public OtherPersonInfoActivity_ViewBinding(OtherPersonInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OtherPersonInfoActivity_ViewBinding(final OtherPersonInfoActivity target, View source) {
    this.target = target;

    target.mPersonInfoHeadIv = Utils.findRequiredViewAsType(source, R.id.person_info_head_iv, "field 'mPersonInfoHeadIv'", ImageView.class);
    target.mPersonInfoNicknameTv = Utils.findRequiredViewAsType(source, R.id.person_info_nickname_tv, "field 'mPersonInfoNicknameTv'", TextView.class);
    target.mPersonInfoBrithdayTv = Utils.findRequiredViewAsType(source, R.id.person_info_brithday_tv, "field 'mPersonInfoBrithdayTv'", TextView.class);
    target.mPersonInfoSexTv = Utils.findRequiredViewAsType(source, R.id.person_info_sex_tv, "field 'mPersonInfoSexTv'", TextView.class);
    target.mPersonInfoRegisterTimeTv = Utils.findRequiredViewAsType(source, R.id.person_info_register_time_tv, "field 'mPersonInfoRegisterTimeTv'", TextView.class);
    target.mPersonInfoRegisterTimeLl = Utils.findRequiredViewAsType(source, R.id.person_info_register_time_ll, "field 'mPersonInfoRegisterTimeLl'", LinearLayout.class);
    // The button is fetched as a plain View first, so one instance is both cast into the field and
    // given the listener. The description names both the field and the method, for the exception a
    // missing id raises.
    View view = Utils.findRequiredView(source, R.id.commitDataBtn, "field 'mCommitDataBtn' and method 'onViewClicked'");
    target.mCommitDataBtn = Utils.castView(view, R.id.commitDataBtn, "field 'mCommitDataBtn'", TextView.class);
    commitDataBtnView = view;
    // The debouncing listener drops further clicks until the main thread has handled the first,
    // which limits duplicate bind requests from quick taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mActivityPersonInfo = Utils.findRequiredViewAsType(source, R.id.activity_person_info, "field 'mActivityPersonInfo'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OtherPersonInfoActivity target = this.target;
    // Because target is nulled before the fields, a second unbind throws here instead of touching
    // a cleared activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPersonInfoHeadIv = null;
    target.mPersonInfoNicknameTv = null;
    target.mPersonInfoBrithdayTv = null;
    target.mPersonInfoSexTv = null;
    target.mPersonInfoRegisterTimeTv = null;
    target.mPersonInfoRegisterTimeLl = null;
    target.mCommitDataBtn = null;
    target.mActivityPersonInfo = null;

    // Removing the listener stops the view from calling back into an activity whose fields are
    // already null.
    commitDataBtnView.setOnClickListener(null);
    commitDataBtnView = null;
  }
}
