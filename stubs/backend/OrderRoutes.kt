/*
 * Stand-in for the app's own backend: orders. Placing an order (CheckoutPlaceOrderService) turns
 * the requester's bag into an order, checking every line against the stock, charging the shipping
 * method chosen at checkout and the state's retail delivery fee (CheckoutRoutes), less the reward points redeemed
 * and the brand cash applied (both kept on the order: the points leave the balance, the cash is spent), keeps the vendor
 * paid at place order (the request's payments, else the vendor the checkout's draft order applied, as PayPal's; it is used
 * up) and the checkout's address (its UPS access point, if it ships to one) and selected card, spends what the checkout's gift cards pay (kept on the order) and drops them, and empties the bag;
 * the signed-in customer's orders come back newest first, each by its parcels, its cancelled lines and its cancellation window, as in its details (MyOrdersService).
 */
package backend

import java.time.OffsetDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter

internal fun Router.addOrderRoutes(state: BackendState) {
    val data = state.data

    post("ux/mobile/v2/orders") { call ->
        val order = synchronized(state) {
            orderRefusal(state, call)?.let { return@post it }
            placeOrder(state, call, call.json.get("payments")?.takeIf { it.isJsonArray }?.asJsonArray?.firstOrNull()?.asJsonObject?.get("type")?.asString)
        }
        Reply.ok(
            mapOf(
                "id" to order.id,
                "productsAnalytics" to order.lines.map { line ->
                    val product = data.product(line.sku.styleId)!!
                    mapOf(
                        "quantity" to line.quantity,
                        "name" to product.name,
                        "category" to data.category(product.categoryId)?.name,
                        "product_size" to line.sku.size,
                        "sku" to line.sku.id,
                        "price" to product.effectivePrice(line.sku),
                        "product_id" to product.styleId,
                        "product_color" to line.sku.colour.name,
                        "product_order_level_discount" to 0.0,
                        "product_line_and_brand_discount" to 0.0,
                        "product_plcc_level_discount" to 0.0,
                        "product_pwp_level_discount" to 0.0,
                        "product_markdown_amount" to ((product.price(line.sku) - product.effectivePrice(line.sku)) * line.quantity).money(),
                        "multiple_unit_price_discount" to 0.0,
                        "style_id" to product.styleId,
                    )
                },
            )
        )
    }

    get("ux/mobile/v1/orders") { call ->
        // A bearer token this server doesn't know (expired or forgotten) is refused as an OAuth resource server does.
        if (call.bearer != null && state.grant(call.bearer) == null) {
            return@get Reply.json(401, mapOf("error" to "invalid_access_token", "error_description" to "Access token is invalid or expired"))
        }
        val customerId = state.grant(call.bearer)?.customerId
            ?: return@get Reply.error(401, "Sign in to see your orders.")
        val limit = call.query("limit")?.toIntOrNull()?.takeIf { it > 0 } ?: 10
        val page = call.query("page")?.toIntOrNull()?.coerceAtLeast(0) ?: 0
        val root = "http://${call.header("Host") ?: "127.0.0.1"}/"
        val orders = synchronized(state) { state.orders.filter { it.customerId == customerId }.reversed().map { it to it.statusGroups() } }
        Reply.ok(orders.drop(page * limit).take(limit).map { (order, groups) ->
            mapOf(
                "id" to order.id,
                "createdAt" to order.createdAt,
                "status" to groups.orderStatus(),
                "products" to order.lines.map { line ->
                    mapOf("amount" to line.quantity, "name" to data.product(line.sku.styleId)?.name, "brand" to data.brandCode)
                },
                "groupedStatuses" to order.withCancelled(groups).map { group ->
                    mapOf(
                        "status" to group.status,
                        "statusDescription" to group.description,
                        "shipmentMethod" to "Standard",
                        "trackingNumber" to group.shipment?.trackingNumber,
                        "trackingUrl" to group.trackingUrl(root),
                        "carrier" to group.carrier,
                        "products" to group.lines.map { line ->
                            mapOf(
                                "quantity" to line.quantity, "brand" to data.brandCode,
                                "imageUrl" to data.product(line.sku.styleId)?.imagePath(line.sku.colour),
                            )
                        },
                    )
                },
                "storeAddress" to data.stores.firstOrNull { it.id == order.storeId }?.let { mapOf("name" to it.name, "address1" to it.line1) },
                "orderPurchaseType" to "ONLINE",
                // As in its details: the order may be cancelled for a day after it was placed.
                "cancellationWindowLimit" to windowEnd(order.createdAt),
            )
        })
    }
}

/** Why the requester's bag can't be ordered (empty, or a line beyond the stock), or null; the caller holds the state's lock. */
internal fun orderRefusal(state: BackendState, call: Call): Reply? {
    val bag = state.bag(state.bagOwner(call))
    if (bag.lines.isEmpty()) return Reply.error(400, "Your bag is empty.")
    return bag.lines.firstOrNull { it.quantity > it.sku.stock }?.let {
        Reply.error(409, "Only ${it.sku.stock} of ${state.data.product(it.sku.styleId)?.name} are left.")
    }
}

/** Turns the requester's bag into an order (paid with the vendor [payment], else the vendor of the [checkout]'s draft order, if any), spends the [checkout]'s gift cards and empties the bag; the caller holds the state's lock and checked orderRefusal. */
internal fun placeOrder(state: BackendState, call: Call, payment: String? = null, checkout: CheckoutChoices? = state.checkouts[state.bagOwner(call)]): Order {
    val owner = state.bagOwner(call)
    val bag = state.bag(owner)
    val totals = BagTotals(state.data, bag.lines, bag.promotions)
    val card = checkout?.let { choice -> cardsOf(state, call, choice).firstOrNull { it.id == choice.selectedCardId } }
    val giftCards = checkout?.let { giftCardsApplied(state, call, it).first }.orEmpty()
    return Order(
        id = "1V" + (1000001 + state.orders.size),
        owner = owner,
        customerId = state.grant(call.bearer)?.customerId,
        lines = bag.lines.map { BagLine(it.id, it.sku, it.quantity) },
        subTotal = totals.subTotal,
        shipping = shippingPrice(totals, bag.shippingMethodId),
        total = orderTotal(state, call),
        createdAt = OffsetDateTime.now(ZoneOffset.UTC).withNano(0).format(DateTimeFormatter.ISO_OFFSET_DATE_TIME),
        redeemedPoints = bag.redeemedPoints,
        brandCash = bag.promotions.filter { it.amountOff > 0 }.mapNotNull { it.code },
        payment = payment ?: checkout?.vendor,
        address = bag.accessPoint ?: shippingAddress(state, state.grant(call.bearer)?.customerId, bag),
        cardType = card?.type,
        cardLastFour = card?.lastFour,
        giftCards = giftCards,
    ).also {
        state.orders += it
        checkout?.let { choice ->
            giftCards.forEach { (_, card, amount) -> card.balance = (card.balance - amount).money() }
            choice.giftCards.clear()
            choice.vendor = null
        }
        bag.lines.clear()
        bag.promotions.clear()
        bag.shippingMethodId = "standard"
        bag.accessPoint = null
        bag.redeemedPoints = 0
        bag.redeemedAmount = 0.0
    }
}
