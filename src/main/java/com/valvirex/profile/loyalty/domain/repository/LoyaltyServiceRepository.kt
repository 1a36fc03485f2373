/*
 * Contract for a customer-benefits source: it takes filter criteria and optional headers, which
 * may be null, and returns a Flow that emits CustomerBenefits or an Error result.
 */
package com.valvirex.profile.loyalty.domain.repository

import com.valvirex.common.utils.domain.Error
import app.result.Result
import com.valvirex.profile.loyalty.domain.model.CustomerBenefits
import com.valvirex.profile.loyalty.domain.model.filter.CustomerBenefitsFilters
import com.valvirex.profile.loyalty.domain.model.headers.LoyaltyAPIHeaders
import kotlinx.coroutines.flow.Flow

interface LoyaltyServiceRepository {
    fun fetchLoyaltyServiceData(
        request: CustomerBenefitsFilters,
        headers: LoyaltyAPIHeaders?
    ): Flow<Result<CustomerBenefits, Error>>
}
