/*
 * Starts an Alipay payment off the calling thread and reports its outcome. pay() runs the blocking
 * PayTask.payV2 call on a new thread, casting the stored Context to Activity, so that Context must
 * be an Activity. The thread then sends the result map to mHandler. The handler checks the status:
 * on success it posts EventBus events and a toast, on anything else only a toast, and in both
 * cases it clears UtilBox.isGoOrderList.
 */
package com.belvoro.waterplatform.alipay;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.belvoro.waterplatform.bean.MessageEventBean;
import com.belvoro.waterplatform.event.ConfirmEvent;
import com.belvoro.waterplatform.event.MineEvent;
import com.belvoro.waterplatform.event.PayEvent;
import com.belvoro.waterplatform.event.RefreshOrderEvent;
import com.belvoro.waterplatform.utils.UtilBox;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class AlipayUtils {
    Context mContext;
    public AlipayUtils(Context context){
        this.mContext=context;
    }

    public void pay(final String orderInfo) {
        final Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask((Activity) mContext);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Message msg = new Message();
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Field initializers run during construction, so this Handler binds to the Looper of the
     * thread that creates AlipayUtils. Build AlipayUtils on a thread that has a Looper, such as
     * the main thread, or this throws.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler(){
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            PayResult payResult = new PayResult((Map<String, String>) msg.obj);
            String resultInfo = payResult.getResult();// 同步返回需要验证的信息
            String resultStatus = payResult.getResultStatus();
            // 判断resultStatus 为9000则代表支付成功
            if (TextUtils.equals(resultStatus, "9000")) {
                EventBus.getDefault().post(new PayEvent("finish"));
                if (UtilBox.isGoOrderList){
                    EventBus.getDefault().post(new MessageEventBean("goOrderListsActivity"));
                }
                EventBus.getDefault().post(new MineEvent());
                EventBus.getDefault().post(new RefreshOrderEvent());
                // Posted as a bare String, so only subscribers taking a String parameter receive
                // it.
                EventBus.getDefault().post("cardPayOk");
                EventBus.getDefault().post(new ConfirmEvent("finish"));
                Toast.makeText(mContext, "支付成功", Toast.LENGTH_SHORT).show();
            } else {
                // Any other status, including null, lands here, since TextUtils.equals treats null
                // as unequal to "9000".
                Toast.makeText(mContext, "支付失败", Toast.LENGTH_SHORT).show();
            }
            // Reset on both branches, so a flag set before pay() applies to this one result only.
            UtilBox.isGoOrderList=false;
        }
    };
}
