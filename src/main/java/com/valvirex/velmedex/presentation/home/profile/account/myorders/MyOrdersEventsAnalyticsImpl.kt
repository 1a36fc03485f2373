/*
 * Turns My Orders UI actions into calls on a single AnalyticsService, choosing one event or view
 * object for each method. Account taps go to trackEvent as AccountEvent values, back-button taps
 * as MiscellaneousEvent, and screen displays go to trackView as AccountScreen values.
 * Shipping-address and factory-item events are tagged with a brand code read once at construction,
 * so every such event from one instance carries the same brand. No state changes after
 * construction, and the methods can be called in any order.
 */
package com.valvirex.velmedex.presentation.home.profile.account.myorders

import com.valvirex.analytics.gateway.services.AnalyticsService
import com.valvirex.velmedex.domain.home.profile.account.myorders.model.MyOrderDetails
import com.valvirex.velmedex.framework.analytics.miscellaneous.MiscellaneousEvent
import com.valvirex.velmedex.framework.home.profile.account.analytics.AccountEvent
import com.valvirex.velmedex.framework.home.profile.account.analytics.AccountScreen
import com.valvirex.velmedex.framework.home.profile.account.analytics.ChangeShippingAddressEvent
import com.valvirex.velmedex.presentation.utils.BrandManager

class MyOrdersEventsAnalyticsImpl(
    private val analyticsService: AnalyticsService
) : MyOrdersEventsAnalytics {
    /**
     * Read from BrandManager when the object is created and never refreshed, so if the current
     * brand changes later this instance keeps reporting the old code.
     */
    private val currentBrand = BrandManager.INSTANCE.getCurrentBrand().brandCode

    override fun trackOrderDetailsTapped(
        orderDetails: MyOrderDetails
    ) {
        // Collects each item's brand abbreviation into a set, so an order with three items from
        // two brands yields two entries; a null item list gives null here.
        val brands = orderDetails.orderItems?.map { productDetail ->
            productDetail.product.brand.abbrName
        }?.toSet()
        // orEmpty turns a null set into an empty one, so the event always receives a non-null set.
        trackAccountEvent(
            AccountEvent.OrderDetailsTapped(brands = brands.orEmpty())
        )
    }

    override fun trackOrderReturnsTapped() {
        trackAccountEvent(AccountEvent.OrderReturnsTapped)
    }

    override fun trackOrderTrackingTapped() {
        trackAccountEvent(AccountEvent.OrderTrackingTapped)
    }

    override fun trackOrderTrackingLinkTapped() {
        trackAccountEvent(AccountEvent.OrderTrackingLinkTapped)
    }

    override fun trackBackButtonTappedFromMyOrders() {
        // Same event as the other two back-button methods, with no screen name attached.
        trackMiscellaneousEvent(MiscellaneousEvent.BackButtonTapped)
    }

    override fun trackBackButtonTappedFromOrderTracking() {
        trackMiscellaneousEvent(MiscellaneousEvent.BackButtonTapped)
    }

    override fun trackBackButtonTappedFromOrderDetails() {
        trackMiscellaneousEvent(MiscellaneousEvent.BackButtonTapped)
    }

    /**
     * pageType and pageName are passed through as given; a screen display is a view, not an event,
     * so it goes through trackView.
     */
    override fun trackMyOrdersScreenDisplayed(pageType: String, pageName: String) {
        trackAccountScreen(
            AccountScreen.MyOrdersScreenDisplayed(
                pageType = pageType,
                pageName = pageName
            )
        )
    }

    override fun trackOrderDetailsScreenDisplayed(pageType: String, pageName: String) {
        trackAccountScreen(
            AccountScreen.OrderDetailsScreenDisplayed(
                pageType = pageType,
                pageName = pageName
            )
        )
    }

    override fun trackOrderTrackingScreenDisplayed() {
        trackAccountScreen(AccountScreen.OrderTrackingScreenDisplayed)
    }

    /**
     * The cancel, shipping-address and factory-item methods below call analyticsService.trackEvent
     * directly instead of going through these helpers.
     */
    private fun trackAccountEvent(accountEvent: AccountEvent) {
        analyticsService.trackEvent(analyticsEvent = accountEvent)
    }

    private fun trackMiscellaneousEvent(event: MiscellaneousEvent) {
        analyticsService.trackEvent(analyticsEvent = event)
    }

    private fun trackAccountScreen(screen: AccountScreen) {
        analyticsService.trackView(analyticsView = screen)
    }

    /**
     * screen and orderId are forwarded in that order to the event constructor; swapping them would
     * not be caught, since both are strings.
     */
    override fun trackCancelOrderTapped(screen: String, orderId: String) {
        analyticsService.trackEvent(AccountEvent.CancelOrderTapped(screen, orderId))
    }

    override fun trackCancelOrderFlowBegin(orderId: String) {
        analyticsService.trackEvent(AccountEvent.CancelOrderFlowBegin(orderId))
    }

    override fun trackCancelSelectedItemsTapped(orderId: String) {
        analyticsService.trackEvent(AccountEvent.CancelSelectedItemsTapped(orderId))
    }

    override fun trackCancelAllTapped(orderId: String) {
        analyticsService.trackEvent(AccountEvent.CancelAllTapped(orderId))
    }

    override fun trackConfirmAndCancelTapped(orderId: String) {
        analyticsService.trackEvent(AccountEvent.ConfirmAndCancelTapped(orderId))
    }

    override fun trackOrderCancelled(
        productIdApp: List<String>,
        cancelOrderIdApp: String,
        cancellationTypeApp: String,
        productCancellationReasonApp: List<String>
    ) {
        // Arguments are forwarded by name, so reordering the event's constructor parameters would
        // not break this call.
        analyticsService.trackEvent(
            AccountEvent.OrderCancelled(
                productIdApp = productIdApp,
                cancelOrderIdApp = cancelOrderIdApp,
                cancellationTypeApp = cancellationTypeApp,
                productCancellationReasonApp = productCancellationReasonApp
            )
        )
    }

    override fun trackBackToOrderDetailsTapped() {
        trackAccountEvent(AccountEvent.BackToOrderDetailsTapped)
    }

    override fun trackGoToCustomerServiceTapped() {
        trackAccountEvent(AccountEvent.GoToCustomerServiceTapped)
    }

    /**
     * This and the next five methods differ only in the event class; each one carries the brand
     * code captured at construction.
     */
    override fun trackChangeShippingButtonVisible() {
        analyticsService.trackEvent(
            ChangeShippingAddressEvent.ChangeShippingAddressButtonVisible(
                currentBrand
            )
        )
    }

    override fun trackChangeShippingButtonTap() {
        analyticsService.trackEvent(
            ChangeShippingAddressEvent.ChangeShippingAddressButtonTapped(
                currentBrand
            )
        )
    }

    override fun trackAddressChangeSubmitted() {
        analyticsService.trackEvent(
            ChangeShippingAddressEvent.AddressChangeSubmittedEvent(
                currentBrand
            )
        )
    }

    override fun trackChangeShippingOutOfTime() {
        analyticsService.trackEvent(
            ChangeShippingAddressEvent.ChangeShippingOutOfTime(
                currentBrand
            )
        )
    }

    override fun trackAddressChangeSuccessful() {
        analyticsService.trackEvent(
            ChangeShippingAddressEvent.AddressChangeSuccessful(
                currentBrand
            )
        )
    }

    override fun trackAddressChangeFailure() {
        analyticsService.trackEvent(
            ChangeShippingAddressEvent.AddressChangeFailure(
                currentBrand
            )
        )
    }

    /**
     * Both factory-item events carry the fixed Order Details screen label, so they are reported as
     * coming from that screen whichever screen calls them.
     */
    override fun trackFactoryItemsPresent() {
        analyticsService.trackEvent(
            AccountEvent.FactoryItemsPresent(
                brandApp = currentBrand,
                screenApp = ORDER_DETAILS_SCREEN
            )
        )
    }

    override fun trackFactoryItemDetails() {
        analyticsService.trackEvent(
            AccountEvent.FactoryItemDetails(
                brandApp = currentBrand,
                screenApp = ORDER_DETAILS_SCREEN
            )
        )
    }
}
