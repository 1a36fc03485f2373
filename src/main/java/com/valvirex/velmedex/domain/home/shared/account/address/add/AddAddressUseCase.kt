/*
 * Adds a shipping address for a customer by passing the request to the repository and adapting the
 * returned flow. The public method only forwards to a private helper, which attaches the error
 * catch, the dispatcher and conflation.
 */
package com.valvirex.velmedex.domain.home.shared.account.address.add

import com.valvirex.velmedex.domain.home.profile.account.address.ShippingAddressRepository
import com.valvirex.velmedex.domain.home.profile.account.address.model.ShippingAddress
import com.valvirex.velmedex.domain.utils.catchWithUnknownError
import com.valvirex.common.utils.domain.Error
import app.result.Result
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.flowOn

class AddAddressUseCase(
    private val shippingAddressRepository: ShippingAddressRepository,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
) {
    fun addShippingAddress(
        customerId: String,
        shippingAddress: ShippingAddress
    ): Flow<Result<Unit, Error>> {
        return addHeadlessShippingAddress(customerId, shippingAddress)
    }

    private fun addHeadlessShippingAddress(
        customerId: String,
        shippingAddress: ShippingAddress
    ): Flow<Result<Unit, Error>> {
        // flowOn applies to everything upstream of it, so the repository flow and
        // catchWithUnknownError run on the dispatcher; conflate after it keeps only the newest
        // Result when the collector lags.
        return shippingAddressRepository.addShippingAddress(
            customerId = customerId,
            shippingAddress = shippingAddress
        ).catchWithUnknownError().flowOn(dispatcher).conflate()
    }
}
