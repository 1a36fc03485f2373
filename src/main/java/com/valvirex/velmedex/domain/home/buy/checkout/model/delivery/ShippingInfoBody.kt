/*
 * Two request-body shapes carry shipping details into checkout, and either can be used wherever a
 * CheckoutBody is expected.
 */
package com.valvirex.velmedex.domain.home.buy.checkout.model.delivery

import com.valvirex.velmedex.domain.home.buy.checkout.composite.CheckoutBody
import com.valvirex.velmedex.domain.home.buy.checkout.model.CheckoutAddress
import com.valvirex.velmedex.domain.home.buy.checkout.model.Person

/**
 * Base type for a shipping Method body to a checkout.
 */
sealed interface ShippingInfoBody : CheckoutBody {
    /**
     * General shape: every field is nullable, so a caller may send only a method, only an address,
     * or any mix.
     */
    data class ShippingInfo(
        val shippingMethodId: String?,
        val shippingMethodTypeId: String?,
        val address: CheckoutAddress?,
        val person: Person?
    ) : ShippingInfoBody
    /**
     * UPS shape: the address and method are required, and the method type id and person are not
     * carried.
     */
    data class UPSShippingInfo(
        val address: CheckoutAddress,
        val shippingMethodUPS: ShippingMethodUPS
    ) : ShippingInfoBody
}
