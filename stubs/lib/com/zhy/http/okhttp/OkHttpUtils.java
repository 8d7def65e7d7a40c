// Stand-in for okhttputils (com.zhy.http.okhttp, not served by any registry): the two entry points the app calls,
// the requests run on OkHttp 2.7.5.
package com.zhy.http.okhttp;

import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.builder.PostFormBuilder;

public class OkHttpUtils {
    public static GetBuilder get() {
        return new GetBuilder();
    }

    public static PostFormBuilder post() {
        return new PostFormBuilder();
    }
}
