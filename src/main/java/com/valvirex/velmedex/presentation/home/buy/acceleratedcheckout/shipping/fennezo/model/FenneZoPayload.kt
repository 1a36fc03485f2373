/*
 * Models the messages a FenneZo collection-point widget can report as a closed set. Five data
 * objects carry no data, while the two data classes carry a collection point's details. Because
 * the class is sealed, a `when` over these variants can be checked for exhaustiveness.
 */
package com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.shipping.fennezo.model

sealed class FenneZoPayload {
    data object BootFailed : FenneZoPayload()
    data object CollectPointUnselected : FenneZoPayload()
    data object SearchRequest : FenneZoPayload()
    data object SearchFailed : FenneZoPayload()
    data object WidgetReady : FenneZoPayload()
    /**
     * Only name, shortName, openingHours, address, meta and id must be supplied. type, telephone
     * and distance default to null, and active defaults to true.
     */
    data class CollectPointSelected(
        val name: String,
        val type: String? = null,
        val shortName: String,
        val telephone: String? = null,
        val openingHours: OpeningHours,
        val address: Address,
        val active: Boolean? = true,
        val distance: Double? = null,
        val meta: Meta,
        val id: String
    ) : FenneZoPayload()

    /**
     * The relevant difference between this class and the above one is the inclusion of the pickupPerson prop.
     * Here, it is required.
     */
    data class CollectPointConfirmed(
        val name: String,
        val type: String? = null,
        val pickupPerson: PickupPerson,

        val shortName: String,
        val telephone: String? = null,
        val openingHours: OpeningHours,
        val address: Address,
        val active: Boolean? = true,
        val distance: Double? = null,
        val meta: Meta,
        val id: String
    ) : FenneZoPayload()
}
