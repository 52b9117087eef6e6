/*
 * Builds Retrofit services and keeps one Retrofit instance per base URL in a process-wide map.
 * createService reuses a cached instance, or builds an OkHttpClient with a disk cache and default
 * timeouts and passes it to createServiceWithClient. That method builds the Retrofit, stores it
 * and creates the service from it.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.client

import android.content.Context
import com.bytedance.sdk.commonsdk.biz.proguard.platform.GsonHolder
import java.io.File
import java.util.HashMap
import java.util.concurrent.TimeUnit
import okhttp3.Cache
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitHelper {


    /**
     * Keyed by the exact baseUrl string, so URLs that differ only by a trailing slash get separate
     * instances.
     */
    private val retrofits = HashMap<String, Retrofit>()

    fun <T> createService(
        context: Context,
        serviceClass: Class<T>,
        baseUrl: String,
        httpProcess: (OkHttpClient.Builder) -> Unit = {},
        retrofit: (Retrofit.Builder) -> Unit = {},
    ): T {
        // When a Retrofit already exists for baseUrl, no client is built and both lambdas are
        // ignored, so later calls for that URL cannot reconfigure it.
        return retrofits[baseUrl]
            ?.create(serviceClass)
            ?: createServiceWithClient(
                serviceClass,
                baseUrl,
                buildHttpClient(context, httpProcess),
                retrofit
            )
    }

    fun <T> createServiceWithClient(
        serviceClass: Class<T>,
        baseUrl: String,
        okHttpClient: OkHttpClient,
        retrofit: (Retrofit.Builder) -> Unit = {},
    ): T {
        return retrofits[baseUrl]?.create(serviceClass)
            ?: Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create(GsonHolder.gson))
                // Callbacks posted to this executor run on the thread that delivers the response
                .callbackExecutor { it.run() }
                .client(okHttpClient)
                .apply { retrofit(this) }
                .build()
                .apply { retrofits[baseUrl] = this }
                .create(serviceClass)
    }

    fun buildHttpClient(
        context: Context,
        httpProcess: (OkHttpClient.Builder) -> Unit = {},
    ): OkHttpClient {
        val cacheFile = File(context.cacheDir, "httpCache")
        if (!cacheFile.isDirectory) {
            cacheFile.mkdirs()
        }
        // Timeouts are 10 s for connect and read and 15 s for write. The cache cap is 1024*1024*10
        // = 10,485,760 bytes. httpProcess runs after these settings, so it can override them.
        return OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .writeTimeout(15, TimeUnit.SECONDS)
            .cache(Cache(cacheFile, 1024 * 1024 * 10))
            .retryOnConnectionFailure(true)
            .apply(httpProcess)
            .build()
    }
}
