/*
 * Abstracts fetching a customer's loyalty benefits: callers pass filters and optional loyalty
 * headers and receive a domain Result holding either CustomerBenefits or an Error.
 */
package com.valvirex.profile.loyalty.data.remote

import com.valvirex.common.utils.domain.Error
import app.result.Result
import com.valvirex.profile.loyalty.domain.model.CustomerBenefits
import com.valvirex.profile.loyalty.domain.model.filter.CustomerBenefitsFilters
import com.valvirex.profile.loyalty.domain.model.headers.LoyaltyAPIHeaders

interface CustomerBenefitsDataSource {
    fun getCustomerBenefits(
        filters: CustomerBenefitsFilters,
        headers: LoyaltyAPIHeaders?
    ): Result<CustomerBenefits, Error>
}
