/*
 * Starts a ZXing barcode scan as soon as it is created, using QrActivity2 as the capture screen,
 * and has no layout of its own. The scan result comes back through onActivityResult. Only content
 * shaped like "…=code,userId" opens OtherPersonInfoActivity and closes this screen. A String
 * "finish" posted on EventBus also closes it.
 */
package com.belvoro.waterplatform.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.belvoro.waterplatform.activity.mine.OtherPersonInfoActivity;
import com.belvoro.waterplatform.utils.UtilBox;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class QrActivity extends Activity {

    private Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        EventBus.getDefault().register(this);
        // `initiateScan` launches the capture activity for a result. Accepting all code types
        // means barcodes are read as well as QR codes.
        IntentIntegrator integrator = new IntentIntegrator(this);
        integrator.setDesiredBarcodeFormats(IntentIntegrator.ALL_CODE_TYPES)
                .setPrompt("将二维码/条码放入框内，即可自动扫描")
                .setOrientationLocked(false)
                .setCaptureActivity(QrActivity2.class)
                .initiateScan();
    }

    /**
     * Receives every String posted on EventBus, but acts only on "finish".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finish(String type) {
        if ("finish".equals(type)) {
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // `parseActivityResult` returns null for results that did not come from the scan request,
        // and those are ignored. A cancelled scan has null contents and only shows a toast.
        IntentResult intentResult = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        if (intentResult != null) {

            if (intentResult.getContents() == null) {
                Toast.makeText(mContext, "内容为空", Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(mContext, "扫描成功", Toast.LENGTH_LONG).show();
                String scanResult = intentResult.getContents();

                if (!TextUtils.isEmpty(scanResult)) {
                    if (scanResult.contains(",")) {
                        if (scanResult.contains("=")) {
                            UtilBox.Log("" + scanResult);
                            // Only the segment after the first "=" is used. For example,
                            // "x=abc,42" gives code "abc" and userId "42". With "a=b=c,d", the
                            // second segment is "b", which has no comma, so nothing opens.
                            String[] endStr = scanResult.split("=");
                            // expected form: ...=code,userId
                            if (endStr.length > 1) {
                                String[] strings = endStr[1].split(",");
                                if (strings.length > 1) {
                                    startActivity(new Intent(mContext, OtherPersonInfoActivity.class).
                                            putExtra("userId", strings[1]).
                                            putExtra("code", strings[0]));
                                    finish();
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
