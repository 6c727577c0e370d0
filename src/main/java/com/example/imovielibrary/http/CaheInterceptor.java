/*
 * An OkHttp interceptor that checks connectivity on each request. Offline requests are rebuilt to
 * read only from the cache, and online requests pass through unchanged.
 */
package com.example.imovielibrary.http;

import android.content.Context;

import java.io.IOException;

import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Without a network, requests are answered from the HTTP cache only.
 */
public class CaheInterceptor implements Interceptor {

    private Context context;

    public CaheInterceptor(Context context) {
        this.context = context;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (!NetworkUtil.isNetworkAvailable(context)) {
            // FORCE_CACHE never goes to the network, so when no cached answer exists, OkHttp
            // returns a 504 response instead.
            request = request.newBuilder().cacheControl(CacheControl.FORCE_CACHE).build();
        }
        return chain.proceed(request);
    }
}
