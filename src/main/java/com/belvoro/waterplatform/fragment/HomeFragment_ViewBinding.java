/*
 * Looks up the home screen's child views inside a source view by resource id, stores them in
 * fields of a HomeFragment, and sends clicks on thirteen of those views to the fragment's single
 * OnClick method. The constructor does all the lookups and listener wiring in one pass. unbind
 * reverses it: it nulls every fragment field, then removes each listener. The retained target acts
 * as a one-shot flag, so unbind works only once per binding. Any later use of the fragment's view
 * fields sees null.
 */
package com.belvoro.waterplatform.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.belvoro.waterplatform.R;

/**
 * Keeps two kinds of state: the fragment being bound, and the clickable views. unbind needs both
 * to undo exactly what the constructor set up.
 */
public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind call. unbind checks it to reject a second
   * call.
   */
  private HomeFragment target;

  /**
   * The clickable views are held here as well as in the fragment's fields. unbind nulls the
   * fragment fields before it detaches listeners, so these separate references are the only way
   * left to reach the views.
   */
  private View viewLlayoutHomeWater;

  private View viewLlayoutHomeMachine;

  private View viewHomeMsgBtn;

  private View viewHomeVideoIv1;

  private View viewHomeVideoIv2;

  private View viewHomeChatPhoneBtn;

  private View viewHomeChatBtn;

  private View viewHomeCardType1;

  private View viewHomeCardType2;

  private View viewHomeCardType3;

  private View viewHomeCardType4;

  private View viewHomeCardType5;

  private View viewHomeCardType0;

  /**
   * Must run on the UI thread, because it touches views and sets listeners. source is the root
   * searched for every id. Lookups run in order, so if a required view is missing, the exception
   * stops binding and leaves the earlier fields assigned and the later ones unset.
   */
  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    // Finds the view and casts it to the given class in one step. In Butter Knife this throws if
    // the id is absent or the type does not match. The quoted description names the field in that
    // error message.
    target.tvHomeTime = Utils.findRequiredViewAsType(source, R.id.tv_home_time, "field 'tvHomeTime'", TextView.class);
    target.ivHomeTime = Utils.findRequiredViewAsType(source, R.id.iv_home_time, "field 'ivHomeTime'", ImageView.class);
    target.ivHomeNewsHint = Utils.findRequiredViewAsType(source, R.id.iv_home_newsHint, "field 'ivHomeNewsHint'", ImageView.class);
    target.bannerHome = Utils.findRequiredViewAsType(source, R.id.banner_home, "field 'bannerHome'", ConvenientBanner.class);
    target.tvHomeBannerIndex = Utils.findRequiredViewAsType(source, R.id.tv_home_bannerIndex, "field 'tvHomeBannerIndex'", TextView.class);
    target.ivHomeWaterPic = Utils.findRequiredViewAsType(source, R.id.iv_home_waterPic, "field 'ivHomeWaterPic'", ImageView.class);
    target.rlayoutHomeWater = Utils.findRequiredViewAsType(source, R.id.rlayout_home_water, "field 'rlayoutHomeWater'", RelativeLayout.class);
    target.tvHomeWaterTitle = Utils.findRequiredViewAsType(source, R.id.tv_home_waterTitle, "field 'tvHomeWaterTitle'", TextView.class);
    target.tvHomeWaterPrice = Utils.findRequiredViewAsType(source, R.id.tv_home_waterPrice, "field 'tvHomeWaterPrice'", TextView.class);
    target.tvHomeWaterSales = Utils.findRequiredViewAsType(source, R.id.tv_home_waterSales, "field 'tvHomeWaterSales'", TextView.class);
    // Views that also take clicks are fetched first as plain View, then cast. The untyped
    // reference is kept for the listener and for unbind. The description names both the field and
    // the method, so a failure shows which binding broke.
    View view = Utils.findRequiredView(source, R.id.llayout_home_water, "field 'llayoutHomeWater' and method 'OnClick'");
    target.llayoutHomeWater = Utils.castView(view, R.id.llayout_home_water, "field 'llayoutHomeWater'", LinearLayout.class);
    // Saved so unbind can clear the listener after target.llayoutHomeWater has already been set to
    // null.
    viewLlayoutHomeWater = view;
    // Butter Knife's debouncing listener drops a click that arrives before the previous one has
    // finished being handled. Two quick taps therefore call OnClick once, not twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view routes to this one handler and passes the clicked view. OnClick
        // must tell the sources apart from that argument, for example by id.
        target.OnClick(p0);
      }
    });
    target.tvHomeMachineTitle = Utils.findRequiredViewAsType(source, R.id.tv_home_machineTitle, "field 'tvHomeMachineTitle'", TextView.class);
    target.tvHomeMachinePrice = Utils.findRequiredViewAsType(source, R.id.tv_home_machinePrice, "field 'tvHomeMachinePrice'", TextView.class);
    target.tvHomeMachineSales = Utils.findRequiredViewAsType(source, R.id.tv_home_machineSales, "field 'tvHomeMachineSales'", TextView.class);
    // The variable view is reused for each clickable lookup. Each one must be copied to its own
    // field before the next reassignment, or unbind could not reach it.
    view = Utils.findRequiredView(source, R.id.llayout_home_machine, "field 'llayoutHomeMachine' and method 'OnClick'");
    target.llayoutHomeMachine = Utils.castView(view, R.id.llayout_home_machine, "field 'llayoutHomeMachine'", LinearLayout.class);
    viewLlayoutHomeMachine = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.ivHomeMachinePic = Utils.findRequiredViewAsType(source, R.id.iv_home_machinePic, "field 'ivHomeMachinePic'", ImageView.class);
    target.rlayoutHomeMachine = Utils.findRequiredViewAsType(source, R.id.rlayout_home_machine, "field 'rlayoutHomeMachine'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.homeMsgBtn, "field 'homeMsgBtn' and method 'OnClick'");
    target.homeMsgBtn = Utils.castView(view, R.id.homeMsgBtn, "field 'homeMsgBtn'", LinearLayout.class);
    viewHomeMsgBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // A plain required lookup. The refresh layout gets no click listener here, so any refresh
    // callbacks must be set elsewhere.
    target.refreshHome = Utils.findRequiredViewAsType(source, R.id.refresh_home, "field 'refreshHome'", TwinklingRefreshLayout.class);
    target.mTvHomeTemperatureTv = Utils.findRequiredViewAsType(source, R.id.tv_home_temperature_tv, "field 'mTvHomeTemperatureTv'", TextView.class);
    target.mTvHomeTemperatureLl = Utils.findRequiredViewAsType(source, R.id.tv_home_temperature_ll, "field 'mTvHomeTemperatureLl'", LinearLayout.class);
    target.mTvHomeWeatherTv = Utils.findRequiredViewAsType(source, R.id.tv_home_weather_tv, "field 'mTvHomeWeatherTv'", TextView.class);
    // The two video image views take clicks. Their surrounding frame layouts, bound just after
    // each one, are only looked up.
    view = Utils.findRequiredView(source, R.id.home_video_iv1, "field 'mHomeVideoIv1' and method 'OnClick'");
    target.mHomeVideoIv1 = Utils.castView(view, R.id.home_video_iv1, "field 'mHomeVideoIv1'", ImageView.class);
    viewHomeVideoIv1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.mHomeVideoFl1 = Utils.findRequiredViewAsType(source, R.id.home_video_fl1, "field 'mHomeVideoFl1'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.home_video_iv2, "field 'mHomeVideoIv2' and method 'OnClick'");
    target.mHomeVideoIv2 = Utils.castView(view, R.id.home_video_iv2, "field 'mHomeVideoIv2'", ImageView.class);
    viewHomeVideoIv2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.mHomeVideoFl2 = Utils.findRequiredViewAsType(source, R.id.home_video_fl2, "field 'mHomeVideoFl2'", FrameLayout.class);
    // The phone-chat and chat buttons share the same OnClick handler as every other clickable view
    // here.
    view = Utils.findRequiredView(source, R.id.home_chat_phone_btn, "field 'mHomeChatPhoneBtn' and method 'OnClick'");
    target.mHomeChatPhoneBtn = Utils.castView(view, R.id.home_chat_phone_btn, "field 'mHomeChatPhoneBtn'", LinearLayout.class);
    viewHomeChatPhoneBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_chat_btn, "field 'mHomeChatBtn' and method 'OnClick'");
    target.mHomeChatBtn = Utils.castView(view, R.id.home_chat_btn, "field 'mHomeChatBtn'", LinearLayout.class);
    viewHomeChatBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.mHomeTitleLl = Utils.findRequiredViewAsType(source, R.id.home_title_ll, "field 'mHomeTitleLl'", LinearLayout.class);
    target.mHomeVideoLl = Utils.findRequiredViewAsType(source, R.id.home_video_ll, "field 'mHomeVideoLl'", LinearLayout.class);
    // The card image views numbered 1 to 5, and 0 after them, each get the same debounced
    // listener. Adding another card means adding a lookup, a retained field, a listener, and
    // matching lines in unbind.
    view = Utils.findRequiredView(source, R.id.home_card_type1, "field 'mHomeCardType1' and method 'OnClick'");
    target.mHomeCardType1 = Utils.castView(view, R.id.home_card_type1, "field 'mHomeCardType1'", ImageView.class);
    viewHomeCardType1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_card_type2, "field 'mHomeCardType2' and method 'OnClick'");
    target.mHomeCardType2 = Utils.castView(view, R.id.home_card_type2, "field 'mHomeCardType2'", ImageView.class);
    viewHomeCardType2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_card_type3, "field 'mHomeCardType3' and method 'OnClick'");
    target.mHomeCardType3 = Utils.castView(view, R.id.home_card_type3, "field 'mHomeCardType3'", ImageView.class);
    viewHomeCardType3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_card_type4, "field 'mHomeCardType4' and method 'OnClick'");
    target.mHomeCardType4 = Utils.castView(view, R.id.home_card_type4, "field 'mHomeCardType4'", ImageView.class);
    viewHomeCardType4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_card_type5, "field 'mHomeCardType5' and method 'OnClick'");
    target.mHomeCardType5 = Utils.castView(view, R.id.home_card_type5, "field 'mHomeCardType5'", ImageView.class);
    viewHomeCardType5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_card_type0, "field 'homeCardType0' and method 'OnClick'");
    target.homeCardType0 = Utils.castView(view, R.id.home_card_type0, "field 'homeCardType0'", ImageView.class);
    viewHomeCardType0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy lets the method keep using the fragment after the field is cleared on the next
    // lines.
    HomeFragment target = this.target;
    // A second call finds target null and throws, so the fields and listeners are never cleared
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work, so even if a later step throws, a repeat call is still
    // rejected.
    this.target = null;

    // Releasing these references lets the views be garbage-collected along with the discarded
    // layout. Fragment code that reads these fields after unbind gets null.
    target.tvHomeTime = null;
    target.ivHomeTime = null;
    target.ivHomeNewsHint = null;
    target.bannerHome = null;
    target.tvHomeBannerIndex = null;
    target.ivHomeWaterPic = null;
    target.rlayoutHomeWater = null;
    target.tvHomeWaterTitle = null;
    target.tvHomeWaterPrice = null;
    target.tvHomeWaterSales = null;
    target.llayoutHomeWater = null;
    target.tvHomeMachineTitle = null;
    target.tvHomeMachinePrice = null;
    target.tvHomeMachineSales = null;
    target.llayoutHomeMachine = null;
    target.ivHomeMachinePic = null;
    target.rlayoutHomeMachine = null;
    target.homeMsgBtn = null;
    target.refreshHome = null;
    target.mTvHomeTemperatureTv = null;
    target.mTvHomeTemperatureLl = null;
    target.mTvHomeWeatherTv = null;
    target.mHomeVideoIv1 = null;
    target.mHomeVideoFl1 = null;
    target.mHomeVideoIv2 = null;
    target.mHomeVideoFl2 = null;
    target.mHomeChatPhoneBtn = null;
    target.mHomeChatBtn = null;
    target.mHomeTitleLl = null;
    target.mHomeVideoLl = null;
    target.mHomeCardType1 = null;
    target.mHomeCardType2 = null;
    target.mHomeCardType3 = null;
    target.mHomeCardType4 = null;
    target.mHomeCardType5 = null;
    target.homeCardType0 = null;

    // Each anonymous listener holds the fragment. Removing it stops the view from keeping the
    // fragment reachable, and stops clicks reaching a fragment whose fields are now null.
    viewLlayoutHomeWater.setOnClickListener(null);
    viewLlayoutHomeWater = null;
    viewLlayoutHomeMachine.setOnClickListener(null);
    viewLlayoutHomeMachine = null;
    viewHomeMsgBtn.setOnClickListener(null);
    viewHomeMsgBtn = null;
    viewHomeVideoIv1.setOnClickListener(null);
    viewHomeVideoIv1 = null;
    viewHomeVideoIv2.setOnClickListener(null);
    viewHomeVideoIv2 = null;
    viewHomeChatPhoneBtn.setOnClickListener(null);
    viewHomeChatPhoneBtn = null;
    viewHomeChatBtn.setOnClickListener(null);
    viewHomeChatBtn = null;
    viewHomeCardType1.setOnClickListener(null);
    viewHomeCardType1 = null;
    viewHomeCardType2.setOnClickListener(null);
    viewHomeCardType2 = null;
    viewHomeCardType3.setOnClickListener(null);
    viewHomeCardType3 = null;
    viewHomeCardType4.setOnClickListener(null);
    viewHomeCardType4 = null;
    viewHomeCardType5.setOnClickListener(null);
    viewHomeCardType5 = null;
    // This is the last of the thirteen listener removals, one for each listener set in the
    // constructor. After it, this object holds no views and no fragment.
    viewHomeCardType0.setOnClickListener(null);
    viewHomeCardType0 = null;
  }
}
