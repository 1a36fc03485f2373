/*
 * Deletes one shipping address through the repository, wrapped in the same catch, flowOn and
 * conflate chain as the add use case.
 */
package com.valvirex.velmedex.domain.home.shared.account.address.edit

import com.valvirex.velmedex.domain.home.profile.account.address.ShippingAddressRepository
import com.valvirex.velmedex.domain.utils.catchWithUnknownError
import com.valvirex.common.utils.domain.Error
import app.result.Result
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.flowOn

class DeleteShippingAddressUseCase(
    private val shippingAddressRepository: ShippingAddressRepository,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) {
    /**
     * Takes addressId before customerId, unlike the add and update methods; named arguments keep
     * the repository call from mixing them up.
     */
    fun deleteShippingAddress(addressId: String, customerId: String): Flow<Result<Unit, Error>> =
        shippingAddressRepository.deleteShippingAddress(
            addressId = addressId,
            customerId = customerId
        ).catchWithUnknownError().flowOn(dispatcher).conflate()
}
