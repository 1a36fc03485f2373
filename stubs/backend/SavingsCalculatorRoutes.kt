/*
 * Stand-in for the app's own backend: the bag's store-card savings calculator (SavingsCalculatorService).
 * What the requester's bag would cost with the new-card offer: CARD_OFFER_PERCENT off its lines on the
 * first purchase with the card; a customer who already holds the card is offered nothing. The offer's
 * terms (CARD_OFFER_TERMS) are published as the AMS key-value content the bag's offer details show.
 */
package backend

internal const val CARD_OFFER_PERCENT = 20
internal const val CARD_OFFER_TERMS =
    "Save $CARD_OFFER_PERCENT% on your first purchase when you open and use a new store card the same day. Subject to credit approval."

internal fun Router.addSavingsCalculatorRoutes(state: BackendState) {

    get("ux/mobile/v1/loyalty/savings-calculator") { call ->
        val customerId = state.grant(call.bearer)?.customerId
            ?: return@get Reply.error(401, "Sign in to see your savings with the card.")
        if (CardApplications.of(state).values.any { it.customerId == customerId && it.cardAdded }) {
            return@get Reply.error(404, "The customer already holds the card.")
        }
        val totals = synchronized(state) { BagTotals(state.data, state.bag(state.bagOwner(call)).lines.toList()) }
        val savings = (totals.subTotal * CARD_OFFER_PERCENT / 100).money()
        Reply.ok(
            mapOf(
                "cardPromo" to mapOf(
                    "showSavingsDetails" to (savings > 0),
                    "savingsThreshold" to 0.0,
                    "offerDescriptionEmphasis" to "$CARD_OFFER_PERCENT% off",
                    "offerDescription" to "your first purchase with a new card",
                    "beforeOrderTotal" to totals.subTotal,
                    "estimatedSavings" to savings,
                    "estimatedSubTotal" to (totals.subTotal - savings).money(),
                    "isPreApproved" to false,
                )
            )
        )
    }
}
