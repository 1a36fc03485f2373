/*
 * Assembles the HTTP stack in dependency order. A basic-level logging interceptor and a
 * RequestInterceptor built from preferences and config memory go into an OkHttpClient. That
 * client, a Moshi carrying ResultDataAdapter, and a base URL taken from preferences then produce a
 * Retrofit that returns RxJava2 types. Each factory takes the outputs of the earlier ones, so they
 * must be called in that order.
 */
package app.di2

import com.fullstory.FS
import com.squareup.moshi.Moshi
import interceptor.RequestInterceptor
import io.constructor.data.model.dataadapter.ResultDataAdapter
import memory.ConfigMemoryHolder
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import prefs.PreferencesHelper
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

object NetworkModule {

    fun createHttpLoggingInterceptor(): HttpLoggingInterceptor =
        HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BASIC)

    fun createRequestInterceptor(
        prefHelper: PreferencesHelper,
        configMemoryHolder: ConfigMemoryHolder,
    ): RequestInterceptor = RequestInterceptor(prefHelper, configMemoryHolder)

    fun createOkHttpClient(
        httpLoggingInterceptor: HttpLoggingInterceptor,
        requestInterceptor: RequestInterceptor
    ): OkHttpClient {
        val builder = OkHttpClient.Builder()
        // lets FullStory register its own interceptors
        FS.okhttp_addInterceptors(builder)
        // OkHttp runs application interceptors in the order they are added, so the logger sees
        // each request after the request interceptor has changed it.
        return builder
            .addInterceptor(requestInterceptor)
            .addInterceptor(httpLoggingInterceptor)
            .build()
    }

    fun createMoshi(): Moshi =
        Moshi.Builder()
            .add(ResultDataAdapter())
            .build()

    /**
     * The base URL joins getScheme(), "://" and getHost() once, at build time, so a later change
     * to the preferences needs a new Retrofit.
     */
    fun createRetrofit(
        okHttpClient: OkHttpClient,
        moshi: Moshi,
        preferencesHelper: PreferencesHelper,
    ): Retrofit =
        Retrofit.Builder()
            .baseUrl("${preferencesHelper.getScheme()}://${preferencesHelper.getHost()}")
            .client(okHttpClient)
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
}
