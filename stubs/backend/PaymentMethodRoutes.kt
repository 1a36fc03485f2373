/*
 * Stand-in for the app's own backend: the signed-in customer's saved cards (PaymentMethodsService,
 * ux/mobile/v1/user/payment-methods). The bearer token names the customer. GET lists their cards,
 * POST saves the card the body describes (never its number) and DELETE removes one; both answer
 * with the cards left, as GET does. The cards live in BackendState.paymentMethods while the server runs.
 */
package backend

import com.google.gson.JsonObject

class SavedCard(
    val id: String,
    val cardType: String,
    val cardBrand: String,
    val lastFour: String,
    val expirationDate: String,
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
            cards += SavedCard(
                id = state.newId("card-"),
                // The app sends the number in cardType; a card's type is then its brand.
                cardType = card.field("cardType").takeUnless { it.all(Char::isDigit) } ?: card.field("cardBrand"),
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
        }
        Reply.ok(cardsOf(customerId))
    }

    delete("$PAYMENT_METHODS_PATH/{id}") { call ->
        val customerId = customerId(call) ?: return@delete refused
        val removed = synchronized(state) {
            val cards = state.paymentMethods[customerId] ?: mutableListOf()
            val card = cards.firstOrNull { it.id == call.path("id") }
            card?.let { cards.remove(it); if (it.isDefault) cards.firstOrNull()?.isDefault = true }
            card != null
        }
        if (removed) Reply.ok(cardsOf(customerId)) else Reply.notFound("payment method")
    }
}
