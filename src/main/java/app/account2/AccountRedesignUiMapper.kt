/*
 * Turns loyalty, bonus cash, order history and greeting data into UI models for the redesigned
 * account screen. The public map methods build their results from private helpers. Those helpers
 * read loyalty values from the shared LoyaltyWalletReader and bonus cash items from
 * WalletBonusCashMapper, and updateWallet and updateOffers write into those same two
 * collaborators. Text comes from resources through a weakly held Context. Once it is collected,
 * several strings fall back to empty and the greeting falls back to "Welcome". The Brand decides
 * exclamation marks, capitalisation, bold styling and underlining.
 */
package app.account2

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.Spanned
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import com.valvirex.velmedex.framework.utils.Brand
import app.ext.DateUtils
import app.ext.formatWholeCurrency
import app.extensions.getUsLocale
import app.ext.toTitleCase
import app.loyalty.wallet.LoyaltyWalletReader
import app.myorders.mapper2.MyOrderStatusMapper
import extensions.WeakContextUtils
import app.wallet.util.WalletRewardsUtils
import com.valvirex.velmedex.domain.home.profile.account.myorders.model.MyOrderHistory
import com.valvirex.velmedex.domain.home.profile.account.myorders.model.MyOrderHistoryGroupProduct
import com.valvirex.velmedex.domain.home.shared.wallet.model.MultiTenderLoyalty
import com.valvirex.velmedex.domain.home.shared.wallet.model.OffersWallet
import com.valvirex.velmedex.domain.home.shared.wallet.model.Wallet
import com.valvirex.velmedex.presentation.home.profile.account.newAccountDesign.model.ActiveOrderProductImage
import com.valvirex.velmedex.presentation.home.profile.account.newAccountDesign.model.LoyaltyStep
import com.valvirex.velmedex.presentation.home.profile.account.newAccountDesign.model.OnAccountRedesignLoyaltyInformation
import com.valvirex.velmedex.presentation.home.profile.account.newAccountDesign.model.OnAccountRedesignLoyaltyInformation.AccountRedesignBonusCashUiInfo
import com.valvirex.velmedex.presentation.home.profile.account.newAccountDesign.model.OnAccountRedesignLoyaltyInformation.AccountRedesignLoyaltyUiModel
import com.valvirex.velmedex.presentation.home.profile.account.newAccountDesign.model.OnAccountRedesignLoyaltyInformation.AccountRedesignPointsUiInfo
import com.valvirex.velmedex.presentation.home.profile.account.newAccountDesign.model.OnAccountRedesignLoyaltyInformation.AccountRedesignTierTrackerUiInfo
import com.valvirex.velmedex.presentation.home.profile.wallet.model.ProgressBarValues
import com.valvirex.mobile.bananarepublic.R
import html.PlainTextSpanner
import java.lang.ref.WeakReference
import membership.ui.model.ActiveOrderUi
import membership.ui.model.HeaderUi
import membership.ui.model.TierStatusUi
import wallet.bonuscash.WalletBonusCashMapper

class AccountRedesignUiMapper(
    private val loyaltyInfoUiMapper: LoyaltyWalletReader,
    private val bonusCashUiMapper: WalletBonusCashMapper,
    private val spannableStringProvider: PlainTextSpanner,
    private val myOrdersStatusUiMapper: MyOrderStatusMapper,
    context: Context
) {
    /**
     * Held weakly so the mapper does not keep the Context alive, which means every resource lookup
     * below must handle the context being gone.
     */
    private val contextRef = WeakReference(context)

    /**
     * Digit grouping with the US locale applies only from 1000 up, so 1500 becomes "1,500" while
     * 999 stays "999".
     */
    private fun formatPoints(value: Int): String =
        if (value >= THOUSAND) String.format(getUsLocale(), "%,d", value) else value.toString()

    /**
     * Only Brand.GAP and Brand.OldNavy get a trailing "!". The bold span in buildGreeting runs to
     * the end of the text, so it covers that mark too.
     */
    private fun greetingWithBrand(greeting: String, currentBrand: Brand): String =
        when (currentBrand.brandCode) {
            Brand.GAP.brandCode,
            Brand.OldNavy.brandCode -> "$greeting!"
            else -> greeting
        }

    /**
     * Returns an empty list when the bonus cash mapper gives null. Before returning, it overwrites
     * each item's promoCodeWithTitle in place with a spannable built with onPromoCodeTapped.
     */
    private fun buildBonusCashInfo(
        currentBrand: Brand,
        onPromoCodeTapped: (String) -> Unit
    ): List<AccountRedesignBonusCashUiInfo> {
        val bonusCashItems = bonusCashUiMapper.buildBonusCashItems(currentBrand)
        // Making promo code spannables here
        bonusCashItems?.forEach {
            it.promoCodeWithTitle =
                WalletRewardsUtils.buildPromoCodeSpannable(
                    contextRef.get(), it.promoCode, onPromoCodeTapped
                )
        }
        return bonusCashItems ?: emptyList()
    }

    // The placeholder follows the last product's brand; the image is the first non-empty URL.
    private fun buildProductImage(products: List<MyOrderHistoryGroupProduct>): Pair<ActiveOrderProductImage, Int> {
        // Quantity is summed over every product. With an empty list the result is an empty URL,
        // placeholder id 0 and quantity 0.
        var totalQuantity = 0
        var imageUrl: String = ""
        var productImageResId = 0

        for (product in products) {
            // Any brand code other than AT, BR, BRFS or ON falls back to the ic_gap placeholder.
            productImageResId = when (product.brand) {
                "AT" -> R.drawable.ic_at_order_details_placeholder_image
                "BR",
                "BRFS" -> R.drawable.ic_br_order_details_placeholder_image
                "ON" -> R.drawable.ic_on_order_details_placeholder_image
                else -> R.drawable.ic_gap_order_details_placeholder_image
            }
            totalQuantity += product.quantity
            if (imageUrl.isNullOrEmpty()) {
                // A null URL skips to the next product. Once a non-empty URL is stored, later
                // products no longer change it.
                imageUrl = product.imageUrl ?: continue
            }
        }
        return Pair(
            ActiveOrderProductImage(
                productImageUrl = imageUrl,
                productPlaceHolder = productImageResId
            ),
            totalQuantity
        )
    }

    /**
     * incrementalValue is added to the dollars and scales incrementalValue2 for the points. For
     * example, with activePointsAmount 10, rewardThreshold 500 and incrementalValue2 500, step 2
     * passes 12 to formatWholeCurrency and 1500 to formatPointsText, which shows "1,500".
     */
    private fun buildLoyaltyStep(incrementalValue: Int): LoyaltyStep =
        LoyaltyStep(
            loyaltyDollars = formatWholeCurrency(loyaltyInfoUiMapper.activePointsAmount + incrementalValue),
            pointsText = formatPointsText(loyaltyInfoUiMapper.rewardThreshold + (loyaltyInfoUiMapper.incrementalValue2 * incrementalValue)),
            color = WeakContextUtils.getColorCompat(contextRef, R.attr.productListItemRatingBarColor)
        )

    /**
     * Progress is the reader's progressPercent against a fixed max of 100. The current step uses
     * the reader's pointsTextColor, while steps 1 and 2 take a theme attribute color.
     */
    private fun buildPointsInfo(currentBrand: Brand): AccountRedesignPointsUiInfo =
        AccountRedesignPointsUiInfo(
            loyaltyTitle = getLoyaltyTitle(currentBrand),
            pointsValue = formatPoints(loyaltyInfoUiMapper.activePoints2),
            pointsDescription = loyaltyInfoUiMapper.activePointsText,
            currentStep = buildCurrentStep(),
            step1 = buildLoyaltyStep(1),
            step2 = buildLoyaltyStep(2),
            progress = ProgressBarValues(
                progress = loyaltyInfoUiMapper.progressPercent,
                max = HUNDRED
            )
        )

    private fun buildCurrentStep(): LoyaltyStep =
        LoyaltyStep(
            loyaltyDollars = formatWholeCurrency(loyaltyInfoUiMapper.activePointsAmount),
            pointsText = formatPointsText(loyaltyInfoUiMapper.rewardThreshold),
            color = loyaltyInfoUiMapper.pointsTextColor
        )

    /**
     * Returns an empty title when the context is gone. The Brand.Athleta and Brand.BananaRepublic
     * codes get the uppercase form.
     */
    private fun getLoyaltyTitle(currentBrand: Brand): String {
        val context = contextRef.get() ?: return ""
        return when (currentBrand.brandCode) {
            Brand.Athleta.brandCode,
            Brand.BananaRepublic.brandCode ->
                context.getString(R.string.option_loyalty_title).uppercase()
            else -> context.getString(R.string.option_loyalty_title)
        }
    }

    /**
     * The order date is parsed as yyyy-MM-dd and rewritten as abbreviated month, day and year
     * before it is inserted into the purchased-date string.
     */
    private fun formatOrderDate(orderDate: String) = WeakContextUtils.getFormattedStringOrEmpty(
        contextRef,
        R.string.update_item_purchased_date,
        DateUtils.reformatDate(
            orderDate,
            "yyyy-MM-dd",
            "MMM d, yyyy"
        )
    )

    /**
     * The plural word chosen for the quantity is lowercased, then formatted together with the
     * number into one string. A missing context leaves the word empty.
     */
    private fun formatItemsQuantity(quantity: Int): String {
        val itemsQtyText =
            contextRef.get()?.resources?.getQuantityString(R.plurals.total_items_qty, quantity)
                ?.lowercase() ?: ""
        return WeakContextUtils.getFormattedStringOrEmpty(
            contextRef,
            R.string.items_qty_with_format,
            quantity,
            itemsQtyText
        )
    }

    /**
     * When a name is given, only the name is bolded. For example, "Good morning" with "jane" gives
     * "Good morning,\nJane", length 18, so the span starts at 14. Without a name the span starts
     * at 0 and covers the whole greeting.
     */
    private fun buildGreeting(greetingTime: String, name: String?, currentBrand: Brand): Spannable {
        val greeting: String
        val start: Int
        if (!name.isNullOrEmpty()) {
            greeting = "$greetingTime,\n${name.toTitleCase()}"
            start = greeting.length - name.length
        } else {
            greeting = greetingText(greetingTime, currentBrand)
            start = GREETING_START
        }

        val spannable =
            spannableStringProvider.toSpannableString(
                greetingWithBrand(greeting, currentBrand)
            )

        // Brand.BananaRepublic never gets bold. Brand.Athleta skips bold only when the greeting is
        // the Welcome fallback, compared ignoring case. Every other case is bolded from start to
        // the end of the spannable.
        if (currentBrand != Brand.BananaRepublic) {
            if (currentBrand == Brand.Athleta && greeting.equals(WELCOME, true)) {
                return spannable
            }
            spannable.setSpan(
                StyleSpan(Typeface.BOLD),
                start,
                spannable.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        return spannable
    }

    /**
     * Underlines the whole resource string from index 0 for every brand except Brand.OldNavy,
     * which gets plain text. It is used for the tier call to action and for the track order and
     * view all links.
     */
    private fun underlinedText(
        resId: Int, currentBrand: Brand
    ): Spannable {
        val spannable = spannableStringProvider.toSpannableString(
            WeakContextUtils.getStringOrEmpty(
                contextRef, resId
            )
        )

        if (currentBrand != Brand.OldNavy) {
            spannable.setSpan(
                UnderlineSpan(),
                TIER_UNDERLINED_START_INDEX,
                spannable.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        return spannable
    }

    /**
     * Returns null when the reader's tierName is ICON in any letter case. Otherwise the title
     * names the higher tier in title case and the description carries the reader's
     * spend-to-higher-tier text.
     */
    private fun buildTierTracker(currentBrand: Brand): AccountRedesignTierTrackerUiInfo? {
        return if (loyaltyInfoUiMapper.tierName.equals(ICON, true)) {
            null
        } else {
            AccountRedesignTierTrackerUiInfo(
                tierTitle = WeakContextUtils.getFormattedStringOrEmpty(
                    contextRef, R.string.option_loyalty_tier_title, loyaltyInfoUiMapper.higherTier.toTitleCase()
                ),
                tierDescription = WeakContextUtils.getFormattedStringOrEmpty(
                    contextRef, R.string.option_loyalty_tier_description,
                    loyaltyInfoUiMapper.goalSpendToHigherTierText
                ),
                tierCallToAction = underlinedText(
                    R.string.option_loyalty_tier_call_to_action,
                    currentBrand
                ),
                progress = loyaltyInfoUiMapper.goalSpendProgress
            )
        }
    }

    /**
     * Welcome, in any case, passes through unchanged. Brand.Athleta and Brand.BananaRepublic
     * title-case the time greeting, and other brands keep it as the resource gives it.
     */
    private fun greetingText(greetingTime: String, currentBrand: Brand) = when {
            greetingTime.equals(WELCOME, true) -> greetingTime
            currentBrand == Brand.Athleta -> greetingTime.toTitleCase()
            currentBrand == Brand.BananaRepublic -> greetingTime.toTitleCase()
            else -> greetingTime
        }

    /**
     * Matching ignores case, so "cancelled" is filtered too. A null status matches none of the
     * four, so that group is kept.
     */
    private fun isCancelledStatus(status: String?): Boolean = listOf(
        CANCELLED,
        PARTIALLY_CANCELLED,
        BACKORDERED,
        RETURNED
    )
        .any { status.equals(it, ignoreCase = true) }

    /**
     * Builds one ActiveOrderItem for each status group that remains, and all of them share the
     * order number and formatted date. Store orders take the third value of getStatusText, while
     * other orders go through toMyOrderStatus.
     */
    private fun buildOrderItems(myOrder: MyOrderHistory, currentBrand: Brand, storeOrder: Boolean) =
        mutableListOf<ActiveOrderUi>().apply {
            myOrder.groupedStatuses
                .filter { !isCancelledStatus(it.status) }
                .forEach { groupStatus ->
                    val (productImage, quantity) = buildProductImage(groupStatus.products)
                    val status = if(storeOrder) myOrdersStatusUiMapper.getStatusText(groupStatus.statusDescription,contextRef).third
                    else myOrdersStatusUiMapper.toMyOrderStatus(groupStatus.statusDescription)
                        .orderStatus.status
                    add(
                        ActiveOrderUi.ActiveOrderItem(
                            orderNumber = myOrder.id,
                            imageUrl = productImage,
                            statusText = status,
                            statusDate = formatOrderDate(myOrder.orderDate),
                            trackingUrl = groupStatus.trackingUrl,
                            trackUrl = underlinedText(
                                R.string.track_order,
                                currentBrand
                            ),
                            itemsQuantity = formatItemsQuantity(quantity),
                            orderPurchaseType = myOrder.orderPurchaseType
                        )
                    )
                }
        }

    private fun formatPointsText(pointsValue: Int): String = WeakContextUtils.getFormattedStringOrEmpty(
        contextRef, R.string.text_redesign_account_loyalty_points, formatPoints(pointsValue)
    )

    /**
     * Items from successive orders are appended in order until the total would pass
     * MAX_ORDERS_DISPLAYED.
     */
    fun mapOrderHistory(myOrders: List<MyOrderHistory>, currentBrand: Brand): List<ActiveOrderUi> {
        val activeOrders = mutableListOf<ActiveOrderUi>()

        myOrders.forEach { myOrder ->
            buildOrderItems(
                myOrder = myOrder,
                currentBrand = currentBrand,
                storeOrder = myOrder.isStoreOrder
            )
                .sortedWith(OrderHistoryComparator(myOrder))
                .run {
                    activeOrders.apply {
                        // For example, with 3 items already collected and an order giving 4, the
                        // total of 7 exceeds 5. Only 2 are added and the method returns at once,
                        // without the view-all entry. A total of exactly 5 does not take this
                        // branch.
                        if (this@run.size + activeOrders.size > MAX_ORDERS_DISPLAYED) {
                            addAll(
                                this@run.take(
                                    MAX_ORDERS_DISPLAYED - activeOrders.size
                                )
                            )
                            return activeOrders
                        }
                        addAll(this@run)
                    }
                }
        }

        // The view-all link is added only when more than one item was collected without returning
        // early at the cap. A single active item therefore gets no link.
        if (activeOrders.size > 1) {
            activeOrders.add(
                ActiveOrderUi.ActiveOrderViewAllItem(
                    underlinedText(
                        R.string.view_all,
                        currentBrand
                    )
                )
            )
        }

        return activeOrders
    }

    /**
     * Picks the time-of-day text from the hour, styles it with the optional name and wraps it in
     * the logged-in header model.
     */
    fun mapGreeting(name: String?, hour: Int, currentBrand: Brand): HeaderUi {
        val greetingTime = getGreeting(hour)
        val greeting = buildGreeting(greetingTime, name, currentBrand)
        return HeaderUi.HeaderLoggedModel(greeting)
    }

    /**
     * Hours 6 to 11 give morning, 12 to 17 give afternoon, and every other value, including 0 to 5
     * and out-of-range hours, gives evening. With the context gone, the literal Welcome is
     * returned.
     */
    fun getGreeting(hour: Int) = contextRef.get()?.let {
        when (hour) {
            in MORNING_HOUR_START until AFTERNOON_HOUR_START -> WeakContextUtils.getStringOrEmpty(
                contextRef, R.string.text_redesign_account_good_morning
            )
            in AFTERNOON_HOUR_START until EVENING_HOUR_START -> WeakContextUtils.getStringOrEmpty(
                contextRef, R.string.text_redesign_account_good_afternoon
            )
            else -> WeakContextUtils.getStringOrEmpty(
                contextRef, R.string.text_redesign_account_good_evening
            )
        }
    } ?: WELCOME

    /**
     * Brand.Athleta uppercases the header title. The title goes through buildGreeting with no
     * name, so its bold span, when applied, starts at index 0.
     */
    fun mapHeader(brandCode: Brand): HeaderUi {
        val title =
            when (brandCode) {
                Brand.Athleta -> WeakContextUtils.getStringOrEmpty(
                    contextRef,
                    R.string.text_redesign_account_header_title
                ).uppercase()
                else -> WeakContextUtils.getStringOrEmpty(
                    contextRef, R.string.text_redesign_account_header_title
                )
            }
        return HeaderUi.HeaderNotLoggedModel(
            title = buildGreeting(title, null, brandCode),
            subtitle = WeakContextUtils.getStringOrEmpty(
                contextRef,
                R.string.text_redesign_account_header_subtitle
            )
        )
    }

    /**
     * bonusCash is null when display is off, but an empty list when display is on and the mapper
     * has no items.
     */
    fun mapLoyaltyInfo(
        currentBrand: Brand,
        shouldDisplayBonusCashInfo: Boolean,
        onPromoCodeTapped: (String) -> Unit
    ): OnAccountRedesignLoyaltyInformation = AccountRedesignLoyaltyUiModel(
        loyaltyPoints = buildPointsInfo(currentBrand),
        tierTracker = buildTierTracker(currentBrand),
        bonusCash = if (shouldDisplayBonusCashInfo)
            buildBonusCashInfo(currentBrand, onPromoCodeTapped)
        else null
    )

    /**
     * A null tier status, a null tier or an empty tier string yields TierStatusIdle. Otherwise the
     * title-cased tier and the reader's active points text fill the status string.
     */
    fun mapTierStatus(mtl: MultiTenderLoyalty): TierStatusUi =
        mtl.tierStatus?.tier?.takeIf { it.isNotEmpty() }
            ?.let {
                TierStatusUi.TierStatusHeader(
                    status = WeakContextUtils.getFormattedStringOrEmpty(
                        contextRef, R.string.text_redesign_account_status_tier_and_rewards,
                        it.toTitleCase() ?: "",
                        loyaltyInfoUiMapper.activePointsText
                    )
                )
            } ?: TierStatusUi.TierStatusIdle

    /**
     * Writes the offers into the same WalletBonusCashMapper instance that buildBonusCashInfo
     * queries.
     */
    fun updateOffers(offers: List<OffersWallet>) {
        bonusCashUiMapper.offers = offers
    }

    /**
     * Writes the wallet into the LoyaltyWalletReader whose values the points, step, tier tracker
     * and tier status builders read.
     */
    fun updateWallet(wallet: Wallet) {
        loyaltyInfoUiMapper.wallet = wallet
    }

    private class OrderHistoryComparator(
        private val history: MyOrderHistory
    ) : Comparator<ActiveOrderUi> {

        override fun compare(first: ActiveOrderUi, second: ActiveOrderUi): Int {
            return compareValues(history.orderDate, history.orderDate)
        }
    }

    private companion object {

        const val THOUSAND = 1000
        const val HUNDRED = 100
        const val GREETING_START = 0
        /**
         * Group statuses that isCancelledStatus removes from the active orders.
         */
        const val CANCELLED = "CANCELLED"
        const val PARTIALLY_CANCELLED = "PARTIALLY_CANCELLED"
        const val BACKORDERED = "BACKORDERED"
        const val RETURNED = "RETURNED"
        /**
         * Fallback greeting when no context is available. It is also compared ignoring case to
         * skip title casing and Brand.Athleta bolding.
         */
        const val WELCOME = "Welcome"
        const val TIER_UNDERLINED_START_INDEX = 0
        /**
         * Hour boundaries for getGreeting. Each range includes its start and ends just before the
         * next start.
         */
        const val MORNING_HOUR_START = 6
        const val AFTERNOON_HOUR_START = 12
        const val EVENING_HOUR_START = 18
        /**
         * Upper bound on order items before the view-all link, enforced in mapOrderHistory.
         */
        const val MAX_ORDERS_DISPLAYED = 5
        /**
         * Tier name for which buildTierTracker returns null.
         */
        const val ICON = "ICON"
    }
}
