/*
 * Declares file-private constants for string building, two brand identifiers, a zero price,
 * starting indexes and two date patterns, one year-first and one month-first.
 */
package com.valvirex.velmedex.presentation.home.buy.rewards

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.view.View
import com.valvirex.velmedex.R
import com.valvirex.velmedex.common.extensions.getStringOrEmpty
import com.valvirex.velmedex.common.utils.SpannableStringBuilderWrapper
import com.valvirex.velmedex.domain.home.buy.cart.model.AdjustmentData
import com.valvirex.velmedex.domain.home.buy.cart.model.CartData
import com.valvirex.velmedex.domain.home.buy.checkout.model.Adjustment
import com.valvirex.velmedex.domain.home.buy.checkout.model.Flag
import com.valvirex.velmedex.domain.home.profile.wallet.offers.model.MultiTenderOffersModel
import com.valvirex.velmedex.domain.home.shared.rewards.model.RewardType
import com.valvirex.velmedex.domain.home.shared.rewards.model.RewardType.GAP_CASH
import com.valvirex.velmedex.domain.home.shared.rewards.model.RewardType.MTL
import com.valvirex.velmedex.domain.home.shared.rewards.model.RewardType.SUPER_CASH
import com.valvirex.velmedex.domain.home.shared.wallet.model.MultiTenderLoyaltyReward
import com.valvirex.velmedex.domain.home.shared.wallet.model.OffersWallet
import com.valvirex.velmedex.domain.home.shared.wallet.model.Wallet
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.framework.utils.getSquareBrandIconFromIdBrand
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review.model.MelteNexItem.PromoAcceleratedItem
import com.valvirex.velmedex.presentation.home.buy.bag.promo.PromoRewardsViewModelFactory.Companion.PromoRewardsScenario
import com.valvirex.velmedex.presentation.home.buy.rewards.model.PromoRewardsModel
import com.valvirex.velmedex.presentation.home.buy.rewards.model.PromoRewardsModel.PromoBonusCashItem
import com.valvirex.velmedex.presentation.home.buy.rewards.model.PromoRewardsModel.PromoRewardsHeader
import com.valvirex.velmedex.presentation.home.buy.rewards.model.PromoRewardsModel.PromoRewardsItem
import com.valvirex.velmedex.presentation.home.buy.rewards.model.PromoRewardsSideButton
import com.valvirex.velmedex.presentation.home.shared.dropship.model.MyBagUIModel.MyBagPromosAndBonusCashItem
import com.valvirex.velmedex.presentation.utils.BrandManager
import com.valvirex.velmedex.presentation.utils.extensions.CaseType
import com.valvirex.velmedex.presentation.utils.extensions.toCase
import com.valvirex.wallet.barclays.app.presentation.extensions.dollarFormat
import com.valvirex.wallet.barclays.app.presentation.extensions.dollarFormatNoFloat
import com.valvirex.common.utils.extensions.getAppLocale
import com.valvirex.common.utils.extensions.safeParse
import com.valvirex.common.utils.extensions.updateBurnEndDate
import com.valvirex.common.utils.providers.SpannableStringProvider
import java.lang.ref.WeakReference
import java.text.SimpleDateFormat
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException
import java.util.Date
import kotlin.math.absoluteValue

private const val EMPTY_STRING = ""

private const val FIRST_CHARACTER = 0

private const val FORMAT_DATE = "yyyy/MM/dd"

private const val GAP_BRAND_ID = "1"

private const val LINE_BREAK = "\n"

private const val MINUS_SIGN = "-"

private const val NO_PRICE = 0.0

private const val OLD_NAVY_BRAND_ID = "3"

private const val START_INDEX = 0

private const val TARGET_DATE = "MM/dd/yyyy"
/*
 * Turns cart adjustments, wallet offers and loyalty rewards into the models that the bag, checkout
 * and accelerated review screens show for promos and bonus cash. The main path is
 * getPromosAndBonusCashSection. It maps cart adjustment data to Adjustment, then builds two lists:
 * applied promos (toAppliedPromos) and still-available bonus cash (toAvailableBonusCash). The
 * second list leaves out wallet entries whose codes are already applied. Wallet entries are kept
 * only while the current time falls inside their redeem window, parsed with the shared yyyy/MM/dd
 * format. Brand decides ordering, colours, underlines and header discounts. Strings come from a
 * weakly held Context, and one shared spannable builder is reused for promo-code text.
 */

/**
 * The two feature flags only matter together: both must be true before multi-tender offers join
 * the available bonus cash list.
 */
class PromoRewardsUiMapper(
    context: Context,
    private val currentBrand: Brand,
    private val spannableStringProvider: SpannableStringProvider,
    private val chooseYourOwnSaleDayEnabled: Boolean,
    private val isBirthdayAndCYOSDTestEnabled: Boolean,
    private val spannableWrapper: SpannableStringBuilderWrapper
) {

    /**
     * Holding the Context weakly means the mapper does not keep it alive; every user-facing string
     * below is read through this reference.
     */
    private val contextRef = WeakReference(context)

    /**
     * Parses every wallet date string (burn start/end and expiry) for the redeem checks and for
     * getFixedDate; text that fails to parse makes the entry not redeemable.
     */
    private val dateFormat = SimpleDateFormat("yyyy/MM/dd", getAppLocale())

    /**
     * Parses a multi-tender offer's ISO date-time expiration for its redeem check.
     */
    private val isoDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", getAppLocale())

    /**
     * Sums the signed amounts before formatting, so discounts stored as negatives give a negative
     * total; callers strip the minus sign for display. For example, -5.0 and -10.0 sum to -15.0
     * before formatting.
     */
    fun totalPromoDiscount(adjustments: List<Adjustment>): String =
        adjustments.sumOf { it.amount }.dollarFormat()

    /**
     * The scenario only changes the bonus cash part: PROMO_CODES_MY_BAG yields an empty bonusCash
     * list, while the applied promos are built the same way for every scenario.
     */
    fun getPromosAndBonusCashSection(
        cartData: CartData,
        wallet: Wallet?,
        mtlOffers: List<MultiTenderOffersModel>?,
        scenario: PromoRewardsScenario = PromoRewardsScenario.PROMO_AND_REWARDS_CHECKOUT
    ): MyBagPromosAndBonusCashItem {
        val adjustments = mapToAdjustments(cartData.adjustments)
        // Gets the already-mapped adjustments so wallet entries whose codes are applied are left
        // out of the available list.
        val bonusCash = toAvailableBonusCash(adjustments, wallet, mtlOffers, scenario)
        val totalDiscount =
            totalPromoDiscount(adjustments).replace("-", "")
        // Built without a header row, because the section carries its own title in promosTitle.
        val appliedPromos = toAppliedPromos(adjustments, wallet, false)
        // The applied count is passed as the format argument, and the result is converted to
        // sentence case.
        val appliedPromosTitle = contextRef.getStringOrEmpty(
            R.string.text_accelerated_checkout_applied_promos,
            appliedPromos.size
        ).toCase(CaseType.SENTENCE)

        // True for every brand except OldNavy.
        val isMtl =
            currentBrand != Brand.OldNavy
        // Only PromoBonusCashItem entries count; it is null when there are none, and ties in
        // length keep the first name met.
        val longestCouponName =
            bonusCash.filterIsInstance<PromoBonusCashItem>()
                .map { it.name }
                .maxByOrNull { it.length }

        // Entries built from multi-tender offers pass no brand image, so they never set this on
        // their own.
        val hasCouponImage =
            bonusCash.any { it is PromoBonusCashItem && it.brandImage != null }

        return MyBagPromosAndBonusCashItem(
            appliedPromos = appliedPromos,
            appliedPromosQuantity = appliedPromosTitle,
            availableBonusCash = bonusCash,
            totalSavingsQuantity = totalDiscount,
            isEnterPromoButtonUnderlined = isMtl,
            promoCodes = adjustments,
            longestProductBonusCashName = longestCouponName,
            isThereProductBonusCashImage = hasCouponImage
        )
    }

    /**
     * Builds the accelerated review promo block. The first flag says whether any promo is applied,
     * and the button reads edit or add to match.
     */
    fun getPromosSection(
        adjustments: List<Adjustment>,
        totalSavings: Double,
        wallet: Wallet?
    ): PromoAcceleratedItem {
        val appliedPromos = toAppliedPromos(adjustments, wallet, false)
        val appliedPromosTitle = contextRef.getStringOrEmpty(
            R.string.text_checkout_review_payment_method_no_promo_codes,
            appliedPromos.size
        )
        val totalDiscount =
            totalPromoDiscount(adjustments).replace("-", "")
        // A zero savings amount, of either sign, gives an empty string so nothing is shown;
        // otherwise the absolute value fills the savings format string.
        val totalSavings = if (totalSavings.absoluteValue == 0.0) ""
        else String.format(
            contextRef.getStringOrEmpty(R.string.text_my_bag_savings),
            totalSavings.absoluteValue.dollarFormat()
        )
        val buttonTextId =
            if (appliedPromos.isNotEmpty()) R.string.text_edit else R.string.text_promos_bonus_cash_add

        val button = getButtonText(contextRef.getStringOrEmpty(buttonTextId))
        return PromoAcceleratedItem(
            appliedPromos.isNotEmpty(),
            appliedPromosTitle,
            totalDiscount,
            totalSavings,
            button
        )
    }

    /**
     * Styles the whole button label for the brand. It reads the brand from BrandManager.INSTANCE,
     * not from the constructor's currentBrand.
     */
    private fun getButtonText(buttonText: String): CharSequence {
        val spannableString = spannableStringProvider.getSpannableString(buttonText)
        val buttonTextCount = buttonText.length

        when (BrandManager.INSTANCE.currentBrand) {
            Brand.OldNavy -> {
                // OldNavy gets an explicit normal style and no underline.
                spannableString.setSpan(
                    StyleSpan(Typeface.NORMAL),
                    0,
                    buttonTextCount,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }

            Brand.BananaRepublic -> {
                spannableString.setSpan(
                    StyleSpan(Typeface.BOLD),
                    0,
                    buttonTextCount,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                spannableString.setSpan(
                    UnderlineSpan(),
                    0,
                    buttonTextCount,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }

            Brand.GAP, Brand.Athleta -> {
                spannableString.setSpan(
                    UnderlineSpan(),
                    0,
                    buttonTextCount,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }

        }
        return spannableString
    }

    /**
     * Formats the promo-code message and then finds the code inside it. Only that range is made
     * bold, black, underlined and tappable, and a tap passes the code back to onPromoCodeTapped.
     */
    fun getSpannablePromoCode(
        promoCode: String,
        onPromoCodeTapped: (String) -> Unit
    ): Spannable {

        val message: CharSequence = contextRef.getStringOrEmpty(
            R.string.text_wallet_multi_tender_offer_code,
            promoCode
        )

        // The wrapper is a shared field, so its spans and text are cleared first; otherwise text
        // and spans from the last call would end up in this result.
        spannableWrapper.clearSpans()
        spannableWrapper.clear()
        val code = promoCode
        // If the formatted message does not contain the code, indexStart is -1 and the text is
        // returned with no spans. For example, in "Code: ABC" the code spans 6 to 9.
        val indexStart = message.indexOf(promoCode)
        val indexEnd = indexStart + code.length

        spannableWrapper.append(message)

        if (indexStart >= 0) {
            spannableWrapper.setSpan(
                StyleSpan(Typeface.BOLD),
                indexStart,
                indexEnd,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannableWrapper.setSpan(
                ForegroundColorSpan(Color.BLACK),
                indexStart,
                indexEnd,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // The clickable span stores the code captured here, so each built text reports its own
            // code when tapped.
            spannableWrapper.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    onPromoCodeTapped(code)
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.isUnderlineText = true // This is what adds the underline
                }
            }, indexStart, indexEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        return spannableWrapper.buildCopy() as Spannable
    }

    /**
     * Copies each field one to one, flags included, so the rest of the class works only with
     * Adjustment.
     */
    private fun mapToAdjustments(adjustmentData: List<AdjustmentData>): List<Adjustment> {
        return adjustmentData.map { adjustment ->
            val flags = adjustment.flags.map { flag ->
                Flag(
                    type = flag.type,
                    name = flag.name,
                    code = flag.code,
                    message = flag.message
                )
            }
            Adjustment(
                id = adjustment.id,
                amount = adjustment.amount,
                code = adjustment.code,
                plcc = adjustment.plcc,
                associate = adjustment.associate,
                orderLevel = adjustment.orderLevel,
                lineAndBrand = adjustment.lineAndBrand,
                automatic = adjustment.automatic,
                displayName = adjustment.displayName,
                promotionDescription = adjustment.promotionDescription,
                adjustmentFlags = flags
            )
        }
    }

    /**
     * Returns an empty list when there are no adjustments, with no header either. Otherwise each
     * adjustment becomes one PromoRewardsItem, in input order, after an optional header.
     */
    fun toAppliedPromos(
        adjustments: List<Adjustment>,
        wallet: Wallet?,
        addHeader: Boolean = true
    ): List<PromoRewardsModel> =
        mutableListOf<PromoRewardsModel>().apply {

            if (adjustments.isNotEmpty()) {

                // Only Athleta shows the total discount in the header; other brands pass null.
                val totalPromoDiscount = if (isAthletaBrand()) {
                    totalPromoDiscount(adjustments).replace("-", "")
                } else null

                if (addHeader) {
                    add(
                        PromoRewardsHeader(
                            contextRef.getStringOrEmpty(
                                R.string.text_applied_promos,
                                adjustments.size
                            ),
                            appliedPromosAmount = totalPromoDiscount
                        )
                    )
                }

                // With no wallet, all three lists are empty and every item's rewardType is null.
                val gapCashCoupons = wallet?.let { gapCashCoupons(it) } ?: emptyList()
                val superCashCoupons = wallet?.let { superCashCoupons(it) } ?: emptyList()
                val mtlCoupons = wallet?.let { multiTenderLoyaltyCoupons(it) } ?: emptyList()

                // An adjustment is typed by the first wallet list that contains its code, so a
                // code found in both the gap cash and super cash lists counts as GAP_CASH.
                adjustments.forEach { adjustment ->
                    val type = when {
                        gapCashCoupons.any { it.promotionCode == adjustment.code } -> RewardType.GAP_CASH
                        superCashCoupons.any { it.promotionCode == adjustment.code } -> RewardType.SUPER_CASH
                        mtlCoupons.any { it.promotionCode == adjustment.code } -> RewardType.MTL
                        else -> null
                    }

                    // Automatic adjustments cannot be removed by the user, so their side button is
                    // hidden.
                    val removable = if (adjustment.automatic) {
                        PromoRewardsSideButton.REMOVE_GONE
                    } else {
                        PromoRewardsSideButton.REMOVE_ENABLED
                    }

                    // The discount uses Double.toString without its minus sign, so -5.0 shows as
                    // "5.0" and not as dollar-formatted text.
                    add(
                        PromoRewardsItem(
                            id = adjustment.id,
                            code = adjustment.code ?: "",
                            displayName = adjustment.displayName ?: "",
                            promotionDescription = adjustment.promotionDescription?.let { isUnderlineTitle(it) } ?: "",
                            amountText = adjustment.amount.toString().replace("-", ""),
                            sideButton = removable,
                            associate = adjustment.associate,
                            type = type,
                            errorMessage = getErrorMessage(adjustment.adjustmentFlags),
                            zeroDiscountColor = getZeroDiscountColor()
                        )
                    )
                }
            }

        }

    /**
     * Only the last flag's message is shown; with no flags the item has no error.
     */
    private fun getErrorMessage(adjustmentFlags: List<Flag>): CharSequence? {
        return adjustmentFlags.lastOrNull()?.message
    }

    /**
     * Returns an empty list for PROMO_CODES_MY_BAG or a null wallet; the wallet gate also drops
     * multi-tender offers. The order is brand-sorted wallet offers, then loyalty rewards, then
     * multi-tender offers when both flags are on.
     */
    fun toAvailableBonusCash(
        adjustments: List<Adjustment>,
        wallet: Wallet?,
        mtlOffers: List<MultiTenderOffersModel>?,
        scenario: PromoRewardsScenario
    ): List<PromoRewardsModel> =
        mutableListOf<PromoRewardsModel>().apply {

            if (scenario == PromoRewardsScenario.PROMO_CODES_MY_BAG) return this

            wallet?.let { wallet ->
                val gapCashCoupons = filterGapCashCoupons(adjustments, wallet)
                val superCashCoupons = filterSuperCashCoupons(adjustments, wallet)
                val mtlCoupons =
                    filterMultiTenderLoyaltyCoupons(adjustments, wallet)
                val filterMtlOffers =
                    filterMtlOffers(adjustments, mtlOffers)
                addAll(sortOffersAccordingToCurrentBrand(gapCashCoupons, superCashCoupons))

                addAll(buildNewAvailableMultiTenderLoyaltyCoupons(mtlCoupons))

                if (isBirthdayAndCYOSDTestEnabled && chooseYourOwnSaleDayEnabled) {
                    filterMtlOffers?.let { offers -> addAll(buildMtlOffers(offers)) }
                }
            }
        }

    /**
     * Only OldNavy lists super cash before gap cash; every other brand lists gap cash first.
     */
    private fun sortOffersAccordingToCurrentBrand(
        gapCashCoupons: List<OffersWallet>,
        superCashCoupons: List<OffersWallet>
    ): List<PromoRewardsModel> {
        val result = mutableListOf<PromoRewardsModel>()
        when (currentBrand) {
            Brand.OldNavy -> {
                result.addAll(buildNewSuperCashCoupons(superCashCoupons))
                result.addAll(buildNewGapCashCoupons(gapCashCoupons))
            }

            Brand.BananaRepublic -> {
                result.addAll(buildNewGapCashCoupons(gapCashCoupons))
                result.addAll(buildNewSuperCashCoupons(superCashCoupons))
            }

            Brand.GAP, Brand.Athleta -> {
                result.addAll(buildNewGapCashCoupons(gapCashCoupons))
                result.addAll(buildNewSuperCashCoupons(superCashCoupons))
            }
        }
        return result
    }

    /**
     * Keeps offers that are redeemable now and whose brand field is "1". Used only to type applied
     * promos, so these lists still include applied codes.
     */
    private fun gapCashCoupons(wallet: Wallet) =
        wallet.offers
            .filter { isDateRedeemable(it.burnStartDate, it.burnEndDate.updateBurnEndDate()) }
            .filter { it.brand == "1" }

    private fun superCashCoupons(wallet: Wallet) =
        wallet.offers
            .filter { isDateRedeemable(it.burnStartDate, it.burnEndDate.updateBurnEndDate()) }
            .filter { it.brand == "3" }

    /**
     * Loyalty rewards have only an expiry date, so they use the one-date check.
     */
    private fun multiTenderLoyaltyCoupons(wallet: Wallet) =
        wallet.mtl.rewards
            .filter { isDateRedeemable(it.expiryDate) }

    private fun buildNewGapCashCoupons(coupons: List<OffersWallet>) =
        buildNewOffersWalletCoupons(coupons, GAP_CASH)

    private fun buildNewSuperCashCoupons(coupons: List<OffersWallet>) =
        buildNewOffersWalletCoupons(coupons, SUPER_CASH)

    /**
     * Any type other than GAP_CASH falls back to the super cash title. The visible name uses the
     * no-decimals amount format, while the accessibility description uses the full dollar format.
     */
    private fun buildNewOffersWalletCoupons(
        coupons: List<OffersWallet>,
        type: RewardType
    ): List<PromoRewardsModel> {
        val titleId = when (type) {
            GAP_CASH -> R.string.text_wallet_cash_title
            SUPER_CASH -> R.string.wallet_rewards_super_cash
            else -> R.string.wallet_rewards_super_cash
        }
        val title = contextRef.getStringOrEmpty(titleId)

        return coupons.map { coupon ->
            val id = coupon.promotionId.toString()
            val code = coupon.promotionCode
            val name = "${coupon.discountAmount.dollarFormatNoFloat()} $title"
            val reward =
                contextRef.getStringOrEmpty(
                    R.string.wallet_rewards_offer_expires,
                    getFixedDate(coupon.burnEndDate.updateBurnEndDate())
                )
            val contentDescription = contextRef.getStringOrEmpty(
                R.string.text_bonus_cash_apply_button_content_description,
                "${coupon.discountAmount.dollarFormat()} $title"
            )
            val brandImage = getSquareIconByOfferBrandId(coupon.brand)
            PromoBonusCashItem(id, code, name, reward, contentDescription, type, brandImage)
        }
    }

    /**
     * Every loyalty reward is typed MTL and always gets the ic_benefits icon, not a brand icon.
     */
    private fun buildNewAvailableMultiTenderLoyaltyCoupons(coupons: List<MultiTenderLoyaltyReward>): List<PromoRewardsModel> {
        val title = contextRef.getStringOrEmpty(R.string.wallet_rewards_title)
        return coupons.map { coupon ->
            val id = coupon.promotionId.toString()
            val code = coupon.promotionCode
            val name = "${coupon.amount.dollarFormat()} $title"
            val reward = contextRef.getStringOrEmpty(
                R.string.wallet_rewards_offer_expires,
                getFixedDate(coupon.expiryDate)
            )
            val contentDescription = contextRef.getStringOrEmpty(
                R.string.text_bonus_cash_apply_button_content_description,
                "${coupon.amount.dollarFormat()} $title"
            )
            PromoBonusCashItem(id, code, name, reward, contentDescription, MTL, R.drawable.ic_benefits)
        }
    }

    /**
     * Offers have no numeric id, so the promotion code serves as both id and code, and the
     * description serves as the name.
     */
    private fun buildMtlOffers(mtlOffers: List<MultiTenderOffersModel>) =
        mtlOffers.map { coupon ->
            val id = coupon.promotionCode
            val promoCode = coupon.promotionCode
            val promoDescription = coupon.promotionDescription
            val reward = contextRef.getStringOrEmpty(
                R.string.wallet_rewards_offer_available_until,
                getFormattedDateFromStringZonedDateTime(coupon.expirationDate) ?: ""
            )
            val contentDescription = contextRef.getStringOrEmpty(R.string.text_apply_camelcase)

            PromoBonusCashItem(
                id,
                promoCode,
                promoDescription,
                reward,
                contentDescription,
                MTL,
                brandImage = null,
                legalTerms = coupon.legalTerms,
                barCode = coupon.barCode
            )
        }

    /**
     * Parses an ISO zoned date-time and keeps its local date in that same offset, without
     * converting zones. It returns null only on a parse failure.
     */
    private fun getFormattedDateFromStringZonedDateTime(date: String): String? {
        return try {
            val formatter = DateTimeFormatter.ofPattern("MM/dd/yyyy")
            ZonedDateTime.parse(date)
                .toLocalDateTime()
                .format(formatter)
        } catch (ex: DateTimeParseException) {
            null
        }
    }

    private fun filterGapCashCoupons(adjustments: List<Adjustment>, wallet: Wallet) =
        filterOfferWalletCoupons(adjustments, wallet).filter { it.brand == "1" }

    private fun filterSuperCashCoupons(adjustments: List<Adjustment>, wallet: Wallet) =
        filterOfferWalletCoupons(adjustments, wallet).filter { it.brand == "3" }

    /**
     * Returns wallet offers that are redeemable now and whose promotion code matches no applied
     * adjustment code; adjustments with a null code are ignored.
     */
    private fun filterOfferWalletCoupons(
        adjustments: List<Adjustment>,
        wallet: Wallet
    ): List<OffersWallet> {
        val couponsApplied = adjustments.mapNotNull { it.code }
        val offers = wallet.offers
            .filter { isDateRedeemable(it.burnStartDate, it.burnEndDate.updateBurnEndDate()) }
        val filteredOffers = offers.filter { it.promotionCode !in couponsApplied }

        return filteredOffers
    }

    /**
     * Keeps loyalty rewards whose expiry has not passed, then drops those whose promotion code
     * appears among the adjustment codes.
     */
    private fun filterMultiTenderLoyaltyCoupons(
        adjustments: List<Adjustment>,
        wallet: Wallet
    ) =
        wallet.mtl.rewards
            .filter { isDateRedeemable(it.expiryDate) }
            .filter { r -> adjustments.map { it.code }.let { codes -> r.promotionCode !in codes } }

    private fun filterMtlOffers(
        adjustments: List<Adjustment>,
        mtlOffers: List<MultiTenderOffersModel>?
    ): List<MultiTenderOffersModel>? {
        // Null adjustment codes stay in this list, unlike in filterOfferWalletCoupons.
        val couponsApplied = adjustments.map { it.code }
        // A null offer list stays null, and the caller then adds nothing.
        return mtlOffers?.let { offers ->
            // Both the date filter and the applied-code filter decide the result
            offers.filter { isDateRedeemable(it.expirationDate, isoDateFormat) }
                .filter { it.promotionCode !in couponsApplied }
        }
    }

    /**
     * Both bounds are inclusive. A start or end string that does not parse makes the entry
     * unavailable.
     */
    private fun isDateRedeemable(burnStartDate: String, burnEndDate: String): Boolean {
        val startDate = dateFormat.safeParse(burnStartDate) ?: return false
        val endDate = dateFormat.safeParse(burnEndDate) ?: return false
        return Date().let { it >= startDate && it <= endDate }
    }

    private fun isDateRedeemable(
        expiryDate: String,
        format: SimpleDateFormat = dateFormat
    ): Boolean {
        // Redeemable until the parsed expiry instant, inclusive; unparseable text gives false.
        val expirationDate = format.safeParse(expiryDate) ?: return false
        return Date() <= expirationDate
    }

    /**
     * Rewrites a yyyy/MM/dd string as MM/dd/yyyy in the app locale, or returns an empty string
     * when parsing fails.
     */
    private fun getFixedDate(date: String): String {
        val expirationDate = dateFormat.safeParse(date) ?: return ""
        return SimpleDateFormat("MM/dd/yyyy", getAppLocale()).format(expirationDate)
    }

    fun getDefaultPromoCodeError(): String =
        contextRef.getStringOrEmpty(R.string.text_promo_code_default_error)

    /**
     * A null amount is filled in as an empty string.
     */
    fun getRedeemedCodeMessage(amount: String?) =
        contextRef.getStringOrEmpty(R.string.text_checkout_payment_code_redeemed, amount ?: "")

    /**
     * Athleta hides this headline and shows the total in the applied promos header instead.
     */
    fun isPromosAppliedHeadlineVisible(): Boolean = !isAthletaBrand()

    private fun isAthletaBrand(): Boolean {
        return currentBrand == Brand.Athleta
    }

    fun isContentPromoCodeVisible(adjustments: List<Adjustment>): Boolean {
        return adjustments.isNotEmpty()
    }

    /**
     * Only the checkout promo-and-rewards scenario shows the offer carousel.
     */
    fun isContentOfferCarouselVisible(scenario: PromoRewardsScenario): Boolean =
        scenario == PromoRewardsScenario.PROMO_AND_REWARDS_CHECKOUT

    fun getPromoValueStyle(hasDiscount: Boolean): Int {
        return if (hasDiscount) R.style.TextAppearance_Promos_Value
        else R.style.TextAppearance_Promos_NoValue
    }

    /**
     * OldNavy gets the plain description. The other brands underline the whole text with span flag
     * 0, and a null description gives an empty title.
     */
    private fun isUnderlineTitle(description: String?): CharSequence {
        if (description == null) return ""
        return when (currentBrand) {
            Brand.OldNavy -> description
            Brand.BananaRepublic, Brand.GAP, Brand.Athleta -> {
                spannableStringProvider.getSpannableString(description).apply {
                    setSpan(
                        UnderlineSpan(),
                        0,
                        this.length,
                        0
                    )
                }
            }
        }
    }

    /**
     * The when covers every Brand value and returns a colour resource id, not a colour; a new
     * brand needs a branch here too.
     */
    private fun getZeroDiscountColor(): Int {
        return when (currentBrand) {
            Brand.OldNavy -> R.color.submit_color
            Brand.BananaRepublic -> R.color.black_55
            Brand.GAP -> R.color.gp_neutral
            Brand.Athleta -> R.color.athleta_neutral_color
        }
    }

    /**
     * Maps an offer's brand id to its square brand icon; used as the image for gap cash and super
     * cash items.
     */
    private fun getSquareIconByOfferBrandId(brandId: String): Int =
        getSquareBrandIconFromIdBrand(brandId)

}
