/*
 * Deletes a shipping address through one of two repositories, picked per call by the headless
 * flag. The headless path needs the customer id. The other path sends a header map instead. Both
 * paths turn the result into an either-style flow, run upstream work on the injected dispatcher
 * (IO by default), and conflate so a slow collector sees only the latest value.
 */
package shipping.address2

import address2.AddressRepository
import app.result.Failure
import app.result.Success
import kotlinx.coroutines.flow.conflate
import headless.HeadlessAddressRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import mapper.toEitherFlow

class DeleteShippingAddressUseCase(
    private val shippingAddressRepository: AddressRepository,
    private val evnoDorRepository: HeadlessAddressRepository,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) {
    private fun deleteHeadlessShippingAddress(idAddress: String, customerId: String) =
        evnoDorRepository
            .deleteAddress(idAddress, customerId)
            .toEitherFlow()
            .flowOn(dispatcher)
            .conflate()

    private fun deleteRepositoryShippingAddress(
        idAddress: String,
        isAddressMicroServiceEnabled: Boolean
    ) =
        shippingAddressRepository
            .deleteAddress(
                idAddress,
                mutableMapOf<String, String>().apply {
                    // When the flag is off the map stays empty, so the repository gets no extra
                    // headers.
                    if (isAddressMicroServiceEnabled)
                        put("x-api-mode", "microservice")
                }
            )
            .map {
                // The success payload is dropped for Unit so the result type matches the headless
                // path; failures pass through unchanged.
                when (it) {
                    is Success -> {
                        Success(Unit)
                    }
                    is Failure -> {
                        it
                    }
                }
            }
            .toEitherFlow()
            .flowOn(dispatcher)
            .conflate()

    /**
     * Returns the flow without collecting it, so no deletion runs until the caller collects;
     * isAddressMicroServiceEnabled only matters when headlessShippingAddressEnabled is false, and
     * customerId only when it is true.
     */
    fun deleteShippingAddress(
        idAddress: String,
        isAddressMicroServiceEnabled: Boolean,
        headlessShippingAddressEnabled: Boolean,
        customerId: String
    ) =
        if (headlessShippingAddressEnabled) {
            deleteHeadlessShippingAddress(
                idAddress,
                customerId
            )
        } else {
            deleteRepositoryShippingAddress(
                idAddress,
                isAddressMicroServiceEnabled
            )
        }
}
