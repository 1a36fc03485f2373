/*
 * Stand-in for the app's own backend: PowerReviews' read service as the product page asks it
 * (ProductReviewService): a product's review snippet, its roll-up from the catalogue's rating
 * and review count, and its reviews (the catalogue's made-up ones), sorted and paged as asked.
 * And its write service (PowerReviewService): a style's review form, a star rating, and the filled
 * form, whose review joins the product's reviews, roll-up and count while the server runs.
 */
package backend

import com.google.gson.JsonObject

internal fun Router.addReviewRoutes(state: BackendState) {
    val data = state.data
    // Style id to the reviews written through the form, newest first.
    val written = mutableMapOf<String, MutableList<ProductReview>>()

    fun reviewsOf(product: Product): List<ProductReview> =
        synchronized(written) { written[product.styleId].orEmpty().toList() } + product.reviews

    fun averageOf(product: Product): Double {
        val extra = synchronized(written) { written[product.styleId].orEmpty().toList() }
        val count = product.reviewCount + extra.size
        return if (count == 0) 0.0 else (product.reviewScore * product.reviewCount + extra.sumOf { it.rating }) / count
    }

    get("m/{merchantId}/l/{locale}/product/{pageId}/snippet") { call ->
        val pageId = call.path("pageId")
        val product = data.product(pageId) ?: return@get Reply.notFound("product $pageId")
        Reply.ok(
            mapOf(
                "name" to "snippet",
                "results" to listOf(
                    mapOf(
                        "page_id" to pageId,
                        "rollup" to mapOf(
                            "average_rating" to averageOf(product),
                            "rating_count" to reviewsOf(product).size,
                            "native_review_count" to reviewsOf(product).size,
                            "syndicated_review_count" to 0,
                            "name" to product.name,
                        ),
                    )
                ),
            )
        )
    }

    get("m/{merchantId}/l/{locale}/product/{pageId}/reviews") { call ->
        val pageId = call.path("pageId")
        val product = data.product(pageId) ?: return@get Reply.notFound("product $pageId")
        val from = call.query("paging.from")?.toIntOrNull() ?: 0
        val size = call.query("paging.size")?.toIntOrNull()?.takeIf { it > 0 } ?: 20
        val sort = call.query("sort") ?: "Newest"
        val reviews = reviewsOf(product)
        val sorted = when (sort) {
            "Oldest" -> reviews.sortedBy { it.createdDate }
            "HighestRating" -> reviews.sortedByDescending { it.rating }
            "LowestRating" -> reviews.sortedBy { it.rating }
            else -> reviews
        }
        val page = sorted.drop(from).take(size)
        val next = from + size
        Reply.ok(
            mapOf(
                "name" to "reviews",
                "paging" to mapOf(
                    "total_results" to sorted.size,
                    "pages_total" to (sorted.size + size - 1) / size,
                    "page_size" to size,
                    "current_page_number" to from / size + 1,
                    "next_page_url" to if (next < sorted.size) {
                        "/m/${call.path("merchantId")}/l/${call.path("locale")}/product/$pageId/reviews" +
                            "?paging.from=$next&paging.size=$size&sort=$sort&_noconfig=1"
                    } else null,
                ),
                "results" to listOf(
                    mapOf(
                        "page_id" to pageId,
                        "rollup" to mapOf(
                            "average_rating" to averageOf(product),
                            "rating_count" to reviews.size,
                            "native_review_count" to reviews.size,
                            "syndicated_review_count" to 0,
                            "rating_histogram" to (1..5).map { stars -> reviews.count { it.rating == stars } },
                            "name" to product.name,
                        ),
                        "reviews" to page.map { review ->
                            mapOf(
                                "review_id" to review.id,
                                "ugc_id" to review.id,
                                "details" to mapOf(
                                    "headline" to review.headline,
                                    "comments" to review.comments,
                                    "nickname" to review.nickname,
                                    "created_date" to review.createdDate,
                                    "updated_date" to review.createdDate,
                                    "properties" to emptyList<Any>(),
                                ),
                                "badges" to mapOf("is_verified_buyer" to review.verifiedBuyer, "is_staff_reviewer" to false),
                                "metrics" to mapOf("rating" to review.rating, "helpful_votes" to 0, "not_helpful_votes" to 0),
                                "media" to emptyList<Any>(),
                            )
                        },
                    )
                ),
            )
        )
    }

    // The review form: the star rating, then the texts; the reviewer's location the app leaves out.
    get("api/b2b/writereview/review_template") { call ->
        val styleId = call.query("page_id").orEmpty()
        val product = data.product(styleId) ?: return@get Reply.notFound("product $styleId")
        fun field(key: String, label: String, input: String, required: Boolean, maxLength: Int?) = mapOf(
            "id" to key, "key" to key, "label" to label, "field_type" to "simple", "input_type" to input,
            "required" to required, "max_length" to maxLength,
        )
        Reply.ok(
            mapOf(
                "started_timestamp" to java.time.Instant.now().toString(),
                "context_information" to mapOf("product_id" to product.styleId.toInt(), "product_template_id" to 1, "image_template_id" to 1),
                "fields" to listOf(
                    field("rating", "Rating", "Rating", true, null),
                    field("headline", "Review headline", "TextBox", true, 150),
                    field("comments", "Comments", "TextArea", true, 5000),
                    field("name", "Nickname", "TextBox", true, 50),
                    field("location", "Location", "TextBox", false, 50),
                ),
            )
        )
    }

    post("war/writereview/rating") { call ->
        val styleId = call.query("page_id").orEmpty()
        data.product(styleId) ?: return@post Reply.notFound("product $styleId")
        val rating = call.json.get("rating")?.takeIf { it.isJsonPrimitive }?.asInt ?: 0
        if (rating !in 1..5) Reply.badRequest("rating must be 1 to 5") else Reply.empty()
    }

    post("api/b2b/writereview/submit_review") { call ->
        val styleId = call.query("page_id").orEmpty()
        val product = data.product(styleId) ?: return@post Reply.notFound("product $styleId")
        val fields = call.json.get("fields")?.takeIf { it.isJsonArray }?.asJsonArray
            ?.mapNotNull { it.takeIf { element -> element.isJsonObject }?.asJsonObject }.orEmpty()
        fun JsonObject.text(name: String) = get(name)?.takeIf { it.isJsonPrimitive }?.asString.orEmpty()
        val values = fields.associate { it.text("key") to it.text("value").trim() }
        val rating = values["rating"]?.toDoubleOrNull()?.toInt() ?: 0
        val missing = listOf("headline", "comments", "name").filter { values[it].isNullOrEmpty() }
        if (rating !in 1..5 || missing.isNotEmpty()) {
            return@post Reply.badRequest("rating 1 to 5 and ${listOf("headline", "comments", "name").joinToString()} are required")
        }
        synchronized(written) {
            val list = written.getOrPut(product.styleId) { mutableListOf() }
            val id = product.styleId.toLong() * 1000 + product.reviewCount + list.size
            list.add(
                0, ProductReview(id, rating, values.getValue("headline"), values.getValue("comments"), values.getValue("name"),
                    System.currentTimeMillis(), verifiedBuyer = false)
            )
        }
        Reply.empty()
    }
}
