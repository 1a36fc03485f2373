/*
 * Stand-in for the app's own backend: checkout (CheckoutService, BillingInfoService,
 * DraftOrderService, ShippingInfoService, GiftMessageService, CheckoutPromoCodesService). A checkout is the requester's bag
 * (BackendState.bagOwner) as it stands, with its totals and promo codes, the shipping method chosen (kept on the
 * bag, which the order charges) and the retail delivery fee of the state the bag ships to, the
 * signed-in customer's email (a signed-in guest's), address book (the default address selected) and saved cards, the
 * cards added to it and the one selected, the vendor payment a draft order applied, the gift
 * message (kept on the bag, whose cart shows it too), and the gift cards applied (each takes what it
 * can of the amount still due, up to its balance). Each owner's checkout keeps its cards, selection,
 * vendor and gift cards while the server runs. Lines picked up in a store (BagLine.storeId) form that store's pick-up group, and the
 * pick-up person is the one sent with the shipping info (kept on the bag), at first the signed-in customer.
 * Shipping info delivered to a UPS location ships the bag to that access point (AccessPointRoutes): its
 * shipping group becomes the access-point group with the point as its delivery address, until an
 * address of the address book is sent again, which then is the checkout's selected address (kept on the bag):
 * sent with a book address's id it replaces that address (an edit), sent without one it joins the book.
 * An empty shipping method id keeps the bag's method. Reward points redeemed (PointsRedeemService, up to the
 * signed-in customer's balance as the wallet gives it) stay on the bag and their amount comes off the total
 * until the order is placed (OrderRoutes).
 */
package backend

import com.google.gson.JsonObject
import java.time.LocalDate
import java.time.YearMonth
import java.time.format.DateTimeFormatter

private const val AFTERPAY_INSTALLMENTS = 4
internal const val GIFT_MESSAGE_MAX_LENGTH = 70
/** The error code the app reads as "your gift cards already cover the order". */
private const val GIFT_CARDS_COVER_ORDER = 1024

/** The shipping methods offered: id, type id, name, flat price and days to arrive; standard's price is the bag's. */
internal class ShippingOption(val id: String, val typeId: String, val name: String, val price: Double?, val days: Long) {
    /** The delivery speed the app shows beside the name (a method's optionName). */
    val speed get() = "$days-day delivery"
}

internal val SHIPPING_METHODS = listOf(
    ShippingOption("standard", "STANDARD", "Standard", null, 5),
    ShippingOption("express", "EXPRESS", "Express", 15.0, 2),
    ShippingOption("nextday", "NEXT_DAY", "Next Day", 25.0, 1),
)

/** The retail delivery fees that states charge on deliveries, by state. */
private val RETAIL_DELIVERY_FEES = mapOf("CO" to 0.28, "MN" to 0.5)

/** The address of the customer's book that the bag ships to: the one chosen at checkout, else the default one (a guest's: the one sent); the caller holds the state's lock. */
internal fun shippingAddress(state: BackendState, customerId: String?, bag: Bag): ShippingAddress? {
    if (customerId == null) return bag.guestAddress
    val book = state.addresses[customerId].orEmpty()
    return book.firstOrNull { it.id == bag.shippingAddressId } ?: book.firstOrNull { it.defaultAddress } ?: book.firstOrNull()
}

/** The state fee on a delivery to the bag's UPS access point, else its shipping address, if its state charges one; the caller holds the state's lock. */
internal fun retailDeliveryFee(state: BackendState, customerId: String?, bag: Bag): Double? =
    RETAIL_DELIVERY_FEES[(bag.accessPoint ?: shippingAddress(state, customerId, bag))?.state]

/** What a shipping method costs for the bag's totals. */
internal fun shippingPrice(totals: BagTotals, methodId: String): Double =
    SHIPPING_METHODS.firstOrNull { it.id == methodId }?.price?.takeIf { totals.count > 0 } ?: totals.shipping

/** What one owner chose at checkout. */
internal class CheckoutChoices {
    val cards = mutableListOf<CheckoutCard>()
    var selectedCardId: String? = null
    var billingAddress: Map<String, String?>? = null
    var vendor: String? = null
    /** The gift cards applied, in the order they were added, each under the id the checkout gives it. */
    val giftCards = mutableListOf<Pair<String, GiftCard>>()
}

internal class CheckoutCard(
    val id: String,
    val type: String,
    val brand: String?,
    val lastFour: String,
    var expirationMonth: String?,
    var expirationYear: String?,
    val isDefault: Boolean = false,
    val billingAddress: Map<String, String?>? = null,
)

/** The cards added at checkout, then the signed-in customer's saved cards; the caller holds the state's lock. */
internal fun cardsOf(state: BackendState, call: Call, choice: CheckoutChoices): List<CheckoutCard> =
    choice.cards + state.paymentMethods[state.grant(call.bearer)?.customerId].orEmpty().map { card ->
        CheckoutCard(
            id = card.id, type = card.cardType, brand = card.cardBrand, lastFour = card.lastFour,
            expirationMonth = card.expirationDate.substringBefore("/"),
            expirationYear = card.expirationDate.substringAfter("/", "").ifEmpty { null },
            isDefault = card.isDefault,
            billingAddress = mapOf(
                "firstName" to card.firstName, "lastName" to card.lastName, "address1" to card.address1,
                "address2" to card.address2, "city" to card.city, "state" to card.state, "country" to card.country,
                "zip" to card.zip, "phone" to card.phone,
            ),
        )
    }

internal fun Router.addCheckoutRoutes(state: BackendState) {
    val choices = { call: Call -> synchronized(state) { state.checkouts.getOrPut(state.bagOwner(call)) { CheckoutChoices() } } }

    // A line beyond its stock (sold out since it went in the bag) is refused (409), as the order refuses it.
    get("ux/mobile/v1/checkout") { call ->
        val choice = choices(call)
        synchronized(state) { orderRefusal(state, call)?.takeIf { it.status == 409 } ?: checkoutReply(state, call, choice) }
    }

    // A card id selects a card already added; a card token adds the card with its billing address (one the
    // checkout already has is refused, 409); removePaymentMethod unselects.
    post("ux/mobile/v1/checkout/billing-info") { call ->
        val choice = choices(call)
        val card = call.json.getAsJsonObject("card")
        synchronized(state) {
            when {
                call.json.get("removePaymentMethod")?.asBoolean == true -> choice.selectedCardId = null
                card?.text("cardToken") != null -> {
                    // Sent as yyyy-MM (or MM/yy).
                    val expiration = card.text("expirationDate")?.let { date ->
                        runCatching { YearMonth.parse(date) }.getOrNull()?.let { listOf("%02d".format(it.monthValue), "${it.year}") } ?: date.split("/")
                    }
                    val added = CheckoutCard(
                        id = state.newId("card-"),
                        type = cardTypeCode(card.text("cardType"), card.text("cardBrand")),
                        brand = card.text("cardBrand"),
                        lastFour = card.text("lastFourDigits") ?: card.text("cardToken")!!.takeLast(4),
                        expirationMonth = expiration?.getOrNull(0),
                        expirationYear = expiration?.getOrNull(1),
                    )
                    // A card the checkout already has (added or saved): the same type, last four digits and expiry.
                    if (cardsOf(state, call, choice).any { listOf(it.type, it.lastFour, it.expirationMonth, it.expirationYear?.takeLast(2)) == listOf(added.type, added.lastFour, added.expirationMonth, added.expirationYear?.takeLast(2)) }) {
                        return@post Reply.error(409, "This card is already in your checkout.")
                    }
                    choice.cards += added
                    choice.selectedCardId = added.id
                    choice.billingAddress = call.json.getAsJsonObject("billingAddress")?.let { address ->
                        address.keySet().associateWith { address.text(it) }
                    }
                    choice.vendor = null
                }
                card?.text("id") != null -> {
                    val id = card.text("id")
                    if (cardsOf(state, call, choice).none { it.id == id }) return@post Reply.error(404, "No card $id in this checkout.")
                    // An edit sends the card's new expiry (yyyy-MM): the saved or added card keeps it.
                    card.text("expirationDate")?.let { date ->
                        val expiry = runCatching { YearMonth.parse(date) }.getOrNull() ?: return@post Reply.badRequest("Expiration date $date is not yyyy-MM.")
                        val month = "%02d".format(expiry.monthValue)
                        state.paymentMethods[state.grant(call.bearer)?.customerId]?.firstOrNull { it.id == id }
                            ?.let { it.expirationDate = "$month/" + "%02d".format(expiry.year % 100) }
                        choice.cards.firstOrNull { it.id == id }?.let { it.expirationMonth = month; it.expirationYear = "${expiry.year}" }
                    }
                    choice.selectedCardId = id
                    choice.vendor = null
                }
                else -> return@post Reply.badRequest("card or removePaymentMethod is required")
            }
            checkoutReply(state, call, choice)
        }
    }

    // A shipping method id chooses one of SHIPPING_METHODS for the bag; pickUpInfo names who picks up;
    // an address delivered to a UPS location must be an access point's.
    post("ux/mobile/v1/checkout/shipping-info") { call ->
        val choice = choices(call)
        val methodId = call.json.getAsJsonObject("shippingMethod")?.text("id")
        val person = call.json.getAsJsonObject("pickUpInfo")
        val address = call.json.getAsJsonObject("address")
        val toAccessPoint = call.json.getAsJsonObject("shippingMethod")?.text("deliveryLocationType") == "UPS"
        synchronized(state) {
            if (toAccessPoint) {
                accessPointAt(state.data, address?.text("address1"), address?.text("zip")) ?: return@post Reply.badRequest("No UPS access point at that address.")
                state.bag(state.bagOwner(call)).accessPoint = bookAddress(state, address!!, null)
            } else if (address != null) {
                state.bag(state.bagOwner(call)).accessPoint = null
                // A signed-in customer's address: one of their book, as sent (an edit), or a new one that joins it.
                val customerId = state.grant(call.bearer)?.customerId
                if (customerId != null) {
                    val book = state.addresses.getOrPut(customerId) { mutableListOf() }
                    val at = book.indexOfFirst { it.id == address.text("id") }
                    val chosen = bookAddress(state, address, book.getOrNull(at))
                    if (at >= 0) book[at] = chosen else book += chosen
                    state.bag(state.bagOwner(call)).shippingAddressId = chosen.id
                } else {
                    state.bag(state.bagOwner(call)).guestAddress = bookAddress(state, address, null)
                }
            }
            if (person != null) {
                if (person.text("firstName").isNullOrBlank() || person.text("lastName").isNullOrBlank()) return@post Reply.badRequest("The pick-up person's first and last name are required.")
                if (state.bag(state.bagOwner(call)).lines.none { it.storeId != null }) return@post Reply.badRequest("Nothing in this bag is picked up in store.")
                state.bag(state.bagOwner(call)).pickupPerson = listOf("firstName", "lastName", "phone", "emailAddress").associateWith { person.text(it) }
            }
            if (!methodId.isNullOrEmpty()) {
                if (SHIPPING_METHODS.none { it.id == methodId }) return@post Reply.badRequest("No shipping method $methodId.")
                state.bag(state.bagOwner(call)).shippingMethodId = methodId
            }
            checkoutReply(state, call, choice)
        }
    }

    // An empty message takes the gift message off.
    post("ux/mobile/v1/checkout/gift-options") { call ->
        val choice = choices(call)
        val message = call.json.text("messageText")?.trim() ?: return@post Reply.badRequest("messageText is required")
        if (message.length > GIFT_MESSAGE_MAX_LENGTH) return@post Reply.badRequest("A gift message holds at most $GIFT_MESSAGE_MAX_LENGTH characters.")
        synchronized(state) {
            state.bag(state.bagOwner(call)).giftMessage = message.ifEmpty { null }
            checkoutReply(state, call, choice)
        }
    }

    // The card number and PIN come as vault ids; a card the store didn't issue with that PIN is refused.
    post("ux/mobile/v1/checkout/gift-card") { call ->
        val choice = choices(call)
        synchronized(state) {
            val number = state.vault[call.json.text("cardToken")]
            val pin = state.vault[call.json.text("pinToken")]
            val card = state.giftCards.firstOrNull { it.number == number && it.pin == pin }
                ?: return@post Reply.badRequest("This gift card number or PIN isn't valid.")
            if (choice.giftCards.any { it.second.number == card.number }) return@post Reply.badRequest("This gift card is already applied.")
            if (choice.giftCards.isNotEmpty() && giftCardsApplied(state, call, choice).second <= 0.0) {
                return@post Reply.error(400, "Your gift cards already cover this order.", GIFT_CARDS_COVER_ORDER)
            }
            choice.giftCards += state.newId("gc-") to card
            checkoutReply(state, call, choice)
        }
    }

    delete("ux/mobile/v1/checkout/gift-card/{id}") { call ->
        val choice = choices(call)
        synchronized(state) {
            if (!choice.giftCards.removeAll { it.first == call.path("id") }) return@delete Reply.notFound("gift card ${call.path("id")}")
            checkoutReply(state, call, choice)
        }
    }

    // A promo code goes on the requester's bag (PromoCodeRoutes), so the checkout's totals take its discount.
    post("ux/mobile/v1/checkout/promotions") { call ->
        val choice = choices(call)
        val code = call.json.text("code")?.trim() ?: return@post Reply.badRequest("code is required")
        addPromoCode(state, call, code) ?: synchronized(state) { checkoutReply(state, call, choice) }
    }

    delete("ux/mobile/v1/checkout/promotions/{code}") { call ->
        val choice = choices(call)
        removePromoCode(state, call, call.path("code")) ?: synchronized(state) { checkoutReply(state, call, choice) }
    }

    // Reward points go on the requester's bag, up to the signed-in customer's balance; their amount comes off the total.
    post("ux/mobile/v1/checkout/points") { call ->
        val choice = choices(call)
        val points = call.json.get("points")?.takeUnless { it.isJsonNull }?.asInt ?: 0
        val amount = call.json.get("amount")?.takeUnless { it.isJsonNull }?.asDouble ?: 0.0
        redeemPoints(state, call, points, amount) ?: synchronized(state) { checkoutReply(state, call, choice) }
    }

    delete("ux/mobile/v1/checkout/points") { call ->
        val choice = choices(call)
        synchronized(state) {
            val bag = state.bag(state.bagOwner(call))
            bag.redeemedPoints = 0
            bag.redeemedAmount = 0.0
            checkoutReply(state, call, choice)
        }
    }

    // PayPal's draft order names its order; Afterpay's and Klarna's carry the vendor's token.
    post("ux/mobile/v1/checkout/draft-order") { call ->
        val choice = choices(call)
        synchronized(state) {
            if (state.bag(state.bagOwner(call)).lines.isEmpty()) return@post Reply.error(400, "Your bag is empty.")
            choice.vendor = when {
                call.json.text("orderIdentifier") != null -> "PAYPAL"
                call.json.text("token") != null -> if (call.header("x-api-mode")?.contains("klarna", ignoreCase = true) == true) "KLARNA" else "AFTERPAY"
                else -> return@post Reply.badRequest("orderIdentifier or token is required")
            }
            choice.selectedCardId = null
            checkoutReply(state, call, choice)
        }
    }
}

/** Whether a card's expiry (its month, and a year of two or four digits) has passed. */
private fun expired(card: CheckoutCard): Boolean {
    val month = card.expirationMonth?.toIntOrNull()?.takeIf { it in 1..12 } ?: return false
    val year = card.expirationYear?.toIntOrNull()?.let { if (it < 100) 2000 + it else it } ?: return false
    return YearMonth.of(year, month) < YearMonth.now()
}

private fun JsonObject.text(name: String): String? = get(name)?.takeUnless { it.isJsonNull }?.asString

/** Puts reward points on the requester's bag, up to the signed-in customer's balance, their amount off the total; the refusal, or null once they are on. */
internal fun redeemPoints(state: BackendState, call: Call, points: Int, amount: Double): Reply? {
    val customerId = state.grant(call.bearer)?.customerId ?: return Reply.error(400, "Sign in to redeem your points.")
    if (points <= 0 || amount <= 0.0) return Reply.badRequest("Choose the points to redeem.")
    val balance = Loyalty(state, customerId).points
    if (points > balance) return Reply.error(400, "You have only $balance points to redeem.")
    synchronized(state) {
        val bag = state.bag(state.bagOwner(call))
        bag.redeemedAmount = 0.0
        bag.redeemedAmount = minOf(amount, orderTotal(state, call)).money()
        bag.redeemedPoints = points
    }
    return null
}

/** An address that checkout's shipping info sent, as the book's address it replaces (keeping its id, country, status and default mark) or as a new one. */
internal fun bookAddress(state: BackendState, address: JsonObject, old: ShippingAddress?) = ShippingAddress(
    old?.id ?: state.newId("addr-"), address.text("firstName").orEmpty(), address.text("lastName").orEmpty(), address.text("address1").orEmpty(),
    address.text("address2")?.takeIf { it.isNotBlank() }, address.text("city").orEmpty(), address.text("state").orEmpty(),
    address.text("zip").orEmpty(), address.text("phone").orEmpty(), old?.countryCode ?: address.text("country") ?: "US",
    old?.addressVerifiedStatus, old?.defaultAddress ?: false,
)

/** The order's total before gift cards: the bag with its shipping method and the state's delivery fee, less the points redeemed; the caller holds the state's lock. */
internal fun orderTotal(state: BackendState, call: Call): Double {
    val bag = state.bag(state.bagOwner(call))
    val totals = BagTotals(state.data, bag.lines, bag.promotions)
    return (totals.total - totals.shipping + shippingPrice(totals, bag.shippingMethodId) + (retailDeliveryFee(state, state.grant(call.bearer)?.customerId, bag) ?: 0.0) - bag.redeemedAmount).money()
}

/** Each applied gift card with the amount it pays (what is still due, up to its balance), and what is left to pay; the caller holds the state's lock. */
internal fun giftCardsApplied(state: BackendState, call: Call, choice: CheckoutChoices): Pair<List<Triple<String, GiftCard, Double>>, Double> {
    var due = orderTotal(state, call)
    val applied = choice.giftCards.map { (id, card) ->
        val amount = minOf(card.balance, due).money()
        due = (due - amount).money()
        Triple(id, card, amount)
    }
    return applied to due
}

/** A CheckoutResponse of the requester's bag and choices; the caller holds the state's lock. */
private fun checkoutReply(state: BackendState, call: Call, choice: CheckoutChoices): Reply {
    val data = state.data
    val bag = state.bag(state.bagOwner(call))
    val totals = BagTotals(data, bag.lines, bag.promotions)
    val customer = state.customerById(state.grant(call.bearer)?.customerId)
    val cart = bagJson(data, bag, "http://${call.header("Host") ?: "127.0.0.1"}/")
    val shipping = shippingPrice(totals, bag.shippingMethodId)
    val shippingMethods = SHIPPING_METHODS.map { method ->
        mapOf(
            "enabled" to true, "getItByDate" to LocalDate.now().plusDays(method.days).format(DateTimeFormatter.ofPattern("MM/dd/yyyy")), "id" to method.id, "name" to method.name,
            "optionName" to method.speed, "price" to shippingPrice(totals, method.id),
            "selected" to (method.id == bag.shippingMethodId), "typeId" to method.typeId, "offerInfo" to null,
        )
    }
    val cards = cardsOf(state, call, choice)
    val defaultCard = cards.firstOrNull { it.isDefault } ?: cards.firstOrNull()
    fun billingAddress(address: Map<String, String?>) = mapOf(
        "id" to address["id"], "firstName" to (address["firstName"] ?: customer?.firstName.orEmpty()),
        "lastName" to (address["lastName"] ?: customer?.lastName.orEmpty()), "address1" to address["address1"].orEmpty(),
        "address2" to address["address2"], "city" to address["city"].orEmpty(), "state" to address["state"].orEmpty(),
        "country" to (address["country"] ?: "US"), "zip" to address["zip"].orEmpty(), "phone" to address["phone"].orEmpty(),
        "selected" to true, "default" to true,
    )
    val billingAddress = billingAddress(choice.billingAddress.orEmpty())
    val addressBook = if (customer == null) listOfNotNull(bag.guestAddress) else state.addresses[customer.id].orEmpty()
    val shippingAddress = shippingAddress(state, customer?.id, bag)
    val lantaViaFee = retailDeliveryFee(state, customer?.id, bag)
    val stores = bag.lines.mapNotNull { it.storeId }.distinct().mapNotNull { id -> data.stores.firstOrNull { it.id == id } }
    val (applied, total) = giftCardsApplied(state, call, choice)
    val totalBeforeGiftCards = orderTotal(state, call)
    return Reply.ok(
        mapOf(
            "adjustments" to totals.discounts.map { (promotion, discount) -> adjustmentJson(promotion, discount) },
            "containsMadeToOrder" to false,
            "appliedGiftCards" to applied.map { (id, card, amount) ->
                mapOf("id" to id, "lastFour" to card.number.takeLast(4), "amount" to amount, "balance" to (card.balance - amount).money())
            },
            "appliedVendorPayments" to listOfNotNull(choice.vendor?.let { mapOf("vendor" to it, "billingAddress" to billingAddress) }),
            // Lines ship in the one shipping group, or are picked up in their store's group (checkoutGroups).
            "cartItems" to (cart["cartItems"] as List<*>).map { item ->
                (item as Map<*, *>) + ("groupId" to (bag.lines.first { it.id == item["id"] }.storeId?.let { "pickup-$it" } ?: "shipping"))
            },
            "customer" to mapOf("email" to (customer?.email ?: state.guestById(state.grant(call.bearer)?.guestId)?.email), "sessionExpired" to false),
            "giftCardCoversOrderPayment" to (applied.isNotEmpty() && total <= 0.0),
            "itemsCount" to totals.count,
            "pickUpOrderType" to when {
                stores.isEmpty() -> "shipItemsOnly"
                bag.lines.all { it.storeId != null } -> "BOPISonly"
                else -> "Omni"
            },
            "pickUp" to stores.takeIf { it.isNotEmpty() }?.let {
                mapOf("person" to (bag.pickupPerson ?: mapOf("firstName" to customer?.firstName, "lastName" to customer?.lastName, "emailAddress" to customer?.email)))
            },
            "paymentMethods" to cards.map { card ->
                mapOf(
                    "selected" to (card.id == choice.selectedCardId),
                    "default" to (card == defaultCard),
                    "card" to mapOf(
                        "id" to card.id, "cardType" to card.type, "lastFour" to card.lastFour, "validatedCvv" to true,
                        "cardBrand" to card.brand, "expirationYear" to card.expirationYear,
                        "expirationMonth" to card.expirationMonth, "isExpired" to expired(card),
                    ),
                    "billingAddress" to (card.billingAddress?.let(::billingAddress) ?: billingAddress),
                )
            },
            "shippingAddresses" to addressBook.map { address ->
                mapOf(
                    "id" to address.id, "firstName" to address.firstName, "lastName" to address.lastName,
                    "address1" to address.address1, "address2" to address.address2, "city" to address.city,
                    "state" to address.state, "country" to address.countryCode, "zip" to address.zip,
                    "phone" to address.phone, "selected" to (address == shippingAddress), "default" to address.defaultAddress,
                )
            },
            "shippingMethods" to shippingMethods,
            "giftOptions" to mapOf("messageText" to bag.giftMessage, "giftWraps" to emptyList<String>()),
            "points" to mapOf("amount" to bag.redeemedAmount, "points" to bag.redeemedPoints),
            "checkoutGroups" to listOf(
                mapOf(
                    "groupType" to if (bag.accessPoint != null) "access-point" else "SHIPPING", "groupId" to "shipping", "title" to "Standard",
                    "shippingMethods" to shippingMethods, "deliveryInfo" to bag.accessPoint?.let { point ->
                        mapOf(
                            "deliveryLocationType" to "UPS", "shippingSpeedId" to bag.shippingMethodId,
                            "deliveryAddress" to mapOf(
                                "firstName" to point.firstName, "lastName" to point.lastName,
                                "addressLine1" to point.address1, "addressLine2" to point.address2.orEmpty(),
                                "city" to point.city, "state" to point.state, "country" to "US",
                                "postalCode" to point.zip, "phone" to point.phone,
                                "verificationStatus" to "VERIFIED", "deliveryPointValidation" to "CONFIRMED",
                            ),
                        )
                    },
                )
            ) + stores.map { store ->
                mapOf(
                    "groupType" to "dralatix", "groupId" to "pickup-${store.id}", "title" to "Pickup",
                    "storePickupInfo" to mapOf(
                        "storeNumber" to store.id, "storeName" to store.name, "phone" to store.phone,
                        "storeAddress" to "${store.line1}, ${store.city}, ${store.state}, ${store.zipCode}",
                    ),
                )
            },
            "orderSummary" to mapOf(
                "subtotal" to totals.regular,
                "savings" to (totals.savings + totals.promoDiscount).money(),
                "savingsSummary" to mapOf("markdowns" to totals.savings, "promos" to totals.promoDiscount, "promoCount" to totals.promotions.size, "rewards" to bag.redeemedAmount),
                "subtotalAfterSavings" to (totals.subTotal - totals.promoDiscount).money(),
                "shipping" to shipping,
                "estimatedTax" to 0.0,
                "lantaViaFee" to lantaViaFee,
                "subtotalBeforeGiftCards" to totalBeforeGiftCards,
                "giftCards" to (totalBeforeGiftCards - total).money(),
                "total" to total,
                "afterpay" to mapOf("installmentCount" to AFTERPAY_INSTALLMENTS, "installmentAmount" to (total / AFTERPAY_INSTALLMENTS).money()),
            ),
        )
    )
}
