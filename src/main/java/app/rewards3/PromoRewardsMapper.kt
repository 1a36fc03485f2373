/*
 * Turns checkout adjustments, wallet contents and multi-tender offers into promo and rewards list
 * models and the summary items built from them. Applied adjustments become PromoRewardsItem rows,
 * each tagged with the wallet reward whose promotion code it matches. Wallet offers, cash rewards
 * and multi-tender rewards and offers that are still valid and not yet applied become
 * PromoBonusCashItem rows. buildMyBagPromosItem and buildAcceleratedPromoItem combine these lists
 * with summed, unsigned totals. The brand passed to the constructor picks row order, colour and
 * description styling, and every string is read through one weakly held context; the public
 * builders need no particular call order.
 */
package app.rewards3

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import com.valvirex.velmedex.framework.utils.Brand
import app.core3.BrandMapper
import app.ext.formatBurnEnd
import app.ext.formatCurrency
import app.ext.formatCurrencyNoDecimals
import app.extensions.getUsLocale
import app.ext.parseSafe
import app.ext.valueOrDefault
import html.PlainTextSpanner
import app.ui.common2.BrandConfig
import extensions.SpanUtils
import extensions.WeakContextUtils
import com.valvirex.velmedex.domain.home.buy.cart.model.AdjustmentData
import com.valvirex.velmedex.domain.home.buy.cart.model.CartData
import com.valvirex.velmedex.domain.home.buy.checkout.model.Adjustment
import com.valvirex.velmedex.domain.home.buy.checkout.model.Flag
import com.valvirex.velmedex.domain.home.profile.wallet.offers.model.MultiTenderOffersModel
import com.valvirex.velmedex.domain.home.shared.rewards.model.RewardType
import com.valvirex.velmedex.domain.home.shared.wallet.model.CashReward
import com.valvirex.velmedex.domain.home.shared.wallet.model.MultiTenderLoyaltyReward
import com.valvirex.velmedex.domain.home.shared.wallet.model.OffersWallet
import com.valvirex.velmedex.domain.home.shared.wallet.model.Wallet
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review.model.MelteNexItem
import com.valvirex.velmedex.presentation.home.buy.bag.promo.PromoRewardsViewModelFactory.Companion.PromoRewardsScenario
import com.valvirex.velmedex.presentation.home.buy.rewards.model.PromoRewardsModel
import com.valvirex.velmedex.presentation.home.buy.rewards.model.PromoRewardsSideButton
import com.valvirex.velmedex.presentation.home.shared.dropship.model.MyBagUIModel
import com.valvirex.mobile.bananarepublic.R
import java.lang.ref.WeakReference
import java.text.SimpleDateFormat
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException
import java.util.Date
import kotlin.math.abs

/**
 * Maps domain data to [PromoRewardsModel] UI models.
 * Handles brand-specific string styling and coupon ordering.
 */
class PromoRewardsMapper(
    context: Context,
    private val currentBrand: Brand,
    private val spannableStringProvider: PlainTextSpanner,
    private val chooseYourOwnSaleDayEnabled: Boolean
) {
    /**
     * Held weakly so the mapper does not keep the context alive; every string lookup goes through
     * WeakContextUtils with this reference.
     */
    private val contextRef = WeakReference(context)

    /**
     * Shared by the expiry and burn-window checks and by formatMmDdYyyy; it has no time fields, so
     * a parsed date is midnight at the start of that day in the format's time zone.
     */
    private val expiryDateFormat = SimpleDateFormat("yyyy/MM/dd", getUsLocale())

    /** Parses a multi-tender offer's ISO date-time expiration. */
    private val isoDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", getUsLocale())

    /**
     * True for any non-empty list, whatever the adjustments contain.
     */
    fun hasAdjustments(adjustments: List<Adjustment>): Boolean {
        return adjustments.isNotEmpty()
    }

    /**
     * Compares against the brand given to the constructor, not the BrandConfig singleton that
     * styleButtonText reads.
     */
    private fun isAthleta(): Boolean = currentBrand == Brand.Athleta

    fun isNotAthleta(): Boolean = !isAthleta()

    /**
     * Resolves an offer's brand id string to the drawable shown on its bonus cash row.
     */
    private fun getBrandIconRes(brandId: String): Int {
        return BrandMapper.brandIdToRes(brandId)
    }

    /**
     * The when has no else branch, so adding a Brand value will not compile until a colour is
     * chosen for it here.
     */
    private fun getBrandColorRes(): Int {
        return when (currentBrand) {
            Brand.OldNavy -> R.color.submit_color
            Brand.GAP -> R.color.gp_neutral
            Brand.BananaRepublic -> R.color.black_55
            Brand.Athleta -> R.color.athleta_neutral_color
        }
    }

    /**
     * Counts a date as valid while the current moment is at or before the parsed moment, so a
     * "yyyy/MM/dd" expiry stops counting once that day's midnight passes. When parseSafe yields
     * null, the item is treated as expired and filtered out.
     */
    private fun isNotExpired(expiryDate: String?, format: SimpleDateFormat = expiryDateFormat): Boolean {
        val parsed = format.parseSafe(expiryDate) ?: return false
        return Date().compareTo(parsed) <= 0
    }

    /**
     * Both bounds are inclusive through Date's range check; if either bound fails to parse, the
     * offer is outside the window and dropped.
     */
    private fun isWithinBurnWindow(burnStartDate: String?, burnEndDate: String?): Boolean {
        val start = expiryDateFormat.parseSafe(burnStartDate) ?: return false
        val end = expiryDateFormat.parseSafe(burnEndDate) ?: return false
        val now = Date()
        return now in start..end
    }

    /**
     * Old Navy keeps the raw text; every other brand gets one underline span over the whole
     * spanned text. A null description becomes an empty string.
     */
    private fun styleDescription(description: String?): CharSequence {
        if (description == null) return ""
        return when (currentBrand) {
            Brand.OldNavy -> description
            else -> {
                spannableStringProvider.toSpannableString(description).apply {
                    setSpan(UnderlineSpan(), 0, length, 0)
                }
            }
        }
    }

    fun isPromoAndRewardsCheckout(scenario: PromoRewardsScenario): Boolean {
        return scenario == PromoRewardsScenario.PROMO_AND_REWARDS_CHECKOUT
    }

    /**
     * Builds one row per applied adjustment, preceded by an optional header. The header counts all
     * adjustments and, for Athleta only, shows their summed total without its minus sign. An empty
     * list gives an empty result, with no header even when addHeader is true.
     */
    fun buildPromoRewardsItems(adjustments: List<Adjustment>, wallet: Wallet?, addHeader: Boolean = true): List<PromoRewardsModel> {
        val items = mutableListOf<PromoRewardsModel>()

        if (adjustments.isNotEmpty()) {
            val athletaSavings = if (isAthleta()) {
                sumAdjustmentAmounts(adjustments).replace("-", "")
            } else null
            if (addHeader) {
                items.add(
                    PromoRewardsModel.PromoRewardsHeader(
                        WeakContextUtils.getFormattedStringOrEmpty(contextRef, R.string.text_applied_promos, adjustments.size),
                        athletaSavings
                    )
                )
            }

            // Match adjustments to offers
            val brandOneOffers = if (wallet != null) getBrandOneOffers(wallet) else emptyList()
            // Each wallet list here is limited to unexpired or in-window entries, so an adjustment
            // whose matching wallet item has lapsed gets no reward type.
            val brandThreeOffers = if (wallet != null) getBrandThreeOffers(wallet) else emptyList()
            val brandSixOffers = if (wallet != null) getBrandSixOffers(wallet) else emptyList()
            val cashRewards = if (wallet != null) getUnexpiredCashRewards(wallet) else emptyList()
            val mtlRewards = if (wallet != null) getUnexpiredMtlRewards(wallet) else emptyList()

            // The first list containing the adjustment's code wins, so a code found in both
            // brand-one offers and cash rewards is tagged GAP_CASH. A code found nowhere, or a
            // null wallet, leaves the type null.
            adjustments.forEach { adj ->
                val rewardType = when {
                    brandOneOffers.any { it.promotionCode == adj.code } -> RewardType.GAP_CASH
                    brandThreeOffers.any { it.promotionCode == adj.code } -> RewardType.SUPER_CASH
                    brandSixOffers.any { it.promotionCode == adj.code } -> RewardType.STYLE_CASH
                    cashRewards.any { it.promotionCode == adj.code } -> RewardType.GAP_INC_CARD
                    mtlRewards.any { it.promotionCode == adj.code } -> RewardType.MTL
                    else -> null
                }

                // Automatic adjustments get no remove button; every other adjustment can be
                // removed.
                val sideButton = if (adj.automatic)
                    PromoRewardsSideButton.REMOVE_GONE
                else
                    PromoRewardsSideButton.REMOVE_ENABLED

                // The amount is shown unsigned: an amount of -5.0 becomes "5.0". The row colour
                // comes from the constructor's brand, and the flag message comes from the last
                // flag in the list.
                items.add(
                    PromoRewardsModel.PromoRewardsItem(
                        adj.id,
                        adj.code ?: "",
                        adj.displayName ?: "",
                        valueOrDefault(adj.promotionDescription?.let { styleDescription(it) }, ""),
                        adj.amount.toString().replace("-", ""),
                        sideButton,
                        adj.associate,
                        rewardType,
                        getLastFlagMessage(adj.adjustmentFlags),
                        getBrandColorRes()
                    )
                )
            }
        }
        return items
    }

    /**
     * Lists wallet rewards that could still be applied: coupon offers in brand order, then cash
     * rewards, then multi-tender rewards, then multi-tender offers. It returns an empty list for
     * the PROMO_CODES_MY_BAG scenario or a null wallet.
     */
    fun buildBagPromoRewards(adjustments: List<Adjustment>, wallet: Wallet?, mtlOffers: List<MultiTenderOffersModel>?, scenario: PromoRewardsScenario): List<PromoRewardsModel> {
        val items = mutableListOf<PromoRewardsModel>()
        if (scenario == PromoRewardsScenario.PROMO_CODES_MY_BAG) return items

        if (wallet != null) {
            val brandOnePromotions = getBrandOneUnappliedOffers(adjustments, wallet)
            val brandThreePromotions = getBrandThreeUnappliedOffers(adjustments, wallet)
            val brandSixPromotions = getBrandSixUnappliedOffers(adjustments, wallet)
            val cashPromotions = getUnappliedCashRewards(adjustments, wallet)
            val mtlPromotions = getUnappliedMtlRewards(adjustments, wallet)
            // Stays null when mtlOffers is null, which keeps the offer rows out below.
            val mtlOffersPromotions = getUnappliedMtlOffers(adjustments, mtlOffers)

            items.addAll(orderCouponItems(brandOnePromotions, brandThreePromotions, brandSixPromotions))
            items.addAll(buildCashRewardItems(cashPromotions))
            items.addAll(buildMtlRewardItems(mtlPromotions))

            // Multi-tender offers are added only when the constructor flag is on and an offer list
            // was supplied.
            if (chooseYourOwnSaleDayEnabled && mtlOffersPromotions != null) {
                items.addAll(buildMtlOfferItems(mtlOffersPromotions))
            }
        }
        return items
    }

    /**
     * Adds the signed amounts and formats the result; for example -5.0 and -10.0 give a total of
     * -15.0. Callers strip the minus sign themselves when they want an unsigned figure.
     */
    fun sumAdjustmentAmounts(adjustments: List<Adjustment>): String {
        var total = 0.0
        adjustments.forEach { adj -> total += adj.amount }
        return formatCurrency(total)
    }

    /**
     * Returns the generic promo code error text; no adjustment data is used.
     */
    fun buildErrorMessage(): String {
        return WeakContextUtils.getStringOrEmpty(contextRef, R.string.text_promo_code_default_error)
    }

    fun getPromoValueStyle(hasDiscount: Boolean): Int {
        return if (hasDiscount)
            R.style.TextAppearance_Promos_Value
        else
            R.style.TextAppearance_Promos_NoValue
    }

    /**
     * Converts the cart's adjustment data once and feeds the same list to both the
     * available-rewards list and the applied-rows list, so counts and totals agree.
     */
    fun buildMyBagPromosItem(
        cartData: CartData,
        wallet: Wallet?,
        mtlOffers: List<MultiTenderOffersModel>?,
        scenario: PromoRewardsScenario = PromoRewardsScenario.PROMO_AND_REWARDS_CHECKOUT
    ): MyBagUIModel.MyBagPromosAndBonusCashItem {
        val adjustments = toAdjustments(cartData.adjustments)
        val bagPromoRewards = buildBagPromoRewards(adjustments, wallet, mtlOffers, scenario)
        val appliedPromosValue = sumAdjustmentAmounts(adjustments).replace("-", "")
        // No header is requested, so the size used for the applied-promos text below equals the
        // number of adjustments.
        val appliedDiscounts = buildPromoRewardsItems(adjustments, wallet, false)
        val appliedCheckoutPromos = WeakContextUtils.getFormattedStringOrEmpty(
            contextRef,
            R.string.text_accelerated_checkout_applied_promos,
            appliedDiscounts.size
        )
        val isAthletaBrand = isAthleta()
        // Picks the longest bonus cash name, or null when there are none; on a tie, maxByOrNull
        // keeps the first one found.
        val longestBonusCashName = bagPromoRewards
            .filterIsInstance<PromoRewardsModel.PromoBonusCashItem>()
            .map { it.name }
            .maxByOrNull { it.length }
        // Only multi-tender offer rows are built with a null brandImage, so any other bonus cash
        // row turns this on.
        val shouldAddExtraMargin = bagPromoRewards.any { item ->
            item is PromoRewardsModel.PromoBonusCashItem && item.brandImage != null
        }
        return MyBagUIModel.MyBagPromosAndBonusCashItem(
            appliedDiscounts, appliedCheckoutPromos, bagPromoRewards,
            appliedPromosValue, isAthletaBrand, adjustments,
            longestBonusCashName, shouldAddExtraMargin
        )
    }

    /**
     * Summarises applied adjustments for the accelerated checkout item. The code count and the
     * edit-or-add button label both depend on whether any adjustment exists.
     */
    fun buildAcceleratedPromoItem(
        adjustments: List<Adjustment>,
        totalSavings: Double,
        wallet: Wallet?
    ): MelteNexItem.PromoAcceleratedItem {
        val addedPromos = buildPromoRewardsItems(adjustments, wallet, false)
        val hasPromos = addedPromos.isNotEmpty()
        val appliedCodes = WeakContextUtils.getFormattedStringOrEmpty(
            contextRef,
            R.string.text_checkout_review_payment_method_no_promo_codes,
            addedPromos.size
        )
        val promoAmount = sumAdjustmentAmounts(adjustments).replace("-", "")
        // The labelled lambda runs at once; return@t leaves it early, so a total of 0.0 (or -0.0)
        // gives no savings text. A total of -12.5 is shown as the formatted 12.5.
        val textPromoSavings = t@{
            val absoluteAmount = abs(totalSavings)
            if (absoluteAmount == 0.0) return@t ""
            String.format(
                WeakContextUtils.getStringOrEmpty(contextRef, R.string.text_my_bag_savings),
                formatCurrency(absoluteAmount)
            )
        }.invoke()
        // With promos present, the button reads as edit, otherwise as add; either label is then
        // styled per brand.
        val buttonText = WeakContextUtils.getStringOrEmpty(
            contextRef,
            if (hasPromos) R.string.text_edit else R.string.text_promos_bonus_cash_add
        ).run { styleButtonText(this) }
        return MelteNexItem.PromoAcceleratedItem(
            hasPromos = hasPromos,
            textAppliedCodes = appliedCodes,
            textPromoAmount = promoAmount,
            textPromoSavings = textPromoSavings,
            buttonText = buttonText
        )
    }

    /**
     * A null amount is passed to the format string as an empty string.
     */
    fun getRedeemedMessage(amount: String?): String {
        return WeakContextUtils.getFormattedStringOrEmpty(
            contextRef,
            R.string.text_checkout_payment_code_redeemed,
            amount.orEmpty()
        )
    }

    /**
     * Formats the code into its message and makes the code text a bold black link; tapping it
     * calls back with the same code.
     */
    fun buildPromoCodeSpannable(promoCode: String, onPromoCodeTapped: (String) -> Unit): Spannable {
        return SpanUtils.createBoldLinkText(
            pattern = WeakContextUtils.getFormattedStringOrEmpty(contextRef, R.string.text_wallet_multi_tender_offer_code, promoCode),
            keyText = promoCode,
            color = Color.BLACK
        ) { onPromoCodeTapped(promoCode) }
    }

    /**
     * Reads the brand from the BrandConfig singleton. Old Navy gets bold, GAP and Banana Republic
     * get bold plus underline, and Athleta gets underline only. The spans run from 0 to the length
     * of the string passed in.
     */
    private fun styleButtonText(buttonText: String): CharSequence {
        return spannableStringProvider.toSpannableString(buttonText).apply {
            val textSize = buttonText.length
            when (BrandConfig.getInstance().getBrand()) {
                Brand.OldNavy -> {
                    setSpan(StyleSpan(Typeface.BOLD), 0, textSize, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }

                Brand.GAP, Brand.BananaRepublic -> {
                    setSpan(StyleSpan(Typeface.BOLD), 0, textSize, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    setSpan(UnderlineSpan(), 0, textSize, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }

                Brand.Athleta -> {
                    setSpan(UnderlineSpan(), 0, textSize, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
        }
    }

    /**
     * An empty flag list gives null, so the row shows no flag message.
     */
    private fun getLastFlagMessage(adjustmentFlags: List<Flag>): CharSequence? {
        return adjustmentFlags.lastOrNull()?.message
    }

    /**
     * Each of these three helpers filters the in-window offers by an exact brand id string match.
     */
    private fun getBrandOneOffers(wallet: Wallet) = getUnexpiredOffers(wallet).filter { it.brand == "1" }
    private fun getBrandSixOffers(wallet: Wallet) = getUnexpiredOffers(wallet).filter { it.brand == "6" }
    private fun getBrandThreeOffers(wallet: Wallet) = getUnexpiredOffers(wallet).filter { it.brand == "3" }

    /**
     * Used only to match applied adjustments, so rewards already applied are kept here.
     */
    private fun getUnexpiredMtlRewards(wallet: Wallet) = wallet.mtl.rewards.filter {
        isNotExpired(it.expiryDate)
    }

    /**
     * Flattens the cash rewards of every card before filtering them by expiry.
     */
    private fun getUnexpiredCashRewards(wallet: Wallet) = wallet.cards.flatMap { it.cashRewards }.filter {
        isNotExpired(it.expiryDate)
    }

    /**
     * The end bound goes through formatBurnEnd before parsing, unlike the start bound.
     */
    private fun getUnexpiredOffers(wallet: Wallet) = wallet.offers.filter {
        isWithinBurnWindow(it.burnStartDate, it.burnEndDate.formatBurnEnd())
    }

    /**
     * Copies each cart adjustment field by field into the checkout Adjustment type, including its
     * flags, so the shared builders can take bag data.
     */
    private fun toAdjustments(data: List<AdjustmentData>): List<Adjustment> {
        return data.map {
            Adjustment(
                it.id,
                it.amount,
                it.code,
                it.plcc,
                it.associate,
                it.orderLevel,
                it.lineAndBrand,
                it.automatic,
                it.displayName,
                it.promotionDescription,
                it.flags.map { flag -> Flag(flag.type, flag.name, flag.code, flag.message) }
            )
        }
    }

    /**
     * Re-formats a "yyyy/MM/dd" date as "MM/dd/yyyy"; an unparsable date gives an empty string,
     * which is still placed into the expiry text.
     */
    private fun formatMmDdYyyy(date: String?): String {
        val parsed = expiryDateFormat.parseSafe(date) ?: return ""
        return SimpleDateFormat("MM/dd/yyyy", getUsLocale()).format(parsed)
    }

    /**
     * Parses an ISO date-time that carries a zone or offset and keeps its local wall-clock date
     * with no conversion to the device zone. A parse failure gives null.
     */
    private fun formatIsoDate(date: String?): String? {
        return try {
            val zonedDateTime = ZonedDateTime.parse(date)
            val formatter = DateTimeFormatter.ofPattern("MM/dd/yyyy")
            zonedDateTime.toLocalDateTime().format(formatter)
        } catch (e: DateTimeParseException) {
            null
        }
    }

    /**
     * Each of these helpers re-filters the whole wallet through getUnappliedOffers before picking
     * one brand id.
     */
    private fun getBrandOneUnappliedOffers(adjustments: List<Adjustment>, wallet: Wallet) = getUnappliedOffers(adjustments, wallet).filter { it.brand == "1" }
    private fun getBrandThreeUnappliedOffers(adjustments: List<Adjustment>, wallet: Wallet) = getUnappliedOffers(adjustments, wallet).filter { it.brand == "3" }
    private fun getBrandSixUnappliedOffers(adjustments: List<Adjustment>, wallet: Wallet) = getUnappliedOffers(adjustments, wallet).filter { it.brand == "6" }

    /**
     * Keeps offers that have not expired under the ISO pattern and whose code is not already
     * applied. The pattern has no zone field, so any trailing offset text is not read.
     */
    private fun getUnappliedMtlOffers(adjustments: List<Adjustment>, mtlOffers: List<MultiTenderOffersModel>?): List<MultiTenderOffersModel>? {
        val adjustmentCodes = adjustments.map { it.code }
        return mtlOffers?.filter { isNotExpired(it.expirationDate, isoDateFormat) }?.filter { it.promotionCode !in adjustmentCodes }
    }

    /**
     * Excludes rewards whose promotion code is already among the adjustment codes.
     */
    private fun getUnappliedMtlRewards(adjustments: List<Adjustment>, wallet: Wallet): List<MultiTenderLoyaltyReward> {
        val adjustmentCodes = adjustments.map { it.code }
        return wallet.mtl.rewards.filter { isNotExpired(it.expiryDate) }.filter { it.promotionCode !in adjustmentCodes }
    }

    private fun getUnappliedCashRewards(adjustments: List<Adjustment>, wallet: Wallet): List<CashReward> {
        val adjustmentCodes = adjustments.map { it.code }
        return wallet.cards.flatMap { it.cashRewards }.filter { isNotExpired(it.expiryDate) }.filter { it.promotionCode !in adjustmentCodes }
    }

    /**
     * Null adjustment codes are dropped before the comparison, and only in-window offers remain.
     */
    private fun getUnappliedOffers(adjustments: List<Adjustment>, wallet: Wallet): List<OffersWallet> {
        val adjustmentCodes = adjustments.mapNotNull { it.code }
        return wallet.offers
            .filter { isWithinBurnWindow(it.burnStartDate, it.burnEndDate.formatBurnEnd()) }
            .filter { it.promotionCode !in adjustmentCodes }
    }

    /**
     * Old Navy lists super cash first, Banana Republic lists style cash first, and GAP and Athleta
     * take the else order, starting with gap cash.
     */
    private fun orderCouponItems(gapCash: List<OffersWallet>, superCash: List<OffersWallet>, styleCash: List<OffersWallet>): List<PromoRewardsModel> {
        val result = mutableListOf<PromoRewardsModel>()
        when (currentBrand) {
            Brand.OldNavy -> {
                result.addAll(buildSuperCashItems(superCash))
                result.addAll(buildGapCashItems(gapCash))
                result.addAll(buildStyleCashItems(styleCash))
            }

            Brand.BananaRepublic -> {
                result.addAll(buildStyleCashItems(styleCash))
                result.addAll(buildGapCashItems(gapCash))
                result.addAll(buildSuperCashItems(superCash))
            }

            else -> {
                result.addAll(buildGapCashItems(gapCash))
                result.addAll(buildSuperCashItems(superCash))
                result.addAll(buildStyleCashItems(styleCash))
            }
        }
        return result
    }

    private fun buildGapCashItems(offers: List<OffersWallet>): List<PromoRewardsModel> {
        return buildOfferItems(offers, RewardType.GAP_CASH)
    }

    private fun buildSuperCashItems(offers: List<OffersWallet>): List<PromoRewardsModel> {
        return buildOfferItems(offers, RewardType.SUPER_CASH)
    }

    private fun buildStyleCashItems(offers: List<OffersWallet>): List<PromoRewardsModel> {
        return buildOfferItems(offers, RewardType.STYLE_CASH)
    }

    /**
     * Only the three coupon types reach this method; the else branch reuses the super cash title.
     * The visible name uses no decimals, while the content description uses the full currency
     * format.
     */
    private fun buildOfferItems(offers: List<OffersWallet>, type: RewardType): List<PromoRewardsModel> {
        val rewardName = when (type) {
            RewardType.GAP_CASH -> WeakContextUtils.getStringOrEmpty(contextRef, R.string.text_wallet_cash_title)
            RewardType.SUPER_CASH -> WeakContextUtils.getStringOrEmpty(contextRef, R.string.wallet_rewards_super_cash)
            RewardType.STYLE_CASH -> WeakContextUtils.getStringOrEmpty(contextRef, R.string.wallet_rewards_style_cash)
            else -> WeakContextUtils.getStringOrEmpty(contextRef, R.string.wallet_rewards_super_cash)
        }
        return offers.map { offer ->
            PromoRewardsModel.PromoBonusCashItem(
                id = offer.promotionId.toString(),
                code = offer.promotionCode,
                name = "${formatCurrencyNoDecimals(offer.discountAmount)} $rewardName",
                validDate = WeakContextUtils.getFormattedStringOrEmpty(contextRef, R.string.wallet_rewards_offer_expires, formatMmDdYyyy(offer.burnEndDate.formatBurnEnd())),
                contentDescription = WeakContextUtils.getFormattedStringOrEmpty(contextRef, R.string.text_bonus_cash_apply_button_content_description, "${formatCurrency(offer.discountAmount)} $rewardName"),
                offerType = type,
                brandImage = getBrandIconRes(offer.brand)
            )
        }
    }

    /**
     * Every cash reward row shares the generic rewards title and the benefits icon and is tagged
     * GAP_INC_CARD.
     */
    private fun buildCashRewardItems(coupons: List<CashReward>): List<PromoRewardsModel> {
        val rewardName = WeakContextUtils.getStringOrEmpty(contextRef, R.string.wallet_rewards_title)
        return coupons.map { cashReward ->
            PromoRewardsModel.PromoBonusCashItem(
                id = cashReward.promotionId.toString(),
                code = cashReward.promotionCode,
                name = "${formatCurrency(cashReward.amount)} $rewardName",
                validDate = WeakContextUtils.getFormattedStringOrEmpty(contextRef, R.string.wallet_rewards_offer_expires, formatMmDdYyyy(cashReward.expiryDate)),
                contentDescription = WeakContextUtils.getFormattedStringOrEmpty(contextRef, R.string.text_bonus_cash_apply_button_content_description, "${formatCurrency(cashReward.amount)} $rewardName"),
                offerType = RewardType.GAP_INC_CARD,
                brandImage = R.drawable.ic_benefits
            )
        }
    }

    /**
     * Built like cash reward rows, with the same title and icon, but tagged MTL.
     */
    private fun buildMtlRewardItems(coupons: List<MultiTenderLoyaltyReward>): List<PromoRewardsModel> {
        val rewardName = WeakContextUtils.getStringOrEmpty(contextRef, R.string.wallet_rewards_title)
        return coupons.map { mtlReward ->
            PromoRewardsModel.PromoBonusCashItem(
                id = mtlReward.promotionId.toString(),
                code = mtlReward.promotionCode,
                name = "${formatCurrency(mtlReward.amount)} $rewardName",
                validDate = WeakContextUtils.getFormattedStringOrEmpty(contextRef, R.string.wallet_rewards_offer_expires, formatMmDdYyyy(mtlReward.expiryDate)),
                contentDescription = WeakContextUtils.getFormattedStringOrEmpty(contextRef, R.string.text_bonus_cash_apply_button_content_description, "${formatCurrency(mtlReward.amount)} $rewardName"),
                offerType = RewardType.MTL,
                brandImage = R.drawable.ic_benefits
            )
        }
    }

    /**
     * The promotion code serves as both id and code. These rows carry terms and a barcode but no
     * brand image, and an unparsable expiration leaves an empty date in the availability text.
     */
    private fun buildMtlOfferItems(mtlOffers: List<MultiTenderOffersModel>) = mtlOffers.map { offer ->
        PromoRewardsModel.PromoBonusCashItem(
            id = offer.promotionCode,
            code = offer.promotionCode,
            name = offer.promotionDescription,
            validDate = WeakContextUtils.getFormattedStringOrEmpty(contextRef, R.string.wallet_rewards_offer_available_until, formatIsoDate(offer.expirationDate) ?: ""),
            contentDescription = WeakContextUtils.getStringOrEmpty(contextRef, R.string.text_apply_camelcase),
            offerType = RewardType.MTL,
            brandImage = null,
            termsAndConditions = offer.legalTerms,
            barCode = offer.barCode)
    }
}
