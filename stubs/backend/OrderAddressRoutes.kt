/*
 * Stand-in for the app's own backend: moving an order to another of the customer's saved addresses
 * (MyOrdersService.updateShippingAddress). The body names the address by its id in the customer's
 * address book (BackendState.addresses); an order past its change window (a day after it was
 * placed, as its details give) or one whose address was changed already is refused. The answer is
 * the order's details with the new address.
 */
package backend

import java.time.OffsetDateTime

internal fun Router.addOrderAddressRoutes(state: BackendState) {

    route("PATCH", "ux/mobile/v1/orders/{orderId}/shipping-address") { call ->
        val customerId = state.grant(call.bearer)?.customerId
            ?: return@route Reply.json(401, mapOf("error" to "invalid_access_token", "error_description" to "Access token is invalid or expired"))
        val order = synchronized(state) { state.orders.firstOrNull { it.id == call.path("orderId") && it.customerId == customerId } }
            ?: return@route Reply.notFound("order ${call.path("orderId")}")
        val addressId = call.json.getAsJsonObject("address")?.get("id")?.asString
            ?: return@route Reply.badRequest("address.id is required")
        synchronized(state) {
            if (OffsetDateTime.parse(windowEnd(order.createdAt)).isBefore(OffsetDateTime.now())) {
                return@route Reply.error(409, "The time to change this order's address has passed.")
            }
            if (order.shippingAddressId != null) return@route Reply.error(409, "This order's address was changed already.")
            if (state.addresses[customerId].orEmpty().none { it.id == addressId }) return@route Reply.notFound("address $addressId")
            order.shippingAddressId = addressId
        }
        orderDetailsReply(state, call, order)
    }
}
