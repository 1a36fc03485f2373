/*
 * Declares the place-details lookup, which takes a place ID and an API key and yields a flow of
 * Result holding the response or an Error.
 */
package com.valvirex.velmedex.data.home.profile.account.address.form

import com.valvirex.velmedex.domain.home.profile.account.address.form.model.GooglePlaceResponse
import com.valvirex.common.utils.domain.Error
import app.result.Result
import kotlinx.coroutines.flow.Flow

interface PlacesApiService {
    fun findAddressByPlaceId(placeId: String,apiKey:String): Flow<Result<GooglePlaceResponse, Error>>
}
