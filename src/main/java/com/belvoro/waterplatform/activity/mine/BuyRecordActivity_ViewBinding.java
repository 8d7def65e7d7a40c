/*
 * Fills BuyRecordActivity's view fields from its layout using ButterKnife lookups, and clears them
 * again in unbind. It attaches no click listeners, so unbind only nulls fields. A binding can be
 * unbound only once.
 */
package com.belvoro.waterplatform.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.belvoro.waterplatform.R;

public class BuyRecordActivity_ViewBinding implements Unbinder {
    private BuyRecordActivity target;

    @UiThread
    public BuyRecordActivity_ViewBinding(BuyRecordActivity target) {
        // Lookups start from the decor view, so the layout must already be in the window or the
        // required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BuyRecordActivity_ViewBinding(BuyRecordActivity target, View source) {
        this.target = target;

        //获取控件
        target.llayoutBuyRecordTitle = Utils.findRequiredViewAsType(source, R.id.llayout_buyRecord_title, "field 'llayoutBuyRecordTitle'", LinearLayout.class);
        // This view is taken as a plain View, so no type cast is checked for it.
        target.viewBuyRecord = Utils.findRequiredView(source, R.id.view_buyRecord, "field 'viewBuyRecord'");
        target.rvBuyRecord = Utils.findRequiredViewAsType(source, R.id.rv_buyRecord, "field 'rvBuyRecord'", RecyclerView.class);
        target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", TwinklingRefreshLayout.class);
        target.ivBuyRecordNoData = Utils.findRequiredViewAsType(source, R.id.iv_buyRecord_noData, "field 'ivBuyRecordNoData'", ImageView.class);
        target.activityBuyRecord = Utils.findRequiredViewAsType(source, R.id.activity_buy_record, "field 'activityBuyRecord'", RelativeLayout.class);
    }

    //解绑
    @Override
    @CallSuper
    public void unbind() {
        BuyRecordActivity target = this.target;
        // A null target means unbind already ran, so a repeated call throws here.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        //控件置空
        target.llayoutBuyRecordTitle = null;
        target.viewBuyRecord = null;
        target.rvBuyRecord = null;
        // After this line refresh is null, which is why BuyRecordActivity's network callbacks
        // check it before finishing the indicators.
        target.refresh = null;
        target.ivBuyRecordNoData = null;
        target.activityBuyRecord = null;
    }
}
