/*
 * Stand-in for the app's own backend: its in-memory state. Sessions, sign-in flows, authorization
 * codes, tokens (anonymous and customer), bags and orders live here for as long as the server
 * runs; every handler reads and writes them under this object's lock.
 */
package backend

import java.security.MessageDigest
import java.util.Base64
import java.util.UUID

class Session(val id: String, val unknownShopperId: String)

/** One sign-in flow: pending until the customer's credentials are checked, then completed. */
class SignInFlow(
    val id: String,
    val clientId: String,
    val state: String,
    val codeChallenge: String,
    val challengeMethod: String,
    val redirectUri: String,
    var identifier: String? = null,
    var customerId: String? = null,
)

class AuthorizationCode(
    val code: String,
    val clientId: String,
    val codeChallenge: String,
    val challengeMethod: String,
    val redirectUri: String,
    val state: String,
    val customerId: String?,
    val recognized: Boolean = false,
    /** The guest (BackendState.guests) the guest sign-in page signed in, for a guest's code. */
    val guestId: String? = null,
)

/** A guest the guest sign-in page knows by e-mail: its id and shopper id are made at its first sign-in and kept. */
class Guest(val id: String, val email: String, val shopperId: String)

/**
 * What an access token stands for: a customer, or an anonymous shopper when customerId is null. A recognized
 * grant names a returning customer by the id the app kept, without the customer's credentials.
 */
class Grant(
    val accessToken: String,
    val refreshToken: String,
    val clientId: String,
    val shopperId: String,
    val customerId: String?,
    val sri: String,
    val expiresAt: Long,
    val recognized: Boolean = false,
    /** The User-Agent of the request the grant was issued to. */
    val userAgent: String? = null,
    /** The guest (BackendState.guests) a guest's grant stands for; customerId is then null. */
    val guestId: String? = null,
)

/** A bag line; one with a store id is picked up in that store (StandInData.stores) rather than shipped. */
class BagLine(val id: String, val sku: Sku, var quantity: Int, var storeId: String? = null)

class Bag(val owner: String) {
    val lines = mutableListOf<BagLine>()
    /** The lines saved for later: kept apart from the bag's lines and out of its totals. */
    val saved = mutableListOf<BagLine>()
    /** The promotions applied to the bag by their codes (PromoCodeRoutes). */
    val promotions = mutableListOf<Promotion>()
    /** The shipping method chosen at checkout (CheckoutRoutes' SHIPPING_METHODS), charged when the order is placed. */
    var shippingMethodId = "standard"
    /** The id of the address book's address chosen at checkout (CheckoutRoutes' shipping-info); none means the default one. */
    var shippingAddressId: String? = null
    /** A guest's shipping address (CheckoutRoutes' shipping-info): a guest has no address book. */
    var guestAddress: ShippingAddress? = null
    /** Who picks up the bag's store lines (CheckoutRoutes' shipping-info): firstName, lastName, phone, emailAddress. */
    var pickupPerson: Map<String, String?>? = null
    /** The UPS access point the bag ships to instead of the address book (AccessPointRoutes), as the shipping info sent it. */
    var accessPoint: ShippingAddress? = null
    /** PayPal (PayPalRoutes): the client token's fingerprint issued for this bag, its payment's EC token and who approved it. */
    var payPalToken: String? = null
    var payPalPayment: String? = null
    var payPalPayer: String? = null
    /** The reward points redeemed at checkout (CheckoutRoutes' points) and the dollars they take off the order. */
    var redeemedPoints = 0
    var redeemedAmount = 0.0
    /** The gift message (BagRoutes' or CheckoutRoutes' gift-options): the bag and its checkout carry the same one. */
    var giftMessage: String? = null
}

/**
 * An order made from a bag: its lines as they were bought, less those cancelled, what is to be paid,
 * and the parcels sent so far.
 */
class Order(
    val id: String,
    val owner: String,
    val customerId: String?,
    var lines: List<BagLine>,
    var subTotal: Double,
    var shipping: Double,
    var total: Double,
    val createdAt: String,
    val shipments: MutableList<Shipment> = mutableListOf(),
    val cancelled: MutableList<CancelledLine> = mutableListOf(),
    /** The saved address (BackendState.addresses) the order was moved to, null while it goes where it was bought for. */
    var shippingAddressId: String? = null,
    /** The store (StandInData.stores) an order bought at a till was made in; null for an order placed online. */
    val storeId: String? = null,
    /** The reward points redeemed on the order (Bag.redeemedPoints), taken off the customer's balance. */
    val redeemedPoints: Int = 0,
    /** The codes of the brand cash spent on the order (WalletRoutes), no longer in the wallet. */
    val brandCash: List<String> = emptyList(),
    /** The vendor paid at place order (the type of the request's payments: KLARNA ..., else the checkout's vendor), null when none. */
    val payment: String? = null,
    /** The address the order was placed to ship to (the checkout's), null when none was known. */
    val address: ShippingAddress? = null,
    /** The card the order was paid with (the checkout's selected card): its type and last four digits, null when none. */
    val cardType: String? = null,
    val cardLastFour: String? = null,
    /** The gift cards that paid part of the order (the checkout's, as giftCardsApplied gives them: id, card, amount paid). */
    val giftCards: List<Triple<String, GiftCard, Double>> = emptyList(),
)

/** A line taken out of an order at the customer's request, with the reason given and the amount released. */
class CancelledLine(val line: BagLine, val reason: String, val amount: Double)

/** Some of an order's lines handed to the carrier, under the number the carrier tracks them by. */
class Shipment(val trackingNumber: String, val lineIds: List<String>)

class BackendState(val data: StandInData) {

    val sessions = mutableMapOf<String, Session>()
    val flows = mutableMapOf<String, SignInFlow>()
    val codes = mutableMapOf<String, AuthorizationCode>()
    val grants = mutableMapOf<String, Grant>()
    val grantsByRefresh = mutableMapOf<String, Grant>()
    /** Sign-in session references (the "PF" cookie) to the customer they signed in. */
    val signInSessions = mutableMapOf<String, String>()
    /** Wrong passwords in a row since the last sign-in or lock, and when a locked account opens again, by customer id (AuthRoutes). */
    val signInFailures = mutableMapOf<String, Int>()
    val lockedUntil = mutableMapOf<String, Long>()
    val bags = mutableMapOf<String, Bag>()
    /** The made-up customer, then the accounts registered while the server runs. */
    val customers = mutableListOf(data.customer)
    val newCustomerIds = mutableSetOf<String>()
    /** The guests signed in through the guest sign-in page (AuthRoutes), by lower-case e-mail. */
    val guests = mutableMapOf<String, Guest>()
    val orders = mutableListOf<Order>()
    /** Each customer's address book (ShippingAddressRoutes), by customer id. */
    val addresses = mutableMapOf<String, MutableList<ShippingAddress>>()
    /** The password resets asked for (PasswordResetRoutes). */
    val passwordResets = mutableListOf<PasswordReset>()
    /** The one-time codes sent by SMS (PasswordResetRoutes), by device id. */
    val otpCodes = mutableMapOf<String, OtpCode>()
    /** Each customer's saved cards (PaymentMethodRoutes), by customer id. */
    val paymentMethods = mutableMapOf<String, MutableList<SavedCard>>()
    /** The plain text behind each vault id (VaultRoutes), as the vault keeps it. */
    val vault = mutableMapOf<String, String>()
    /** The gift cards the store issued (CheckoutRoutes applies them); made-up ones at first. */
    val giftCards = data.giftCards.toMutableList()
    /** What each bag owner chose at checkout (CheckoutRoutes); placing an order spends and drops its gift cards. */
    internal val checkouts = mutableMapOf<String, CheckoutChoices>()
    /** Link hotspots published on the home feed's first hero (their names and links), as the content tool adds them; none at first. */
    val heroLinks = linkedMapOf<String, String>()
    /** The feature flags switched on (FeatureFlagRoutes). */
    val featureFlags = mutableSetOf<String>()
    /** The string variables set on flags (FeatureFlagRoutes): each flag key with its variables' keys and values. */
    val featureVariables = mutableMapOf<String, Map<String, String>>()
    /** The experiments running (FeatureFlagRoutes): each key with its variations' keys, in order. */
    val experiments = linkedMapOf<String, List<String>>()
    /** What the Granify SDK reported, per site (GranifyRoutes). */
    val granify = GranifyState()
    /** The rewards claimed in the loyalty marketplace (MarketplaceRoutes). */
    val marketplace = MarketplaceState()
    /** Expired brand cash converted to points (ExpiredCashRoutes): the points, by customer id and cash code. */
    val convertedCash = mutableMapOf<Pair<String, String>, Int>()
    /** The organisations customers can give points to, the donations given and the multi-tender offers published (DonationRoutes); no offers at first. */
    val charities = charitiesOf(data.brandCode).toMutableList()
    val donations = mutableListOf<Donation>()
    val multiTenderOffers = mutableListOf<MultiTenderOffer>()
    /** The one-time payments made on each store card account (BarclaysPaymentRoutes), by account id: their day and amount; from its day a payment comes off the card's balance (BarclaysCardRoutes). */
    val cardPayments = mutableMapOf<String, MutableList<Pair<java.time.LocalDate, Double>>>()
    /** The kill switch of the status route (AccountRoutes): off at first; while on, the service says the API is inactive. */
    @Volatile var apiInactive = false
    /** How many seconds the app waits before asking the status route again. */
    @Volatile var statusRetrySeconds = 30
    /** The lowest app version the status route lets run (AccountRoutes); an older app is told to update. */
    @Volatile var minAppVersion = "1.0.0"

    @Synchronized
    fun customerByEmail(email: String): Customer? = customers.firstOrNull { it.email.equals(email.trim(), ignoreCase = true) }

    @Synchronized
    fun customerById(id: String?): Customer? = customers.firstOrNull { it.id == id }

    /** The guest of an e-mail, made at its first sign-in. */
    @Synchronized
    fun guest(email: String): Guest = guests.getOrPut(email.trim().lowercase()) { Guest(newId("guest-"), email.trim(), newId("usid-")) }

    @Synchronized
    fun guestById(id: String?): Guest? = guests.values.firstOrNull { it.id == id }

    fun newId(prefix: String = ""): String = prefix + UUID.randomUUID().toString().replace("-", "")

    @Synchronized
    fun newSession(): Session = Session(newId(), newId("usid-")).also { sessions[it.id] = it }

    @Synchronized
    fun issueGrant(clientId: String, customerId: String?, shopperId: String = newId("usid-"), recognized: Boolean = false, userAgent: String? = null, guestId: String? = null): Grant {
        val grant = Grant(
            accessToken = newId("at-"),
            refreshToken = newId("rt-"),
            clientId = clientId,
            shopperId = shopperId,
            customerId = customerId,
            sri = newId("sri-"),
            expiresAt = System.currentTimeMillis() + TOKEN_LIFETIME_SECONDS * 1000,
            recognized = recognized,
            userAgent = userAgent,
            guestId = guestId,
        )
        grants[grant.accessToken] = grant
        grantsByRefresh[grant.refreshToken] = grant
        return grant
    }

    /** The live grant of a bearer token, or null for an unknown or expired one. */
    @Synchronized
    fun grant(accessToken: String?): Grant? =
        accessToken?.let { grants[it] }?.takeIf { it.expiresAt > System.currentTimeMillis() }

    @Synchronized
    fun revoke(token: String) {
        (grants.remove(token) ?: grantsByRefresh[token])?.let { grant ->
            grants.remove(grant.accessToken)
            grantsByRefresh.remove(grant.refreshToken)
        }
    }

    /**
     * Whose bag a request reaches: the signed-in customer's when the bearer token is a customer's,
     * otherwise the shopper of the app's session (the sessionId header), otherwise the anonymous
     * token's shopper.
     */
    fun bagOwner(call: Call): String {
        val grant = grant(call.bearer)
        grant?.customerId?.let { return "customer:$it" }
        call.header("sessionId")?.takeIf { it.isNotBlank() }?.let { return "session:$it" }
        return "shopper:${grant?.shopperId ?: "guest"}"
    }

    @Synchronized
    fun bag(owner: String): Bag = bags.getOrPut(owner) { Bag(owner) }

    /** Moves the lines of one bag into another, adding up quantities of the same SKU. */
    @Synchronized
    fun mergeBags(from: String, into: String): Boolean {
        val source = bags.remove(from) ?: return false
        if (source.lines.isEmpty()) return false
        val target = bag(into)
        source.lines.forEach { line ->
            val existing = target.lines.firstOrNull { it.sku.id == line.sku.id }
            if (existing != null) existing.quantity += line.quantity else target.lines += line
        }
        return true
    }

    companion object {
        const val TOKEN_LIFETIME_SECONDS = 1800L

        /** PKCE: S256 compares the unpadded base64url SHA-256 of the verifier, "plain" the verifier. */
        fun verifierMatches(verifier: String, challenge: String, method: String = "S256"): Boolean {
            if (challenge.isEmpty()) return true
            if (method.equals("plain", ignoreCase = true)) return verifier == challenge
            val digest = MessageDigest.getInstance("SHA-256").digest(verifier.toByteArray(Charsets.US_ASCII))
            val urlSafe = Base64.getUrlEncoder().withoutPadding().encodeToString(digest)
            val standard = Base64.getEncoder().withoutPadding().encodeToString(digest)
            val given = challenge.trimEnd('=')
            return given == urlSafe || given == standard
        }
    }
}
