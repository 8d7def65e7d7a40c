/*
 * Connects CardBuyActivity's annotated fields and its OnClick handler to the views of its layout,
 * and undoes that on unbind. The constructor looks up each required id in the source view, casts
 * the view to the field's type and assigns it. Each of the five clickable views also gets a
 * DebouncingOnClickListener that forwards the clicked view to target.OnClick, and is kept in a
 * private field so unbind can detach its listener later. unbind clears the target reference first,
 * so a second call throws.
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

public class CardBuyActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; it is null after unbind, which is how a repeated unbind is detected.
   */
  private CardBuyActivity target;

  /**
   * Clickable views are held apart from the activity's fields so their listeners can still be
   * removed after those fields have been nulled.
   */
  private View viewTvCardBuyReduce;

  private View viewTvCardBuyAdd;

  private View viewLlayoutCardBuyWeChat;

  private View viewLlayoutCardBuyAlipay;

  private View viewTvCardBuyConfirm;

  @UiThread
  public CardBuyActivity_ViewBinding(CardBuyActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's window can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CardBuyActivity_ViewBinding(final CardBuyActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // description names the field in the error message.
    target.tvCardBuyPrice = Utils.findRequiredViewAsType(source, R.id.tv_cardBuy_price, "field 'tvCardBuyPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_cardBuy_reduce, "field 'tvCardBuyReduce' and method 'OnClick'");
    target.tvCardBuyReduce = Utils.castView(view, R.id.tv_cardBuy_reduce, "field 'tvCardBuyReduce'", TextView.class);
    viewTvCardBuyReduce = view;
    // The debouncing listener drops a second click that arrives before the main thread has handled
    // the first, which limits repeated taps from starting repeated requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The view is passed through so OnClick can switch on its id.
        target.OnClick(p0);
      }
    });
    target.tvCardBuyNum = Utils.findRequiredViewAsType(source, R.id.tv_cardBuy_num, "field 'tvCardBuyNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_cardBuy_add, "field 'tvCardBuyAdd' and method 'OnClick'");
    target.tvCardBuyAdd = Utils.castView(view, R.id.tv_cardBuy_add, "field 'tvCardBuyAdd'", TextView.class);
    viewTvCardBuyAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.ivCardBuyWeChat = Utils.findRequiredViewAsType(source, R.id.iv_cardBuy_weChat, "field 'ivCardBuyWeChat'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.llayout_cardBuy_weChat, "field 'llayoutCardBuyWeChat' and method 'OnClick'");
    target.llayoutCardBuyWeChat = Utils.castView(view, R.id.llayout_cardBuy_weChat, "field 'llayoutCardBuyWeChat'", LinearLayout.class);
    viewLlayoutCardBuyWeChat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.ivCardBuyAlipay = Utils.findRequiredViewAsType(source, R.id.iv_cardBuy_alipay, "field 'ivCardBuyAlipay'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.llayout_cardBuy_alipay, "field 'llayoutCardBuyAlipay' and method 'OnClick'");
    target.llayoutCardBuyAlipay = Utils.castView(view, R.id.llayout_cardBuy_alipay, "field 'llayoutCardBuyAlipay'", LinearLayout.class);
    viewLlayoutCardBuyAlipay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cardBuy_confirm, "field 'tvCardBuyConfirm' and method 'OnClick'");
    target.tvCardBuyConfirm = Utils.castView(view, R.id.tv_cardBuy_confirm, "field 'tvCardBuyConfirm'", TextView.class);
    viewTvCardBuyConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.activityCardBuy = Utils.findRequiredViewAsType(source, R.id.activity_card_buy, "field 'activityCardBuy'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CardBuyActivity target = this.target;
    // Guards against a second unbind; clearing target on the next line is what makes this check
    // work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCardBuyPrice = null;
    target.tvCardBuyReduce = null;
    target.tvCardBuyNum = null;
    target.tvCardBuyAdd = null;
    target.ivCardBuyWeChat = null;
    target.llayoutCardBuyWeChat = null;
    target.ivCardBuyAlipay = null;
    target.llayoutCardBuyAlipay = null;
    target.tvCardBuyConfirm = null;
    target.activityCardBuy = null;

    // Listeners are removed so the views no longer hold the anonymous listeners, each of which
    // captures the activity.
    viewTvCardBuyReduce.setOnClickListener(null);
    viewTvCardBuyReduce = null;
    viewTvCardBuyAdd.setOnClickListener(null);
    viewTvCardBuyAdd = null;
    viewLlayoutCardBuyWeChat.setOnClickListener(null);
    viewLlayoutCardBuyWeChat = null;
    viewLlayoutCardBuyAlipay.setOnClickListener(null);
    viewLlayoutCardBuyAlipay = null;
    viewTvCardBuyConfirm.setOnClickListener(null);
    viewTvCardBuyConfirm = null;
  }
}
