/*
 * Builds loyalty API headers from the caller's PII flag; previewType starts null and is never
 * reassigned, so every header object carries a null preview type.
 */
package com.valvirex.velmedex.presentation.home.profile.account.loyalty.provider

import com.valvirex.velmedex.domain.preferences.PreviewTypeStringPreference
import com.valvirex.profile.loyalty.domain.model.headers.LoyaltyAPIHeaders

class LoyaltyApiHeadersProviderImpl(private val previewTypePreference: PreviewTypeStringPreference):
    LoyaltyApiHeadersProvider {
    private val previewType: String? = null

    override fun build(isPIIRequired: Boolean): LoyaltyAPIHeaders {
        return LoyaltyAPIHeaders(
            isPIIRequired = isPIIRequired, previewType = previewType)
    }
}
