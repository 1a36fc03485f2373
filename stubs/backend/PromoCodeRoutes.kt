/*
 * Stand-in for the app's own backend: promo codes in the bag (CartAdjustmentService). A code is one of
 * the catalogue's promotions (StandInData.promotions with a code); applying it puts the promotion on the
 * requester's bag, whose totals then take its discount (BagTotals), and removing it takes it off. An
 * unknown code, or one the bag already holds, is refused with the cart's error reply. A signed-in customer's
 * unexpired brand cash (WalletRoutes) applies by its code too and takes its amount off.
 */
package backend

internal fun Router.addPromoCodeRoutes(state: BackendState) {

    post("ux/mobile/v1/cart/adjustment") { call ->
        val code = call.json.get("code")?.takeUnless { it.isJsonNull }?.asString?.trim()
            ?: return@post Reply.badRequest("code is required")
        val promotion = state.data.promotions.firstOrNull { it.code.equals(code, ignoreCase = true) }
            ?: brandCashReward(state, state.grant(call.bearer)?.customerId, code)
            ?: return@post Reply.error(404, "The promo code $code isn't valid.")
        val bag = state.bag(state.bagOwner(call))
        synchronized(state) {
            if (bag.promotions.any { it.code.equals(promotion.code, ignoreCase = true) }) return@post Reply.error(409, "The promo code $code is already applied.")
            bag.promotions += promotion
            Reply.ok(bagJson(state.data, bag, call.root()))
        }
    }

    delete("ux/mobile/v1/cart/adjustment/{code}") { call ->
        val code = call.path("code")
        val bag = state.bag(state.bagOwner(call))
        synchronized(state) {
            if (!bag.promotions.removeAll { it.code.equals(code, ignoreCase = true) }) {
                return@delete Reply.error(404, "The promo code $code isn't applied to this bag.")
            }
            Reply.ok(bagJson(state.data, bag, call.root()))
        }
    }
}
