/*
 * Stand-in for the app's own backend: the wallet's pay-it-forward donations and multi-tender offers.
 * The charity organisations (CharitiesAndDonationsService, ux/mobile/v1/loyalty/charities) are the
 * ones BackendState.charities holds; a donation (ux/mobile/v1/loyalty/donations) gives one of them
 * points from the signed-in customer's balance at the charities' rate ($1 for every REWARD_POINTS
 * points, as points-to-dollars-calculations gives it), and the answer is the customer's wallet as the
 * value center gives it, the points gone. The multi-tender offers (MultiTenderOffersService,
 * ux/mobile/v1/loyalty/offers/multi-tender) are those of BackendState.multiTenderOffers running today;
 * a shopper who isn't signed in gets none.
 */
package backend

import java.time.LocalDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter

class Charity(val name: String, val brand: String, val brandFull: String, val corporation: String, val logo: String = "")

class Donation(val id: String, val customerId: String, val charity: String, val points: Int, val amount: Int)

class MultiTenderOffer(
    val code: String,
    val name: String,
    val description: String,
    val start: LocalDateTime,
    val end: LocalDateTime,
    val legalTerms: String = "",
    val hideDates: Boolean = false,
)

/** The organisations the customers of [brandCode] can give their points to. */
internal fun charitiesOf(brandCode: String): List<Charity> = listOf(
    Charity("Clean Oceans", brandCode, "Velmedex", brandCode),
    Charity("Books for Every Child", brandCode, "Velmedex", "FAMILY"),
    Charity("City Food Bank", brandCode, "Velmedex", "FAMILY"),
)

private val OFFER_DATES = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss")

internal fun Router.addDonationRoutes(state: BackendState) {

    get("ux/mobile/v1/loyalty/charities") { call ->
        state.customerById(state.grant(call.bearer)?.customerId)
            ?: return@get Reply.error(401, "Sign in to donate your points.")
        Reply.ok(synchronized(state) { state.charities.toList() }.map {
            mapOf("brand" to it.brand, "brandFull" to it.brandFull, "logo" to it.logo, "name" to it.name, "corporation" to it.corporation)
        })
    }

    post("ux/mobile/v1/loyalty/donations") { call ->
        val customer = state.customerById(state.grant(call.bearer)?.customerId)
            ?: return@post Reply.error(401, "Sign in to donate your points.")
        val name = call.json.get("name")?.asString
        val corporation = call.json.get("corporation")?.asString
        val charity = synchronized(state) { state.charities.firstOrNull { it.name == name && it.corporation == corporation } }
            ?: return@post Reply.notFound("organization")
        val points = call.json.get("points")?.asInt ?: 0
        val amount = call.json.get("amount")?.asInt ?: 0
        if (points < REWARD_POINTS || points % REWARD_POINTS != 0) return@post Reply.badRequest("Donate points in steps of $REWARD_POINTS.")
        if (amount != points / REWARD_POINTS) return@post Reply.badRequest("$points points give $${points / REWARD_POINTS}.")
        synchronized(state) {
            if (Loyalty(state, customer.id).points < points) return@post Reply.error(409, "You don't have enough points for this donation.")
            state.donations += Donation(state.newId("DN"), customer.id, charity.name, points, amount)
        }
        Reply.ok(valueCenter(state, customer))
    }

    get("ux/mobile/v1/loyalty/offers/multi-tender") { call ->
        val customer = state.customerById(state.grant(call.bearer)?.customerId) ?: return@get Reply.ok(emptyList<Any>())
        val now = LocalDateTime.now(ZoneOffset.UTC)
        Reply.ok(synchronized(state) { state.multiTenderOffers.filter { !now.isBefore(it.start) && now.isBefore(it.end) } }.map {
            val code = it.code + customer.id.filter(Char::isDigit)
            mapOf(
                "legalTerms" to it.legalTerms, "barCode" to code.filter(Char::isDigit), "expirationDate" to it.end.format(OFFER_DATES),
                "startDate" to it.start.format(OFFER_DATES), "promotionDescription" to it.description, "promotionName" to it.name,
                "promotionCode" to code, "hidePromo" to it.hideDates,
            )
        })
    }
}
