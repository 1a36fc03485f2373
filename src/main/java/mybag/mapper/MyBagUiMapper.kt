/*
 * Converts cart domain data into the ordered list of UI models shown on the bag screen, plus the
 * order total and the saved-items list. buildItems fixes the order of sections and passes the same
 * CartDataComposedWithNewData to each section builder. The item grouper, product card mapper,
 * rewards and promo mappers do the per-item work. Two constructor flags decide whether
 * out-of-stock items are filtered out of the shipping and pickup sections, and which of two total
 * models is built. Most text is resolved through a weak reference to the Context.
 */
package mybag.mapper

import android.content.Context
import app.bag.mybag.BaseMyBagMapper
import app.bag.mybag.toCardPromoItem
import app.bag.mybag.toSavingsCalculatorItem
import app.banner.MyBagProductCardMapper
import app.bag.cart.BagItemsGrouper
import com.valvirex.velmedex.presentation.home.buy.bag.mapper.ShippingBannerTextMapper
import com.valvirex.velmedex.framework.utils.Brand
import app.ext.underline
import app.ext.capitalizeWords
import app.ext.formatCurrency
import app.mybag.RewardsItemMapper
import app.rewards3.PromoRewardsMapper
import app.ui.common2.BrandConfig
import com.valvirex.velmedex.domain.home.buy.cart.mapper.CartItemMapper
import com.valvirex.velmedex.domain.home.buy.cart.model.CartData
import com.valvirex.velmedex.domain.home.buy.cart.model.CartDataComposedWithNewData
import com.valvirex.velmedex.domain.home.buy.cart.model.RecommendationInfo
import com.valvirex.velmedex.domain.home.buy.model.MyBagModel
import com.valvirex.velmedex.domain.home.shared.account.store.model.PickupType
import com.valvirex.velmedex.domain.home.shared.rewards.model.ConversionListItems
import com.valvirex.velmedex.presentation.home.shared.dropship.model.MyBagUIModel
import com.valvirex.mobile.bananarepublic.R
import java.lang.ref.WeakReference
import kotlin.math.abs
import extensions.WeakContextUtils

/**
 * isOOSFindSimilarEnabled switches shipping and pickup to lists without out-of-stock items and
 * enables the out-of-stock footer. isOrderTotalWithSavingsBreakdownEnabled picks the total model
 * in mapTotal. savingsCalculatorCallback may be null and is only forwarded to the card promo item.
 */
internal class MyBagUiMapper(
    private val context: Context,
    shippingBannerMapper: ShippingBannerTextMapper,
    private val productTypeMapperHelper: BagItemsGrouper,
    private val myBagNorthStarProductCardUIMapper: MyBagProductCardMapper,
    private val promoRewardsUiMapper: PromoRewardsMapper,
    private val pointsConversionMapper: RewardsItemMapper,
    private val cartItemMapper: CartItemMapper,
    private val isOOSFindSimilarEnabled: Boolean,
    private val isOrderTotalWithSavingsBreakdownEnabled: Boolean,
    private val savingsCalculatorCallback: ((String) -> Unit)?
) : BaseMyBagMapper(context, productTypeMapperHelper, shippingBannerMapper, BrandConfig.getInstance().brand) {

    /**
     * Wraps the same Context that is also kept in the context field, for the WeakContextUtils
     * calls and the savings calculator item.
     */
    private val contextRef = WeakReference(context)
    /**
     * Returns an empty list when the flag is off or there are no out-of-stock items. Otherwise it
     * returns exactly one out-of-stock section that holds one saved-product card per item. Every
     * card also receives the full out-of-stock list.
     */
    override fun buildFooterItems(cartDomainData: CartDataComposedWithNewData): List<MyBagUIModel> {
        if (!isOOSFindSimilarEnabled) {
            return emptyList()
        }

        // When the cart has no out-of-stock list this stays null, and the isNullOrEmpty check
        // below treats that the same as an empty list.
        val outOfStockItems =
            cartDomainData.cartData.outOfStockItems?.let(productTypeMapperHelper::mapOutOfStockItems)
        return if (!outOfStockItems.isNullOrEmpty()) {
            mutableListOf<MyBagUIModel>(
                MyBagUIModel.MyBagNorthStarOutOfStockItem(
                    outOfStockItems.map {
                        myBagNorthStarProductCardUIMapper.createSavedProductCardItem(
                            it,
                            outOfStockItems,
                            cartDomainData.storesMap,
                            cardmemberExclusiveItems = cartDomainData.cardmemberExclusiveItems
                        )
                    }
                )
            )
        } else {
            emptyList()
        }

    }

    /**
     * Both branches share itemTotal, shippingOption and shippingCost. They differ in how savings
     * are reported: with the breakdown, the total, markdown, promo and reward savings and the
     * promo count are shown separately; without it, markdown and promo savings are merged into one
     * line.
     */
    override fun mapTotal(myBagTotal: MyBagModel.MyBagTotal): MyBagUIModel.MyBagUITotal {
        // Null when the total has no shipping option, so no formatted label is produced for it.
        val shippingOption =
            myBagTotal.shippingOption?.let {
                WeakContextUtils.getFormattedStringOrEmpty(
                    ref = contextRef,
                    resId = R.string.text_order_summary_shipping_option,
                    it
                )
            }
        val itemTotal = WeakContextUtils.getFormattedStringOrEmpty(
            ref = contextRef,
            resId = R.string.text_order_summary_item_total,
            myBagTotal.estimatedTotalCount
        )
        // A null cost stays null, and 0.0 becomes the "free" string.
        val shippingCost = formatShippingCost(myBagTotal.shippingCost)

        return if (isOrderTotalWithSavingsBreakdownEnabled) {
            MyBagUIModel.MyBagUITotalWithSavingsBreakdown(
                subtotal = myBagTotal.subtotal,
                savings = myBagTotal.savings,
                shippingCostDouble = myBagTotal.shippingCost,
                estimatedTotal = myBagTotal.estimatedTotal,
                estimatedTotalCount = myBagTotal.estimatedTotalCount,
                mitaRoState = myBagTotal.mitaRoState,
                itemTotal = itemTotal,
                formattedSubtotal = myBagTotal.subtotal.formatCurrency(),
                formattedTotalSavings = myBagTotal.savings.formatSavings(),
                formattedMarkdownSavings = myBagTotal.savingsSummary.markdownSavings.formatSavings(),
                savingsCount = WeakContextUtils.getFormattedStringOrEmpty(
                    ref = contextRef,
                    resId = R.string.text_order_summary_promos,
                    myBagTotal.savingsSummary.promoCount
                ),
                formattedPromoSavingsSum = myBagTotal.savingsSummary.promoSavings.formatSavings(),
                formattedRewardSavingsSum = myBagTotal.savingsSummary.rewardSavings.formatSavings(),
                shippingOption = shippingOption,
                shippingCost = shippingCost,
                formattedEstimatedTotal = myBagTotal.estimatedTotal.formatCurrency()
            )
        } else {
            // Total savings here is markdown plus promo only, with rewards kept on their own line.
            // For example, markdown 10.0 plus promo 5.0 gives 15.0, which formatSavings shows as
            // the currency text of -15.0.
            MyBagUIModel.MyBagEnhancementsUITotal(
                subtotal = myBagTotal.subtotal,
                savings = myBagTotal.savings,
                shippingCostDouble = myBagTotal.shippingCost,
                estimatedTotal = myBagTotal.estimatedTotal,
                estimatedTotalCount = myBagTotal.estimatedTotalCount,
                mitaRoState = myBagTotal.mitaRoState,
                itemTotal = itemTotal,
                formattedSubtotal = myBagTotal.subtotal.formatCurrency(),
                formattedTotalSavings = (myBagTotal.savingsSummary.markdownSavings + myBagTotal.savingsSummary.promoSavings).formatSavings(),
                formattedRewardSavingsSum = myBagTotal.savingsSummary.rewardSavings.formatSavings(),
                shippingOption = shippingOption,
                shippingCost = shippingCost,
                formattedEstimatedTotal = myBagTotal.estimatedTotal.formatCurrency()
            )
        }
    }

    /**
     * Builds the main bag list in a fixed order: savings header, optional scarcity banner,
     * shipping, pickup, out-of-stock footer, savings header and promos, rewards, order summary
     * header and total, and then optional recommendations and card promo.
     */
    override fun buildItems(cartDomainData: CartDataComposedWithNewData): List<MyBagUIModel> =
        mutableListOf<MyBagUIModel>().apply {
            // Always added first, even when its strings come back empty because the context is
            // gone.
            add(buildSavingsHeaderSections(cartDomainData.cartData))
            cartDomainData.cartData.scarcityBannerMessage
                ?.let { add(buildScarcityBanner(it)) }
            addAll(buildShippingSection(cartDomainData))
            addAll(buildPickupSections(cartDomainData))
            addAll(buildFooterItems(cartDomainData))
            add(buildSavingsHeader())
            add(
                promoRewardsUiMapper.buildMyBagPromosItem(
                    cartDomainData.cartData, cartDomainData.wallet, cartDomainData.mtlOffers
                )
            )
            // Falls back to an empty ConversionListItems so the rewards mapper never gets null.
            // Only the authenticated branch uses it.
            val pointsConversionList = cartDomainData.pointsConversionList ?: ConversionListItems()
            // Signed-in users get a rewards item built from their active points and conversion
            // list. Guests get a potential-rewards item built only from the cart's points.
            if (cartDomainData.isAuthenticated) {
                add(
                    pointsConversionMapper.createRewardsItem(
                        cartDomainData.cartData,
                        cartDomainData.activePoints,
                        pointsConversionList,
                        context
                    )
                )
            } else {
                add(pointsConversionMapper.createPotentialRewardsItem(cartDomainData.cartData.points))
            }
            add(buildOrderSummaryHeader())
            add(buildTotal(cartDomainData))
            // Recommendations are added only when the cart carries recommendation info.
            cartDomainData.cartData.recommendationsInfo?.let {
                addAll(buildRecommendationSection(it))
            }
            // A card promo is turned into a savings calculator item, and the optional callback is
            // handed through with it.
            cartDomainData.cartData.promoCard?.let {
                add(
                    toSavingsCalculatorItem(
                        it.toCardPromoItem(),
                        contextRef,
                        savingsCalculatorCallback,
                        R.string.card_promo_offer_details
                    )
                )
            }
        }

    /**
     * Produces one saved-product card per mapped saved item, or an empty list when there are none.
     */
    override fun buildSavedItems(cartDomainData: CartDataComposedWithNewData): List<MyBagUIModel> =
        mutableListOf<MyBagUIModel>().apply {
            val savedItems = cartItemMapper.mapToItemDomainModels(cartDomainData.cartData.savedItems)
            if (savedItems.isNotEmpty()) {
                // Looked up only when saved items exist. The full list is passed to every card so
                // each card can tell whether it is out of stock.
                val outOfStockSavedItems = productTypeMapperHelper.findSavedOutOfStockItems(cartDomainData.cartData)
                savedItems.forEach {
                    add(
                        myBagNorthStarProductCardUIMapper.createSavedProductCardItem(
                            it,
                            outOfStockSavedItems,
                            cartDomainData.storesMap,
                            cardmemberExclusiveItems = cartDomainData.cardmemberExclusiveItems
                        )
                    )
                }
            }
        }

    fun buildOrderSummaryHeader(): MyBagUIModel.MyBagNorthStarHeaderItem {
        return MyBagUIModel.MyBagNorthStarHeaderItem(
            WeakContextUtils.getStringOrEmpty(contextRef, R.string.text_my_bag_order_summary)
        )
    }

    fun buildSavingsHeader(): MyBagUIModel.MyBagNorthStarHeaderItem {
        return MyBagUIModel.MyBagNorthStarHeaderItem(
            WeakContextUtils.getStringOrEmpty(contextRef, R.string.text_my_bag_north_star_savings)
        )
    }

    /**
     * Returns an empty list when no ship-to-home items remain. Otherwise it returns a "Shipping"
     * header followed by one shipping item that holds all product cards.
     */
    fun buildShippingSection(cartDomainData: CartDataComposedWithNewData): List<MyBagUIModel> {
        return mutableListOf<MyBagUIModel>().apply {
            //use filtered list
            val bagItems = if (isOOSFindSimilarEnabled) {
                productTypeMapperHelper.getShipToHomeItemsExcludingOutOfStock(cartDomainData.cartData, cartDomainData.storesMap)
            } else {
                productTypeMapperHelper.getShipToHomeItems(cartDomainData.cartData, cartDomainData.storesMap)
            }
            // Sums the quantity of MyBagItem entries only and skips other model kinds. For
            // example, items with quantities 2 and 1 give 3, which selects the plural form and
            // fills the count.
            val total = bagItems.countItemQuantity()
            if (bagItems.isNotEmpty()) {
                add(
                    MyBagUIModel.MyBagNorthStarHeaderItem(
                        "Shipping",
                        WeakContextUtils.getQuantityStringOrEmpty(
                            ref = contextRef,
                            resId = R.plurals.north_star_header_item,
                            quantity = total,
                            total
                        )
                    )
                )
                // Filtering happens after the count, so the header total reflects the unfiltered
                // ship-to-home list.
                val filteredBagItems = productTypeMapperHelper.filterBagItems(bagItems)

                // A missing banner text becomes an empty string.
                add(
                    MyBagUIModel.MyBagNorthStarShippingItem(
                        buildShippingBanner(cartDomainData.shippingHeaderInfo).bannerText ?: "",
                        filteredBagItems.map {
                            myBagNorthStarProductCardUIMapper.createProductCardItem(
                                it,
                                cartDomainData.outOfStockItems,
                                cartDomainData.storesMap,
                                cartDomainData.isSingleBrandedBagAndMatchesWithCurrentBrand,
                                cartDomainData.cardmemberExclusiveItems
                            )
                        }
                    )
                )
            }
        }
    }

    /**
     * Builds one header for all pickup groups and then one pickup item per group key. With no
     * groups, both steps add nothing.
     */
    fun buildPickupSections(cartDomainData: CartDataComposedWithNewData): List<MyBagUIModel> {
        return mutableListOf<MyBagUIModel>().apply {
            val pickupItems = if (isOOSFindSimilarEnabled) {
                productTypeMapperHelper.groupItemsExcludingOutOfStock(cartDomainData.cartData)
            } else {
                productTypeMapperHelper.groupCartItemsByNode(cartDomainData.cartData)
            }
            if (pickupItems.isNotEmpty()) {
                // Sums quantities across every group. For example, groups with quantities [2] and
                // [1, 3] give 6.
                val total = pickupItems.values.countBagItems()

                add(
                    MyBagUIModel.MyBagNorthStarHeaderItem(
                        "Pickup",
                        WeakContextUtils.getQuantityStringOrEmpty(
                            ref = contextRef,
                            resId = R.plurals.north_star_header_item,
                            quantity = total,
                            total
                        )
                    )
                )
            }
            // Keys are ordered by String.compareTo, so "120" sorts before "95". A key with no list
            // is skipped.
            pickupItems.keys.sortedWith(StringKeyComparator()).forEach {
                val bagItems =
                    productTypeMapperHelper.filterBagItems(pickupItems[it] ?: return@forEach)

                val storeId = it
                // The brand title uses the brand of the first item in the filtered group.
                val brandTitle = WeakContextUtils.getFormattedStringOrEmpty(
                    ref = contextRef,
                    resId = R.string.text_my_bag_north_star_brand,
                    bagItems.first().brand.name
                )
                // Looks up the store by key as SimpleStoreInfo. A missing entry gives an empty
                // name. The name is lowercased before capitalizeWords, and it is underlined for
                // every brand except OldNavy.
                val storeName = (cartDomainData.storesMap[storeId] as PickupType.SimpleStoreInfo?)?.storeName
                    .orEmpty().lowercase().capitalizeWords().let { lowerCaseStoreName ->
                        if (BrandConfig.getInstance().brand != Brand.OldNavy) {
                            lowerCaseStoreName.underline()
                        } else {
                            lowerCaseStoreName
                        }
                    }
                val subTitle = WeakContextUtils.getStringOrEmpty(
                    ref = contextRef,
                    resId = R.string.dralatix_fulfillment_header_pickup_subtitle
                )
                add(
                    MyBagUIModel.MyBagNorthStarPickupItem(
                        brandTitle = brandTitle,
                        storeName = storeName,
                        subTitle = subTitle,
                        items = bagItems.map { bagItem ->
                            myBagNorthStarProductCardUIMapper.createProductCardItem(
                                bagItem,
                                cartDomainData.outOfStockItems,
                                cartDomainData.storesMap,
                                cartDomainData.isSingleBrandedBagAndMatchesWithCurrentBrand,
                                cartDomainData.cardmemberExclusiveItems
                            )
                        }
                    )
                )
            }
        }
    }

    /**
     * Always returns exactly one recommendations item.
     */
    fun buildRecommendationSection(recommendationInfo: RecommendationInfo): List<MyBagUIModel> {
        return listOf(recommendationInfo.toRecommendationsItem())
    }

    /**
     * Casts both keys to String, so it only orders keys that are Strings.
     */
    private class StringKeyComparator<T> : Comparator<T> {
        override fun compare(a: T, b: T) = (a as String).compareTo(b as String)
    }

    /**
     * Flattens all groups and sums the quantity of MyBagItem entries, ignoring other model kinds.
     */
    private fun Collection<List<MyBagModel>>.countBagItems(): Int {
        return flatten().filterIsInstance<MyBagModel.MyBagItem>().sumOf { it.quantity }
    }

    /**
     * Same sum as countBagItems for a single list, done through a lazy sequence.
     */
    private fun List<MyBagModel>.countItemQuantity(): Int {
        return asSequence().filter { it is MyBagModel.MyBagItem }.sumOf { (it as MyBagModel.MyBagItem).quantity }
    }

    /**
     * Returns two empty strings when the weak context has been cleared. Otherwise it returns the
     * item count text and, when there are savings, the savings text.
     */
    fun buildSavingsHeaderSections(cartData: CartData): MyBagUIModel.MyBagNorthStarHeaderSavingsSections {
        val context: Context = contextRef.get() ?: return MyBagUIModel.MyBagNorthStarHeaderSavingsSections("", "")
        // Taken as an absolute value, so an adjustment of -12.5 is shown as 12.5 in savings.
        val savings = abs(cartData.totalAdjustments)

        val totalItemCount = cartData.itemTotalCount

        val headerTotalItems = String.format(
            context.getString(R.string.text_my_bag_north_star_items_quantity),
            context.resources?.getQuantityString(
                R.plurals.north_star_header_item,
                totalItemCount,
                totalItemCount
            )
        )

        // The savings text is left empty when there are no adjustments.
        val headerTotalSavings = if (savings != 0.0) {
            String.format(context.getString(R.string.text_my_bag_savings), savings.formatCurrency())
        } else {
            ""
        }

        return MyBagUIModel.MyBagNorthStarHeaderSavingsSections(headerTotalItems, headerTotalSavings)
    }

    /**
     * Zero gives null, so no savings line is shown. Other values are negated before formatting, so
     * 7.5 is shown as the currency text of -7.5.
     */
    private fun Double.formatSavings() = if (this == 0.0) null else (-this).formatCurrency()

    /**
     * Null stays null, 0.0 becomes the "free" string, and any other value is formatted as
     * currency.
     */
    private fun formatShippingCost(shippingCost: Double?) = shippingCost?.let {
        if (it == 0.0) {
            WeakContextUtils.getStringOrEmpty(contextRef, R.string.free)
        } else it.formatCurrency()
    }
}
