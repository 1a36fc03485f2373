/*
 * Looks up a place by id through GooglePlaceApi and delivers it as an AutoCompleteAddress flow.
 * Exceptions thrown by the request flow are turned into a Failure carrying AuthError.Unknown.
 * FindAddressFlow then builds the address from each Success by scanning its address components,
 * before asResultFlow, the dispatcher and distinctUntilChanged are applied.
 */
package app.address3

import address.validation.GooglePlaceApi
import app.flow.asResultFlow
import app.result.AuthError
import app.result.Failure
import app.result.Result2
import app.result.Success
import com.valvirex.velmedex.domain.home.profile.account.address.form.model.AutoCompleteAddress
import com.valvirex.velmedex.domain.home.profile.account.address.form.model.GooglePlaceResponse
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn

class PlacesUseCase(
    private val placesApiRepository: GooglePlaceApi,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) {
    /**
     * The catch is attached directly to getPlace, so it only covers exceptions from the request
     * flow. Anything thrown while mapping in FindAddressFlow happens downstream of it and is not
     * turned into a Failure here.
     */
    fun findAddressByPlaceId(placeId: String): Flow<Result2<AutoCompleteAddress, AuthError>> {
        return FindAddressFlow(
            placesApiRepository.getPlace(placeId = placeId)
                .catch {
                    // The code is always -1. A throwable with a null message gives the text
                    // "null", because toString is called on the nullable message.
                    emit(Failure(AuthError.Unknown(it.message.toString(), -1, it)))
                }
        ).asResultFlow().flowOn(dispatcher).distinctUntilChanged()
    }

    /**
     * The class is private and not inner, because the mapping needs nothing from the enclosing use
     * case.
     */
    private class FindAddressFlow(
        private val source: Flow<Result2<GooglePlaceResponse, AuthError>>
    ): Flow<Result2<AutoCompleteAddress, AuthError>> {

        override suspend fun collect(collector: FlowCollector<Result2<AutoCompleteAddress, AuthError>>) {
            val mappingCollector = PlaceAddressCollector(collector)
            source.collect(mappingCollector)
        }

        private class PlaceAddressCollector(
            private val collector: FlowCollector<Result2<AutoCompleteAddress, AuthError>>
        ) : FlowCollector<Result2<GooglePlaceResponse, AuthError>> {

            override suspend fun emit(value: Result2<GooglePlaceResponse, AuthError>) {
                val mappedResult: Result2<AutoCompleteAddress, AuthError> = when (value) {
                    is Failure -> value
                    is Success -> {
                        // A fresh object is created per emission, so results from different
                        // emissions never share an instance.
                        val autoCompleteAddress = AutoCompleteAddress()
                        var route = ""
                        var streetNumber = ""

                        // A component that lists several types is matched once per type, and when
                        // two components carry the same type the later one wins. The street
                        // number, city and zip use long_name, while the route and state use
                        // short_name.
                        value.value.result.address_components.forEach { component ->
                            component.types.forEach { type ->
                                when (type) {
                                    "street_number" -> streetNumber = component.long_name
                                    "route" -> route = component.short_name
                                    "locality" -> autoCompleteAddress.city = component.long_name
                                    "postal_code" -> autoCompleteAddress.zipCode = component.long_name
                                    "administrative_area_level_1" -> autoCompleteAddress.state = component.short_name
                                    else -> {}
                                }
                            }
                        }
                        autoCompleteAddress.apply {
                            // For example, number "12" and route "Main St" give "12 Main St". With
                            // only a route found, " Main St" is trimmed to "Main St", and with
                            // neither found the street is "".
                            this.street = "$streetNumber $route".trim()
                        }
                        Success(autoCompleteAddress)
                    }
                }
                collector.emit(mappedResult)
            }

        }
    }
}
