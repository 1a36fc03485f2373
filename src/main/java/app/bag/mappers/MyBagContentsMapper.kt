/*
 * Turns a composed cart snapshot into the ordered list of My Bag rows, then wraps that list into
 * the screen contents. buildItems appends sections in a fixed top-to-bottom order. It hands most
 * rows to MyBagUiMapper and the promo and rewards rows to their own mappers. toContents passes the
 * finished list back to MyBagUiMapper.buildContents. Here, signed-in users get a rewards row that
 * also carries the tender shift message, while the order total stays as MyBagUiMapper builds it.
 */
package app.bag.mappers

import android.content.Context
import app.bag.mybag.MyBagUIModelMapper
import app.mybag.RewardsItemMapper
import app.rewards3.PromoRewardsMapper
import com.valvirex.velmedex.domain.home.buy.cart.model.CartDataComposedWithNewData
import com.valvirex.velmedex.domain.home.shared.rewards.model.ConversionListItems
import com.valvirex.velmedex.presentation.home.buy.bag.model.MyBagUIContentsModel
import com.valvirex.velmedex.presentation.home.shared.dropship.model.MyBagUIModel
import mybag.mapper.MyBagUiMapper

/**
 * Mapper for Contents model of UI for My Bag.
 * Delegates to MyBagUiMapper for building shared items (shipping, recommendations, totals, etc.)
 */
class MyBagContentsMapper (
    private val context: Context,
    private val promoRewardsUiMapper: PromoRewardsMapper,
    private val pointsConversionMapper: RewardsItemMapper,
    private val myBagUiMapper: MyBagUiMapper
) : MyBagUIModelMapper<CartDataComposedWithNewData> {

    /**
     * List order is display order. The optional sections, the scarcity banner and recommendations,
     * are skipped when their cart field is null, so every later row moves up.
     */
    fun buildItems(cartDomainData: CartDataComposedWithNewData): List<MyBagUIModel> {
        val items = mutableListOf<MyBagUIModel>()

        // 1. Savings header sections
        items.add(myBagUiMapper.buildSavingsHeaderSections(cartDomainData.cartData))

        // 2. Scarcity banner (if present)
        cartDomainData.cartData.scarcityBannerMessage?.let { banner ->
            items.add(myBagUiMapper.buildScarcityBanner(banner.value))
        }

        // 3. Shipping and pickup sections
        items.addAll(myBagUiMapper.buildShippingSection(cartDomainData))
        items.addAll(myBagUiMapper.buildPickupSections(cartDomainData))

        // 4. Footer items
        items.addAll(myBagUiMapper.buildFooterItems(cartDomainData))

        // 5. Savings header
        items.add(myBagUiMapper.buildSavingsHeader())

        // 6. Promos item (delegates to PromoRewardsUiMapper)
        items.add(
            promoRewardsUiMapper.buildMyBagPromosItem(
                cart = cartDomainData.cartData,
                wallet = cartDomainData.wallet,
                mtlOffer = cartDomainData.mtlOffers
            )
        )

        // 7. Points conversion/rewards item (delegates to RewardsItemMapper)
        val pointsConversionData = cartDomainData.pointsConversionList ?: ConversionListItems()
        // Signed-in carts get the full rewards row, built from active points and the conversion
        // list; a missing list falls back to an empty ConversionListItems. Guests only see
        // potential points.
        if (cartDomainData.isAuthenticated) {
            val baseReward = pointsConversionMapper.createRewardsItem(
                cart = cartDomainData.cartData,
                activePromos = cartDomainData.activePoints,
                conversionList = pointsConversionData,
                context = context
            )
            // Inserts the cart's potential points into the tender shift message; a null message
            // yields an empty string.
            val shiftMessage = TenderShiftMessageFormatter().format(
                tenderMessage = cartDomainData.tenderShiftMessage,
                potentialPoints = cartDomainData.cartData.points.potential
            )
            items.add(MyBagUIModel.MyBagRewardsTenderShiftItem(
                rewardsItem = baseReward,
                tenderShiftText = shiftMessage
            ))
        } else {
            items.add(
                pointsConversionMapper.createPotentialRewardsItem(
                    cartPoints = cartDomainData.cartData.points
                )
            )
        }

        // 8. Order summary header
        items.add(myBagUiMapper.buildOrderSummaryHeader())

        // 9. Total
        items.add(myBagUiMapper.buildTotal(cartDomainData))

        // 10. Recommendations
        cartDomainData.cartData.recommendationsInfo?.let { recInfo ->
            items.addAll(myBagUiMapper.buildRecommendationSection(recInfo))
        }

        return items
    }

    /**
     * Builds the rows first, then lets MyBagUiMapper assemble the final contents from the same
     * cart data.
     */
    override fun toContents(cartDomainData: CartDataComposedWithNewData): MyBagUIContentsModel {
        return myBagUiMapper.buildContents(cartDomainData, buildItems(cartDomainData))
    }
}
