/*
 * Defines the two request bodies for choosing a shipping method: a standard method by type, or a
 * UPS method by delivery location type.
 */
package com.valvirex.velmedex.data.home.buy.checkout.model

sealed class CheckoutShippingMethodBody {
    data class ShippingMethodBody(
        val id: String,
        val typeId: String,
    ) : CheckoutShippingMethodBody()

    /**
     * Uses deliveryLocationType where ShippingMethodBody uses typeId.
     */
    data class ShippingMethodUPSBody(
        val id: String,
        val deliveryLocationType: String,
    ) : CheckoutShippingMethodBody()
}
