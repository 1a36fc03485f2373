/*
 * Turns a loyalty wallet and related inputs into one flat, ordered list of adapter rows for the
 * rewards screen. The list holds section headers, reward cards, earnings, donations, birthday,
 * earn-more and disclaimer rows, and most rows are followed by a line separator. buildItems is the
 * entry point. It reads every input from one EarnAndRedeemDependencies bundle, appends the
 * sections in a fixed order through private builders, and hands card, loyalty, offer, expired-cash
 * and points-balance data to the injected mappers. Feature flags from WalletFeatureFlagsHelper and
 * the brand from BrandConfig decide which rows appear and how text is styled. The Context is held
 * weakly, so the donations row is dropped and the disclaimer becomes a spacer once the Context is
 * gone.
 */
package com.valvirex.velmedex.presentation.home.profile.wallet.rewards.redeem

import com.valvirex.velmedex.presentation.utils.adapter.models.GeneralAdapterItem as AdapterItem
import com.valvirex.velmedex.presentation.utils.adapter.models.ItemDivider
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.widget.ArrayAdapter
import androidx.annotation.Keep
import com.valvirex.velmedex.domain.home.profile.wallet.donations.model.CharityOrganizationModel
import com.valvirex.velmedex.domain.home.profile.wallet.offers.model.MultiTenderOffersModel
import com.valvirex.velmedex.domain.home.shared.rewards.model.ConversionListItems
import com.valvirex.velmedex.domain.home.shared.wallet.model.CardWallet
import com.valvirex.velmedex.domain.home.shared.wallet.model.FamilyOfBrands
import com.valvirex.velmedex.domain.home.shared.wallet.model.MultiTenderLoyalty
import com.valvirex.velmedex.domain.home.shared.wallet.model.MultiTenderLoyaltyQuarterlyBonus
import com.valvirex.velmedex.domain.home.shared.wallet.model.MultiTenderLoyaltyReward
import com.valvirex.velmedex.domain.home.shared.wallet.model.OffersWallet
import com.valvirex.velmedex.domain.home.shared.wallet.model.Wallet
import com.valvirex.velmedex.presentation.home.profile.wallet.rewards.redeem.model.BirthdayDate
import com.valvirex.velmedex.presentation.home.profile.wallet.rewards.redeem.model.BirthdayInCurrentMonth
import com.valvirex.velmedex.presentation.home.profile.wallet.rewards.redeem.model.MyRewardsEarnAndRedeemItem
import com.valvirex.common.ui.dialogs.ButtonListSelectionDialogImageItem
import com.valvirex.mobile.bananarepublic.R
import app.ui.common2.BrandConfig
import com.valvirex.velmedex.framework.utils.Brand
import app.ext.ContextUtils
import app.ext.TextSpans
import app.ext.formatCurrencyNoDecimals
import app.ext.formatDate
import app.ext.formatNumber
import app.extensions.getUsLocale
import app.ext.orZeroDouble
import app.ext.parseSafe
import app.ext.reformatDate
import app.ui.extensions.dpToPixels
import com.valvirex.velmedex.framework.profile.wallet.WalletFeatureFlagsHelper
import extensions.createAnnotatedLinks
import extensions.createBoldLinkText
import app.ext.linkAnnotations
import extensions.getColorOrNull
import extensions.getFormattedStringOrEmpty
import com.valvirex.velmedex.common.extensions.getQuantityStringOrEmpty
import com.valvirex.velmedex.common.extensions.getStringOrEmpty
import com.valvirex.velmedex.common.extensions.getTextOrEmpty
import html.PlainTextSpanner
import app.wallet.util.buildPlainLinkSpannable
import java.lang.ref.WeakReference
import java.text.SimpleDateFormat
import java.util.Comparator
import kotlin.math.floor
import app.wallet.rewards.CashRewardMapper
import com.valvirex.velmedex.presentation.home.shared.rewards.CashOfferRewardsMapper
import com.valvirex.velmedex.presentation.home.shared.rewards.ExpiredCashMapper
import com.valvirex.velmedex.presentation.home.shared.rewards.MtlRewardsMapper
import com.valvirex.velmedex.presentation.home.shared.rewards.PointsBalanceMapper
import wallet3.BrandCardResolver

// Maps wallet data (rewards, earnings, donations, etc.) into a list
// of AdapterItem models for the wallet rewards screen.
class MyRewardsEarnAndRedeemUiMapper(
    context: Context,
    private val cardRewardsMapper: CashRewardMapper,
    private val mtlRewardsMapper: MtlRewardsMapper,
    private val offerRewardsMapper: CashOfferRewardsMapper,
    private val expiredCashMapper: ExpiredCashMapper,
    private val pointsBalanceMapper: PointsBalanceMapper,
    private val gapIncCardOfferingDetailsProvider: BrandCardResolver,
    private val walletFeatureFlagsHelper: WalletFeatureFlagsHelper,
    private val spannableStringProvider: PlainTextSpanner,
) {

    companion object {
        /**
         * Matched case-insensitively against promotionDescription. Offers containing it go to
         * addBirthdayOffers, and buildEarnMoreSection filters them out of the earn-more offers, so
         * this one test decides where each offer goes.
         */
        private const val BIRTHDAY_SEARCH_TOKEN = "birthday"
        /**
         * Brand ids passed to CashOfferRewardsMapper in addRewardsSection. Each id selects one
         * group of non-expired offers: the cash group and the super-cash group.
         */
        private const val GAP_CASH_BRAND_ID = "1"
        private const val SUPER_CASH_BRAND_ID = "3"
        /**
         * Brand counts compared with multiBrandCount. A count equal to one of these picks the
         * matching title, and the tier line built with that count is drawn bold while the others
         * are gray.
         */
        private const val TWO_BRANDS = 2
        private const val THREE_BRANDS = 3
        private const val FOUR_BRANDS = 4
        /**
         * Minimum points total for enabling the donation amount selector. A balance of 99 leaves
         * the selector disabled; a balance of 100 enables it.
         */
        private const val AMOUNT_MINIMUM = 100
        /**
         * Height in dp of the standard spacer row returned by createSpacerItem; it is converted to
         * pixels when the spacer is built.
         */
        private const val AMOUNT_XL_STANDARD = 12
        /**
         * Tier names. isCoreFamilyBrandsEligible compares CORE case-sensitively, while
         * createQuarterlyItem ignores case. ENTHUSIAST only chooses which points-missing figure is
         * shown.
         */
        private const val TIER_STATUS_CORE = "CORE"
        private const val TIER_STATUS_ENTHUSIAST = "ENTHUSIAST"
        /**
         * Points still needed for the quarterly bonus, shown only to non-CORE tiers that have not
         * shopped. ENTHUSIAST gets 250; any other non-CORE tier gets 500.
         */
        private const val ENTHUSIAST_POINTS_MISSING = 250
        private const val INSIDER_POINTS_MISSING = 500
        /**
         * Corporation codes for which the donation subtitle names the partner brand. Any other
         * code gets the generic supported-by-family-brands text.
         */
        private const val GAP = "GP"
        private const val BANANA_REPUBLIC = "BR"
        private const val ATHLETA = "AT"
        private const val OLD_NAVY = "ON"
    }

    /**
     * Holds the Context weakly so the mapper does not keep it alive. Every string, color and theme
     * lookup goes through this reference. When get() returns null, createDonationsItem returns
     * null and the disclaimer is replaced by a spacer.
     */
    private val contextRef: WeakReference<Context> = WeakReference(context)
    /**
     * Shared parser for the timestamps of quarterly bonuses and birthday offers. The pattern has
     * no zone or fraction part, and every parse goes through parseSafe.
     */
    private val isoDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", getUsLocale())

    /**
     * Builds the full list of earn and redeem items from the given dependencies.
     */
    fun buildItems(
        earnAndRedeemDependencies: EarnAndRedeemDependencies,
    ): List<AdapterItem> {
        // Single list that every section appends to, in screen order.
        val items = mutableListOf<AdapterItem>()

        // with exposes the bundle's fields by name. When wallet is null, every wallet section is
        // skipped and the result holds only the disclaimer row.
        with(earnAndRedeemDependencies) {
            wallet?.let { wallet ->
                addRewardsSection(
                    navigateToWebAction, wallet, items, onPromoCodeTapped,
                )
                // The earnings section is added whenever a wallet exists, even with no expired
                // cash, because its add-code prompt and action rows are always included.
                addEarningsSection(wallet, items)
                // The donations header is added only when createDonationsItem returns a row, which
                // needs a live Context. Otherwise neither the header nor the row appears.
                createDonationsItem(
                    wallet,
                    aboutOrganizationsUrl,
                    pointsConversionList,
                    navigateToWebAction,
                    selectedOrganization,
                )?.let {
                    items.addItemWithSpacer(
                        MyRewardsEarnAndRedeemItem.HeaderItem(
                            text = contextRef.getStringOrEmpty(R.string.text_wallet_rewards_pay_it_forwards_header)
                        )
                    )
                    items.addItemWithSpacer(it)
                }
                // tier is null when the loyalty data has no tier status. A null tier makes core
                // eligibility false and makes createQuarterlyItem return null.
                val tier = wallet.mtl.tierStatus?.tier
                val shouldDisplayRewardsCardFeature = isRewardsFeatureEnabled()
                // True only for the exact CORE tier with the core family brands flag on. In that
                // case the family brands and quarterly rows move into the new-design block of
                // buildEarnMoreSection.
                val shouldShowFamilyBrandsNewDesign = isCoreFamilyBrandsEligible(tier)

                // Old design: the family brands bonus row sits here, ahead of the birthday rows.
                // With the new design, buildEarnMoreSection adds the core family brands row
                // instead, so only one of the two is ever shown.
                if (shouldDisplayRewardsCardFeature && !shouldShowFamilyBrandsNewDesign) {
                    items.addItemWithSpacer(createFamilyBrandsBonusItem(wallet))
                }
                // Birthday rows are governed by their own flag, independent of the rewards flag
                // checked above.
                addBirthdayOffers(
                    multiTenderOffers, wallet.mtl.member.dateOfBirth, addUpdateBirthdayUrl,
                    onPromoCodeTapped, items
                )

                // The earn-more block follows the birthday rows. It comes back empty, with no
                // header, when it has no content rows.
                items.addAll(
                    buildEarnMoreSection(
                        wallet,
                        tier,
                        shouldDisplayRewardsCardFeature,
                        shouldShowFamilyBrandsNewDesign,
                        multiTenderOffers,
                        viewOfferTermsAction,
                        onPromoCodeTapped,
                    )
                )
            }
            // Exactly one trailing row is always added: the disclaimer, or a spacer when no
            // Context is available.
            items.add(
                createDisclaimerItem(
                    disclaimerDetailsUrl = disclaimerDetailsUrl,
                    disclaimerTermsConditionsUrl = disclaimerTermsConditionsUrl,
                    navigateToWebAction = navigateToWebAction,
                )
            )
        }

        return items
    }

    /**
     * Does nothing when the birthday bonus flag is off. In that case, offers matching the birthday
     * token appear in no section, because buildEarnMoreSection excludes them as well.
     */
    fun addBirthdayOffers(
        multiTenderOffers: List<MultiTenderOffersModel>,
        dateOfBirth: String,
        addUpdateBirthdayUrl: String,
        onPromoCodeTapped: (String) -> Unit,
        generalAdapterItems: MutableList<AdapterItem>
    ) {
        // Birthday bonus section
        if (walletFeatureFlagsHelper.isBirthdayBonusEnabled()) {
            // Passing a spacer to addItemWithSpacer yields a 12 dp gap followed by a line
            // separator.
            generalAdapterItems.addItemWithSpacer(createSpacerItem())
            generalAdapterItems.addItemWithSpacer(
                MyRewardsEarnAndRedeemItem.HeaderItem(
                    text = contextRef.getStringOrEmpty(R.string.text_wallet_rewards_birthday_bonus_points_tell_us_bonus)
                )
            )
            // Case-insensitive substring test, so a description such as Happy BIRTHDAY Treat
            // matches. buildEarnMoreSection applies the complementary filter.
            val birthdayPromotionsOffers = multiTenderOffers
                .filter { it.promotionDescription.contains(BIRTHDAY_SEARCH_TOKEN, ignoreCase = true) }
            // If any birthday offers exist, each gets its own offer row and the date-of-birth row
            // is not shown. If none exist, one row either asks for the birthday or shows its
            // month.
            if (birthdayPromotionsOffers.isNotEmpty()) {
                birthdayPromotionsOffers.forEach {
                    generalAdapterItems.addItemWithSpacer(createBirthdayOfferItem(it, onPromoCodeTapped))
                }
            } else {
                generalAdapterItems.addItemWithSpacer(createBirthdayItem(dateOfBirth, addUpdateBirthdayUrl))
            }
        }
    }

    // Builds section of the list from the users wallet, rewards and offers
    private fun addRewardsSection(
        navigateToWebAction: (String) -> Unit,
        wallet: Wallet,
        items: MutableList<AdapterItem>,
        onPromoCodeTapped: (String) -> Unit,
    ) {
        // Four reward sources are mapped separately into RewardItem and then merged. Card and
        // offer rewards get the show-code label; loyalty rewards get the redeem label.
        val cardRewards = mapCardRewards(wallet.cards, navigateToWebAction, onPromoCodeTapped)
        val mtlRewards = mapMtlRewards(wallet.mtl.rewards, navigateToWebAction, onPromoCodeTapped)
        // Expired offers are removed for the reward rows only. The earnings section passes the
        // unfiltered wallet.offers to the expired-cash mapper.
        val offerModels: List<OffersWallet> = wallet.offers.filterNot { it.isExpired }
        // The same non-expired list is queried once per brand id, so an offer ends up in a group
        // only through the mapper's brand matching.
        val offerRewardsGapCash = mapOfferRewards(
            offerModels, GAP_CASH_BRAND_ID, R.string.text_wallet_rewards_gap_cash,
            R.string.text_wallet_rewards_terms_gap_cash_url, navigateToWebAction, onPromoCodeTapped
        )
        val offerRewardsGapSuperCash = mapOfferRewards(
            offerModels, SUPER_CASH_BRAND_ID, R.string.text_wallet_rewards_super_cash,
            R.string.text_wallet_rewards_terms_super_cash_url, navigateToWebAction, onPromoCodeTapped
        )
        // Merge order is card, loyalty, cash, then super cash. sortWith on a MutableList is
        // stable, so rewards with equal dateToSort keep this order.
        val allRewardItems = mutableListOf<MyRewardsEarnAndRedeemItem.RewardItem>().apply {
            addAll(cardRewards)
            addAll(mtlRewards)
            addAll(offerRewardsGapCash)
            addAll(offerRewardsGapSuperCash)
        }
        // A list of zero or one item is already ordered, so sorting is skipped.
        if (allRewardItems.size > 1) {
            allRewardItems.sortWith(DateToSortComparator())
        }
        // Loyalty rows are kept out of the sorted list and are always placed above all reward
        // rows.
        val loyaltyRewardItems = getLoyaltyRewardItems(wallet)
        // The header and the closing spacer are added only when at least one loyalty or reward row
        // exists. With neither, no rewards section is shown at all.
        if (loyaltyRewardItems.isNotEmpty() || allRewardItems.isNotEmpty()) {
            items.addItemWithSpacer(
                MyRewardsEarnAndRedeemItem.HeaderItem(
                    text = contextRef.getStringOrEmpty(R.string.text_wallet_rewards_header)
                )
            )
            loyaltyRewardItems.forEach { items.addItemWithSpacer(it) }
            allRewardItems.forEach { items.addItemWithSpacer(it) }
            items.addItemWithSpacer(createSpacerItem())
        }
    }

    // Orders reward items by their dateToSort value.
    private class DateToSortComparator : Comparator<MyRewardsEarnAndRedeemItem.RewardItem> {
        /**
         * Sorts ascending by the natural order of dateToSort through compareValues. If the type
         * allows null, a null value sorts before any non-null value.
         */
        override fun compare(
            o1: MyRewardsEarnAndRedeemItem.RewardItem,
            o2: MyRewardsEarnAndRedeemItem.RewardItem,
        ): Int {
            return compareValues(o1.dateToSort, o2.dateToSort)
        }
    }

    // Generates the Earnings section of the list from the users wallet
    private fun addEarningsSection(wallet: Wallet, items: MutableList<AdapterItem>) {
        // Header first, then one row per expired-cash entry, each followed by a line separator.
        items.addItemWithSpacer(
            MyRewardsEarnAndRedeemItem.HeaderItem(
                text = contextRef.getStringOrEmpty(R.string.text_wallet_earnings_header)
            )
        )
        mapExpiredCashItems(wallet.offers).forEach { items.addItemWithSpacer(it) }
        // Adds the add-code prompt with a separator. The action row after it gets no separator of
        // its own, because the footer begins with a line.
        items.addItemWithSpacer(MyRewardsEarnAndRedeemItem.ExpiredCashAddCodeItem)
        items.add(MyRewardsEarnAndRedeemItem.ExpiredCashAddCodeActionItem(
            contextRef.getStringOrEmpty(R.string.text_wallet_rewards_expired_add_redemption_code))
        )
        // The footer adds a line, a 12 dp spacer and another line to close the earnings section.
        items.addExpiredCashFooter()
    }

    /**
     * Builds the old-design family brands row from the brands listed in familyOfBrandsBonus. Each
     * brand value starts at 4 and becomes 0 when that brand is listed. multiBrandCount ends equal
     * to the number of listed brands among the four. That count selects the title resource and
     * decides which of the two-, three- and four-brand lines is drawn bold; the other lines are
     * gray.
     */
    private fun createFamilyBrandsBonusItem(
        wallet: Wallet,
    ): MyRewardsEarnAndRedeemItem.FamilyBrandsBonusItem {
        // Set to 4 when the brand is unlisted and 0 when listed. The value is passed straight
        // through as that brand's check visibility.
        var gapAvailable = 4
        var brAvailable = 4
        var onAvailable = 4
        var atAvailable = 4
        // Starts at 1 to count the brand tracked by gapAvailable; it is reset to 0 below if that
        // brand is not listed.
        var multiBrandCount = 1

        // A repeated entry only sets the same value to 0 again, so duplicates do not raise the
        // count. Entries other than the four are ignored.
        wallet.mtl.familyOfBrandsBonus.forEach {
            when (it) {
                FamilyOfBrands.ON -> onAvailable = 0
                FamilyOfBrands.AT -> atAvailable = 0
                FamilyOfBrands.BR -> brAvailable = 0
                FamilyOfBrands.GAP -> gapAvailable = 0
                else -> {
                    // Do nothing...
                }
            }
        }

        // Example: with gapAvailable and onAvailable at 0, the count stays 1 and onAvailable adds
        // 1, giving 2 and the two-brand title. With only brAvailable at 0, the count resets to 0
        // and then becomes 1, giving the one-card title.
        if (gapAvailable != 0) {
            multiBrandCount = 0
        }

        if (brAvailable == 0) {
            multiBrandCount += 1
        }

        if (onAvailable == 0) {
            multiBrandCount += 1
        }

        if (atAvailable == 0) {
            multiBrandCount += 1
        }

        // Any count other than 2, 3 or 4, including 0 when nothing is listed, falls through to the
        // one-card title.
        val titleRes = getFamilyBrandsTitleRes(multiBrandCount)
        // All three tier lines are always built; only the one whose brand count equals
        // multiBrandCount is highlighted.
        return MyRewardsEarnAndRedeemItem.FamilyBrandsBonusItem(
            description = titleRes,
            gapCheckVisibility = gapAvailable,
            bananaRepublicCheckVisibility = brAvailable,
            oldNavyCheckVisibility = onAvailable,
            athletaCheckVisibility = atAvailable,
            twoBrands = buildBrandSpan(
                description = getFamilyBrandsDescription(TWO_BRANDS),
                multiBrandCount = multiBrandCount,
                brands = TWO_BRANDS,
            ),
            threeBrands = buildBrandSpan(
                description = getFamilyBrandsDescription(THREE_BRANDS),
                multiBrandCount = multiBrandCount,
                brands = THREE_BRANDS,
            ),
            fourBrands = buildBrandSpan(
                description = getFamilyBrandsDescription(FOUR_BRANDS),
                multiBrandCount = multiBrandCount,
                brands = FOUR_BRANDS,
            ),
        )
    }

    /**
     * Uses the same brand counting as createFamilyBrandsBonusItem, but builds the new-design CORE
     * row, which carries no title. When changing the counting rule, change both methods together.
     */
    private fun createFamilyBrandsCoreItem(
        wallet: Wallet,
    ): MyRewardsEarnAndRedeemItem.FamilyBrandsCoreItem {
        var gapAvailable = 4
        var brAvailable = 4
        var onAvailable = 4
        var atAvailable = 4
        var multiBrandCount = 1

        wallet.mtl.familyOfBrandsBonus.forEach {
            when (it) {
                FamilyOfBrands.ON -> onAvailable = 0
                FamilyOfBrands.AT -> atAvailable = 0
                FamilyOfBrands.BR -> brAvailable = 0
                FamilyOfBrands.GAP -> gapAvailable = 0
                else -> {
                    // Do nothing...
                }
            }
        }

        // As in the bonus row, the count ends equal to the number of listed brands. Example: with
        // brAvailable, onAvailable and atAvailable at 0 but gapAvailable not, the count resets to
        // 0 and reaches 3, which highlights the three-brand line.
        if (gapAvailable != 0) {
            multiBrandCount = 0
        }

        if (brAvailable == 0) {
            multiBrandCount += 1
        }

        if (onAvailable == 0) {
            multiBrandCount += 1
        }

        if (atAvailable == 0) {
            multiBrandCount += 1
        }

        return MyRewardsEarnAndRedeemItem.FamilyBrandsCoreItem(
            gapCheckVisibility = gapAvailable,
            bananaRepublicCheckVisibility = brAvailable,
            oldNavyCheckVisibility = onAvailable,
            athletaCheckVisibility = atAvailable,
            twoBrands = buildBrandSpan(
                description = getFamilyBrandsDescription(TWO_BRANDS),
                multiBrandCount = multiBrandCount,
                brands = TWO_BRANDS,
            ),
            threeBrands = buildBrandSpan(
                description = getFamilyBrandsDescription(THREE_BRANDS),
                multiBrandCount = multiBrandCount,
                brands = THREE_BRANDS,
            ),
            fourBrands = buildBrandSpan(
                description = getFamilyBrandsDescription(FOUR_BRANDS),
                multiBrandCount = multiBrandCount,
                brands = FOUR_BRANDS,
            ),
        )
    }

    /**
     * Maps a brand count to a title resource id. A count of 0, 1 or anything above 4 uses the
     * one-card title.
     */
    private fun getFamilyBrandsTitleRes(brandCount: Int) = when (brandCount) {
        THREE_BRANDS -> R.string.text_wallet_earn_more_family_brands_unlock_up_to_bonus_points_annually_three_brand_cards
        TWO_BRANDS -> R.string.text_wallet_earn_more_family_brands_unlock_up_to_bonus_points_annually_two_brand_cards
        FOUR_BRANDS -> R.string.text_wallet_earn_more_family_brands_unlock_up_to_bonus_points_annually_four_brand_cards
        else -> R.string.text_wallet_earn_more_family_brands_unlock_up_to_bonus_points_annually_one_brand_card
    }

    /**
     * Only 2, 3 and 4 have texts; any other value gives an empty string. In this class it is
     * called only with the three constants.
     */
    private fun getFamilyBrandsDescription(multiBrandCount: Int) = when (multiBrandCount) {
        THREE_BRANDS -> contextRef.getStringOrEmpty(R.string.text_wallet_earn_more_family_brands_three_brands_one_thousand_pts)
        TWO_BRANDS -> contextRef.getStringOrEmpty(R.string.text_wallet_earn_more_family_brands_two_brands_five_hundred_pts)
        FOUR_BRANDS -> contextRef.getStringOrEmpty(R.string.text_wallet_earn_more_family_brands_four_brands_two_thousand_pts)
        else -> ""
    }

    /**
     * Returns a fixed styled copy of description. When multiBrandCount equals brands, the text is
     * bold and black, or bold only if black cannot be resolved. Otherwise the text is gray.
     */
    private fun buildBrandSpan(
        description: String,
        multiBrandCount: Int,
        brands: Int,
    ): Spanned {
        val spannable = SpannableStringBuilder()
        if (multiBrandCount == brands) {
            val fgSpan = contextRef.getColorOrNull(android.R.color.black)?.let {
                ForegroundColorSpan(it)
            }
            fgSpan?.let {
                // The builder is still empty here, so spanStart is 0 and the span covers exactly
                // description.
                val spanStart = spannable.length
                // The end argument calls append before setSpan runs, because Kotlin evaluates
                // arguments first. The text is therefore already in place when the bold span is
                // set, and the span ends at description.length.
                spannable.setSpan(
                    StyleSpan(Typeface.BOLD),
                    spanStart,
                    spanStart + spannable.append(description).length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
                spannable.setSpan(
                    fgSpan,
                    spanStart,
                    spanStart + description.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE,
                )
            } ?: run {
                // Without a black color only bold is applied. The end is the builder length after
                // the append, which equals description.length because the builder started empty.
                val spanStart = spannable.length
                spannable.setSpan(
                    StyleSpan(Typeface.BOLD),
                    spanStart,
                    spannable.append(description).length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }
        } else {
            // Lines for other brand counts are gray. If the gray color cannot be resolved, nothing
            // is appended and the result is empty text.
            contextRef.getColorOrNull(R.color.medium_gray)?.let {
                val fgSpan = ForegroundColorSpan(it)
                val spanStart = spannable.length
                spannable.append(description)
                spannable.setSpan(
                    fgSpan,
                    spanStart,
                    spannable.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE,
                )
            }
        }
        // SpannedString takes a fixed copy, so nothing done to the builder later can change the
        // returned text.
        return SpannedString(spannable)
    }

    // Maps card rewards into reward items
    private fun mapCardRewards(
        cards: List<CardWallet>,
        viewTermsAction: (String) -> Unit,
        onPromoCodeTapped: (String) -> Unit,
    ): List<MyRewardsEarnAndRedeemItem.RewardItem> =
        cardRewardsMapper.createRewardItems(cards, null, viewTermsAction, onPromoCodeTapped).map {
            // Copies each mapped card reward field by field into the screen's RewardItem and adds
            // the show-code button label.
            MyRewardsEarnAndRedeemItem.RewardItem(
                it.sectionTitle,
                it.amountValue,
                it.expirationDate,
                it.dateToSort,
                it.isRedeemable,
                it.viewTerms,
                it.promoCodeWithTitle,
                it.promoCode,
                it.barCode,
                contextRef.getStringOrEmpty(R.string.text_wallet_rewards_show_code),
            )
        }

    private fun mapMtlRewards(
        mtlRewards: List<MultiTenderLoyaltyReward>,
        viewTermsAction: (String) -> Unit,
        onPromoCodeTapped: (String) -> Unit,
    ): List<MyRewardsEarnAndRedeemItem.RewardItem> =
        mtlRewardsMapper.getMtlRewards(mtlRewards, viewTermsAction, onPromoCodeTapped).map {
            // Loyalty rewards are copied the same way as card rewards; the only difference is the
            // redeem label.
            MyRewardsEarnAndRedeemItem.RewardItem(
                it.sectionTitle,
                it.amountValue,
                it.expirationDate,
                it.dateToSort,
                it.isRedeemable,
                it.viewTerms,
                it.promoCodeWithTitle,
                it.promoCode,
                it.barCode,
                contextRef.getStringOrEmpty(R.string.text_wallet_redeem),
            )
        }

    /**
     * Offer rewards for one brand id. titleRes names the group, and the terms link text is always
     * the view-terms string.
     */
    private fun mapOfferRewards(
        offers: List<OffersWallet>,
        brandId: String,
        titleRes: Int,
        urlRes: Int,
        viewTermsAction: (String) -> Unit,
        onPromoCodeTapped: (String) -> Unit,
    ): List<MyRewardsEarnAndRedeemItem.RewardItem> =
        offerRewardsMapper.getOfferRewards(
            offers, brandId, titleRes, R.string.text_wallet_rewards_view_terms, viewTermsAction, onPromoCodeTapped
        ).map {
            // Same field-by-field copy as mapCardRewards, with the show-code label.
            MyRewardsEarnAndRedeemItem.RewardItem(
                it.sectionTitle,
                it.amountValue,
                it.expirationDate,
                it.dateToSort,
                it.isRedeemable,
                it.viewTerms,
                it.promoCodeWithTitle,
                it.promoCode,
                it.barCode,
                contextRef.getStringOrEmpty(R.string.text_wallet_rewards_show_code),
            )
        }

    // Generates the items for expired cash from the offerModels
    private fun mapExpiredCashItems(offers: List<OffersWallet>): List<MyRewardsEarnAndRedeemItem.ExpiredCashItem> =
        expiredCashMapper.getExpiredCash(offers)

    /**
     * Builds the donations row from the points balance. Returns null when the Context is gone,
     * because the ArrayAdapter for the amounts needs a live Context.
     */
    private fun createDonationsItem(
        wallet: Wallet,
        aboutOrganizationsUrl: String,
        pointsConversionList: ConversionListItems,
        viewUrlAction: (String) -> Unit,
        previousSelectedOrganization: String?,
    ): MyRewardsEarnAndRedeemItem.DonationsItem? {
        // The balance mapper supplies the points total, the selectable amounts, the active and
        // inactive colors, the learn-more text and a default organization.
        val pointsBalance = pointsBalanceMapper.getPointsBalance(
            wallet = wallet,
            pointsConversionList = pointsConversionList,
            aboutOrganizationsUrl = aboutOrganizationsUrl,
            viewUrlAction = viewUrlAction,
        )
        return contextRef.get()?.let {
            // An organization passed in through the dependencies wins over the mapper's default.
            // The amounts list is given both as the dropdown adapter and raw as amountsList.
            MyRewardsEarnAndRedeemItem.DonationsItem(
                selectedOrganization = previousSelectedOrganization ?: pointsBalance.selectedOrganization,
                pointsBalance = pointsBalance.pointsTotal,
                donateAmountHintRes = R.string.text_wallet_rewards_donation_amount_hint,
                amountsAdapter = ArrayAdapter(
                    it,
                    R.layout.item_wallet_rewards_donation_amount,
                    pointsBalance.pointAmounts
                ),
                isDonateSelectorEnabled = pointsBalance.pointsTotal >= AMOUNT_MINIMUM,
                donateRes = R.string.text_wallet_rewards_donate,
                activeColor = pointsBalance.activeColor,
                inactiveColor = pointsBalance.inactiveColor,
                learnMore = pointsBalance.learnMore,
                amountsList = pointsBalance.pointAmounts,
            )
        }
    }

    /**
     * Returns the earn-more block: a spacer and header followed by content rows, or an empty list
     * when there are no content rows. The two booleans come from buildItems as the rewards flag
     * and the CORE new-design choice.
     */
    private fun buildEarnMoreSection(
        wallet: Wallet,
        tier: String?,
        shouldDisplayQuarterlyFamilyBonus: Boolean,
        shouldShowQuarterlyFamilyNewDesign: Boolean,
        multiTenderOffers: List<MultiTenderOffersModel>,
        viewOfferTermsAction: (String) -> Unit,
        onPromoCodeTapped: (String) -> Unit,
    ): List<AdapterItem> {
        // earnMoreItems holds the lead-in spacer and header, while earnMoreList collects the
        // content. Keeping them apart lets emptiness be checked without counting the header.
        val earnMoreItems = mutableListOf<AdapterItem>()
        val earnMoreList = mutableListOf<AdapterItem>()
        earnMoreItems.addItemWithSpacer(createSpacerItem())
        earnMoreItems.addItemWithSpacer(MyRewardsEarnAndRedeemItem.HeaderItem(text = contextRef.getStringOrEmpty(R.string.text_wallet_rewards_earn_more_points_header)))

        // Earn Points item depends on the user's cards and the quarterly family bonus flag
        if (gapIncCardOfferingDetailsProvider.canShowOffer(
                wallet.hasCards,
                walletFeatureFlagsHelper.isQuarterlyFamilyBonusEnabled()
            )
        ) {
            // The earn-points row comes first, when the card offering provider allows it for the
            // wallet's card state and the quarterly flag.
            earnMoreList.addEarnPointsSection(tier, BrandConfig.getDefault().brand)
        }
        // Old design: the quarterly row sits before the offers, with a separator. It is skipped
        // when the bonus data or the tier is null.
        if (shouldDisplayQuarterlyFamilyBonus && !shouldShowQuarterlyFamilyNewDesign) {
            createQuarterlyItem(wallet.mtl.quarterlyBonus, tier)?.let { earnMoreList.addItemWithSpacer(it) }
        }
        // Offers matching the birthday token are left to addBirthdayOffers; every other offer gets
        // a row here in input order.
        multiTenderOffers
            .filter { !it.promotionDescription.contains(BIRTHDAY_SEARCH_TOKEN, ignoreCase = true)}
            .forEach { offerItem ->
                earnMoreList.addItemWithSpacer(createMultiTenderOfferItem(offerItem, viewOfferTermsAction, onPromoCodeTapped))
            }

        // New design for CORE: a 36 dp gap and a line, then the quarterly row after a 20 dp gap if
        // it exists, then 16 dp and the core family brands row. These rows get no line separators.
        // Because the core row is always added, this path never leaves the section empty.
        if (shouldDisplayQuarterlyFamilyBonus && shouldShowQuarterlyFamilyNewDesign) {
            earnMoreList.add(ItemDivider.ItemSpaceSeparator(36.dpToPixels()))
            earnMoreList.add(ItemDivider.ItemLineSeparator())
            // This path requires the CORE tier, so createQuarterlyItem returns a QuarterlyCoreItem
            // whenever bonus data is present.
            createQuarterlyItem(wallet.mtl.quarterlyBonus, tier)?.let {
                earnMoreList.add(ItemDivider.ItemSpaceSeparator(20.dpToPixels()))
                earnMoreList.add(it)
            }
            earnMoreList.add(ItemDivider.ItemSpaceSeparator(16.dpToPixels()))
            earnMoreList.add(createFamilyBrandsCoreItem(wallet))
        }

        // With no content rows, the header and spacer are cleared as well, so no empty section
        // appears.
        if (earnMoreList.isNotEmpty()) {
            earnMoreItems.addAll(earnMoreList)
        } else {
            earnMoreItems.clear()
        }
        return earnMoreItems
    }

    /**
     * Adds one earn-points row whose message depends on the tier and brand and whose icon depends
     * on the brand; both come from the card offering provider.
     */
    private fun MutableList<AdapterItem>.addEarnPointsSection(tier: String?, brand: Brand) {
        val pointsMessageRes = gapIncCardOfferingDetailsProvider.formatWalletTierMessage(tier, brand)
        val iconRes = gapIncCardOfferingDetailsProvider.getBrandIcon(brand)
        addItemWithSpacer(MyRewardsEarnAndRedeemItem.EarnPointsItem(rewardDescription = pointsMessageRes, creditCardImage = iconRes))
    }

    /**
     * Subtitle for the charity picker. The four listed corporation codes get the in-partnership
     * text with brandName filled in; every other code gets the generic family-brands text.
     */
    private fun getDonationSubtitle(brandName: String, brandCode: String) = when (brandCode) {
        GAP, BANANA_REPUBLIC, ATHLETA, OLD_NAVY ->
            contextRef.getFormattedStringOrEmpty(R.string.text_donations_in_partnership_with, brandName)
        else -> contextRef.getStringOrEmpty(R.string.text_donations_supported_by_family_brands)
    }

    /**
     * Parses the stored birthday as month and day in the US locale and shows only the full month
     * name in the celebrate text. Example: 05-14 parses as the 14th of May, and only May is shown.
     * The row has no button and is marked as a known date.
     */
    private fun createBirthdayItemWithDate(date: String, menuUrl: String): MyRewardsEarnAndRedeemItem.BirthdayBonusItem {
        val birthdayDate = SimpleDateFormat("MM-dd", getUsLocale()).parseSafe(date)
        val formattedDate = birthdayDate.formatDate("MMMM")
        val firstItemText  = contextRef.getStringOrEmpty(R.string.text_wallet_rewards_birthday_bonus_points_tell_us_bonus)
        val secondItemText =  contextRef.getFormattedStringOrEmpty(
            R.string.text_wallet_rewards_birthday_bonus_points_celebrate_may_it, formattedDate
        )

        return MyRewardsEarnAndRedeemItem.BirthdayBonusItem(
            BirthdayDate(
                title = firstItemText,
                description = secondItemText,
                button = null,
                knownBirthdayDate = true,
                url = menuUrl
            )
        )
    }

    /**
     * An empty dateOfBirth is treated as unknown and shows the add-birthday prompt. Any other
     * value is treated as a month-day string.
     */
    fun createBirthdayItem(dateOfBirth: String, birthdayUrl: String): MyRewardsEarnAndRedeemItem.BirthdayBonusItem =
        if (dateOfBirth.isEmpty()) {
            createDefaultBirthdayItem(birthdayUrl)
        } else {
            createBirthdayItemWithDate(dateOfBirth, birthdayUrl)
        }

    /**
     * Unknown-birthday row: a prompt title, the celebrate text and a brand-styled add button, with
     * menuUrl as the row's link.
     */
    private fun createDefaultBirthdayItem(menuUrl: String) =
        MyRewardsEarnAndRedeemItem.BirthdayBonusItem(
            BirthdayDate(
                contextRef.getStringOrEmpty(R.string.text_wallet_rewards_birthday_bonus_points_tell_us),
                contextRef.getStringOrEmpty(R.string.text_wallet_rewards_birthday_bonus_points_celebrate),
                styleText(contextRef.getStringOrEmpty(R.string.text_wallet_rewards_birthday_bonus_points_add)),
                knownBirthdayDate = false,
                url = menuUrl
            )
        )
    /**
     * Styles the whole text according to the app brand from BrandConfig. One brand gets bold, two
     * get bold plus underline, one gets underline only, and any other brand stays plain. Spans run
     * from 0 to the input length, so the provider's spannable must be at least that long.
     */
    private fun styleText(text: String): Spannable {
        val spannableText = spannableStringProvider.toSpannableString(text)
        when (BrandConfig.getDefault().brand) {
            Brand.OldNavy -> {
                spannableText.setSpan(
                    StyleSpan(Typeface.BOLD), 0,
                    text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }

            Brand.GAP, Brand.BananaRepublic -> {

                spannableText.setSpan(
                    StyleSpan(Typeface.BOLD), 0,
                    text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                spannableText.setSpan(
                    UnderlineSpan(),
                    0,
                    text.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }

            Brand.Athleta -> {
                spannableText.setSpan(
                    UnderlineSpan(),
                    0,
                    text.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            else -> {}
        }

        return spannableText
    }

    private fun isRewardsFeatureEnabled() = walletFeatureFlagsHelper.isRewardsFeatureEnabled()

    /**
     * Exact, case-sensitive match on CORE, and the flag must also be on. A null tier is never
     * eligible.
     */
    private fun isCoreFamilyBrandsEligible(tier: String?) =
        tier == TIER_STATUS_CORE && walletFeatureFlagsHelper.isCoreFamilyBrandsEnabled()

    /**
     * Builds the label, a space, then the plural text. The plural form is chosen from the raw
     * count, while the displayed number is the formatNumber form of it.
     */
    private fun createPointsBalanceText(activePoints: Int): String {
        return contextRef.getStringOrEmpty(R.string.text_wallet_rewards_donation_points_balance) + " " +
                contextRef.getQuantityStringOrEmpty(
                    R.plurals.text_my_rewards_number_points, activePoints, activePoints.formatNumber()
                )
    }

    /**
     * Increment line of the loyalty row, with the conversion step filled in as a formatted number.
     */
    private fun createIncrementText(incrementalValue: Int): String =
        contextRef.getFormattedStringOrEmpty(
            R.string.text_wallet_rewards_donation_points_increment_var,
            incrementalValue.formatNumber()
        )

    /**
     * A loyalty row is built only when activePointsAmount exists and is above zero. A missing,
     * zero or negative amount gives an empty list, which still lets the rewards header appear if
     * other rewards exist.
     */
    private fun getLoyaltyRewardItems(wallet: Wallet): List<MyRewardsEarnAndRedeemItem.LoyaltyRewardItem> {
        return wallet.mtl.tierStatus?.activePointsAmount?.let {
            if (it.toDouble() > 0.0) createLoyaltyRewardItems(wallet.mtl) else emptyList()
        } ?: emptyList()
    }

    private fun createLoyaltyRewardItems(multiTenderLoyalty: MultiTenderLoyalty): List<MyRewardsEarnAndRedeemItem.LoyaltyRewardItem> {
        // Keeps whole units only before formatting: for example, 12.75 is floored to 12.0 and then
        // formatted as currency without decimals.
        val activePoints = floor(multiTenderLoyalty.tierStatus?.activePointsAmount.orZeroDouble())
        // The points text uses points.activePoints, a different field from the tierStatus amount
        // used for the currency estimate.
        val points = createPointsBalanceText(multiTenderLoyalty.points.activePoints)
        val pointsEstimateText = activePoints.formatCurrencyNoDecimals()
        val conversion = createIncrementText(multiTenderLoyalty.points.incrementalValue)
        // Always returns a single-row list.
        return listOf(MyRewardsEarnAndRedeemItem.LoyaltyRewardItem(points, pointsEstimateText, conversion))
    }

    /**
     * Returns null without bonus data or a tier. CORE, in any letter case, gets a row with only
     * the date range. Other tiers get a row with the achievement state and a message.
     */
    private fun createQuarterlyItem(
        quarterlyBonus: MultiTenderLoyaltyQuarterlyBonus?,
        tier: String?,
    ): MyRewardsEarnAndRedeemItem? {
        if (quarterlyBonus == null || tier == null) return null
        val startDate = isoDateFormat.parseSafe(quarterlyBonus.startDate.orEmpty())
        val formattedStartDate = startDate.formatDate("MMM dd")
        val endDate = isoDateFormat.parseSafe(quarterlyBonus.endDate.orEmpty())
        val formattedEndDate = endDate.formatDate("MMM dd")
        // Both dates are formatted as short month and day and joined through the start-and-end
        // string.
        val dateRange = contextRef.getFormattedStringOrEmpty(
            R.string.quarter_start_and_end,
            formattedStartDate,
            formattedEndDate
        )
        return if (tier.equals(TIER_STATUS_CORE, true)) {
            MyRewardsEarnAndRedeemItem.QuarterlyCoreItem(
                durationTitle = dateRange,
            )
        } else {
            // isShopped may be null; only true counts as achieved.
            val isShopped = quarterlyBonus.isShopped == true
            val additionalMessage =
                if (quarterlyBonus.isShopped == true) {
                    contextRef.getStringOrEmpty(R.string.quarterly_bonus_achieved_congrats_text)
                } else {
                    // Example: tier enthusiast, not shopped, shows 250 points and the end date.
                    // Tier INSIDER, or any other non-CORE tier, shows 500.
                    val pointsMissing =
                        if (tier.equals(TIER_STATUS_ENTHUSIAST, true)) ENTHUSIAST_POINTS_MISSING else INSIDER_POINTS_MISSING
                    contextRef.getFormattedStringOrEmpty(
                        R.string.quarterly_bonus_not_achieved_you_still_have_time,
                        pointsMissing,
                        formattedEndDate
                    )
                }
            MyRewardsEarnAndRedeemItem.QuarterlyItem(
                isQuarterlyBonusAchieved = isShopped,
                durationTitle = dateRange,
                tierStatus = tier,
                description = additionalMessage,
            )
        }
    }

    /**
     * Appends the item, then a line separator, and returns the list for chaining; most rows in
     * this file are added through it.
     */
    private fun MutableList<AdapterItem>.addItemWithSpacer(item: AdapterItem) = apply {
        add(item)
        add(ItemDivider.ItemLineSeparator())
    }

    /**
     * Adds a line, a 12 dp spacer and another line; used to close the earnings section.
     */
    private fun MutableList<AdapterItem>.addExpiredCashFooter() = apply {
        add(ItemDivider.ItemLineSeparator())
        add(createSpacerItem())
        add(ItemDivider.ItemLineSeparator())
    }

    /**
     * Standard spacer row, 12 dp converted to pixels.
     */
    private fun createSpacerItem() = ItemDivider.ItemSpaceSeparator(AMOUNT_XL_STANDARD.dpToPixels())

    /**
     * Builds an offer row with the description, the barcode, a code text and an availability
     * range. In the code text, the code itself is a bold black link that calls onPromoCodeTapped
     * with that code. The row also has a view-terms link that passes the offer's legalTerms to
     * viewOfferTermsAction.
     */
    private fun createMultiTenderOfferItem(
        offer: MultiTenderOffersModel,
        viewOfferTermsAction: (String) -> Unit,
        onPromoCodeTapped: (String) -> Unit,
    ): MyRewardsEarnAndRedeemItem.MultiTenderOfferItem {
        val description = offer.promotionDescription
        val code = contextRef.getFormattedStringOrEmpty(R.string.text_wallet_multi_tender_offer_code, offer.promotionCode)
            .createBoldLinkText(offer.promotionCode, Color.BLACK) { onPromoCodeTapped(offer.promotionCode) }
        val rawStart = offer.startDate
        val rawEnd = offer.expirationDate

        // Timestamps are rewritten as abbreviated month, two-digit day and year.
        val start = reformatDate(rawStart, "yyyy-MM-dd'T'HH:mm:ss", "MMM dd, yyyy")
        val end = reformatDate(rawEnd, "yyyy-MM-dd'T'HH:mm:ss", "MMM dd, yyyy")
        // availability is null unless both dates come out non-empty, so a single unreadable date
        // hides the whole range.
        val hasDates = start.isNotEmpty() && end.isNotEmpty()
        val availability = contextRef.getFormattedStringOrEmpty(R.string.text_wallet_multi_tender_offer_availability, start, end)
            .takeIf { hasDates }
        val barcode = offer.barCode
        // contextRef.get() can be null here; the link builder receives it as is.
        val termsLink = buildPlainLinkSpannable(contextRef.get(), R.string.text_wallet_rewards_view_terms) {
            viewOfferTermsAction(offer.legalTerms)
        }
        return MyRewardsEarnAndRedeemItem.MultiTenderOfferItem(
            description = description,
            barCode = barcode,
            promoCode = code,
            availability = availability,
            viewTermsText = termsLink,
            shouldHidePromoDates = offer.hidePromo,
        )
    }

    /**
     * Builds a birthday offer row. The date range is null when the hide-dates flag is on;
     * otherwise it shows start and end as full month name and day.
     */
    fun createBirthdayOfferItem(
        offer: MultiTenderOffersModel,
        onPromoCodeTapped: (String) -> Unit,
    ): MyRewardsEarnAndRedeemItem.BirthdayBonusOfferItem {
        val formattedStartDate = if (walletFeatureFlagsHelper.isBirthdayOfferDatesHidden()) {
            null
        } else {
            val startDate = isoDateFormat.parseSafe(offer.startDate)
            val endDate = isoDateFormat.parseSafe(offer.expirationDate)
            val formattedEndDate = endDate.formatDate("MMMM dd")
            contextRef.getFormattedStringOrEmpty(R.string.quarter_start_and_end, startDate.formatDate("MMMM dd"), formattedEndDate)
        }

        // The show-code button and the view-details text both get brand styling through styleText.
        // The promo code link works the same way as in createMultiTenderOfferItem.
        return MyRewardsEarnAndRedeemItem.BirthdayBonusOfferItem(
            BirthdayInCurrentMonth(
                title = offer.promotionDescription,
                button = styleText(contextRef.getStringOrEmpty(R.string.text_wallet_rewards_show_code)),
                promoCode = contextRef.getFormattedStringOrEmpty(R.string.text_wallet_multi_tender_offer_code, offer.promotionCode)
                    .createBoldLinkText(offer.promotionCode, Color.BLACK) { onPromoCodeTapped(offer.promotionCode) },
                rangeAvailable = formattedStartDate,
                viewDetails = styleText(contextRef.getStringOrEmpty(R.string.text_wallet_rewards_birthday_bonus_view_details)),
                legalTerms = offer.legalTerms,
                barcode = offer.barCode
            )
        )
    }

    /**
     * Never returns null: without a Context, the disclaimer falls back to a 12 dp spacer.
     */
    private fun createDisclaimerItem(
        disclaimerDetailsUrl: String,
        disclaimerTermsConditionsUrl: String,
        navigateToWebAction: (String) -> Unit,
    ): AdapterItem {
        val disclaimerAdapterItem = createDetailsTermsConditionsItem(
            disclaimerDetailsUrl = disclaimerDetailsUrl,
            disclaimerTermsConditionsUrl = disclaimerTermsConditionsUrl,
            viewUrlAction = navigateToWebAction,
        )
        return disclaimerAdapterItem ?: createSpacerItem()
    }

    private fun createDetailsTermsConditionsItem(
        disclaimerDetailsUrl: String,
        disclaimerTermsConditionsUrl: String,
        viewUrlAction: (String) -> Unit,
    ): MyRewardsEarnAndRedeemItem.DetailsTermsConditionsItem? {
        // Returns null when the Context is gone.
        return contextRef.get()?.let {
            // The link color comes from the theme attribute rewardsIconPrimaryColor of the live
            // Context.
            val colour = ContextUtils.getColorFromAttr(it, R.attr.rewardsIconPrimaryColor)
            // Both click actions go through the same viewUrlAction, one with the details URL and
            // one with the terms URL.
            val detailsSpan = { viewUrlAction(disclaimerDetailsUrl) }
            val termsSpan = { viewUrlAction(disclaimerTermsConditionsUrl) }
            // Two brands get bold annotated links through createAnnotatedLinks; every other brand
            // uses linkAnnotations with color only.
            when (BrandConfig.getDefault().brand) {
                Brand.GAP -> {
                    getTermsConditionsText().createAnnotatedLinks(Typeface.BOLD, colour, detailsSpan, termsSpan)
                }
                Brand.Athleta -> {
                    getTermsConditionsText().createAnnotatedLinks(Typeface.BOLD, colour, detailsSpan, termsSpan)
                }
                else -> {
                    getTermsConditionsText().linkAnnotations(colour, detailsSpan, termsSpan)
                }
            }.let { linksSpannable ->
                MyRewardsEarnAndRedeemItem.DetailsTermsConditionsItem(
                    description = linksSpannable,
                )
            }
        }
    }

    /**
     * Fetched as CharSequence rather than String, which is the type both link helpers take.
     */
    private fun getTermsConditionsText(): CharSequence =
        contextRef.getTextOrEmpty(R.string.text_wallet_my_rewards_see_details_rewards_terms_conditions)

    /**
     * Donation success text with the organization name filled in.
     */
    fun getDonateSuccessMessage(organization: String): String =
        contextRef.getFormattedStringOrEmpty(
            R.string.text_wallet_rewards_donate_success_message,
            organization
        )

    /**
     * Produces one picker item per charity, in input order, all sharing the same action. The
     * subtitle depends on the corporation code.
     */
    fun mapCharityOrganizations(
        charities: List<CharityOrganizationModel>,
        action: (String) -> Unit,
    ): List<ButtonListSelectionDialogImageItem> {
        return charities.map { charityOrganization ->
            ButtonListSelectionDialogImageItem(
                title = charityOrganization.name,
                subtitle = getDonationSubtitle(
                    brandName = charityOrganization.brandFull,
                    brandCode = charityOrganization.corporation,
                ),
                imageUrl = charityOrganization.logo,
                action = action,
            )
        }
    }

    /**
     * Falls back to the generic error string when message is null or empty. A string of spaces is
     * not empty, so it is returned as is.
     */
    fun getMessageOrDefault(message: String?): String {
        return message?.takeIf { it.isNotEmpty() } ?: contextRef.getStringOrEmpty(R.string.generic_error)
    }

    @Keep
    data class EarnAndRedeemDependencies(
        val wallet: Wallet?,
        val navigateToWebAction: (String) -> Unit,
        val viewOfferTermsAction: (String) -> Unit,
        val aboutOrganizationsUrl: String,
        val addUpdateBirthdayUrl: String,
        val pointsConversionList: ConversionListItems,
        val disclaimerDetailsUrl: String,
        val disclaimerTermsConditionsUrl: String,
        val multiTenderOffers: List<MultiTenderOffersModel>,
        val selectedOrganization: String?,
        val onPromoCodeTapped: (String) -> Unit,
    )
}
