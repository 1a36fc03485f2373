/*
 * Runs an order-cancel flow shared by several screens. It turns order details into item, summary
 * and payment LiveData, records whether the whole order or selected items are being cancelled, and
 * checks a cancellation deadline before each step. It then sends the cancel request and reports
 * progress, completion, navigation and errors. selectedItems, cancelReasonText and
 * isEntireOrderBeingCancelled are written by startCancelFlow or updateReasonAndItems and read
 * later by cancelOrder and requestCancel. If confirmCancel runs first, the request body is built
 * from an empty list and an empty reason.
 */
package com.valvirex.velmedex.presentation.home.profile.account.myorders.cancel

import androidx.annotation.Keep
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valvirex.velmedex.domain.session.shared.access.LocalAccessTokenUseCase
import com.valvirex.velmedex.domain.home.profile.account.myorders.MyOrdersUseCase
import com.valvirex.velmedex.domain.home.profile.account.myorders.model.MyOrderDetailItem
import com.valvirex.velmedex.domain.home.profile.account.myorders.model.MyOrderDetails
import com.valvirex.velmedex.framework.profile.account.ProfileFeatureFlagsHelper
import com.valvirex.velmedex.presentation.home.profile.account.myorders.cancel.model.CancelItemsItem
import com.valvirex.velmedex.presentation.home.profile.account.myorders.cancel.model.CancelPaymentDetailsUiModel
import com.valvirex.velmedex.presentation.home.profile.account.myorders.cancel.model.CancelSummaryRelease
import com.valvirex.velmedex.presentation.home.profile.account.myorders.cancel.model.TimeoutExpired
import com.valvirex.velmedex.presentation.home.profile.account.myorders.details.model.MyOrderDetailsParcelable
import com.valvirex.velmedex.presentation.error.ErrorEvent
import com.valvirex.velmedex.presentation.error.ErrorTriggerViewModelImpl
import app.extensions.getUsLocale
import app.ext.parseDate
import app.ext.toTimeZone
import app.extensions.setValueOrPost as setValueSafely
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import app.ui.common.SingleLiveEvent
import com.valvirex.velmedex.presentation.home.profile.account.myorders.MyOrdersEventsAnalytics
import com.valvirex.velmedex.presentation.home.profile.account.myorders.details.mapper.MyOrderDetailsParcelableMapper
import com.valvirex.common.utils.domain.Error as AuthError
import app.result.Failure
import app.result.Success
import java.text.SimpleDateFormat
import java.util.Date

class CancelItemsSharedViewModel(
    private val myOrderDetailsParcelableMapper: MyOrderDetailsParcelableMapper,
    private val cancelItemMapper: CancelItemMapper,
    private val myOrdersUseCase: MyOrdersUseCase,
    private val myOrdersEventsAnalytics: MyOrdersEventsAnalytics,
    private val localAccessTokenUseCase: LocalAccessTokenUseCase,
    private val profileFeatureFlagsHelper: ProfileFeatureFlagsHelper
) : ViewModel() {

    /**
     * Receives failures together with a retry lambda, and errorEvents exposes its onDataError
     * stream to the screen.
     */
    private val errorHandler = ErrorTriggerViewModelImpl()

    private val navigationEvents = SingleLiveEvent<Navigation>()
    private val navigation: LiveData<Navigation> = navigationEvents

    /**
     * A plain MutableLiveData keeps its last value and replays it to each new observer, so an
     * expired-deadline flag stays visible after a screen is recreated.
     */
    private val timeoutExpiredEvents = MutableLiveData<Boolean>()
    private val timeoutExpired: LiveData<Boolean> = timeoutExpiredEvents

    /**
     * Carries in-progress state rather than outcome: cancelOrder sets it true when the request
     * flow starts and false when it ends, on failure as well as success.
     */
    private val cancelSucceededEvents = SingleLiveEvent<Boolean>()

    private val selectedItemsEvents = SingleLiveEvent<List<CancelItemsItem>>()

    /**
     * Reset to an empty string by selectItems and set to the chosen text by updateReasonAndItems.
     */
    private val cancelReasonEvents = MutableLiveData<String>()
    private val cancelReason: LiveData<String> = cancelReasonEvents

    private val orderItemsEvents = SingleLiveEvent<List<CancelItemsItem>>()

    private val cancelSummaryEvents = SingleLiveEvent<CancelSummaryRelease>()

    private val paymentDetailsEvents = SingleLiveEvent<List<CancelPaymentDetailsUiModel>>()

    private val entireOrderCancelRequestedEvents = SingleLiveEvent<Boolean>()
    private val entireOrderCancelRequested: LiveData<Boolean> = entireOrderCancelRequestedEvents

    private val cancelCompletedEvents = SingleLiveEvent<Unit>()
    private val cancelCompleted: LiveData<Unit> = cancelCompletedEvents

    /**
     * Selection and reason used to build the cancel request body and the analytics product ids in
     * cancelOrder.
     */
    private var selectedItems: List<CancelItemsItem> = emptyList()
    private var cancelReasonText: String = ""
    /**
     * Read by requestCancel to label the tracked cancellation as "Full" or "Partial".
     */
    private var isEntireOrderBeingCancelled = false

    /**
     * If no access token is stored, the error's retry reruns confirmCancel rather than this
     * method, so the deadline is checked again and the confirm tap is tracked again.
     */
    private fun cancelOrder(cancellationWindowLimit: String, orderId: String, etag: String) {
        viewModelScope.launch {
            val token = localAccessTokenUseCase.getAccessToken()
            if (token.isNullOrEmpty()) {
                showError(AuthError.AuthenticationNeeded()) {
                    confirmCancel(cancellationWindowLimit, orderId, etag)
                }
            } else {
                // Built once from the current state, so edits to selectedItems or cancelReasonText
                // after this point do not change the request already sent.
                val cancelBody = cancelItemMapper.toItemCancelBody(selectedItems, cancelReasonText)

                // Flag is raised while the request runs and cleared once the flow completes
                myOrdersUseCase.cancelOrder(orderId, etag, cancelBody)
                    .onStart {
                        cancelSucceededEvents.setValueSafely(true)
                    }
                    .onCompletion {
                        cancelSucceededEvents.setValueSafely(false)
                    }.collect {
                        when (it) {
                            is Success -> {
                                // Sets remove duplicates; for example, three items that share one
                                // reason give three product ids but only one reason.
                                val productIds = selectedItems.map { it.productId }.toSet()
                                val cancellationReasons = cancelBody.items.map { it.reason }.toSet()
                                requestCancel(
                                    productsIdsCancelled = productIds,
                                    productCancellationReasons = cancellationReasons,
                                    orderId = orderId
                                )
                            }

                            is Failure -> showError(it.reason) {
                                // Retrying a failed request goes back through confirmCancel, so
                                // the deadline check decides whether the request is sent again.
                                confirmCancel(cancellationWindowLimit, orderId, etag)
                            }
                        }
                    }
            }
        }
    }

    private fun mapItems(items: List<MyOrderDetailItem>): List<CancelItemsItem> =
        cancelItemMapper.mapToItemDomainModels(items)

    /**
     * Summary and payment LiveData are emitted before the item list is returned, so their
     * observers fire before orderItemsEvents is set by loadOrderDetails.
     */
    private fun mapDetailsToItems(orderDetailsParcelable: MyOrderDetailsParcelable): List<CancelItemsItem> {
        val myOrderDetails = myOrderDetailsParcelableMapper.toMyOrderDetails(orderDetailsParcelable)
        updateCancelSummary(myOrderDetails)
        updatePaymentDetails(myOrderDetails)

        return toCancelItems(myOrderDetails)
    }

    private fun updatePaymentDetails(myOrderDetails: MyOrderDetails) {
        // Assigns value directly, unlike the setValueSafely calls elsewhere, so this path runs on
        // the main thread through loadOrderDetails.
        paymentDetailsEvents.value = cancelItemMapper.getCancelPaymentItemsUi(myOrderDetails)
    }

    private fun updateCancelSummary(myOrderDetails: MyOrderDetails) {
        cancelSummaryEvents.value = cancelItemMapper.toCancelSummaryRelease(myOrderDetails)
    }

    /**
     * Partial-cancel path: stores the chosen items for the later request, publishes them, clears
     * the shown reason and moves to the CancelItems screen.
     */
    private fun selectItems(selectedItems: List<CancelItemsItem>) {
        this.selectedItems = selectedItems
        selectedItemsEvents.value = selectedItems
        cancelReasonEvents.value = ""
        navigationEvents.setValueSafely(Navigation.CancelItems)
    }

    private fun requestCancel(productsIdsCancelled: Set<String>, productCancellationReasons: Set<String>, orderId: String) {
        // Order cancellation
        val orderType = if (isEntireOrderBeingCancelled) "Full" else "Partial"
        myOrdersEventsAnalytics.trackOrderCancelled(productsIdsCancelled.toList(), orderId, orderType, productCancellationReasons.toList())

        cancelCompletedEvents.setValueSafely(Unit)
    }

    private fun trackCancelSelection(isEntireOrderBeingCancelled: Boolean, orderId: String) {
        if (isEntireOrderBeingCancelled) {
            myOrdersEventsAnalytics.trackCancelAllTapped(orderId)
        } else {
            myOrdersEventsAnalytics.trackCancelSelectedItemsTapped(orderId)
        }
    }

    /**
     * A null or empty item list gives an empty list instead of calling the mapper.
     */
    fun toCancelItems(myOrderDetails: MyOrderDetails): List<CancelItemsItem> {
        val orderItems = myOrderDetails.orderItems
        return if (!orderItems.isNullOrEmpty()) {
            mapItems(orderItems)
        } else {
            arrayListOf()
        }
    }

    fun loadOrderDetails(orderDetailsParcelable: MyOrderDetailsParcelable) {
        orderItemsEvents.value = mapDetailsToItems(orderDetailsParcelable)
    }

    fun getOrderItems(): LiveData<List<CancelItemsItem>> = orderItemsEvents

    fun getPaymentDetails(): LiveData<List<CancelPaymentDetailsUiModel>> = paymentDetailsEvents

    fun getCancelSummary(): LiveData<CancelSummaryRelease> = cancelSummaryEvents

    fun getNavigation(): LiveData<Navigation> = navigation

    fun getSelectedItems(): LiveData<List<CancelItemsItem>> = selectedItemsEvents

    fun getCancelCompleted(): LiveData<Unit> = cancelCompleted

    fun getEntireOrderCancelRequested(): LiveData<Boolean> = entireOrderCancelRequested

    fun getTimeoutExpired(): LiveData<Boolean> = timeoutExpired

    fun getCancelReason(): LiveData<String> = cancelReason

    fun navigateBack() {
        navigationEvents.setValueSafely(Navigation.Back)
    }

    /**
     * Overwrites both values that cancelOrder reads, then returns to the CancelItems screen.
     */
    fun updateReasonAndItems(reason: String, items: List<CancelItemsItem>) {
        cancelReasonText = reason
        selectedItems = items
        selectedItemsEvents.setValueSafely(items)
        cancelReasonEvents.setValueSafely(reason)
        navigationEvents.setValueSafely(Navigation.CancelItems)
    }

    /**
     * The selection is tracked before the deadline check, so the tap is recorded even when the
     * window has passed. The when branches run in order: an expired deadline wins over a full
     * cancel, and only a partial cancel within the window reaches selectItems.
     */
    fun startCancelFlow(cancellationWindowLimit: String, isEntireOrderBeingCancelled: Boolean, selectedItems: List<CancelItemsItem>, orderId: String) {
        this.isEntireOrderBeingCancelled = isEntireOrderBeingCancelled
        trackCancelSelection(isEntireOrderBeingCancelled, orderId)

        val isTimeoutExpired = checkCancellationWindow(cancellationWindowLimit).isTimeoutExpired

        when {
            isTimeoutExpired -> timeoutExpiredEvents.setValueSafely(true)
            isEntireOrderBeingCancelled -> entireOrderCancelRequestedEvents.value = true
            else -> {
                selectItems(selectedItems)
            }
        }
    }

    /**
     * The confirm tap is tracked before the deadline check. An expired window only sets
     * timeoutExpired, and no request is sent.
     */
    fun confirmCancel(cancellationWindowLimit: String, orderId: String, etag: String) {
        myOrdersEventsAnalytics.trackConfirmAndCancelTapped(orderId)

        val isTimeoutExpired = checkCancellationWindow(cancellationWindowLimit).isTimeoutExpired

        if (isTimeoutExpired) {
            timeoutExpiredEvents.value = true
        } else {
            cancelOrder(cancellationWindowLimit, orderId, etag)
        }
    }

    fun navigateBackToOrders() {
        navigationEvents.setValueSafely(Navigation.OrderList)
    }

    fun showError(error: AuthError, retryAction: () -> Unit) {
        errorHandler.postError(error, retryAction)
    }

    /**
     * The limit must match the pattern with a literal Z. A parse or time-zone failure is treated
     * as expired with an empty time text, so a bad string blocks the cancel.
     */
    fun checkCancellationWindow(cancellationLimit: String): TimeoutExpired {
        val gmtDate = parseDate(cancellationLimit, "yyyy-MM-dd'T'HH:mm:ss'Z'")
            ?: return TimeoutExpired(true, "")
        val cancellationLimitDateWithSpecifiedTimezone =
            toTimeZone(gmtDate, "UTC") ?: return TimeoutExpired(true, "")

        val dateFormat = SimpleDateFormat("h:mm a", getUsLocale())
        // after is strict, so a current time exactly equal to the limit still counts as inside the
        // window.
        val isTimeoutExpired = Date().after(cancellationLimitDateWithSpecifiedTimezone)
        // Formats with an hour and AM/PM marker and lowercases the result; for example, an instant
        // shown as "2:05 PM" becomes "2:05 pm".
        val timeoutTime = dateFormat.format(
            cancellationLimitDateWithSpecifiedTimezone.time
        ).lowercase()

        return TimeoutExpired(isTimeoutExpired, timeoutTime)
    }

    /**
     * Unlike startCancelFlow and confirmCancel, which only ever set true, this emits false too, so
     * it can clear an earlier expired flag.
     */
    fun checkTimeout(cancellationWindowLimit: String) {
        timeoutExpiredEvents.setValueSafely(checkCancellationWindow(cancellationWindowLimit).isTimeoutExpired)
    }

    /**
     * A getter, so every access reads the handler's current stream rather than a copy taken at
     * construction.
     */
    val errorEvents: LiveData<ErrorEvent> get() = errorHandler.onDataError

    fun getCancelSucceeded(): LiveData<Boolean> = cancelSucceededEvents

    /**
     * Keep stops code shrinking from removing or renaming these navigation targets, which
     * observers compare by type.
     */
    @Keep
    sealed class Navigation {
        object OrderList : Navigation()
        object CancelItems : Navigation()
        object Back : Navigation()
    }
}
