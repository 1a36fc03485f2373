/*
 * Declares a suspending builder of the CheckoutBody for a shipping change, built from a method id,
 * a method type id, an address and a person.
 */
package com.valvirex.velmedex.domain.home.buy.checkout

import com.valvirex.velmedex.domain.home.buy.checkout.composite.CheckoutBody
import com.valvirex.velmedex.domain.home.buy.checkout.model.CheckoutAddress
import com.valvirex.velmedex.domain.home.buy.checkout.model.Person

interface ShippingBodyProvider {
    suspend fun getShippingBody(
        shippingMethodId: String?,
        shippingMethodTypeId: String?,
        address: CheckoutAddress?,
        person: Person?
    ): CheckoutBody
}
