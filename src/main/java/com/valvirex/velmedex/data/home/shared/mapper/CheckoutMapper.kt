/*
 * Converts a source model of type T into the domain Checkout as a suspending call.
 */
package com.valvirex.velmedex.data.home.shared.mapper

import com.valvirex.velmedex.domain.home.buy.checkout.model.Checkout

interface CheckoutMapper<T> {

    suspend fun toCheckout(model: T): Checkout
}
