/*
 * Holds the string reported for each interaction, grouped by app area. The mapping extension
 * returns one of these for every interaction object. Values are lowercase and joined by
 * underscores, starting with the area and ending in loadtime or viewready, and every value differs
 * from the others. All are internal, so only this module can refer to them.
 */
package com.valvirex.velmedex.framework.newrelic.interactions.internal

/**
 * The mapping returns these values as they are, so editing a value changes the name under which
 * that interaction is reported.
 */
internal const val HOMEPAGE_FEATURED_LOAD_TIME = "homepage_featured_loadtime"
internal const val PLP_LOADTIME = "shop_plp_loadtime"
internal const val SHOP_PDP_LOAD_TIME = "shop_pdp_loadtime"
internal const val SHOP_DRARELOR_LOAD_TIME = "shop_drarelor_loadtime"
//Account
internal const val ACCOUNT_VIEW_READY = "account_viewready"
internal const val SESSION_VIEW_READY = "account_session_viewready"
internal const val SIGN_IN_VIEW_READY = "account_signin_viewready"
internal const val SIGN_IN_LOAD_TIME = "account_signin_loadtime"
internal const val CREATE_ACCOUNT_VIEW_READY = "account_createaccount_viewready"
internal const val MY_FAVORITES_VIEW_READY = "account_favorites_viewready"
internal const val ORDER_HISTORY_VIEW_READY = "account_ordershistory_viewready"
internal const val ORDER_DETAILS_VIEW_READY = "account_ordersdetails_viewready"
internal const val SHIPPING_ADDRESSES_VIEW_READY = "account_shippingaddresses_viewready"
internal const val ADD_NEW_ADDRESS_VIEW_READY = "account_addnewaddress_viewready"
/**
 * The constant says ADDRESSES while the matching object is EditAddressViewReady. Only the string
 * value is reported.
 */
internal const val EDIT_ADDRESSES_VIEW_READY = "account_editaddresses_viewready"
internal const val PAYMENT_METHODS_VIEW_READY = "account_paymentmethods_viewready"
internal const val ADD_NEW_CARD_VIEW_READY = "account_addnewcard_viewready"
internal const val CUSTOMER_SERVICE_VIEW_READY = "account_customerservice_viewready"
internal const val MY_FAVORITES_LOAD_TIME = "account_favorites_loadtime"
/**
 * The with and without variants have distinct values, so the two cases are reported apart.
 */
internal const val ORDER_HISTORY_WITH_BIA_LOAD_TIME = "account_ordershistory_withbia_loadtime"
/**
 * Wrapped only for line length; the value is a single string.
 */
internal const val ORDER_HISTORY_WITHOUT_BIA_LOAD_TIME =
    "account_ordershistory_withoutbia_loadtime"
internal const val ORDER_DETAILS_LOAD_TIME = "account_ordersdetails_loadtime"
internal const val ORDER_TRACKING_LOAD_TIME = "account_ordertracking_loadtime"
internal const val SHIPPING_ADDRESSES_LOAD_TIME = "account_shippingaddresses_loadtime"
internal const val UPDATE_ADDRESS_LOAD_TIME = "account_updateaddress_loadtime"
internal const val PAYMENT_METHODS_LOAD_TIME = "account_paymentmethods_loadtime"
/**
 * The constant name says UPDATE_PAYMENT_METHOD, but the reported text is updatepayment.
 */
internal const val UPDATE_PAYMENT_METHOD_LOAD_TIME = "account_updatepayment_loadtime"
internal const val STORES_LIST_LOAD_TIME = "account_storeslist_loadtime"

// MyBag
internal const val MYBAG_LOADTIME = "mybag_bag_loadtime"
/**
 * Has no screen part between the area and the suffix, unlike the other checkout names.
 */
internal const val CHECKOUT_LOAD_TIME = "checkout_loadtime"
internal const val CHECKOUT_SHIPPING_LOADTIME = "checkout_shipping_loadtime"
internal const val CHECKOUT_PICKUP_LOAD_TIME = "checkout_pickup_loadtime"
internal const val CHECKOUT_PAYMENT_LOADTIME = "checkout_payment_loadtime"
/**
 * Uses an extra underscore in place_order, where other names join words into one token.
 */
internal const val CHECKOUT_PLACEORDER_LOADTIME = "checkout_place_order_loadtime"
internal const val CHECKOUT_REVIEW_LOADTIME = "checkout_review_loadtime"
