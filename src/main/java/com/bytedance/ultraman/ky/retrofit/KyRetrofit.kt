/*
 * Holds one lazily built, shared Retrofit for the app's API and lets the host change while the app
 * runs. getHost picks the host. The retrofit getter builds through
 * RetrofitServiceFactory.createRetrofit on first use and caches the result. setHost drops the
 * cache so the next read rebuilds.
 */
package com.bytedance.ultraman.ky.retrofit

import retrofit2.Retrofit

/**
 * The Retrofit of the app's own API. Its host is the app's API host setting: the system property
 * [HOST_PROPERTY], or what [setHost] was given; by default the backend on this machine. Services
 * are made with `KyRetrofit.retrofit.create(Api::class.java)`.
 */
object KyRetrofit {

    const val HOST_PROPERTY = "ky.api.host"
    private const val DEFAULT_HOST = "http://127.0.0.1:8964/"

    /**
     * Volatile, so a host or Retrofit written under the lock by one thread is seen by another
     * thread's unlocked reads.
     */
    @Volatile
    private var host: String? = null

    @Volatile
    private var built: Retrofit? = null

    @JvmStatic
    fun getHost(): String = host ?: System.getProperty(HOST_PROPERTY) ?: DEFAULT_HOST

    /** Services made after this call go to the new host; ones made before keep the old one. */
    @JvmStatic
    fun setHost(url: String) {
        synchronized(this) {
            host = url
            // Clearing the cache inside the same lock as the host means a build running in another
            // thread cannot store a Retrofit for the old host after this returns.
            built = null
        }
    }

    @JvmStatic
    val retrofit: Retrofit
        get() = built ?: synchronized(this) {
            // The second check inside the lock makes two threads that both missed the cache build
            // only one Retrofit.
            built ?: RetrofitServiceFactory.createRetrofit(getHost()).also { built = it }
        }
}
