/*
 * Stand-in for the PayPal authentication SDK, which the registry doesn't serve: the settings of the client
 * app that signs in.
 */
package com.paypal.android.platform.authsdk.authcommon.model

enum class Tenant {
    PAYPAL,
    VENMO,
    THIRD_PARTY
}

data class ClientConfig(
    val clientId: String,
    val redirectUri: String,
    val tenant: Tenant,
    val riskData: String = "",
    val appInfo: Map<String, String> = emptyMap(),
    val deviceInfo: Map<String, String> = emptyMap()
)
