/*
 * Builds expired-cash list items from wallet offers that the end-date check reports as not
 * redeemable. For each offer it parses the end date, picks a currency-name prefix from the offer's
 * brand id, and assembles localized strings for the title, the expiry line and the sentence-cased
 * headings. The terms label is underlined only when the brand currently selected in BrandManager
 * is GAP or Athleta. isUnitTest skips that underline step so the label stays a plain string.
 */
package com.valvirex.velmedex.presentation.home.shared.rewards

import android.content.Context
import com.valvirex.velmedex.R
import com.valvirex.velmedex.common.extensions.getStringOrEmpty
import com.valvirex.velmedex.domain.home.shared.wallet.model.OffersWallet
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.home.profile.wallet.rewards.redeem.model.MyRewardsEarnAndRedeemItem
import com.valvirex.velmedex.presentation.home.shared.rewards.functions.isDateRedeemable
import com.valvirex.velmedex.presentation.utils.BrandManager
import com.valvirex.velmedex.presentation.utils.extensions.CaseType
import com.valvirex.velmedex.presentation.utils.extensions.adjustWordCaseForGap
import com.valvirex.velmedex.presentation.utils.extensions.toCase
import com.valvirex.wallet.barclays.app.presentation.extensions.dollarFormatNoFloat
import com.valvirex.common.utils.extensions.getFormattedDate
import com.valvirex.common.utils.extensions.toUnderLineSpannable
import java.lang.ref.WeakReference
import java.util.Date

class ExpiredCashMapper(context: Context) {

    /**
     * The Context is held weakly, and each getStringOrEmpty call receives the reference rather
     * than a resolved Context.
     */
    private val contextRef: WeakReference<Context> = WeakReference(context)

    fun getExpiredCash(
        offers: List<OffersWallet>,
        isUnitTest: Boolean = false
    ): List<MyRewardsEarnAndRedeemItem.ExpiredCashItem> {
        // filterNot keeps the offers for which isDateRedeemable(burnEndDate) is false, and the
        // survivors keep their input order.
        return offers
            .filterNot { isDateRedeemable(it.burnEndDate) }
            .map {
                // burnEndDate is read in the yyyy/MM/dd layout. If parsing yields null, the
                // current date is used, so the expiry line then shows today's date.
                val burnDate = it.burnEndDate.getFormattedDate(DATE_FORMAT) ?: Date()
                // Brand id "1" maps to GapCash and "3" to Super Cash. Any other id, including an
                // unrecognised one, falls back to GapCash.
                val prefix = when (it.brand) {
                    GAP_BRAND_ID -> PREFIX_GAP_CASH
                    OLD_NAVY_BRAND_ID -> PREFIX_SUPER_CASH
                    else -> PREFIX_GAP_CASH
                }

                // The item title puts discountPoints, formatted as whole dollars, into the
                // tap-to-convert string.
                val stateText = getStringOrEmpty(
                    contextRef,
                    R.string.text_wallet_rewards_convert_tap_to_convert,
                    it.discountPoints.dollarFormatNoFloat()
                )

                // The prefix and the dd/MM/yy date fill the expiration template.
                // adjustWordCaseForGap then receives the localized expired text as the word it
                // should adjust.
                val redeemText = getStringOrEmpty(
                    contextRef,
                    R.string.text_wallet_rewards_convert_expiration_date,
                    prefix,
                    burnDate.getDateEuropeanFormatForUi()
                ).adjustWordCaseForGap(
                    arrayOf(
                        getStringOrEmpty(contextRef, R.string.text_wallet_rewards_expired_text)
                    )
                )

                val promoCode = it.promotionCode
                val barCode = it.barCode
                // This value is discountPoints converted with toInt, and it is passed to the item
                // as discountPoints.
                val promotionId = it.discountPoints.toInt()

                val expiredTitle =
                    getStringOrEmpty(contextRef, R.string.text_wallet_rewards_expired_bonus_points)
                        .toCase(CaseType.SENTENCE)

                val expiredSubTitle =
                    getStringOrEmpty(contextRef, R.string.text_wallet_rewards_convert_bonus_points)
                        .toCase(CaseType.SENTENCE)

                // The brand here comes from the global BrandManager, not from the offer's own
                // brand field, so every item in one call gets the same styling.
                val viewTermsText = when (BrandManager.INSTANCE.getCurrentBrand()) {
                    Brand.GAP, Brand.Athleta -> {
                        getStringOrEmpty(contextRef, R.string.text_wallet_rewards_convert)
                            .toCase(CaseType.SENTENCE)
                            .run {
                                // Under unit tests the sentence-cased string is returned without
                                // underline span wrapping.
                                if (isUnitTest) {
                                    this
                                } else {
                                    this.toUnderLineSpannable()
                                }
                            }
                    }
                    else -> {
                        getStringOrEmpty(contextRef, R.string.text_wallet_rewards_convert)
                            .toCase(CaseType.SENTENCE)
                    }
                }

                MyRewardsEarnAndRedeemItem.ExpiredCashItem(
                    pointsToConvert = stateText,
                    expirationDate = redeemText,
                    promotionCode = promoCode,
                    barCode = barCode,
                    points = promotionId,
                    bonusPointsTitle = expiredTitle,
                    expiredCashPointsTitle = expiredSubTitle,
                    converTitle = viewTermsText
                )
            }
    }

    /**
     * Reformats a parsed Date into the short day/month/two-digit-year layout used in the expiry
     * line.
     */
    private fun Date.getDateEuropeanFormatForUi(): String {
        return this.getFormattedDate(DATE_EUROPEAN_FORMAT)
    }
}

/**
 * DATE_FORMAT is the layout burnEndDate is expected to arrive in; DATE_EUROPEAN_FORMAT is the
 * layout shown to the user.
 */
private const val DATE_FORMAT = "yyyy/MM/dd"
private const val DATE_EUROPEAN_FORMAT = "dd/MM/yy"

private const val GAP_BRAND_ID = "1"
private const val OLD_NAVY_BRAND_ID = "3"
private const val PREFIX_GAP_CASH = "GapCash"
private const val PREFIX_SUPER_CASH = "Super Cash"
