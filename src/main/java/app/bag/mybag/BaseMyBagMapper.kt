/*
 * Turns composed cart domain data into the bag screen's UI contents model. toMyBagContents first
 * asks the subclass for the bag items. buildContents then passes out-of-stock items to the
 * grouper, asks for product and footer items, and copies cart fields plus a formatted checkout
 * label into one MyBagUIContentsModel. Subclasses supply the three item builders and mapTotal.
 * buildTotal, buildShippingBanner, buildScarcityBanner and toRecommendationsItem are helpers that
 * subclasses call to build individual rows.
 */
package app.bag.mybag

import android.content.Context
import app.bag.cart.BagItemsGrouper
import com.valvirex.velmedex.framework.utils.Brand
import app.ext.formatCurrency
import extensions.WeakContextUtils
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.Item
import com.valvirex.velmedex.domain.home.buy.cart.model.CartDataComposedWithNewData
import com.valvirex.velmedex.domain.home.buy.cart.model.RecommendationInfo
import com.valvirex.velmedex.domain.home.buy.cart.model.ShippingHeaderInfo
import com.valvirex.velmedex.domain.home.buy.model.MyBagModel
import com.valvirex.velmedex.presentation.home.buy.bag.mapper.ShippingBannerTextMapper
import com.valvirex.velmedex.presentation.home.buy.bag.model.BagRecommendationUIModel
import com.valvirex.velmedex.presentation.home.buy.bag.model.MyBagUIContentsModel
import com.valvirex.velmedex.presentation.home.buy.bag.model.ShippingBannerModel
import com.valvirex.velmedex.presentation.home.shared.dropship.model.MyBagUIModel
import com.valvirex.mobile.bananarepublic.R
import java.lang.ref.WeakReference

abstract class BaseMyBagMapper(
    context: Context,
    private val productTypeMapperHelper: BagItemsGrouper,
    private val shippingBannerMapper: ShippingBannerTextMapper,
    private val currentBrand: Brand,
) : MyBagUIModelMapper<CartDataComposedWithNewData> {

    /**
     * Held weakly so the mapper does not keep the Context alive; the checkout label lookup reads
     * it through WeakContextUtils.
     */
    private val contextRef = WeakReference(context)

    /**
     * Bag items are built before anything else and passed in, so a subclass overriding
     * buildContents receives them ready-made.
     */
    override fun toMyBagContents(cartDomainData: CartDataComposedWithNewData): MyBagUIContentsModel {
        return buildContents(cartDomainData, buildMyBagItems(cartDomainData))
    }

    open fun buildContents(
        cartDomainData: CartDataComposedWithNewData,
        myBagItems: List<MyBagUIModel>,
    ): MyBagUIContentsModel {
        // Skipped entirely when the cart reports a null out-of-stock list; the call's return value
        // is discarded, so it matters only for its effect on productTypeMapperHelper.
        cartDomainData.cartData.outOfStockItems?.also { outOfStockItems ->
            productTypeMapperHelper.mapOutOfStockItems(outOfStockItems)
        }

        val myBagProductsItems = buildProductItems(cartDomainData)
        val footerItems = buildFooterItems(cartDomainData)

        // Both orderSummaryTotal and the number printed in the checkout label come from subTotal,
        // not from the order summary's estimated total.
        return MyBagUIContentsModel(
            myBagItems = myBagItems,
            myBagProductItems = myBagProductsItems,
            myBagFooterItems = footerItems,
            freeShippingCandidateItem = cartDomainData.cartData.isFreeShippingCandidate,
            freeShippingThreshold = cartDomainData.freeShippingThreshold,
            bagType = cartDomainData.cartData.bagType,
            orderSummaryTotal = cartDomainData.cartData.subTotal,
            markdownSubTotal = cartDomainData.cartData.markdownSubTotal,
            costUntilFreeShipping = cartDomainData.cartData.costUntilFreeShipping,
            isPaypalAvailableForBag = cartDomainData.cartData.isPaypalAvailableForBag,
            orderSummaryCheckoutButtonLabel = buildCheckoutLabel(
                cartDomainData.cartData.isPaypalAvailableForBag,
                cartDomainData.cartData.subTotal
            )
        )
    }

    /**
     * Subclasses turn the domain total assembled by buildTotal into their UI total; buildTotal
     * returns exactly what this yields.
     */
    protected abstract fun mapTotal(myBagTotal: MyBagModel.MyBagTotal): MyBagUIModel.MyBagUITotal

    /**
     * createDynamicTags runs before createBannerModel, registering the header's sign-in and
     * join-now callbacks, with empty lambdas for the other two. The banner is then built from the
     * header text, markdown subtotal, cost until free shipping and threshold.
     */
    protected fun buildShippingBanner(
        shippingHeaderInfo: ShippingHeaderInfo
    ): ShippingBannerModel {
        shippingBannerMapper.createDynamicTags(
            signInCallback = shippingHeaderInfo.signInCallback,
            joinNowCallBack = shippingHeaderInfo.joinNowCallBack,
            signInShiptyCallBack = {},
            joinNowShiptyCallBack = {}
        )
        return shippingBannerMapper.createBannerModel(
            shippingHeaderInfo.header,
            shippingHeaderInfo.markdownSubTotal,
            shippingHeaderInfo.costUntilFreeShipping,
            shippingHeaderInfo.freeShippingThreshold
        )
    }

    /**
     * Collects the order summary, item count, threshold, state and selected shipping option into a
     * MyBagTotal, then delegates to mapTotal. The threshold here is read from cartData, while
     * buildContents uses the composed data's own freeShippingThreshold.
     */
    fun buildTotal(
        cartDomainData: CartDataComposedWithNewData
    ): MyBagUIModel.MyBagUITotal {

        val orderSummary = cartDomainData.cartData.orderSummary
        val itemTotalCount = cartDomainData.cartData.itemTotalCount
        val freeShippingThreshold = cartDomainData.cartData.freeShippingThreshold
        val mitaRoState = cartDomainData.mitaRoState
        // A var because the Dralatix check below may replace it with null.
        var shippingCost: Double? = orderSummary.estimatedShippingCost
        val selectedShippingOption =
            cartDomainData.cartData.shippingOptions.firstOrNull { it.selected }
        val shippingText: String? = selectedShippingOption?.name

        // Exact, case-sensitive comparison: a bagType of "dralatix" would not match and would keep
        // the estimated cost.
        val isDralatix = cartDomainData
            .cartData
            .bagType == "Dralatix"

        // A Dralatix bag carries no estimated shipping, so the cost is null rather than zero.
        if (isDralatix) {
            shippingCost = null
        }

        val total = MyBagModel.MyBagTotal(
            subtotal = orderSummary.subtotal,
            estimatedSavings = orderSummary.estimatedSavings,
            estimatedShipping = shippingCost,
            estimatedTotal = orderSummary.estimatedTotal,
            itemTotalCount = itemTotalCount,
            freeShippingThreshold = freeShippingThreshold,
            mitaRoState = mitaRoState,
            shippingText = shippingText,
            myBagSavings = MyBagModel.MyBagSavings(
                markdownSavings = orderSummary.savingsSummary.markdownSavings,
                promoSavings = orderSummary.savingsSummary.promoSavings,
                promoCount = orderSummary.savingsSummary.promoCount,
                rewardSavings = orderSummary.savingsSummary.rewardSavings
            )
        )

        return mapTotal(total)
    }

    /**
     * PayPal availability picks one of two string resources. The single format argument is the bag
     * total run through formatCurrency, so both labels show the same amount.
     */
    private fun buildCheckoutLabel(
        isPaypalAvailableForBag: Boolean,
        bagEstimatedTotal: Double
    ): String {

        val hardCodedCheckoutButtonText =
            if (isPaypalAvailableForBag)
                R.string.text_my_bag_checkout
            else
                R.string.text_my_bag_checkout_est

        return WeakContextUtils.getFormattedStringOrEmpty(
            contextRef,
            hardCodedCheckoutButtonText,
            bagEstimatedTotal.formatCurrency()
        )
    }

    /**
     * Only the brand matched here gets the hourglass icon; every other Brand value, including any
     * added later, gets the clock icon.
     */
    fun buildScarcityBanner(message: String): MyBagUIModel.MyBagScarcityBannerMessageItem {
        return if (currentBrand == Brand.BananaRepublic) {
            MyBagUIModel.MyBagScarcityBannerMessageItem(message, R.drawable.ic_hourglass)
        } else {
            MyBagUIModel.MyBagScarcityBannerMessageItem(
                message,
                R.drawable.ic_primary_color_clock
            )
        }
    }

    /**
     * Maps recommendation models one-to-one in their original order, copying each field and adding
     * a marketing flag that depends on the brand.
     */
    fun toRecommendationsItem(recommendationInfo: RecommendationInfo) =
        MyBagUIModel.MyBagUICertonaRecommendationsItem(
            boxTitle = recommendationInfo.boxTitle,
            recommendationsModels = recommendationInfo.recommendationsModels.map {
                BagRecommendationUIModel.BagRecommendationContentsUIModel(
                    it.productItem,
                    it.isFavoritesIconVisible,
                    it.isProductPriceVisible,
                    it.productSourceCarousel,
                    it.productItem.marketingFlagOrEmpty()
                )
            }
        )

    /**
     * Returns an empty string instead of the item's flag unless isOldNavyOrGap holds.
     */
    private fun Item.marketingFlagOrEmpty(): String {
        return if (isOldNavyOrGap()) {
            marketingFlag
        } else {
            ""
        }
    }

    /**
     * currentBrand is a constructor val, so this result is fixed for the mapper's lifetime.
     */
    private fun isOldNavyOrGap(): Boolean {
        return currentBrand == Brand.OldNavy || currentBrand == Brand.GAP
    }
}
