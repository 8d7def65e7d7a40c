/*
 * Wires FourFragment's fields to views in its layout and sends clicks on 25 views to the
 * fragment's onViewClicked method. The constructor looks up each view by id under source and
 * stores it in the fragment's field. For clickable views it also keeps the view in a field of its
 * own and attaches a debouncing listener. unbind reverses this in a fixed order: it refuses a
 * second call, nulls every fragment field, then removes each listener. So the constructor runs
 * once, and unbind at most once after it.
 */
package com.belvoro.waterplatform.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.belvoro.waterplatform.R;

/**
 * Binds FourFragment's views under its inflated layout; every click goes to onViewClicked.
 */
public class FourFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. It is set in the constructor and nulled in unbind, where null marks
   * the bindings as already cleared.
   */
  private FourFragment target;

  /**
   * One field per view that got a click listener, 25 in all, kept so unbind can remove each
   * listener.
   */
  private View viewUserIcon;
  private View viewMsgLl;
  private View viewWaitPayLl;
  private View viewWaitSendLl;
  private View viewWaitReceiveLl;
  private View viewWaitEvaluateLl;
  private View viewAlreadyCompleteLl;
  private View viewAllOrderLl;
  private View viewMineApplyPeopleLl;
  private View viewMineApplyCustomLl;
  private View viewMineAccountLl;
  private View viewMineYearCardLl;
  private View viewMineMyTicketLl;
  private View viewMineMyQrcodeLl;
  private View viewMineQrLl;
  private View viewBossLl;
  private View viewWaterWorkersLl;
  private View viewSettingLl;
  private View viewBossSheetLl;
  private View viewBossFinanceLl;
  private View viewWaterWorkersApplyLl;
  private View viewWaterWorkersCenterLl;
  private View viewWorkersLl;
  private View viewWorkersSheetLl;
  /**
   * This view has no matching field in FourFragment, so this is the only reference the binding
   * keeps to it.
   */
  private View viewBossSaleLl;

  /**
   * Must run on the main thread because it touches views; source is the inflated layout root.
   * Every lookup is required, so a layout lacking any of these ids throws IllegalStateException,
   * naming the field or method from the description string.
   */
  @UiThread
  public FourFragment_ViewBinding(final FourFragment target, View source) {
    this.target = target;

    // One local is reused for each clickable view, so the same view can be cast into the fragment
    // field and also given a listener.
    View view;
    // Lookup and cast happen in one step here, used for views that only display. A view of the
    // wrong class throws now instead of failing later.
    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'mTitleText'", TextView.class);
    target.mBaseActivityMoretext = Utils.findRequiredViewAsType(source, R.id.base_activity_moretext, "field 'mBaseActivityMoretext'", TextView.class);
    // Clickable views are found first and cast separately, because the uncast View is the one that
    // gets the listener and is kept for unbind.
    view = Utils.findRequiredView(source, R.id.userIcon, "field 'userIcon' and method 'onViewClicked'");
    // castView throws if the found view is not an ImageView, naming the field in the message.
    target.userIcon = Utils.castView(view, R.id.userIcon, "field 'userIcon'", ImageView.class);
    viewUserIcon = view;
    // DebouncingOnClickListener drops a click that arrives before the main thread has run a post
    // made by the previous click. That gate is shared by all such listeners, so a quick tap on a
    // second row is dropped too.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener passes the clicked view on, and that view is all onViewClicked has to
        // tell the 25 sources apart.
        target.onViewClicked(p0);
      }
    });
    // Display-only views get no listener and no field of their own here; unbind just nulls the
    // fragment's reference.
    target.userName = Utils.findRequiredViewAsType(source, R.id.userName, "field 'userName'", TextView.class);
    target.userCode = Utils.findRequiredViewAsType(source, R.id.userCode, "field 'userCode'", TextView.class);
    // The message row and the rows after it repeat the same three steps: find the view, cast it
    // into the field, then keep it and attach a listener.
    view = Utils.findRequiredView(source, R.id.msg_ll, "field 'msgLl' and method 'onViewClicked'");
    target.msgLl = Utils.castView(view, R.id.msg_ll, "field 'msgLl'", LinearLayout.class);
    viewMsgLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // msgIv is bound for display only; the listener belongs to msgLl.
    target.msgIv = Utils.findRequiredViewAsType(source, R.id.msg_iv, "field 'msgIv'", ImageView.class);
    // The pay row binds an icon, a text and a frame besides its clickable row. The later order
    // rows bind only a text and a frame each.
    target.waitPayIv = Utils.findRequiredViewAsType(source, R.id.wait_pay_iv, "field 'waitPayIv'", ImageView.class);
    target.waitPayTv = Utils.findRequiredViewAsType(source, R.id.wait_pay_tv, "field 'waitPayTv'", TextView.class);
    target.waitPayFl = Utils.findRequiredViewAsType(source, R.id.wait_pay_fl, "field 'waitPayFl'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.wait_pay_ll, "field 'waitPayLl' and method 'onViewClicked'");
    target.waitPayLl = Utils.castView(view, R.id.wait_pay_ll, "field 'waitPayLl'", LinearLayout.class);
    viewWaitPayLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The send row's text and frame ids use sure_send, while its clickable row uses wait_send. The
    // names stand as they are and must match the layout ids.
    target.sureSendTv = Utils.findRequiredViewAsType(source, R.id.sure_send_tv, "field 'sureSendTv'", TextView.class);
    target.sureSendFl = Utils.findRequiredViewAsType(source, R.id.sure_send_fl, "field 'sureSendFl'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.wait_send_ll, "field 'waitSendLl' and method 'onViewClicked'");
    target.waitSendLl = Utils.castView(view, R.id.wait_send_ll, "field 'waitSendLl'", LinearLayout.class);
    viewWaitSendLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.waitReceiveTv = Utils.findRequiredViewAsType(source, R.id.wait_receive_tv, "field 'waitReceiveTv'", TextView.class);
    target.waitReceiveFl = Utils.findRequiredViewAsType(source, R.id.wait_receive_fl, "field 'waitReceiveFl'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.wait_receive_ll, "field 'waitReceiveLl' and method 'onViewClicked'");
    target.waitReceiveLl = Utils.castView(view, R.id.wait_receive_ll, "field 'waitReceiveLl'", LinearLayout.class);
    viewWaitReceiveLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.waitEvaluateTv = Utils.findRequiredViewAsType(source, R.id.wait_evaluate_tv, "field 'waitEvaluateTv'", TextView.class);
    target.waitEvaluateFl = Utils.findRequiredViewAsType(source, R.id.wait_evaluate_fl, "field 'waitEvaluateFl'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.wait_evaluate_ll, "field 'waitEvaluateLl' and method 'onViewClicked'");
    target.waitEvaluateLl = Utils.castView(view, R.id.wait_evaluate_ll, "field 'waitEvaluateLl'", LinearLayout.class);
    viewWaitEvaluateLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.alreadyCompleteTv = Utils.findRequiredViewAsType(source, R.id.already_complete_tv, "field 'alreadyCompleteTv'", TextView.class);
    target.alreadyCompleteFl = Utils.findRequiredViewAsType(source, R.id.already_complete_fl, "field 'alreadyCompleteFl'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.already_complete_ll, "field 'alreadyCompleteLl' and method 'onViewClicked'");
    target.alreadyCompleteLl = Utils.castView(view, R.id.already_complete_ll, "field 'alreadyCompleteLl'", LinearLayout.class);
    viewAlreadyCompleteLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The all-orders row binds only the clickable layout, with no text or frame.
    view = Utils.findRequiredView(source, R.id.all_order_ll, "field 'allOrderLl' and method 'onViewClicked'");
    target.allOrderLl = Utils.castView(view, R.id.all_order_ll, "field 'allOrderLl'", LinearLayout.class);
    viewAllOrderLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on, the rows are plain clickable layouts, each bound to its field and sent to
    // onViewClicked like the order rows.
    view = Utils.findRequiredView(source, R.id.mine_apply_people_ll, "field 'mMineApplyPeopleLl' and method 'onViewClicked'");
    target.mMineApplyPeopleLl = Utils.castView(view, R.id.mine_apply_people_ll, "field 'mMineApplyPeopleLl'", LinearLayout.class);
    viewMineApplyPeopleLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_apply_custom_ll, "field 'mMineApplyCustomLl' and method 'onViewClicked'");
    target.mMineApplyCustomLl = Utils.castView(view, R.id.mine_apply_custom_ll, "field 'mMineApplyCustomLl'", LinearLayout.class);
    viewMineApplyCustomLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_account_ll, "field 'mineAccountLl' and method 'onViewClicked'");
    target.mineAccountLl = Utils.castView(view, R.id.mine_account_ll, "field 'mineAccountLl'", LinearLayout.class);
    viewMineAccountLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_year_card_ll, "field 'mineYearCardLl' and method 'onViewClicked'");
    target.mineYearCardLl = Utils.castView(view, R.id.mine_year_card_ll, "field 'mineYearCardLl'", LinearLayout.class);
    viewMineYearCardLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_my_ticket_ll, "field 'mMineMyTicketLl' and method 'onViewClicked'");
    target.mMineMyTicketLl = Utils.castView(view, R.id.mine_my_ticket_ll, "field 'mMineMyTicketLl'", LinearLayout.class);
    viewMineMyTicketLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_my_qrcode_ll, "field 'mMineMyQrcodeLl' and method 'onViewClicked'");
    target.mMineMyQrcodeLl = Utils.castView(view, R.id.mine_my_qrcode_ll, "field 'mMineMyQrcodeLl'", LinearLayout.class);
    viewMineMyQrcodeLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // mine_qr_ll is clickable, while mine_my_qr_ll, bound next, is display-only. Both are distinct
    // from mine_my_qrcode_ll above, so the three ids must not be swapped.
    view = Utils.findRequiredView(source, R.id.mine_qr_ll, "field 'mine_qr_ll' and method 'onViewClicked'");
    target.mine_qr_ll = Utils.castView(view, R.id.mine_qr_ll, "field 'mine_qr_ll'", LinearLayout.class);
    viewMineQrLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // No listener is attached here, so clicks on this view do not reach onViewClicked through this
    // binding.
    target.mine_my_qr_ll = Utils.findRequiredViewAsType(source, R.id.mine_my_qr_ll, "field 'mine_my_qr_ll'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.boss_ll, "field 'bossLl' and method 'onViewClicked'");
    target.bossLl = Utils.castView(view, R.id.boss_ll, "field 'bossLl'", LinearLayout.class);
    viewBossLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.water_workers_ll, "field 'waterWorkersLl' and method 'onViewClicked'");
    target.waterWorkersLl = Utils.castView(view, R.id.water_workers_ll, "field 'waterWorkersLl'", LinearLayout.class);
    viewWaterWorkersLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The refresh layout is bound with its TwinklingRefreshLayout type and gets no click listener
    // here.
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", TwinklingRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.setting_ll, "field 'settingLl' and method 'onViewClicked'");
    target.settingLl = Utils.castView(view, R.id.setting_ll, "field 'settingLl'", LinearLayout.class);
    viewSettingLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The boss rows bossLl, bossSheetLl and bossFinanceLl, and the boss sale view later on, all
    // get their listeners with no condition in this binding.
    view = Utils.findRequiredView(source, R.id.boss_sheet_ll, "field 'bossSheetLl' and method 'onViewClicked'");
    target.bossSheetLl = Utils.castView(view, R.id.boss_sheet_ll, "field 'bossSheetLl'", LinearLayout.class);
    viewBossSheetLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.boss_finance_ll, "field 'bossFinanceLl' and method 'onViewClicked'");
    target.bossFinanceLl = Utils.castView(view, R.id.boss_finance_ll, "field 'bossFinanceLl'", LinearLayout.class);
    viewBossFinanceLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // waterWorkersApplyTv is display-only text, bound separately from the clickable
    // waterWorkersApplyLl.
    target.waterWorkersApplyTv = Utils.findRequiredViewAsType(source, R.id.water_workers_apply_tv, "field 'waterWorkersApplyTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.water_workers_apply_ll, "field 'waterWorkersApplyLl' and method 'onViewClicked'");
    target.waterWorkersApplyLl = Utils.castView(view, R.id.water_workers_apply_ll, "field 'waterWorkersApplyLl'", LinearLayout.class);
    viewWaterWorkersApplyLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // waterWorkersCenterLl and the apply row are separate ids and fields despite the shared
    // prefix.
    view = Utils.findRequiredView(source, R.id.water_workers_center_ll, "field 'waterWorkersCenterLl' and method 'onViewClicked'");
    target.waterWorkersCenterLl = Utils.castView(view, R.id.water_workers_center_ll, "field 'waterWorkersCenterLl'", LinearLayout.class);
    viewWaterWorkersCenterLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // workersLl and workersSheetLl are separate from the water_workers rows above; each id gets
    // its own field and listener.
    view = Utils.findRequiredView(source, R.id.workers_ll, "field 'workersLl' and method 'onViewClicked'");
    target.workersLl = Utils.castView(view, R.id.workers_ll, "field 'workersLl'", LinearLayout.class);
    viewWorkersLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.workers_sheet_ll, "field 'workersSheetLl' and method 'onViewClicked'");
    target.workersSheetLl = Utils.castView(view, R.id.workers_sheet_ll, "field 'workersSheetLl'", LinearLayout.class);
    viewWorkersSheetLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The description names only the method, so no cast or fragment field follows, and the
    // listener is all this view gets.
    view = Utils.findRequiredView(source, R.id.boss_sale_ll, "method 'onViewClicked'");
    viewBossSaleLl = view;
    // Clicks here reach onViewClicked like the others, but the method cannot match this view
    // against a fragment field.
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
    // The field is read into a local and then nulled, so the clearing below still reaches the
    // fragment while this binding marks itself spent.
    FourFragment target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fragment fields are nulled first, so after unbind any use of them in the fragment throws
    // NullPointerException instead of touching the old views.
    target.mTitleText = null;
    target.mBaseActivityMoretext = null;
    target.userIcon = null;
    target.userName = null;
    target.userCode = null;
    target.msgLl = null;
    target.msgIv = null;
    target.waitPayIv = null;
    target.waitPayTv = null;
    target.waitPayFl = null;
    target.waitPayLl = null;
    target.sureSendTv = null;
    target.sureSendFl = null;
    target.waitSendLl = null;
    target.waitReceiveTv = null;
    target.waitReceiveFl = null;
    target.waitReceiveLl = null;
    target.waitEvaluateTv = null;
    target.waitEvaluateFl = null;
    target.waitEvaluateLl = null;
    target.alreadyCompleteTv = null;
    target.alreadyCompleteFl = null;
    target.alreadyCompleteLl = null;
    target.allOrderLl = null;
    target.mMineApplyPeopleLl = null;
    target.mMineApplyCustomLl = null;
    target.mineAccountLl = null;
    target.mineYearCardLl = null;
    target.mMineMyTicketLl = null;
    target.mMineMyQrcodeLl = null;
    target.mine_qr_ll = null;
    target.mine_my_qr_ll = null;
    target.bossLl = null;
    target.waterWorkersLl = null;
    target.refresh = null;
    target.settingLl = null;
    target.bossSheetLl = null;
    target.bossFinanceLl = null;
    target.waterWorkersApplyTv = null;
    target.waterWorkersApplyLl = null;
    target.waterWorkersCenterLl = null;
    target.workersLl = null;
    // Every fragment field set in the constructor is cleared at this point. The boss sale view has
    // no field, so it appears only in the listener step below.
    target.workersSheetLl = null;

    // Removing the listeners drops their reference to the target.
    viewUserIcon.setOnClickListener(null);
    // Each field is nulled right after its listener is removed, so the binding holds no view once
    // unbind returns.
    viewUserIcon = null;
    viewMsgLl.setOnClickListener(null);
    viewMsgLl = null;
    viewWaitPayLl.setOnClickListener(null);
    viewWaitPayLl = null;
    viewWaitSendLl.setOnClickListener(null);
    viewWaitSendLl = null;
    viewWaitReceiveLl.setOnClickListener(null);
    viewWaitReceiveLl = null;
    viewWaitEvaluateLl.setOnClickListener(null);
    viewWaitEvaluateLl = null;
    viewAlreadyCompleteLl.setOnClickListener(null);
    viewAlreadyCompleteLl = null;
    viewAllOrderLl.setOnClickListener(null);
    viewAllOrderLl = null;
    viewMineApplyPeopleLl.setOnClickListener(null);
    viewMineApplyPeopleLl = null;
    viewMineApplyCustomLl.setOnClickListener(null);
    viewMineApplyCustomLl = null;
    viewMineAccountLl.setOnClickListener(null);
    viewMineAccountLl = null;
    viewMineYearCardLl.setOnClickListener(null);
    viewMineYearCardLl = null;
    viewMineMyTicketLl.setOnClickListener(null);
    viewMineMyTicketLl = null;
    viewMineMyQrcodeLl.setOnClickListener(null);
    viewMineMyQrcodeLl = null;
    viewMineQrLl.setOnClickListener(null);
    viewMineQrLl = null;
    viewBossLl.setOnClickListener(null);
    viewBossLl = null;
    viewWaterWorkersLl.setOnClickListener(null);
    viewWaterWorkersLl = null;
    viewSettingLl.setOnClickListener(null);
    viewSettingLl = null;
    viewBossSheetLl.setOnClickListener(null);
    viewBossSheetLl = null;
    viewBossFinanceLl.setOnClickListener(null);
    viewBossFinanceLl = null;
    viewWaterWorkersApplyLl.setOnClickListener(null);
    viewWaterWorkersApplyLl = null;
    viewWaterWorkersCenterLl.setOnClickListener(null);
    viewWaterWorkersCenterLl = null;
    viewWorkersLl.setOnClickListener(null);
    viewWorkersLl = null;
    viewWorkersSheetLl.setOnClickListener(null);
    viewWorkersSheetLl = null;
    // Handled like the rest even though only this binding ever referenced it; it is the last of
    // the 25 listeners removed.
    viewBossSaleLl.setOnClickListener(null);
    viewBossSaleLl = null;
  }
}
