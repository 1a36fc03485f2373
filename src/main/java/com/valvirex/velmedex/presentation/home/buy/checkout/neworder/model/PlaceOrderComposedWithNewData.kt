/*
 * Bundles a placed order with the sign-in, push-notification, user, join-now and recommendation
 * data that order confirmation needs, and exposes it as OrderConfirmationData.
 */
package com.valvirex.velmedex.presentation.home.buy.checkout.neworder.model

import com.valvirex.velmedex.domain.home.buy.checkout.neworder.PushNotificationMessageState
import com.valvirex.velmedex.domain.home.buy.checkout.review.CertonaData
import com.valvirex.velmedex.domain.home.buy.checkout.review.OrderConfirmationData
import com.valvirex.velmedex.domain.home.buy.checkout.review.model.CheckoutPlaceOrder

/**
 * joinNowState falls back to GUEST when it is not passed, while userName, userEmail and certona
 * may each be null.
 */
data class PlaceOrderComposedWithNewData(
    val placeOrder: CheckoutPlaceOrder,
    val isSignedIn: Boolean,
    val pushNotificationMessageState: PushNotificationMessageState,
    val userName: String?,
    val userEmail: String?,
    val joinNowState: OrderConfirmationJoinNowStates = OrderConfirmationJoinNowStates.GUEST,
    val certona: CertonaData?
) : OrderConfirmationData
