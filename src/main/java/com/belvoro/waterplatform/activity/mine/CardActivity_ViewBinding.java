/*
 * Binds CardActivity's view fields to its layout using ButterKnife lookups, and sends clicks on
 * the confirm text to the activity's OnClick, which starts the purchase. unbind nulls every bound
 * field, detaches that one listener and marks the binding as spent, so a second call throws. The
 * buy button's listener is not set here; CardActivity sets it in initView.
 */
package com.belvoro.waterplatform.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvoro.waterplatform.R;

public class CardActivity_ViewBinding implements Unbinder {
    private CardActivity target;

    /**
     * Held here so unbind can remove the confirm listener even after the activity's own field has
     * been nulled.
     */
    private View tvCardConfirmView;

    @UiThread
    public CardActivity_ViewBinding(CardActivity target) {
        // Lookups start from the decor view, so the activity's layout must already be in place or
        // a required view is reported missing.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CardActivity_ViewBinding(final CardActivity target, View source) {
        this.target = target;

        View view;
        //获取控件
        target.tvCartTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_cart_totalPrice, "field 'tvCartTotalPrice'", TextView.class);
        target.tvCartSurplusPrice = Utils.findRequiredViewAsType(source, R.id.tv_cart_surplusPrice, "field 'tvCartSurplusPrice'", TextView.class);
        target.rvCard = Utils.findRequiredViewAsType(source, R.id.rv_card, "field 'rvCard'", RecyclerView.class);
        // The description names both the field and the method, so an error for a missing id points
        // at both.
        view = Utils.findRequiredView(source, R.id.tv_card_confirm, "field 'tvCardConfirm' and method 'OnClick'");
        target.tvCardConfirm = Utils.castView(view, R.id.tv_card_confirm, "field 'tvCardConfirm'", TextView.class);
        tvCardConfirmView = view;
        // Debounced clicks go to OnClick, which switches on the view id and calls buy() for this
        // view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        target.activityCard = Utils.findRequiredViewAsType(source, R.id.activity_card, "field 'activityCard'", LinearLayout.class);
        target.rlayoutCartInfo1 = Utils.findRequiredViewAsType(source, R.id.rlayout_cart_info1, "field 'rlayoutCartInfo1'", RelativeLayout.class);
        target.viewCardInfoLine = Utils.findRequiredView(source, R.id.view_card_infoLine, "field 'viewCardInfoLine'");
        target.llayoutCardInfo2 = Utils.findRequiredViewAsType(source, R.id.llayout_card_info2, "field 'llayoutCardInfo2'", LinearLayout.class);
        target.ivCartNoBuy = Utils.findRequiredViewAsType(source, R.id.iv_cart_noBuy, "field 'ivCartNoBuy'", ImageView.class);
        // Bound here as a field only. Its click listener is set in CardActivity.initView and is
        // not removed by unbind.
        target.card_buy_btn = Utils.findRequiredViewAsType(source, R.id.card_buy_btn, "field 'card_buy_btn'", FrameLayout.class);
        target.mHomeCardType2 = Utils.findRequiredViewAsType(source, R.id.home_card_type2, "field 'mHomeCardType2'", ImageView.class);
    }

    //解绑
    @CallSuper
    @Override
    public void unbind() {
        CardActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Because target is cleared before the fields, a repeated unbind fails at the check above.
        this.target = null;

        //控件置空
        target.tvCartTotalPrice = null;
        target.tvCartSurplusPrice = null;
        target.rvCard = null;
        target.tvCardConfirm = null;
        target.activityCard = null;
        target.rlayoutCartInfo1 = null;
        target.viewCardInfoLine = null;
        target.llayoutCardInfo2 = null;
        target.ivCartNoBuy = null;
        target.card_buy_btn = null;
        target.mHomeCardType2 = null;


        //监听置空
        tvCardConfirmView.setOnClickListener(null);
        // The listener was removed first, so the anonymous listener's reference to the activity is
        // gone before the view reference is released.
        tvCardConfirmView = null;
    }
}
