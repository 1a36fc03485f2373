/*
 * Stand-in for the app's own backend: a promotion's description (PromotionDescriptionService), which the
 * bag's applied promo opens as its legal terms. The id is the one the cart's adjustment carries.
 */
package backend

internal fun Router.addPromotionRoutes(state: BackendState) {

    get("ux/mobile/v1/promotions/{id}") { call ->
        val id = call.path("id")
        val promotion = state.data.promotions.firstOrNull { it.id.toString() == id }
            ?: return@get Reply.notFound("promotion $id")
        Reply.ok(mapOf("id" to id, "marketingDescription" to promotion.description, "legalTermsText" to promotion.legalTerms))
    }
}
