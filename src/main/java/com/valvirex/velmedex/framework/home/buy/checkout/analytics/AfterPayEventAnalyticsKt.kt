/*
 * Screen labels for the payment edit and checkout screens.
 */
package com.valvirex.velmedex.framework.home.buy.checkout.analytics

const val SCREEN_EDIT = "Edit Payment"
const val SCREEN_CHECKOUT = "Payment Checkout"
