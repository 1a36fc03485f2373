/*
 * Stand-in for the app's own backend: PowerReviews' read service as the product page asks it
 * (ProductReviewService): a product's review snippet, its roll-up from the catalogue's rating
 * and review count.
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
}
