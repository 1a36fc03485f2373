/*
 * Stand-in for the app's own backend: one order's details (MyOrdersService.getOrderDetails), the
 * signed-in customer's order as it was bought: its lines, what was paid, one status group a parcel
 * sent (its tracking number and the stand-in carrier's page), one for the lines not sent yet and one
 * for the lines cancelled (OrderCancellationRoutes); and that carrier's tracking page of a parcel.
 * An order keeps the address and card it was placed with (OrderRoutes); one made without them comes back
 * with the customer's name and empty address lines, and the payment without a card. One paid by a vendor (Order.payment) lists
 * that vendor as its payment transaction; the gift cards that paid part of it are its applied gift cards.
 */
package backend

import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter

internal fun Router.addOrderDetailRoutes(state: BackendState) {
    val data = state.data

    get("ux/mobile/v1/orders/{orderId}") { call ->
        if (call.bearer != null && state.grant(call.bearer) == null) {
            return@get Reply.json(401, mapOf("error" to "invalid_access_token", "error_description" to "Access token is invalid or expired"))
        }
        val customerId = state.grant(call.bearer)?.customerId
            ?: return@get Reply.error(401, "Sign in to see your orders.")
        val order = synchronized(state) { state.orders.firstOrNull { it.id == call.path("orderId") && it.customerId == customerId } }
            ?: return@get Reply.notFound("order ${call.path("orderId")}")
        orderDetailsReply(state, call, order)
    }

    // The carrier's tracking page of a parcel (the stand-in carrier of every parcel).
    get("carrier/track/{trackingNumber}") { call ->
        val number = call.path("trackingNumber")
        val (order, shipment) = synchronized(state) {
            state.orders.firstNotNullOfOrNull { order -> order.shipments.firstOrNull { it.trackingNumber == number }?.let { order to it } }
        } ?: return@get Reply.notFound("parcel $number")
        val names = order.lines.filter { it.id in shipment.lineIds }.map { data.product(it.sku.styleId)?.name }
        Reply(200, "<html><body><h1>$CARRIER parcel $number</h1><p>In transit: ${names.joinToString()}</p></body></html>", "text/html; charset=utf-8")
    }
}

/** The order's details as MyOrdersService reads them (details, and the answer to an address change). */
internal fun orderDetailsReply(state: BackendState, call: Call, order: Order): Reply {
    val data = state.data
    val customer = state.customers.first { it.id == order.customerId }
    val root = "http://${call.header("Host") ?: "127.0.0.1"}/"
    // The saved address the order was sent to (OrderAddressRoutes), else the one it was placed with, else the customer's name only.
    val saved = synchronized(state) { state.addresses[customer.id].orEmpty().firstOrNull { it.id == order.shippingAddressId } } ?: order.address
    val address = if (saved != null) mapOf(
        "id" to saved.id, "firstName" to saved.firstName, "lastName" to saved.lastName, "address1" to saved.address1,
        "address2" to saved.address2, "city" to saved.city, "state" to saved.state, "country" to saved.countryCode,
        "zip" to saved.zip, "phone" to saved.phone,
    ) else mapOf(
        "firstName" to customer.firstName, "lastName" to customer.lastName, "address1" to "", "city" to "",
        "state" to "", "country" to "US", "zip" to "", "phone" to customer.phoneNumber,
    )
    val items = (order.lines + order.cancelled.map { it.line }).map { line ->
        val product = data.product(line.sku.styleId)!!
        val sku = mapOf(
            "id" to line.sku.id, "color" to line.sku.colour.name, "size" to line.sku.size, "isAvailable" to true,
            "price" to product.price(line.sku), "discountedPrice" to product.salePrice, "imageIds" to listOf(line.sku.colour.ccId),
        )
        line to mapOf(
            "id" to line.id,
            "quantity" to line.quantity,
            "sku" to sku,
            "adjustments" to emptyList<Any>(),
            "totalPrice" to (product.price(line.sku) * line.quantity).money(),
            "totalDiscountedPrice" to (product.effectivePrice(line.sku) * line.quantity).money(),
            "autoAdded" to false,
            "returnByMail" to true,
            "product" to mapOf(
                "id" to line.sku.colour.ccId,
                "name" to product.name,
                "price" to product.price(line.sku),
                "discountedPrice" to product.salePrice,
                "totalSavingsAmount" to ((product.price(line.sku) - product.effectivePrice(line.sku)) * line.quantity).money(),
                "salePrice" to product.salePrice,
                "description" to product.description,
                "imageResources" to mapOf("0" to listOf("large", "thumbnail", "small").map { mapOf("url" to root + product.imagePath(line.sku.colour), "usage" to it) }),
                "imageIds" to listOf(line.sku.colour.ccId),
                "brand" to mapOf("id" to data.brandCode, "abbrName" to data.brandCode),
                "sectionHeader" to "",
            ),
        )
    }
    val itemCount = order.lines.sumOf { it.quantity }
    val groups = synchronized(state) { order.statusGroups() }
    return Reply.ok(
        mapOf(
            "id" to order.id,
            "orderDate" to order.createdAt,
            "itemCount" to order.lines.size,
            "itemTotalCount" to itemCount,
            "subTotal" to order.subTotal,
            "tax" to 0.0,
            "total" to order.total,
            "totalAdjustment" to 0.0,
            "totalReturned" to 0.0,
            "totalCancelled" to order.cancelled.sumOf { it.amount }.money(),
            "shippingAmount" to order.shipping,
            "status" to groups.orderStatus(),
            "shippingAddress" to address,
            "paymentMethod" to mapOf("type" to "", "paymentObject" to mapOf("cardType" to order.cardType.orEmpty(), "lastFour" to order.cardLastFour.orEmpty(), "billingAddress" to address)),
            "orderItems" to items.filter { (line, _) -> line in order.lines }.map { it.second },
            "returnedItems" to emptyList<Any>(),
            "exchangedItems" to emptyList<Any>(),
            "cancelledItems" to items.filter { (line, _) -> line !in order.lines }.map { it.second },
            "adjustments" to emptyList<Any>(),
            "appliedGiftCards" to order.giftCards.map { (id, card, amount) -> mapOf("id" to id, "lastFour" to card.number.takeLast(4), "amount" to amount) },
            // Changes and cancellation are open for a day after the order was placed.
            "cancellationWindowLimit" to windowEnd(order.createdAt),
            "changeShippingAddressWindowLimit" to windowEnd(order.createdAt),
            "shippingAddressChanged" to (order.shippingAddressId != null),
            "etag" to order.id + "-" + order.lines.size,
            "tracking" to emptyList<Any>(),
            "lastUpdated" to order.createdAt,
            "groupedStatuses" to order.withCancelled(groups).map { group ->
                mapOf(
                    "status" to group.status,
                    "statusDescription" to group.description,
                    "shipmentMethod" to "Standard",
                    "trackingNumber" to group.shipment?.trackingNumber,
                    "trackingUrl" to group.trackingUrl(root),
                    "carrier" to group.carrier,
                    "products" to items.filter { (line, _) -> line in group.lines }.map { (line, item) ->
                        mapOf(
                            "id" to line.id,
                            "name" to data.product(line.sku.styleId)?.name,
                            "brand" to data.brandCode,
                            "imageUrl" to root + data.product(line.sku.styleId)?.imagePath(line.sku.colour),
                            "quantity" to line.quantity,
                            "sku" to item["sku"],
                            "adjustments" to emptyList<Any>(),
                        )
                    },
                )
            },
            // A vendor's payment is a digital wallet's transaction, named by the vendor (the screen then shows it, not the card).
            "paymentTransactions" to listOfNotNull(order.payment?.let { mapOf("mode" to "DIGITAL_WALLET", "modeType" to it) }),
            "storeAddress" to data.stores.firstOrNull { it.id == order.storeId }?.let { store ->
                mapOf("name" to store.name, "address1" to store.line1, "city" to store.city, "state" to store.state, "zip" to store.zipCode)
            },
            "orderPurchaseType" to (call.query("orderPurchaseType") ?: "ONLINE"),
        )
    )
}

private const val CARRIER = "UPS Ground"

/** Some of an order's lines: those of one parcel sent, those not sent yet (no shipment), or those cancelled. */
internal class StatusGroup(val shipment: Shipment?, val lines: List<BagLine>, val cancelled: Boolean = false) {
    val status: String get() = if (cancelled) "CANCELLED" else if (shipment == null) "ORDER_PLACED" else "SHIPPED"
    val description: String get() = if (cancelled) "Cancelled" else if (shipment == null) "Order placed" else "Shipped"
    val carrier: String? get() = shipment?.let { CARRIER }
    fun trackingUrl(root: String): String? = shipment?.let { root + "carrier/track/" + it.trackingNumber }
}

/** One group a parcel sent, then one for the lines not sent yet. */
internal fun Order.statusGroups(): List<StatusGroup> =
    (shipments.map { shipment -> StatusGroup(shipment, lines.filter { it.id in shipment.lineIds }) } +
        StatusGroup(null, lines.filter { line -> shipments.none { line.id in it.lineIds } }))
        .filter { it.lines.isNotEmpty() }

/** The [groups], then one for the lines cancelled, as the order's answers list them. */
internal fun Order.withCancelled(groups: List<StatusGroup>): List<StatusGroup> =
    (groups + StatusGroup(null, cancelled.map { it.line }, cancelled = true)).filter { it.lines.isNotEmpty() }

internal fun List<StatusGroup>.orderStatus(): String = when {
    // Every line cancelled.
    isEmpty() -> "CANCELLED"
    none { it.shipment == null } -> "SHIPPED"
    any { it.shipment != null } -> "PARTIALLY_SHIPPED"
    else -> "ORDER_PLACED"
}

internal fun windowEnd(createdAt: String): String =
    OffsetDateTime.parse(createdAt).plusDays(1).withNano(0).format(DateTimeFormatter.ISO_OFFSET_DATE_TIME)
