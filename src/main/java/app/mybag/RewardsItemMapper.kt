/*
 * Builds the rewards sections of the bag screen from the cart's points data and a list of
 * points-to-dollar conversions. createRewardsItem returns an inactive item when the customer has
 * no points. Otherwise it builds the conversion list with a leading none entry and selects either
 * the redemption already applied to the cart or the largest conversion. From that it derives the
 * remaining-points text, the checkbox message and whether redemption can be switched on.
 * createPotentialRewardsItem only formats the potential points. Bold text is made by
 * createBoldSpannable over plain spannables.
 */
package app.mybag

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.style.StyleSpan
import android.widget.ArrayAdapter
import androidx.core.content.ContextCompat
import com.valvirex.velmedex.framework.utils.Brand
import app.core3.toBrandObject
import app.ext.formatCurrencyNoDecimals
import app.ext.formatNumber
import app.ext.formatWholeCurrency
import app.ext.orZeroDouble
import app.ext.orZeroInt
import extensions.getFormattedStringOrEmpty
import com.valvirex.velmedex.common.extensions.getStringOrEmpty
import app.ui.common2.BrandConfig
import com.valvirex.velmedex.domain.home.buy.cart.model.CartData
import com.valvirex.velmedex.domain.home.buy.cart.model.Points
import com.valvirex.velmedex.domain.home.shared.rewards.model.ConversionListItems
import com.valvirex.velmedex.domain.home.shared.rewards.model.PointsConversionItem
import com.valvirex.velmedex.presentation.home.shared.dropship.model.MyBagUIModel
import com.valvirex.mobile.bananarepublic.R
import html.PlainTextSpanner
import java.lang.ref.WeakReference

class RewardsItemMapper(
    context: Context,
    private val spannableStringProvider: PlainTextSpanner,
) {
    /**
     * Held weakly so the mapper doesn't keep the context alive; the drawable and adapter in
     * createRewardsItem use the context passed to that call instead.
     */
    private val contextRef = WeakReference(context)

    private fun createBoldSpannable(text: String, start: Int, end: Int): Spannable {
        val sb = spannableStringProvider.toSpannableString(text)
        // Exclusive-exclusive flags keep the bold to exactly start up to end, with no spread to
        // text inserted at either edge; start 2 and end 5 bold three characters.
        sb.setSpan(
            StyleSpan(Typeface.BOLD),
            start,
            end,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
        )
        return sb
    }

    private fun buildPreselectionLabel(preselection: PointsConversionItem): CharSequence {
        // Zero points, or a missing or empty label, shows the none text instead of a bolded value.
        return if (preselection.points == 0 || preselection.label.orEmpty().isEmpty()) {
            spannableStringProvider.toSpannableString(contextRef.getStringOrEmpty(R.string.redeem_points_none))
        } else {
            preselection.label?.let { label ->
                @Suppress("MagicNumber") val indexOpen = preselection.label
                    .orEmpty()
                    .indexOf("(") - 1
                // Bold stops one character before the opening parenthesis. For a label such as
                // "$10 (1,000 points)" the parenthesis is at index 4, so "$10" at indices 0 to 2
                // is bolded.
                val bufferString = createBoldSpannable(label, 0, indexOpen)
                bufferString
            } ?: spannableStringProvider.toSpannableString("")
        }
    }

    fun buildConversionList(conversionListResponse: ConversionListItems): List<PointsConversionItem> {
        // Each incoming item's label is overwritten in place with its formatted amount and points,
        // so the caller's objects change as well; the none entry keeps its own label.
        val itemStringFormat = contextRef.getStringOrEmpty(R.string.loyalty_points_conversion_item)
        conversionListResponse.forEach { item ->
            item.label = itemStringFormat.format(
                formatCurrencyNoDecimals(item.amount),
                formatNumber(item.points),
            )
        }
        val none = PointsConversionItem(
            points = 0,
            amount = 0.00,
            label = contextRef.getStringOrEmpty(R.string.redeem_points_none),
        )
        // If any 0-point item exists, it is moved to the front as "none", so the size is unchanged.
        // Otherwise "none" is prepended. An empty response gives just the "none" entry.
        val noneSelection = conversionListResponse.firstOrNull {
            it.points == 0
        }
        return conversionListResponse.toMutableList().also {
            if (noneSelection == null) {
                it.add(0, none)
            } else {
                it.remove(noneSelection)
                it.add(0, none)
            }
        }
    }

    fun createPotentialRewardsItem(points: Points): MyBagUIModel.MyBagPotentialRewardsItem {
        val brand = BrandConfig.instance.brand
        // Athleta and GAP get a minimum subtotal of 0 for the points message; other brands get
        // null.
        return MyBagUIModel.MyBagPotentialRewardsItem(
            avalPoints = contextRef.getFormattedStringOrEmpty(
                R.string.my_bag_guest_potential_rewards_points,
                points.potential.toString(),
            ),
            brand = brand.toBrandObject(),
            avalPointsMessageMinSubTotal = if (brand == Brand.Athleta || brand == Brand.GAP) 0 else null,
        )
    }

    @Suppress("LongMethod")
    fun createRewardsItem(
        cartData: CartData,
        activePoints: Int?,
        conversionListResponse: ConversionListItems,
        context: Context,
    ): MyBagUIModel.MyBagRewardsItem {
        val avalPoints = activePoints.orZeroInt()
        val subTotal = cartData.subTotal
        val points = cartData.points
        val brand = BrandConfig.instance.brand

        // Resolved once from the call's context, with a dedicated selector for Old Navy, and
        // shared by both item kinds.
        val itemCheckBoxSelector = ContextCompat.getDrawable(
            context,
            when (BrandConfig.instance.brand) {
                Brand.OldNavy -> {
                    R.drawable.ic_item_checkbox_selector_accelerated_review_old_navy
                }

                else -> {
                    R.drawable.ic_item_checkbox_selector_accelerated_review_all_brands
                }
            },
        )

        // With no points the item is inactive and unchecked, and it has no conversion list. The
        // remaining text shows zero, and the message is the earn text filled with 100.
        if (avalPoints == 0) {
            val pointsRemaining = contextRef.getFormattedStringOrEmpty(
                R.string.text_checkout_payment_remaining_rewards,
                avalPoints,
            )
            // Bold runs from just after the first colon to the end; with no colon indexOf gives
            // -1, so the whole text is bolded.
            val boldRemainingPointsString = createBoldSpannable(
                pointsRemaining,
                pointsRemaining.indexOf(":") + 1,
                pointsRemaining.length,
            )

            return MyBagUIModel.MyBagRewardsItem.MyBagRewardsInactiveItem(
                activePoints = avalPoints,
                avalPointsString = boldRemainingPointsString,
                disabledRewards = false,
                isRewardsChecked = false,
                rewardsTextMessage = contextRef.getFormattedStringOrEmpty(
                    R.string.redeem_points_earn,
                    100,
                ),
                visaImage = R.drawable.northstar_rewards_rounded_selector,
                checkBoxDrawable = itemCheckBoxSelector,
            )
        } else {
            // Starts with the none entry, so the list is never empty, even for an empty response.
            val conversionList = buildConversionList(conversionListResponse)
            // The adapter wraps the same list that is stored as conversionList.
            val pointsConversionListAdapter = ArrayAdapter(
                context,
                R.layout.item_wallet_rewards_donation_amount,
                conversionList,
            )

            // A redemption already applied to the cart counts only when both its points and its
            // amount are non-zero.
            val isPreselectedRewardsItem = points.points != 0 && points.amount != 0

            val rewardsItemFormatString = contextRef.getStringOrEmpty(R.string.loyalty_points_conversion_item)
            // When preselected, the item is rebuilt from the cart's points and whole-dollar
            // amount. Otherwise the entry with the most points in the conversion list is used; for
            // an empty response that is the none entry.
            val selectedPointsConversionItem = if (isPreselectedRewardsItem) {
                val selectedPoints = points.points.orZeroInt()
                val selectedPointsDollarAmount = points.amount.orZeroInt()
                PointsConversionItem(
                    points = selectedPoints,
                    amount = selectedPointsDollarAmount.toDouble(),
                    label = rewardsItemFormatString.format(
                        formatWholeCurrency(
                            selectedPointsDollarAmount,
                        ),
                        formatNumber(selectedPoints),
                    ),
                )
            } else {
                val maxAmount = conversionList.maxByOrNull { it.points }
                // At 100 points or more the fallback label names the largest conversion. Below
                // that it is the earn text with the points still needed, so 40 points gives 60.
                val maxFormat = if (avalPoints >= 100) {
                    val maxPoints = formatNumber(maxAmount?.points.orZeroInt())
                    val maxDollarAmount = formatCurrencyNoDecimals(maxAmount?.amount.orZeroDouble())

                    rewardsItemFormatString.format(maxDollarAmount, maxPoints)
                } else {
                    contextRef.getStringOrEmpty(R.string.redeem_points_earn).format(100 - avalPoints)
                }
                maxAmount ?: PointsConversionItem(
                    points = 0,
                    amount = 0.00,
                    label = maxFormat,
                )
            }

            val itemListPosition = buildPreselectionLabel(selectedPointsConversionItem)

            // Only an applied redemption is subtracted: 500 available with 200 applied shows 300
            // remaining, while with nothing applied all 500 are shown.
            val pointsEnabled = if (isPreselectedRewardsItem) selectedPointsConversionItem.points else 0
            val pointsRemaining = contextRef.getFormattedStringOrEmpty(
                R.string.text_checkout_payment_remaining_rewards,
                formatNumber(avalPoints - pointsEnabled),
            )
            val boldRemainingPointsString = createBoldSpannable(
                pointsRemaining,
                pointsRemaining.indexOf(":") + 1,
                pointsRemaining.length,
            )

            // An applied redemption reports the redeemed points; otherwise the message offers the
            // selected value's dollar amount and points.
            val rewardsCheckboxMessage = if (isPreselectedRewardsItem) {
                contextRef.getFormattedStringOrEmpty(
                    R.string.text_checkout_payment_points_redeemed,
                    formatNumber(selectedPointsConversionItem.points),
                )
            } else {
                contextRef.getFormattedStringOrEmpty(
                    R.string.text_checkout_payment_applied_rewards,
                    formatCurrencyNoDecimals(selectedPointsConversionItem.amount),
                    formatNumber(selectedPointsConversionItem.points),
                )
            }

            // Redemption can be switched on only with a positive subtotal and either at least 100
            // points or an applied redemption, so 80 points with nothing applied gives false. The
            // result is passed as disabledRewards.
            val allowToActivate = (avalPoints >= 100 || isPreselectedRewardsItem) && subTotal > 0

            return MyBagUIModel.MyBagRewardsItem.MyBagRewardsActiveItem(
                activePoints = avalPoints,
                avalPointsString = boldRemainingPointsString,
                pointsConversionListAdapter = pointsConversionListAdapter,
                disabledRewards = allowToActivate,
                isRewardsChecked = isPreselectedRewardsItem,
                selectedValueItem = selectedPointsConversionItem,
                rewardsTextString = itemListPosition,
                rewardsTextMessage = rewardsCheckboxMessage,
                autoCompleteTxt = R.string.text_checkout_payment_rewards_to_redeem_hint,
                conversionList = conversionList,
                visaImage = R.drawable.northstar_rewards_rounded_selector,
                checkBoxDrawable = itemCheckBoxSelector,
                brand = brand.toBrandObject(),
            )
        }
    }
}
