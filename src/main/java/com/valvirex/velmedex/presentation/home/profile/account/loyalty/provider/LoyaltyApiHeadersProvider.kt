package com.valvirex.velmedex.presentation.home.profile.account.loyalty.provider

import com.valvirex.profile.loyalty.domain.model.headers.LoyaltyAPIHeaders

/**
 * Builds the headers of loyalty API requests. Personal data is asked for unless the caller says
 * otherwise.
 */
interface LoyaltyApiHeadersProvider {
    fun build(isPIIRequired: Boolean = true): LoyaltyAPIHeaders
}
