/*
 * Static helpers that start Glide loads of a URL into an ImageView, each with a placeholder and an
 * error drawable, some also shaped by a round-corner or circle transform. The plain and
 * round-corner loads share the two static drawable ids below. setLoadingImg replaces only the
 * placeholder id, for every later call. The shaped loads skip the request when the context is
 * null, and the plain Context load skips it when the view is null.
 */
package com.belvoro.waterplatform.utils.Glide;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.util.Log;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.belvoro.waterplatform.R;

/**
 * 图片加载封装类
 */
public class GlideUtil {

    /**
     * Placeholder id used by ShowImage and ShowRoundCornerImg; setLoadingImg overwrites it for all
     * later loads.
     */
    private static int LoadingImg = R.mipmap.pic_shangpin_nor;
    private static int ErrorImg = R.mipmap.pic_shangpin_nor;

    /**
     * Loads as a bitmap and does nothing if the view is null; an argument whose static type is
     * Activity binds to the overload below instead.
     */
    public static void ShowImage(Context context, String Url, ImageView iv) {
        if (iv != null) {
            Glide.with(context).load(Url).asBitmap()
                    .placeholder(LoadingImg)
                    .error(ErrorImg)
                    .into(iv);
        }
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    public static void ShowImage(Activity activity, String url, ImageView iv) {
        // A destroyed Activity is only logged, and no Glide request is started on it.
        if (!activity.isDestroyed()) {
            Glide.with(activity).load(url).asBitmap()
                    .placeholder(LoadingImg)
                    .error(ErrorImg)
                    .into(iv);
        } else {
            Log.i("ShowImage", "Picture loading failed,activity is Destroyed");
        }
    }

    /**
     * Unlike ShowImage, this does not call asBitmap. It checks the context, not the view, for
     * null, and passes rudius unchanged to GlideRoundTransform.
     */
    public static void ShowRoundCornerImg(Context context, String url, ImageView iv,int rudius) {
        if (context != null) {
            Glide.with(context)
                    .load(url)
                    .placeholder(LoadingImg)
                    .error(ErrorImg)
                    .transform(new GlideRoundTransform(context, rudius))
                    .into(iv);
        }
    }

    /**
     * Uses the fixed head-icon drawable for both placeholder and error instead of the shared
     * fields.
     */
    public static void ShowCircleImg(Context context, String url, ImageView iv) {
        if (context != null) {
            Glide.with(context)
                    .load(url)
                    .placeholder(R.mipmap.icon_head_nor)
                    .error(R.mipmap.icon_head_nor)
                    .transform(new GlideCircleTransform(context))
                    .into(iv);
        }
    }

    /**
     * imgPic serves as both the placeholder and the error drawable.
     */
    public static void ShowCircleImg(Context context, String url, ImageView iv,int imgPic) {
        if (context != null) {
            Glide.with(context)
                    .load(url)
                    .placeholder(imgPic)
                    .error(imgPic)
                    .transform(new GlideCircleTransform(context))
                    .into(iv);
        }
    }

    /**
     * Only the placeholder changes; ErrorImg keeps its initial value.
     */
    public static void setLoadingImg(int loadingImgId) {
        LoadingImg = loadingImgId;
    }
}
