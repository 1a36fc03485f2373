/*
 * Turns each interaction object into its reported string with a when over the sealed class. Every
 * branch returns exactly one constant, and no two branches share one. Only code in this module
 * sees the string form; callers elsewhere pass the objects and let the implementation look up the
 * name.
 */
package com.valvirex.velmedex.framework.newrelic.interactions.internal

import com.valvirex.velmedex.framework.newrelic.interactions.NewRelicInteraction

/**
 * Computed on every read, not stored. If NewRelicInteraction ever declared a member called name,
 * that member would shadow this extension wherever both are visible.
 */
internal val NewRelicInteraction.name: String
    get() {
        // Returned as an expression, so the compiler requires one branch per object and no else. A
        // new object without a branch stops compilation here.
        return when (this) {
            is NewRelicInteraction.FeaturedLoadTime -> HOMEPAGE_FEATURED_LOAD_TIME
            is NewRelicInteraction.PlpLoadTime -> PLP_LOADTIME
            is NewRelicInteraction.PdpLoadTime -> SHOP_PDP_LOAD_TIME
            is NewRelicInteraction.DrareLorLoadTime -> SHOP_DRARELOR_LOAD_TIME
            is NewRelicInteraction.AccountViewReady -> ACCOUNT_VIEW_READY
            is NewRelicInteraction.SessionViewReady -> SESSION_VIEW_READY
            is NewRelicInteraction.SignInViewReady -> SIGN_IN_VIEW_READY
            is NewRelicInteraction.CreateAccountViewReady -> CREATE_ACCOUNT_VIEW_READY
            is NewRelicInteraction.MyFavoritesViewReady -> MY_FAVORITES_VIEW_READY
            is NewRelicInteraction.OrderHistoryViewReady -> ORDER_HISTORY_VIEW_READY
            is NewRelicInteraction.OrderDetailsViewReady -> ORDER_DETAILS_VIEW_READY
            is NewRelicInteraction.ShippingAddressesViewReady -> SHIPPING_ADDRESSES_VIEW_READY
            is NewRelicInteraction.AddNewAddressViewReady -> ADD_NEW_ADDRESS_VIEW_READY
            is NewRelicInteraction.EditAddressViewReady -> EDIT_ADDRESSES_VIEW_READY
            is NewRelicInteraction.PaymentMethodsViewReady -> PAYMENT_METHODS_VIEW_READY
            is NewRelicInteraction.AddNewCardViewReady -> ADD_NEW_CARD_VIEW_READY
            is NewRelicInteraction.CustomerServiceViewReady -> CUSTOMER_SERVICE_VIEW_READY
            is NewRelicInteraction.SignInLoadTime -> SIGN_IN_LOAD_TIME
            is NewRelicInteraction.MyFavoritesLoadTime -> MY_FAVORITES_LOAD_TIME
            is NewRelicInteraction.OrderHistoryWithBiaLoadTime -> ORDER_HISTORY_WITH_BIA_LOAD_TIME
            is NewRelicInteraction.OrderHistoryWithoutBiaLoadTime -> ORDER_HISTORY_WITHOUT_BIA_LOAD_TIME
            is NewRelicInteraction.OrderDetailsLoadTime -> ORDER_DETAILS_LOAD_TIME
            is NewRelicInteraction.OrderTrackingLoadTime -> ORDER_TRACKING_LOAD_TIME
            is NewRelicInteraction.ShippingAddressesLoadTime -> SHIPPING_ADDRESSES_LOAD_TIME
            is NewRelicInteraction.UpdateAddressLoadTime -> UPDATE_ADDRESS_LOAD_TIME
            is NewRelicInteraction.PaymentMethodsLoadTime -> PAYMENT_METHODS_LOAD_TIME
            is NewRelicInteraction.UpdatePaymentLoadTime -> UPDATE_PAYMENT_METHOD_LOAD_TIME
            is NewRelicInteraction.StoresListLoadTime -> STORES_LIST_LOAD_TIME
            is NewRelicInteraction.MyBagLoadTime -> MYBAG_LOADTIME
            is NewRelicInteraction.CheckoutLoadTime -> CHECKOUT_LOAD_TIME
            is NewRelicInteraction.CheckoutShippingLoadTime -> CHECKOUT_SHIPPING_LOADTIME
            is NewRelicInteraction.CheckoutPickupLoadTime -> CHECKOUT_PICKUP_LOAD_TIME
            is NewRelicInteraction.CheckoutPaymentLoadTime -> CHECKOUT_PAYMENT_LOADTIME
            is NewRelicInteraction.CheckOutPlaceOrderLoadTime -> CHECKOUT_PLACEORDER_LOADTIME
            is NewRelicInteraction.CheckoutReviewLoadTime -> CHECKOUT_REVIEW_LOADTIME
        }
    }
