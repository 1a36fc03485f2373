/*
 * Builds the bonus cash section of the member perks screen and the bottom sheet for one of its
 * offers. toBouncebackOffersUiModel filters bounceback offers and cash OfferValues down to those
 * with a nonzero amount, an unexpired end date and an accepted brand. It converts each cash
 * OfferValue into a BouncebackOffer so both sources share one shape, and adds a title and subtitle
 * to each. getBounceCashItemSheetData later takes one resulting BouncebackOfferUI and resolves its
 * barcode, code label, disclaimer and button text.
 */
package com.valvirex.velmedex.presentation.home.profile.account.loyalty.memberperks.mapper

import android.content.Context

import com.valvirex.velmedex.R
import com.valvirex.velmedex.common.extensions.getStringOrEmpty
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.memberperks.model.BarcodeGenerator
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.memberperks.model.BottomSheetUtility
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.memberperks.model.BounceBackOffersUiModel
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.memberperks.model.MemberPerksBottomSheetContent
import com.valvirex.velmedex.presentation.utils.extensions.CaseType
import com.valvirex.velmedex.presentation.utils.extensions.toCase
import com.valvirex.profile.loyalty.domain.model.BouncebackOffer
import com.valvirex.profile.loyalty.domain.model.BouncebackOfferUI
import com.valvirex.profile.loyalty.domain.model.BurnPeriod
import com.valvirex.profile.loyalty.domain.model.Discount
import com.valvirex.profile.loyalty.domain.model.OfferValue
import com.valvirex.profile.loyalty.domain.model.PromotionMessage

import java.lang.ref.WeakReference
import java.math.BigDecimal
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale

const val FORMAT_MMMM_D = "MMMM d"

private const val EMPTY_ANNOTATION = ""

private const val ON_BRAND_NAME = "ON"

private const val GAP_BRAND_NAME = "GP"

private const val ON_BRAND_CODE = "3"

private const val GAP_BRAND_CODE = "1"

class BounceBackOffersUIMapper(
    context: Context,
    private val barcodeGenerator: BarcodeGenerator,
    private val bottomSheetUtility: BottomSheetUtility,
    private val memberPerksHelper: MemberPerksHelper,
) {

    private val contextRef = WeakReference(context)

    fun getBounceCashItemSheetData(bouncebackOfferUIItem: BouncebackOfferUI): MemberPerksBottomSheetContent {
        // Stays null when the Context is gone or the discount has no barcode, so an empty barCode
        // never reaches the generator.
        val bitmap = contextRef.get()?.let { context ->
            bouncebackOfferUIItem.offer.discount?.barCode
                ?.takeIf(String::isNotEmpty)
                ?.let { barcodeGenerator.getCodeBitmap(context, it) }
        }
        // Only the first element of the pair from getPromotionDetails is used; with no promotion
        // messages the disclaimer is empty.
        val (disclaimerText, _) = bouncebackOfferUIItem.offer.promotionMessages
            ?.takeIf(List<*>::isNotEmpty)
            ?.let { bottomSheetUtility.getPromotionDetails(bouncebackOfferUIItem.offer.promotionMessages) }
            ?: Pair(EMPTY_ANNOTATION, EMPTY_ANNOTATION)
        val title = bouncebackOfferUIItem.title
        val codeNumberUi = bottomSheetUtility.getCodeUi(
            bouncebackOfferUIItem.offer.discount?.promotionCode,
            contextRef.get()
        )
        // Raw code for copying, empty when promotionCode is null; codeNumberUi is the formatted
        // label built from the same value.
        val code = bouncebackOfferUIItem.offer.discount?.promotionCode ?: ""
        val instructionsUi = bottomSheetUtility.buildInstructionsWithTerms(
            contextRef.getStringOrEmpty(R.string.text_bonus_cash_bottom_sheet_description),
            contextRef.get()
        )
        val buttonText =
            contextRef.getStringOrEmpty(R.string.text_copy_code_button).toCase(CaseType.SENTENCE)

        return MemberPerksBottomSheetContent.BounceCashSheetData(
            title = title,
            barcodeImage = bitmap,
            codeUi = codeNumberUi,
            code = code,
            instructionsWithTerms = instructionsUi,
            legalTerms = disclaimerText,
            copyCodeCta = buttonText,
        )
    }

    fun toBouncebackOffersUiModel(
        bounceBackOffers: List<BouncebackOffer>?,
        cashOffers: List<OfferValue>?
    ): BounceBackOffersUiModel? {
        // A bounceback offer is kept only when its discount amount is set and not BigDecimal.ZERO,
        // its burn period end is still in the future, and its brandCode equals ON_BRAND_CODE or
        // GAP_BRAND_CODE.
        val bounceOffers = (bounceBackOffers ?: emptyList())
            .filter  { offer ->
                val amount = offer.discount?.amount
                val expiryRaw = offer.burnPeriod?.endDatetime
                val isValidBrand = offer.brandCode == ON_BRAND_CODE || offer.brandCode == GAP_BRAND_CODE

                amount != null &&
                        amount.compareTo(BigDecimal.ZERO) != 0 &&
                        !isExpired(expiryRaw) &&
                        isValidBrand
            }
            .ifEmpty {
                // Nothing to show when neither bounceback nor cash offers are available
                if(cashOffers.isNullOrEmpty())
                    // Non-local return: the whole function yields null when no bounceback offer
                    // passes the filter and cashOffers is null or empty. If cash offers exist but
                    // all of them fail the filter below, a model with an empty list is returned
                    // instead.
                    return null
                else{
                    emptyList()
                }
            }
            .map { offer ->
            val subTitle = getSubtitle(offer)
            BouncebackOfferUI(
                title = getBonusCashTitleText(offer),
                subtitle = subTitle,
                offer = offer
            )
        }
        // A cash offer passes on a nonzero first award amount, an unexpired expirationDate, and a
        // first applicable brand equal to ON_BRAND_NAME or GAP_BRAND_NAME. This comparison is case
        // sensitive, unlike the uppercased match in mapBrandCodeFromApplicableBrands.
        val offerCash = (cashOffers ?: emptyList())
            .filter { offer ->
                val amount = offer.awards?.firstOrNull()?.amount
                val expiryRaw = offer.expirationDate
                val isValidBrand = offer.applicableBrands?.firstOrNull() == ON_BRAND_NAME || offer.applicableBrands?.firstOrNull() == GAP_BRAND_NAME

                amount != null &&
                        amount != 0 &&
                        !isExpired(expiryRaw) &&
                        isValidBrand
            }
            .map { offer ->
            val offerBounce = mapOfferValueToBouncebackOffer(offer)
            val startTime = offer.startDate
            val expirationTime = offer.expirationDate
            BouncebackOfferUI(
                title = getBonusCashTitleText(offerBounce),
                subtitle = memberPerksHelper.formatAvailableRange(startTime, expirationTime),
                offer = offerBounce
            )
        }

        // In the combined list, bounceback offers come first and converted cash offers follow,
        // each group in its input order.
        return BounceBackOffersUiModel(
            title = contextRef.getStringOrEmpty(R.string.text_member_perks_bonus_cash_title),
            bouncebackOffer = bounceOffers + offerCash
        )
    }

    private fun getBonusCashTitleText(offer: BouncebackOffer): String {
        // toInt drops the fraction, so an amount of 10.75 shows as 10; with no amount, the
        // resource gets an empty string.
        val amountText: Any = offer.discount?.amount?.toInt() ?: ""
        // Only ON_BRAND_CODE selects the super cash text; any other code, including null, uses the
        // gap cash text.
        val resId =
            if (offer.brandCode == ON_BRAND_CODE) R.string.wallet_rewards_super_cash_with_amount
            else R.string.wallet_rewards_gap_cash_with_amount

        return contextRef.getStringOrEmpty(resId, amountText)
    }


    private fun getSubtitle(offer: BouncebackOffer): String {
        val startTime = offer.burnPeriod?.startDatetime
        val expirationTime = offer.burnPeriod?.endDatetime

        // The range is formatted only when both burn period ends exist; otherwise the subtitle is
        // empty.
        return if (startTime != null && expirationTime != null) {
            memberPerksHelper.formatAvailableRange(startTime, expirationTime)
        } else {
            EMPTY_ANNOTATION
        }
    }


    // Missing or unparsable dates count as expired
    private fun isExpired(endDatetime: String?): Boolean {
        if (endDatetime.isNullOrBlank()) return true
        return try {
            // Accepts only timestamps with an explicit offset; a value without one throws and,
            // through the catch below, counts as expired.
            val formatter = DateTimeFormatter.ISO_OFFSET_DATE_TIME
            val zonedDateTime = ZonedDateTime.parse(endDatetime, formatter)
            val zoneId = ZoneId.systemDefault()
            val now = ZonedDateTime.now(zoneId)
            val endTime = zonedDateTime.withZoneSameInstant(zoneId)
            // An end time exactly equal to now is not after it, so the offer still counts as valid
            // at that instant.
            now.isAfter(endTime)
        } catch (e: Exception) {
            true
        }
    }

    private fun mapOfferValueToBouncebackOffer(offerValue: OfferValue): BouncebackOffer {
        // Only the first award supplies the amount and, when discountType is null, the type.
        val amount = offerValue.awards?.firstOrNull()?.amount?.let { BigDecimal(it) }

        val brandCode = mapBrandCodeFromApplicableBrands(offerValue.applicableBrands)

        // Each legal term becomes one PromotionMessage with its text as both description and
        // messageUse; the first term also becomes the discount rule.
        val promoMessages = offerValue.legalTerms?.map {
            PromotionMessage(
                legalTerms = it.text,
                localeCode = it.localeCode,
                marketingDescription = it.text
            )
        } ?: emptyList()

        val brandName = offerValue.applicableBrands?.firstOrNull()

        val burnPeriod = BurnPeriod(
            daysToRedeem = offerValue.daysToRedeem,
            endDatetime = offerValue.expirationDate,
            startDatetime = offerValue.startDate
        )

        val discount = Discount(
            amount = amount,
            barCode = offerValue.barcode,
            legalTerms = offerValue.legalTerms?.firstOrNull()?.text,
            promotionCode = offerValue.promoCode,
            promotionId = offerValue.promoId,
            type = offerValue.discountType ?: offerValue.awards?.firstOrNull()?.type
        )

        return BouncebackOffer(
            applicableChannels = offerValue.applicableChannels?.let { listOf(it) },
            brandCode = brandCode,
            brandName = brandName,
            burnPeriod = burnPeriod,
            discount = discount,
            promotionMessages = promoMessages,
            error = null
        )
    }

    private fun mapBrandCodeFromApplicableBrands(applicableBrands: List<String>?): String? {
        // Uppercases the first brand with Locale.US, so "on" becomes ON_BRAND_NAME and maps to
        // ON_BRAND_CODE. Every other name maps to GAP_BRAND_CODE, and a null or empty list gives
        // null.
        return applicableBrands?.firstOrNull()?.uppercase(Locale.US)?.let {
            when (it) {
                ON_BRAND_NAME -> ON_BRAND_CODE
                else -> GAP_BRAND_CODE
            }
        }
    }
}
