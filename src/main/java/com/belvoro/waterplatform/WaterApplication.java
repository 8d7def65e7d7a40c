package com.belvoro.waterplatform;

import android.app.Application;

import com.belvoro.waterplatform.utils.SharedPreferenceUtil;

/**
 * Gives the static preference store its context before any screen, the WeChat callback screens included, runs.
 */
public class WaterApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        SharedPreferenceUtil.init(this);
    }
}
