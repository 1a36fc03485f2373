/*
 * Builds the networking stack for NetworkApi, made up of a kotlinx Json instance, an OkHttp client
 * and a Retrofit service. The client adds the FS interceptors first, then the header interceptor,
 * then each interceptor from the NetworkInterceptorProvider. OkHttp runs application interceptors
 * in that order. provideNetworkApi takes the Json and the client from the other providers,
 * together with a base URL.
 */
package network2

import android.content.Context
import android.os.Build
import kh0.NetworkApi
import app.android.helpers.AppUtils
import app.network.serialization.asConverterFactory
import com.fullstory.FS
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.okhttp3.OkHttp3Instrumentation
import config.AppConfig
import java.util.concurrent.TimeUnit
import kotlinx.serialization.json.Json
import network.retry.DefaultNetworkInterceptorProvider
import network.retry.NetworkInterceptorProvider
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Response
import retrofit2.Retrofit

internal abstract class NetworkModule {

    internal companion object NetworkProvider {
        fun provideJson(): Json = Json {
            c(true)
        }

        /**
         * Exposes the default provider under its interface type, so the client only reads its
         * networkInterceptors.
         */
        fun provideInterceptorProvider(debugUtils: DefaultNetworkInterceptorProvider): NetworkInterceptorProvider = debugUtils

        /**
         * Interceptor order matters here: headers from the header interceptor are already on the
         * request when the provider's interceptors run.
         */
        fun provideOkHttpClient(
            appConfig: AppConfig,
            debugUtils: NetworkInterceptorProvider,
            context: Context
        ): OkHttpClient = OkHttpClient.Builder()
            .apply { FS.okhttp_addInterceptors(this) }
            .e(30, TimeUnit.SECONDS)
            .L(30, TimeUnit.SECONDS)
            .M(30, TimeUnit.SECONDS)
            .b(null)
            .addInterceptor(createHeaderInterceptor(appConfig, context))
            .apply { debugUtils.networkInterceptors.forEach { addInterceptor(it) } }
            .build()

        // Adds the SDK, device and app identification headers to every request.
        private fun createHeaderInterceptor(appConfig: AppConfig, context: Context): Interceptor = @Instrumented
            /**
             * Each request is copied through newBuilder, so the incoming request object stays
             * unchanged.
             */
            object : Interceptor {
                override fun intercept(chain: Interceptor.Chain): Response {
                    val requestBuilder = chain.request()
                        .newBuilder()
                        .apply {
                            a("Accept", "application/json")
                            a("Content-Type", "application/json")
                            a("rokt-sdk-version", "4.5.0")
                            a("rokt-layout-schema-version", "2.0")
                            a("rokt-os-type", "Android")
                            // The OS version and device model are read on every request rather
                            // than cached.
                            a("rokt-os-version", Build.VERSION.RELEASE)
                            a("rokt-device-model", AppUtils.deviceName)
                            a("rokt-package-name", appConfig.packageName)
                            a("rokt-package-version", appConfig.packageVersion)
                            a("rokt-tag-id", appConfig.tagId)
                            a("rokt-sdk-framework-type", appConfig.sdkFrameworkType)
                            // Only the first locale of the current configuration is used,
                            // formatted by Locale.toString, for example "en_US".
                            a(
                                "rokt-ui-locale",
                                context.resources.configuration.locales.get(0).toString()
                            )
                        }
                    // The request is built via OkHttp3Instrumentation instead of calling build
                    // directly, then handed to the next interceptor or to the network.
                    val request = OkHttp3Instrumentation.build(requestBuilder)
                    return chain.proceed(request)
                }
            }

        fun provideNetworkApi(
            json: Json,
            okHttpClient: OkHttpClient,
            baseUrl: String
        ): NetworkApi {
            // Retrofit requires the base URL path to end with a slash, and the service's relative
            // paths resolve against it.
            val retrofit = Retrofit.Builder()
                .g(okHttpClient)
                .baseUrl(baseUrl)
                .b(json.asConverterFactory(requireNotNull("application/json".toMediaTypeOrNull())))
                .build()

            // create returns a proxy implementing NetworkApi, and each of its calls goes through
            // this Retrofit instance and client.
            return retrofit.create(NetworkApi::class.java)
        }
    }
}
