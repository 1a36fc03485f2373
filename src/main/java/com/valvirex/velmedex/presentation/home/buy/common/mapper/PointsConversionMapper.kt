/*
 * Turns cart reward data into the My Bag rewards UI items: a dropdown of point-to-dollar
 * conversions, a preselected conversion, styled balance and selection labels, and a
 * potential-points label. getRewardsSection is the main entry point. It calls getPointsList to
 * build the dropdown entries, then uses getSelectedItemLabel and applyBoldSpannable for the styled
 * text. Strings are read through a weak reference to the constructor's context, while drawables
 * and the ArrayAdapter use the context passed to each call. Brand-dependent choices read
 * BrandManager.INSTANCE.currentBrand each time they run.
 */
package com.valvirex.velmedex.presentation.home.buy.common.mapper

import android.content.Context
import android.text.Spannable
import android.text.style.StyleSpan
import android.widget.ArrayAdapter

import androidx.core.content.ContextCompat

import com.valvirex.velmedex.R
import com.valvirex.velmedex.common.extensions.getStringOrEmpty
import com.valvirex.velmedex.domain.home.buy.cart.model.CartData
import com.valvirex.velmedex.domain.home.buy.cart.model.Points
import com.valvirex.velmedex.domain.home.shared.rewards.model.ConversionListItems
import com.valvirex.velmedex.domain.home.shared.rewards.model.PointsConversionItem
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.home.buy.extensions.resolveActivePoints
import com.valvirex.velmedex.presentation.home.shared.dropship.model.MyBagUIModel
import com.valvirex.velmedex.presentation.utils.BrandManager
import com.valvirex.wallet.barclays.app.presentation.extensions.dollarFormatNoFloat
import com.valvirex.wallet.barclays.app.presentation.extensions.orZero
import com.valvirex.wallet.barclays.app.presentation.extensions.thousandsFormat
import com.valvirex.common.utils.providers.SpannableStringProvider
import brand.Brand as BagBrand

import java.lang.ref.WeakReference

/**
 * Mapper to format items in Points Conversion section in MyBag UI Screen
 *
 * @param context Context
 * @param spannableStringProvider SpannableStringProvider
 */
class PointsConversionMapper(
    context: Context,
    private val spannableStringProvider: SpannableStringProvider
) {

    /**
     * These values are passed as the StyleSpan style, matching Android's Typeface.NORMAL (0) and
     * Typeface.BOLD (1).
     */
    companion object {
        private const val START_NORMAL_SPAN_FLAG = 0
        private const val START_BOLD_SPAN_FLAG = 1
    }

    private val contextRef = WeakReference(context)

    /**
     * Sets the formatted label of each ConversionListItems entry and puts a "none" option at the first position
     *
     * @param conversionListResponse ConversionListItems
     * @return List<PointsConversionItem>
     */
    fun getPointsList(conversionListResponse: ConversionListItems): List<PointsConversionItem> {
        // The format string takes a whole-dollar amount and a thousands-formatted point count, in
        // that order.
        val pointsStringRes = getStringOrEmpty(contextRef, R.string.loyalty_points_conversion_item)
        // This writes the label into the caller's items in place, so the passed
        // ConversionListItems is changed as well as the returned list.
        conversionListResponse.forEach { pointConversion ->
            pointConversion.apply {
                label =
                    pointsStringRes.format(amount.dollarFormatNoFloat(), points.thousandsFormat())
            }
        }
        val emptyPointsConversion = PointsConversionItem(
            0,
            0.0,
            getStringOrEmpty(contextRef, R.string.redeem_points_none)
        )
        val noPointsConversion =
            conversionListResponse.firstOrNull { it.points == 0 }
        val listItems: MutableList<PointsConversionItem> = conversionListResponse.toMutableList()

        // With no zero-point entry, the "none" item is inserted in front: [100, 200] becomes
        // [none, 100, 200], and an empty list becomes [none]. Otherwise, the zero-point entry is
        // moved to the front as "none": [100, 0] becomes [none, 100].
        when (noPointsConversion) {
            null -> listItems.add(0, emptyPointsConversion)
            else -> {
                listItems.remove(noPointsConversion)
                listItems.add(0, emptyPointsConversion)
            }
        }

        return listItems
    }

    /**
     * Maps point information in order to create the Rewards section UI item
     *
     * @param context
     * @param activePoints
     * @param cartData
     * @param conversionListResponse
     * @return MyBagRewardsItem
     */
    fun getRewardsSection(
        context: Context,
        activePoints: Int?,
        cartData: CartData,
        conversionListResponse: ConversionListItems,
        valueCenterPoints: Int? = 0
    ): MyBagUIModel.MyBagRewardsItem {

        // Every later branch and threshold uses this resolved value, not the raw activePoints
        // argument.
        val resolvedActivePoints = resolveActivePoints(cartData.points.balance.orZero(), activePoints)
        // Points count as already redeemed only when both the point count and the dollar amount in
        // the cart are non-zero.
        val hasRedeemablePoints = cartData.points.points != 0 && cartData.points.amount != 0

        val subTotal = cartData.subTotal

        val pointsDisposable = cartData.points
        val currentBrand = BrandManager.INSTANCE.currentBrand
        // Old Navy gets its own checkbox selector drawable; all other brands share one. The result
        // is passed on as the chevron or span drawable.
        val stringSpanRes = ContextCompat.getDrawable(
            context,
            when (BrandManager.INSTANCE.currentBrand) {
                Brand.OldNavy -> R.drawable.ic_item_checkbox_selector_accelerated_review_old_navy
                else -> R.drawable.ic_item_checkbox_selector_accelerated_review_all_brands
            }
        )

        // With zero resolved points, the inactive item is returned without building a dropdown or
        // a preselection.
        return if (resolvedActivePoints == 0) {
            val miniRewardsProgramDetail = getStringOrEmpty(
                contextRef,
                R.string.text_checkout_payment_remaining_rewards,
                resolvedActivePoints
            )
            // Bold styling starts right after the first colon. If there is no colon, indexOf
            // returns -1, so the start becomes 0 and the whole text is styled.
            val indexColon = miniRewardsProgramDetail.indexOf(":") + 1
            val styledMiniRewardsProgramDetail = applyBoldSpannable(
                miniRewardsProgramDetail,
                indexColon,
                miniRewardsProgramDetail.length
            )
            val remainingBy = getStringOrEmpty(contextRef, R.string.redeem_points_earn, 100)

            MyBagUIModel.MyBagRewardsItem.MyBagRewardsInactiveItem(
                resolvedActivePoints,
                styledMiniRewardsProgramDetail,
                false,
                false,
                remainingBy,
                R.drawable.northstar_rewards_rounded_selector,
                stringSpanRes
            )
        } else {
            // Here we build the dropdown with the information provided from the back
            val pointsList: List<PointsConversionItem> = getPointsList(conversionListResponse)
            // The adapter and spinnerItems receive the same list, which includes the "none" entry
            // at index 0.
            val spinnerAdapter = ArrayAdapter(
                context,
                R.layout.item_wallet_rewards_donation_amount,
                pointsList
            )
            val pointsStringRes = getStringOrEmpty(
                contextRef,
                R.string.loyalty_points_conversion_item
            )
            // If points are already applied to the cart, the preselection mirrors that applied
            // conversion. Otherwise it is the largest conversion the balance can afford.
            val preselection = when (hasRedeemablePoints) {
                true -> {
                    PointsConversionItem(
                        pointsDisposable.points.orZero(),
                        pointsDisposable.amount.orZero().toDouble(),
                        pointsStringRes.format(
                            pointsDisposable.amount.orZero().dollarFormatNoFloat(),
                            pointsDisposable.points.orZero().thousandsFormat()
                        )
                    )
                }
                else -> {
                    // Highest conversion the active points can afford
                    val affordableItem =
                        pointsList.filter { it.points <= resolvedActivePoints }.maxByOrNull { it.points }
                    // The zero-point "none" entry always passes the filter when
                    // resolvedActivePoints is positive, so this label is used only when no entry
                    // qualifies. Below 100 points it shows the shortfall, for example 40 points
                    // gives 60.
                    val fallbackLabel = when {
                        resolvedActivePoints < 100 ->
                            getStringOrEmpty(contextRef, R.string.redeem_points_earn)
                                .format(100 - resolvedActivePoints)
                        else ->
                            pointsStringRes.format(
                                affordableItem?.amount.orZero().dollarFormatNoFloat(),
                                affordableItem?.points.orZero().thousandsFormat()
                            )
                    }
                    affordableItem ?: PointsConversionItem(0, 0.0, fallbackLabel)
                }
            }

            val selectedItemLabel = getSelectedItemLabel(preselection)

            // Shows the cart balance, except when the balance is below 1 and no points are
            // applied. In that case it shows valueCenterPoints instead: a balance of 0 with
            // valueCenterPoints 250 shows 250. A balance of 0 with 200 points applied, where
            // amount is greater than 0, shows 0.
            val miniRewardsProgramDetail = getStringOrEmpty(
                contextRef,
                R.string.text_checkout_payment_remaining_rewards,
                (cartData.points.balance.orZero().let {
                    val redeem = when {
                        cartData.points.amount > 0 -> cartData.points.points
                        else -> 0
                    }
                    if (it < 1 && redeem == 0) valueCenterPoints.orZero() - redeem
                    else it
                }).thousandsFormat()
            )
            val indexColon = miniRewardsProgramDetail.indexOf(":") + 1
            val styledMiniRewardsProgramDetail = applyBoldSpannable(
                miniRewardsProgramDetail,
                indexColon,
                miniRewardsProgramDetail.length
            )
            // An applied redemption shows only its point count. A suggested one shows both the
            // dollar amount and the points.
            val promotionLabel = if (hasRedeemablePoints) {
                getStringOrEmpty(
                    contextRef,
                    R.string.text_checkout_payment_points_redeemed,
                    preselection.points.thousandsFormat()
                )
            } else {
                getStringOrEmpty(
                    contextRef,
                    R.string.text_checkout_payment_applied_rewards,
                    preselection.amount.dollarFormatNoFloat(),
                    preselection.points.thousandsFormat()
                )
            }
            val hasRewardNorthStarPoints = resolvedActivePoints >= 100

            // For example, 150 active points with a subtotal of 20.0 and one cart item gives true.
            // The same cart with a subtotal of 0.0, or with no items, gives false.
            val rewardToBeGivenSubtotalMultiItem = (
                hasRewardNorthStarPoints || hasRedeemablePoints
                ) && subTotal > 0.0 &&
                !cartData.cartItems.isEmpty()

            MyBagUIModel.MyBagRewardsItem.MyBagRewardsActiveItem(
                resolvedActivePoints,
                styledMiniRewardsProgramDetail,
                spinnerAdapter,
                rewardToBeGivenSubtotalMultiItem,
                hasRedeemablePoints,
                preselection = preselection,
                selectedItemLabel = selectedItemLabel,
                redeemingPointsText = promotionLabel,
                rewardsRedeemRes = R.string.text_checkout_payment_rewards_to_redeem_hint,
                amountsList = pointsList,
                brand = BagBrand.DefaultBrand.resolve(currentBrand.brandCode),
                backgroundSelector = R.drawable.northstar_rewards_rounded_selector,
                rewardsCheckboxDrawable = stringSpanRes
            )
        }
    }

    /**
     * Maps point information in order to create a potential rewards UI item
     *
     * @param points
     * @return MyBagUIModel.MyBagPotentialRewardsItem
     */
    fun getPotentialRewardsSection(
        points: Points
    ): MyBagUIModel.MyBagPotentialRewardsItem = MyBagUIModel.MyBagPotentialRewardsItem(
        potentialPointsCopy = getStringOrEmpty(
            contextRef,
            R.string.my_bag_guest_potential_rewards_points,
            points.potential.toString()
        ),
        brand = BagBrand.DefaultBrand.resolve(BrandManager.INSTANCE.currentBrand.brandCode),
        cornerRadiusButton = when (BrandManager.INSTANCE.currentBrand) {
            // Gap and Athleta get 0 as the icon value; every other brand gets null.
            Brand.GAP, Brand.Athleta -> 0
            else -> null
        }
    )

    /**
     * Applies bold style to the text, except for Gap and Old Navy
     *
     * @param text String
     * @param startIndex Int
     * @param endIndex Int
     */
    private fun applyBoldSpannable(text: String, startIndex: Int, endIndex: Int): Spannable {
        // StyleSpan(0) still attaches a span, so Gap and Old Navy text carries a normal-style span
        // rather than no span at all.
        val spannableString = spannableStringProvider.getSpannableString(text)
        val spantType = when {
            BrandManager.INSTANCE.currentBrand != Brand.GAP && BrandManager.INSTANCE.currentBrand != Brand.OldNavy ->
                START_BOLD_SPAN_FLAG
            else -> START_NORMAL_SPAN_FLAG
        }
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps the span from growing when text is inserted at either of
        // its edges.
        spannableString.setSpan(
            StyleSpan(spantType),
            startIndex,
            endIndex,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return spannableString
    }

    /**
     * Returns bolded label
     *
     * @param preselection PointsConversionItem
     */
    private fun getSelectedItemLabel(preselection: PointsConversionItem): CharSequence {
        // Only a preselection with non-zero points and a non-empty label is styled. The zero-point
        // "none" item and unlabeled items fall back to the "none" string.
        val selectedItemLabel = when (preselection.points != 0 && (preselection.label ?: "") != "") {
            // The styled range ends one character before the first "(". For a label such as "$5
            // (100 points)", the "(" is at index 3, so the span ends at 2 and covers "$5" without
            // the space.
            true -> when (preselection.label) {
                null -> spannableStringProvider.getSpannableString("")
                else -> applyBoldSpannable(
                    preselection.label.toString(),
                    0,
                    (preselection.label ?: "").indexOf("(") - 1
                )
            }
            else -> spannableStringProvider.getSpannableString(
                getStringOrEmpty(
                    contextRef,
                    R.string.redeem_points_none
                )
            )
        }
        return selectedItemLabel
    }
}
