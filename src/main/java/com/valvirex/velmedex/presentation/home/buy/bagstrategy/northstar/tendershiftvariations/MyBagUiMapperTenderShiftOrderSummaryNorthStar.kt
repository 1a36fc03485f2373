/*
 * Builds the list of bag screen sections for a variant whose order summary adds a tender-shift
 * message. getMyBagItems assembles the sections in a fixed order and delegates most of them to
 * MyBagUiMapperNorthStar. Promo and rewards sections come from their own mappers. The order
 * summary is added only when getTruncatedTotalSection can rework the shared totals. The remaining
 * overrides delegate straight to MyBagUiMapperNorthStar, and getMyBagUiItems feeds the freshly
 * built list into the contents model.
 */
package com.valvirex.velmedex.presentation.home.buy.bagstrategy.northstar.tendershiftvariations

import android.content.Context
import com.valvirex.velmedex.domain.home.buy.cart.model.CartDataComposedWithNewData
import com.valvirex.velmedex.domain.home.shared.rewards.model.ConversionListItems
import com.valvirex.velmedex.framework.certona.CertonaFeatureFlagHelper
import com.valvirex.velmedex.framework.home.buy.CheckoutFeatureFlagsHelper
import com.valvirex.velmedex.presentation.home.buy.bag.model.MyBagUIContentsModel
import com.valvirex.velmedex.presentation.home.buy.bagstrategy.MyBagInternalFunctionsUiMapperStrategy
import com.valvirex.velmedex.presentation.home.buy.bagstrategy.northstar.MyBagUiMapperNorthStar
import com.valvirex.velmedex.presentation.home.buy.common.mapper.PointsConversionMapper
import com.valvirex.velmedex.presentation.home.buy.rewards.PromoRewardsUiMapper
import com.valvirex.velmedex.presentation.home.shared.dropship.model.MyBagUIModel
import java.lang.ref.WeakReference

/**
 * Implements the bag mapping strategy for CartDataComposedWithNewData; the context is kept only
 * through a weak reference, while all other collaborators are held strongly.
 */
class MyBagUiMapperTenderShiftOrderSummaryNorthStar(
    context: Context,
    private val promoRewardsUiMapper: PromoRewardsUiMapper,
    private val pointsConversionMapper: PointsConversionMapper,
    private val myBagUiMapperNorthStar: MyBagUiMapperNorthStar,
    private val tenderShiftUiMessageUiMapper: TenderShiftMessageUiMapper,
    private val certonaFeatureFlagHelper: CertonaFeatureFlagHelper,
    private val checkoutFeatureFlagsHelper: CheckoutFeatureFlagsHelper
) : MyBagInternalFunctionsUiMapperStrategy<CartDataComposedWithNewData> {
    private val contextRef = WeakReference(context)

    /**
     * The list order is the on-screen order: header savings, optional scarcity banner, shipping,
     * pickup, out-of-stock, promos header and section, rewards for signed-in users, order summary,
     * gift message, then recommendations.
     */
    override fun getMyBagItems(cartDomainData: CartDataComposedWithNewData): List<MyBagUIModel> {
        val listItems = mutableListOf<MyBagUIModel>()
        listItems.add(
            myBagUiMapperNorthStar.getHeaderSavingsSection(
                cartDomainData.cartData
            )
        )

        // A null scarcity banner section adds nothing to the list.
        myBagUiMapperNorthStar
            .getScarcityBannerMessageSection(
                cartDomainData.cartData
                    .scarcityBannerMessage?.text
            )
            ?.let(listItems::add)

        listItems.addAll(
            myBagUiMapperNorthStar.getShippingSection(cartDomainData)
        )

        listItems.addAll(
            myBagUiMapperNorthStar.getPickUpSections(cartDomainData)
        )

        listItems.addAll(
            myBagUiMapperNorthStar.getOutOfStockSection(cartDomainData)
        )

        listItems.add(
            myBagUiMapperNorthStar.getPromosAndBonusCashHeader()
        )
        listItems.add(
            promoRewardsUiMapper.getPromosAndBonusCashSection(
                cartDomainData.cartData,
                cartDomainData.wallet,
                cartDomainData.mtlOffers
            )
        )

        // Rewards appear only for authenticated users and only while the context is still
        // reachable; a missing conversion list is replaced by a default ConversionListItems().
        if (cartDomainData.isAuthenticated) {
            contextRef.get()?.let {
                listItems.add(
                    pointsConversionMapper.getRewardsSection(
                        context = it,
                        activePoints = cartDomainData.activePoints,
                        cartData = cartDomainData.cartData,
                        conversionListResponse = cartDomainData.pointsConversionList
                            ?: ConversionListItems(),
                        valueCenterPoints = cartDomainData.wallet?.mtl?.points?.activePoints
                    )
                )
            }
        }

        /**Creating the Order Summary Truncated Section*/
        val truncatedTotalSection = getTruncatedTotalSection(cartDomainData)
        /**Adding the Order Summary section only if the truncated total section is present*/
        truncatedTotalSection?.let {
            listItems.add(
                myBagUiMapperNorthStar.getOrderSummaryHeader()
            )
            listItems.add(it)
        }

        // The gift message mapper also receives the list built so far, so moving this call changes
        // what it sees; a null result adds nothing.
        myBagUiMapperNorthStar.getGiftMessage(
            giftOptions = cartDomainData.cartData.giftOptions,
            bagSellerType = cartDomainData.cartData.bagSellerType,
            bagItems = listItems
        )
            ?.let(listItems::add)

        //add the Certona recommendations here
        if (certonaFeatureFlagHelper.isCertonaCarouselComposeEnabledMyBag()) {
            // When the compose carousel flag is on, a single compose item carrying the cart items
            // takes the place of the recommendations section; otherwise recommendations are added
            // only if recommendationsInfo is present.
            listItems.addAll(listOf(MyBagUIModel.MyBagUIComposeCertonaRecommendationsItem(cartDomainData.cartData.cartItems)))
        } else {
            cartDomainData.cartData.recommendationsInfo
                ?.let { info ->
                    listItems.addAll(
                        myBagUiMapperNorthStar.getShoppingRecommendationsNorthStarSection(
                            info
                        )
                    )
                }
        }

        return listItems
    }

    /**
     * Returns null, which hides the order summary and its header, whenever the shared totals
     * section is not a MyBagUITotalWithSavingsBreakdown, including when it is null. Otherwise it
     * copies that total into the tender-shift model along with a message styled from the
     * tender-shift message and the potential points.
     */
    private fun getTruncatedTotalSection(
        cartDomainData: CartDataComposedWithNewData
    ): MyBagUIModel.MyBagUITotal? {
        /** Everything is the same in the order summary section with the rest of the view's
         * except for extra Tender Shift Message*/

        val myBagUiTotalWithSavingsAndBreakDown =
            myBagUiMapperNorthStar.getTotalsSections(cartDomainData) as? MyBagUIModel.MyBagUITotalWithSavingsBreakdown
        /** Building the Order Summary Section only if the UiTotal item is present*/
        return myBagUiTotalWithSavingsAndBreakDown?.let { uiTotal ->
            /**
             * Adding the Tender Shift UI Message Element to the Order Summary Section.*/

            val styledMessage = tenderShiftUiMessageUiMapper.getStyledMessage(
                tenderMessage = cartDomainData.tenderShiftMessage,
                potentialPoints = cartDomainData.cartData.points.potential
            )

            // Values are copied positionally from the breakdown total, so their order must match
            // the tender-shift constructor; the Klarna flag is read again from the feature flags
            // instead of being copied.
            return@let MyBagUIModel.MyBagTenderShiftUITotalWithSavingsBreakdown(
                uiTotal.subtotal,
                uiTotal.savings,
                uiTotal.shippingCost,
                uiTotal.estimatedTotal,
                checkoutFeatureFlagsHelper.isKlarnaEnabled(),
                uiTotal.mitaRoState,
                uiTotal.itemTotalDescription,
                uiTotal.isSubtotalProcessingIconEnabled,
                uiTotal.itemTotal,
                uiTotal.savingsValue,
                uiTotal.discountPricing,
                uiTotal.promosDescription,
                uiTotal.promosValue,
                uiTotal.rewardsValue,
                uiTotal.shippingDescription,
                uiTotal.shippingCostValue,
                uiTotal.totalCost,
                styledMessage
            )
        }
    }

    /**
     * Save-for-later items come unchanged from the shared mapper.
     */
    override fun getMyBagModelItemsForSaveForLater(cartDomainData: CartDataComposedWithNewData): List<MyBagUIModel> {
        return myBagUiMapperNorthStar.getMyBagModelItemsForSaveForLater(cartDomainData)
    }

    /**
     * Builds the items with this class's own getMyBagItems, so the contents model carries the
     * tender-shift order summary.
     */
    override fun getMyBagUiItems(cartDomainData: CartDataComposedWithNewData): MyBagUIContentsModel {
        return myBagUiMapperNorthStar.getMyBagUiContentsModel(
            cartDomainData,
            getMyBagItems(cartDomainData)
        )
    }

    /**
     * Passes the given items through unchanged to the shared mapper.
     */
    override fun getMyBagUiContentsModel(
        cartDomainData: CartDataComposedWithNewData,
        myBagItems: List<MyBagUIModel>
    ): MyBagUIContentsModel {
        return myBagUiMapperNorthStar.getMyBagUiContentsModel(cartDomainData, myBagItems)
    }

    /**
     * Returns the same out-of-stock section that getMyBagItems inserts.
     */
    override fun getOutOfStockSection(cartDataComposedWithNewData: CartDataComposedWithNewData): List<MyBagUIModel> {
        return myBagUiMapperNorthStar.getOutOfStockSection(cartDataComposedWithNewData)
    }
}
