/*
 * Turns wallet offers into bonus cash cards for the account screen. init stores the offer list.
 * getBonusCashInformation later keeps only the non-expired offers through BonusCashHelper, orders
 * them by a rule picked per Brand, and builds one AccountRedesignBonusCashUiInfo per offer with a
 * title, date description, call-to-action text, bar code and a details flag. Both the Context and
 * the offer list are held through WeakReference, so the list reads as empty once its referent is
 * gone. init has to run before getBonusCashInformation for any card to appear.
 */
package com.valvirex.velmedex.presentation.home.profile.account.newAccountDesign.mapper

import android.content.Context
import android.text.Spannable
import android.text.style.UnderlineSpan
import com.valvirex.velmedex.R
import com.valvirex.velmedex.common.extensions.getStringOrEmpty
import com.valvirex.velmedex.domain.home.shared.wallet.model.OffersWallet
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.home.profile.account.newAccountDesign.model.OnAccountRedesignLoyaltyInformation.AccountRedesignBonusCashUiInfo
import com.valvirex.velmedex.presentation.home.profile.wallet.cash.mapper.BonusCashHelper
import com.valvirex.velmedex.presentation.home.profile.wallet.cash.mapper.BonusCashHelper.OfferAvailability
import com.valvirex.velmedex.presentation.home.profile.wallet.cash.mapper.BonusCashHelper.OfferAvailability.Available
import com.valvirex.velmedex.presentation.utils.extensions.CaseType
import com.valvirex.velmedex.presentation.utils.extensions.toCase
import com.valvirex.common.utils.extensions.updateBurnEndDate
import com.valvirex.common.utils.providers.SpannableStringProvider
import java.lang.ref.WeakReference

/**
 * This pattern is passed to every checkOfferAvailability call here, so sorting and descriptions
 * ask the helper with the same format.
 */
private const val BONUS_CASH_UI_DATE_FORMAT = "MM/dd"

class AccountRedesignBonusCashUiMapper(
    private val bonusCashHelper: BonusCashHelper,
    private val spannableStringProvider: SpannableStringProvider,
    context: Context,
) {

    private val contextRef: WeakReference<Context> = WeakReference(context)
    /**
     * The list starts empty, so getBonusCashInformation returns null instead of failing when init
     * has not been called.
     */
    private var offersRef: WeakReference<List<OffersWallet>> = WeakReference(emptyList())

    fun init(offers: List<OffersWallet>) {
        offersRef = WeakReference(offers)
    }

    /**
     * Returns null, not an empty list, when the non-expired filter leaves nothing. Otherwise it
     * returns exactly one item per non-expired offer, in the brand's order.
     */
    fun getBonusCashInformation(currentBrand: Brand ): List<AccountRedesignBonusCashUiInfo>? {
        val allNonExpiredOffers = bonusCashHelper.getNonExpiredBonusCash(
            offersRef.get().orEmpty()
        )
        if (allNonExpiredOffers.isEmpty()) {
            return null
        }

        val sortedOffers = sortedOrdersByBrandRequirements(allNonExpiredOffers, currentBrand)

        return sortedOffers.map { nonExpiredOffer ->
            buildBonusCashItem(nonExpiredOffer, currentBrand)
        }
    }

    fun sortedOrdersByBrandRequirements(
        offers: List<OffersWallet>,
        currentBrand: Brand
    ): List<OffersWallet> {
        // This when has no else branch, so it must cover every Brand and a new brand will not
        // compile until it gets a rule here. BananaRepublic and Athleta sort only by end date,
        // while GAP and OldNavy pass an id that is compared with each offer's brand field.
        return when (currentBrand) {
            Brand.BananaRepublic ,
            Brand.Athleta -> {
                sortedByDateOfExpiration(offers)
            }

            Brand.GAP -> {
                val brandId = "1"
                sortOffersByAvailabilityAndBrand(offers, brandId)
            }
            Brand.OldNavy -> {
                val brandId = "3"
                sortOffersByAvailabilityAndBrand(offers, brandId)
            }
        }
    }

    /**
     * The end-date sort runs first, and sortedWith is stable, so later sorts keep that order among
     * offers they treat as equal. Each offer is paired with its availability once, so the
     * comparators never call the helper themselves.
     */
    fun sortOffersByAvailabilityAndBrand(
        offers: List<OffersWallet>,
        bonusBrand: String
    ): List<OffersWallet> {
        // Sort by date of expiration first
        val offersSortedByAvailabilityAndDate = offers
            .sortedBy { offer -> offer.burnEndDate }
            .map { offer ->
                offer to getAvailability(offer)
            }.sortedWith(Comparator { (_, firstOfferAvailability), (_, secondOfferAvailability) ->
                compareValues(secondOfferAvailability is Available, firstOfferAvailability is Available)
            })

        val sortedAvailableOffersByBrand = sortAvailableOffersByBrand(
            offersSortedByAvailabilityAndDate,
            bonusBrand
        )

        return sortedAvailableOffersByBrand
    }

    /**
     * Works on the pairs built by sortOffersByAvailabilityAndBrand and keeps only the offer from
     * each pair, returning plain offers.
     */
    fun sortAvailableOffersByBrand(
        offersSortedByAvailabilityAndDate: List<Pair<OffersWallet, OfferAvailability>>,
        bonusBrand: String
    ): List<OffersWallet> =
        offersSortedByAvailabilityAndDate
            .sortedWith(Comparator { (firstOffer, firstOfferAvailability), (secondOffer, secondOfferAvailability) ->
                compareValues(
                    secondOfferAvailability is Available && secondOffer.brand == bonusBrand,
                    firstOfferAvailability is Available && firstOffer.brand == bonusBrand
                )
            }).map { sortedOffers -> sortedOffers.first }

    /**
     * Asks BonusCashHelper for availability using the unmodified burnEndDate, unlike the
     * description, which first passes the end date through updateBurnEndDate.
     */
    fun getAvailability(offer: OffersWallet): OfferAvailability {
        return bonusCashHelper.checkOfferAvailability(
            burnStartDate = offer.burnStartDate,
            burnEndDate = offer.burnEndDate,
            expectedDatePattern = BONUS_CASH_UI_DATE_FORMAT
        )
    }

    /**
     * burnEndDate is compared as a String, so the order follows the text of those values.
     */
    fun sortedByDateOfExpiration(offers: List<OffersWallet>) =
        offers.sortedWith(compareBy { it.burnEndDate })

    private fun buildBonusCashItem(
        nonExpiredOffer: OffersWallet,
        currentBrand: Brand
    ): AccountRedesignBonusCashUiInfo {
        // showDetails checks the unmodified start and end dates, while the description uses the
        // end date after updateBurnEndDate; the call-to-action depends only on the brand, not on
        // the offer.
        return AccountRedesignBonusCashUiInfo(
            title = getBonusCashTitleText(
                nonExpiredOffer.brand,
                nonExpiredOffer.discountAmount.toInt()
            ),
            description = getBonusCashDescription(
                burnStartDate = nonExpiredOffer.burnStartDate,
                burnEndDate = nonExpiredOffer.burnEndDate.updateBurnEndDate()
            ).toCase(caseType = CaseType.SENTENCE),
            callToAction = getBonusCashCtaText(currentBrand),
            barCode = nonExpiredOffer.barCode,
            promoCode = nonExpiredOffer.promotionCode,
            showDetails = bonusCashHelper.checkShowOfferAvailability(
                nonExpiredOffer.burnStartDate,
                nonExpiredOffer.burnEndDate
            )
        )
    }

    /**
     * Picks between two string resources by comparing the brand id with "3", then formats the
     * amount into the chosen one. Any other id uses the wallet_rewards_gap_cash_with_amount text.
     */
    private fun getBonusCashTitleText(brandId: String, discountAmount: Int): String {
        return contextRef.getStringOrEmpty(
            if (brandId == "3") R.string.wallet_rewards_super_cash_with_amount
            else R.string.wallet_rewards_gap_cash_with_amount,
            discountAmount
        )
    }

    private fun getBonusCashDescription(
        burnStartDate: String,
        burnEndDate: String
    ): String {
        // Available offers show only the end date. Not-yet-available offers show a range built as
        // "$starDate-$endDate", so a start of 03/01 and an end of 03/15 give 03/01-03/15. Any
        // other availability yields an empty string, which toCase then receives.
        return when (val dateAvailability = bonusCashHelper.checkOfferAvailability(
            burnStartDate = burnStartDate,
            burnEndDate = burnEndDate,
            expectedDatePattern = BONUS_CASH_UI_DATE_FORMAT
        )) {
            is OfferAvailability.Available -> {
                contextRef.getStringOrEmpty(
                    R.string.wallet_rewards_offer_available_until,
                    dateAvailability.endDate
                )
            }

            is OfferAvailability.NotYetAvailable -> {
                contextRef.getStringOrEmpty(
                    R.string.wallet_rewards_offer_available,
                    dateAvailability.run { "$starDate-$endDate" }
                )
            }

            else -> ""
        }
    }

    private fun getBonusCashCtaText(
        currentBrand: Brand
    ): CharSequence {
        val linkToTermsAndConditions = spannableStringProvider.getSpannableString(
            contextRef.getStringOrEmpty(R.string.option_loyalty_bonus_cash_to_action)
        )
        return when (currentBrand) {
            Brand.BananaRepublic ,
            Brand.Athleta,
            Brand.GAP -> {
                // The underline covers the whole text, from 0 to its length, and
                // SPAN_EXCLUSIVE_EXCLUSIVE keeps it from spreading over text inserted at either
                // end. OldNavy gets the same text without the span.
                linkToTermsAndConditions.setSpan(
                    UnderlineSpan(),
                    0,
                    linkToTermsAndConditions.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                linkToTermsAndConditions
            }
            Brand.OldNavy -> linkToTermsAndConditions
        }
    }
}
