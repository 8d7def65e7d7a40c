// Stand-in for okhttputils (com.zhy.http.okhttp, not served by any registry): runs the built request on OkHttp's
// own dispatcher and delivers the answer to the callback on the Android main thread; a cancelled one gets onError.
package com.zhy.http.okhttp.request;

import android.os.Handler;
import android.os.Looper;

import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class RequestCall {
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final List<RequestCall> PENDING = new ArrayList<>();
    private final Request request;
    private volatile boolean canceled;

    public RequestCall(Request request) {
        this.request = request;
    }

    /** Marks every request with this tag whose answer has not been delivered yet, and stops those still running. */
    public static void cancel(Object tag) {
        synchronized (PENDING) {
            for (RequestCall call : PENDING) {
                if (tag != null && tag.equals(call.request.tag())) {
                    call.canceled = true;
                }
            }
        }
        CLIENT.cancel(tag);
    }

    public <T> void execute(final Callback<T> callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        synchronized (PENDING) {
            PENDING.add(this);
        }
        CLIENT.newCall(request).enqueue(new com.squareup.okhttp.Callback() {
            @Override
            public void onFailure(Request failed, IOException e) {
                sendError(main, callback, e);
            }

            @Override
            public void onResponse(Response response) {
                try {
                    if (!response.isSuccessful()) {
                        response.body().close();
                        sendError(main, callback,
                                new IOException("request failed, response code is " + response.code()));
                        return;
                    }
                    final T result = callback.parseNetworkResponse(response);
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            if (done()) {
                                callback.onError(request, new IOException("Canceled"));
                            } else {
                                callback.onResponse(result);
                            }
                        }
                    });
                } catch (Exception e) {
                    sendError(main, callback, e);
                }
            }
        });
    }

    private <T> void sendError(Handler main, final Callback<T> callback, final Exception e) {
        main.post(new Runnable() {
            @Override
            public void run() {
                done();
                callback.onError(request, e);
            }
        });
    }

    /** Takes this request off the pending list; true when it was cancelled. */
    private boolean done() {
        synchronized (PENDING) {
            PENDING.remove(this);
        }
        return canceled;
    }
}
