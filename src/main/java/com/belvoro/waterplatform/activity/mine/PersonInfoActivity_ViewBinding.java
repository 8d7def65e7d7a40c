/*
 * Connects PersonInfoActivity to its layout: the constructor looks up each required view by id in
 * a source view, which defaults to the window's decor view, casts it and stores it in the
 * activity's field. The head image, birthday, sex and submit views are also kept here and get a
 * debouncing click listener that forwards to onViewClicked. unbind reverses both steps, and a
 * second call throws because the target has already been cleared.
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

/**
 * Holds the target and the four clickable views so unbind can detach their listeners.
 */
public class PersonInfoActivity_ViewBinding implements Unbinder {
  private PersonInfoActivity target;

  private View viewPersonInfoHeadIv;

  private View viewPersonInfoBrithdayTv;

  private View viewPersonInfoSexTv;

  private View viewCommitDataBtn;

  @UiThread
  public PersonInfoActivity_ViewBinding(PersonInfoActivity target) {
    // Uses the whole window as the search root, so the activity's content must be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonInfoActivity_ViewBinding(final PersonInfoActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with the given description if the id is missing from the layout, and
    // the cast checks the view's type.
    view = Utils.findRequiredView(source, R.id.person_info_head_iv, "field 'mPersonInfoHeadIv' and method 'onViewClicked'");
    target.mPersonInfoHeadIv = Utils.castView(view, R.id.person_info_head_iv, "field 'mPersonInfoHeadIv'", ImageView.class);
    viewPersonInfoHeadIv = view;
    // Debouncing drops a click that follows too closely after another, so a double tap does not
    // run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mPersonInfoNicknameTv = Utils.findRequiredViewAsType(source, R.id.person_info_nickname_tv, "field 'mPersonInfoNicknameTv'", EditText.class);
    view = Utils.findRequiredView(source, R.id.person_info_brithday_tv, "field 'mPersonInfoBrithdayTv' and method 'onViewClicked'");
    target.mPersonInfoBrithdayTv = Utils.castView(view, R.id.person_info_brithday_tv, "field 'mPersonInfoBrithdayTv'", TextView.class);
    viewPersonInfoBrithdayTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.person_info_sex_tv, "field 'mPersonInfoSexTv' and method 'onViewClicked'");
    target.mPersonInfoSexTv = Utils.castView(view, R.id.person_info_sex_tv, "field 'mPersonInfoSexTv'", TextView.class);
    viewPersonInfoSexTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mPersonInfoRegisterTimeTv = Utils.findRequiredViewAsType(source, R.id.person_info_register_time_tv, "field 'mPersonInfoRegisterTimeTv'", TextView.class);
    target.mPersonInfoRegisterTimeLl = Utils.findRequiredViewAsType(source, R.id.person_info_register_time_ll, "field 'mPersonInfoRegisterTimeLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.commitDataBtn, "field 'mCommitDataBtn' and method 'onViewClicked'");
    target.mCommitDataBtn = Utils.castView(view, R.id.commitDataBtn, "field 'mCommitDataBtn'", TextView.class);
    viewCommitDataBtn = view;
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
    PersonInfoActivity target = this.target;
    // Clearing target first makes any repeated unbind fail here instead of touching views already
    // set to null.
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

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the activity.
    viewPersonInfoHeadIv.setOnClickListener(null);
    viewPersonInfoHeadIv = null;
    viewPersonInfoBrithdayTv.setOnClickListener(null);
    viewPersonInfoBrithdayTv = null;
    viewPersonInfoSexTv.setOnClickListener(null);
    viewPersonInfoSexTv = null;
    viewCommitDataBtn.setOnClickListener(null);
    viewCommitDataBtn = null;
  }
}
