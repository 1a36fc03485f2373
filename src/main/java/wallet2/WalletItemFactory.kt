/*
 * Builds the ordered rows of a rewards wallet screen as WalletItem values from a Wallet, card data
 * and a few flags. The public builders each return a fresh list: buildWalletItems and
 * buildShopAndEarnItems open with the card section from addBarclaysSection and then append their
 * own rows, while buildRewardOptions returns only the redeemable cash rows. Offer rows pair brand
 * code "1" with the cash strings and "3" with the super cash strings; their amounts come from
 * totalActiveDiscount and their subtitles from formatOfferAvailability. All strings and colors
 * come through one weakly held Context, so once it is cleared text falls back to empty or
 * placeholder values and colors to 0.
 */
package wallet2

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import com.valvirex.velmedex.framework.utils.Brand
import app.ext.DateUtils
import app.ext.formatCurrencyNoDecimals
import app.ext.getColorFromAttr
import app.extensions.getUsLocale
import app.ext.linkWordToEnd
import app.text.createAnnotatedLinks
import app.text.getFormattedString
import app.text.getString
import app.text.getText
import app.ui.common2.BrandConfig
import app.wallet.barclays.BarclaysCardMapper
import app.wallet4.WalletTotalCalculator
import androidx.core.content.ContextCompat
import com.valvirex.velmedex.domain.home.shared.wallet.model.Wallet
import com.valvirex.velmedex.presentation.home.shared.WalletItem
import com.valvirex.velmedex.presentation.home.shared.model.BarclaysCardsModel
import com.valvirex.mobile.bananarepublic.R
import java.lang.ref.WeakReference
import java.text.SimpleDateFormat
import java.util.Date

/**
 * The click callback is optional; the only calls shown pass type 7 with a null item, from the
 * shop-and-earn description links.
 */
class WalletItemFactory(
    context: Context,
    private val onItemClick: ((type: Int, item: WalletItem?) -> Unit)? = null,
    private val barclaysCardUiMapper: BarclaysCardMapper,
) {
    /**
     * Held weakly so the factory does not keep the Context reachable; each lookup checks for a
     * cleared reference and falls back instead of failing.
     */
    private val contextRef = WeakReference(context)

    /**
     * One SimpleDateFormat instance is shared by every parse in this class, and that class is not
     * thread-safe, so the builders should run on one thread at a time.
     */
    private val expiryFormat     = SimpleDateFormat("yyyy/MM/dd", getUsLocale())
    /**
     * A null parse result becomes the current time, which the expiry check then counts as expired.
     */
    private val expiryDateParser = { expiryDate: String -> expiryFormat.parse(expiryDate) ?: Date() }
    /**
     * Treats a date at or before the current moment as expired.
     */
    private val expiredPredicate: (Date) -> Boolean = ExpiredOfferCheck()
    private val tierMapper       = WalletTotalCalculator()

    private fun addManageCardsOption(walletItems: MutableList<WalletItem>) {
        walletItems.add(buildManageCardsOption())
    }

    private fun buildEarnAndRedeemOption() = WalletItem.SimpleOption(
        title    = getString(R.string.text_wallet_my_rewards_earn_and_redeem_title),
        type     = 11,
    )

    private fun buildGapCashRedeemOption(subtitle: String?, amount: String) =
        buildRewardOption(
            getString(R.string.wallet_redeem_your_gap_cash),
            subtitle,
            amount,
        )


    private fun buildCashOption(subtitle: String?, amount: String) =
        buildRewardOption(
            getString(R.string.text_wallet_cash_title),
            subtitle,
            amount,
        )

    /**
     * A null subtitle falls back to the cash subtitle string; with a cleared Context the title
     * color resolves to 0.
     */
    private fun buildRewardOption(
        title: String,
        subtitle: String?,
        amount: String,
    ) = WalletItem.RewardOption(
        title    = title,
        subtitle = subtitle
            ?: getString(R.string.wallet_cash_subtitle),
        titleColor = getColorOrDefault(R.color.cash_color),
        amount   = amount,
        type     = 5,
    )

    private fun buildManageCardsOption() = WalletItem.ManageGapIncCardsOption(type = 13)

    /**
     * When the tier maps to nothing, the row uses the R.string.not text and the core tier icon;
     * the subtitle template differs for wallets with cards.
     */
    private fun buildMembershipOption(wallet: Wallet): WalletItem.SimpleOption {
        val tier      = wallet.mtl.tierStatus
        val mappedTier   = tierMapper.toLoyaltyTier(tier?.tier)


        val tierString = getString(mappedTier?.tierName ?: R.string.not)
        val subtitle = contextRef.getFormattedString(
            membershipDescriptionResId(wallet),
            tierString
        )

        return WalletItem.SimpleOption(
            title    = contextRef.getString(R.string.text_wallet_my_rewards_membership_title),
            subtitle = subtitle,
            icon     = mappedTier?.tierIconColored ?: R.drawable.ic_wallet_tier_core,
            type     = 9
        )
    }
    /**
     * Each flag-dependent argument is an icon or text for one of three benefit lines, passed in
     * icon-then-text order. With the flag off the lines are point per dollar, free shipping over a
     * threshold and birthday deals; with it on they are free shipping, member-only offers and a
     * birthday bonus. The trailing 8 is the row type.
     */
    private fun buildShopAndEarnOption(
        isQuarterlyFamilyBonusEnabled: Boolean

    ) = WalletItem.ShopAndEarnOption(

        getShopEarnCharSequence(),
        if(!isQuarterlyFamilyBonusEnabled){
            R.drawable.ic_wallet_point_per_dollar
        }else{
            R.drawable.ic_wallet_shop_earn_free_shipping
        },


        if(!isQuarterlyFamilyBonusEnabled){
            R.string.text_wallet_shop_earn_point_per_dollar
        }else{
            R.string.text_wallet_shop_earn_free_shipping
        },

        if(!isQuarterlyFamilyBonusEnabled){
            R.drawable.ic_wallet_shop_earn_free_shipping
        }else{
            R.drawable.ic_wallet_shop_earn_members_only
        },

        if(!isQuarterlyFamilyBonusEnabled){
            R.string.text_wallet_shop_earn_free_shipping_50_plus
        }else{
            R.string.text_wallet_shop_earn_member_only_offers
        },

        if(!isQuarterlyFamilyBonusEnabled){
            R.drawable.ic_wallet_shop_earn_birthday_deals
        }else{
            R.drawable.ic_wallet_shop_earn_personalized_gifts
        },

        if(!isQuarterlyFamilyBonusEnabled){
            R.string.text_wallet_shop_earn_birthday_deals
        }else{
            R.string.text_wallet_shop_earn_birthday_bonus
        },

        8

    )
    /**
     * Returns plain, unlinked text when the primary color can't be resolved (cleared Context) or
     * the description is empty.
     */
    private fun getShopEarnCharSequence(): Spannable {
        val description = buildShopEarnDescription()
        val highlightColor = resolvePrimaryColor()

        return if (highlightColor != null && description.isNotEmpty()) {
            // For this one brand the link runs from the highlight phrase to the end of the
            // description; other brands link the annotated spans in the string resource. Both
            // links report type 7.
            if (BrandConfig.default.brand == Brand.OldNavy) {
                val highlightText = contextRef.getText(R.string.text_wallet_shop_earn_rewards_description_highlight)
                linkWordToEnd(description, highlightText.toString(), highlightColor) {
                    onItemClick?.invoke(7, null)
                }
            } else {
                description.createAnnotatedLinks(
                    colorPrimary = highlightColor,
                    onClicks = *arrayOf({ onItemClick?.invoke(7, null) })
                )
            }
        } else {
            SpannableString(description)
        }
    }

    private fun buildSuperCashRedeemOption(subtitle: String?, amount: String) =
        buildSuperRewardOption(
            getString(R.string.wallet_redeem_your_super_cash),
            subtitle,
            amount,
        )

    private fun buildSuperCashOption(subtitle: String?, amount: String) =
        buildSuperRewardOption(
            getString(R.string.wallet_super_cash_title),
            subtitle,
            amount,
        )

    /**
     * Same shape as buildRewardOption, but with the super cash subtitle fallback, super cash color
     * and type 6.
     */
    private fun buildSuperRewardOption(
        title: String,
        subtitle: String?,
        amount: String,
    ) = WalletItem.RewardOption(
        title    = title,
        subtitle = subtitle
            ?: getString(R.string.wallet_super_cash_subtitle),
        titleColor = getColorOrDefault(R.color.super_cash_color),
        amount   = amount,
        type     = 6,
    )

    private fun buildTrackPointsOption() = WalletItem.SimpleOption(
        title    = getString(R.string.text_wallet_my_rewards_track_points),
        type     = 10,
    )

    /**
     * Sums discounts of non-expired offers for one brand code; no matches give 0.0. Example: brand
     * "1" offers of 10.0 (active) and 5.0 (expired) plus a brand "3" offer of 20.0 give 10.0 for
     * "1".
     */
    private fun totalActiveDiscount(wallet: Wallet, filterBrand: String): Double {
        return wallet
            .offers
            .asSequence()
            .filter { !it.isExpired && it.brand == filterBrand }
            .sumOf { it.discountAmount }
    }

    // Describes the brand's offer that ends first: its end date while it runs, otherwise its start date.
    private fun formatOfferAvailability(
        wallet: Wallet,
        filterBrand: String,
        placeholderString: String
    ): String {

        // Without a Context the caller's placeholder is returned unchanged.
        val context = contextRef.get()
            ?: return placeholderString
        // Expired offers are left out, so a later offer that still runs is the one described.
        val activeOffer = wallet.offers
            .asSequence()
            .filter { !it.isExpired && it.brand == filterBrand }
            .minByOrNull { expiryDateParser(DateUtils.formatBurnEnd(it.burnEndDate)) }

        // No active offer for this brand means there is no date to show.
        if (activeOffer == null) {
            return placeholderString
        } else {
            // The offer's own flag and its parsed end date are checked separately; an end date at
            // or before now still yields the placeholder.
            val isExpired = expiredPredicate(
                expiryDateParser(DateUtils.formatBurnEnd(activeOffer.burnEndDate))
            )
            if (isExpired) {
                return placeholderString
            } else {
                val now = Date()
                val formattedBurnStartDate =
                    DateUtils.formatBurnEnd(activeOffer.burnStartDate)
                val formattedburnEndDate =
                    DateUtils.formatBurnEnd(activeOffer.burnEndDate)
                val parsedBurnStartDate = expiryDateParser(formattedBurnStartDate)
                val parsedBurnEndDate   = expiryDateParser(formattedburnEndDate)

                // Both bounds are inclusive. If now lies between start and end, the text gives the
                // end date ("expires on"); if the start is still ahead, it gives the start date
                // ("available on"). Both dates use the "MMM dd, yyyy" pattern in US locale.
                return if (now >= parsedBurnStartDate && now <= parsedBurnEndDate) {
                    context.getString(
                        R.string.wallet_rewards_offer_expires_on,
                        SimpleDateFormat("MMM dd, yyyy", getUsLocale()).format(parsedBurnEndDate)
                    )
                } else {
                    context.getString(
                        R.string.wallet_rewards_offer_available_on,
                        SimpleDateFormat("MMM dd, yyyy", getUsLocale()).format(parsedBurnStartDate)
                    )
                }
            }
        }
    }

    /**
     * Null here turns off the clickable highlight in getShopEarnCharSequence.
     */
    private fun resolvePrimaryColor(): Int? = contextRef.get()?.getColorFromAttr(R.attr.colorPrimary)

    /**
     * Returns 0 rather than failing when the Context has been cleared.
     */
    private fun getColorOrDefault(@ColorRes colorId: Int): Int {
        val context = contextRef.get() ?: return 0
        return ContextCompat.getColor(context, colorId)
    }
    /**
     * Wallets with cards get the card-specific membership wording.
     */
    private fun membershipDescriptionResId(wallet: Wallet): Int {
        return if (wallet.hasCards) {
            R.string.text_wallet_my_rewards_card_membership_description
        } else {
            R.string.text_wallet_my_rewards_membership_description
        }
    }

    private fun buildShopEarnDescription(): CharSequence = contextRef.getText(R.string.text_wallet_shop_earn_rewards_description)

    /**
     * An empty string stands in for every lookup once the Context is cleared.
     */
    private fun getString(@StringRes id: Int): String {
        val context = contextRef.get() ?: return ""
        return context.getString(id)
    }

    /**
     * Appends to the caller's list. An empty token adds only the manage-cards row (type 13);
     * otherwise the mapper's rows for the model and brand are added. A separator is appended
     * either way.
     */
    fun addBarclaysSection(
        walletItems: MutableList<WalletItem>,
        barclaysCardsModel: BarclaysCardsModel?,
        isBarclaysTokenEmpty: Boolean,
        brandName: String
    ) {

        if (isBarclaysTokenEmpty) {
            addManageCardsOption(walletItems)
        } else {
            val barclaysWalletItems =
                barclaysCardUiMapper.toWalletItems(barclaysCardsModel, brandName)

            walletItems.addAll(barclaysWalletItems)
        }
        walletItems.add(WalletItem.WalletSeparator)
    }

    /**
     * Only positive totals produce a row, so the result holds zero, one or two items, cash before
     * super cash. Example: totals of 15.0 and 0.0 yield a single cash redeem row.
     */
    fun buildRewardOptions(wallet: Wallet): List<WalletItem.RewardOption> =
        buildList {


            val gapTotal       = totalActiveDiscount(wallet, "1")
            val superTotal = totalActiveDiscount(wallet, "3")
            if (gapTotal > 0.0) {
                add(
                    buildGapCashRedeemOption(
                        formatOfferAvailability(
                            wallet, "1",
                            getString(R.string.wallet_cash_subtitle)
                        ),
                        amount   = gapTotal.formatCurrencyNoDecimals(),
                    )
                )
            }
            if (superTotal > 0.0) {
                add(
                    buildSuperCashRedeemOption(
                        formatOfferAvailability(
                            wallet, "3",
                            getString(    R.string.wallet_super_cash_subtitle)
                        ),
                        amount   = superTotal.formatCurrencyNoDecimals(),
                    )
                )
            }
        }

    /**
     * Order: card section and separator, then the loyalty block with its own separator for members
     * only, then the bonus cash header. The cash and super cash rows are always added, even when a
     * total is 0.0.
     */
    fun buildWalletItems(
        wallet: Wallet,
        barclaysCardsModel: BarclaysCardsModel?,
        isBarclaysTokenEmpty: Boolean,
        brandName: String,
    ): List<WalletItem> = buildList {
        addBarclaysSection(this, barclaysCardsModel, isBarclaysTokenEmpty, brandName)
        if (wallet.isLoyaltyMember) {
            add(WalletItem.GeneralHeader(getString(R.string.text_wallet_my_rewards_header)))
            add(buildMembershipOption(wallet))
            add(buildTrackPointsOption())
            add(buildEarnAndRedeemOption())
            add(WalletItem.WalletSeparator)
        }

        add(WalletItem.GeneralHeader(getString(R.string.text_wallet_bonus_cash_header)))
        add(
            buildCashOption(
                formatOfferAvailability(wallet, "1", getString(R.string.wallet_cash_subtitle)),
                totalActiveDiscount(wallet, "1").formatCurrencyNoDecimals()
            )
        )

        add(
            buildSuperCashOption(
                formatOfferAvailability(
                    wallet,
                    "3",
                    getString(    R.string.wallet_super_cash_subtitle) ),
                totalActiveDiscount(wallet, "3").formatCurrencyNoDecimals()
            )
        )
    }

    /**
     * Card section first, then the single shop-and-earn row.
     */
    fun buildShopAndEarnItems(
        barclaysCardsModel: BarclaysCardsModel?,
        isBarclaysTokenEmpty: Boolean,
        isQuarterlyFamilyBonusEnabled: Boolean,
        brandName: String,
    ): List<WalletItem> = buildList {
        addBarclaysSection(this, barclaysCardsModel, isBarclaysTokenEmpty, brandName)
        add(
            buildShopAndEarnOption(
                isQuarterlyFamilyBonusEnabled
            )
        )
    }



    /**
     * An expiry equal to the current instant already counts as expired.
     */
    private class ExpiredOfferCheck : (Date) -> Boolean {
        override fun invoke(expirationDate: Date): Boolean {
            val now = Date()
            return expirationDate <= now
        }
    }
}
