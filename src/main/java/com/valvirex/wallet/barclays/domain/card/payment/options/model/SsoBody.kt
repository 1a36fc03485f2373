/*
 * Bundles one SSO request: an identifier, redirect and resume URLs, product, device type and
 * activity kind.
 */
package com.valvirex.wallet.barclays.domain.card.payment.options.model

import androidx.annotation.Keep

@Keep
data class SsoBody(
    val identifier: SsoIdentifier,
    val errorRedirectUrl: String,
    val resumeUrl: String,
    val product: String,
    val sourceDeviceType: String,
    val activityType: SsoActivityType
)
