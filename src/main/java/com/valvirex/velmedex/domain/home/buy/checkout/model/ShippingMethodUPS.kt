/*
 * Identifies a UPS shipping method by id; deliveryLocationType defaults to the constant below.
 */
package com.valvirex.velmedex.domain.home.buy.checkout.model

data class ShippingMethodUPS(
    val id: String,
    val deliveryLocationType: String = DELIVERY_LOCATION_UPS
) {
    companion object {
        /**
         * Private, so callers can only use this default by omitting the argument.
         */
        private const val DELIVERY_LOCATION_UPS = "UPS"
    }
}
