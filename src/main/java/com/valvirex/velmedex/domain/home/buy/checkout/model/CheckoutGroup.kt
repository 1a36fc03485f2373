/*
 * One checkout group keyed by type and id; title, shipping methods, pickup person and store or
 * delivery details may each be null.
 */
package com.valvirex.velmedex.domain.home.buy.checkout.model

data class CheckoutGroup(val groupType: String,
                         val groupId: String,
                         val title: String?,
                         val shippingMethods: List<ShippingMethod>?,
                         val pickupPerson: Person?,
                         val storePickupInfo: StorePickupInfo?,
                         val deliveryInfo: DeliveryInfo?)
