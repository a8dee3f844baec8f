/*
 * Builds plain Retrofit and fork-style services that all share one OkHttpClient, whose one
 * interceptor hands each request to RetrofitInterceptors. addInterceptor and removeInterceptor
 * change that RetrofitInterceptors list rather than the client. Loading the object installs the
 * common-params hook on ForkServices before anything here is built. create chooses between plain
 * Retrofit and ForkServices by looking at the service interface, and KyRetrofit builds its
 * instance through createRetrofit.
 */
package com.bytedance.ultraman.ky.retrofit

import com.bytedance.news.common.service.manager.ServiceManager
import com.bytedance.retrofit2.ForkServices
import com.bytedance.ultraman.applog.IBdtrackerService
import com.bytedance.retrofit2.c.a_2
import com.bytedance.ttnet.utils.RetrofitInterceptors
import com.bytedance.ultraman.basemodel.GsonProvider
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * Builds the app's Retrofit services: JSON through the app's Gson, RxJava2 results, and every
 * interceptor added here (or to RetrofitInterceptors) run on each request, in the order added.
 */
object RetrofitServiceFactory {

    /**
     * Runs once, when the object is first used, so the hook is in place before any service from
     * here exists. If no IBdtrackerService is registered, the url goes out unchanged.
     */
    init {
        // The fork-style services' "add common params" urls get the app's common query parameters.
        ForkServices.commonParams = java.util.function.UnaryOperator { url ->
            ServiceManager.getService(IBdtrackerService::class.java)?.addCommonParams(url, true) ?: url
        }
    }

    /**
     * Built once on first use (a Kotlin lazy, synchronized by default) and shared by every
     * Retrofit and fork service made here. They therefore share its connection pool, its 15-second
     * connect and read timeouts, and its interceptor.
     */
    private val client: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS)
            .addInterceptor(RetrofitInterceptors.asOkHttpInterceptor())
            .build()
    }

    @JvmStatic
    fun addInterceptor(interceptor: a_2) {
        RetrofitInterceptors.addInterceptor(interceptor)
    }

    @JvmStatic
    fun removeInterceptor(interceptor: a_2) {
        RetrofitInterceptors.removeInterceptor(interceptor)
    }

    /** A base url without a trailing slash gets one, as Retrofit needs it. */
    @JvmStatic
    fun createRetrofit(baseUrl: String): Retrofit {
        val url = if (baseUrl.endsWith("/")) baseUrl else "$baseUrl/"
        // Each call builds a new Retrofit; only the client and the Gson come from shared places.
        return Retrofit.Builder()
            .baseUrl(url)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create(GsonProvider.get().gson))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
    }

    /** A service written with the Retrofit fork's annotations runs through ForkServices on the same client. */
    @JvmStatic
    fun <T> create(baseUrl: String, service: Class<T>): T =
        if (ForkServices.isForkService(service)) ForkServices.create(client, baseUrl, service)
        else createRetrofit(baseUrl).create(service)

    /**
     * The same as create, under another name.
     */
    @JvmStatic
    fun <T> createSsService(baseUrl: String, service: Class<T>): T = create(baseUrl, service)
}
