/*
 * Stand-in for the app's own backend: promo codes in the bag (CartAdjustmentService). A code is one of
 * the catalogue's promotions (StandInData.promotions with a code); applying it puts the promotion on the
 * requester's bag, whose totals then take its discount (BagTotals), and removing it takes it off. An
 * unknown code, or one the bag already holds, is refused with the cart's error reply. A signed-in customer's
 * unexpired brand cash (WalletRoutes) applies by its code too and takes its amount off. Checkout's
 * promotions (CheckoutRoutes) put codes on the same bag.
 */
package backend

internal fun Router.addPromoCodeRoutes(state: BackendState) {

    post("ux/mobile/v1/cart/adjustment") { call ->
        val code = call.json.get("code")?.takeUnless { it.isJsonNull }?.asString?.trim()
            ?: return@post Reply.badRequest("code is required")
        addPromoCode(state, call, code) ?: synchronized(state) { Reply.ok(bagJson(state.data, state.bag(state.bagOwner(call)), call.root())) }
    }

    delete("ux/mobile/v1/cart/adjustment/{code}") { call ->
        removePromoCode(state, call, call.path("code")) ?: synchronized(state) { Reply.ok(bagJson(state.data, state.bag(state.bagOwner(call)), call.root())) }
    }
}

/** Puts the code's promotion (or brand cash) on the requester's bag; the refusal, or null once it is on. */
internal fun addPromoCode(state: BackendState, call: Call, code: String): Reply? {
    val promotion = state.data.promotions.firstOrNull { it.code.equals(code, ignoreCase = true) }
        ?: brandCashReward(state, state.grant(call.bearer)?.customerId, code)
        ?: return Reply.error(404, "The promo code $code isn't valid.")
    val bag = state.bag(state.bagOwner(call))
    synchronized(state) {
        if (bag.promotions.any { it.code.equals(promotion.code, ignoreCase = true) }) return Reply.error(409, "The promo code $code is already applied.")
        bag.promotions += promotion
    }
    return null
}

/** Takes the code's promotion off the requester's bag; the refusal, or null once it is off. */
internal fun removePromoCode(state: BackendState, call: Call, code: String): Reply? {
    val bag = state.bag(state.bagOwner(call))
    synchronized(state) {
        if (!bag.promotions.removeAll { it.code.equals(code, ignoreCase = true) }) {
            return Reply.error(404, "The promo code $code isn't applied to this bag.")
        }
    }
    return null
}
