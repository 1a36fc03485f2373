/*
 * Join-now states on order confirmation. CheckoutComposedWithNewData defaults to GUEST.
 */
package com.valvirex.velmedex.presentation.home.buy.checkout.neworder.model

enum class OrderConfirmationJoinNowStates {
    ACCOUNT_CREATED, SIGNED_IN, GUEST
}
