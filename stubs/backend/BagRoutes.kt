/*
 * Stand-in for the app's own backend: the bag (AddToCartService, GetCartService,
 * UpdateCartItemService, GiftMessageService's cart gift options). A bag belongs to the signed-in
 * customer, or else to the app's session (BackendState.bagOwner); it holds the SKUs added, checks
 * them against the catalogue's stock and works out its totals, savings and shipping from its lines and the shipping speed
 * kept on it (the one chosen at checkout, else Standard).
 * Lines saved for later are kept apart (Bag.saved): listed as the cart's savedItems, out of its
 * totals.
 */
package backend

import java.time.Instant

private const val MAX_QUANTITY = 10
internal const val FREE_SHIPPING_THRESHOLD = 50.0
private const val STANDARD_SHIPPING = 7.0
private const val LOW_STOCK_LEFT = 3

internal fun Router.addBagRoutes(state: BackendState) {

    get("ux/mobile/v1/cart") { call ->
        val bag = state.bag(state.bagOwner(call))
        Reply.ok(synchronized(state) { bagJson(state.data, bag, call.root()) })
    }

    post("ux/mobile/v1/cart") { call ->
        val skuId = call.json.get("skuId")?.takeUnless { it.isJsonNull }?.asString
            ?: return@post Reply.badRequest("skuId is required")
        val quantity = call.json.get("quantity")?.takeUnless { it.isJsonNull }?.asInt ?: 1
        val sku = state.data.sku(skuId) ?: return@post cartError(404, "No SKU $skuId")
        if (quantity < 1) return@post Reply.badRequest("quantity must be at least 1")
        val bag = state.bag(state.bagOwner(call))
        synchronized(state) {
            val line = bag.lines.firstOrNull { it.sku.id == sku.id }
            val wanted = (line?.quantity ?: 0) + quantity
            when {
                sku.stock == 0 -> return@post cartError(409, "This item is out of stock.")
                wanted > minOf(sku.stock, MAX_QUANTITY) ->
                    return@post cartError(409, "Only ${minOf(sku.stock, MAX_QUANTITY)} of this item can be in your bag.")
                line != null -> line.quantity = wanted
                else -> bag.lines += BagLine(state.newId("li-"), sku, quantity)
            }
            Reply.ok(bagJson(state.data, bag, call.root()))
        }
    }

    // A quantity of 0 removes the line; a skuId swaps it for another size or colour. A status moves
    // the line between the bag ("active") and the saved-for-later lines ("saved", "outOfStockToSaved").
    // A storeId picks the line up in that store; switchToShip ships it again.
    put("ux/mobile/v1/cart/items/{itemId}") { call ->
        val bag = state.bag(state.bagOwner(call))
        synchronized(state) {
            val status = call.json.get("status")?.takeUnless { it.isJsonNull }?.asString
            if (status != null) {
                val (from, to) = when (status) {
                    "active" -> bag.saved to bag.lines
                    "saved", "outOfStockToSaved" -> bag.lines to bag.saved
                    else -> return@put Reply.badRequest("Unknown status $status")
                }
                val line = from.firstOrNull { it.id == call.path("itemId") }
                    ?: return@put cartError(404, "No item ${call.path("itemId")} to move")
                from.remove(line)
                to += line
                return@put Reply.ok(bagJson(state.data, bag, call.root(), line.id))
            }
            val saved = bag.saved.indexOfFirst { it.id == call.path("itemId") }
            if (saved >= 0 && (call.json.get("quantity")?.takeUnless { it.isJsonNull }?.asInt ?: 1) <= 0) {
                bag.saved.removeAt(saved)
                return@put Reply.ok(bagJson(state.data, bag, call.root()))
            }
            val index = bag.lines.indexOfFirst { it.id == call.path("itemId") }
            if (index < 0) return@put cartError(404, "No bag item ${call.path("itemId")}")
            val line = bag.lines[index]
            val quantity = call.json.get("quantity")?.takeUnless { it.isJsonNull }?.asInt ?: line.quantity
            val sku = call.json.get("skuId")?.takeUnless { it.isJsonNull }?.asString
                ?.let { state.data.sku(it) ?: return@put cartError(404, "No SKU $it") } ?: line.sku
            val storeId = call.json.get("storeId")?.takeUnless { it.isJsonNull }?.asString
            if (storeId != null && state.data.stores.none { it.id == storeId }) return@put cartError(404, "No store $storeId")
            val switchToShip = call.json.get("switchToShip")?.takeUnless { it.isJsonNull }?.asBoolean == true
            when {
                quantity <= 0 -> bag.lines.removeAt(index)
                quantity > minOf(sku.stock, MAX_QUANTITY) ->
                    return@put cartError(409, "Only ${minOf(sku.stock, MAX_QUANTITY)} of this item can be in your bag.")
                else -> bag.lines[index] = BagLine(line.id, sku, quantity, if (switchToShip) null else storeId ?: line.storeId)
            }
            Reply.ok(bagJson(state.data, bag, call.root()))
        }
    }

    // The bag's gift message (its checkout carries the same one); an empty message takes it off.
    post("ux/mobile/v1/cart/gift-options") { call ->
        val message = call.json.get("messageText")?.takeUnless { it.isJsonNull }?.asString?.trim()
            ?: return@post Reply.badRequest("messageText is required")
        if (message.length > GIFT_MESSAGE_MAX_LENGTH) return@post Reply.badRequest("A gift message holds at most $GIFT_MESSAGE_MAX_LENGTH characters.")
        val bag = state.bag(state.bagOwner(call))
        synchronized(state) {
            bag.giftMessage = message.ifEmpty { null }
            Reply.ok(bagJson(state.data, bag, call.root()))
        }
    }
}

private fun cartError(status: Int, message: String) = Reply.error(status, message)

/**
 * What a bag's lines come to: regular prices, prices paid, savings, the applied promotions' discount and shipping.
 * The promotions are those applied by code and, automatically, each running catalogue promotion without a code for a
 * category the lines hold, which takes its percentOff off those lines.
 */
internal class BagTotals(data: StandInData, lines: List<BagLine>, applied: List<Promotion> = emptyList()) {
    val items = lines.map { line -> line to data.product(line.sku.styleId)!! }
    val regular = items.sumOf { (line, product) -> product.price(line.sku) * line.quantity }.money()
    val subTotal = items.sumOf { (line, product) -> product.effectivePrice(line.sku) * line.quantity }.money()
    val savings = (regular - subTotal).money()
    val promotions = applied + data.promotions.filter { promotion ->
        promotion.code == null && promotion !in applied && (promotion.endsAt?.isAfter(Instant.now()) ?: true) &&
            items.any { (_, product) -> product.categoryId == promotion.categoryId }
    }
    val discounts = promotions.map { promotion ->
        val base = items.filter { (_, product) -> promotion.categoryId == null || product.categoryId == promotion.categoryId }
            .sumOf { (line, product) -> product.effectivePrice(line.sku) * line.quantity }
        promotion to (base * promotion.percentOff / 100 + promotion.amountOff).coerceAtMost(subTotal).money()
    }
    val promoDiscount = discounts.sumOf { it.second }.money()
    val shipping = if (subTotal >= FREE_SHIPPING_THRESHOLD || items.isEmpty()) 0.0 else STANDARD_SHIPPING
    val total = (subTotal - promoDiscount + shipping).money()
    val count = items.sumOf { it.first.quantity }
}

/** A CartResponse of the bag's lines. */
internal fun bagJson(data: StandInData, bag: Bag, root: String, savedNow: String? = null): Map<String, Any?> {
    val totals = BagTotals(data, bag.lines, bag.promotions)
    val items = totals.items
    val regular = totals.regular
    val subTotal = totals.subTotal
    val savings = totals.savings
    // The shipping speed kept on the bag (chosen at checkout) and its price, in place of Standard's.
    val method = SHIPPING_METHODS.first { it.id == bag.shippingMethodId }
    val shipping = shippingPrice(totals, method.id)
    val estimatedTotal = (totals.total - totals.shipping + shipping).money()
    val count = totals.count
    return mapOf(
        "adjustments" to totals.discounts.map { (promotion, discount) -> adjustmentJson(promotion, discount) },
        // The app's bag types: shipped only, picked up in stores only, or both; the store sells every line.
        "bagType" to when {
            bag.lines.none { it.storeId != null } -> "Ship"
            bag.lines.all { it.storeId != null } -> "Dralatix"
            else -> "Mixed"
        },
        "bagSellerType" to "GAP",
        "cartItems" to items.map { (line, product) -> cartItemJson(data, line, product, root) },
        "costUntilFreeShipping" to (FREE_SHIPPING_THRESHOLD - subTotal).coerceAtLeast(0.0).money(),
        "giftOptions" to mapOf("messageText" to bag.giftMessage, "giftWraps" to emptyList<String>()),
        "hasSavedItems" to bag.saved.isNotEmpty(),
        "itemCount" to items.size,
        "itemTotalCount" to count,
        "messages" to mapOf(
            "appliedPromoMessages" to emptyList<Any>(),
            "commandMessage" to mapOf(
                "commandStatus" to "SUCCESS", "isSaveForLaterItem" to (savedNow != null && bag.saved.any { it.id == savedNow }).toString(),
                "lineItemIndex" to 0, "saveForLaterItem" to (savedNow != null && bag.saved.any { it.id == savedNow }),
            ),
            "itemMessages" to emptyList<Any>(),
        ),
        "cartMessages" to emptyList<Any>(),
        "outOfStockItems" to emptyList<Any>(),
        "pickupInStoreProductsChanged" to false,
        "savedItems" to BagTotals(data, bag.saved).items.map { (line, product) -> cartItemJson(data, line, product, root) },
        "payWithPointsItems" to emptyList<Any>(),
        "shippingOptions" to listOf(
            mapOf("id" to method.id, "name" to method.name, "price" to shipping, "selected" to true, "getItByDateTime" to ""),
        ),
        "subTotal" to subTotal,
        "total" to (subTotal - totals.promoDiscount - bag.redeemedAmount).money(),
        "totalAdjustment" to totals.promoDiscount,
        // Points redeemed on the bag (CartPointsRoutes, or checkout's) and their amount, which comes off the totals.
        "points" to mapOf("potential" to subTotal.toInt(), "amount" to bag.redeemedAmount.toInt(), "points" to bag.redeemedPoints),
        "orderSummary" to mapOf(
            "subtotal" to regular,
            "estimatedSavings" to (savings + totals.promoDiscount).money(),
            "estimatedShippingCost" to shipping,
            "estimatedTotal" to (estimatedTotal - bag.redeemedAmount).money(),
            "afterpay" to mapOf("installmentCount" to 4.0, "installmentAmount" to (estimatedTotal / 4).money()),
            "savingsSummary" to mapOf("markdownSavings" to savings, "promoSavings" to totals.promoDiscount, "promoCount" to totals.promotions.size, "rewardSavings" to bag.redeemedAmount,
                "discountPricingSavings" to savings, "promotionSavings" to totals.promoDiscount, "markdownAndPromoSavings" to (savings + totals.promoDiscount).money()),
        ),
        "freeShippingThreshold" to FREE_SHIPPING_THRESHOLD,
        "markdownSubTotal" to subTotal,
        "merchandiseSubtotal" to regular,
    )
}

/**
 * An applied promotion as the cart lists it: an order-level adjustment by its code, the discount as a negative amount.
 * One with no code was put on the bag by the store, not by the customer: it is automatic (auto-applied).
 */
internal fun adjustmentJson(promotion: Promotion, discount: Double): Map<String, Any?> = mapOf(
    "id" to promotion.id.toString(), "amount" to -discount, "code" to promotion.code, "plcc" to false, "associate" to false,
    "orderLevel" to true, "lineAndBrand" to false, "automatic" to (promotion.code == null), "displayName" to promotion.name,
    "promotionDescription" to promotion.description, "flags" to emptyList<Any>(),
)

/** The server's root URL as the app reached it; the bag's image URLs are absolute, as the app reads them. */
internal fun Call.root(): String = "http://${header("Host") ?: "127.0.0.1"}/"

private fun cartItemJson(data: StandInData, line: BagLine, product: Product, root: String): Map<String, Any?> {
    val sku = line.sku
    val discounted = product.salePrice
    val markdown = ((product.price(sku) - product.effectivePrice(sku)) * line.quantity).money()
    return mapOf(
        "adjustments" to emptyList<Any>(),
        "autoAdded" to false,
        "isRestrictedItem" to false,
        "id" to line.id,
        "product" to mapOf(
            "brand" to mapOf("abbrName" to data.brandCode, "id" to data.brandCode),
            "description" to product.description,
            "discountedPrice" to product.effectivePrice(sku),
            "id" to sku.colour.ccId,
            "imageIds" to listOf(sku.colour.ccId),
            "imageResources" to mapOf("0" to listOf("large", "thumbnail", "small").map { mapOf("url" to root + product.imagePath(sku.colour), "usage" to it) }),
            "name" to product.name,
            "price" to product.price(sku),
            "salePrice" to discounted,
            "isGiftCard" to product.giftCard,
            // A line that takes nearly all of its SKU's stock is flagged low in stock.
            "productFlags" to if (sku.stock >= line.quantity && sku.stock - line.quantity < LOW_STOCK_LEFT) {
                listOf(mapOf("flagType" to "warning", "displayMessages" to listOf("Low Stock", "Only ${sku.stock} left")))
            } else emptyList<Any>(),
            "styleId" to product.styleId,
            "dralatixEligible" to true,
        ),
        "quantity" to line.quantity,
        "maxAllowedQuantity" to minOf(sku.stock, MAX_QUANTITY),
        "shipToNode" to line.storeId,
        // A marketplace vendor's line is drop-shipped: the cart names its vendor.
        "thirdPartyDetails" to product.vendor?.let { vendor ->
            mapOf("vendorId" to "V" + product.styleId, "webVendorName" to vendor, "showSellerName" to true, "vendorStyleNumber" to false, "vendorUpcCode" to sku.id, "productTypeName" to "Marketplace")
        },
        "sku" to mapOf(
            "color" to sku.colour.name,
            "discountedPrice" to product.effectivePrice(sku),
            "id" to sku.id,
            "imageIds" to listOf(sku.colour.ccId),
            "isAvailable" to (sku.stock >= line.quantity),
            "price" to product.price(sku),
            "size" to sku.size,
        ),
        "totalDiscountedPrice" to discounted?.let { (it * line.quantity).money() },
        "totalPrice" to (product.effectivePrice(sku) * line.quantity).money(),
        // A line at its regular price has no savings.
        "savings" to if (markdown == 0.0) null else mapOf(
            "totalSavingsOfSku" to markdown,
            "totalSavingsOfSingleSku" to (product.price(sku) - product.effectivePrice(sku)).money(),
            "markdownSavings" to markdown,
            "rewardSavings" to 0.0,
            "skuSavings" to emptyList<Any>(),
        ),
        "prices" to mapOf(
            "eachRegularPrice" to product.price(sku),
            "eachDiscountedPrice" to discounted,
            "totalRegularPrice" to (product.price(sku) * line.quantity).money(),
            "totalDiscountedPrice" to discounted?.let { (it * line.quantity).money() },
        ),
        // The line's savings breakdown (the bag's savings sheet): its markdown is the discount pricing.
        "itemSavings" to mapOf("totalItemSavings" to markdown, "discountPriceSavings" to markdown, "skuSavings" to emptyList<Any>()),
    )
}

internal fun Double.money(): Double = Math.round(this * 100) / 100.0
