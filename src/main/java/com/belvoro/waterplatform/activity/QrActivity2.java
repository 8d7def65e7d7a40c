/*
 * Runs the barcode scan inside a BaseActivity page. onCreate binds the title-bar views, sets the
 * initial more-text and starts decoding through a CaptureManager tied to the DecoratedBarcodeView.
 * Each lifecycle, state and permission callback below forwards to that manager, so it must be
 * built in onCreate before any of them runs. The torch state lives only in torchOn and the
 * more-text label, and the back arrow and system back both go through onBackPressed.
 */
package com.belvoro.waterplatform.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.journeyapps.barcodescanner.CaptureManager;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.belvoro.waterplatform.R;

import org.greenrobot.eventbus.EventBus;

/**
 * QrActivity's capture screen: the zxing scanner under the title bar, whose more-text switches the
 * torch. Leaving it posts "finish" so that QrActivity, which has no screen of its own, closes too.
 */
public class QrActivity2 extends BaseActivity {

    @BindView(R.id.dbv_custom)
    DecoratedBarcodeView mDbvCustom;
    @BindView(R.id.base_activity_back)
    ImageView mBaseActivityBack;
    @BindView(R.id.base_activity_title_text)
    TextView mBaseActivityTitleText;
    @BindView(R.id.base_activity_moretext)
    TextView mBaseActivityMoretext;
    @BindView(R.id.base_activity_more)
    ImageView mBaseActivityMore;
    @BindView(R.id.base_activity_title)
    RelativeLayout mBaseActivityTitle;

    /**
     * Created in onCreate; the overrides below call it without a null check.
     */
    private CaptureManager capture;
    /**
     * Starts false, matching the label set in onCreate; the click handler flips it only after
     * switching the torch, so flag, torch and label stay in step.
     */
    private boolean torchOn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // The text shown while torchOn is false; the click handler writes the same text back
        // whenever it switches the torch off.
        setMoreText("开灯");
        // The manager reads the scan settings IntentIntegrator put in the intent and returns the
        // result to QrActivity.
        capture = new CaptureManager(this, mDbvCustom);
        capture.initializeFromIntent(getIntent(), savedInstanceState);
        capture.decode();
    }

    @OnClick({R.id.base_activity_back, R.id.base_activity_moretext})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.base_activity_back:
                onBackPressed();
                break;
            case R.id.base_activity_moretext:
                // Example: the first tap, with torchOn false, turns the torch on, shows the second
                // text and sets torchOn to true; the next tap reverses all three.
                if (torchOn) {
                    mDbvCustom.setTorchOff();
                    mBaseActivityMoretext.setText("开灯");
                } else {
                    mDbvCustom.setTorchOn();
                    mBaseActivityMoretext.setText("关灯");
                }
                torchOn = !torchOn;
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // The arrow's click handler calls this method, so the event goes out for both the
        // title-bar arrow and the system back key.
        EventBus.getDefault().post("finish");
        super.onBackPressed();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Keeps the manager's camera work in step with the activity being visible; onPause below
        // pauses it again.
        capture.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        capture.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        capture.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        capture.onSaveInstanceState(outState);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // super is not called; the result goes only to the manager, which uses it to continue
        // opening the camera once access is granted.
        capture.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The scanner view sees each key first; only keys it does not handle fall through to the
        // default handling, such as back.
        return mDbvCustom.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
    }

    @Override
    public int setBaseView() {
        return R.layout.activity_qr2;
    }

    @Override
    public String setTitleText() {
        return "扫一扫";
    }
}
