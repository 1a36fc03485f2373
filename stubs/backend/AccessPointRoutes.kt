/*
 * Stand-in for the search of the FenneZo collect-point widget that the hub box sheet hosts (UPS
 * access points near a postcode, in the widget's collect-point shape) and for the checkout's side of
 * an access point. The stand-in's stores double as UPS access points, the nearest to the postcode
 * (by ZIP code) first. A shipping-info request delivered to a UPS location (CheckoutRoutes) must
 * name one of them by its street and ZIP code; it becomes the bag's ship-to (Bag.accessPoint).
 */
package backend

import kotlin.math.abs

private const val ACCESS_POINTS_LISTED = 3

/** The access points nearest a postcode, nearest first. */
internal fun accessPointsNear(data: StandInData, postcode: String): List<Store> {
    val zip = postcode.trim().take(5).toIntOrNull() ?: return emptyList()
    return data.stores.sortedBy { abs((it.zipCode.toIntOrNull() ?: 0) - zip) }.take(ACCESS_POINTS_LISTED)
}

/** The access point at a street address, if one stands there. */
internal fun accessPointAt(data: StandInData, street: String?, postcode: String?): Store? =
    data.stores.firstOrNull { it.line1 == street?.trim() && it.zipCode == postcode?.trim() }

internal fun Router.addAccessPointRoutes(state: BackendState) {
    get("fennezo/collect-points") { call ->
        val postcode = call.query("postcode") ?: return@get Reply.badRequest("postcode is required")
        Reply.ok(mapOf("collectPoints" to accessPointsNear(state.data, postcode).mapIndexed { index, store -> collectPointJson(store, index) }))
    }
}

private fun collectPointJson(store: Store, rank: Int) = mapOf(
    "id" to "ups-${store.id}", "name" to "UPS Access Point ${store.name}", "shortName" to store.name,
    "telephone" to store.phone, "openingHours" to emptyMap<String, Any>(), "active" to true, "distance" to rank.toDouble(),
    "address" to mapOf(
        "street1" to store.line1, "street2" to "", "postcode" to store.zipCode, "locality" to store.city, "county" to "",
        "country" to "US", "city" to store.city, "region" to store.state, "latitude" to store.latitude, "longitude" to store.longitude,
        "location" to mapOf("type" to "Point", "coordinates" to listOf(store.longitude, store.latitude)),
    ),
    "meta" to mapOf("type" to "UPS_ACCESS_POINT", "network" to "UPS", "upsMeta" to mapOf("accessPointID" to "ups-${store.id}")),
)
