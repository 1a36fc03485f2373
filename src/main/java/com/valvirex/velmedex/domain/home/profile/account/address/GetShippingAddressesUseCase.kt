/*
 * Loads a customer's shipping addresses from the repository, maps each response to a domain
 * address and keeps the latest successful list in memory for lookups by id. getAddressById only
 * finds entries after getShippingAddresses has been collected with a success, because the cache is
 * the only state the two flows share.
 */
package com.valvirex.velmedex.domain.home.profile.account.address

import com.valvirex.velmedex.domain.home.profile.account.address.model.ShippingAddress
import com.valvirex.velmedex.domain.utils.catchWithUnknownError
import com.valvirex.common.utils.domain.Error
import app.result.Failure
import app.result.Result
import app.result.Success
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

class GetShippingAddressesUseCase(
    private val shippingAddressRepository: ShippingAddressRepository,
    internal val shippingAddressDomainMapper: ShippingAddressDomainMapper = ShippingAddressDomainMapper(),
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) {

    // Addresses from the last successful load, keyed by address id
    @Volatile
    private var addressesCache: HashMap<String, ShippingAddress>? = null

    /**
     * Failures pass through unmapped. flowOn runs the mapping and caching on the given dispatcher,
     * and conflate lets a slow collector skip to the newest result.
     */
    fun getShippingAddresses(customerId: String): Flow<Result<List<ShippingAddress>, Error>> {
        return shippingAddressRepository.getShippingAddresses(customerId)
            .map { result ->
                when (result) {
                    is Success -> Success(result.value.map {
                        shippingAddressDomainMapper.mapEvnoDorResponseToAddressDomain(
                            it
                        )
                    })

                    is Failure -> result
                }
            }
            .onEach { result ->
                if (result is Success) {
                    // Each success replaces the whole cache instead of merging into it, so an
                    // address missing from a newer load is no longer found by id. If two addresses
                    // share an id, the later one in the list wins.
                    val newCache = HashMap<String, ShippingAddress>()
                    for (address in result.value) {
                        newCache.put(address.id, address)
                    }
                    addressesCache = newCache
                }
            }
            .catchWithUnknownError()
            .flowOn(dispatcher)
            .conflate()
    }

    // Looks the address up only in the cache filled by getShippingAddresses
    fun getAddressById(id: String): Flow<Result<ShippingAddress, Error>> {
        // The lookup runs when the flow is collected, not when this method is called, so it reads
        // the cache as it is at that moment.
        return flow {
            val address = addressesCache?.get(id)
            if (address != null) {
                emit(Success(address))
            } else {
                // An unknown id and a cache that was never filled both give Error.Unknown, with no
                // separate not-found case.
                emit(Failure<Error>(Error.Unknown()))
            }
        }.flowOn(dispatcher).conflate()
    }
}
