/*
 * Defines how a place ID becomes address details, returned as a Flow of Result holding the
 * response or an Error.
 */
package com.valvirex.velmedex.domain.home.profile.account.address.form

import com.valvirex.velmedex.domain.home.profile.account.address.form.model.GooglePlaceResponse
import com.valvirex.common.utils.domain.Error
import app.result.Result
import kotlinx.coroutines.flow.Flow

interface PlacesApiRepository {
    fun findAddressByPlaceId(placeId: String): Flow<Result<GooglePlaceResponse, Error>>
}
