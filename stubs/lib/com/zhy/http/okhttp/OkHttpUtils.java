// Stand-in for okhttputils (com.zhy.http.okhttp, not served by any registry): the two entry points the app calls,
// the requests run on OkHttp 2.7.5, and cancelTag, which a screen calls when its views go.
package com.zhy.http.okhttp;

import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.request.RequestCall;

public class OkHttpUtils {
    private static final OkHttpUtils INSTANCE = new OkHttpUtils();

    public static OkHttpUtils getInstance() {
        return INSTANCE;
    }

    /** Cancels the requests built with this tag: their callbacks get onError, never onResponse. */
    public void cancelTag(Object tag) {
        RequestCall.cancel(tag);
    }

    public static GetBuilder get() {
        return new GetBuilder();
    }

    public static PostFormBuilder post() {
        return new PostFormBuilder();
    }
}
