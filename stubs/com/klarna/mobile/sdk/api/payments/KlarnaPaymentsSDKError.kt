/*
 * Stand-in for the Klarna Mobile SDK, which the registry doesn't serve: an error a payment view
 * reports.
 */
package com.klarna.mobile.sdk.api.payments

class KlarnaPaymentsSDKError(
    val name: String,
    val message: String,
    val isFatal: Boolean,
    val action: String
)
