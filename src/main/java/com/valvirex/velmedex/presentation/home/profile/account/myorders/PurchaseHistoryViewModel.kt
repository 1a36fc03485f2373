/*
 * Declares file-private constants: an order page size of 10, an empty string and "#".
 */
package com.valvirex.velmedex.presentation.home.profile.account.myorders

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.liveData
import com.valvirex.velmedex.domain.home.profile.account.myorders.MyOrdersUseCase
import com.valvirex.velmedex.domain.home.profile.account.myorders.model.MyOrderDetails
import com.valvirex.velmedex.domain.home.profile.account.myorders.model.PurchaseHistory
import com.valvirex.velmedex.domain.home.shared.account.AccountUseCase
import com.valvirex.velmedex.domain.home.shared.buy.CustomerServiceContactUseCase
import com.valvirex.velmedex.framework.profile.account.ProfileFeatureFlagsHelper
import com.valvirex.velmedex.framework.utils.getDomainBrand
import com.valvirex.velmedex.presentation.error.ErrorTriggerViewModel
import com.valvirex.velmedex.presentation.error.ErrorTriggerViewModelImpl
import com.valvirex.velmedex.presentation.home.profile.account.customer.CustomerServiceEmailParcelable
import com.valvirex.velmedex.presentation.home.profile.account.myorders.details.mapper.MyOrderDetailsParcelableMapper
import com.valvirex.velmedex.presentation.home.profile.account.myorders.details.model.MyOrderDetailsParcelable
import com.valvirex.velmedex.presentation.home.profile.account.myorders.mapper.PurchaseHistoryUiMapper
import com.valvirex.velmedex.presentation.home.profile.account.myorders.paging.PurchaseHistoryPagingCallback
import com.valvirex.velmedex.presentation.home.profile.account.myorders.paging.PurchaseHistoryPagingSource
import com.valvirex.velmedex.presentation.home.profile.account.myorders.tracking.mapper.MyOrderTrackingParcelableMapper
import com.valvirex.velmedex.presentation.shared.PullToRefreshViewModel
import com.valvirex.velmedex.presentation.shared.PullToRefreshViewModelImpl
import com.valvirex.velmedex.presentation.utils.BrandManager
import com.valvirex.velmedex.presentation.utils.adapter.models.GeneralAdapterItem
import com.valvirex.velmedex.presentation.utils.models.OnLoadTime
import com.valvirex.common.utils.domain.Error
import app.result.Failure
import app.result.Result
import app.result.Success
import com.valvirex.common.utils.extensions.safeSetValue
import com.valvirex.common.utils.observers.SingleLiveData
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

private const val ORDERS_PAGING_SIZE = 10
private const val BLANK = ""
private const val HASH = "#"
/*
 * Drives the purchase history screen and its order detail and tracking actions. A Pager makes
 * paging sources that call back into this view model for each page. Each page is fetched from the
 * orders use case with feature-flag filters, mapped to adapter items on a background dispatcher,
 * and paired with a flag saying whether more pages may follow. Order details and tracking URLs are
 * loaded on request and published as events, bracketed by load-time start and end markers and
 * followed by analytics calls. Failures go through the delegated error trigger along with a retry
 * action.
 */

/**
 * Error posting and pull-to-refresh come from the delegated implementations, while the paging
 * callback is implemented here. Every background hop below uses the injected dispatcher fields,
 * which default to IO and Default.
 */
class PurchaseHistoryViewModel(
    private val myOrdersUseCase: MyOrdersUseCase,
    private val purchaseHistoryUiMapper: PurchaseHistoryUiMapper,
    private val myOrderDetailsMapper: MyOrderDetailsParcelableMapper,
    private val myOrderTrackingParcelableMapper: MyOrderTrackingParcelableMapper,
    private val myOrdersAnalytics: MyOrdersEventsAnalytics,
    private val profileFeatureFlagsHelper: ProfileFeatureFlagsHelper,
    private val customerServiceContactUseCase: CustomerServiceContactUseCase,
    private val accountUseCase: AccountUseCase,
    private val iODispatcher: CoroutineDispatcher = Dispatchers.IO,
    private val defaultDispatcher: CoroutineDispatcher = Dispatchers.Default,
) : ViewModel(), ErrorTriggerViewModel by ErrorTriggerViewModelImpl(),
    PullToRefreshViewModel by PullToRefreshViewModelImpl(),
    PurchaseHistoryPagingCallback {

    /**
     * Resolved once, with the brand current at construction; every footer and detail payload
     * reuses this value, so a later brand change is not reflected.
     */
    private val customerServicePhoneNumber =
        customerServiceContactUseCase.getPhoneNumber(getDomainBrand(BrandManager.INSTANCE.currentBrand))
    private val customerServiceEmail = customerServiceContactUseCase.getEmail()

    /**
     * Set true when the order details request starts and false when it completes, fails or is
     * cancelled.
     */
    private val _onDisplayLoader = SingleLiveData<Boolean>()
    val onDisplayLoader: LiveData<Boolean>
        get() = _onDisplayLoader

    /**
     * Each load asks for 10 orders, prefetches when within 10 items of the end and shows no
     * placeholders. The factory makes a new source whenever paging invalidates, such as on
     * refresh, always passing this view model as callback. cachedIn keeps loaded pages in
     * viewModelScope, so a new observer gets the same data without refetching. The has-more check
     * below compares against 10, so keep these sizes in step with it.
     */
    val onOrdersRetrieved: LiveData<PagingData<GeneralAdapterItem>> =
        Pager(
            config = PagingConfig(
                pageSize = ORDERS_PAGING_SIZE,
                prefetchDistance = 10,
                enablePlaceholders = false,
                initialLoadSize = ORDERS_PAGING_SIZE
            ),
            pagingSourceFactory = {
                PurchaseHistoryPagingSource(this)
            }
        ).liveData.cachedIn(viewModelScope)

    /**
     * Emitted only by the retry action of a paging error, so the observer can ask the paging
     * adapter to retry.
     */
    private val _onRetryPagingMyOrders = SingleLiveData<Unit>()

    val onRetryPagingMyOrders: SingleLiveData<Unit>
        get() = _onRetryPagingMyOrders

    private val _onOrderDetailsRetrieved = SingleLiveData<OrderDetailsData>()
    val onOrderDetailsRetrieved: LiveData<OrderDetailsData>
        get() = _onOrderDetailsRetrieved

    private val _onOrderTrackingRetrieved = SingleLiveData<String>()
    val onOrderTrackingRetrieved: LiveData<String>
        get() = _onOrderTrackingRetrieved

    private val _onLoadTimeWithBiaInteraction = SingleLiveData<OnLoadTime>()
    val onLoadTimeWithBiaInteraction: LiveData<OnLoadTime>
        get() = _onLoadTimeWithBiaInteraction

    private val _onLoadTimeWithoutBiaInteraction = SingleLiveData<OnLoadTime>()
    val onLoadTimeWithoutBiaInteraction: LiveData<OnLoadTime>
        get() = _onLoadTimeWithoutBiaInteraction

    private val _onLoadTimeOrderDetailsInteraction = SingleLiveData<OnLoadTime>()
    val onLoadTimeOrderDetailsInteraction: LiveData<OnLoadTime>
        get() = _onLoadTimeOrderDetailsInteraction

    private val _onLoadTimeOrderTrackingInteraction = SingleLiveData<OnLoadTime>()
    val onLoadTimeOrderTrackingInteraction: LiveData<OnLoadTime>
        get() = _onLoadTimeOrderTrackingInteraction

    var isDeepLinkNavigationDone: Boolean = false

    override suspend fun onGetNextPurchaseHistoryPage(
        page: Int,
        pageSize: Int
    ): Flow<Result<Pair<List<GeneralAdapterItem>, Boolean>, Error>> {
        return handleGetNextPageFromPurchaseHistoryService(page, pageSize)
    }

    /**
     * The retry action does not reload anything itself; it only fires onRetryPagingMyOrders.
     */
    override fun onPurchaseHistoryPagingError(error: Error, page: Int, pageSize: Int) {
        postError(error) {
            _onRetryPagingMyOrders.value = Unit
        }
    }

    /**
     * Built from the contact details captured at construction.
     */
    override fun onPurchaseHistoryPagingLastItemReached(): PurchaseHistoryItem.PurchaseHistoryFooter {
        return purchaseHistoryUiMapper.getPurchaseHistoryFooter(
            customerServicePhoneNumber, customerServiceEmail
        )
    }

    /**
     * The returned flow is cold: nothing is fetched until the paging source collects it, and
     * flowOn moves the upstream fetch onto the IO dispatcher. The has-more flag uses the raw order
     * count, not the mapped item count. For example, 10 orders give (items, true), 7 give (items,
     * false) and 0 give (empty list, false).
     */
    suspend fun handleGetNextPageFromPurchaseHistoryService(page: Int, pageSize: Int):
        Flow<Result<Pair<List<GeneralAdapterItem>, Boolean>, Error>> = flow {
            emitAll(
                getOrders(page, pageSize).map { result ->
                    when (result) {
                        is Success -> {
                            // Mapping is moved to the default dispatcher so list conversion stays
                            // off the IO threads.
                            val value = withContext(defaultDispatcher) {
                                mapOrdersForAdapter(result.value)
                            }
                            // A full page of 10 orders means more may follow
                            Success(Pair(value, result.value.size == ORDERS_PAGING_SIZE))
                        }
                        is Failure -> result
                    }
                }
            )
        }.flowOn(iODispatcher)

    /**
     * withContext only covers building the flow; the request and the onStart and onCompletion
     * hooks run when it is collected, in the caller's flowOn context. Feature flags are read anew
     * for every page. onCompletion also runs on failure or cancellation, so each start marker gets
     * an end marker.
     */
    private suspend fun getOrders(page: Int, pageSize: Int): Flow<Result<List<PurchaseHistory>, Error>> {
        return withContext(iODispatcher) {
            myOrdersUseCase.getOrderHistory(
                includeFactoryOrders = profileFeatureFlagsHelper.shouldIncludeFactoryOrders(),
                shouldIncludeStoreOrders = profileFeatureFlagsHelper.shouldIncludeStoreOrders(),
                page = page,
                limit = pageSize
            ).onStart {
                _onLoadTimeWithoutBiaInteraction.safeSetValue(OnLoadTime.OnLoadTimeStart)
            }.onCompletion {
                _onLoadTimeWithoutBiaInteraction.safeSetValue(OnLoadTime.OnLoadTimeEnd)
            }
        }
    }

    /**
     * An empty page skips the mapper and yields an empty list.
     */
    fun mapOrdersForAdapter(myOrders: List<PurchaseHistory>): List<GeneralAdapterItem> {
        return if (myOrders.isNotEmpty()) {
            purchaseHistoryUiMapper.toPurchaseHistoryItemList(myOrders)
        } else {
            listOf()
        }
    }

    /**
     * Launched on IO and not tied to earlier requests, so repeated taps can run concurrent
     * requests. On failure the retry action calls this method again with the original arguments,
     * which starts a fresh coroutine.
     */
    fun getMyOrderDetails(orderId: String, isCancelable: Boolean, orderPurchaseType: String?) {
        viewModelScope.launch(iODispatcher) {
            myOrdersUseCase.getOrderDetails(
                id = removeHashFromId(orderId),
                orderPurchaseType = orderPurchaseType
            ).onStart {
                _onDisplayLoader.safeSetValue(true)
                _onLoadTimeOrderDetailsInteraction.safeSetValue(OnLoadTime.OnLoadTimeStart)
            }.onCompletion {
                _onDisplayLoader.safeSetValue(false)
                _onLoadTimeOrderDetailsInteraction.safeSetValue(OnLoadTime.OnLoadTimeEnd)
            }.collect {
                when(it) {
                    is Success -> {
                        // The zip code comes from the order's shipping address; the contact
                        // details are the values captured at construction.
                        _onOrderDetailsRetrieved.safeSetValue(
                            OrderDetailsData(
                                myOrderDetailsParcelable = myOrderDetailsMapper.toMyOrderDetailsParcelable(it.value),
                                customerServicePhoneNumber = customerServicePhoneNumber,
                                customerServiceEmail = CustomerServiceEmailParcelable(customerServiceEmail),
                                customerZipCode = it.value.shippingAddress.zip,
                                isCancelable = isCancelable
                            )
                        )
                        // Analytics fires only after a successful load, once the event has been
                        // set.
                        trackOrderDetailsTapped(it.value)
                    }
                    is Failure -> {
                        postError(it.reason) {
                            getMyOrderDetails(orderId, isCancelable, orderPurchaseType)
                        }
                    }
                }
            }
        }
    }

    /**
     * A null URL is published as an empty string, and the tracking analytics call fires in every
     * case.
     */
    fun getMyOrderTracking(trackingUrl: String?) {
        _onOrderTrackingRetrieved.safeSetValue(
            trackingUrl.orEmpty()
        )

        trackOrderTrackingTapped()
    }

    /**
     * Strips every '#', not only a leading one: "#A1" becomes "A1" and "A#1#2" becomes "A12".
     */
    private fun removeHashFromId(id: String) = id.replace("#", "")

    /**
     * crossinline is required because the lambda runs inside the launched coroutine's lambda,
     * which rules out non-local returns. The call is fire-and-forget on IO and is cancelled with
     * viewModelScope.
     */
    private inline fun trackAnalyticsOnBackground(crossinline analyticsAction: () -> Unit) {
        viewModelScope.launch(iODispatcher) {
            analyticsAction()
        }
    }

    fun trackMyOrdersScreenDisplayed(pageType: String, pageName: String) {
        trackAnalyticsOnBackground {
            myOrdersAnalytics.trackMyOrdersScreenDisplayed(pageType, pageName)
        }
    }

    private fun trackOrderDetailsTapped(myOrderDetails: MyOrderDetails) {
        trackAnalyticsOnBackground {
            myOrdersAnalytics.trackOrderDetailsTapped(myOrderDetails)
        }
    }

    private fun trackOrderTrackingTapped() {
        trackAnalyticsOnBackground {
            myOrdersAnalytics.trackOrderTrackingTapped()
        }
    }

    /**
     * Everything the details screen needs, built in one step from a successful details result.
     */
    data class OrderDetailsData(
        val myOrderDetailsParcelable: MyOrderDetailsParcelable,
        val customerServicePhoneNumber: String,
        val customerServiceEmail: CustomerServiceEmailParcelable,
        val customerZipCode: String,
        val isCancelable: Boolean
    )
}
