/*
 * Converts wallet data in two steps: first a network response tree into a storage entity tree,
 * then a storage entity tree into the domain model. Each public entry point walks its root object
 * and hands every nested object or list element to a private helper for that type, so the three
 * trees stay parallel level by level. The class holds no state, so a result depends only on its
 * argument. Almost every field is copied unchanged. The exceptions are a renamed tier field, null
 * dates of birth that become empty strings, and brand names that stay raw strings in the entity
 * and only become enum values on the way to the domain.
 */
package wallet.convert

import app.ext.valueOrDefault
import com.valvirex.velmedex.domain.home.profile.wallet.model.QuarterlyResponse
import com.valvirex.velmedex.domain.home.profile.wallet.model.WalletResponse
import com.valvirex.velmedex.domain.home.profile.wallet.model.WalletResponseCard
import com.valvirex.velmedex.domain.home.profile.wallet.model.WalletResponseCardPoints
import com.valvirex.velmedex.domain.home.profile.wallet.model.WalletResponseCashReward
import com.valvirex.velmedex.domain.home.profile.wallet.model.WalletResponseMtl
import com.valvirex.velmedex.domain.home.profile.wallet.model.WalletResponseMtlMember
import com.valvirex.velmedex.domain.home.profile.wallet.model.WalletResponseMtlPoints
import com.valvirex.velmedex.domain.home.profile.wallet.model.WalletResponseOffer
import com.valvirex.velmedex.domain.home.profile.wallet.model.WalletResponseReward
import com.valvirex.velmedex.domain.home.profile.wallet.model.WalletResponseTierStatus
import com.valvirex.velmedex.domain.home.profile.wallet.model.WalletResponseTierTracker
import com.valvirex.velmedex.domain.home.shared.wallet.model.CardWallet
import com.valvirex.velmedex.domain.home.shared.wallet.model.CardWalletPoints
import com.valvirex.velmedex.domain.home.shared.wallet.model.CashReward
import com.valvirex.velmedex.domain.home.shared.wallet.model.FamilyOfBrands
import com.valvirex.velmedex.domain.home.shared.wallet.model.MultiTenderLoyalty
import com.valvirex.velmedex.domain.home.shared.wallet.model.MultiTenderLoyaltyMember
import com.valvirex.velmedex.domain.home.shared.wallet.model.MultiTenderLoyaltyPoints
import com.valvirex.velmedex.domain.home.shared.wallet.model.MultiTenderLoyaltyQuarterlyBonus
import com.valvirex.velmedex.domain.home.shared.wallet.model.MultiTenderLoyaltyReward
import com.valvirex.velmedex.domain.home.shared.wallet.model.MultiTenderLoyaltyTierStatus
import com.valvirex.velmedex.domain.home.shared.wallet.model.MultiTenderLoyaltyTierTracker
import com.valvirex.velmedex.domain.home.shared.wallet.model.OffersWallet
import com.valvirex.velmedex.domain.home.shared.wallet.model.UserWallet
import com.valvirex.velmedex.domain.home.shared.wallet.model.Wallet
import com.valvirex.velmedex.framework.profile.wallet.model.CardWalletEntity
import com.valvirex.velmedex.framework.profile.wallet.model.CardWalletPointsEntity
import com.valvirex.velmedex.framework.profile.wallet.model.CashRewardEntity
import com.valvirex.velmedex.framework.profile.wallet.model.MultiTenderLoyaltyEntity
import com.valvirex.velmedex.framework.profile.wallet.model.MultiTenderLoyaltyMemberEntity
import com.valvirex.velmedex.framework.profile.wallet.model.MultiTenderLoyaltyPointsEntity
import com.valvirex.velmedex.framework.profile.wallet.model.MultiTenderLoyaltyQuarterlyBonusEntity
import com.valvirex.velmedex.framework.profile.wallet.model.MultiTenderLoyaltyRewardEntity
import com.valvirex.velmedex.framework.profile.wallet.model.MultiTenderLoyaltyTierStatusEntity
import com.valvirex.velmedex.framework.profile.wallet.model.MultiTenderLoyaltyTierTrackerEntity
import com.valvirex.velmedex.framework.profile.wallet.model.OffersWalletEntity
import com.valvirex.velmedex.framework.profile.wallet.model.UserWalletEntity
import com.valvirex.velmedex.framework.shared.wallet.model.WalletEntity

/**
 * Both directions live in one class, so a field added to a response, entity or domain type usually
 * needs edits in two helpers here, one in each half. The response-to-entity half ends at
 * toMultiTenderLoyaltyQuarterlyBonusEntity, and the entity-to-domain half starts at toWallet.
 * toWalletEntity passes no lastPullDate, while toWallet reads one from the entity.
 */
class WalletMapper {

    // Wallet Response to Wallet Entity
    fun toWalletEntity(
        model: WalletResponse
    ) = WalletEntity(
        user = UserWalletEntity(
            model.user.firstName,
            model.user.lastName
        ),
        offers = model.offers.map { toOffersWalletEntity(it) },
        cards = model.cards.map { toCardWalletEntity(it) },
        hasCustomerValue = model.hasCustomerValue,
        hasOffers = model.hasOffers,
        hasCards = model.hasCards,
        hasMtl = model.hasMtl,
        mtl = toMultiTenderLoyaltyEntity(model.mtl)
    )

    /**
     * Copies one card. A card without points keeps null points rather than getting an empty points
     * object. Each cash reward is converted in list order, so an empty list stays empty.
     */
    private fun toCardWalletEntity(
        model: WalletResponseCard
    ) =
        CardWalletEntity(
            brand = model.brand,
            type = model.type,
            tier = model.tier,
            lastFourDigits = model.lastFourDigits,
            cardHolderName = model.cardHolderName,
            points = model.points?.let { toCardWalletPointsEntity(it) },
            cashRewards = model.cashRewards.map { toCashRewardEntity(it) }
        )


    /**
     * Copies one offer field by field with no filtering, so offers flagged as expired or applied
     * are still kept in the entity with their flags carried over as is.
     */
    private fun toOffersWalletEntity(
        model: WalletResponseOffer
    ) =
        OffersWalletEntity(
            brand = model.brand,
            onlineChannel = model.onlineChannel,
            storeChannel = model.storeChannel,
            promotionId = model.promotionId,
            promotionCode = model.promotionCode,
            discountPoints = model.discountPoints,
            discountAmount = model.discountAmount,
            marketingDescription = model.marketingDescription,
            barCode = model.barCode,
            burnStartDate = model.burnStartDate,
            burnEndDate = model.burnEndDate,
            legalTerms = model.legalTerms,
            applied = model.applied,
            isExpired = model.isExpired
        )

    /**
     * Copies the card points breakdown one to one. No totals are recomputed here, so fields such
     * as remainingPointsBalance or currentPointsBalance hold whatever the response sent, even if
     * they disagree with the parts.
     */
    private fun toCardWalletPointsEntity(
        model: WalletResponseCardPoints
    ) =
        CardWalletPointsEntity(
            pointsRolledOverSinceLastStatement = model.pointsRolledOverSinceLastStatement,
            basePointsEarnedInGapBrands = model.basePointsEarnedInGapBrands,
            bonusPointsEarnedInGapBrands = model.bonusPointsEarnedInGapBrands,
            basePointsEarnedOutsideGapBrands = model.basePointsEarnedOutsideGapBrands,
            bonusPointsEarnedOutsideGapBrands = model.bonusPointsEarnedOutsideGapBrands,
            quarterlyBonusPoints = model.quarterlyBonusPoints,
            adjustments = model.adjustments,
            customerCapture = model.customerCapture,
            pointsFromReturnedItems = model.pointsFromReturnedItems,
            pointsToBeConvertedToRewards = model.pointsToBeConvertedToRewards,
            rewardsToBeConvertedFromPoints = model.rewardsToBeConvertedFromPoints,
            remainingPointsBalance = model.remainingPointsBalance,
            pointsUntilNextReward = model.pointsUntilNextReward,
            totalPointsEarnedTowardsTierStatus = model.totalPointsEarnedTowardsTierStatus,
            totalProgressTowardsTierStatus = model.totalProgressTowardsTierStatus,
            pointsRemainingUntilTierStatus = model.pointsRemainingUntilTierStatus,
            currentPointsBalance = model.currentPointsBalance,
            maxRewardAchieved = model.maxRewardAchieved
        )

    /**
     * Copies a card cash reward. Unlike the loyalty reward mapper below, this type has no status
     * field to carry.
     */
    private fun toCashRewardEntity(
        model: WalletResponseCashReward
    ) =
        CashRewardEntity(
            amount = model.amount,
            expiryDate = model.expiryDate,
            legalTerms = model.legalTerms,
            promotionCode = model.promotionCode,
            barCode = model.barCode,
            promotionId = model.promotionId,
            applied = model.applied
        )

    /**
     * Builds the loyalty block, which toWalletEntity always calls, so the response's mtl value is
     * required even when hasMtl is false. Member and points are always built, while tier status,
     * tier tracker and quarterly bonus may come out null. Family-of-brands names are stored as
     * plain strings through valueOrDefault with an empty list as the fallback; they are only
     * matched against the enum later, in toFamilyOfBrands.
     */
    private fun toMultiTenderLoyaltyEntity(
        model: WalletResponseMtl
    ) = MultiTenderLoyaltyEntity(
        rewards = model.rewards.map { toMultiTenderLoyaltyRewardEntity(it) },
        member = toMultiTenderLoyaltyMemberEntity(model.member),
        points = toMultiTenderLoyaltyPointsEntity(model.points),
        tierStatus = toMultiTenderLoyaltyTierStatusEntity(model.tierStatus),
        tierTracker = toMultiTenderLoyaltyTierTrackerEntity(model.tierTracker),
        quarterlyBonus = toMultiTenderLoyaltyQuarterlyBonusEntity(model.quarterlyBonus),
        familyOfBrandsBonus = model.familyOfBrandsBonus.valueOrDefault(emptyList())
    )

    /**
     * Copies a loyalty reward including its status, which the card cash reward lacks. The status
     * is copied without being interpreted.
     */
    private fun toMultiTenderLoyaltyRewardEntity(
        model: WalletResponseReward
    ) =
        MultiTenderLoyaltyRewardEntity(
            amount = model.amount,
            expiryDate = model.expiryDate,
            legalTerms = model.legalTerms,
            promotionCode = model.promotionCode,
            barCode = model.barCode,
            promotionId = model.promotionId,
            status = model.status,
            applied = model.applied
        )

    /**
     * A null date of birth from the response is stored as an empty string, so this path never
     * writes null there. Every other member field is copied as is.
     */
    private fun toMultiTenderLoyaltyMemberEntity(
        model: WalletResponseMtlMember
    ) =
        MultiTenderLoyaltyMemberEntity(
            firstName = model.firstName,
            lastName = model.lastName,
            phoneNumberLastFour = model.phoneNumberLastFour,
            dateOfBirth = model.dateOfBirth.orEmpty()
        )

    /**
     * Copies loyalty points. The only rename is pointsIncrementalValue, which lands in
     * incrementalValue.
     */
    private fun toMultiTenderLoyaltyPointsEntity(
        model: WalletResponseMtlPoints
    ) =
        MultiTenderLoyaltyPointsEntity(
            activePoints = model.activePoints,
            pendingPoints = model.pendingPoints,
            totalPoints = model.totalPoints,
            rewardsToBeConvertedFromPoints = model.rewardsToBeConvertedFromPoints,
            pointsUntilNextReward = model.pointsUntilNextReward,
            incrementalValue = model.pointsIncrementalValue
        )

    /**
     * Returns null when the response has no tier status, so the caller's entity keeps a null field
     * instead of a placeholder object.
     */
    private fun toMultiTenderLoyaltyTierStatusEntity(
        tierStatus: WalletResponseTierStatus?
    ) =
        tierStatus?.run {
            // Inside run the parameter is smart-cast to non-null, so tierStatus.tier reads the
            // same object the receiver would.
            MultiTenderLoyaltyTierStatusEntity(
                tier = tierStatus.tier,
                activePointsAmount = tierStatus.activePointsAmount
            )
        }

    /**
     * Null in gives null out, as with tier status.
     */
    private fun toMultiTenderLoyaltyTierTrackerEntity(
        tierTracker: WalletResponseTierTracker?
    ) =
        tierTracker?.run {
            // The response's tier is stored under currentTier. toMultiTenderLoyaltyTierTracker
            // reads currentTier back into the domain's tier, so renaming either side means
            // changing both helpers. All other fields keep their names.
            MultiTenderLoyaltyTierTrackerEntity(
                currentTier = tierTracker.tier,
                currentSpend = tierTracker.currentSpend,
                goalPoints = tierTracker.goalPoints,
                goalPointsToHigherTier = tierTracker.goalPointsToHigherTier,
                goalSpend = tierTracker.goalSpend,
                goalSpendToHigherTier = tierTracker.goalSpendToHigherTier,
                higherTier = tierTracker.higherTier,
                ytdBasePoints = tierTracker.ytdBasePoints,
                currentTierExpireDate = tierTracker.currentTierExpireDate,
                currentPoints = tierTracker.currentPoints,
                isCardHolder = tierTracker.isCardHolder
            )
        }

    /**
     * Null in gives null out. The quarterly bonus window is copied as given, with no check that
     * startDate comes before endDate.
     */
    private fun toMultiTenderLoyaltyQuarterlyBonusEntity(
        quarterlyBonus: QuarterlyResponse?
    ) =
        quarterlyBonus?.run {
            // Only the two dates and the shopped flag are carried over.
            MultiTenderLoyaltyQuarterlyBonusEntity(
                startDate = quarterlyBonus.startDate,
                endDate = quarterlyBonus.endDate,
                isShopped = quarterlyBonus.isShopped
            )
        }

    // Wallet Entity to Wallet Domain
    fun toWallet(
        entity: WalletEntity
    ) = Wallet(
        user = UserWallet(
            firstName = entity.user.firstName,
            lastName = entity.user.lastName
        ),
        offers = entity.offers.map { toOffersWallet(it) },
        cards = entity.cards.map { toCardWallet(it) },
        hasCustomerValue = entity.hasCustomerValue,
        hasOffers = entity.hasOffers,
        hasCards = entity.hasCards,
        hasMtl = entity.hasMtl,
        mtl = toMultiTenderLoyalty(entity.mtl),
        lastPullDate = entity.lastPullDate
    )

    /**
     * Mirrors toOffersWalletEntity in the other direction. The field lists must match, or a value
     * dropped on one side cannot reach the domain.
     */
    private fun toOffersWallet(
        entity: OffersWalletEntity
    ) = OffersWallet(
        brand = entity.brand,
        onlineChannel = entity.onlineChannel,
        storeChannel = entity.storeChannel,
        promotionId = entity.promotionId,
        promotionCode = entity.promotionCode,
        discountPoints = entity.discountPoints,
        discountAmount = entity.discountAmount,
        marketingDescription = entity.marketingDescription,
        barCode = entity.barCode,
        burnStartDate = entity.burnStartDate,
        burnEndDate = entity.burnEndDate,
        legalTerms = entity.legalTerms,
        applied = entity.applied,
        isExpired = entity.isExpired
    )

    /**
     * Mirrors toCardWalletEntity: null points stay null and cash rewards keep their order.
     */
    private fun toCardWallet(
        entity: CardWalletEntity
    ) = CardWallet(
        brand = entity.brand,
        type = entity.type,
        tier = entity.tier,
        lastFourDigits = entity.lastFourDigits,
        cardHolderName = entity.cardHolderName,
        points = entity.points?.let { toCardWalletPoints(it) },
        cashRewards = entity.cashRewards.map { toCashReward(it) }
    )

    /**
     * Copies the stored points breakdown to the domain one to one, with no arithmetic, so the
     * domain sees exactly what was stored.
     */
    private fun toCardWalletPoints(
        entity: CardWalletPointsEntity
    ) = CardWalletPoints(
        pointsRolledOverSinceLastStatement = entity.pointsRolledOverSinceLastStatement,
        basePointsEarnedInGapBrands = entity.basePointsEarnedInGapBrands,
        bonusPointsEarnedInGapBrands = entity.bonusPointsEarnedInGapBrands,
        basePointsEarnedOutsideGapBrands = entity.basePointsEarnedOutsideGapBrands,
        bonusPointsEarnedOutsideGapBrands = entity.bonusPointsEarnedOutsideGapBrands,
        quarterlyBonusPoints = entity.quarterlyBonusPoints,
        adjustments = entity.adjustments,
        customerCapture = entity.customerCapture,
        pointsFromReturnedItems = entity.pointsFromReturnedItems,
        pointsToBeConvertedToRewards = entity.pointsToBeConvertedToRewards,
        rewardsToBeConvertedFromPoints = entity.rewardsToBeConvertedFromPoints,
        remainingPointsBalance = entity.remainingPointsBalance,
        pointsUntilNextReward = entity.pointsUntilNextReward,
        totalPointsEarnedTowardsTierStatus = entity.totalPointsEarnedTowardsTierStatus,
        totalProgressTowardsTierStatus = entity.totalProgressTowardsTierStatus,
        pointsRemainingUntilTierStatus = entity.pointsRemainingUntilTierStatus,
        currentPointsBalance = entity.currentPointsBalance,
        maxRewardAchieved = entity.maxRewardAchieved
    )

    /**
     * Copies a stored cash reward to the domain type unchanged.
     */
    private fun toCashReward(entity: CashRewardEntity) =
        CashReward(
            amount = entity.amount,
            expiryDate = entity.expiryDate,
            legalTerms = entity.legalTerms,
            promotionCode = entity.promotionCode,
            barCode = entity.barCode,
            promotionId = entity.promotionId,
            applied = entity.applied
        )

    /**
     * Rebuilds the loyalty block for the domain. This is the only step that changes a value's
     * type: familyOfBrandsBonus goes from stored strings to FamilyOfBrands enum values and may
     * shrink along the way.
     */
    private fun toMultiTenderLoyalty(entity: MultiTenderLoyaltyEntity) = MultiTenderLoyalty(
        rewards = entity.rewards.map { toMultiTenderLoyaltyReward(it) },
        member = toMultiTenderLoyaltyMember(entity.member),
        points = toMultiTenderLoyaltyPoints(entity.points),
        tierStatus = toMultiTenderLoyaltyTierStatus(entity.tierStatus),
        tierTracker = toMultiTenderLoyaltyTierTracker(entity.tierTracker),
        quarterlyBonus = toMultiTenderLoyaltyQuarterlyBonus(entity.quarterlyBonus),
        familyOfBrandsBonus = toFamilyOfBrands(entity.familyOfBrandsBonus)
    )

    // Unknown brand names are skipped
    private fun toFamilyOfBrands(familyOfBrandsEntity: List<String>?): List<FamilyOfBrands> =
        familyOfBrandsEntity?.let { entity ->
            entity.mapNotNull {
                // valueOf throws when no constant has the given name. Catching every Exception
                // keeps one bad entry from failing the whole wallet conversion. For example, a
                // stored list of three names where only two match gives the domain those two, in
                // stored order, with any duplicates kept.
                try {
                    // Upper-casing first lets an entry written in lower or mixed case match the
                    // constant whose name is its upper-case form. An entry with spaces or other
                    // extra characters still fails. String.uppercase uses the invariant locale, so
                    // the device language does not change the result.
                    FamilyOfBrands.valueOf(it.uppercase())
                } catch (e: Exception) {
                    // Returning null here, instead of rethrowing, is what lets mapNotNull discard
                    // the entry. A null stored list skips the loop entirely, and the elvis
                    // fallback then yields an empty list, so the domain field is never null.
                    null
                }
            }
        } ?: listOf()

    /**
     * Copies a stored loyalty reward, status included, to the domain type.
     */
    private fun toMultiTenderLoyaltyReward(entity: MultiTenderLoyaltyRewardEntity) =
        MultiTenderLoyaltyReward(
            amount = entity.amount,
            expiryDate = entity.expiryDate,
            legalTerms = entity.legalTerms,
            promotionCode = entity.promotionCode,
            barCode = entity.barCode,
            promotionId = entity.promotionId,
            status = entity.status,
            applied = entity.applied
        )

    /**
     * Applies orEmpty again, so a null stored date of birth still reaches the domain as an empty
     * string.
     */
    private fun toMultiTenderLoyaltyMember(entity: MultiTenderLoyaltyMemberEntity) =
        MultiTenderLoyaltyMember(
            firstName = entity.firstName,
            lastName = entity.lastName,
            phoneNumberLastFour = entity.phoneNumberLastFour,
            dateOfBirth = entity.dateOfBirth.orEmpty()
        )

    /**
     * Copies stored points to the domain. incrementalValue keeps its entity name here.
     */
    private fun toMultiTenderLoyaltyPoints(entity: MultiTenderLoyaltyPointsEntity) =
        MultiTenderLoyaltyPoints(
            activePoints = entity.activePoints,
            pendingPoints = entity.pendingPoints,
            totalPoints = entity.totalPoints,
            rewardsToBeConvertedFromPoints = entity.rewardsToBeConvertedFromPoints,
            pointsUntilNextReward = entity.pointsUntilNextReward,
            incrementalValue = entity.incrementalValue
        )

    /**
     * Null stays null. Inside run, the bare names refer to the entity receiver's properties.
     */
    private fun toMultiTenderLoyaltyTierStatus(tierStatus: MultiTenderLoyaltyTierStatusEntity?) =
        tierStatus?.run {
            MultiTenderLoyaltyTierStatus(tier = tier, activePointsAmount = activePointsAmount)
        }

    /**
     * Null stays null. The entity's currentTier becomes the domain's tier, undoing the rename made
     * in toMultiTenderLoyaltyTierTrackerEntity.
     */
    private fun toMultiTenderLoyaltyTierTracker(tierTracker: MultiTenderLoyaltyTierTrackerEntity?) =
        tierTracker?.run {
            // Bare names inside run resolve against the entity receiver, so each same-named
            // argument is read from the stored tracker.
            MultiTenderLoyaltyTierTracker(
                tier = currentTier,
                currentSpend = currentSpend,
                goalPoints = goalPoints,
                goalPointsToHigherTier = goalPointsToHigherTier,
                goalSpend = goalSpend,
                goalSpendToHigherTier = goalSpendToHigherTier,
                higherTier = higherTier,
                ytdBasePoints = ytdBasePoints,
                currentTierExpireDate = currentTierExpireDate,
                currentPoints = currentPoints,
                isCardHolder = isCardHolder
            )
        }

    /**
     * Null stays null. The dates and the shopped flag are copied without any checks, as on the
     * response side.
     */
    private fun toMultiTenderLoyaltyQuarterlyBonus(
        quarterlyBonus: MultiTenderLoyaltyQuarterlyBonusEntity?
    ) =
        quarterlyBonus?.run {
            MultiTenderLoyaltyQuarterlyBonus(
                startDate = startDate,
                endDate = endDate,
                isShopped = isShopped
            )
        }

}
