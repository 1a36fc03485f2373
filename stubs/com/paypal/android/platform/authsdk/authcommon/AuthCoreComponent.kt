/*
 * Stand-in for the PayPal authentication SDK, which the registry doesn't serve: the shared pieces its
 * services are built from, here the base URL and the HTTP client.
 */
package com.paypal.android.platform.authsdk.authcommon

import okhttp3.OkHttpClient

class AuthCoreComponent(
    val baseUrl: String,
    val okHttpClient: OkHttpClient = OkHttpClient()
)
