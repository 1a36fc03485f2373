/*
 * Stand-in for the app's own backend: reward points in the bag (RewardPointsCartService). The bag's rewards row
 * redeems points on the requester's bag, as checkout's points route does (up to the signed-in customer's balance),
 * and the cart that comes back carries them and takes their amount off its total; DELETE takes them off.
 */
package backend

internal fun Router.addCartPointsRoutes(state: BackendState) {

    post("ux/mobile/v1/cart/points") { call ->
        val points = call.json.get("points")?.takeUnless { it.isJsonNull }?.asInt ?: 0
        val amount = call.json.get("amount")?.takeUnless { it.isJsonNull }?.asDouble ?: 0.0
        redeemPoints(state, call, points, amount) ?: synchronized(state) { Reply.ok(bagJson(state.data, state.bag(state.bagOwner(call)), call.root())) }
    }

    delete("ux/mobile/v1/cart/points") { call ->
        synchronized(state) {
            val bag = state.bag(state.bagOwner(call))
            bag.redeemedPoints = 0
            bag.redeemedAmount = 0.0
            Reply.ok(bagJson(state.data, bag, call.root()))
        }
    }
}
