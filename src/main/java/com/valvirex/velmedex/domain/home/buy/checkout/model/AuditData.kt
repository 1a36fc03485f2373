/*
 * Pairs a tracking id with a client app label that defaults to APP_ANDROID.
 */
package com.valvirex.velmedex.domain.home.buy.checkout.model

data class AuditData(
    val tracking_id: String,
    val client_app: String = "APP_ANDROID",
)
