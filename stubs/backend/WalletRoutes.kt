/*
 * Stand-in for the app's own backend: what the app refreshes when it comes to the foreground. The
 * signed-in customer's wallet (ValueCenterService) and personalization (PersonalizationCallService)
 * follow from the customer, the store card they hold (Customer.storeCard) and the orders they placed:
 * a point for every whole dollar paid, a reward every REWARD_POINTS points, a tier by the spend, and
 * brand cash on each order: BRAND_CASH dollars for every BRAND_CASH_SPEND paid, to spend from the
 * order's day for BRAND_CASH_DAYS days.
 */
package backend

internal const val REWARD_POINTS = 100
internal const val HIGHER_TIER_SPEND = 500
internal const val ICON_TIER_SPEND = 1000
internal const val BRAND_CASH = 10
internal const val BRAND_CASH_SPEND = 50
internal const val BRAND_CASH_DAYS = 30L
private const val BRAND_CASH_ID = "1"

internal fun Router.addWalletRoutes(state: BackendState) {

    get("ux/mobile/v2/user/value-center") { call ->
        val customer = state.customerById(state.grant(call.bearer)?.customerId)
            ?: return@get Reply.error(401, "Sign in to see your rewards.")
        Reply.ok(valueCenter(state, customer))
    }

    get("ux/mobile/v1/user/personalization") { call ->
        val customer = state.customerById(state.grant(call.bearer)?.customerId)
            ?: return@get Reply.error(401, "Sign in to see your preferences.")
        val loyalty = Loyalty(state, customer.id)
        Reply.ok(
            mapOf(
                "customerAccount" to mapOf("firstName" to customer.firstName, "associate" to false),
                "customerAttributes" to mapOf(
                    "tier" to loyalty.tier, "cardHolder" to (customer.storeCard != null),
                    "totalRewardValue" to (loyalty.points / REWARD_POINTS * 5).toDouble(),
                ),
            )
        )
    }
}

/** The customer's wallet as the value center answers it: points, tier and brand cash from their orders. */
internal fun valueCenter(state: BackendState, customer: Customer): Map<String, Any> {
    val loyalty = Loyalty(state, customer.id)
    val member = mapOf("firstName" to customer.firstName, "lastName" to customer.lastName)
    val offers = brandCash(state, customer.id)
    val cards = listOfNotNull(customer.storeCard?.let {
        mapOf("brand" to state.data.brandCode, "cardHolderName" to "${customer.firstName} ${customer.lastName}",
            "cashRewards" to emptyList<Any>(), "lastFourDigits" to it, "type" to "PLCC")
    })
    return mapOf(
        "cards" to cards, "hasCards" to cards.isNotEmpty(), "hasCustomerValue" to true, "hasMtl" to true,
        "hasOffers" to offers.isNotEmpty(), "offers" to offers, "user" to member,
        "mtl" to mapOf(
            "member" to member + ("phoneNumberLastFour" to (customer.phoneNumber?.takeLast(4)?.toIntOrNull() ?: 0)),
            "points" to mapOf(
                "activePoints" to loyalty.points, "pendingPoints" to 0, "totalPoints" to loyalty.points,
                "pointsUntilNextReward" to REWARD_POINTS - loyalty.points % REWARD_POINTS,
                "rewardsToBeConvertedFromPoints" to loyalty.points / REWARD_POINTS,
                "pointsIncrementalValue" to REWARD_POINTS,
            ),
            "rewards" to emptyList<Any>(),
            "tierStatus" to mapOf("activePointsAmount" to loyalty.points.toDouble(), "tier" to loyalty.tier),
            "tierTracker" to mapOf(
                "tier" to loyalty.tier, "currentSpend" to loyalty.spend, "goalSpend" to (loyalty.goalSpend ?: ICON_TIER_SPEND),
                "goalSpendToHigherTier" to ((loyalty.goalSpend ?: ICON_TIER_SPEND) - loyalty.spend).coerceAtLeast(0),
                "higherTier" to (loyalty.nextTier ?: loyalty.tier), "currentPoints" to loyalty.points, "isCardHolder" to (customer.storeCard != null),
            ),
            "familyOfBrandsBonus" to emptyList<String>(),
        ),
    )
}

/** The brand cash each of the customer's orders earned, as value-center offers; dates as the app reads them (yyyy/MM/dd). */
private fun brandCash(state: BackendState, customerId: String): List<Map<String, Any>> {
    val orders = synchronized(state) { state.orders.filter { it.customerId == customerId && it.total >= BRAND_CASH_SPEND } }
    val days = java.time.format.DateTimeFormatter.ofPattern("yyyy/MM/dd")
    val today = java.time.LocalDate.now(java.time.ZoneOffset.UTC)
    return orders.mapIndexedNotNull { index, order ->
        val start = runCatching { java.time.OffsetDateTime.parse(order.createdAt).toLocalDate() }.getOrDefault(today)
        val end = start.plusDays(BRAND_CASH_DAYS)
        val code = "CASH" + order.id.filter(Char::isLetterOrDigit)
        val amount = (order.total.toInt() / BRAND_CASH_SPEND * BRAND_CASH).toDouble()
        // Expired cash converted to points (ExpiredCashRoutes) or used on an order is spent; until then it is worth its points.
        if (synchronized(state) { state.convertedCash.containsKey(customerId to code) || state.orders.any { it.customerId == customerId && code in it.brandCash } }) return@mapIndexedNotNull null
        mapOf(
            "applied" to false, "barCode" to order.id.filter(Char::isDigit), "brand" to BRAND_CASH_ID,
            "burnStartDate" to start.format(days), "burnEndDate" to end.format(days),
            "discountPoints" to if (end.isAfter(today)) 0.0 else amount * POINTS_PER_DOLLAR, "discountAmount" to amount,
            "legalTerms" to "", "marketingDescription" to "Brand cash earned on order ${order.id}",
            "onlineChannel" to true, "promotionCode" to code, "promotionId" to (index + 1).toLong(),
            "storeChannel" to true, "isExpired" to !end.isAfter(today),
        )
    }
}

/** The customer's unexpired brand cash of [code], as a promotion that takes its amount off the bag (PromoCodeRoutes). */
internal fun brandCashReward(state: BackendState, customerId: String?, code: String): Promotion? =
    customerId?.let { brandCash(state, it) }
        ?.firstOrNull { (it["promotionCode"] as String).equals(code, ignoreCase = true) && it["isExpired"] == false }
        ?.let {
            Promotion(-(it["promotionId"] as Long), "Brand cash", it["marketingDescription"] as String, "",
                code = it["promotionCode"] as String, amountOff = it["discountAmount"] as Double)
        }

/** The customer's spend over their orders, in whole dollars, and what it earns (LoyaltyRoutes too). */
internal class Loyalty(state: BackendState, customerId: String) {
    val spend: Int = synchronized(state) { state.orders.filter { it.customerId == customerId }.sumOf { it.total } }.toInt()
    /** What the spend earned, less what the customer's marketplace claims, orders redeemed and donations gave, plus the expired cash converted. */
    val points: Int = spend - state.marketplace.pointsClaimedBy(customerId) - synchronized(state) { state.orders.filter { it.customerId == customerId }.sumOf { it.redeemedPoints } } +
        synchronized(state) { state.convertedCash.filterKeys { it.first == customerId }.values.sum() - state.donations.filter { it.customerId == customerId }.sumOf { it.points } }
    val tier: String = if (spend >= ICON_TIER_SPEND) "ICON" else if (spend >= HIGHER_TIER_SPEND) "ENTHUSIAST" else "CORE"
    /** The tier above the customer's and the spend that reaches it; none above ICON. */
    val nextTier: String? = mapOf("CORE" to "ENTHUSIAST", "ENTHUSIAST" to "ICON")[tier]
    val goalSpend: Int? = mapOf("CORE" to HIGHER_TIER_SPEND, "ENTHUSIAST" to ICON_TIER_SPEND)[tier]
}
