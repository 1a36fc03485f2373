/*
 * Gson model of a pickup fulfillment's details: the person who collects the order and the pickup stores.
 */
package com.valvirex.velmedex.data.home.buy.checkout.model.composite

import com.google.gson.annotations.SerializedName

data class CompositePickupDetails(
    @SerializedName("pickup_person")
    val pickupPerson: CompositePerson,
    @SerializedName("pickup_locations")
    val pickupLocations: List<CompositeStorePickupInfo>? = null,
)
