/*
 * Declares the Retrofit endpoint that posts customer-benefit filters and returns an unexecuted
 * Call for CustomerBenefitsDataSourceImpl to run.
 */
package com.valvirex.profile.loyalty.data.remote

import com.valvirex.velmedex.framework.network.utils.ProtectedDomain
import com.valvirex.profile.loyalty.data.model.CustomerBenefitsRequest
import com.valvirex.profile.loyalty.data.model.CustomerBenefitsResponse
import java.util.UUID
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

private const val CUSTOMER_BENEFITS_API = "/loyalty_customer_benefits/v1"

interface CustomerBenefitsApi {
    /**
     * A new random correlation id is made on each call unless one is passed. Retrofit leaves out
     * null headers and sends IsPIIRequired as the text true or false.
     */
    @ProtectedDomain
    @POST(CUSTOMER_BENEFITS_API)
    fun getCustomerBenefits(
        @Body request: CustomerBenefitsRequest,
        @Header("client-id") clientId: String = "ANDROID_MOBILE_APP",
        @Header("correlation-Id") correlationId: String = UUID.randomUUID().toString(),
        @Header("Accept-Language") acceptLanguage: String?,
        @Header("IsPIIRequired") isPIIRequired: Boolean?,
        @Header("previewType") previewType: String?
    ): Call<CustomerBenefitsResponse>
}
