package com.belvoro.waterplatform.view;

import android.content.Context;
import android.util.AttributeSet;

import cn.jzvd.JZVideoPlayerStandard;

/**
 * The app's video player: JiaoZi's standard player (setUp, startVideo, startWindowFullscreen,
 * thumbImageView). The (Context) constructor must stay public: the full-screen copy is made from it.
 */
public class JZVideoPlayerView extends JZVideoPlayerStandard {

    public JZVideoPlayerView(Context context) {
        super(context);
    }

    public JZVideoPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
