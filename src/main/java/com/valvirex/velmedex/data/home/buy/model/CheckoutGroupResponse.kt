/*
 * Carries one checkout group: required type and id strings, with optional title, shipping, pickup
 * and delivery details.
 */
package com.valvirex.velmedex.data.home.buy.model

import com.valvirex.velmedex.data.home.buy.checkout.model.Person
import com.valvirex.velmedex.data.home.buy.checkout.model.ShippingMethodResponse
import com.valvirex.velmedex.data.home.buy.checkout.model.StorePickupInfoResponse

data class CheckoutGroupResponse(
    val groupType: String,
    val groupId: String,
    val title: String?,
    val shippingMethods: List<ShippingMethodResponse>?,
    val pickupPerson: Person?,
    val storePickupInfo: StorePickupInfoResponse?,
    val deliveryInfo: DeliveryInfoResponse?
)
