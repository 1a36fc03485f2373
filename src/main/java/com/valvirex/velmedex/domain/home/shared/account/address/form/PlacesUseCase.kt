/*
 * Turns a place lookup from the repository into one AutoCompleteAddress result for the address
 * form. Upstream exceptions become a Failure. A success is mapped by matching each address
 * component's types to street, city, state and zip code. Failures pass through unchanged. The
 * chain then runs on the injected dispatcher and is conflated, so a slow collector sees only the
 * latest result.
 */
package com.valvirex.velmedex.domain.home.shared.account.address.form

import com.valvirex.velmedex.domain.home.profile.account.address.form.PlacesApiRepository
import com.valvirex.velmedex.domain.home.profile.account.address.form.model.AutoCompleteAddress
import com.valvirex.velmedex.domain.utils.catchWithUnknownError
import com.valvirex.common.utils.domain.Error
import app.result.Failure
import app.result.Result
import app.result.Success
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

class PlacesUseCase(
    private val placesApiRepository: PlacesApiRepository,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
) {

    fun findAddressByPlaceId(placeId: String): Flow<Result<AutoCompleteAddress, Error>> =
        placesApiRepository
            .findAddressByPlaceId(placeId)
            .catch { exception ->
                emit(
                    Failure(
                        Error.Unknown(
                            exception.message.toString(),
                            -1,
                            exception
                        )
                    )
                )
            }
            .map { result ->
                when (result) {
                    is Success -> {
                        // Number and name are held apart because components can come in any order;
                        // they are joined only after the scan.
                        var streetNumber = ""
                        var streetName = ""
                        val address = AutoCompleteAddress()
                        // A component with several types is checked against each type, and a later
                        // match for the same field overwrites an earlier one.
                        result.value.result.address_components.forEach { addressComponent ->
                            addressComponent.types.forEach { type ->
                                when (type) {
                                    "street_number" -> streetNumber = addressComponent.long_name
                                    "route" -> streetName = addressComponent.short_name
                                    "locality" -> address.city = addressComponent.long_name
                                    "administrative_area_level_1" -> address.state = addressComponent.short_name
                                    "postal_code" -> address.zipCode = addressComponent.long_name
                                }
                            }
                        }
                        // For example, "12" and "Main St" give "12 Main St"; with no street
                        // number, trim drops the leading space and leaves "Main St".
                        address.street = "$streetNumber $streetName".trim()
                        Success(address)
                    }
                    is Failure -> result
                }
            }
            .catchWithUnknownError()
            .flowOn(dispatcher)
            .conflate()
}
