/*
 * Connects IncomeDataActivity to its layout. Eight TextViews act as buttons and three more show
 * totals, while a BarChart and a plain View are stored without listeners. Every button gets its
 * own debounced listener that calls onViewClicked with the tapped view, so that method tells them
 * apart by id. Each button is also held in a private field, because unbind() nulls the activity's
 * thirteen fields first and only then detaches the eight listeners through these references.
 */
package com.belvoro.waterplatform.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.BarChart;
import com.belvoro.waterplatform.R;

/**
 * Binds IncomeDataActivity's date, total and chart views; the eight buttons go to onViewClicked.
 */
public class IncomeDataActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(), which nulls it before clearing anything else.
   */
  private IncomeDataActivity target;

  /**
   * Eight private references, one for each listener attached below, detached in the same order in
   * unbind().
   */
  private View viewBtnStartTimeIncome;
  private View viewBtnEndTimeIncome;
  private View viewBtnSureIncome;
  private View viewBtnIncomeDataSelectChartTime;
  private View viewBtnIncomeDataYear;
  private View viewBtnIncomeDataThreeMonth;
  private View viewBtnIncomeDataMonth;
  private View viewBtnIncomeDataDay;

  @UiThread
  public IncomeDataActivity_ViewBinding(IncomeDataActivity target) {
    // Binds against the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IncomeDataActivity_ViewBinding(final IncomeDataActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException whose message includes this description if the
    // id is absent; castView throws the same way if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.btn_start_time_income, "field 'mBtnStartTimeIncome' and method 'onViewClicked'");
    target.mBtnStartTimeIncome = Utils.castView(view, R.id.btn_start_time_income, "field 'mBtnStartTimeIncome'", TextView.class);
    viewBtnStartTimeIncome = view;
    // Debounced listeners share one enabled flag across all views, so a second tap on any of these
    // buttons is dropped if it arrives before the first click's posted re-enable has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_end_time_income, "field 'mBtnEndTimeIncome' and method 'onViewClicked'");
    target.mBtnEndTimeIncome = Utils.castView(view, R.id.btn_end_time_income, "field 'mBtnEndTimeIncome'", TextView.class);
    viewBtnEndTimeIncome = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sure_income, "field 'mBtnSureIncome' and method 'onViewClicked'");
    target.mBtnSureIncome = Utils.castView(view, R.id.btn_sure_income, "field 'mBtnSureIncome'", TextView.class);
    viewBtnSureIncome = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The three total views have no listener, so they are found and cast in one call and need no
    // private reference.
    target.mTvIncomeDataNum1 = Utils.findRequiredViewAsType(source, R.id.tv_income_data_num1, "field 'mTvIncomeDataNum1'", TextView.class);
    target.mTvIncomeDataNum2 = Utils.findRequiredViewAsType(source, R.id.tv_income_data_num2, "field 'mTvIncomeDataNum2'", TextView.class);
    target.mTvIncomeDataNum3 = Utils.findRequiredViewAsType(source, R.id.tv_income_data_num3, "field 'mTvIncomeDataNum3'", TextView.class);
    // This button and the four range buttons below all report to the same onViewClicked, which has
    // only the view's id to tell them apart.
    view = Utils.findRequiredView(source, R.id.btn_income_data_select_chart_time, "field 'mBtnIncomeDataSelectChartTime' and method 'onViewClicked'");
    target.mBtnIncomeDataSelectChartTime = Utils.castView(view, R.id.btn_income_data_select_chart_time, "field 'mBtnIncomeDataSelectChartTime'", TextView.class);
    viewBtnIncomeDataSelectChartTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_income_data_year, "field 'mBtnIncomeDataYear' and method 'onViewClicked'");
    target.mBtnIncomeDataYear = Utils.castView(view, R.id.btn_income_data_year, "field 'mBtnIncomeDataYear'", TextView.class);
    viewBtnIncomeDataYear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_income_data_three_month, "field 'mBtnIncomeDataThreeMonth' and method 'onViewClicked'");
    target.mBtnIncomeDataThreeMonth = Utils.castView(view, R.id.btn_income_data_three_month, "field 'mBtnIncomeDataThreeMonth'", TextView.class);
    viewBtnIncomeDataThreeMonth = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_income_data_month, "field 'mBtnIncomeDataMonth' and method 'onViewClicked'");
    target.mBtnIncomeDataMonth = Utils.castView(view, R.id.btn_income_data_month, "field 'mBtnIncomeDataMonth'", TextView.class);
    viewBtnIncomeDataMonth = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_income_data_day, "field 'mBtnIncomeDataDay' and method 'onViewClicked'");
    target.mBtnIncomeDataDay = Utils.castView(view, R.id.btn_income_data_day, "field 'mBtnIncomeDataDay'", TextView.class);
    viewBtnIncomeDataDay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Typed as the charting library's BarChart; a view of another class under this id fails the
    // cast at bind time.
    target.mBarChartView = Utils.findRequiredViewAsType(source, R.id.barChartView, "field 'mBarChartView'", BarChart.class);
    // Plain View with no cast, so any view type under this id is accepted.
    target.mView = Utils.findRequiredView(source, R.id.view, "field 'mView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    IncomeDataActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears all thirteen fields the constructor set, with or without listeners, so the activity
    // keeps no view after unbinding.
    target.mBtnStartTimeIncome = null;
    target.mBtnEndTimeIncome = null;
    target.mBtnSureIncome = null;
    target.mTvIncomeDataNum1 = null;
    target.mTvIncomeDataNum2 = null;
    target.mTvIncomeDataNum3 = null;
    target.mBtnIncomeDataSelectChartTime = null;
    target.mBtnIncomeDataYear = null;
    target.mBtnIncomeDataThreeMonth = null;
    target.mBtnIncomeDataMonth = null;
    target.mBtnIncomeDataDay = null;
    target.mBarChartView = null;
    target.mView = null;

    // Removing the listeners drops their reference to the target.
    viewBtnStartTimeIncome.setOnClickListener(null);
    // Each reference is nulled right after its listener is removed, so the binding itself keeps no
    // view alive either.
    viewBtnStartTimeIncome = null;
    viewBtnEndTimeIncome.setOnClickListener(null);
    viewBtnEndTimeIncome = null;
    viewBtnSureIncome.setOnClickListener(null);
    viewBtnSureIncome = null;
    viewBtnIncomeDataSelectChartTime.setOnClickListener(null);
    viewBtnIncomeDataSelectChartTime = null;
    viewBtnIncomeDataYear.setOnClickListener(null);
    viewBtnIncomeDataYear = null;
    viewBtnIncomeDataThreeMonth.setOnClickListener(null);
    viewBtnIncomeDataThreeMonth = null;
    viewBtnIncomeDataMonth.setOnClickListener(null);
    viewBtnIncomeDataMonth = null;
    viewBtnIncomeDataDay.setOnClickListener(null);
    viewBtnIncomeDataDay = null;
  }
}
