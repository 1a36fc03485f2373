/*
 * Exposes the customer-benefits data source to the domain as LoyaltyServiceRepository and wraps
 * each lookup in a cold Flow. Collecting the flow makes one call with the given filters and
 * headers and emits that single Result. Collecting it again repeats the request.
 */
package com.valvirex.profile.loyalty.data.repository

import com.valvirex.common.utils.domain.Error
import app.result.Result
import com.valvirex.profile.loyalty.data.remote.CustomerBenefitsDataSource
import com.valvirex.profile.loyalty.domain.model.CustomerBenefits
import com.valvirex.profile.loyalty.domain.model.filter.CustomerBenefitsFilters
import com.valvirex.profile.loyalty.domain.model.headers.LoyaltyAPIHeaders
import com.valvirex.profile.loyalty.domain.repository.LoyaltyServiceRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal class CustomerBenefitsRepositoryImpl(
    private var customerBenefitsDataSource: CustomerBenefitsDataSource
) : LoyaltyServiceRepository {
    override fun fetchLoyaltyServiceData(
        request: CustomerBenefitsFilters,
        headers: LoyaltyAPIHeaders?
    ): Flow<Result<CustomerBenefits, Error>> = flow {
        // The filters pass through unchanged; turning them into a request body is left to the data
        // source's mapper.
        emit(
            customerBenefitsDataSource.getCustomerBenefits(
                request,
                headers
            )
        )
    }
}
