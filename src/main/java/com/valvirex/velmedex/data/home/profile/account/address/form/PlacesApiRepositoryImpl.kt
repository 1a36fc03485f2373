/*
 * Looks up a place by its ID through the places service, adding an API key held by the repository
 * so callers of the domain interface never handle it.
 */
package com.valvirex.velmedex.data.home.profile.account.address.form

import com.valvirex.velmedex.domain.home.profile.account.address.form.PlacesApiRepository
import com.valvirex.velmedex.domain.home.profile.account.address.form.model.GooglePlaceResponse
import com.valvirex.common.utils.domain.Error
import app.result.Result
import kotlinx.coroutines.flow.Flow

class PlacesApiRepositoryImpl(private val googleApiKey:String,private val placesApiService: PlacesApiService):PlacesApiRepository {
    override fun findAddressByPlaceId(placeId: String): Flow<Result<GooglePlaceResponse, Error>> {
        // The service's flow is returned unchanged, with no mapping, caching or retry added.
        return placesApiService.findAddressByPlaceId(placeId,googleApiKey)
    }
}
