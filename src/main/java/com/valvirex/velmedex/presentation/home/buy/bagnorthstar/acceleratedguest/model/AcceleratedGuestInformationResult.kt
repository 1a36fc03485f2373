/*
 * Bundles the result of the accelerated guest step: the checkout, the bag type and seller type,
 * whether any cart item is backordered, and the navigation value to act on.
 */
package com.valvirex.velmedex.presentation.home.buy.bagnorthstar.acceleratedguest.model

import com.valvirex.velmedex.domain.home.buy.cart.BagSellerType
import com.valvirex.velmedex.domain.home.buy.checkout.model.Checkout
import com.valvirex.velmedex.domain.home.buy.model.BagType
import com.valvirex.velmedex.presentation.home.buy.bagnorthstar.acceleratedguest.AcceleratedCheckoutGuestNavigation

internal data class AcceleratedGuestInformationResult(
    val checkout: Checkout,
    val bagType: BagType,
    val isThereBackorderCartItem: Boolean,
    val bagSellerType: BagSellerType,
    val navigation: AcceleratedCheckoutGuestNavigation
)
