/*
 * Declares the Retrofit endpoint for address validation: the body is serialized as the POST
 * payload and every header map entry is added to the request.
 */
package com.valvirex.velmedex.framework.home.profile.account.address.form

import com.valvirex.velmedex.domain.home.profile.account.address.form.model.AddressValidateBody
import com.valvirex.velmedex.domain.home.profile.account.address.form.model.AddressValidateResponse
import com.valvirex.velmedex.framework.network.utils.ProtectedDomain
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.POST

internal interface AddressValidationService {

    @ProtectedDomain
    @POST(ADDRESS_VERIFICATION_API)
    fun validateAddress(
        @Body body: AddressValidateBody,
        @HeaderMap headers: Map<String, String>
    ): Call<AddressValidateResponse>

    companion object {
        // This is a relative path, so Retrofit resolves it against the base URL of the instance
        // that creates this service, and the trailing slash stays part of the path.
        const val ADDRESS_VERIFICATION_API = "address_verifications/v1/"
    }
}
