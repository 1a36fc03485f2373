/*
 * Implements CustomerBenefitsDataSource in three steps. It turns the filters into a request body
 * and builds the Retrofit call with the caller's optional headers. The inherited
 * makeCallWithTransformation then runs the call and maps the response into domain
 * CustomerBenefits.
 */
package com.valvirex.profile.loyalty.data.remote

import com.valvirex.velmedex.framework.shared.ErrorHandlerDataSource
import com.valvirex.common.utils.domain.Error
import app.result.Result
import com.valvirex.profile.loyalty.data.mapper.CustomerBenefitsMapper
import com.valvirex.profile.loyalty.domain.model.CustomerBenefits
import com.valvirex.profile.loyalty.domain.model.filter.CustomerBenefitsFilters
import com.valvirex.profile.loyalty.domain.model.headers.LoyaltyAPIHeaders

internal class CustomerBenefitsDataSourceImpl(
    private val customerBenefitsApi: CustomerBenefitsApi,
    private val mapper: CustomerBenefitsMapper
) : ErrorHandlerDataSource(), CustomerBenefitsDataSource {

    override fun getCustomerBenefits(
        filters: CustomerBenefitsFilters,
        headers: LoyaltyAPIHeaders?
    ): Result<CustomerBenefits, Error> {
        // When headers is null, the language, PII and preview values all stay null and Retrofit
        // leaves those headers out; client-id and correlation-Id use the interface defaults.
        return makeCallWithTransformation(
            customerBenefitsApi.getCustomerBenefits(
                request = mapper.toRequest(filters),
                acceptLanguage = headers?.acceptLanguage,
                isPIIRequired = headers?.isPIIRequired,
                previewType = headers?.previewType
            )
        ) { response ->
            mapper.toDomain(response)
        }
    }
}
