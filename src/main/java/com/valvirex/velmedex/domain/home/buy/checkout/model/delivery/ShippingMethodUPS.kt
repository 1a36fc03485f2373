/*
 * Names the shipping method chosen for a UPS location delivery.
 */
package com.valvirex.velmedex.domain.home.buy.checkout.model.delivery

data class ShippingMethodUPS(
	val id: String,
	val deliveryLocationType: String = DELIVERY_LOCATION_UPS,
) {
	companion object {
		private const val DELIVERY_LOCATION_UPS = "UPS"
	}
}
