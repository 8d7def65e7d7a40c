/*
 * Connects MainActivity to its layout. The two-argument constructor finds four required TextViews
 * and stores each one both in the activity's field and in a private field here. It also gives each
 * view its own debounced listener, which calls onViewClicked with the tapped view so that method
 * can tell the tabs apart by id. unbind() undoes all of this once: it clears the activity's
 * fields, then detaches the listeners through the private references.
 */
package com.belvoro.waterplatform.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvoro.waterplatform.R;

/**
 * Binds the four tab buttons; a tap on any of them goes to onViewClicked.
 */
public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled first in unbind(), so a second unbind() finds it null and
   * throws.
   */
  private MainActivity target;

  /**
   * Kept apart from the activity's field because unbind() nulls that field before removing the
   * listener, and after that this reference is the only way to reach the view.
   */
  private View viewMainTabHome;

  private View viewMainTabTeam;

  private View viewMainTabRecruit;

  private View viewMainTabMine;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Roots the lookup at the window's decor view, so setContentView must already have run or the
    // required views are not found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // If the id is absent, findRequiredView throws IllegalStateException quoting this description;
    // castView throws the same way when the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.main_tab_home, "field 'mainTabHome' and method 'onViewClicked'");
    target.mainTabHome = Utils.castView(view, R.id.main_tab_home, "field 'mainTabHome'", TextView.class);
    viewMainTabHome = view;
    // The debounced listener drops a tap that arrives before an earlier debounced click has
    // finished, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_tab_team, "field 'mainTabTeam' and method 'onViewClicked'");
    target.mainTabTeam = Utils.castView(view, R.id.main_tab_team, "field 'mainTabTeam'", TextView.class);
    viewMainTabTeam = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_tab_recruit, "field 'mainTabRecruit' and method 'onViewClicked'");
    target.mainTabRecruit = Utils.castView(view, R.id.main_tab_recruit, "field 'mainTabRecruit'", TextView.class);
    viewMainTabRecruit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_tab_mine, "field 'mainTabMine' and method 'onViewClicked'");
    target.mainTabMine = Utils.castView(view, R.id.main_tab_mine, "field 'mainTabMine'", TextView.class);
    viewMainTabMine = view;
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
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainTabHome = null;
    target.mainTabTeam = null;
    target.mainTabRecruit = null;
    target.mainTabMine = null;

    viewMainTabHome.setOnClickListener(null);
    viewMainTabHome = null;
    viewMainTabTeam.setOnClickListener(null);
    viewMainTabTeam = null;
    viewMainTabRecruit.setOnClickListener(null);
    viewMainTabRecruit = null;
    viewMainTabMine.setOnClickListener(null);
    viewMainTabMine = null;
  }
}
