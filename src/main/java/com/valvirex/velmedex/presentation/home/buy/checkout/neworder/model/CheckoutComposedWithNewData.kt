/*
 * Bundles the checkout, cached stores keyed by string, sign-in state, push notification state,
 * order ID and optional user details used to build the order confirmation screen.
 */
package com.valvirex.velmedex.presentation.home.buy.checkout.neworder.model

import com.valvirex.velmedex.domain.home.buy.checkout.model.Checkout
import com.valvirex.velmedex.domain.home.buy.checkout.neworder.PushNotificationMessageState
import com.valvirex.velmedex.domain.home.buy.checkout.review.CertonaData
import com.valvirex.velmedex.domain.home.buy.checkout.review.OrderConfirmationData
import com.valvirex.velmedex.domain.home.shared.account.store.model.Store

/**
 * joinNowState defaults to GUEST and the single-brand flag to false. certona has no default, so
 * callers must always pass it, even when it is null.
 */
data class CheckoutComposedWithNewData(
    val checkout: Checkout,
    val cachedStores: Map<String, Store>,
    val signedIn: Boolean,
    val pushNotificationMessageState: PushNotificationMessageState,
    val orderId: String,
    val userEmail: String?,
    val userName: String?,
    val joinNowState: OrderConfirmationJoinNowStates = OrderConfirmationJoinNowStates.GUEST,
    val isSingleBrandedBagAndMatchesWithCurrentBrand: Boolean = false,
    val certona: CertonaData?
) : OrderConfirmationData
