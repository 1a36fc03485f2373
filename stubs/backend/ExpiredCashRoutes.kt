/*
 * Stand-in for the app's own backend: converting expired brand cash to points
 * (PointsConversionService, ux/mobile/v1/loyalty/offers/points). The signed-in customer's brand
 * cash of the code given, once past its last day, becomes POINTS_PER_DOLLAR points a dollar, once;
 * the answer is the customer's wallet as the value center gives it, the points added and the cash gone.
 */
package backend

internal const val POINTS_PER_DOLLAR = 100

internal fun Router.addExpiredCashRoutes(state: BackendState) {

    post("ux/mobile/v1/loyalty/offers/points") { call ->
        val customer = state.customerById(state.grant(call.bearer)?.customerId)
            ?: return@post Reply.error(401, "Sign in to convert your rewards.")
        val code = call.json.get("code")?.takeIf { it.isJsonPrimitive }?.asString.orEmpty()
        val cash = valueCenter(state, customer)["offers"].let { it as List<*> }.filterIsInstance<Map<*, *>>()
            .firstOrNull { (it["promotionCode"] as String).equals(code, ignoreCase = true) }
            ?: return@post Reply.error(400, "This code isn't one of your brand cash rewards.")
        if (cash["isExpired"] != true) return@post Reply.error(400, "This brand cash can still be spent.")
        synchronized(state) { state.convertedCash[customer.id to cash["promotionCode"] as String] = (cash["discountPoints"] as Double).toInt() }
        Reply.ok(valueCenter(state, customer))
    }
}
