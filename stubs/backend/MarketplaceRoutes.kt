/*
 * Stand-in for the app's own backend: the loyalty rewards marketplace. Its made-up rewards
 * (MARKETPLACE_REWARDS, with a catalogue product to buy with points, whose SKU goes in the bag) go
 * out in the customer benefits' marketplace_rewards section (LoyaltyRoutes), each claimable while the customer's points cover it and its claims stay under its maximum,
 * sorted as the request's extended marketplace filter asks. A claim (ClaimRewardApi,
 * loyalty_marketplace_rewards/v1/claim_reward) of the customer's own loyalty account takes the
 * reward's points from the customer's balance (Loyalty) and puts a claimed entry in the reward's
 * program bag; a donation takes the points the request gives, from the reward's points up to the
 * balance. The points conversions (PointsConversionService, points-to-dollars-calculations) list
 * what each step of points up to the customer's is worth: a charity gets $1 for every 100 points,
 * a discount is $5 for every REWARD_POINTS, as far as the subtotal (amount) allows.
 */
package backend

import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneOffset

internal class MarketplaceReward(
    val code: String,
    val type: String,
    val name: String,
    val description: String,
    val points: Int,
    val claimMax: Int,
    val partner: String? = null,
    val partnerUrl: String? = null,
    val badge: String? = null,
)

/** The marketplace's rewards, in their featured order. */
private val MARKETPLACE_REWARDS = listOf(
    MarketplaceReward(
        "SWP-WEEKEND", "Sweepstakes", "Win a weekend in the city",
        "Enter for a chance to win two nights for two. Each entry takes the points shown.", 100, 10,
        partner = "City Stays", partnerUrl = "https://partners.example/city-stays/entry",
    ),
    MarketplaceReward(
        "BEX-STYLING", "BrandExperience", "A private styling session",
        "An hour with one of our stylists, in store or online.", 500, 1,
        partner = "Styling Studio", partnerUrl = "https://partners.example/styling/book",
    ),
    // Stands for the catalogue's product offered for points (rewardsOf).
    MarketplaceReward("PWP", "PwPProduct", "", "", 300, 1),
    MarketplaceReward(
        "DON-OCEANS", "Donations", "Donate to Clean Oceans",
        "Give your points to Clean Oceans; every 100 points gives them $1.", 100, 99, badge = "Donation",
    ),
    MarketplaceReward(
        "DPR-MUSIC", "DigitalPartnerReward", "Three months of music",
        "Three months of a music streaming service.", 250, 1, partner = "Tunely", partnerUrl = "https://partners.example/tunely/redeem",
    ),
)

/**
 * The marketplace's rewards over this catalogue: the product for points is the catalogue's first
 * product, its code the SKU that goes in the bag.
 */
private fun rewardsOf(data: StandInData): List<MarketplaceReward> {
    val product = data.products.first()
    val sku = product.skus.firstOrNull { it.stock > 0 } ?: product.skus.first()
    return MARKETPLACE_REWARDS.map {
        if (it.type == "PwPProduct") MarketplaceReward(sku.id, it.type, product.name, product.description, it.points, it.claimMax) else it
    }
}

internal class RewardClaim(
    val activityId: String,
    val customerId: String,
    val rewardCode: String,
    val points: Int,
    val rewardName: String = rewardCode,
    val claimedAt: LocalDateTime = LocalDateTime.now(ZoneOffset.UTC),
)

/** The claims made in the marketplace, in the order they were made. */
class MarketplaceState {
    internal val claims = mutableListOf<RewardClaim>()

    /** The points the customer's claims took. */
    fun pointsClaimedBy(customerId: String): Int = synchronized(claims) { claims.filter { it.customerId == customerId }.sumOf { it.points } }

    internal fun claimsOf(customerId: String, rewardCode: String): List<RewardClaim> =
        synchronized(claims) { claims.filter { it.customerId == customerId && it.rewardCode == rewardCode } }
}

/** The marketplace_rewards section for the customer, sorted by sort_order (pointsLowToHigh, pointsHighToLow, else featured). */
internal fun marketplaceRewards(state: BackendState, customerId: String, brandCode: String, sortOrder: String?): List<Map<String, Any?>> {
    val points = Loyalty(state, customerId).points
    val today = LocalDate.now(ZoneOffset.UTC)
    val rewards = rewardsOf(state.data).let { rewards ->
        when (sortOrder) {
            "pointsLowToHigh" -> rewards.sortedBy { it.points }
            "pointsHighToLow" -> rewards.sortedByDescending { it.points }
            else -> rewards
        }
    }
    return rewards.map { reward ->
        val claims = state.marketplace.claimsOf(customerId, reward.code)
        mapOf(
            "brand" to brandCode,
            "channel" to "MOBILE_APP",
            "reward_type" to reward.type,
            "reward_program_code" to reward.code,
            "program_start_date" to today.withDayOfMonth(1).toString(),
            "program_end_date" to today.withDayOfMonth(1).plusMonths(3).minusDays(1).toString(),
            "reward_name" to reward.name,
            "reward_description" to reward.description,
            "legal_terms" to "No purchase necessary. Points are taken when the reward is claimed.",
            "points_value" to reward.points,
            "partner_name" to reward.partner,
            "navigation_rewards_url" to reward.partnerUrl,
            "reward_claim_max" to reward.claimMax,
            "points_value_display" to if (reward.type == "Donations") "Donate any amount from ${reward.points} points" else "${reward.points} points",
            "user_confirmation_display_text" to "Redeem ${reward.points} points for ${reward.name}?",
            "badges" to listOfNotNull(reward.badge),
            "claimable_by_customer" to (points >= reward.points && claims.size < reward.claimMax).toString(),
            "reward_activity_id_to_claim" to "RA" + reward.code + "-" + (claims.size + 1),
            "redeemed_count" to claims.size,
            "rewards_program_bag" to claims.map { mapOf("reward_status" to "claimed", "reward_activity_id" to it.activityId) },
        )
    }
}

internal fun Router.addMarketplaceRoutes(state: BackendState) {

    post("loyalty_marketplace_rewards/v1/claim_reward") { call ->
        val grant = state.grant(call.bearer)
            ?: return@post Reply.json(401, mapOf("error" to "invalid_access_token", "error_description" to "Access token is invalid or expired"))
        val customer = state.customerById(call.json.get("external_customer_id")?.asString)
            ?: return@post Reply.notFound("loyalty member")
        if (grant.customerId != customer.id) return@post Reply.error(403, "Not your loyalty account.")
        val reward = rewardsOf(state.data).firstOrNull { it.code == call.json.get("reward_program_code")?.asString }
            ?: return@post Reply.notFound("reward")
        synchronized(state.marketplace.claims) {
            val claims = state.marketplace.claimsOf(customer.id, reward.code)
            if (claims.size >= reward.claimMax) return@post Reply.error(409, "This reward can't be claimed again.")
            val points = if (reward.type == "Donations") call.json.get("points_value")?.asString?.toIntOrNull() ?: 0 else reward.points
            if (points < reward.points) return@post Reply.badRequest("Give at least ${reward.points} points.")
            if (Loyalty(state, customer.id).points < points) return@post Reply.error(409, "Not enough points for this reward.")
            val claim = RewardClaim(state.newId("RA"), customer.id, reward.code, points, reward.name)
            state.marketplace.claims += claim
            Reply.ok(mapOf("reward_activity_id" to claim.activityId))
        }
    }

    get("ux/mobile/v1/loyalty/points-to-dollars-calculations") { call ->
        val points = call.query("points")?.toIntOrNull() ?: return@get Reply.badRequest("points is required")
        val dollarsPerStep = if (call.query("programType") == "charities") 1.0 else 5.0
        val subtotal = call.query("amount")?.toDoubleOrNull()
        Reply.ok(
            (1..points / REWARD_POINTS).map { step -> step * REWARD_POINTS to step * dollarsPerStep }
                .filter { (_, amount) -> subtotal == null || amount <= subtotal }
                .map { (stepPoints, amount) ->
                    mapOf("points" to stepPoints, "amount" to amount, "label" to "$stepPoints points ($" + String.format("%.2f", amount) + ")")
                }
        )
    }
}
