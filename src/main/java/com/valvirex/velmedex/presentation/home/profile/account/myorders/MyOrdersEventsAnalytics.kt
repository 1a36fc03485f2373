/*
 * Declares the analytics hooks the My Orders screens call for taps, screen views, order
 * cancellation and shipping-address changes; each method records one event or view and returns
 * nothing.
 */
package com.valvirex.velmedex.presentation.home.profile.account.myorders

import com.valvirex.velmedex.domain.home.profile.account.myorders.model.MyOrderDetails

interface MyOrdersEventsAnalytics {
    fun trackOrderDetailsTapped(orderDetails: MyOrderDetails)
    fun trackOrderReturnsTapped()
    fun trackOrderTrackingTapped()

    /**
     * User tapped the order tracking link.
     */
    fun trackOrderTrackingLinkTapped()

    /**
     * User tapped the back button on the "My Orders" screen.
     */
    fun trackBackButtonTappedFromMyOrders()

    /**
     * In the shown implementation this and the other two back-button methods send the same event,
     * so which screen the user left is not reported.
     */
    fun trackBackButtonTappedFromOrderTracking()

    fun trackBackButtonTappedFromOrderDetails()
    fun trackMyOrdersScreenDisplayed(pageType: String, pageName: String)
    fun trackOrderDetailsScreenDisplayed(pageType: String, pageName: String)
    fun trackOrderTrackingScreenDisplayed()
    fun trackCancelOrderTapped(screen: String, orderId: String)
    fun trackCancelOrderFlowBegin(orderId: String)
    fun trackCancelSelectedItemsTapped(orderId: String)
    fun trackCancelAllTapped(orderId: String)
    fun trackConfirmAndCancelTapped(orderId: String)
    /**
     * The two lists are passed through unchanged as product ids and cancellation reasons; nothing
     * checks that they have matching lengths or order.
     */
    fun trackOrderCancelled(productIdApp: List<String>, cancelOrderIdApp: String, cancellationTypeApp: String, productCancellationReasonApp: List<String>)
    fun trackBackToOrderDetailsTapped()
    fun trackGoToCustomerServiceTapped()
    fun trackChangeShippingButtonVisible()
    fun trackChangeShippingButtonTap()
    fun trackAddressChangeSubmitted()
    fun trackChangeShippingOutOfTime()
    fun trackAddressChangeSuccessful()
    fun trackAddressChangeFailure()
    fun trackFactoryItemsPresent()
    fun trackFactoryItemDetails()
}
