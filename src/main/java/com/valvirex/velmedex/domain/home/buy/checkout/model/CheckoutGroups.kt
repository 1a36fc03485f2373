/*
 * Pairs one checkout group with a list of cart items.
 */
package com.valvirex.velmedex.domain.home.buy.checkout.model

import com.valvirex.velmedex.domain.home.buy.cart.model.CartItem

data class CheckoutGroups(val checkoutGroup: CheckoutGroup, val cartItems: List<CartItem>)
