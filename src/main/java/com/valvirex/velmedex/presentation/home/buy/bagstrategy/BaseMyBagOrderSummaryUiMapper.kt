/*
 * Turns a cart's order-summary data into the bag's totals UI model, and leaves the final UI shape
 * to subclasses through getMyBagUITotal. getOrderSummarySection reads totals, savings, the
 * shipping choice and the free-shipping banner from the composed cart and packs them into a
 * MyBagTotal. It then hands that MyBagTotal to the subclass. The public text helpers turn promo
 * counts, savings and shipping cost into display strings, and return null when a row should be
 * hidden. Strings are looked up through a weak reference, so the mapper does not keep the Context
 * alive.
 */
package com.valvirex.velmedex.presentation.home.buy.bagstrategy

import android.content.Context
import com.valvirex.velmedex.R
import com.valvirex.velmedex.common.extensions.getStringOrEmpty
import com.valvirex.velmedex.domain.extensions.isThereBackorderCartItem
import com.valvirex.velmedex.domain.home.buy.cart.BagSellerType
import com.valvirex.velmedex.domain.home.buy.cart.model.CartData
import com.valvirex.velmedex.domain.home.buy.cart.model.CartDataComposedWithNewData
import com.valvirex.velmedex.domain.home.buy.cart.model.ShippingHeaderInfo
import com.valvirex.velmedex.domain.home.buy.cart.model.ShippingOptionData
import com.valvirex.velmedex.domain.home.buy.model.MyBagModel.MyBagSavings
import com.valvirex.velmedex.domain.home.buy.model.MyBagModel.MyBagTotal
import com.valvirex.velmedex.framework.home.buy.CheckoutFeatureFlagsHelper
import com.valvirex.velmedex.presentation.home.buy.bag.mapper.ShippingBannerTextMapper
import com.valvirex.velmedex.presentation.home.shared.dropship.model.MyBagUIModel.MyBagUITotal
import com.valvirex.wallet.barclays.app.presentation.extensions.dollarFormat
import java.lang.ref.WeakReference

private const val DRALATIX_BAG_TYPE_KEY = "Dralatix"
private const val MIXED_BAG_TYPE_KEY = "Mixed"
private const val NO_PRICE = 0.0
private const val ZERO = 0

abstract class BaseMyBagOrderSummaryUiMapper(
    context: Context,
    private val shippingBannerMapper: ShippingBannerTextMapper,
    protected val checkoutFeatureFlagsHelper: CheckoutFeatureFlagsHelper,
) : MyBagOrderSummaryUiMapperStrategy {

    private val contextRef = WeakReference(context)

    override fun getOrderSummarySection(cartDomainData: CartDataComposedWithNewData): MyBagUITotal {
        val data = cartDomainData.cartData.orderSummary
        val itemTotalDescription = getItemTotalDescription(cartDomainData.cartData)

        // A "Dralatix" bag gets no shipping cost, so getShippingCostText later yields null for it
        // rather than a price or the free label.
        val shippingCost = if (cartDomainData.cartData.bagType == DRALATIX_BAG_TYPE_KEY) null else data.estimatedShippingCost
        var selectedShippingOption: ShippingOptionData? = null
        // The selected option is searched for only when the seller type is not MIXED, the bag type
        // is not "Mixed" and no cart item is on backorder. In any other case selectedShippingType
        // stays null.
        if (
            cartDomainData.cartData.bagSellerTypeObject != BagSellerType.MIXED &&
            cartDomainData.cartData.bagType != MIXED_BAG_TYPE_KEY &&
            !isThereBackorderCartItem(cartDomainData.cartData.cartItems)
        ) {
            selectedShippingOption = cartDomainData.cartData.shippingOptions.find { it.selected }
        }
        val selectedShippingType = selectedShippingOption?.name
        // The header is built from shippingHeaderInfo, not from cartData, so it follows the
        // composed state's own threshold and remaining cost.
        val shippingHeaderInternal = getShippingHeader(cartDomainData.shippingHeaderInfo)

        val hasPayWithPoints = cartDomainData.cartData.payWithPointsItems.isNotEmpty()
        val subtotalCost = data.subtotal
        val formattedSubtotalCost = data.subtotal.dollarFormat()
        val savings = data.estimatedSavings
        val estimatedTotal = data.estimatedTotal
        val formattedEstimatedTotal = data.estimatedTotal.dollarFormat()
        val shippingThreshold = cartDomainData.cartData.freeShippingThreshold
        val afterpayPromoText = cartDomainData.mitaRoState

        // The savings breakdown is copied straight from savingsSummary, but two fields are
        // renamed: rewardSavings becomes buyXGetYSavings and discountPricingSavings becomes
        // totalMarkdownAndPromoSavings.
        val myBagSavings = MyBagSavings(
            markdownSavings = data.savingsSummary.markdownSavings,
            promoSavings = data.savingsSummary.promoSavings,
            promoCount = data.savingsSummary.promoCount,
            rewardSavings = data.savingsSummary.rewardSavings,
            discountPricingSavings = data.savingsSummary.discountPricingSavings,
            promotionSavings = data.savingsSummary.promotionSavings,
            markdownAndPromoSavings = data.savingsSummary.markdownAndPromoSavings
        )

        // This is the amount already counted toward free shipping. For example, a threshold of
        // 50.0 with 15.0 still to go gives 35.0.
        val amountLeftForFreeShipping =
            cartDomainData.shippingHeaderInfo.freeShippingThreshold - cartDomainData.shippingHeaderInfo.costUntilFreeShipping

        val myBagTotal =  MyBagTotal(
            subTotalDescription = itemTotalDescription,
            isSubtotalProcessingIconEnabled = hasPayWithPoints,
            subtotal = subtotalCost,
            subtotalDollarValue = formattedSubtotalCost,
            savings = savings,
            shippingCost = shippingCost,
            estimatedTotal = estimatedTotal,
            estimatedTotalCount = cartDomainData.cartData.itemTotalCount,
            estimatedTotalDollarValue = formattedEstimatedTotal,
            freeShippingThreshold = shippingThreshold,
            shippingHeader = shippingHeaderInternal,
            freeShippingProgress = amountLeftForFreeShipping,
            mitaRoState = afterpayPromoText,
            shippingOption = selectedShippingType,
            savingsSummary = myBagSavings
        )

        return getMyBagUITotal(myBagTotal)
    }

    /**
     * Subclasses decide how the gathered MyBagTotal becomes the displayed total section. This call
     * is the last step of getOrderSummarySection.
     */
    abstract fun getMyBagUITotal(myBagTotal: MyBagTotal): MyBagUITotal

    /**
     * If the cart has any pay-with-points items, the label is the subtotal-and-processing string
     * with no count. Otherwise it is the item-total string formatted with itemTotalCount.
     */
    fun getItemTotalDescription(cartData: CartData): String {
        val itemTotalDescription = if (cartData.payWithPointsItems.isNotEmpty()) {
            contextRef.getStringOrEmpty(R.string.text_order_summary_subtotal_and_processing)
        } else {
            contextRef.getStringOrEmpty(
                R.string.text_order_summary_item_total,
                cartData.itemTotalCount
            )
        }
        return itemTotalDescription
    }

    /**
     * Returns null when there are no promos or the savings are exactly 0.0. For example, (2, 10.0)
     * gives the promos string formatted with 2, while (2, 0.0) gives null.
     */
    fun getPromosDescriptionText(promoCount: Int, savings: Double): String? {
        return if (promoCount == 0 || savings == 0.00) {
            null
        } else {
            contextRef.getStringOrEmpty(R.string.text_order_summary_promos, promoCount)
        }
    }

    /**
     * Savings are negated before formatting so they show as a deduction. For example, 12.5 is
     * formatted from -12.5, and exactly 0.0 gives null so no row is shown.
     */
    fun getSavingsText(savings: Double): String? {
        return if (savings == NO_PRICE) {
            null
        } else {
            (-savings).dollarFormat()
        }
    }

    /**
     * null (a Dralatix bag) hides the line, exactly 0.0 shows the localized free string, and any
     * other value is dollar-formatted, so 5.99 is formatted as a price.
     */
    fun getShippingCostText(shippingCost: Double?): String? {
        return when (shippingCost) {
            null -> null
            NO_PRICE -> contextRef.getStringOrEmpty(R.string.free)
            else -> shippingCost.dollarFormat()
        }
    }

    /**
     * Only the banner text of the replaced-tags result is kept here, as a CharSequence that may
     * carry spans.
     */
    private fun getShippingHeader(shippingHeaderInfo: ShippingHeaderInfo): CharSequence? {
        // The mapper gets this header's sign-in and join-now callbacks before replaceTags runs on
        // the same instance. The flyout actions are passed as empty lambdas, so they do nothing
        // from this screen.
        shippingBannerMapper.buildDynamicTags(
            signInCallback = shippingHeaderInfo.signInCallback,
            joinNowCallBack = shippingHeaderInfo.joinNowCallBack,
            showFlyout = { },
            freeShippingFlyout = { },
        )

        return shippingBannerMapper.replaceTags(
            inputText = shippingHeaderInfo.header,
            markdownSubtotal = shippingHeaderInfo.markdownSubTotal,
            costUntilFreeShipping = shippingHeaderInfo.costUntilFreeShipping,
            freeShippingThreshold = shippingHeaderInfo.freeShippingThreshold
        ).bannerText
    }
}
