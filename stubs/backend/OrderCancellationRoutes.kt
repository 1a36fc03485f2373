/*
 * Stand-in for the app's own backend: cancelling lines of an order (MyOrdersService.postOrderCancel).
 * The signed-in customer names lines of their order not sent yet, each with a reason; the order
 * keeps the other lines, and its totals drop by what the cancelled lines cost (the shipping too once
 * nothing is left). The etag header must be the order's current one, as the order details give it.
 */
package backend

internal fun Router.addOrderCancellationRoutes(state: BackendState) {
    val data = state.data

    post("ux/mobile/v1/orders/{orderId}/cancellations") { call ->
        val customerId = state.grant(call.bearer)?.customerId
            ?: return@post Reply.error(401, "Sign in to cancel your order.")
        val requested = call.json.getAsJsonArray("items")?.map { it.asJsonObject }.orEmpty()
            .map { it.get("id")?.asString.orEmpty() to it.get("reason")?.takeUnless { r -> r.isJsonNull }?.asString.orEmpty() }
        if (requested.isEmpty()) return@post Reply.badRequest("Choose the items to cancel.")
        val order = synchronized(state) {
            val order = state.orders.firstOrNull { it.id == call.path("orderId") && it.customerId == customerId }
                ?: return@post Reply.notFound("order ${call.path("orderId")}")
            if (call.header("etag") != order.id + "-" + order.lines.size) {
                return@post Reply.error(412, "The order has changed; load it again.")
            }
            val sent = order.shipments.flatMap { it.lineIds }.toSet()
            val lines = requested.map { (id, reason) ->
                val line = order.lines.firstOrNull { it.id == id } ?: return@post Reply.badRequest("No item $id in the order.")
                if (id in sent) return@post Reply.error(409, "Item $id has been sent already.")
                line to reason
            }
            lines.forEach { (line, reason) ->
                val amount = (data.product(line.sku.styleId)!!.effectivePrice(line.sku) * line.quantity).money()
                order.cancelled += CancelledLine(line, reason, amount)
                order.lines = order.lines - line
                order.subTotal = (order.subTotal - amount).coerceAtLeast(0.0).money()
                order.total = (order.total - amount).coerceAtLeast(0.0).money()
            }
            if (order.lines.isEmpty()) {
                order.total = (order.total - order.shipping).coerceAtLeast(0.0).money()
                order.shipping = 0.0
            }
            order
        }
        val status = synchronized(state) { order.statusGroups().orderStatus() }
        Reply.ok(
            mapOf(
                "id" to order.id,
                "status" to status,
                "subTotal" to order.subTotal,
                "shippingAmount" to order.shipping,
                "tax" to 0.0,
                "total" to order.total,
                "totalCancelled" to order.cancelled.sumOf { it.amount }.money(),
                "itemCount" to order.lines.size,
                "itemTotalCount" to order.lines.sumOf { it.quantity },
                "orderItems" to order.lines.map { mapOf("id" to it.id, "quantity" to it.quantity) },
                "cancelledItems" to order.cancelled.map { mapOf("id" to it.line.id, "quantity" to it.line.quantity, "reason" to it.reason) },
                "etag" to order.id + "-" + order.lines.size,
                "orderDate" to order.createdAt,
            )
        )
    }
}
