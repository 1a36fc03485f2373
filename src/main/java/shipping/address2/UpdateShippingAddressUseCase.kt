/*
 * Updates a shipping address through one of two repositories, picked per call by the headless
 * flag. The headless path takes the customer id with the address. The other path takes a header
 * map instead. Both paths give an either-style flow, run upstream on the injected dispatcher (IO
 * by default), and conflate, so a slow collector may skip intermediate emissions.
 */
package shipping.address2

import address2.AddressRepository
import app.result.Failure
import app.result.Success
import com.valvirex.velmedex.domain.home.profile.account.address.model.ShippingAddress
import kotlinx.coroutines.flow.conflate
import headless.HeadlessAddressRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import mapper.toEitherFlow

class UpdateShippingAddressUseCase(
    private val shippingAddressRepository: AddressRepository,
    private val headlessShippingAddressRepository: HeadlessAddressRepository,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) {
    private fun updateHeadlessShippingAddress(
        customerId: String,
        shippingAddress: ShippingAddress
    ) =
        headlessShippingAddressRepository
            .updateAddress(customerId, shippingAddress)
            .toEitherFlow()
            .flowOn(dispatcher)
            .conflate()

    private fun updateRepositoryShippingAddress(
        shippingAddress: ShippingAddress,
        isAddressMicroServiceEnabled: Boolean
    ) =
        shippingAddressRepository.updateAddress(
            shippingAddress,
            mutableMapOf<String, String>().apply {
                // Only a true microservice flag adds the mode header; otherwise an empty map is
                // sent.
                if (isAddressMicroServiceEnabled)
                    put("x-api-mode", "microservice")
            }
        ).map {
            // Maps any success to Success(Unit), hiding the repository payload from callers, while
            // failures are emitted as they are.
            when (it) {
                is Success -> {
                    Success(Unit)
                }
                is Failure -> {
                    it
                }
            }
        }.toEitherFlow().flowOn(dispatcher).conflate()

    /**
     * Nothing runs until the returned flow is collected; customerId is used only on the headless
     * path, and the microservice flag only on the other.
     */
    fun updateShippingAddress(
        customerId: String,
        shippingAddress: ShippingAddress,
        isAddressMicroServiceEnabled: Boolean,
        isHeadlessShippingAddressEnabled: Boolean,
    ) =
        if (isHeadlessShippingAddressEnabled) {
            updateHeadlessShippingAddress(customerId, shippingAddress)
        } else {
            updateRepositoryShippingAddress(shippingAddress, isAddressMicroServiceEnabled)
        }
}
