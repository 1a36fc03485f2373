package cart.header

import com.valvirex.velmedex.domain.home.buy.cart.CartRepository
import com.valvirex.velmedex.domain.home.buy.cart.model.CartData
import com.valvirex.velmedex.domain.home.shared.account.store.model.PickupType.SimpleStoreInfo
import app.experiment.ExperimentService
import app.result.AuthError
import app.result.Failure
import app.result.Result2
import app.result.ResultMapper
import app.result.Success
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.flowOn
import storelocator.StoreRepository

/**
 * Use case to get the current shopping cart with store information
 */
class GetCartWithStoreInfoUseCase(
    private val cartRepository: CartRepository,
    private val storeRepository: StoreRepository,
    private val featureFlagHelper: ExperimentService,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) {
    /**
     * sharedStores is changed in place: every store fetched while collecting is stored under its
     * id string, so callers see entries appear during collection.
     */
    fun getCartWithStores(
        sharedStores: MutableMap<String, SimpleStoreInfo>,
        isAssociate: Boolean
    ): Flow<Result2<CartData, AuthError>> {
        val headers = mutableMapOf<String, Any>("x-associate" to isAssociate)
        
        val apiMode: String? = if (featureFlagHelper.isDarkMode()) {
            "microservice"
        } else {
            null
        }
        // Same header rules as CartAdjustmentUseCase: x-associate is always present, and
        // x-api-mode is present only in dark mode.
        apiMode?.let { headers["x-api-mode"] = it }
        
        // Get cart data from repository and map Result
        val cartFlow = ResultMapper.map(cartRepository.getCart(headers))
        
        // If cart fetch was successful, fetch store info for pickup items
        return StoreInfoFlow(cartFlow, storeRepository, sharedStores)
            .flowOn(dispatcher)
            .conflate()
    }
    
    /**
     * Custom Flow implementation that fetches store info when cart data is successful
     */
    private class StoreInfoFlow(
        private val cartFlow: Flow<Result2<CartData, AuthError>>,
        private val storeRepository: StoreRepository,
        private val storeIdMap: MutableMap<String, SimpleStoreInfo>
    ) : Flow<Result2<CartData, AuthError>> {
        override suspend fun collect(collector: FlowCollector<Result2<CartData, AuthError>>) {
            // Store lookups run again for every cart emission, so each new cart fetches all of its
            // stores.
            cartFlow.collect { cartResult ->
                val result: Result2<CartData, AuthError> = when (cartResult) {
                    is Success -> {
                        // Fetch store info for every item shipped to a store before emitting
                        val cartData = cartResult.value
                        // Items with a null shipToNode are skipped. Duplicate ids are not removed,
                        // so the same store is fetched once per item.
                        val storeIds = cartData.cartItems.mapNotNull { it.shipToNode }
                        
                        // Each store flow is collected to completion, one after another, before
                        // the cart is emitted, so one slow store delays the whole cart.
                        storeIds.forEach { storeId ->
                            storeRepository.getStoreById(storeId)
                                .collect(StoreInfoMapCollector(storeIdMap, storeRepository))
                        }
                        // The cart is passed on unchanged; store info goes only into the shared
                        // map.
                        Success(cartData)
                    }
                    is Failure -> cartResult
                }
                
                // Failures are emitted as they are, without any store lookups.
                collector.emit(result)
            }
        }
    }
    
    /**
     * Custom collector that updates the storeIdMap when store info is fetched
     */
    private class StoreInfoMapCollector(
        private val storeIdMap: MutableMap<String, SimpleStoreInfo>,
        private val storeRepository: StoreRepository
    ) : FlowCollector<Result2<SimpleStoreInfo?, AuthError>> {
        
        override suspend fun emit(value: Result2<SimpleStoreInfo?, AuthError>) {
            when (value) {
                is Success -> {
                    // A successful null result adds nothing, and entries already in the map are
                    // never removed.
                    value.value?.let { storeInfo ->
                        storeIdMap[storeInfo.id.toString()] = storeInfo
                        // Save to repository cache
                        storeRepository.saveSimpleStoreInfo(storeInfo)
                    }
                }
                // Non-success results are ignored for store info
                else -> { /* no-op */ }
            }
        }
    }
}
