/*
 * Turns the order parcelable given at construction into screen state: list items, an exchange
 * state, a cancellation flag and navigation events. buildOrderItems maps the parcelable to domain
 * details with one mapper, fires factory-item analytics, then builds list items with the UI mapper
 * using options gated by feature flags. refreshItems publishes that list, so nothing appears until
 * it is called. Both navigateToChangeShippingAddress and onStoreAddressClick write the shared
 * navigation LiveData, while the exchange and cancellation values are computed lazily once
 * observed.
 */
package com.valvirex.velmedex.presentation.home.profile.account.myorders.details

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import app.error.ErrorTrigger
import app.error.ErrorTriggerViewModel
import app.error.RetryableError
import app.extensions.setValueOrPost as setValueSafely
import app.ext.valueOrDefault
import app.ui.extensions.isDateInPast
import com.valvirex.velmedex.domain.home.profile.account.myorders.model.MyOrderDetailItem
import com.valvirex.velmedex.domain.home.shared.account.customer.model.CustomerServiceEmail
import com.valvirex.velmedex.domain.home.shared.account.store.locator.LocationPreferenceUseCase
import com.valvirex.velmedex.framework.profile.account.ProfileFeatureFlagsHelper
import com.valvirex.velmedex.presentation.home.profile.account.myorders.MyOrdersEventsAnalytics
import com.valvirex.velmedex.presentation.home.profile.account.myorders.details.mapper.MyOrderDetailsParcelableMapper
import com.valvirex.velmedex.presentation.home.profile.account.myorders.details.mapper.MyOrdersDetailsUiMapper
import com.valvirex.velmedex.presentation.home.profile.account.myorders.details.model.MyOrderAddressParcelable
import com.valvirex.velmedex.presentation.home.profile.account.myorders.details.model.MyOrderDetailsItem
import com.valvirex.velmedex.presentation.home.profile.account.myorders.details.model.MyOrderDetailsParcelable
import kotlinx.coroutines.launch

class MyOrderDetailsViewModel(
    private val myOrderDetailsParcelableMapper: MyOrderDetailsParcelableMapper,
    private val myOrdersDetailsUiMapper: MyOrdersDetailsUiMapper,
    private val myOrderDetailsParcelable: MyOrderDetailsParcelable,
    private val profileFeatureFlagsHelper: ProfileFeatureFlagsHelper,
    private val locationPreferenceUseCase: LocationPreferenceUseCase,
    private val customerServicePhoneNumber: String,
    private val customerServiceEmail: CustomerServiceEmail,
    private val myOrdersAnalytics: MyOrdersEventsAnalytics
) : ViewModel(), ErrorTrigger {

    /**
     * Only backs errorEvents below; the class forwards the holder's stream as its own ErrorTrigger
     * implementation.
     */
    private val resultsHolder = ErrorTriggerViewModel()
    private val mutableItems = MutableLiveData<List<MyOrderDetailsItem>>()
    private val items: LiveData<List<MyOrderDetailsItem>> = mutableItems
    private val mutableNavigation = MutableLiveData<NavigationEvent>()
    private val navigation: LiveData<NavigationEvent> = mutableNavigation

    /** true when the order status indicates a pending cancellation request */
    private val hasCancellationPending: LiveData<Boolean> =
        liveData {
            // The match is exact and case-sensitive. For any other status the block emits nothing,
            // so observers get no value at all rather than false.
            if (myOrderDetailsParcelable.status == "Cancellation Pending") {
                emit(true)
            }
        }

    /**
     * Resolves the current exchange state of the order from [MyOrderDetailsParcelable].
     */
    private val hasExchangeOrderID: LiveData<ExchangeState> =
        liveData {
            // The liveData builder runs this once when the value first gets an active observer;
            // the parcelable is a constructor value, so the result does not change later.
            emit(resolveExchangeState(myOrderDetailsParcelable))
        }

    override val errorEvents: LiveData<RetryableError>
        get() = resultsHolder.errorEvents

    /** Exposes the cancellation-pending flag. */
    val cancellationPendingState: LiveData<Boolean>
        get() = hasCancellationPending

    /** Exposes the [ExchangeState] resolved from the order's parcelable data. */
    val exchangeStateLiveData: LiveData<ExchangeState>
        get() = hasExchangeOrderID

    val navigationLiveData: LiveData<NavigationEvent> get() = navigation

    val itemsLiveData: LiveData<List<MyOrderDetailsItem>> get() = items

    /**
     * Derives the [ExchangeState] from the exchange-related fields of [MyOrderDetailsParcelable].
     */
    fun resolveExchangeState(myOrderDetailsParcelable: MyOrderDetailsParcelable): ExchangeState {
        return when {
            // Branch order matters. An empty originalOrderId with exchanged items gives
            // ExchangeItemsOnly. A null originalOrderId fails `isEmpty() == true`, so null with
            // items falls through to NoExchange. Examples: "" with items gives ExchangeItemsOnly,
            // "123" gives EvenExchange("123") whatever the items, and null gives NoExchange.
            myOrderDetailsParcelable.originalOrderId?.isEmpty() == true &&
                !myOrderDetailsParcelable.exchangedItems.isNullOrEmpty() ->
                ExchangeState.ExchangeItemsOnly
            // The isNullOrEmpty contract smart-casts originalOrderId to a non-null String for the
            // EvenExchange constructor.
            !myOrderDetailsParcelable.originalOrderId.isNullOrEmpty() ->
                ExchangeState.EvenExchange(myOrderDetailsParcelable.originalOrderId)
            else -> ExchangeState.NoExchange
        }
    }

    fun buildOrderItems(changeShippingAddressDone: Boolean): List<MyOrderDetailsItem> {
        val orderDetails = myOrderDetailsParcelableMapper.toMyOrderDetails(myOrderDetailsParcelable)
        // Factory-items tracking fires only for orders with at least one "GAPFS" or "BRFS" brand item,
        // and again on every rebuild.
        if (hasFactoryOutletItem(orderDetails.orderItems)) {
            myOrdersAnalytics.trackFactoryItemsPresent()
        }
        // The change-address option is passed as true only when its flag is on and the caller has
        // not finished a change yet. For example, flag on with changeShippingAddressDone true
        // passes false.
        return myOrdersDetailsUiMapper.toMyOrdersDetailsItemList(
            orderDetails,
            customerServicePhoneNumber,
            customerServiceEmail,
            profileFeatureFlagsHelper.isChangeShippingAddressEnabled() && !changeShippingAddressDone,
            profileFeatureFlagsHelper.isPurchaseHistoryEnabled()
        )
    }

    fun navigateToChangeShippingAddress(orderId: String, changeShippingAddressWindowLimit: String?) {
        // setValueSafely is the imported setValueOrPost. A null window limit always leads to the
        // change-address screen, and only a limit that isDateInPast reports as past leads to the
        // out-of-time screen. Both events carry the parcelable's shipping address.
        mutableNavigation.setValueSafely(
            if (changeShippingAddressWindowLimit != null && changeShippingAddressWindowLimit.isDateInPast())
                NavigationEvent.NavigateToOutOfTimeScreen(myOrderDetailsParcelable.shippingAddress)
            else
                NavigationEvent.NavigateToChangeShippingAddress(orderId, myOrderDetailsParcelable.shippingAddress)
        )
    }

    fun onStoreAddressClick(zipCode: String) {
        // NoNavigation is emitted only after saveZipCode returns inside viewModelScope. If the
        // save throws, the coroutine ends before any event is set.
        viewModelScope.launch {
            locationPreferenceUseCase.saveZipCode(zipCode)
            mutableNavigation.setValueSafely(NavigationEvent.NoNavigation)
        }
    }

    private fun hasFactoryOutletItem(orderItems: List<MyOrderDetailItem>?): Boolean {
        // abbrName must equal one of the two codes exactly. A null list makes the safe call yield
        // null, which valueOrDefault(false) turns into false.
        return (orderItems?.any { item ->
            item.product.brand.abbrName in listOf("GAPFS", "BRFS")
        }).valueOrDefault(false)
    }

    fun refreshItems(changeShippingAddressDone: Boolean) {
        // Uses a direct value assignment, unlike the navigation writes, so callers must be on the
        // main thread. Every call rebuilds the whole list and can fire the analytics again.
        mutableItems.value = buildOrderItems(changeShippingAddressDone)
    }

    /** Navigation events emitted by [MyOrderDetailsViewModel]. */
    sealed class NavigationEvent {
        /**
         * Set after a store zip code is saved; it carries no destination or data.
         */
        object NoNavigation : NavigationEvent()
        /**
         * Chosen when the change-address window limit has already passed.
         */
        data class NavigateToOutOfTimeScreen(val shippingAddressParcelable: MyOrderAddressParcelable) : NavigationEvent()
        data class NavigateToChangeShippingAddress(
            val orderId: String,
            val shippingAddressParcelable: MyOrderAddressParcelable
        ) : NavigationEvent()
    }

    /**
     * Represents the exchange state of an order.
     *
     * - [NoExchange]: neither of the other states applies.
     * - [ExchangeItemsOnly]: exchange items exist (in [MyOrderDetailsParcelable.exchangedItems])
     *   and [MyOrderDetailsParcelable.originalOrderId] is empty.
     * - [EvenExchange]: [MyOrderDetailsParcelable.originalOrderId] is set; it is kept as [originOrderId].
     */
    sealed class ExchangeState {
        object NoExchange : ExchangeState()
        object ExchangeItemsOnly : ExchangeState()
        data class EvenExchange(val originOrderId: String) : ExchangeState()
    }

}
