/*
 * Stand-in for the app's own backend: third-party payment initiation (ThirdPartyPaymentsService,
 * payment_initiations/v1/tokens). Each request gets a fresh token for its payment mode and the
 * requester's non-empty bag; Afterpay's checkout address carries it as its "token" parameter, which
 * the Afterpay stand-in hands back on confirm and the checkout's draft order then applies.
 */
package backend

import java.util.UUID

internal fun Router.addThirdPartyPaymentRoutes(state: BackendState) {

    post("payment_initiations/v1/tokens") { call ->
        val mode = call.json.getAsJsonObject("order_header")?.get("payment_mode")?.takeUnless { it.isJsonNull }?.asString
            ?: return@post Reply.badRequest("order_header.payment_mode is required")
        synchronized(state) {
            if (state.bag(state.bagOwner(call)).lines.isEmpty()) return@post Reply.error(400, "Your bag is empty.")
        }
        val token = "${mode.lowercase()}-${UUID.randomUUID()}"
        Reply.ok(
            mapOf(
                "token" to token,
                "session_id" to UUID.randomUUID().toString(),
                "token_type" to mode,
                "expires" to java.time.Instant.now().plusSeconds(3600).toString(),
                "redirect_checkout_url" to "${call.root()}${mode.lowercase()}/checkout?token=$token"
            )
        )
    }
}
