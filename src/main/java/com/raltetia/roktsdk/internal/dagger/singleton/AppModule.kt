/*
 * Supplies the SDK's shared dependencies from the base URL and RoktAppConfig given at
 * construction, plus fixed values such as a 9000 ms request timeout. Only provideNetworkClient has
 * logic: it registers FullStory's interceptors, then a header interceptor built from appConfig,
 * then the interceptors DebugUtils returns.
 */
package com.raltetia.roktsdk.internal.dagger.singleton

import android.content.Context
import android.os.Build
import com.fullstory.FS
import com.google.gson.Gson
import com.newrelic.agent.android.instrumentation.okhttp3.OkHttp3Instrumentation
import com.raltetia.roktsdk.internal.util.DebugUtils
import com.raltetia.roktsdk.internal.util.Logger
import com.raltetia.roktsdk.internal.util.Utils
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient

class AppModule(
    private val baseUrl: String,
    private val appConfig: RoktAppConfig
) {
    fun context(): Context = appConfig.application

    fun provideRoktAppConfig(): RoktAppConfig = appConfig

    fun provideRequestTimeoutMillis(): Long = 9000L

    fun provideBaseUrl(): String = baseUrl

    /**
     * Always false, whatever the real build type is.
     */
    fun provideDebugBuildStatus(): Boolean =
        false

    /**
     * Returns a new client on each call; the header interceptor reads appConfig when each request
     * is sent, not when the client is built.
     */
    fun provideNetworkClient(debugUtils: DebugUtils, logger: Logger): OkHttpClient =
        OkHttpClient.Builder().apply {
            FS.okhttp_addInterceptors(this)
            e(
                30L,
                TimeUnit.SECONDS
            )
            L(
                30L,
                TimeUnit.SECONDS
            )
            M(
                30L,
                TimeUnit.SECONDS
            )
            b(null)
            addInterceptor(getRequestHeaderInterceptor(logger))
            // Registered after the header interceptor, so OkHttp, which runs application
            // interceptors in the order they were added, hands these requests that already carry
            // the Rokt headers; an empty list adds none.
            debugUtils.getNetworkInterceptors().forEach {
                addInterceptor(it)
            }
        }.build()

    // Adds the SDK, device and app headers to every outgoing request.
    private fun getRequestHeaderInterceptor(logger: Logger): Interceptor {
        return Interceptor { chain ->
            logger.log("NETWORK", "LAUNCHING REQUEST")
            val requestBuilder = chain.request().newBuilder().apply {
                a("Accept", "application/json")
                a("Content-Type", "application/json")
                a("rokt-sdk-version", "4.5.0")
                a("rokt-os-type", "Android")
                a("rokt-os-version", Build.VERSION.RELEASE)
                a("rokt-device-model", Utils.getDeviceName() ?: "N/A")
                a("rokt-package-name", appConfig.clientPackageName)
                a("rokt-package-version", appConfig.appVersion)
                a("rokt-tag-id", appConfig.roktTagId)
                a("rokt-sdk-framework-type", getFrameworkType(appConfig.frameworkType))
                // Uses the first, highest-priority locale of the current configuration as
                // Locale.toString formats it, for example en_US.
                a(
                    "rokt-ui-locale",
                    appConfig.application.resources.configuration.locales[0].toString()
                )
            }
            // Builds the request through New Relic's OkHttp instrumentation instead of calling
            // build() directly.
            chain.proceed(OkHttp3Instrumentation.build(requestBuilder))
        }
    }

    companion object {
        /**
         * One Gson instance shared through the companion; NetworkModuleBuilder's converter creates
         * its own.
         */
        val gson = Gson()
    }
}
