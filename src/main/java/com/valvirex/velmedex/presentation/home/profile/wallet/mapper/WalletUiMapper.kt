/*
 * Builds the ordered lists of rows that the profile wallet screen shows, turning a domain Wallet
 * plus card and account flags into WalletItem entries. Both public list builders start with the
 * shared card section and then append options with fixed ids. The signed-in path adds a rewards
 * block for loyalty members and always ends with the two bonus-cash rows, while getRewardsList
 * returns only cash banners whose total is positive. Cash totals and expiry subtitles come from
 * the wallet's offers, filtered by a brand code string. Every text and color lookup goes through a
 * weakly held Context, so once that Context is collected the rows still build, but with empty
 * strings, a zero color or placeholder subtitles.
 */
package com.valvirex.velmedex.presentation.home.profile.wallet.mapper

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import androidx.core.content.ContextCompat
import com.valvirex.velmedex.R
import com.valvirex.velmedex.common.extensions.getStringOrEmpty
import com.valvirex.velmedex.common.extensions.getTextOrEmpty
import com.valvirex.velmedex.common.extensions.toUnderlineClickableSpannable
import com.valvirex.velmedex.domain.home.shared.wallet.model.Wallet
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.home.profile.account.mapper.BarclaysCardUiMapper
import com.valvirex.velmedex.presentation.home.profile.wallet.WalletSegmentationHelper
import com.valvirex.velmedex.presentation.home.shared.WalletItem
import com.valvirex.velmedex.presentation.home.shared.model.BarclaysCardsModel
import com.valvirex.velmedex.presentation.utils.BrandManager
import com.valvirex.velmedex.presentation.utils.extensions.CaseType
import com.valvirex.velmedex.presentation.utils.extensions.toCase
import com.valvirex.common.utils.extensions.appLocale
import com.valvirex.wallet.barclays.app.presentation.extensions.dollarFormatNoFloat
import com.valvirex.common.utils.extensions.resolveAttributeColor
import com.valvirex.common.utils.extensions.toClickableSpannable
import com.valvirex.common.utils.extensions.updateBurnEndDate
import java.lang.ref.WeakReference
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Returned by getString when the Context is no longer available, so titles go blank instead of
 * failing.
 */
private const val EMPTY_STRING = ""
/**
 * Pattern of the raw offer dates that toDate parses.
 */
private const val FORMAT_DATE = "yyyy/MM/dd"
/**
 * Display pattern for the dates shown in the expiry subtitles.
 */
private const val FORMAT_DATE_UI = "MMM dd, yyyy"
/**
 * Returned by getColor when the Context is gone.
 */
private const val NO_COLOR = 0
private const val ZERO = 0

/**
 * onItemClick is optional; the shop-and-earn link calls it with id 7 and a null item, and does
 * nothing when no callback was given. The Context is only ever reached through a weak reference.
 */
class WalletUiMapper(
    context: Context,
    private val onItemClick: ((Int, WalletItem?) -> Unit)? = null,
    private val barclaysCardUiMapper: BarclaysCardUiMapper,
    private val segmentationHelper: WalletSegmentationHelper,
) {

    /**
     * Held weakly so the mapper does not keep the Context alive, which is why every lookup below
     * must handle get() returning null.
     */
    private val contextRef = WeakReference(context)
    /**
     * A single formatter, used by toDate for every offer date and read with the app locale.
     */
    private val dateFormat = SimpleDateFormat(FORMAT_DATE, appLocale)
    private val toDate: (String) -> Date = { dateString ->
        dateFormat.parse(dateString) ?: Date()
    }

    /**
     * A date equal to the current instant already counts as expired, because the comparison is <=.
     */
    private val hasExpired: (Date) -> Boolean = {
        val currentDate = Date()
        it <= currentDate
    }

    /**
     * Unsigned-in list: the card section (when enabled), followed by the shop-and-earn promo row.
     * No wallet data is needed.
     */
    fun getUnsignedInMemberOptions(
        barclaysCardsModel: BarclaysCardsModel?,
        isBarclaysTokenEmpty: Boolean,
        brandName: String,
        isBarclaysDigitalServicingDisabled: Boolean
    ): List<WalletItem> {
        val walletItems = mutableListOf<WalletItem>()
        addManageMyGapIncCards(
            walletItems,
            barclaysCardsModel,
            isBarclaysTokenEmpty,
            brandName,
            isBarclaysDigitalServicingDisabled
        )
        walletItems.add(buildShopAndEarnOption())
        return walletItems
    }

    /**
     * Order is fixed: card section, then the rewards block for loyalty members only, then the
     * bonus-cash header and both cash rows, which are always added.
     */
    fun getSignedInWalletOptions(
        wallet: Wallet,
        barclaysCardsModel: BarclaysCardsModel?,
        isBarclaysTokenEmpty: Boolean,
        brandName: String,
        isBarclaysDigitalServicingDisabled: Boolean,
        isCardHolder: Boolean,
    ): List<WalletItem> {
        val walletItems = mutableListOf<WalletItem>()
        addManageMyGapIncCards(
            walletItems,
            barclaysCardsModel,
            isBarclaysTokenEmpty,
            brandName,
            isBarclaysDigitalServicingDisabled
        )
        // The rewards block ends with its own separator, which splits it from the bonus-cash
        // section.
        if (wallet.isLoyaltyMember) {
            walletItems.add(
                WalletItem.GeneralHeader(
                    text = getString(R.string.text_wallet_my_rewards_header)
                        .toCase(CaseType.SENTENCE)
                )
            )
            walletItems.add(buildMembershipOption(wallet, isCardHolder))
            walletItems.add(buildTrackPointsOption())
            walletItems.add(buildEarnAndRedeem())
            walletItems.add(WalletItem.WalletSeparator)
        }

        // Bonus cash header
        walletItems.add(
            WalletItem.GeneralHeader(
                text = getString(R.string.text_wallet_bonus_cash_header)
                    .toCase(CaseType.SENTENCE)
            )
        )
        // Cash options
        val cashOption = buildGapCashOption(
            subtitle = calculateTextNextExpiryDateText(
                wallet = wallet,
                filterBrand = "1",
                placeholderString = getString(R.string.wallet_cash_subtitle)
            ),
            amount = calculateCashAmount(wallet, "1").dollarFormatNoFloat()
        )
        // Unlike getRewardsList, this row is added even when the summed amount is 0.0.
        walletItems.add(cashOption)
        // Built the same way as the cash row above, but with brand code "3" and its own default
        // subtitle.
        val superCashOption = buildSuperCashOption(
            subtitle = calculateTextNextExpiryDateText(
                wallet = wallet,
                filterBrand = "3",
                placeholderString = getString(R.string.wallet_super_cash_subtitle)
            ),
            amount = calculateCashAmount(wallet, "3").dollarFormatNoFloat()
        )
        walletItems.add(superCashOption)
        return walletItems
    }

    /**
     * Appends to the caller's list in place. The whole section, separator included, is skipped
     * when digital servicing is disabled. Otherwise an empty token gives a single manage-cards
     * button, and a present token gives the rows returned by the card mapper.
     */
    fun addManageMyGapIncCards(
        walletItems: MutableList<WalletItem>,
        barclaysCardsModel: BarclaysCardsModel?,
        isBarclaysTokenEmpty: Boolean,
        brandName: String,
        isBarclaysDigitalServicingDisabled: Boolean
    ) {
        if (!isBarclaysDigitalServicingDisabled) {
            when {
                isBarclaysTokenEmpty -> addManageMyCardsButton(walletItems)
                else -> {
                    walletItems.addAll(
                        barclaysCardUiMapper.getBarclaysCards(barclaysCardsModel, brandName)
                    )
                }
            }
            // The separator is added after either the button or the card rows, so the next section
            // always starts visually apart.
            walletItems.add(WalletItem.WalletSeparator)
        }
    }

    private fun addManageMyCardsButton(walletItems: MutableList<WalletItem>) {
        walletItems.add(buildManageCreditCardBarclays())
    }

    /**
     * Banner variant: a cash banner is added only when its non-expired total is strictly greater
     * than zero. For example, a total of 0.0 leaves it out, so the list may be empty.
     */
    fun getRewardsList(wallet: Wallet): List<WalletItem.RewardOption> {
        val rewardsList = mutableListOf<WalletItem.RewardOption>()
        val gapCashAmount = calculateCashAmount(wallet, "1")
        if (gapCashAmount > 0) {
            rewardsList.add(
                buildGapCashBannerOption(
                    subtitle = calculateTextNextExpiryDateText(
                        wallet = wallet,
                        filterBrand = "1",
                        placeholderString = getString(R.string.wallet_cash_subtitle)
                    ),
                    amount = gapCashAmount.dollarFormatNoFloat()
                )
            )
        }
        val superCashAmount = calculateCashAmount(wallet, "3")
        if (superCashAmount > 0) {
            rewardsList.add(
                buildSuperCashBannerOption(
                    subtitle = calculateTextNextExpiryDateText(
                        wallet = wallet,
                        filterBrand = "3",
                        placeholderString = getString(R.string.wallet_super_cash_subtitle)
                    ),
                    amount = superCashAmount.dollarFormatNoFloat()
                )
            )
        }
        return rewardsList
    }

    /**
     * Row ids are fixed constants. A list row and its banner variant share one id (5 for cash, 6
     * for super cash).
     */
    private fun buildManageCreditCardBarclays(): WalletItem = WalletItem.ManageGapIncCardsOption(13)

    /**
     * Resolves the tier from tierStatus, which may be null. When no tier is found, the name falls
     * back to R.string.not and the icon to the core tier icon. The tier name is passed as the
     * format argument of the chosen description string.
     */
    private fun buildMembershipOption(wallet: Wallet, isCardHolder: Boolean): WalletItem {
        val loyaltyTier = segmentationHelper.getLoyaltyTier(wallet.mtl.tierStatus?.tier)
        val tierName = getString(loyaltyTier?.tierName ?: R.string.not)
        val descriptionBrandName =
            getMembershipDescriptionStringResource(isCardHolder = isCardHolder)
        return WalletItem.SimpleOption(
            title = contextRef.getStringOrEmpty(R.string.text_wallet_my_rewards_membership_title),
            subtitle = contextRef.getStringOrEmpty(descriptionBrandName, tierName)
                .toCase(CaseType.SENTENCE),
            iconId = loyaltyTier?.tierIconColored ?: R.drawable.ic_wallet_tier_core,
            actionCode = 9
        )
    }

    private fun buildTrackPointsOption(): WalletItem = WalletItem.SimpleOption(
        title = getString(R.string.text_wallet_my_rewards_track_points)
            .toCase(CaseType.SENTENCE),
        actionCode = 10
    )

    private fun buildEarnAndRedeem(): WalletItem = WalletItem.SimpleOption(
        title = getString(R.string.text_wallet_my_rewards_earn_and_redeem_title)
            .toCase(CaseType.SENTENCE),
        actionCode = 11
    )

    /**
     * The description becomes clickable only when the brand color resolves and the text is
     * non-empty. Every click path calls onItemClick with id 7 and a null item.
     */
    private fun buildShopAndEarnOption(): WalletItem.ShopAndEarnOption {
        val brandColor = getBrandColor()
        var animatedDescription: Spannable
        val shopAndEarnDescription: CharSequence = getShopAndEarnOptionDescription()
        if (brandColor != null && shopAndEarnDescription.isNotEmpty()) {
            // For this brand only the highlight substring is colored and made clickable. All other
            // brands get the underlined clickable span below.
            if (BrandManager.INSTANCE.currentBrand == Brand.OldNavy) {
                animatedDescription = shopAndEarnDescription.toClickableSpannable(
                    highlight = contextRef.getTextOrEmpty(R.string.text_wallet_shop_earn_rewards_description_highlight)
                        .toString(),
                    linkColor = brandColor,
                    callback = {
                        onItemClick?.invoke(7, null)
                    }
                )
            } else {
                // Inside this branch the second brand in the check can no longer match, so
                // isPrimaryColor is false only for the brand that gets its own description text.
                val isPrimaryColor =
                    !(BrandManager.INSTANCE.currentBrand == Brand.GAP || BrandManager.INSTANCE.currentBrand == Brand.OldNavy)
                // The com/valvirex extension takes no isPrimaryColor: the link uses the brand color.
                animatedDescription = shopAndEarnDescription.toUnderlineClickableSpannable(
                    linkColor = brandColor,
                    actionsByOrder = *arrayOf<() -> Unit>({ onItemClick?.invoke(7, null) })
                )
            }
        } else {
            // Used when the Context has been collected (the color is null) or the description is
            // empty, so the row still carries plain text.
            animatedDescription = SpannableString(shopAndEarnDescription)
        }
        return WalletItem.ShopAndEarnOption(
            description = animatedDescription,
            firstIconRes = R.drawable.ic_wallet_point_per_dollar,
            firstTextRes = getString(R.string.text_wallet_shop_earn_point_per_dollar)
                .toCase(CaseType.SENTENCE),
            secondIconRed = R.drawable.ic_wallet_shop_earn_free_shipping,
            secondTextRes = getString(R.string.text_wallet_shop_earn_free_shipping_50_plus)
                .toCase(CaseType.SENTENCE),
            thirdIconRes = R.drawable.ic_wallet_shop_earn_birthday_deals,
            thirdTextRes = getString(R.string.text_wallet_shop_earn_birthday_deals)
                .toCase(CaseType.SENTENCE),
            joinActionCode = 8,
            shopAndEarnTitle = getString(R.string.text_wallet_shop_earn_title)
                .toCase(CaseType.SENTENCE)
        )
    }

    /**
     * One brand gets its own description string; every other brand shares the generic one.
     */
    private fun getShopAndEarnOptionDescription() = if (BrandManager.INSTANCE.currentBrand == Brand.GAP) {
        contextRef.getTextOrEmpty(R.string.text_wallet_shop_earn_rewards_description_gap)
    } else {
        contextRef.getTextOrEmpty(R.string.text_wallet_shop_earn_rewards_description)
    }

    /**
     * Returns null once the weakly held Context has been collected.
     */
    private fun getBrandColor(): Int? = contextRef.get()?.resolveAttributeColor(R.attr.colorPrimary)

    /**
     * The list row and the banner differ only in title; both delegate to buildGapCashVariation.
     */
    private fun buildGapCashOption(
        subtitle: String? = null,
        amount: String? = null
    ) = buildGapCashVariation(
        title = getString(R.string.text_wallet_cash_title),
        subtitle = subtitle,
        amount = amount
    )

    private fun buildGapCashBannerOption(
        subtitle: String? = null,
        amount: String? = null
    ) = buildGapCashVariation(
        title = getString(R.string.wallet_redeem_your_gap_cash),
        subtitle = subtitle,
        amount = amount
    )

    /**
     * A null subtitle falls back to the default cash subtitle. The color resolves to 0 if the
     * Context is gone.
     */
    private fun buildGapCashVariation(
        title: String,
        subtitle: String? = null,
        amount: String? = null
    ) = WalletItem.RewardOption(
        title = title,
        subtitle = subtitle ?: getString(R.string.wallet_cash_subtitle),
        barColor = getColor(R.color.cash_color),
        amount = amount,
        actionCode = 5
    )

    private fun buildSuperCashOption(
        subtitle: String? = null,
        amount: String? = null
    ) = buildSuperCashVariation(
        title = getString(R.string.wallet_super_cash_title),
        subtitle = subtitle,
        amount = amount
    )

    private fun buildSuperCashBannerOption(
        subtitle: String? = null,
        amount: String? = null
    ) = buildSuperCashVariation(
        title = getString(R.string.wallet_redeem_your_super_cash),
        subtitle = subtitle,
        amount = amount
    )

    /**
     * Same as buildGapCashVariation, but with the super-cash color, its default subtitle and id 6.
     */
    private fun buildSuperCashVariation(
        title: String,
        subtitle: String? = null,
        amount: String? = null
    ) = WalletItem.RewardOption(
        title = title,
        subtitle = subtitle ?: getString(R.string.wallet_super_cash_subtitle),
        barColor = getColor(R.color.super_cash_color),
        amount = amount,
        actionCode = 6
    )

    /**
     * Sums discountAmount over the non-expired offers with the given brand code. For example,
     * unexpired offers of 10.0 and 5.0 plus an expired one of 20.0 give 15.0. With no matching
     * offers the result is 0.0.
     */
    private fun calculateCashAmount(wallet: Wallet, filterBrand: String): Double {
        var cashAmount = 0.0
        wallet.offers.filter {
            !it.isExpired && it.brand == filterBrand
        }.forEach { offersWallet ->
            cashAmount += offersWallet.discountAmount
        }
        return cashAmount
    }

    /**
     * Returns placeholderString when the Context is gone, when no offer has this brand code, or
     * when the earliest-ending offer's adjusted end date is not after now.
     */
    private fun calculateTextNextExpiryDateText(
        wallet: Wallet,
        filterBrand: String,
        placeholderString: String
    ): String {
        val context = contextRef.get() ?: return placeholderString
        // As in calculateCashAmount, expired offers are filtered out here, so an expired
        // offer cannot be the one chosen.
        val offers = wallet.offers.filter { !it.isExpired && it.brand == filterBrand }
        // Picks the offer that ends earliest, comparing the end dates as updateBurnEndDate gives
        // them, as below.
        val firstItem = offers.minByOrNull { toDate(it.burnEndDate.updateBurnEndDate()) }
        // Checking for null here also lets firstItem be used without null checks inside the if
        // block.
        val hasAvailableOffer = firstItem != null && !hasExpired(
            toDate(
                firstItem.burnEndDate.updateBurnEndDate()
            )
        )
        var expirationText = placeholderString
        if (hasAvailableOffer) {
            val currentDate = Date()
            val burnStartDate = toDate(firstItem.burnStartDate)
            val burnEndDate = toDate(firstItem.burnEndDate.updateBurnEndDate())

            // If now falls within the offer window, for example a start yesterday and an end next
            // week, the text shows the end date as "expires on". If the start is still in the
            // future, it shows the start date as "available on". Both dates use the MMM dd, yyyy
            // display pattern.
            expirationText = if (currentDate >= burnStartDate && currentDate <= burnEndDate) {
                context.getString(
                    R.string.wallet_rewards_offer_expires_on,
                    SimpleDateFormat(FORMAT_DATE_UI, appLocale).format(burnEndDate)
                )
            } else {
                context.getString(
                    R.string.wallet_rewards_offer_available_on,
                    SimpleDateFormat(FORMAT_DATE_UI, appLocale).format(burnStartDate)
                )
            }
        }
        return expirationText
    }

    /**
     * Returns an empty string when the Context has been collected.
     */
    private fun getString(resId: Int): String {
        val context = contextRef.get() ?: return EMPTY_STRING
        return context.getString(resId)
    }

    /**
     * Returns NO_COLOR when the Context has been collected. Otherwise the color is resolved
     * through ContextCompat against the current theme.
     */
    private fun getColor(colorId: Int): Int {
        val context = contextRef.get() ?: return NO_COLOR
        return ContextCompat.getColor(context, colorId)
    }

    /**
     * Card holders get their own membership description. Both strings take the tier name as their
     * format argument.
     */
    private fun getMembershipDescriptionStringResource(isCardHolder: Boolean) =
        if (isCardHolder) R.string.text_wallet_my_rewards_card_membership_description else
            R.string.text_wallet_my_rewards_membership_description
}
