/*
 * Produces the same My Bag row sequence as MyBagContentsMapper but moves the tender shift message
 * from the rewards row into the order total. buildItems appends rows in display order. createTotal
 * takes the total that MyBagUiMapper builds and copies it into the matching tender shift variant
 * with the formatted message attached. toContents wraps the finished list through
 * MyBagUiMapper.buildContents, so which mapper a caller picks decides where the message appears.
 */
package app.bag.mappers

import android.content.Context
import app.bag.mybag.MyBagUIModelMapper
import app.rewards3.PromoRewardsMapper
import app.mybag.RewardsItemMapper
import com.valvirex.velmedex.domain.home.buy.cart.model.CartDataComposedWithNewData
import com.valvirex.velmedex.domain.home.shared.rewards.model.ConversionListItems
import com.valvirex.velmedex.presentation.home.buy.bag.model.MyBagUIContentsModel
import com.valvirex.velmedex.presentation.home.shared.dropship.model.MyBagUIModel
import mybag.mapper.MyBagUiMapper

/**
 * Mapper for MyBag contents with the Tender Shift order total
 */
class MyBagTenderShiftContentsMapper (
    private val context: Context,
    private val promoRewardsUiMapper: PromoRewardsMapper,
    private val pointsConversionMapper: RewardsItemMapper,
    private val myBagUiMapper: MyBagUiMapper,
) : MyBagUIModelMapper<CartDataComposedWithNewData> {

    /**
     * Rows are appended in display order; the scarcity banner and recommendation rows are added
     * only when their cart fields are non-null.
     */
    fun buildItems(cartDomainData: CartDataComposedWithNewData): List<MyBagUIModel> {
        val items = mutableListOf<MyBagUIModel>()

        items.add(myBagUiMapper.buildSavingsHeaderSections(cartDomainData.cartData))

        cartDomainData.cartData.scarcityBannerMessage?.let { banner ->
            items.add(myBagUiMapper.buildScarcityBanner(banner.value))
        }

        items.addAll(myBagUiMapper.buildShippingSection(cartDomainData))
        items.addAll(myBagUiMapper.buildPickupSections(cartDomainData))
        items.addAll(myBagUiMapper.buildFooterItems(cartDomainData))

        items.add(myBagUiMapper.buildSavingsHeader())

        items.add(
            promoRewardsUiMapper.buildMyBagPromosItem(
                cart = cartDomainData.cartData,
                wallet = cartDomainData.wallet,
                mtlOffer = cartDomainData.mtlOffers
            )
        )

        // Signed-in users get the regular rewards row with no tender shift text, since that text
        // goes into the total here; guests get only the potential-points row.
        if (cartDomainData.isAuthenticated) {
            // Using defaults when null
            val conversionPoints = cartDomainData.pointsConversionList ?: ConversionListItems()
            items.add(
                pointsConversionMapper.createRewardsItem(
                    cart = cartDomainData.cartData,
                    activePromos = cartDomainData.activePoints,
                    conversionList = conversionPoints,
                    context = context
                )
            )
        } else {
            items.add(
                pointsConversionMapper.createPotentialRewardsItem(
                    cartDomainData.cartData.points
                )
            )
        }

        items.add(myBagUiMapper.buildOrderSummaryHeader())

        // Uses createTotal instead of calling buildTotal directly, so the total row carries the
        // tender shift message.
        items.add(createTotal(cartDomainData))

        cartDomainData.cartData.recommendationsInfo?.let { recInfo ->
            items.addAll(myBagUiMapper.buildRecommendationSection(recInfo))
        }

        return items
    }

    /**
     * Maps the base total field by field into its tender shift counterpart, passing the fields by
     * position, so the argument order must match the target constructors. For example, a potential
     * of 250 points replaces the placeholder in the message, and that text becomes the last
     * constructor argument of either variant.
     */
    private fun createTotal(cartDomainData: CartDataComposedWithNewData): MyBagUIModel.MyBagUITotal {
        val baseTotal = myBagUiMapper.buildTotal(cartDomainData)

        val tenderShiftText = TenderShiftMessageFormatter().format(
            tenderMessage = cartDomainData.tenderShiftMessage,
            potentialPoints = cartDomainData.cartData.points.potential
        )

        // Rebuild the total as its Tender Shift variant carrying the formatted message
        return when (baseTotal) {
            is MyBagUIModel.MyBagEnhancementsUITotal -> MyBagUIModel.MyBagTenderShiftUITotal(
                baseTotal.subtotal,
                baseTotal.savings,
                baseTotal.shippingCost,
                baseTotal.estimatedTotal,
                baseTotal.estimatedTotalCount,
                baseTotal.mitaRoState,
                baseTotal.itemTotalDescription,
                baseTotal.itemTotal,
                baseTotal.savingsValue,
                baseTotal.rewardsValue,
                baseTotal.shippingDescription,
                baseTotal.shippingCostValue,
                baseTotal.totalCost,
                tenderShiftText
            )
            else -> {
                // Any total that isn't the enhancements variant is assumed to be the
                // savings-breakdown variant; any other type fails this cast with a
                // ClassCastException.
                baseTotal as MyBagUIModel.MyBagUITotalWithSavingsBreakdown
                // The breakdown variant also carries discount pricing and the promos description
                // and value, which the enhancements variant lacks.
                MyBagUIModel.MyBagTenderShiftUITotalWithSavingsBreakdown(
                    baseTotal.subtotal,
                    baseTotal.savings,
                    baseTotal.shippingCost,
                    baseTotal.estimatedTotal,
                    baseTotal.estimatedTotalCount,
                    baseTotal.mitaRoState,
                    baseTotal.itemTotalDescription,
                    baseTotal.itemTotal,
                    baseTotal.savingsValue,
                    baseTotal.discountPricing,
                    baseTotal.promosDescription,
                    baseTotal.promosValue,
                    baseTotal.rewardsValue,
                    baseTotal.shippingDescription,
                    baseTotal.shippingCostValue,
                    baseTotal.totalCost,
                    tenderShiftText
                )
            }
        }
    }

    /**
     * Same assembly as the plain mapper: rows first, then MyBagUiMapper.buildContents.
     */
    override fun toContents(cartDomainData: CartDataComposedWithNewData): MyBagUIContentsModel {
        return myBagUiMapper.buildContents(cartDomainData, buildItems(cartDomainData))
    }
}
