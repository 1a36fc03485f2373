/*
 * Stand-in for the app's own backend: product recommendations (InternalRecommendationService), and for
 * the Certona-style resonance service (RenneMexService, ws/r2/resonance.aspx). For anchor products (a
 * product page, the bag's lines) they are the other products of the anchors' categories, then of their
 * departments; for the home page the best rated, led by the departments of the customer's orders; for the profile
 * page (buy it again) the products of the customer's orders.
 */
package backend

private const val MAX_RECOMMENDATIONS = 8

internal fun Router.addRecommendationRoutes(state: BackendState) {
    val data = state.data

    get("product_recommendations/v1/") { call ->
        val anchors = anchors(data, call.query("anchor_ids"))
        val recommended = if (anchors.isNotEmpty()) {
            similar(data, anchors)
        } else {
            val customerId = call.query("customer_id")
            val boughtDepartments = synchronized(state) {
                state.orders.filter { customerId != null && it.customerId == customerId }
                    .flatMap { order -> order.lines.mapNotNull { line -> data.product(line.sku.styleId)?.categoryId } }
                    .mapNotNull { data.category(it)?.departmentId }.toSet()
            }
            data.products.sortedWith(compareByDescending<Product> { data.category(it.categoryId)?.departmentId in boughtDepartments }
                .thenByDescending { it.reviewScore })
        }
        Reply.ok(
            mapOf(
                "recommendation_containers" to listOf(
                    mapOf(
                        "schema_name" to if (anchors.isEmpty()) "home_top_rated" else "product_similar",
                        "model_copy" to if (anchors.isEmpty()) "Top rated" else "You may also like",
                        "model_type" to if (anchors.isEmpty()) "TOP_RATED" else "SIMILAR",
                        "recommended_products" to recommended.take(MAX_RECOMMENDATIONS).map { product -> recommendedJson(product) },
                    )
                )
            )
        )
    }

    // Each requested scheme (";"-separated) gets a box of the products like the anchor items (itemid, ";"-separated);
    // the profile page (buy it again) gets the products of the customer's orders, the latest first.
    get("ws/r2/resonance.aspx") { call ->
        val anchors = anchors(data, call.query("itemid"))
        val profile = call.query("url") == "APPPROFILE"
        val recommended = when {
            profile -> synchronized(state) {
                state.orders.filter { it.customerId != null && it.customerId == call.query("customerid") }.reversed()
                    .flatMap { order -> order.lines.mapNotNull { line -> data.product(line.sku.styleId) } }.distinct()
            }
            anchors.isNotEmpty() -> similar(data, anchors)
            else -> data.products.sortedByDescending { it.reviewScore }
        }
        val schemes = call.query("scheme").orEmpty().split(";").filter { it.isNotBlank() }
        Reply.ok(
            mapOf(
                "resonance" to mapOf(
                    "pageid" to call.query("url").orEmpty(),
                    "schemes" to schemes.mapIndexed { index, scheme ->
                        mapOf(
                            "scheme" to scheme,
                            "boxtitle" to if (profile) "Buy it again" else if (anchors.isEmpty()) "Top rated" else "You may also like",
                            // The bought products fill the profile's first box only.
                            "items" to recommended.take(if (profile && index > 0) 0 else MAX_RECOMMENDATIONS).map { resonanceItemJson(it) },
                        )
                    },
                )
            )
        )
    }
}

private fun anchors(data: StandInData, ids: String?): List<Product> =
    ids.orEmpty().split(",", ";").mapNotNull { id -> id.trim().takeIf { it.isNotEmpty() }?.let(data::product) }.distinct()

private fun similar(data: StandInData, anchors: List<Product>): List<Product> {
    val categories = anchors.map { it.categoryId }.toSet()
    val departments = categories.mapNotNull { data.category(it)?.departmentId }.toSet()
    return data.products.filter { it !in anchors }
        .sortedWith(compareByDescending<Product> { it.categoryId in categories }
            .thenByDescending { data.category(it.categoryId)?.departmentId in departments }
            .thenByDescending { it.reviewScore })
}

private fun resonanceItemJson(product: Product): Map<String, Any?> {
    val colour = product.colours.first()
    return mapOf(
        "ID" to colour.ccId,
        "ProductName" to product.name,
        "ImageURL" to product.imagePath(colour),
        "LightWeightImageURL" to product.imagePath(colour),
        "DetailURL" to "browse/product.do?pid=${colour.ccId}",
        "detailStyleColorID" to (colour.ccId.filter { it.isDigit() }.takeLast(9).toIntOrNull() ?: 0),
        "instock" to product.skus.any { it.stock > 0 },
        "OriginalPrice" to product.price.toString(),
        "CurrentPrice" to product.effectivePrice.toString(),
        "MarketingFlag" to "",
        "PromotionDisplay" to "",
        "Rating" to product.reviewScore.toString(),
        "ReviewCount" to product.reviewCount.toString(),
    )
}

private fun recommendedJson(product: Product): Map<String, Any?> {
    val inStock = product.skus.any { it.stock > 0 }
    val colour = product.colours.first()
    return mapOf(
        "item_type" to "customer_choice",
        "item_id" to colour.ccId,
        "score" to product.reviewScore.toString(),
        "catalog_status" to "ACTIVE",
        "inventory_status" to if (inStock) "IN_STOCK" else "OUT_OF_STOCK",
        "web_product_type" to "merchandise",
        "primary_category_id" to product.categoryId,
        "marketing_flags" to emptyList<String>(),
        "badges" to emptyList<String>(),
        "product_details" to mapOf(
            "description" to product.name,
            "price" to mapOf(
                "currency" to "USD",
                "max_effective_price" to product.effectivePrice,
                "min_effective_price" to product.effectivePrice,
                "max_regular_price" to product.price,
                "min_regular_price" to product.price,
                "min_discount_percentage" to 0,
                "max_discount_percentage" to (product.salePrice?.let { Math.round((1 - it / product.price) * 100).toInt() } ?: 0),
                "price_types" to listOf(if (product.salePrice != null) "MARKDOWN" else "REGULAR"),
            ),
            "rating" to mapOf("rating_count" to product.reviewCount, "review_count" to product.reviewCount, "average_rating" to product.reviewScore),
            "images" to listOf(
                mapOf(
                    "content_type" to "image/jpeg", "full_content_path" to product.imagePath(colour), "image_url" to product.imagePath(colour),
                    "crops" to listOf(mapOf("content_type" to "image/jpeg", "full_content_path" to product.imagePath(colour))),
                )
            ),
        ),
    )
}
