/*
 * Stand-in for the app's own backend: the shopper's favorites (FavoritesService, customer_favorites/v1).
 * Each customer id (signed-in or unknown shopper) holds its own list of customer choices (a colour of
 * a catalogue product). GET lists them with their products, or only their ids and types for a brand
 * (response_type=product_ids); POST adds; DELETE removes one.
 */
package backend

import com.google.gson.JsonObject

private const val PRODUCT_IDS = "product_ids"

private class Favorite(val customerChoice: String, val brandCode: String, val productType: String, val lastUpdate: String)

internal fun Router.addFavoritesRoutes(state: BackendState) {
    val data = state.data
    // Customer id to its favorites, oldest first; kept while the server runs.
    val lists = mutableMapOf<String, MutableList<Favorite>>()

    fun favoriteJson(favorite: Favorite, market: String?, lineOfBusiness: String?): Map<String, Any?> {
        val product = data.product(favorite.customerChoice)
        val colour = product?.colours?.firstOrNull { it.ccId == favorite.customerChoice } ?: product?.colours?.first()
        return mapOf<String, Any?>(
            "last_update_date" to favorite.lastUpdate,
            "customer_choice" to favorite.customerChoice,
            "brand_code" to favorite.brandCode,
            "product_type" to favorite.productType,
            "market_code" to market,
            "line_of_business" to lineOfBusiness,
            "valid" to (product != null),
            "product" to (product?.let {
                val inStock = it.skus.any { sku -> sku.colour == colour && sku.stock > 0 }
                mapOf<String, Any?>(
                    "catalog_status" to "AVAILABLE",
                    "inventory_status" to if (inStock) "IN_STOCK" else "OUT_OF_STOCK",
                    "web_product_type" to "merchandise",
                    "primary_category_id" to it.categoryId,
                    "images" to listOf(mapOf("content_type" to "PRIMARY", "full_content_path" to it.imagePath(colour!!))),
                    "marketing_flags" to emptyList<String>(),
                    "product_details" to mapOf(
                        "style_description" to it.name,
                        "color_description" to colour.name,
                        "rating" to mapOf("rating_count" to it.reviewCount, "average_rating" to it.reviewScore),
                        "price" to mapOf(
                            "currency" to "USD",
                            "max_effective_price" to it.effectivePrice,
                            "min_effective_price" to it.effectivePrice,
                            "max_regular_price" to it.price,
                            "min_regular_price" to it.price,
                            "price_types" to listOf(if (it.salePrice != null) "MARKDOWN" else "REGULAR"),
                        ),
                    ),
                )
            } ?: mapOf("catalog_status" to "UNAVAILABLE")),
        )
    }

    get("customer_favorites/v1/") { call ->
        val customerId = call.query("customer_id").orEmpty()
        if (customerId.isEmpty()) return@get Reply.badRequest("customer_id is required")
        val favorites = synchronized(lists) { lists[customerId].orEmpty().toList() }
        if (call.query("response_type") == PRODUCT_IDS) {
            val brand = call.query("brand_code")
            return@get Reply.ok(
                favorites.filter { brand.isNullOrEmpty() || it.brandCode.equals(brand, ignoreCase = true) }
                    .map { mapOf("customer_choice" to it.customerChoice, "product_type" to it.productType) }
            )
        }
        val page = call.query("page")?.toIntOrNull()?.coerceAtLeast(1) ?: 1
        val size = call.query("size")?.toIntOrNull()?.coerceAtLeast(1) ?: favorites.size.coerceAtLeast(1)
        // Newest first, as the shopper last added them.
        val shown = favorites.asReversed().drop((page - 1) * size).take(size)
        Reply.ok(
            mapOf(
                "customer_id" to customerId,
                "favorites_count" to favorites.size.toString(),
                "line_of_business" to call.query("line_of_business"),
                "market" to call.query("market_code"),
                "favorites" to shown.map { favoriteJson(it, call.query("market_code"), call.query("line_of_business")) },
            )
        )
    }

    post("customer_favorites/v1/") { call ->
        val customerId = call.json.get("customer_id")?.takeUnless { it.isJsonNull }?.asString.orEmpty()
        val requested = call.json.get("favorites")?.takeIf { it.isJsonArray }?.asJsonArray
            ?.mapNotNull { it.takeIf { element -> element.isJsonObject }?.asJsonObject }.orEmpty()
        fun JsonObject.field(name: String) = get(name)?.takeUnless { it.isJsonNull }?.asString.orEmpty()
        if (customerId.isEmpty() || requested.isEmpty() || requested.any { it.field("customer_choice").isEmpty() }) {
            return@post Reply.badRequest("customer_id and favorites with a customer_choice are required")
        }
        val now = java.time.Instant.now().toString()
        val list = synchronized(lists) {
            val list = lists.getOrPut(customerId) { mutableListOf() }
            requested.forEach { item ->
                val choice = item.field("customer_choice")
                if (list.none { it.customerChoice == choice }) {
                    list += Favorite(choice, item.field("brand_code"), item.field("product_type"), now)
                }
            }
            list.toList()
        }
        Reply.json(
            201, mapOf(
                "id" to customerId,
                "external_customer_id" to customerId,
                "favorites" to mapOf("myFavorites" to list.map { favoriteJson(it, call.json.get("market_code")?.asString, call.json.get("line_of_business")?.asString) }),
            )
        )
    }

    delete("customer_favorites/v1/") { call ->
        val customerId = call.query("customer_id").orEmpty()
        val choice = call.query("customer_choice").orEmpty()
        if (customerId.isEmpty() || choice.isEmpty()) return@delete Reply.badRequest("customer_id and customer_choice are required")
        val removed = synchronized(lists) { lists[customerId]?.removeAll { it.customerChoice == choice } == true }
        if (removed) Reply.empty() else Reply.notFound("favorite $choice")
    }
}
