package com.solnovel.app.common.net;

import android.content.Context;

import com.squareup.okhttp.Cache;

/**
 * Supplies the OkHttp response cache kept in the app cache directory.
 */
public class CacheProvide {

    Context mContext;

    public CacheProvide(Context context) {
        this.mContext = context;
    }
    public Cache provideCache() {
        // 10 MB response cache in the app cache directory
        return new Cache(mContext.getCacheDir(), 10485760L);
    }
}
