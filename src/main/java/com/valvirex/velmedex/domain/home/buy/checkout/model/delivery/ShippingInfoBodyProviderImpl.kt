/*
 * Picks which shipping body to send based on the address: a UPS location gets the UPS-specific
 * shape and every other case gets the general one. It keeps no state, so each call decides on its
 * inputs alone.
 */
package com.valvirex.velmedex.domain.home.buy.checkout.model.delivery

import com.valvirex.velmedex.domain.home.buy.checkout.ShippingBodyProvider
import com.valvirex.velmedex.domain.home.buy.checkout.composite.CheckoutBody
import com.valvirex.velmedex.domain.home.buy.checkout.model.CheckoutAddress
import com.valvirex.velmedex.domain.home.buy.checkout.model.Person

/**
 * Concrete implementation of the [ShippingBodyProvider]
 */
class ShippingInfoBodyProviderImpl : ShippingBodyProvider {

	override suspend fun getShippingBody(
		shippingMethodId: String?,
		shippingMethodTypeId: String?,
		address: CheckoutAddress?,
		person: Person?
	): CheckoutBody {
		// A null address always takes the general branch, because isUPSLocation is only called on
		// a non-null address.
		return if (address != null && address.isUPSLocation) {
			// A null method id becomes an empty id here. This branch drops shippingMethodTypeId
			// and person.
			val shippingMethodUPS = ShippingMethodUPS(shippingMethodId ?: "")
			ShippingInfoBody.UPSShippingInfo(
				address = address,
				shippingMethodUPS = shippingMethodUPS
			)
		} else {
			// All four inputs pass through unchanged, nulls included.
			ShippingInfoBody.ShippingInfo(
				shippingMethodId = shippingMethodId,
				shippingMethodTypeId = shippingMethodTypeId,
				address = address,
				person = person
			)
		}
	}
}
