/*
 * Stand-in for the app's own backend: the composite checkout (CompositeCheckoutService,
 * ui_composite_checkouts/v1), which the app calls instead of the checkout services (CheckoutRoutes) while
 * enable_composite_checkout_services is on and composite_ab_test gives enable_composite_api. Loading it opens
 * the requester's draft order over their bag (one a bag owner, until its order is placed); its answer is the
 * checkout of CheckoutRoutes in the composite's form: the bag's lines in one shipping group with the shipping
 * methods, the address book (the chosen address selected), the customer's saved cards and the cards added,
 * the promotions on the bag and the same totals. Updating the draft order sends the shipping group's address
 * (an address of the book, edited, or a new one) and shipping method, or the card to pay with; promotions put
 * codes on the bag as PromoCodeRoutes does; submitting the draft order with the selected card's payment id
 * places the order as OrderRoutes does, with the draft order's own choices (no gift cards or vendor of
 * CheckoutRoutes'); reward points are redeemed on the bag as at CheckoutRoutes' points.
 * Store pick-up, gift messages, gift cards and vendor payments are not served here.
 */
package backend

import com.google.gson.JsonObject

/** The one shipping group of a draft order, as the app's composite mapper names the regular shipping group. */
private const val SHIPPING_GROUP = "GapRegularGroup"

/** A bag owner's open draft order and what was chosen on it. */
private class DraftOrder(val id: String) {
    val choice = CheckoutChoices()
}

internal fun Router.addCompositeCheckoutRoutes(state: BackendState) {
    val drafts = mutableMapOf<String, DraftOrder>()
    val draft = { call: Call -> synchronized(state) { drafts.getOrPut(state.bagOwner(call)) { DraftOrder(state.newId("do-")) } } }

    post("ui_composite_checkouts/v1") { call ->
        val order = draft(call)
        synchronized(state) { compositeCheckoutReply(state, call, order) }
    }

    route("PATCH", "ui_composite_checkouts/v1/{draft_order_id}") { call ->
        val order = draft(call)
        if (order.id != call.path("draft_order_id")) return@route Reply.notFound("draft order ${call.path("draft_order_id")}")
        synchronized(state) {
            val bag = state.bag(state.bagOwner(call))
            call.json.getAsJsonArray("delivery_groups")?.map { it.asJsonObject }?.forEach { group ->
                group.getAsJsonObject("shipping_address")?.let { address ->
                    val customerId = state.grant(call.bearer)?.customerId ?: return@let
                    val book = state.addresses.getOrPut(customerId) { mutableListOf() }
                    val at = book.indexOfFirst { it.id == address.text("address_id") }
                    val chosen = bookAddress(state, JsonObject().apply {
                        mapOf(
                            "firstName" to "first_name", "lastName" to "last_name", "address1" to "address_line_1", "address2" to "address_line_2",
                            "city" to "city", "state" to "state", "zip" to "postal_code", "phone" to "phone", "country" to "country",
                        ).forEach { (name, key) -> addProperty(name, address.text(key)) }
                    }, book.getOrNull(at))
                    if (at >= 0) book[at] = chosen else book += chosen
                    bag.shippingAddressId = chosen.id
                }
                group.text("shipping_method_id")?.takeIf { it.isNotEmpty() }?.let { methodId ->
                    if (SHIPPING_METHODS.none { it.id == methodId }) return@route Reply.badRequest("No shipping method $methodId.")
                    bag.shippingMethodId = methodId
                }
            }
            // A card of the checkout is selected by its token; another token adds the card.
            call.json.getAsJsonArray("payment_methods")?.map { it.asJsonObject.getAsJsonObject("credit_card") }?.forEach { card ->
                val token = card?.text("card_token") ?: return@route Reply.badRequest("Only cards are taken here.")
                if (card.text("expiration_month")?.toIntOrNull()?.takeIf { it in 1..12 } == null) return@route Reply.badRequest("The card's expiration month isn't valid.")
                if (cardsOf(state, call, order.choice).none { it.id == token }) {
                    order.choice.cards += CheckoutCard(
                        token, cardTypeCode(card.text("card_type"), card.text("card_brand")), card.text("card_brand"), card.text("last_four") ?: token.takeLast(4),
                        card.text("expiration_month"), card.text("expiration_year"),
                    )
                }
                order.choice.selectedCardId = token
            }
            compositeCheckoutReply(state, call, order)
        }
    }

    put("ui_composite_checkouts/v1/promotions") { call ->
        val order = draft(call)
        val codes = call.json.getAsJsonArray("promo_codes")?.map { it.asString.trim() }.orEmpty()
        if (codes.isEmpty()) return@put Reply.badRequest("promo_codes is required")
        codes.firstNotNullOfOrNull { addPromoCode(state, call, it) }
            ?: synchronized(state) { compositeCheckoutReply(state, call, order) }
    }

    delete("ui_composite_checkouts/v1/promotions/{promo_code}") { call ->
        val order = draft(call)
        removePromoCode(state, call, call.path("promo_code")) ?: synchronized(state) { compositeCheckoutReply(state, call, order) }
    }

    // Reward points go on the bag as at CheckoutRoutes' points.
    post("ui_composite_checkouts/v1/rewards") { call ->
        val order = draft(call)
        val details = call.json.getAsJsonObject("reward_details") ?: return@post Reply.badRequest("reward_details is required")
        redeemPoints(state, call, details.get("points")?.asInt ?: 0, details.get("amount")?.asDouble ?: 0.0)
            ?: synchronized(state) { compositeCheckoutReply(state, call, order) }
    }

    delete("ui_composite_checkouts/v1/rewards") { call ->
        val order = draft(call)
        synchronized(state) {
            val bag = state.bag(state.bagOwner(call))
            bag.redeemedPoints = 0
            bag.redeemedAmount = 0.0
            compositeCheckoutReply(state, call, order)
        }
    }

    // The selected card's payment must be verified; the order is the bag's (OrderRoutes).
    post("ui_composite_checkouts/v1/submissions") { call ->
        val owner = synchronized(state) { state.bagOwner(call) }
        synchronized(state) {
            val order = drafts[owner]?.takeIf { it.id == call.json.text("order_id") }
                ?: return@post Reply.notFound("draft order ${call.json.text("order_id")}")
            val card = cardsOf(state, call, order.choice).firstOrNull { it.id == order.choice.selectedCardId }
            val verified = call.json.getAsJsonArray("verify_params")?.map { it.asJsonObject.text("payment_id") }.orEmpty()
            if (card == null || paymentId(card) !in verified) return@post Reply.badRequest("Choose a card to pay with.")
            orderRefusal(state, call)?.let { return@post it }
            val summary = orderSummaryJson(state, call)
            val address = shippingAddress(state, state.grant(call.bearer)?.customerId, state.bag(owner))
            val placed = placeOrder(state, call, checkout = order.choice)
            drafts.remove(owner)
            Reply.ok(submissionJson(state, placed, card, summary, address))
        }
    }
}

private fun JsonObject.text(name: String): String? = get(name)?.takeUnless { it.isJsonNull }?.asString

private fun paymentId(card: CheckoutCard) = "pay-${card.id}"

private fun addressJson(address: ShippingAddress, selected: Boolean) = mapOf(
    "address_id" to address.id, "first_name" to address.firstName, "last_name" to address.lastName,
    "address_line_1" to address.address1, "address_line_2" to address.address2, "city" to address.city,
    "state" to address.state, "country" to address.countryCode, "postal_code" to address.zip, "phone" to address.phone,
    "address_verified_status" to (address.addressVerifiedStatus ?: "UNVERIFIED"), "default" to address.defaultAddress, "selected" to selected,
)

private fun priceJson(product: Product, sku: Sku, quantity: Int) = mapOf(
    "regular_price" to product.price(sku), "sale_price" to product.effectivePrice(sku), "discounted_price" to product.effectivePrice(sku),
    "total_price" to (product.price(sku) * quantity).money(), "savings" to ((product.price(sku) - product.effectivePrice(sku)) * quantity).money(),
    "percentage_off" to Math.round((product.price(sku) - product.effectivePrice(sku)) / product.price(sku) * 100).toDouble(),
)

/** The totals of the requester's checkout (CheckoutRoutes) in the composite's form; the caller holds the state's lock. */
private fun orderSummaryJson(state: BackendState, call: Call): Map<String, Any?> {
    val bag = state.bag(state.bagOwner(call))
    val totals = BagTotals(state.data, bag.lines, bag.promotions)
    val total = orderTotal(state, call)
    return mapOf(
        "subtotal" to totals.regular,
        "savings_summary" to mapOf(
            "markdown_savings" to totals.savings, "promotional_savings" to totals.promoDiscount, "rewards_savings" to bag.redeemedAmount,
            "markdown_promo_savings" to (totals.savings + totals.promoDiscount).money(), "discount_pricing_savings" to 0.0,
            "promo_savings" to totals.promoDiscount, "total_savings" to (totals.savings + totals.promoDiscount).money(),
        ),
        "subtotal_after_savings" to (totals.subTotal - totals.promoDiscount).money(),
        "shipping_price" to shippingPrice(totals, bag.shippingMethodId), "estimated_tax" to 0.0,
        "retail_delivery_fee" to (retailDeliveryFee(state, state.grant(call.bearer)?.customerId, bag) ?: 0.0),
        "subtotal_before_gift_cards" to total, "gift_cards_total" to 0.0, "donations_total" to 0.0, "total_price" to total,
        "promos_count" to totals.promotions.size,
    )
}

/** A CompositeCheckoutResponse of the requester's bag and draft order; the caller holds the state's lock. */
private fun compositeCheckoutReply(state: BackendState, call: Call, order: DraftOrder): Reply {
    val data = state.data
    val owner = state.bagOwner(call)
    val bag = state.bag(owner)
    val totals = BagTotals(data, bag.lines, bag.promotions)
    val customer = state.customerById(state.grant(call.bearer)?.customerId)
    val shippingAddress = shippingAddress(state, customer?.id, bag)
    val cards = cardsOf(state, call, order.choice)
    val defaultCard = cards.firstOrNull { it.isDefault } ?: cards.firstOrNull()
    return Reply.ok(
        mapOf(
            "draft_order_id" to order.id,
            "order_details" to mapOf(
                "contains_made_to_order" to false, "gift_card_covers_order_payment" to false,
                "items_count" to totals.count, "order_type" to "SHIP",
                "reward_points_summary" to customer?.let { Loyalty(state, it.id).points }?.let { balance ->
                    mapOf("total_reward_points" to balance, "balance_reward_points" to balance, "order_points_redeemed" to bag.redeemedPoints)
                },
            ),
            "customer" to mapOf(
                "shopper_id" to owner, "first_name" to customer?.firstName, "last_name" to customer?.lastName,
                "email" to customer?.email.orEmpty(), "login_type" to if (customer != null) "AUTHENTICATED" else "GUEST",
            ),
            "delivery_groups" to listOf(
                mapOf(
                    "group_id" to SHIPPING_GROUP, "group_type" to "SHIP", "default" to true,
                    "shipping_address" to shippingAddress?.let { addressJson(it, true) },
                    "shopping_bag_item_ids" to bag.lines.map { it.id },
                    "shipping_methods" to SHIPPING_METHODS.map { method ->
                        mapOf(
                            "id" to method.id, "type_id" to method.typeId, "name" to method.name, "description" to method.speed,
                            "price" to shippingPrice(totals, method.id), "get_it_by_date" to null,
                            "selected" to (method.id == bag.shippingMethodId), "enabled" to true,
                        )
                    },
                )
            ),
            "donations" to emptyList<Any>(),
            "order_summary" to orderSummaryJson(state, call),
            "payment_methods" to cards.map { card ->
                val selected = card.id == order.choice.selectedCardId
                mapOf(
                    "payment_id" to if (selected) paymentId(card) else null, "payment_type" to "CREDIT_CARD",
                    "selected" to selected, "default" to (card == defaultCard),
                    "credit_card" to mapOf(
                        "card_token" to card.id, "card_type" to cardTypeName(card.type), "last_four" to card.lastFour,
                        "validated_cvv" to true, "card_brand" to card.brand, "expiration_year" to card.expirationYear,
                        "expiration_month" to card.expirationMonth, "expired" to false, "temporary" to false, "default" to card.isDefault,
                        "billing_address" to card.billingAddress?.let { address ->
                            mapOf(
                                "address_id" to null, "first_name" to address["firstName"].orEmpty(), "last_name" to address["lastName"].orEmpty(),
                                "address_line_1" to address["address1"].orEmpty(), "address_line_2" to address["address2"],
                                "city" to address["city"].orEmpty(), "state" to address["state"].orEmpty(),
                                "country" to (address["country"] ?: "US"), "postal_code" to address["zip"].orEmpty(), "phone" to address["phone"],
                            )
                        },
                    ),
                )
            },
            "promotions" to totals.discounts.map { (promotion, discount) ->
                mapOf(
                    "id" to promotion.id.toString(), "associate" to false, "display_name" to promotion.name,
                    "description" to promotion.description, "code" to promotion.code, "promotion_total" to -discount, "automatic" to false,
                )
            },
            "rewards" to mapOf(
                "available_points" to (customer?.let { Loyalty(state, it.id).points } ?: 0), "points_redeemed" to bag.redeemedPoints,
                "potential_points" to totals.subTotal.toInt(), "rewards_amount" to bag.redeemedAmount, "min_points" to 0,
                "max_points" to (customer?.let { Loyalty(state, it.id).points } ?: 0),
            ),
            "shipping_addresses" to state.addresses[customer?.id].orEmpty().map { addressJson(it, it == shippingAddress) },
            "shopping_bag" to mapOf(
                "shopper_id" to owner, "bag_id" to owner,
                "items" to totals.items.mapIndexed { index, (line, product) ->
                    mapOf(
                        "id" to line.id, "index" to index, "sku" to line.sku.id, "quantity" to line.quantity,
                        "brand" to mapOf("id" to data.brandCode, "abbr_name" to data.brandCode),
                        "product" to mapOf(
                            "name" to product.name, "url" to "", "image_url" to product.imagePath(line.sku.colour),
                            "color" to line.sku.colour.name, "size" to line.sku.size, "style_id" to product.styleId,
                            "customer_choice_number" to line.sku.colour.ccId, "description" to product.description,
                            "product_type" to "Regular", "returnable" to true, "auto_added" to false, "gift_card" to product.giftCard,
                            "image_resources" to listOf("large", "small").map { mapOf("url" to product.imagePath(line.sku.colour), "usage" to it) },
                            "metadata" to mapOf("variant_group" to false, "variant_key" to line.sku.colour.ccId),
                            "rewards_item" to false, "reward_points" to 0,
                        ),
                        "price" to priceJson(product, line.sku, line.quantity),
                        "inventory_status" to if (line.sku.stock >= line.quantity) "IN_STOCK" else "OUT_OF_STOCK",
                        "delivery_group_id" to SHIPPING_GROUP,
                    )
                },
            ),
        )
    )
}

/** A CompositePlaceOrderResponse of an order just placed and the card that pays it; the caller holds the state's lock. */
private fun submissionJson(state: BackendState, order: Order, card: CheckoutCard, summary: Map<String, Any?>, address: ShippingAddress?): Map<String, Any?> {
    val data = state.data
    val customer = state.customerById(order.customerId)
    val totals = BagTotals(data, order.lines)
    return mapOf(
        "type" to "ORDER",
        "customer" to mapOf("first_name" to customer?.firstName.orEmpty(), "last_name" to customer?.lastName.orEmpty()),
        "order" to mapOf(
            "order_number" to order.id, "order_date" to order.createdAt, "brand" to data.brandCode, "market" to "US",
            "currency" to "USD", "locale" to "en_US", "express_checkout" to false,
        ),
        "order_summary" to summary,
        "order_discounts" to listOf(
            "single_unit_price_discount", "product_line_and_brand_discount", "multiple_unit_price_discount",
            "order_level_discount_product_level", "plcc_discounts_product_level", "pwp_discount_product_level",
        ).associateWith { 0.0 },
        "payments" to mapOf(
            "credit_card_payments" to listOf(
                mapOf("card_type" to cardTypeName(card.type), "card_type_id" to cardTypeName(card.type), "display_code" to card.lastFour, "card_brand" to card.brand),
            ),
        ),
        "fulfillment_details" to listOf(
            mapOf(
                "fulfillment_type" to "SHIP", "total_items" to totals.count, "instructions" to emptyList<Any>(),
                "shipping_details" to address?.let {
                    mapOf(
                        "shipping_preferences" to emptyList<Any>(), "delivery_date" to "",
                        "shipping_address" to mapOf(
                            "address_line_1" to it.address1, "address_line_2" to it.address2, "city" to it.city,
                            "state" to it.state, "country" to it.countryCode, "postal_code" to it.zip,
                        ),
                    )
                },
                "order_items" to totals.items.map { (line, product) ->
                    mapOf(
                        "item_id" to line.id, "shipping_group_id" to SHIPPING_GROUP, "product_style_id" to product.styleId,
                        "product_sku_id" to line.sku.id, "brand" to mapOf("id" to data.brandCode, "abbr_name" to data.brandCode),
                        "product_name" to product.name, "product_url" to "", "color" to line.sku.colour.name, "size" to line.sku.size,
                        "quantity" to line.quantity, "image_path" to product.imagePath(line.sku.colour), "is_back_order" to false,
                        "price" to priceJson(product, line.sku, line.quantity), "rewards_item" to false,
                    )
                },
            )
        ),
        "product_analytics" to totals.items.map { (line, product) ->
            mapOf(
                "product_id" to product.styleId, "name" to product.name, "category" to data.category(product.categoryId)?.name.orEmpty(),
                "style_id" to product.styleId, "quantity" to line.quantity, "dralatix" to false, "product_size" to line.sku.size,
                "product_page_type" to "", "product_color" to line.sku.colour.name, "product_fit" to "",
                "primary_category_name" to data.category(product.categoryId)?.name.orEmpty(), "price" to product.effectivePrice(line.sku),
                "markdown_amount" to ((product.price(line.sku) - product.effectivePrice(line.sku)) * line.quantity).money(),
                "metadata" to mapOf("variant_group" to false, "variant_key" to line.sku.colour.ccId), "sku" to line.sku.id,
                "product_order_level_discount" to 0.0, "product_line_and_brand_discount" to 0.0, "product_plcc_level_discount" to 0.0,
                "product_pwp_level_discount" to 0.0, "product_unit_price_discount" to 0.0,
            )
        },
    )
}
