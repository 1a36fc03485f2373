/*
 * Stand-in for the PayPal authentication SDK, which the registry doesn't serve: builds a Retrofit service
 * on the component's base URL and client, and the client headers of a request.
 */
package com.paypal.android.platform.authsdk.authcommon.network.utils

import com.paypal.android.platform.authsdk.authcommon.AuthCoreComponent
import com.paypal.android.platform.authsdk.authcommon.model.ClientConfig
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

fun <T> getAuthApi(authCoreComponent: AuthCoreComponent, service: Class<T>): T =
    Retrofit.Builder()
        .baseUrl(authCoreComponent.baseUrl)
        .client(authCoreComponent.okHttpClient)
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(service)

class AuthHeaderBuilder(private val clientConfig: ClientConfig) {

    fun buildHeaderMap(): HashMap<String, String> = hashMapOf(
        "X-Client-Id" to clientConfig.clientId,
        "X-Tenant" to clientConfig.tenant.name
    )
}
