/*
 * Exposes the loyalty benefits fetch as a callable use case that takes filters and optional
 * headers, passing null when they are omitted. The repository's flow goes through
 * catchWithUnknownError. flowOn then runs everything upstream on the given dispatcher, which is
 * Dispatchers.IO unless replaced. conflate drops intermediate results that a slow collector has
 * not yet taken.
 */
package com.valvirex.profile.loyalty.domain.usecase

import com.valvirex.velmedex.domain.utils.catchWithUnknownError
import com.valvirex.common.utils.domain.Error
import app.result.Result
import com.valvirex.profile.loyalty.domain.model.CustomerBenefits
import com.valvirex.profile.loyalty.domain.model.filter.CustomerBenefitsFilters
import com.valvirex.profile.loyalty.domain.model.headers.LoyaltyAPIHeaders
import com.valvirex.profile.loyalty.domain.repository.LoyaltyServiceRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.flowOn

class FetchCustomerBenefitsUseCase(
    private val repository: LoyaltyServiceRepository,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) {
    operator fun invoke(
        request: CustomerBenefitsFilters,
        headers: LoyaltyAPIHeaders? = null
    ): Flow<Result<CustomerBenefits, Error>> =
        repository.fetchLoyaltyServiceData(request, headers)
            .catchWithUnknownError()
            .flowOn(dispatcher)
            .conflate()
}
