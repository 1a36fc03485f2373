/*
 * Stand-in for the app's own backend: PowerReviews' read service as the product page asks it
 * (ProductReviewService): a product's review snippet, its roll-up from the catalogue's rating
 * and review count, and its reviews (the catalogue's made-up ones), sorted and paged as asked.
 */
package backend

internal fun Router.addReviewRoutes(state: BackendState) {
    val data = state.data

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
                            "average_rating" to product.reviewScore,
                            "rating_count" to product.reviewCount,
                            "native_review_count" to product.reviewCount,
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
        val sorted = when (sort) {
            "Oldest" -> product.reviews.sortedBy { it.createdDate }
            "HighestRating" -> product.reviews.sortedByDescending { it.rating }
            "LowestRating" -> product.reviews.sortedBy { it.rating }
            else -> product.reviews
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
                            "average_rating" to product.reviewScore,
                            "rating_count" to product.reviews.size,
                            "native_review_count" to product.reviews.size,
                            "syndicated_review_count" to 0,
                            "rating_histogram" to (1..5).map { stars -> product.reviews.count { it.rating == stars } },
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
}
