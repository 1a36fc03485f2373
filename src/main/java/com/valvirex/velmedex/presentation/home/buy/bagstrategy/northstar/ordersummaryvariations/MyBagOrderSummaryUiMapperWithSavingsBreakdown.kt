/*
 * Maps a domain bag total into the order-summary UI model that carries a savings breakdown. The
 * single override reads the fields of MyBagModel.MyBagTotal inside a with block. It turns the
 * savings summary and shipping cost into display strings through the inherited helpers.
 * Shipping-option copy comes from string resources through a weakly held context.
 */
package com.valvirex.velmedex.presentation.home.buy.bagstrategy.northstar.ordersummaryvariations

import android.content.Context
import com.valvirex.velmedex.R
import com.valvirex.velmedex.common.extensions.getStringOrEmpty
import com.valvirex.velmedex.domain.home.buy.model.MyBagModel
import com.valvirex.velmedex.framework.home.buy.CheckoutFeatureFlagsHelper
import com.valvirex.velmedex.presentation.home.buy.bag.mapper.ShippingBannerTextMapper
import com.valvirex.velmedex.presentation.home.buy.bagstrategy.BaseMyBagOrderSummaryUiMapper
import com.valvirex.velmedex.presentation.home.shared.dropship.model.MyBagUIModel
import java.lang.ref.WeakReference

private const val ZERO = 0

class MyBagOrderSummaryUiMapperWithSavingsBreakdown(
    context: Context,
    shippingBannerMapper: ShippingBannerTextMapper,
    checkoutFeatureFlagsHelper: CheckoutFeatureFlagsHelper
) : BaseMyBagOrderSummaryUiMapper(
    context, shippingBannerMapper, checkoutFeatureFlagsHelper
) {
    /**
     * Held weakly so this mapper itself never keeps the context reachable; every string lookup
     * goes through getStringOrEmpty on the reference.
     */
    private val contextRef = WeakReference(context)

    override fun getMyBagUITotal(myBagTotal: MyBagModel.MyBagTotal): MyBagUIModel.MyBagUITotal = with(myBagTotal) {
        // A null or empty shipping option falls back to the no-option text; otherwise the option
        // is formatted into the shipping-option string.
        val shippingOptionText: String = if (!shippingOption.isNullOrEmpty()) {
            contextRef.getStringOrEmpty(
                R.string.text_order_summary_shipping_option, shippingOption
            )
        } else {
            contextRef.getStringOrEmpty(R.string.text_order_summary_shipping_no_option)
        }
        // Arguments are positional, so their order must match the MyBagUITotalWithSavingsBreakdown
        // constructor. Free-shipping progress is truncated to Int, so 72.9 becomes 72, and a null
        // progress becomes 0.
        MyBagUIModel.MyBagUITotalWithSavingsBreakdown(
            subtotal,
            savings,
            shippingCost,
            estimatedTotal,
            checkoutFeatureFlagsHelper.isKlarnaEnabled(),
            mitaRoState,
            freeShippingProgress?.toInt() ?: ZERO,
            shippingHeader,
            subTotalDescription,
            isSubtotalProcessingIconEnabled,
            subtotalDollarValue,
            getSavingsText(savings),
            getSavingsText(savingsSummary.discountPricingSavings),
            getPromosDescriptionText(
                savingsSummary.promoCount, savingsSummary.promotionSavings
            ),
            getSavingsText(savingsSummary.promotionSavings),
            getSavingsText(savingsSummary.rewardSavings),
            shippingOptionText,
            getShippingCostText(shippingCost),
            estimatedTotalDollarValue
        )
    }
}
