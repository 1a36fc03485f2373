/*
 * Declares the Retrofit endpoint for fetching personalization data. The relative path resolves
 * against the base URL of the Retrofit instance that creates this interface.
 */
package com.valvirex.wallet.personalization.library.framework.personalization

import com.valvirex.wallet.personalization.library.data.PersonalizationResponse
import retrofit2.Call
import retrofit2.http.GET

private const val PERSONALIZATION_API = "ux/mobile/v1/user/personalization"

/**
 * It provides a method to retrieve the personalization information on the [PersonalizationResponse] data class.
 */
interface PersonalizationCallService {
    /**
     * Returns an unexecuted Call, so the caller decides how and when to run the request.
     */
    @GET(PERSONALIZATION_API)
    fun getPersonalizationInformation(): Call<PersonalizationResponse>
}
