/*
 * Stand-in for the app's own backend: the loyalty program's customer benefits (CustomerBenefitsApi,
 * loyalty_customer_benefits/v1) for the customer the search criteria name, when the bearer token is
 * that customer's. The program is the one the wallet follows (WalletRoutes' Loyalty): a point for
 * every whole dollar the customer's orders paid, a $5 reward every REWARD_POINTS points, and the
 * tier by the spend (ENTHUSIAST from HIGHER_TIER_SPEND, ICON from ICON_TIER_SPEND). Only the sections the request's
 * data_filter names are sent (basic customer info, tier progress, points, points activity: what each
 * order earned (an order that earned none, cancelled whole, isn't listed) and what each marketplace claim took, newest first; customer offers: an Enthusiast or Icon chooses a sale day each quarter, a
 * CYOSD offer with a code of the customer and the quarter; marketplace rewards: MarketplaceRoutes); any other section asked
 * for comes back absent and is named in meta's failed_services. The points summary
 * (TrackPointsService, ux/mobile/v1/loyalty/points-summary) lists what each order earned and what each
 * marketplace claim took, newest first.
 */
package backend

import java.time.LocalDate
import java.time.OffsetDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter

private const val REWARD_DOLLARS = 5.0

private val SERVED_FILTERS = setOf("Basic", "TierProgress", "Points", "PointsActivity", "CustomerOffers", "MarketplaceRewards")

private const val SALE_DAY_PERCENT = 20

private const val LOYALTY_DATE_PATTERN = "yyyy-MM-dd'T'HH:mm:ss"

/** The customer's orders that earned points (not those cancelled whole or under a dollar), newest first, each with its date in the loyalty services' form. */
private fun ordersNewestFirst(state: BackendState, customerId: String) =
    synchronized(state) { state.orders.filter { it.customerId == customerId && it.total.toInt() > 0 }.reversed() }.map { order ->
        order to runCatching {
            OffsetDateTime.parse(order.createdAt).format(DateTimeFormatter.ofPattern(LOYALTY_DATE_PATTERN))
        }.getOrDefault(order.createdAt)
    }

internal fun Router.addLoyaltyRoutes(state: BackendState) {

    post("loyalty_customer_benefits/v1") { call ->
        val grant = state.grant(call.bearer)
            ?: return@post Reply.json(401, mapOf("error" to "invalid_access_token", "error_description" to "Access token is invalid or expired"))
        val criteria = call.json.get("search_criteria")?.takeIf { it.isJsonArray }?.asJsonArray
            ?.mapNotNull { it.takeIf { element -> element.isJsonObject }?.asJsonObject }.orEmpty()
            .map { it.get("type")?.asString.orEmpty() to it.get("value")?.asString.orEmpty() }
        if (criteria.isEmpty()) return@post Reply.badRequest("search_criteria is required")
        val customer = criteria.firstNotNullOfOrNull { (type, value) ->
            when (type) {
                "external_customer_id" -> state.customerById(value)
                "email" -> state.customerByEmail(value)
                "phone" -> synchronized(state) { state.customers.firstOrNull { it.phoneNumber != null && it.phoneNumber == value } }
                else -> null
            }
        } ?: return@post Reply.notFound("loyalty member")
        if (grant.customerId != customer.id) return@post Reply.error(403, "Not your loyalty account.")

        val filters = call.json.get("data_filter")?.takeIf { it.isJsonArray }?.asJsonArray?.map { it.asString }.orEmpty()
        val loyalty = Loyalty(state, customer.id)
        val goal = loyalty.goalSpend
        val rewardsAmount = loyalty.points / REWARD_POINTS * REWARD_DOLLARS
        Reply.ok(
            mapOf(
                "external_customer_id" to customer.id,
                "market" to (call.json.get("market")?.asString ?: "US"),
                "loyalty_id" to "LY" + customer.id.filter { it.isDigit() },
                "customer_info" to if ("Basic" in filters) mapOf(
                    "first_name" to customer.firstName,
                    "last_name" to customer.lastName,
                    "phone_number" to customer.phoneNumber,
                    "customer_tier" to loyalty.tier,
                    "is_card_holder" to "false",
                    "enrollment_brand" to state.data.brandCode,
                ) else null,
                "tier_progress_info" to if ("TierProgress" in filters) mapOf(
                    "current_tier" to loyalty.tier,
                    "next_tier" to loyalty.nextTier,
                    "current_spend_amount" to loyalty.spend.toDouble(),
                    "goal_spend_amount" to goal?.toDouble(),
                    "difference_spend_amount" to goal?.let { (it - loyalty.spend).toDouble() },
                    "current_points" to loyalty.points,
                    "goal_points" to goal,
                    "difference_points" to goal?.let { it - loyalty.points },
                ) else null,
                "points" to if ("Points" in filters) mapOf(
                    "active_points" to loyalty.points,
                    "active_points_amount" to rewardsAmount,
                    "pending_points" to 0,
                    "pending_points_amount" to 0.0,
                    "total_points" to loyalty.points,
                    "total_points_amount" to rewardsAmount,
                    "min_points" to REWARD_POINTS,
                    "points_incremental_value" to REWARD_POINTS,
                    "points_until_next_reward" to REWARD_POINTS - loyalty.points % REWARD_POINTS,
                ) else null,
                "points_activity" to if ("PointsActivity" in filters) (ordersNewestFirst(state, customer.id).map { (order, date) ->
                    mapOf(
                        "transaction_desc" to "Order ${order.id}",
                        "transaction_date" to date,
                        "activity_id" to "PA" + order.id,
                        "brand" to state.data.brandCode,
                        "channel" to "Online",
                        "transaction_number" to order.id,
                        "points" to listOf(mapOf("status" to "Active", "value" to order.total.toInt())),
                    )
                } + synchronized(state.marketplace.claims) { state.marketplace.claims.filter { it.customerId == customer.id } }.map { claim ->
                    mapOf(
                        "transaction_desc" to "Redeemed ${claim.rewardName}",
                        "transaction_date" to claim.claimedAt.format(DateTimeFormatter.ofPattern(LOYALTY_DATE_PATTERN)),
                        "activity_id" to claim.activityId,
                        "brand" to state.data.brandCode,
                        "channel" to "Online",
                        "points" to listOf(mapOf("status" to "Active", "value" to -claim.points)),
                    )
                }).sortedByDescending { it["transaction_date"] as String } else null,
                "customer_offers" to if ("CustomerOffers" in filters) listOfNotNull(
                    if (loyalty.tier != "CORE") saleDayOffer(customer.id, call.json.get("market")?.asString ?: "US", state.data.brandCode) else null
                ) else null,
                "marketplace_rewards" to if ("MarketplaceRewards" in filters) marketplaceRewards(
                    state, customer.id, state.data.brandCode,
                    call.json.get("extended_marketplace_data_filter")?.takeIf { it.isJsonObject }?.asJsonObject?.get("sort_order")?.asString,
                ) else null,
                "meta" to mapOf(
                    "overall_success" to filters.all { it in SERVED_FILTERS },
                    "failed_services" to filters.filterNot { it in SERVED_FILTERS },
                ),
            )
        )
    }

    get("ux/mobile/v1/loyalty/points-summary") { call ->
        val customerId = state.grant(call.bearer)?.customerId
            ?: return@get Reply.error(401, "Sign in to see your points.")
        Reply.ok(
            mapOf(
                "pointsStatement" to (
                    ordersNewestFirst(state, customerId).map { (order, date) ->
                        mapOf(
                            "transactionDate" to date,
                            "transactionDescription" to "Order ${order.id}",
                            "transactionNumber" to order.id,
                            "value" to order.total.toInt(),
                            "status" to "Active",
                        )
                    } + synchronized(state.marketplace.claims) { state.marketplace.claims.filter { it.customerId == customerId } }.map { claim ->
                        mapOf(
                            "transactionDate" to claim.claimedAt.format(DateTimeFormatter.ofPattern(LOYALTY_DATE_PATTERN)),
                            "transactionDescription" to "Redeemed ${claim.rewardName}",
                            "value" to -claim.points,
                            "status" to "Active",
                        )
                    }
                ).sortedByDescending { it["transactionDate"] as String },
            )
        )
    }
}

/** The quarter's choose-your-own-sale-day offer of an Enthusiast: one day of SALE_DAY_PERCENT off, its code the customer's and the quarter's. */
private fun saleDayOffer(customerId: String, market: String, brandCode: String): Map<String, Any?> {
    val today = LocalDate.now(ZoneOffset.UTC)
    val quarterStart = today.withDayOfMonth(1).withMonth((today.monthValue - 1) / 3 * 3 + 1)
    val quarterEnd = quarterStart.plusMonths(3).minusDays(1)
    val code = "SALEDAY" + customerId.filter { it.isLetterOrDigit() }.uppercase() + "Q" + ((today.monthValue - 1) / 3 + 1)
    return mapOf(
        "offer_type" to "CYOSD",
        "offer_value" to listOf(
            mapOf(
                "external_customer_id" to customerId,
                "promo_id" to code,
                "promo_name" to "Choose your sale day: $SALE_DAY_PERCENT% off",
                "promo_description" to "Pick one day this quarter and take $SALE_DAY_PERCENT% off everything you buy that day.",
                "promo_code" to code,
                "barcode" to code,
                "market" to market,
                "applicable_brands" to listOf(brandCode),
                "assignment_start_date" to quarterStart.atStartOfDay().atOffset(ZoneOffset.UTC).toString(),
                "assignment_expiration_date" to quarterEnd.atTime(23, 59, 59).atOffset(ZoneOffset.UTC).toString(),
                "discount_type" to "PERCENT",
            )
        ),
    )
}
