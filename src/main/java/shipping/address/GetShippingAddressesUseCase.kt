/*
 * Loads a customer's shipping addresses from one of two repositories, chosen by the headless flag,
 * and turns each response model into ShippingAddress through ShippingAddressMapper. The two
 * private Flow wrappers adapt what the repository emits: a Failure passes through unchanged, and a
 * Success is mapped item by item. Each Success also rebuilds addressMap, which is what
 * getAddressById reads. So a lookup by id only succeeds after a getShippingAddresses flow has been
 * collected and has emitted a Success. Results go through ResultMapper.mapResult, run on the
 * dispatcher (IO by default), and are conflated.
 */
package shipping.address

import app.result.AuthError
import app.result.Failure
import app.result.Result2
import app.result.Success
import com.valvirex.velmedex.domain.home.profile.account.address.model.AddressResponse
import com.valvirex.velmedex.domain.home.profile.account.address.model.ShippingAddress
import com.valvirex.velmedex.domain.home.profile.account.addressHeadless.model.EvnoDorResponse
import app.result.ResultMapper
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEach

class GetShippingAddressesUseCase(
    private val addressRepository: AddressRepository,
    private val headlessShippingAddressRepository: headless.AddressRepository,
    private val shippingAddressDomainMapper: ShippingAddressMapper = ShippingAddressMapper(),
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) {

    /**
     * Holds the addresses of the last successful load, keyed by id, and is null until the first
     * Success is collected. Each Success replaces the whole map instead of merging into it, so ids
     * from an earlier load are gone afterwards.
     */
    private var addressMap: HashMap<String, ShippingAddress>? = null

    fun getShippingAddresses(
        isAddressMicroServiceEnabled: Boolean,
        isHeadlessShippingAddressEnabled: Boolean,
        customerId: String
    ): Flow<Result2<List<ShippingAddress>, AuthError>> {
        // The headless flag wins. With (true, true, "c1") the headless repository is queried for
        // "c1" and the microservice flag is ignored, and customerId is used only on the headless
        // path.
        return if (isHeadlessShippingAddressEnabled) {
            getHeadlessShippingAddress(customerId)
        } else {
            getShippingAddress(isAddressMicroServiceEnabled)
        }
    }

    fun getAddressById(id: String): Flow<Result2<ShippingAddress, AuthError>> {
        return flow {
            // The lookup never fetches anything. A missing map or an unknown id both emit a single
            // Failure(AuthError.Unknown()).
            val value = addressMap?.get(id)
            if (value != null) {
                emit(Success(value))
            } else {
                emit(Failure(AuthError.Unknown()))
            }
        }.flowOn(dispatcher).conflate()
    }

    /**
     * Cold adapter: every collect subscribes to the wrapped repository flow again, so each
     * collection triggers a fresh repository call.
     */
    private class EvnoDorFlow(
        private val flow: Flow<Result2<List<EvnoDorResponse>, AuthError>>,
        private val useCase: GetShippingAddressesUseCase,
    ) : Flow<Result2<List<ShippingAddress>, AuthError>> {

        override suspend fun collect(collector: FlowCollector<Result2<List<ShippingAddress>, AuthError>>) {
            flow.collect(EvnoDorCollector(collector, useCase))
        }

        private class EvnoDorCollector(
            private val collector: FlowCollector<Result2<List<ShippingAddress>, AuthError>>,
            private val useCase: GetShippingAddressesUseCase,
        ) : FlowCollector<Result2<List<EvnoDorResponse>, AuthError>> {

            override suspend fun emit(value: Result2<List<EvnoDorResponse>, AuthError>) {
                // A Success is mapped element by element, keeping order and size, so two responses
                // give two addresses in the same order.
                val result: Result2<List<ShippingAddress>, AuthError> = when (value) {
                    is Failure -> value

                    is Success -> {
                        val shippingAddresses =
                            value.value.map { useCase.shippingAddressDomainMapper.mapEvnoDor(it) }
                        Success(shippingAddresses)
                    }
                }
                collector.emit(result)
            }

        }

    }

    /**
     * Same adaptation as EvnoDorFlow, for the AddressResponse model.
     */
    private class AddressFlow(
        private val flow: Flow<Result2<List<AddressResponse>, AuthError>>,
        private val useCase: GetShippingAddressesUseCase,
    ) : Flow<Result2<List<ShippingAddress>, AuthError>> {

        override suspend fun collect(collector: FlowCollector<Result2<List<ShippingAddress>, AuthError>>) {
            flow.collect(AddressCollector(collector, useCase))
        }

        private class AddressCollector(
            private val collector: FlowCollector<Result2<List<ShippingAddress>, AuthError>>,
            private val useCase: GetShippingAddressesUseCase,
        ) : FlowCollector<Result2<List<AddressResponse>, AuthError>> {

            override suspend fun emit(value: Result2<List<AddressResponse>, AuthError>) {
                val result: Result2<List<ShippingAddress>, AuthError> = when (value) {
                    is Failure -> value

                    is Success -> {
                        val shippingAddresses =
                            value.value.map { useCase.shippingAddressDomainMapper.mapAddressResponse(it) }
                        Success(shippingAddresses)
                    }
                }
                collector.emit(result)
            }

        }

    }

    private fun getHeadlessShippingAddress(customerId: String): Flow<Result2<List<ShippingAddress>, AuthError>> {
        // Nothing is requested here. The repository flow starts only when the returned flow is
        // collected.
        val repositoryFlow = headlessShippingAddressRepository.getHeadlessAddresses(customerId)
        // Caches the loaded addresses by id for getAddressById
        val evnoDorFlow = EvnoDorFlow(repositoryFlow, this).onEach { result ->
            if (result is Success) {
                // A new map is built before it is filled, so an empty list clears the cache. If
                // two addresses share an id, the later one wins: [A(id 1), B(id 1)] leaves {1 →
                // B}.
                addressMap = hashMapOf()
                result.value.forEach { addressMap?.put(it.id, it) }
            }
        }
        // The onEach cache update runs upstream of mapResult, so the cache is filled before
        // downstream sees the result. flowOn moves the fetch, mapping and caching onto the
        // dispatcher. conflate lets a slow collector skip intermediate results and see only the
        // latest one.
        return ResultMapper.mapResult(evnoDorFlow).flowOn(dispatcher).conflate()
    }

    private fun getShippingAddress(isAddressMicroServiceEnabled: Boolean): Flow<Result2<List<ShippingAddress>, AuthError>> {
        val requestHeader = mutableMapOf<String, String>()
        if (isAddressMicroServiceEnabled) {
            // Without the flag the repository receives an empty header map.
            requestHeader["x-api-mode"] = "microservice"
        }
        val flow = addressRepository.fetchAddresses(requestHeader)
        // Caches the loaded addresses by id for getAddressById
        val range = AddressFlow(flow, this).onEach { result ->
            if (result is Success) {
                // Same replace-on-success caching as the headless path, applied to the mapped
                // AddressResponse results.
                addressMap = hashMapOf()
                result.value.forEach { addressMap?.put(it.id, it) }
            }
        }
        return ResultMapper.mapResult(range).flowOn(dispatcher).conflate()
    }

}
