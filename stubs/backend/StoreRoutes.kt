/*
 * Stand-in for the app's own backend: the store locator (StoreService). Stores near a point, or
 * near a ZIP code of one of the made-up stores (the ZIP's centre, its store's point to two decimals,
 * not the store's door), come back nearest first within a radius in miles
 * ("radius", 100 when not given); a store is also found by its id. Which SKUs each store holds
 * (DralatixFenteRoDataService, pick up in store) follows from the online stock.
 */
package backend

import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

private const val DEFAULT_RADIUS_MILES = 100.0
private const val EARTH_RADIUS_MILES = 3958.8
// One entry a day, Monday first, as the app reads them (the day's three letters, then the hours)
private val STORE_HOURS = listOf("Mon", "Tue", "Wed", "Thu", "Fri", "Sat").map { "$it 10:00 AM - 9:00 PM" } + "Sun 11:00 AM - 7:00 PM"

internal fun Router.addStoreRoutes(state: BackendState) {
    val data = state.data

    get("commerce/locations/stores/geo") { call ->
        val origin = call.query("zipCode")?.let { zip ->
            data.stores.firstOrNull { it.zipCode == zip.trim().take(5) }?.let { zipCentre(it.latitude) to zipCentre(it.longitude) }
                ?: return@get Reply.ok(mapOf("stores" to emptyList<Any>()))
        } ?: run {
            val latitude = call.query("latitude")?.toDoubleOrNull()
            val longitude = call.query("longitude")?.toDoubleOrNull()
            if (latitude == null || longitude == null) return@get Reply.badRequest("zipCode or latitude and longitude are required")
            latitude to longitude
        }
        val radius = call.query("radius")?.toDoubleOrNull() ?: DEFAULT_RADIUS_MILES
        val stores = data.stores
            .map { it to miles(origin.first, origin.second, it.latitude, it.longitude) }
            .filter { it.second <= radius }
            .sortedBy { it.second }
        Reply.ok(mapOf("stores" to stores.map { (store, distance) -> storeJson(store, distance) }))
    }

    get("commerce/locations/stores/{storeId}") { call ->
        val store = data.stores.firstOrNull { it.id == call.path("storeId") }
            ?: return@get Reply.notFound("store ${call.path("storeId")}")
        Reply.ok(
            mapOf(
                "id" to store.id.toInt(),
                "storeName" to store.name,
                "activeFeatureToggles" to mapOf("DRALATIX" to listOf("curbsidePickup", "inStorePickup")),
                "addresses" to mapOf("shipping" to addressJson(store)),
                "geolocation" to mapOf("latitude" to store.latitude, "longitude" to store.longitude),
                "hours" to STORE_HOURS,
                "phones" to mapOf(
                    "businessPhones" to listOf(
                        mapOf(
                            "areaCode" to store.phone.substring(1, 4), "number" to store.phone.substringAfter(") ").replace("-", ""),
                            "countryCode" to "1", "cityCode" to store.phone.substring(1, 4),
                        )
                    )
                ),
            )
        )
    }
}

private fun storeJson(store: Store, distance: Double) = mapOf(
    "hours" to STORE_HOURS,
    "address" to addressJson(store),
    "phoneNumber" to store.phone,
    "distance" to Math.round(distance * 10) / 10.0,
    "latitude" to store.latitude,
    "storeName" to store.name,
    "id" to store.id.toInt(),
    "activeFeatureToggles" to mapOf("DRALATIX" to listOf("curbsidePickup", "inStorePickup")),
    "specialHours" to emptyList<String>(),
    "longitude" to store.longitude,
    // The codes the app keeps a store by (StoreUseCase.cacheStores): open, physical
    "status" to mapOf("code" to "OPE"),
    "timeZone" to store.timeZone,
    "siteType" to "Physical",
)

private fun addressJson(store: Store) = mapOf(
    "lines" to listOf(store.line1),
    "city" to store.city,
    "countryCode" to "US",
    "postalCode" to store.zipCode,
    "stateProvince" to store.state,
)

/** A ZIP code's centre, by one coordinate of a store in it: rounded to a hundredth of a degree (some half a mile). */
private fun zipCentre(degrees: Double) = Math.round(degrees * 100) / 100.0

/** Great-circle distance in miles. */
private fun miles(lat1: Double, lon1: Double, lat2: Double, lon2: Double): Double {
    val dLat = Math.toRadians(lat2 - lat1)
    val dLon = Math.toRadians(lon2 - lon1)
    val a = sin(dLat / 2).pow(2) + cos(Math.toRadians(lat1)) * cos(Math.toRadians(lat2)) * sin(dLon / 2).pow(2)
    return 2 * EARTH_RADIUS_MILES * asin(sqrt(a))
}

/**
 * Made-up store stock of a SKU: none where the online stock is none or a marketplace vendor ships
 * the product itself, else a few in most stores, low in some, none in every third store-and-SKU pairing.
 */
internal fun storeStock(data: StandInData, sku: Sku, store: Store): Int {
    if (sku.stock == 0 || data.product(sku.styleId)?.vendor != null) return 0
    val spread = (data.stores.indexOf(store) + sku.id.takeLast(2).toInt() + sku.id.length) % 3
    return when (spread) {
        0 -> 0
        1 -> 2
        else -> sku.stock
    }
}

private fun storeStatus(stock: Int) = when {
    stock == 0 -> "OUT_OF_STOCK"
    stock < 3 -> "LOW_STOCK"
    else -> "IN_STOCK"
}

internal fun Router.addStoreAvailabilityRoutes(state: BackendState) {
    val data = state.data

    fun availability(skus: List<Sku>, stores: List<Store>) = mapOf(
        "skuIdAvailability" to skus.map { sku ->
            val inventory = stores.map { it to storeStock(data, sku, it) }
            mapOf(
                "skuId" to sku.id,
                "isAvailable" to inventory.any { it.second > 0 },
                "storeInventory" to inventory.map { (store, stock) -> mapOf("storeId" to store.id, "status" to storeStatus(stock)) },
            )
        }
    )

    // DralatixFenteRoDataService: a product's SKUs in one store (pick up in store).
    get("ux/mobile/v1/products/{productId}/dralatix-availability") { call ->
        val product = data.product(call.path("productId")) ?: return@get Reply.notFound("product ${call.path("productId")}")
        val store = data.stores.firstOrNull { it.id == call.query("storeId") }
            ?: return@get Reply.notFound("store ${call.query("storeId")}")
        Reply.ok(availability(product.skus, listOf(store)))
    }

    // DralatixFenteRoDataService: some SKUs in some stores.
    get("ux/mobile/v1/products/dralatix-availability") { call ->
        val skus = call.query("skuIds").orEmpty().split(",").mapNotNull { data.sku(it.trim()) }
        val storeIds = call.query("storeIds").orEmpty().split(",").map { it.trim() }.toSet()
        Reply.ok(availability(skus, data.stores.filter { it.id in storeIds }))
    }
}
