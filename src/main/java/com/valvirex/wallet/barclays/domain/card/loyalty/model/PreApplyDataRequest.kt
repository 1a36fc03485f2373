/*
 * Bundles a return URL, source type and site code into one immutable value.
 */
package com.valvirex.wallet.barclays.domain.card.loyalty.model

import androidx.annotation.Keep

@Keep
data class PreApplyDataRequest(
    val returnUrl: String,
    val sourceType: String,
    val siteCode: String
)
