/*
 * Stand-in for the app's own backend: the signed-in customer's saved cards (PaymentMethodsService,
 * ux/mobile/v1/user/payment-methods). The bearer token names the customer. GET lists their cards,
 * POST saves the card the body describes (never its number; one already saved is refused, 409) and
 * DELETE removes one; both answer with the cards left, as GET does. The headless card API
 * (PaymentMethodsHeadlessService, credit_cards/v1/) serves the same cards to the customer its external_customer_id query names,
 * who must be the one the token signed in: GET lists them, PATCH on a card's vault id changes its
 * expiry, default mark and billing address as the body sends them, DELETE removes it; an unknown
 * vault id is refused (404). The cards live in BackendState.paymentMethods while the server runs.
 */
package backend

import com.google.gson.JsonObject

class SavedCard(
    val id: String,
    val cardType: String,
    val cardBrand: String,
    val lastFour: String,
    var expirationDate: String,
    val firstName: String,
    val lastName: String,
    val address1: String,
    val address2: String?,
    val city: String,
    val state: String,
    val zip: String,
    val country: String,
    val phone: String,
    var isDefault: Boolean,
)

/** The backend's card type codes (the app's BackendCardType) by the type names of the headless and composite APIs (CardTypeCode). */
private val CARD_TYPE_CODES = mapOf(
    "VISA" to "1", "MASTERCARD" to "2", "AE" to "3", "DISCOVER" to "4", "JCB" to "6", "DINERS" to "9",
    "BRPLCC" to "5", "GAPPLCC" to "7", "ONPLCC" to "8", "ATPLCC" to "11",
    "BR_PLCC" to "30", "ON_PLCC" to "31", "GAP_PLCC" to "32", "AT_PLCC" to "33",
)

/** The store card code of the brand a card names (CardBrand). */
private val STORE_CARD_CODES = mapOf("BR" to "5", "GP" to "7", "ON" to "8", "AT" to "11")

/**
 * The backend's type code of a card the app sends: its type when that is a code or a type name; else
 * (the app sends the number as the type) the store card of the brand it names, or the number's network.
 */
internal fun cardTypeCode(type: String?, brand: String?): String {
    val sent = type.orEmpty().trim().uppercase()
    val store = STORE_CARD_CODES[brand.orEmpty().trim().uppercase()]
    return when {
        sent in CARD_TYPE_CODES.values -> sent
        sent in CARD_TYPE_CODES -> CARD_TYPE_CODES.getValue(sent)
        store != null -> store
        sent.startsWith("4") -> "1"
        Regex("^(5[1-5]|2[2-7])").containsMatchIn(sent) -> "2"
        Regex("^3[47]").containsMatchIn(sent) -> "3"
        Regex("^6(011|5)").containsMatchIn(sent) -> "4"
        sent.startsWith("35") -> "6"
        Regex("^3[068]").containsMatchIn(sent) -> "9"
        else -> "0"
    }
}

/** The type name (CardTypeCode) the headless and composite APIs answer for a card's type code. */
internal fun cardTypeName(code: String): String = CARD_TYPE_CODES.entries.firstOrNull { it.value == code }?.key ?: code

private const val PAYMENT_METHODS_PATH = "ux/mobile/v1/user/payment-methods"

internal fun Router.addPaymentMethodRoutes(state: BackendState) {

    fun customerId(call: Call): String? = state.grant(call.bearer)?.customerId

    val refused = Reply.json(401, mapOf("error" to "invalid_access_token", "error_description" to "Access token is invalid or expired"))

    fun json(card: SavedCard) = mapOf(
        "type" to "CREDIT_CARD",
        "id" to card.id,
        "paymentObject" to mapOf(
            "cardType" to card.cardType,
            "cardBrand" to card.cardBrand,
            "lastFour" to card.lastFour,
            "validatedCvv" to true,
            "isDefault" to card.isDefault,
            "expirationMonth" to card.expirationDate.substringBefore("/"),
            "expirationYear" to card.expirationDate.substringAfter("/", ""),
            "billingAddress" to mapOf(
                "firstName" to card.firstName,
                "lastName" to card.lastName,
                "address1" to card.address1,
                "address2" to card.address2,
                "city" to card.city,
                "state" to card.state,
                "country" to card.country,
                "zip" to card.zip,
                "phone" to card.phone,
            ),
        ),
    )

    fun cardsOf(customerId: String) = synchronized(state) { state.paymentMethods[customerId].orEmpty().map(::json) }

    get(PAYMENT_METHODS_PATH) { call ->
        val customerId = customerId(call) ?: return@get refused
        Reply.ok(cardsOf(customerId))
    }

    post(PAYMENT_METHODS_PATH) { call ->
        val customerId = customerId(call) ?: return@post refused
        val card: JsonObject = call.json.getAsJsonObject("paymentObject")
            ?: return@post Reply.badRequest("Missing paymentObject")
        val address = card.getAsJsonObject("billingAddress") ?: JsonObject()
        fun JsonObject.field(name: String) = get(name)?.takeUnless { it.isJsonNull }?.asString?.trim().orEmpty()
        val lastFour = card.field("lastFour").ifEmpty { card.field("cardNumber").takeLast(4) }
        if (lastFour.length != 4) return@post Reply.badRequest("Missing card number")
        synchronized(state) {
            val cards = state.paymentMethods.getOrPut(customerId) { mutableListOf() }
            val added = SavedCard(
                id = state.newId("card-"),
                // The app sends the number in cardType; the card keeps the type code it gives.
                cardType = cardTypeCode(card.field("cardType"), card.field("cardBrand")),
                cardBrand = card.field("cardBrand"),
                lastFour = lastFour,
                // Sent as yyyy-MM, kept as MM/yy.
                expirationDate = card.field("expirationDate").let { date ->
                    if ('-' in date) date.substringAfter("-") + "/" + date.substringBefore("-").takeLast(2) else date
                },
                firstName = address.field("firstName"),
                lastName = address.field("lastName"),
                address1 = address.field("address1"),
                address2 = address.field("address2").ifEmpty { null },
                city = address.field("city"),
                state = address.field("state"),
                zip = address.field("zip"),
                country = address.field("country").ifEmpty { "US" },
                phone = address.field("phone"),
                isDefault = cards.isEmpty(),
            )
            // A card already saved: the same type, last four digits and expiry.
            if (cards.any { listOf(it.cardType, it.lastFour, it.expirationDate) == listOf(added.cardType, added.lastFour, added.expirationDate) }) {
                return@post Reply.error(409, "This card is already saved.")
            }
            cards += added
        }
        Reply.ok(cardsOf(customerId))
    }

    // Removes the customer's card; the first one left becomes the default when the default goes.
    fun remove(customerId: String, id: String): Boolean = synchronized(state) {
        val cards = state.paymentMethods[customerId] ?: mutableListOf()
        val card = cards.firstOrNull { it.id == id }
        card?.let { cards.remove(it); if (it.isDefault) cards.firstOrNull()?.isDefault = true }
        card != null
    }

    delete("$PAYMENT_METHODS_PATH/{id}") { call ->
        val customerId = customerId(call) ?: return@delete refused
        if (remove(customerId, call.path("id"))) Reply.ok(cardsOf(customerId)) else Reply.notFound("payment method")
    }

    // The customer the query names, when the token is theirs; else the reply that refuses the call.
    fun owner(call: Call): Pair<String?, Reply?> {
        val grantee = customerId(call) ?: return null to refused
        val customer = state.customerById(call.query("external_customer_id")) ?: return null to Reply.notFound("customer")
        if (grantee != customer.id) return null to Reply.error(403, "Not your cards.")
        return customer.id to null
    }

    fun headlessJson(card: SavedCard) = mapOf(
        "id" to card.id,
        "id_type" to "VAULT",
        "last_four_digits" to card.lastFour,
        "type" to cardTypeName(card.cardType),
        "card_brand" to card.cardBrand,
        "expiration_month" to card.expirationDate.substringBefore("/"),
        "expiration_year" to card.expirationDate.substringAfter("/", "").let { if (it.length == 2) "20$it" else it },
        "cvv_validated" to true,
        "default_card" to card.isDefault,
        "temporary" to false,
        "billing_address" to mapOf(
            "first_name" to card.firstName,
            "last_name" to card.lastName,
            "address_line_1" to card.address1,
            "address_line_2" to card.address2,
            "city" to card.city,
            "state" to card.state,
            "country_code" to card.country,
            "zip_code" to card.zip,
            "phone" to card.phone,
        ),
    )

    get("credit_cards/v1/") { call ->
        val (customerId, refusal) = owner(call)
        if (customerId == null) return@get refusal!!
        Reply.ok(synchronized(state) { state.paymentMethods[customerId].orEmpty().map(::headlessJson) })
    }

    route("PATCH", "credit_cards/v1/{vault_id}") { call ->
        val (customerId, refusal) = owner(call)
        if (customerId == null) return@route refusal!!
        val body = call.json
        fun JsonObject.field(name: String) = get(name)?.takeUnless { it.isJsonNull }?.asString?.trim()
        val address = body.getAsJsonObject("billing_address") ?: JsonObject()
        synchronized(state) {
            val cards = state.paymentMethods[customerId] ?: mutableListOf()
            val index = cards.indexOfFirst { it.id == call.path("vault_id") }
            if (index < 0) return@route Reply.notFound("payment method")
            val card = cards[index]
            val month = body.field("expiration_month")
            val year = body.field("expiration_year")
            val isDefault = body.get("default_card")?.takeUnless { it.isJsonNull }?.asBoolean ?: card.isDefault
            cards[index] = SavedCard(
                id = card.id,
                cardType = card.cardType,
                cardBrand = card.cardBrand,
                lastFour = card.lastFour,
                // Sent as MM and yyyy, kept as MM/yy.
                expirationDate = if (month.isNullOrEmpty() || year.isNullOrEmpty()) card.expirationDate else "$month/${year.takeLast(2)}",
                firstName = address.field("first_name") ?: card.firstName,
                lastName = address.field("last_name") ?: card.lastName,
                address1 = address.field("address_line_1") ?: card.address1,
                address2 = if (address.has("address_line_1")) address.field("address_line_2")?.ifEmpty { null } else card.address2,
                city = address.field("city") ?: card.city,
                state = address.field("state") ?: card.state,
                zip = address.field("zip_code") ?: card.zip,
                country = address.field("country_code") ?: card.country,
                phone = address.field("phone") ?: card.phone,
                isDefault = isDefault,
            )
            if (isDefault) cards.forEachIndexed { i, other -> if (i != index) other.isDefault = false }
            else if (cards.none { it.isDefault }) cards.first().isDefault = true
        }
        Reply.empty()
    }

    delete("credit_cards/v1/{vault_id}") { call ->
        val (customerId, refusal) = owner(call)
        if (customerId == null) return@delete refusal!!
        if (remove(customerId, call.path("vault_id"))) Reply.empty() else Reply.notFound("payment method")
    }
}
