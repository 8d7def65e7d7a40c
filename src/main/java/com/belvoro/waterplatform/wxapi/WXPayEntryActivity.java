/*
 * Turns the WeChat Open SDK's payment result into EventBus notifications and a toast. Only
 * pay-type responses are handled. Success posts several events so other screens can close or
 * refresh; failure and cancel only log and toast. Every pay response resets UtilBox.isGoOrderList
 * and finishes the activity.
 */
package com.belvoro.waterplatform.wxapi;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.belvoro.waterplatform.bean.MessageEventBean;
import com.belvoro.waterplatform.event.ConfirmEvent;
import com.belvoro.waterplatform.event.MineEvent;
import com.belvoro.waterplatform.event.PayEvent;
import com.belvoro.waterplatform.event.RefreshOrderEvent;
import com.belvoro.waterplatform.utils.UtilBox;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private static final String APP_ID = "YOUR_WX_APP_ID";
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The API is created without an app id and then registered with APP_ID before handleIntent
        // dispatches the launch intent to onResp.
        api = WXAPIFactory.createWXAPI(this, null);
        api.registerApp(APP_ID);
        api.handleIntent(getIntent(), this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp baseResp) {
        // Responses of any other type are ignored, with no finish().
        if (baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            int code = baseResp.errCode;
            if (code == BaseResp.ErrCode.ERR_OK) { // 支付成功
                EventBus.getDefault().post(new PayEvent("finish"));
                // The static flag adds a goOrderListsActivity message on success; it is reset
                // after each pay response, so it applies to one payment only.
                if (UtilBox.isGoOrderList) {
                    EventBus.getDefault().post(new MessageEventBean("goOrderListsActivity"));
                }
                EventBus.getDefault().post(new MineEvent());
                EventBus.getDefault().post(new RefreshOrderEvent());
                // A plain String event, so only subscribers whose parameter accepts a String
                // receive it.
                EventBus.getDefault().post("cardPayOk");
                EventBus.getDefault().post(new ConfirmEvent("finish"));
                Toast.makeText(this, "支付成功", Toast.LENGTH_SHORT).show();
            } else if (code == BaseResp.ErrCode.ERR_COMM) { // 支付失败
                Log.e("shiresponse", "WXPayEntryActivity支付失败");
                Toast.makeText(this, "支付失败", Toast.LENGTH_SHORT).show();
            } else if (code == BaseResp.ErrCode.ERR_USER_CANCEL) { // 支付取消
                Log.e("shiresponse", "WXPayEntryActivity支付取消");
                Toast.makeText(this, "支付取消", Toast.LENGTH_SHORT).show();
            }
            // Reset for every pay result, including error codes without a toast, so the next
            // payment starts with the flag cleared.
            UtilBox.isGoOrderList = false;
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
