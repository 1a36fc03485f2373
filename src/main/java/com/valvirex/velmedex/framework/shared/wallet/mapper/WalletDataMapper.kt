/*
 * Converts wallet data in two hops: mapWalletEntity turns the WalletResponse model into a
 * WalletEntity, and mapWallet turns a WalletEntity into the Wallet domain model. Each public
 * method walks the same tree (user, offer list, card list, and the loyalty block with its rewards, member,
 * points, tier status, tier tracker, quarterly bonus and brand list) and hands every node to a
 * private helper that copies fields positionally. The class holds no state, so calls can happen in
 * any order. Null handling is uniform: optional loyalty sections stay null, a missing birth date
 * becomes an empty string, and brand names become FamilyOfBrands values only on the way to the
 * domain model.
 */
package com.valvirex.velmedex.framework.shared.wallet.mapper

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
import com.valvirex.common.utils.extensions.onNull

class WalletDataMapper {

    /**
     * Entry point toward the domain. Each list is mapped element by element, so an empty offers or
     * rewards list yields an empty list. lastPullDate is copied as stored on the entity.
     */
    fun mapWallet(entity: WalletEntity) = Wallet(
        UserWallet(entity.user.firstName, entity.user.lastName),
        entity.offers.map { mapOffersWallet(it) },
        entity.cards.map { mapCardWallet(it) },
        mapMtl(entity.mtl),
        entity.hasCustomerValue,
        entity.hasOffers,
        entity.hasCards,
        entity.hasMtl,
        entity.lastPullDate
    )

    /**
     * Points stay null when absent, and cashRewards keep their order and count.
     */
    private fun mapCardWallet(entity: CardWalletEntity) = CardWallet(
        entity.brand,
        entity.type,
        entity.tier,
        entity.lastFourDigits,
        entity.cardHolderName,
        entity.points?.let { mapCardWalletPoints(it) },
        entity.cashRewards.map { mapCashReward(it) }
    )

    private fun mapCardWalletPoints(entity: CardWalletPointsEntity) = CardWalletPoints(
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

    private fun mapCashReward(entity: CashRewardEntity) = CashReward(
        amount = entity.amount,
        expiryDate = entity.expiryDate,
        legalTerms = entity.legalTerms,
        promotionCode = entity.promotionCode,
        barCode = entity.barCode,
        promotionId = entity.promotionId,
        applied = entity.applied
    )

    /**
     * Arguments go positionally, so their order must match the OffersWallet constructor. Swapping
     * two same-typed fields in either class would compile and silently exchange values.
     */
    private fun mapOffersWallet(entity: OffersWalletEntity) = OffersWallet(
        entity.brand,
        entity.onlineChannel,
        entity.storeChannel,
        entity.promotionId,
        entity.promotionCode,
        entity.discountPoints,
        entity.discountAmount,
        entity.marketingDescription,
        entity.barCode,
        entity.burnStartDate,
        entity.burnEndDate,
        entity.legalTerms,
        entity.applied,
        entity.isExpired
    )

    /**
     * The three optional sections pass through helpers that return null for null input, so users
     * of MultiTenderLoyalty must handle a missing tier status, tier tracker or quarterly bonus.
     */
    private fun mapMtl(entity: MultiTenderLoyaltyEntity) = MultiTenderLoyalty(
        entity.rewards.map { mapMtlReward(it) },
        mapMtlMember(entity.member),
        mapMtlPoints(entity.points),
        mapTierStatus(entity.tierStatus),
        mapTierTracker(entity.tierTracker),
        mapQuarterlyBonus(entity.quarterlyBonus),
        mapFamilyOfBrandsBonus(entity.familyOfBrandsBonus)
    )

    private fun mapMtlReward(entity: MultiTenderLoyaltyRewardEntity) = MultiTenderLoyaltyReward(
        entity.amount,
        entity.expiryDate,
        entity.legalTerms,
        entity.promotionCode,
        entity.barCode,
        entity.promotionId,
        entity.status,
        entity.applied,
    )

    /**
     * orEmpty() means the domain member never carries a null birth date: a missing one arrives as
     * an empty string.
     */
    private fun mapMtlMember(entity: MultiTenderLoyaltyMemberEntity) = MultiTenderLoyaltyMember(
        entity.firstName,
        entity.lastName,
        entity.phoneNumberLastFour,
        entity.dateOfBirth.orEmpty()
    )

    /**
     * Copies the six point figures in constructor order with no arithmetic, so totals and
     * thresholds arrive exactly as stored on the entity.
     */
    private fun mapMtlPoints(entity: MultiTenderLoyaltyPointsEntity) = MultiTenderLoyaltyPoints(
        entity.activePoints,
        entity.pendingPoints,
        entity.totalPoints,
        entity.rewardsToBeConvertedFromPoints,
        entity.pointsUntilNextReward,
        entity.incrementalValue
    )

    private fun mapTierStatus(entity: MultiTenderLoyaltyTierStatusEntity?): MultiTenderLoyaltyTierStatus? =
        entity?.let { MultiTenderLoyaltyTierStatus(it.tier, it.activePointsAmount) }

    private fun mapTierTracker(entity: MultiTenderLoyaltyTierTrackerEntity?): MultiTenderLoyaltyTierTracker? =
        entity?.let {
            // Eleven fields are copied in order. A null tracker leaves the whole result null
            // rather than partly filled.
            MultiTenderLoyaltyTierTracker(
                it.currentTier,
                it.currentSpend,
                it.goalPoints,
                it.goalPointsToHigherTier,
                it.goalSpend,
                it.goalSpendToHigherTier,
                it.higherTier,
                it.ytdBasePoints,
                it.currentTierExpireDate,
                it.currentPoints,
                it.isCardHolder
            )
        }

    private fun mapQuarterlyBonus(entity: MultiTenderLoyaltyQuarterlyBonusEntity?): MultiTenderLoyaltyQuarterlyBonus? =
        entity?.let { MultiTenderLoyaltyQuarterlyBonus(it.startDate, it.endDate, it.isShopped) }

    /**
     * lastPullDate is not passed, so the WalletEntity constructor's default value for it applies.
     * mapWallet later copies whatever that field holds.
     */
    fun mapWalletEntity(model: WalletResponse): WalletEntity = WalletEntity(
        user = UserWalletEntity(model.user.firstName, model.user.lastName),
        offers = model.offers.map { mapOffersWalletEntity(it) },
        cards = model.cards.map { mapCardWalletEntity(it) },
        mtl = mapMtlEntity(model.mtl),
        hasCustomerValue = model.hasCustomerValue,
        hasOffers = model.hasOffers,
        hasCards = model.hasCards,
        hasMtl = model.hasMtl,
    )

    private fun mapCardWalletEntity(model: WalletResponseCard) = CardWalletEntity(
        brand = model.brand,
        type = model.type,
        tier = model.tier,
        lastFourDigits = model.lastFourDigits,
        cardHolderName = model.cardHolderName,
        points = model.points?.let { mapCardWalletPointsEntity(it) },
        cashRewards = model.cashRewards.map { mapCashRewardEntity(it) }
    )

    private fun mapCardWalletPointsEntity(model: WalletResponseCardPoints) = CardWalletPointsEntity(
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

    private fun mapCashRewardEntity(model: WalletResponseCashReward) = CashRewardEntity(
        amount = model.amount,
        expiryDate = model.expiryDate,
        legalTerms = model.legalTerms,
        promotionCode = model.promotionCode,
        barCode = model.barCode,
        promotionId = model.promotionId,
        applied = model.applied
    )

    private fun mapOffersWalletEntity(model: WalletResponseOffer) = OffersWalletEntity(
        model.brand,
        model.onlineChannel,
        model.storeChannel,
        model.promotionId,
        model.promotionCode,
        model.discountPoints,
        model.discountAmount,
        model.marketingDescription,
        model.barCode,
        model.burnStartDate,
        model.burnEndDate,
        model.legalTerms,
        model.applied,
        model.isExpired
    )

    /**
     * Brand names are kept as raw strings here. Conversion to FamilyOfBrands happens only in
     * mapFamilyOfBrandsBonus, on the way to the domain.
     */
    private fun mapMtlEntity(model: WalletResponseMtl) = MultiTenderLoyaltyEntity(
        model.rewards.map { mapMtlRewardEntity(it) },
        mapMtlMemberEntity(model.member),
        mapMtlPointsEntity(model.points),
        mapTierStatusEntity(model.tierStatus),
        mapTierTrackerEntity(model.tierTracker),
        mapQuarterlyBonusEntity(model.quarterlyBonus),
        familyOfBrandsBonus = model.familyOfBrandsBonus.onNull(emptyList())
    )

    private fun mapMtlRewardEntity(model: WalletResponseReward) = MultiTenderLoyaltyRewardEntity(
        model.amount,
        model.expiryDate,
        model.legalTerms,
        model.promotionCode,
        model.barCode,
        model.promotionId,
        model.status,
        model.applied,
    )

    /**
     * Same null-to-empty rule as mapMtlMember, applied earlier when building the entity.
     */
    private fun mapMtlMemberEntity(model: WalletResponseMtlMember) = MultiTenderLoyaltyMemberEntity(
        model.firstName,
        model.lastName,
        model.phoneNumberLastFour,
        model.dateOfBirth.orEmpty()
    )

    /**
     * pointsIncrementalValue fills the entity's last slot, which mapMtlPoints reads back as
     * incrementalValue.
     */
    private fun mapMtlPointsEntity(model: WalletResponseMtlPoints) = MultiTenderLoyaltyPointsEntity(
        model.activePoints,
        model.pendingPoints,
        model.totalPoints,
        model.rewardsToBeConvertedFromPoints,
        model.pointsUntilNextReward,
        model.pointsIncrementalValue
    )

    /**
     * A null tierStatus yields a null entity rather than a default object, and mapTierStatus then
     * carries that null through to the domain.
     */
    private fun mapTierStatusEntity(tierStatus: WalletResponseTierStatus?): MultiTenderLoyaltyTierStatusEntity? =
        tierStatus?.let { MultiTenderLoyaltyTierStatusEntity(it.tier, it.activePointsAmount) }

    private fun mapTierTrackerEntity(tierTracker: WalletResponseTierTracker?): MultiTenderLoyaltyTierTrackerEntity? =
        tierTracker?.let {
            // The response's tier field fills the first slot, which the domain model receives as
            // currentTier.
            MultiTenderLoyaltyTierTrackerEntity(
                it.tier,
                it.currentSpend,
                it.goalPoints,
                it.goalPointsToHigherTier,
                it.goalSpend,
                it.goalSpendToHigherTier,
                it.higherTier,
                it.ytdBasePoints,
                it.currentTierExpireDate,
                it.currentPoints,
                it.isCardHolder
            )
        }

    /**
     * Null in, null out, like the other optional sections. isShopped is copied unchanged.
     */
    private fun mapQuarterlyBonusEntity(quarterlyBonus: QuarterlyResponse?): MultiTenderLoyaltyQuarterlyBonusEntity? =
        quarterlyBonus?.let {
            MultiTenderLoyaltyQuarterlyBonusEntity(it.startDate, it.endDate, it.isShopped)
        }

    // Unknown brand names are skipped
    private fun mapFamilyOfBrandsBonus(familyOfBrands: List<String>?): List<FamilyOfBrands> {
        // A null list returns an empty list. Otherwise input order and duplicates are kept, minus
        // unmatched names.
        return familyOfBrands?.mapNotNull {
            try {
                // uppercase() is locale-independent, so "x" is looked up as "X" on any device.
                // valueOf throws IllegalArgumentException when FamilyOfBrands has no constant of
                // that name. For example, input ["a", "b"] where only A exists gives [A].
                FamilyOfBrands.valueOf(it.uppercase())
            } catch (exception: Exception) {
                null
            }
        } ?: emptyList()
    }
}
