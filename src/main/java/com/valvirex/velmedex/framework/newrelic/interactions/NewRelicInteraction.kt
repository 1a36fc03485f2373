/*
 * Defines the fixed set of screen timings the app can report, one singleton object per tracked
 * interaction, with no state of their own. Because the class is sealed, the internal name mapping
 * can use an exhaustive when. Adding an object here will not compile until that mapping gains a
 * matching branch.
 */
package com.valvirex.velmedex.framework.newrelic.interactions

/**
 * Each subclass is an object, so an interaction is compared by identity and carries no data. The
 * string name comes only from the mapping extension.
 */
sealed class NewRelicInteraction {
    // Homepage features
    object FeaturedLoadTime : NewRelicInteraction()

    //Shop features
    object PlpLoadTime : NewRelicInteraction()
    object PdpLoadTime : NewRelicInteraction()
    /**
     * A separate object from PdpLoadTime, so the two are reported under different names.
     */
    object DrareLorLoadTime : NewRelicInteraction()

    //Account features
    object AccountViewReady : NewRelicInteraction()
    object SessionViewReady : NewRelicInteraction()
    object SignInViewReady : NewRelicInteraction()
    object CreateAccountViewReady : NewRelicInteraction()
    object MyFavoritesViewReady : NewRelicInteraction()
    object OrderHistoryViewReady : NewRelicInteraction()
    object OrderDetailsViewReady : NewRelicInteraction()
    object ShippingAddressesViewReady : NewRelicInteraction()
    object AddNewAddressViewReady : NewRelicInteraction()
    object EditAddressViewReady : NewRelicInteraction()
    object PaymentMethodsViewReady : NewRelicInteraction()
    object AddNewCardViewReady : NewRelicInteraction()
    object CustomerServiceViewReady : NewRelicInteraction()
    /**
     * Declared after the view-ready entries. Order here has no effect, since the mapping matches
     * each object by type.
     */
    object SignInLoadTime : NewRelicInteraction()
    object MyFavoritesLoadTime : NewRelicInteraction()
    /**
     * The with and without variants are separate objects, so callers choose which one to start.
     */
    object OrderHistoryWithBiaLoadTime : NewRelicInteraction()
    object OrderHistoryWithoutBiaLoadTime : NewRelicInteraction()
    object OrderDetailsLoadTime : NewRelicInteraction()
    object OrderTrackingLoadTime : NewRelicInteraction()
    object ShippingAddressesLoadTime : NewRelicInteraction()
    object UpdateAddressLoadTime : NewRelicInteraction()
    object PaymentMethodsLoadTime : NewRelicInteraction()
    object UpdatePaymentLoadTime : NewRelicInteraction()
    object StoresListLoadTime : NewRelicInteraction()

    //Mybag
    object MyBagLoadTime : NewRelicInteraction()
    object CheckoutLoadTime : NewRelicInteraction()
    object CheckoutShippingLoadTime : NewRelicInteraction()
    object CheckoutPickupLoadTime : NewRelicInteraction()
    object CheckoutPaymentLoadTime : NewRelicInteraction()
    /**
     * Spelled CheckOut, unlike its neighbours. References must use this exact spelling.
     */
    object CheckOutPlaceOrderLoadTime : NewRelicInteraction()
    object CheckoutReviewLoadTime : NewRelicInteraction()
}
