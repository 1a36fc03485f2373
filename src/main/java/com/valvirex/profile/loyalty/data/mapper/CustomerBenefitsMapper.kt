package com.valvirex.profile.loyalty.data.mapper

import com.valvirex.profile.loyalty.data.model.AwardResponse
import com.valvirex.profile.loyalty.data.model.BouncebackOfferResponse
import com.valvirex.profile.loyalty.data.model.BurnPeriodResponse
import com.valvirex.profile.loyalty.data.model.CardInfoResponse
import com.valvirex.profile.loyalty.data.model.CardResponse
import com.valvirex.profile.loyalty.data.model.CustomerBenefitsRequest
import com.valvirex.profile.loyalty.data.model.CustomerBenefitsResponse
import com.valvirex.profile.loyalty.data.model.CustomerInfoResponse
import com.valvirex.profile.loyalty.data.model.CustomerOfferResponse
import com.valvirex.profile.loyalty.data.model.DiscountResponse
import com.valvirex.profile.loyalty.data.model.ErrorResponse
import com.valvirex.profile.loyalty.data.model.ExpiredBouncebackOfferResponse
import com.valvirex.profile.loyalty.data.model.FamilyMemberResponse
import com.valvirex.profile.loyalty.data.model.LegalTermResponse
import com.valvirex.profile.loyalty.data.model.MarketplaceRewardResponse
import com.valvirex.profile.loyalty.data.model.MetaResponse
import com.valvirex.profile.loyalty.data.model.OfferValueResponse
import com.valvirex.profile.loyalty.data.model.PointResponse
import com.valvirex.profile.loyalty.data.model.PointsActivityResponse
import com.valvirex.profile.loyalty.data.model.PointsResponse
import com.valvirex.profile.loyalty.data.model.PrescreenCaptureInfoResponse
import com.valvirex.profile.loyalty.data.model.PrescreenDetailsResponse
import com.valvirex.profile.loyalty.data.model.PrescreenInfoResponse
import com.valvirex.profile.loyalty.data.model.PromotionMessageResponse
import com.valvirex.profile.loyalty.data.model.QuarterShoppedDetailResponse
import com.valvirex.profile.loyalty.data.model.QuarterShoppedResponse
import com.valvirex.profile.loyalty.data.model.RewardsProgramBagResponse
import com.valvirex.profile.loyalty.data.model.TierProgressInfoResponse
import com.valvirex.profile.loyalty.domain.model.Award
import com.valvirex.profile.loyalty.domain.model.BouncebackOffer
import com.valvirex.profile.loyalty.domain.model.BurnPeriod
import com.valvirex.profile.loyalty.domain.model.Card
import com.valvirex.profile.loyalty.domain.model.CardInfo
import com.valvirex.profile.loyalty.domain.model.CustomerBenefits
import com.valvirex.profile.loyalty.domain.model.CustomerInfo
import com.valvirex.profile.loyalty.domain.model.CustomerOffer
import com.valvirex.profile.loyalty.domain.model.Discount
import com.valvirex.profile.loyalty.domain.model.ExpiredBouncebackOffer
import com.valvirex.profile.loyalty.domain.model.FamilyMember
import com.valvirex.profile.loyalty.domain.model.LegalTerm
import com.valvirex.profile.loyalty.domain.model.LoyaltyError
import com.valvirex.profile.loyalty.domain.model.LoyaltyErrorDetail
import com.valvirex.profile.loyalty.domain.model.MarketplaceReward
import com.valvirex.profile.loyalty.domain.model.Meta
import com.valvirex.profile.loyalty.domain.model.OfferValue
import com.valvirex.profile.loyalty.domain.model.Point
import com.valvirex.profile.loyalty.domain.model.Points
import com.valvirex.profile.loyalty.domain.model.PointsActivity
import com.valvirex.profile.loyalty.domain.model.PointsStatus
import com.valvirex.profile.loyalty.domain.model.PrescreenCaptureInfo
import com.valvirex.profile.loyalty.domain.model.PrescreenDetails
import com.valvirex.profile.loyalty.domain.model.PrescreenInfo
import com.valvirex.profile.loyalty.domain.model.PromotionMessage
import com.valvirex.profile.loyalty.domain.model.QuarterShopped
import com.valvirex.profile.loyalty.domain.model.QuarterShoppedDetail
import com.valvirex.profile.loyalty.domain.model.RewardsProgramBag
import com.valvirex.profile.loyalty.domain.model.RewardsProgramBagItem
import com.valvirex.profile.loyalty.domain.model.TierProgressInfo
import com.valvirex.profile.loyalty.domain.model.filter.CustomerBenefitsFilters

/**
 * Stateless mapper, so every method depends only on its argument.
 */
class CustomerBenefitsMapper {
    /**
     * Builds the request by copying each filter value across. Every optional extended filter
     * becomes its request object only when it is set; an unset filter is sent as null, not as an
     * empty object.
     */
    fun toRequest(filters: CustomerBenefitsFilters): CustomerBenefitsRequest {
        return CustomerBenefitsRequest(
            market = filters.market.value,
            searchCriteria = filters.searchCriteria.map {
                // The data-layer type is written with its full package because it is not imported.
                // Each criterion keeps its type and value in the same order.
                com.valvirex.profile.loyalty.data.model.SearchCriteria(it.type, it.value)
            },
            brand = filters.brand,
            channel = filters.channel,
            dataFilter = filters.dataFilter?.map { it.toString() },
            extendedBasicDataFilter = filters.extendedBasicDataFilter?.let {
                // Only the result of asValue() is passed on, so the request holds whatever that
                // call returns rather than the filter object.
                com.valvirex.profile.loyalty.data.model.ExtendedBasicDataFilter(it.asValue())
            },
            extendedCardDataFilter = filters.extendedCardDataFilter?.let {
                // The request field names are plural (custRoleTypeValues), while the filter
                // properties are singular (custRoleTypeValue). Check both sides when renaming
                // either one.
                com.valvirex.profile.loyalty.data.model.ExtendedCardDataFilter(
                    custRoleTypeValues = it.custRoleTypeValue,
                    cardIdentifierTypesValue = it.cardIdentifierTypesValue
                )
            },
            extendedCustomerOfferDataFilter = filters.extendedCustomerOfferDataFilter?.let {
                // Keeps the offer-type values and the future-offers flag together, so both are
                // sent or neither is.
                com.valvirex.profile.loyalty.data.model.ExtendedCustomerOfferDataFilter(
                    offerTypeValues = it.offerTypeValue,
                    includeFutureOffersValue = it.includeFutureOffersValue
                )
            },
            extendedBounceBackOfferDataFilter = filters.extendedBounceBackOfferDataFilter?.let {
                // Only the future-offers flag carries over for bounceback offers; this filter has
                // no type or sort values.
                com.valvirex.profile.loyalty.data.model.ExtendedBounceBackOffersDataFilter(
                    includeFutureOffersValue = it.includeFutureOffersValue
                )
            },
            extendedMarketplaceDataFilter = filters.extendedMarketplaceDataFilter?.let {
                // Four marketplace settings are copied together; status and type use the plural
                // request names, and sort order keeps its own name.
                com.valvirex.profile.loyalty.data.model.ExtendedMarketplaceDataFilter(
                    rewardsStatusValues = it.rewardsStatusValue,
                    includeFutureRewardsValue = it.includeFutureRewardsValue,
                    rewardsTypeValues = it.rewardsTypeValue,
                    sortOrderValue = it.sortOrderValue
                )
            },
            previewDate = filters.previewDate
        )
    }

    /**
     * Maps the whole response in one pass. Only cards turns a missing list into an empty one.
     * quartersShopped, marketplaceRewards, pointsActivity, customerOffers and both bounceback
     * lists stay null when absent, so callers can still tell an omitted section from an empty one.
     */
    fun toDomain(response: CustomerBenefitsResponse): CustomerBenefits {
        return CustomerBenefits(
            externalCustomerId = response.externalCustomerId,
            market = response.market,
            loyaltyId = response.loyaltyId,
            customerInfo = mapCustomerInfo(response.customerInfo),
            tierProgressInfo = mapTierProgressInfo(response.tierProgressInfo),
            quartersShopped = response.quartersShopped?.map { mapQuarterShopped(it) },
            cards = response.cards?.map { mapCard(it) } ?: emptyList(),
            points = mapPoints(response.points),
            marketplaceRewards = response.marketplaceRewards?.map { mapMarketplaceReward(it) },
            prescreenInfo = mapPrescreenInfo(response.prescreenInfo),
            pointsActivity = response.pointsActivity?.map { mapPointsActivity(it) },
            customerOffers = response.customerOffers?.map { mapCustomerOffer(it) },
            expiredBouncebackOffers = response.expiredBouncebackOffers?.map { mapExpiredBouncebackOffer(it) },
            bouncebackOffers = response.bouncebackOffers?.map { mapBouncebackOffer(it) },
            meta = mapMeta(response.meta)
        )
    }

    /**
     * Returns null when the response has no meta block. failedServices goes through toList, so the
     * domain model holds a standard Kotlin List whatever the response type was; a null value stays
     * null.
     */
    private fun mapMeta(meta: MetaResponse?): Meta? {
        return meta?.let {
            Meta(
                overallSuccess = it.overallSuccess,
                failedServices = it.failedServices?.toList(),
                moreInfo = it.moreInfo
            )
        }
    }

    /**
     * Returns null when there is no customer info. A present block keeps its own nested error and
     * family members; a null family list stays null.
     */
    private fun mapCustomerInfo(customerInfo: CustomerInfoResponse?): CustomerInfo? {
        return customerInfo?.let {
            CustomerInfo(
                firstName = it.firstName,
                lastName = it.lastName,
                phoneNumber = it.phoneNumber,
                dateOfBirth = it.dateOfBirth,
                customerTier = it.customerTier,
                isCardHolder = it.isCardHolder?.toBoolean() ?: false,
                enrollmentBrand = it.enrollmentBrand,
                familyMembers = it.familyMembers?.map { member -> mapFamilyMember(member) },
                error = mapError(it.error)
            )
        }
    }

    /**
     * Shared by nearly every mapper below to turn a response error block into a LoyaltyError. A
     * null block gives null. A null errorDetails list stays null rather than becoming empty, and
     * each detail keeps only its status code and user message.
     */
    private fun mapError(error: ErrorResponse?): LoyaltyError? {
        return error?.let {
            LoyaltyError(
                message = it.message,
                errorDetails = it.errorDetails?.map { detail ->
                    LoyaltyErrorDetail(
                        statusCode = detail.statusCode,
                        userMessage = detail.userMessage
                    )
                }
            )
        }
    }

    /**
     * Copies one family member as-is; there are no nullable nested parts to handle.
     */
    private fun mapFamilyMember(member: FamilyMemberResponse): FamilyMember {
        return FamilyMember(
            id = member.id,
            firstName = member.firstName,
            dateOfBirth = member.dateOfBirth
        )
    }

    /**
     * Passes the spend and points figures through unchanged; current, goal and difference values
     * are not recomputed or checked against each other.
     */
    private fun mapTierProgressInfo(tierProgressInfo: TierProgressInfoResponse?): TierProgressInfo? {
        return tierProgressInfo?.let {
            TierProgressInfo(
                currentTier = it.currentTier,
                currentTierExpireDate = it.currentTierExpireDate,
                nextTier = it.nextTier,
                currentSpendAmount = it.currentSpendAmount,
                goalSpendAmount = it.goalSpendAmount,
                differenceSpendAmount = it.differenceSpendAmount,
                currentPoints = it.currentPoints,
                goalPoints = it.goalPoints,
                differencePoints = it.differencePoints,
                error = mapError(it.error)
            )
        }
    }

    /**
     * A missing quarter list becomes empty, so callers can iterate a QuarterShopped without a null
     * check.
     */
    private fun mapQuarterShopped(quarterShopped: QuarterShoppedResponse): QuarterShopped {
        return QuarterShopped(
            brand = quarterShopped.brand,
            quarterShopped = quarterShopped.quarterShopped?.map { mapQuarterShoppedDetail(it) } ?: emptyList(),
            error = mapError(quarterShopped.error)
        )
    }

    /**
     * Copies one quarter's dates and shopped value without parsing or validating them.
     */
    private fun mapQuarterShoppedDetail(detail: QuarterShoppedDetailResponse): QuarterShoppedDetail {
        return QuarterShoppedDetail(
            quarter = detail.quarter,
            startDate = detail.startDate,
            endDate = detail.endDate,
            shopped = detail.shopped
        )
    }

    /**
     * Copies every card field unchanged, including the card identifier and last four digits. Only
     * the error block is transformed.
     */
    private fun mapCard(card: CardResponse): Card {
        return Card(
            applicationDate = card.applicationDate,
            cardBrand = card.cardBrand,
            cardStatus = card.cardStatus,
            cardType = card.cardType,
            cardIdentifierType = card.cardIdentifierType,
            custRoleType = card.custRoleType,
            cardPlateCode = card.cardPlateCode,
            cardAccountStatus = card.cardAccountStatus,
            isLuxe4LifeMember = card.isLuxe4LifeMember,
            externalCardAccountId = card.externalCardAccountId,
            cardIdentifier = card.cardIdentifier,
            cardIdType = card.cardIdType,
            cardLastFourNumber = card.cardLastFourNumber,
            error = mapError(card.error)
        )
    }

    /**
     * Returns null when there is no points block. All amounts, the conversion rate and the
     * thresholds are copied, not derived, so totals are not rechecked against active plus pending.
     */
    private fun mapPoints(points: PointsResponse?): Points? {
        return points?.let {
            Points(
                activePoints = it.activePoints,
                activePointsAmount = it.activePointsAmount,
                conversionRate = it.conversionRate,
                discountReasonCode = it.discountReasonCode,
                maxPoints = it.maxPoints,
                minPoints = it.minPoints,
                pendingPoints = it.pendingPoints,
                pendingPointsAmount = it.pendingPointsAmount,
                pointsIncrementalValue = it.pointsIncrementalValue,
                pointsUntilNextReward = it.pointsUntilNextReward,
                programEventType = it.programEventType,
                programIdentifier = it.programIdentifier,
                programName = it.programName,
                totalPoints = it.totalPoints,
                totalPointsAmount = it.totalPointsAmount,
                error = mapError(it.error)
            )
        }
    }

    /**
     * Most fields copy directly. Three are normalised: badges becomes an empty list when missing,
     * claimableByCustomer turns text into a Boolean in the same way as isCardHolder, and the
     * program bag always exists. legalTerms is passed through unchanged, unlike offer values,
     * which map each term.
     */
    private fun mapMarketplaceReward(reward: MarketplaceRewardResponse): MarketplaceReward {
        return MarketplaceReward(
            brand = reward.brand,
            channel = reward.channel,
            rewardType = reward.rewardType,
            rewardProgramCode = reward.rewardProgramCode,
            programStartDate = reward.programStartDate,
            programEndDate = reward.programEndDate,
            rewardName = reward.rewardName,
            rewardDescription = reward.rewardDescription,
            legalTerms = reward.legalTerms,
            pointsValue = reward.pointsValue,
            rewardPrice = reward.rewardPrice,
            partnerName = reward.partnerName,
            navigationRewardsUrl = reward.navigationRewardsUrl,
            navigationMarketplaceUrl = reward.navigationMarketplaceUrl,
            imageListPageUrl = reward.imageListPageUrl,
            imageDetailsPageUrl = reward.imageDetailsPageUrl,
            rewardClaimMax = reward.rewardClaimMax,
            pointsValueDisplay = reward.pointsValueDisplay,
            userConfirmationDisplayText = reward.userConfirmationDisplayText,
            badges = reward.badges ?: emptyList(),
            isClaimableByCustomer = reward.claimableByCustomer.toBoolean(),
            rewardActivityId = reward.rewardActivityId,
            rewardClaimedDate = reward.rewardClaimedDate,
            rewardRedeemedDate = reward.rewardRedeemedDate,
            partnerRewardCode = reward.partnerRewardCode,
            rewardStatus = reward.rewardStatus,
            redeemedCount = reward.redeemedCount,
            rewardsProgramBag = mapRewardProgramBag(reward.rewardsProgramBag),
            error = mapError(reward.error)
        )
    }

    /**
     * Unlike the other nested mappers, this one never returns null. A missing bag list still gives
     * a RewardsProgramBag object whose items are null, while an empty list gives an empty items
     * list.
     */
    private fun mapRewardProgramBag(rewardsProgramBag: List<RewardsProgramBagResponse>?): RewardsProgramBag {
        return RewardsProgramBag(
            items = rewardsProgramBag?.map {
                // Each bag entry keeps only its status and activity id.
                RewardsProgramBagItem(
                    rewardStatus = it.rewardStatus,
                    rewardActivityId = it.rewardActivityId
                )
            }
        )
    }

    /**
     * Returns null when there is no prescreen block. The details, capture info and card info
     * sections are each mapped on their own and may each be null.
     */
    private fun mapPrescreenInfo(prescreenInfo: PrescreenInfoResponse?): PrescreenInfo? {
        return prescreenInfo?.let {
            PrescreenInfo(
                prescreenStatus = it.prescreenStatus,
                prescreenRawStatus = it.prescreenRawStatus,
                prescreenInfo = mapPrescreenDetails(it.prescreenDetails),
                prescreenCaptureInfo = mapPrescreenCaptureInfo(it.prescreenCaptureInfo),
                cardInfo = mapCardInfo(it.cardInfo),
                error = mapError(it.error)
            )
        }
    }

    /**
     * Copies the prescreen identifiers, vendor decision and store context. Nothing is inferred
     * from status or vendorDecisionStatus.
     */
    private fun mapPrescreenDetails(details: PrescreenDetailsResponse?): PrescreenDetails? {
        return details?.let {
            PrescreenDetails(
                prescreenId = it.prescreenId,
                prescreenOfferId = it.prescreenOfferId,
                status = it.status,
                vendorDecisionStatus = it.vendorDecisionStatus,
                vendorDecisionMessage = it.vendorDecisionMessage,
                offerExpiryDate = it.offerExpiryDate,
                approvedOfferId = it.approvedOfferId,
                approvedProductType = it.approvedProductType,
                approvedProductLevel = it.approvedProductLevel,
                brand = it.brand,
                channel = it.channel,
                storeNumber = it.storeNumber,
                registerNumber = it.registerNumber,
                associateId = it.associateId,
                storeZipcode = it.storeZipcode
            )
        }
    }

    /**
     * A null capture block gives null. A present one keeps status, brand and channel.
     */
    private fun mapPrescreenCaptureInfo(info: PrescreenCaptureInfoResponse?): PrescreenCaptureInfo? {
        return info?.let {
            PrescreenCaptureInfo(
                status = it.status,
                brand = it.brand,
                channel = it.channel
            )
        }
    }

    /**
     * Has the same shape as the capture mapping, but produces CardInfo from the card-info
     * response.
     */
    private fun mapCardInfo(info: CardInfoResponse?): CardInfo? {
        return info?.let {
            CardInfo(
                status = it.status,
                brand = it.brand,
                channel = it.channel
            )
        }
    }

    /**
     * A null points list on an activity becomes empty. Each point entry goes through mapPoint,
     * which may leave its status null.
     */
    private fun mapPointsActivity(activity: PointsActivityResponse): PointsActivity {
        return PointsActivity(
            transactionDesc = activity.transactionDesc,
            transactionDate = activity.transactionDate,
            activityId = activity.activityId,
            brand = activity.brand,
            channel = activity.channel,
            transactionNumber = activity.transactionNumber,
            points = activity.points?.map { mapPoint(it) } ?: emptyList(),
            error = mapError(activity.error)
        )
    }

    /**
     * Only the status is interpreted; value is copied unchanged.
     */
    private fun mapPoint(point: PointResponse): Point {
        return Point(
            status = point.status?.let {
                // The match ignores letter case, and lowercase() does not depend on the device
                // locale. For example, "ACTIVE" gives Active and "Pending" gives Pending. Any
                // other text, such as "expired", gives a null status rather than an exception, and
                // a missing status also stays null.
                when (it.lowercase()) {
                    "active" -> PointsStatus.Active
                    "redeemed" -> PointsStatus.Redeemed
                    "pending" -> PointsStatus.Pending
                    else -> null
                }
            },
            value = point.value
        )
    }

    /**
     * A missing offerValue list becomes empty, so an offer type with no values still maps cleanly.
     */
    private fun mapCustomerOffer(offer: CustomerOfferResponse): CustomerOffer {
        return CustomerOffer(
            offerType = offer.offerType,
            offerValue = offer.offerValue?.map { mapOfferValue(it) } ?: emptyList(),
            error = mapError(offer.error)
        )
    }

    /**
     * Brands, awards and legal terms become empty lists when missing, but applicableChannels
     * passes through and can stay null. Date and usage-count fields are copied without checking
     * they are consistent with one another.
     */
    private fun mapOfferValue(value: OfferValueResponse): OfferValue {
        return OfferValue(
            externalCustomerId = value.externalCustomerId,
            promoId = value.promoId,
            promoName = value.promoName,
            promoDescription = value.promoDescription,
            promoCode = value.promoCode,
            barcode = value.barcode,
            market = value.market,
            applicableBrands = value.applicableBrands ?: emptyList(),
            applicableChannels = value.applicableChannels,
            dynamicDays = value.dynamicDays,
            numberOfDaysCodeCanBeUsed = value.numberOfDaysCodeCanBeUsed,
            numberOfTimesCodeCanBeUsed = value.numberOfTimesCodeCanBeUsed,
            startDate = value.startDate,
            expirationDate = value.expirationDate,
            discountType = value.discountType,
            awards = value.awards?.map { mapAward(it) } ?: emptyList(),
            legalTerms = value.legalTerms?.map { mapLegalTerm(it) } ?: emptyList(),
            firstRedemptionDate = value.firstRedemptionDate,
            lastDayToRedeem = value.lastDayToRedeem,
            remainingCodeUsages = value.remainingCodeUsages,
            remainingCodeUsagesForToday = value.remainingCodeUsagesForToday,
            daysToRedeem = value.daysToRedeem,
            dynamicDatesFlag = value.dynamicDatesFlag
        )
    }

    /**
     * Keeps an award's amount and type as sent.
     */
    private fun mapAward(award: AwardResponse): Award {
        return Award(
            amount = award.amount,
            type = award.type
        )
    }

    /**
     * Keeps each legal term's locale code and text together. Only offer values use this mapper.
     */
    private fun mapLegalTerm(term: LegalTermResponse): LegalTerm {
        return LegalTerm(
            localeCode = term.localeCode,
            text = term.text
        )
    }

    /**
     * Copies the promotion code, brand and points; only the error block is mapped.
     */
    private fun mapExpiredBouncebackOffer(offer: ExpiredBouncebackOfferResponse): ExpiredBouncebackOffer {
        return ExpiredBouncebackOffer(
            promotionCode = offer.promotionCode,
            brand = offer.brand,
            points = offer.points,
            error = mapError(offer.error)
        )
    }

    /**
     * Channels and promotion messages become empty lists when missing. The burn period and
     * discount stay nullable through their own mappers.
     */
    private fun mapBouncebackOffer(offer: BouncebackOfferResponse): BouncebackOffer {
        return BouncebackOffer(
            applicableChannels = offer.applicableChannels ?: emptyList(),
            brandCode = offer.brandCode,
            brandName = offer.brandName,
            burnPeriod = mapBurnPeriod(offer.burnPeriod),
            discount = mapDiscount(offer.discount),
            promotionMessages = offer.promotionMessages?.map { mapPromotionMessage(it) } ?: emptyList(),
            error = mapError(offer.error)
        )
    }

    /**
     * Returns null when no burn period is sent. The start and end values and the days-to-redeem
     * count are copied without being compared.
     */
    private fun mapBurnPeriod(burnPeriod: BurnPeriodResponse?): BurnPeriod? {
        return burnPeriod?.let {
            BurnPeriod(
                daysToRedeem = it.daysToRedeem,
                endDatetime = it.endDatetime,
                startDatetime = it.startDatetime
            )
        }
    }

    /**
     * Returns null when no discount is sent. Here legalTerms passes through unchanged rather than
     * going through mapLegalTerm.
     */
    private fun mapDiscount(discount: DiscountResponse?): Discount? {
        return discount?.let {
            Discount(
                amount = it.amount,
                barCode = it.barcode,
                legalTerms = it.legalTerms,
                promotionCode = it.promotionCode,
                promotionId = it.promotionId,
                type = it.type
            )
        }
    }

    /**
     * Copies the message text with its locale code and legal terms, so each locale's message stays
     * together with its terms.
     */
    private fun mapPromotionMessage(message: PromotionMessageResponse): PromotionMessage {
        return PromotionMessage(
            legalTerms = message.legalTerms,
            localeCode = message.localeCode,
            marketingDescription = message.marketingDescription
        )
    }
}
