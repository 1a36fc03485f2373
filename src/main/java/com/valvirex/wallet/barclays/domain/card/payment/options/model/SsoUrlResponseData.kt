/*
 * Holds an SSO reference id, its expiry as a plain string, and a redirect URL.
 */
package com.valvirex.wallet.barclays.domain.card.payment.options.model

import androidx.annotation.Keep

@Keep
data class SsoUrlResponseData(
    val ssoRefId: String,
    val refIdExpiry: String,
    val ssoRedirectUrl: String
)
