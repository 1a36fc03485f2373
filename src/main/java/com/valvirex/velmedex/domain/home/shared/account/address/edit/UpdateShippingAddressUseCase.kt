/*
 * Updates a customer's shipping address through the repository and returns the outcome as a flow
 * of Result. The public method forwards with named arguments to a private helper, which builds the
 * flow chain exactly as the add use case does.
 */
package com.valvirex.velmedex.domain.home.shared.account.address.edit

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

class UpdateShippingAddressUseCase(
    private val shippingAddressRepository: ShippingAddressRepository,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
) {
    fun updateShippingAddress(
        customerId: String,
        shippingAddress: ShippingAddress
    ): Flow<Result<Unit, Error>> {
        return updateHeadlessShippingAddress(
            customerId = customerId,
            shippingAddress = shippingAddress
        )
    }

    private fun updateHeadlessShippingAddress(
        customerId: String,
        shippingAddress: ShippingAddress
    ): Flow<Result<Unit, Error>> {
        // Collection happens in the caller's context, while the repository work runs on the
        // injected dispatcher, which defaults to Dispatchers.IO.
        return shippingAddressRepository.updateShippingAddress(
            customerId = customerId,
            shippingAddress = shippingAddress
        ).catchWithUnknownError().flowOn(dispatcher).conflate()
    }
}
