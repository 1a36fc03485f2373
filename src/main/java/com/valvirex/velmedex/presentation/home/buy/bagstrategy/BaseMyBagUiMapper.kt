/*
 * Builds the bag screen's content model and its optional sections from a cart composed with extra
 * data. getMyBagUiItems first gets the row list from getMyBagItems, then getMyBagUiContentsModel
 * wraps those rows with save-for-later, out-of-stock, free-shipping and PayPal data. The helper
 * methods build single sections: a scarcity banner, the shipping banner, a gift message, Certona
 * recommendations and the checkout button label. The helpers return null when a section must not
 * appear. Strings go through a weak reference to the Context, and brand-dependent choices use
 * currentBrand.
 */
package com.valvirex.velmedex.presentation.home.buy.bagstrategy

import android.content.Context
import com.valvirex.velmedex.R
import com.valvirex.velmedex.common.extensions.getStringOrEmpty
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.Item
import com.valvirex.velmedex.domain.home.buy.cart.flags.BagFeatureFlagsHelper
import com.valvirex.velmedex.domain.home.buy.cart.model.CartDataComposedWithNewData
import com.valvirex.velmedex.domain.home.buy.cart.model.RecommendationInfo
import com.valvirex.velmedex.domain.home.buy.cart.model.ShippingHeaderInfo
import com.valvirex.velmedex.domain.home.buy.checkout.GiftOptions
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.home.buy.bag.mapper.ShippingBannerTextMapper
import com.valvirex.velmedex.presentation.home.buy.bag.model.BagRecommendationUIModel.BagRecommendationContentsUIModel
import com.valvirex.velmedex.presentation.home.buy.bag.model.MyBagUIContentsModel
import com.valvirex.velmedex.presentation.home.buy.bag.model.ShippingBannerModel
import com.valvirex.velmedex.presentation.home.buy.common.helper.ProductTypeMapperHelper
import com.valvirex.velmedex.presentation.home.buy.common.utils.UiMapperUtils
import com.valvirex.velmedex.presentation.home.shared.dropship.model.MyBagUIModel
import com.valvirex.velmedex.presentation.home.shared.dropship.model.MyBagUIModel.MyBagGiftMessageItem
import com.valvirex.velmedex.presentation.home.shared.dropship.model.MyBagUIModel.MyBagNorthStarBagShippingCornItem
import com.valvirex.velmedex.presentation.home.shared.dropship.model.MyBagUIModel.MyBagNorthStarShippingItem
import com.valvirex.velmedex.presentation.home.shared.dropship.model.MyBagUIModel.MyBagScarcityBannerMessageItem
import com.valvirex.velmedex.presentation.home.shared.dropship.model.MyBagUIModel.MyBagUICertonaRecommendationsItem
import com.valvirex.velmedex.presentation.utils.extensions.CaseType
import com.valvirex.velmedex.presentation.utils.extensions.toCase
import com.valvirex.wallet.barclays.app.presentation.extensions.dollarFormat
import com.valvirex.common.utils.providers.SpannableStringProvider
import java.lang.ref.WeakReference

private const val EMPTY_STRING = ""
private const val GAP_SELLER_TYPE = "GAP"

abstract class BaseMyBagUiMapper(
    context: Context,
    private val productTypeMapperHelper: ProductTypeMapperHelper,
    private val shippingBannerMapper: ShippingBannerTextMapper,
    private val spannableStringProvider: SpannableStringProvider,
    private val bagFeatureFlagsHelper: BagFeatureFlagsHelper,
    private val uiMapperUtils: UiMapperUtils,
    private val currentBrand: Brand,
) : MyBagInternalFunctionsUiMapperStrategy<CartDataComposedWithNewData> {

    private val contextRef = WeakReference(context)

    /**
     * The rows are built first because getMyBagUiContentsModel receives them as they are and does
     * not rebuild them.
     */
    override fun getMyBagUiItems(cartDomainData: CartDataComposedWithNewData): MyBagUIContentsModel {
        val myBagItems = getMyBagItems(cartDomainData)
        return getMyBagUiContentsModel(cartDomainData, myBagItems)
    }

    override fun getMyBagUiContentsModel(
        cartDomainData: CartDataComposedWithNewData,
        myBagItems: List<MyBagUIModel>
    ): MyBagUIContentsModel {
        cartDomainData.copy(
            outOfStockItems = cartDomainData.cartData.outOfStockItems?.let { productTypeMapperHelper.getOutOfStockItems(it) }
        )

        // Save-for-later and out-of-stock sections come from the strategy methods, reading the
        // same cartDomainData. paypalPrice holds the checkout button label, not a number.
        return MyBagUIContentsModel(
            myBagItems = myBagItems,
            savedItems = getMyBagModelItemsForSaveForLater(cartDomainData),
            outOfStockItems = getOutOfStockSection(cartDomainData),
            isFreeShipping = cartDomainData.cartData.isFreeShippingCandidate(),
            freeShippingThreshold = cartDomainData.freeShippingThreshold,
            bagType = cartDomainData.cartData.bagType,
            bagEstimatedTotal = cartDomainData.cartData.subTotal,
            markdownSubTotal = cartDomainData.cartData.markdownSubTotal,
            costUntilFreeShipping = cartDomainData.cartData.costUntilFreeShipping,
            isPaypalAvailableForBag = cartDomainData.cartData.isPaypalAvailableForBag,
            checkoutButtonText = getCheckoutButtonText(
                cartDomainData.cartData.isPaypalAvailableForBag,
                cartDomainData.cartData.orderSummary.estimatedTotal
            )
        )
    }

    /**
     * Returns null when the scarcity flag is off or the message is null or empty. Banana Republic
     * gets the hourglass icon and every other brand gets the clock icon.
     */
    internal fun getScarcityBannerMessageSection(message: String?): MyBagScarcityBannerMessageItem? =
        message.takeIf { bagFeatureFlagsHelper.isBagScarcityMessageEnabled && message.isNullOrEmpty().not() }
            ?.let { nonNullMessage ->
                MyBagScarcityBannerMessageItem(
                    text = nonNullMessage,
                    icon = if (currentBrand == Brand.BananaRepublic) R.drawable.ic_hourglass else R.drawable.ic_primary_color_clock
                )
            }

    /**
     * Unlike the order-summary mapper, this returns the whole ShippingBannerModel rather than only
     * its banner text. Callbacks are set on the shared mapper before the tags are replaced.
     */
    fun getShippingHeader(shippingHeaderInfo: ShippingHeaderInfo): ShippingBannerModel {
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
        )
    }

    fun getGiftMessage(
        giftOptions: GiftOptions?,
        bagSellerType: String?,
        bagItems: List<MyBagUIModel>
    ): MyBagGiftMessageItem? {
        // only show the gift option if the item is shipped to home
        val hasShippingItems = bagItems.any {
            it is MyBagNorthStarShippingItem || it is MyBagNorthStarBagShippingCornItem
        }
        // The seller type must equal "GAP" exactly. Any other value, or null, gives no gift
        // section even when shipping rows exist.
        return if (hasShippingItems && bagSellerType == GAP_SELLER_TYPE) {
            MyBagGiftMessageItem(
                title = contextRef.getStringOrEmpty(R.string.text_checkout_gift_message_hint).toCase(CaseType.SENTENCE),
                message = giftOptions?.messageText.orEmpty(),
                buttonText = uiMapperUtils.getButtonText(
                    contextRef.getStringOrEmpty(
                        if (giftOptions?.messageText.orEmpty().isEmpty()) R.string.add_cta else R.string.edit_cta
                    )
                )
            )
        } else {
            null
        }
    }

    /**
     * Each recommendation becomes one content item. They all share the box's schemeId as
     * sourceListId, and the header is the box title in sentence case.
     */
    fun getCertonaRecommendationsItem(recommendationInfo: RecommendationInfo) =
        MyBagUICertonaRecommendationsItem(
            boxTitle = recommendationInfo.boxTitle.toCase(caseType = CaseType.SENTENCE),
            recommendationUIModelList = recommendationInfo.recommendationsModels.map {
                BagRecommendationContentsUIModel(
                    productItem = it.productItem,
                    isFavoritesIconVisible = it.isFavoritesIconVisible,
                    isProductPriceVisible = it.isProductPriceVisible,
                    productSourceCarousel = it.productSourceCarousel,
                    marketingFlag = it.productItem.getMarketingFlagOrEmpty(),
                    sourceListId = recommendationInfo.schemeId
                )
            }
        )

    /**
     * Only Old Navy and Gap show the product's marketing flag. Other brands get an empty string,
     * so no flag text appears on their recommendation cards.
     */
    private fun Item.getMarketingFlagOrEmpty(): String {
        return if (isOldNavyOrGapBrand()) this.marketingFlag else EMPTY_STRING
    }

    private fun isOldNavyOrGapBrand(): Boolean {
        return currentBrand == Brand.OldNavy || currentBrand == Brand.GAP
    }

    /**
     * When PayPal is available the plain checkout string is used, otherwise the estimated-total
     * variant. Both are formatted with the dollar-formatted total and put in sentence case.
     */
    fun getCheckoutButtonText(isPaypalAvailableForBag: Boolean, bagEstimatedTotal: Double): String {
        return if (isPaypalAvailableForBag) {
            contextRef.getStringOrEmpty(R.string.text_my_bag_checkout, bagEstimatedTotal.dollarFormat()).toCase(CaseType.SENTENCE)
        } else {
            contextRef.getStringOrEmpty(R.string.text_my_bag_checkout_est, bagEstimatedTotal.dollarFormat()).toCase(CaseType.SENTENCE)
        }
    }
}
