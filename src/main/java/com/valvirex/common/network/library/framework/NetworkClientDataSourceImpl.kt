/*
 * Builds a Retrofit instance from a NetworkConfig. An OkHttp client gets the call and read
 * timeouts (both in the config's single time unit), the redirect policy, every configured
 * interceptor and an optional cookie jar. A Gson instance carrying the config's type adapters then
 * becomes the JSON converter. Each call creates a new client and Gson, and nothing is cached
 * between calls.
 */
package com.valvirex.common.network.library.framework

import com.valvirex.common.network.library.data.NetworkClientDataSource
import com.valvirex.common.network.library.domain.NetworkConfig
import com.google.gson.GsonBuilder
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * [NetworkClientDataSource] implementation that uses okhttp3 and retrofit.
 */
class NetworkClientDataSourceImpl : NetworkClientDataSource {

    override fun getNetworkClient(networkConfig: NetworkConfig): Retrofit {
        val client = OkHttpClient().newBuilder()
            .callTimeout(networkConfig.callTimeOut, networkConfig.timeOutTimeUnit)
            .readTimeout(networkConfig.readTimeOut, networkConfig.timeOutTimeUnit)
            .followRedirects(networkConfig.followRedirects)
            .apply {
                // Interceptors are added in list order, which is the order OkHttp runs them.
                networkConfig.interceptors.forEach {
                    addInterceptor(it)
                }

                if (networkConfig.enableLogging) {
                    addInterceptor(HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY))
                }

                // With no cookie manager, OkHttp keeps its default jar, which stores no cookies.
                networkConfig.cookieManager?.let {
                    cookieJar(it)
                }
            }
            .build()

        val gsonBuilder = GsonBuilder().apply {
            networkConfig.typeAdapters.forEach {
                registerTypeAdapter(it.key, it.value)
            }
        }.create()

        return Retrofit.Builder()
            .client(client)
            .baseUrl(networkConfig.baseUrl)
            .addConverterFactory(GsonConverterFactory.create(gsonBuilder))
            .build()
    }
}
