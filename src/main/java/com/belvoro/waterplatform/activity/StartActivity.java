/*
 * Shows a start image fetched from the server while a Handler counts down to MainActivity. The
 * network callback and the delayed task run separately on the main thread and share only the
 * isFinish flag, which the timer and onDestroy set so that a late response skips the image load.
 */
package com.belvoro.waterplatform.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.belvoro.waterplatform.R;
import com.belvoro.waterplatform.bean.StartBean;
import com.belvoro.waterplatform.utils.Glide.GlideUtil;
import com.belvoro.waterplatform.utils.MyUrl;
import com.belvoro.waterplatform.utils.UtilBox;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;

/**
 * Splash screen that requests the start image and opens MainActivity after a fixed 2 seconds,
 * whether or not the image has arrived. Leaving it sooner opens nothing.
 */
public class StartActivity extends BaseActivity {

    @BindView(R.id.start)
    ImageView start;
    /**
     * Set once navigation has started or the activity is destroyed; never reset.
     */
    private boolean isFinish;
    private Handler handler;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        HashMap<String, String> params = new HashMap<>();
        params.put("", "");
        // The request's outcome never changes navigation: an error only shows a network message
        // and closes the dialog, while the timer below still fires.
        OkHttpUtils.post().url(MyUrl.START_PIC)
                .params(params).build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                UtilBox.showNetError(mContext);
                UtilBox.dismissDialog();
            }

            @Override
            public void onResponse(String response) {
                UtilBox.dismissDialog();
                Log.e("获取启动页", "onResponse: " + response);
                StartBean bean = JSON.parseObject(response, StartBean.class);
                if (mContext != null || start != null) {
                    // Once navigation has happened or the screen is closed, a late response does
                    // not load an image into the finishing activity.
                    if (!isFinish) {
                        // Uses the content of the first entry in the returned list, prefixed with
                        // MyUrl.baseImg, as the image address.
                        GlideUtil.ShowImage(mContext, MyUrl.baseImg + bean.getData().getList().get(0).getContent(), start);
                    }
                }
            }
        });

        handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                startActivity(new Intent(StartActivity.this, MainActivity.class));
                // Set before finish() so that a response arriving between finish and onDestroy is
                // ignored.
                isFinish = true;
                finish();
            }
        }, 2000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null token removes every pending callback on this handler, including the 2000 ms
        // runnable if it has not yet run.
        handler.removeCallbacksAndMessages(null);
        isFinish = true;
    }

    @Override
    public int setBaseView() {
        return R.layout.activity_start;
    }

    @Override
    public String setTitleText() {
        return null;
    }
}
