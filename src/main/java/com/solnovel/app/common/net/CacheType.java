/*
 * Integer codes for four fetch strategies: network only, cache only, cache then network, or
 * network then cache.
 */
package com.solnovel.app.common.net;

public @interface CacheType {
    /**只从网络获取**/
    public static final int ONLY_NETWORK = 0;
    /**只从缓存获取**/
    public static final int ONLY_CACHED = 1;
    /**优先从缓存获取，失败再从网络获取**/
    public static final int CACHED_ELSE_NETWORK = 2;
    /**优先从网络获取，失败再从缓存获取**/
    public static final int NETWORK_ELSE_CACHED = 3;
}
