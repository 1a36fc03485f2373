package com.raltetia.roktsdk.internal.dagger.singleton

import com.raltetia.roktsdk.internal.api.RoktAPI
import okhttp3.OkHttpClient
import xo0.y_2
import yo0.h_2
import app.net.gson.a_2

object NetworkModuleBuilder {
    /**
     * Pass the client from AppModule.provideNetworkClient so API calls keep its timeouts and
     * headers.
     */
    fun createRoktApi(okHttpClient: OkHttpClient, baseUrl: String): RoktAPI {
        return y_2.b_2()
            .c(baseUrl)
            .g(okHttpClient)
            .a(h_2.d())
            .b(a_2.f())
            .e()
            .b(RoktAPI::class.java)
    }
}
