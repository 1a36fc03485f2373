/*
 * Builds the ordered rows of the bag screen for a variant that shows a rewards row next to a
 * tender-shift message. Nearly every section comes from the shared north-star mapper; this class
 * adds only the rewards row. getMyBagItems lays the rows out from the header and shipping sections
 * down to totals, the gift message and recommendations. getMyBagUiItems wraps that list in the
 * shared contents model, and the other overrides pass straight through to the shared mapper.
 */
package com.valvirex.velmedex.presentation.home.buy.bagstrategy.northstar.tendershiftvariations

import android.content.Context
import com.valvirex.velmedex.domain.home.buy.cart.model.CartDataComposedWithNewData
import com.valvirex.velmedex.domain.home.shared.rewards.model.ConversionListItems
import com.valvirex.velmedex.framework.certona.CertonaFeatureFlagHelper
import com.valvirex.velmedex.presentation.home.buy.bag.model.MyBagUIContentsModel
import com.valvirex.velmedex.presentation.home.buy.bagstrategy.MyBagInternalFunctionsUiMapperStrategy
import com.valvirex.velmedex.presentation.home.buy.bagstrategy.northstar.MyBagUiMapperNorthStar
import com.valvirex.velmedex.presentation.home.buy.common.mapper.PointsConversionMapper
import com.valvirex.velmedex.presentation.home.buy.rewards.PromoRewardsUiMapper
import com.valvirex.velmedex.presentation.home.shared.dropship.model.MyBagUIModel
import java.lang.ref.WeakReference

class MyBagUiMapperTenderShiftRewardsNorthStar(
    context: Context,
    private val promoRewardsUiMapper: PromoRewardsUiMapper,
    private val pointsConversionMapper: PointsConversionMapper,
    private val myBagUiMapperNorthStar: MyBagUiMapperNorthStar,
    private val tenderShiftMessageUiMapper: TenderShiftMessageUiMapper,
    private val certonaFeatureFlagHelper: CertonaFeatureFlagHelper
) : MyBagInternalFunctionsUiMapperStrategy<CartDataComposedWithNewData> {
    /**
     * The context is held weakly so the mapper does not keep it alive. Once it is collected, get()
     * returns null and the rewards row is left out.
     */
    private val contextRef: WeakReference<Context> = WeakReference(context)

    /**
     * The order of the add calls is the on-screen order of the rows. Sections returned as lists
     * may be empty and then add nothing.
     */
    override fun getMyBagItems(cartDomainData: CartDataComposedWithNewData): List<MyBagUIModel> {
        val myBagItems = mutableListOf<MyBagUIModel>()
        myBagItems.add(myBagUiMapperNorthStar.getHeaderSavingsSection(cartDomainData.cartData))
        // The scarcity banner is added only when the shared mapper returns a non-null section.
        myBagUiMapperNorthStar.getScarcityBannerMessageSection(cartDomainData.cartData.scarcityBannerMessage?.text)
            ?.let { myBagItems.add(it) }
        myBagItems.addAll(myBagUiMapperNorthStar.getShippingSection(cartDomainData = cartDomainData))
        myBagItems.addAll(myBagUiMapperNorthStar.getPickUpSections(cartDomainData = cartDomainData))
        myBagItems.addAll(myBagUiMapperNorthStar.getOutOfStockSection(cartDataComposedWithNewData = cartDomainData))
        myBagItems.add(myBagUiMapperNorthStar.getPromosAndBonusCashHeader())
        myBagItems.add(
            promoRewardsUiMapper.getPromosAndBonusCashSection(
                cartDomainData.cartData,
                cartDomainData.wallet,
                cartDomainData.mtlOffers
            )
        )
        // A missing conversion list falls back to an empty ConversionListItems, so the rewards
        // section always receives a value.
        val points = cartDomainData.pointsConversionList ?: ConversionListItems()
        if (cartDomainData.isAuthenticated) {
            // Guests never get this row. The row pairs the rewards section with the styled
            // tender-shift text, which is empty when the cart carries no message.
            contextRef.get()?.let { context ->
                myBagItems.add(
                    MyBagUIModel.MyBagRewardsTenderShiftItem(
                        rewardsStateItem = pointsConversionMapper.getRewardsSection(
                            context = context,
                            activePoints = cartDomainData.activePoints,
                            cartData = cartDomainData.cartData,
                            conversionListResponse = points,
                            valueCenterPoints = cartDomainData.wallet?.mtl?.points?.activePoints
                        ),
                        tenderShiftMessage = tenderShiftMessageUiMapper.getStyledMessage(
                            cartDomainData.tenderShiftMessage,
                            cartDomainData.cartData.points.potential)
                    )
                )
            }
        }

        myBagItems.add(myBagUiMapperNorthStar.getOrderSummaryHeader())
        myBagItems.add(myBagUiMapperNorthStar.getTotalsSections(cartDomainData = cartDomainData))
        // The gift message step receives the rows built so far, so the calls above decide what it
        // sees. A null result adds nothing.
        myBagUiMapperNorthStar.getGiftMessage(cartDomainData.cartData.giftOptions, cartDomainData.cartData.bagSellerType, myBagItems)
            ?.let { myBagItems.add(it) }
        // When the flag is on, a single compose row is built from the raw cart items. Otherwise
        // the north-star recommendation rows are added, but only when recommendationsInfo is
        // present.
        if (certonaFeatureFlagHelper.isCertonaCarouselComposeEnabledMyBag()) {
            val cartItems = cartDomainData.cartData.cartItems
            myBagItems.addAll(listOf(MyBagUIModel.MyBagUIComposeCertonaRecommendationsItem(cartItems)))
        } else {
            cartDomainData.cartData.recommendationsInfo?.let {
                myBagItems.addAll(myBagUiMapperNorthStar.getShoppingRecommendationsNorthStarSection(it))
            }
        }

        return myBagItems
    }

    override fun getMyBagModelItemsForSaveForLater(cartDomainData: CartDataComposedWithNewData): List<MyBagUIModel> {
        return myBagUiMapperNorthStar.getMyBagModelItemsForSaveForLater(cartDomainData)
    }

    /**
     * Rebuilds the whole row list on every call before handing it to the shared mapper.
     */
    override fun getMyBagUiItems(cartDomainData: CartDataComposedWithNewData): MyBagUIContentsModel {
        val myBagItems = getMyBagItems(cartDomainData)
        return myBagUiMapperNorthStar.getMyBagUiContentsModel(cartDomainData, myBagItems)
    }

    override fun getMyBagUiContentsModel(
        cartDomainData: CartDataComposedWithNewData,
        myBagItems: List<MyBagUIModel>
    ): MyBagUIContentsModel {
        return myBagUiMapperNorthStar.getMyBagUiContentsModel(cartDomainData, myBagItems)
    }

    override fun getOutOfStockSection(cartDataComposedWithNewData: CartDataComposedWithNewData): List<MyBagUIModel> {
        return myBagUiMapperNorthStar.getOutOfStockSection(cartDataComposedWithNewData)
    }
}
