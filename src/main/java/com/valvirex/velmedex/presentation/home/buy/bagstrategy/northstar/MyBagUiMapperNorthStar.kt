/*
 * Turns composed cart data into the ordered list of UI models for the north-star bag screen. The
 * list holds a header with item count and savings, shipping and marketplace items, pickup items
 * grouped by store, out-of-stock items, promos, rewards, the order summary, a gift message,
 * recommendations and a card promo, and a separate list covers saved-for-later items.
 * getMyBagItems calls the section builders in a fixed order and appends their results to one list,
 * so list position equals screen order. isOOSFindSimilarEnabled moves out-of-stock items from
 * shipping and pickup into their own section, and isBagCornPriceEnabled switches to the
 * bag-price-corn card types. The context is held only weakly, so builders that need it return
 * empty text or skip a section once it is cleared.
 */
package com.valvirex.velmedex.presentation.home.buy.bagstrategy.northstar

import android.content.Context
import androidx.annotation.VisibleForTesting
import com.valvirex.velmedex.R
import com.valvirex.velmedex.common.extensions.getQuantityStringOrEmpty
import com.valvirex.velmedex.common.extensions.getStringOrEmpty
import com.valvirex.velmedex.common.utils.SpannableStringBuilderWrapper
import com.valvirex.velmedex.domain.home.buy.cart.flags.BagFeatureFlagsHelper
import com.valvirex.velmedex.domain.home.buy.cart.mapper.CartItemMapper
import com.valvirex.velmedex.domain.home.buy.cart.model.CartData
import com.valvirex.velmedex.domain.home.buy.cart.model.CartDataComposedWithNewData
import com.valvirex.velmedex.domain.home.buy.cart.model.RecommendationInfo
import com.valvirex.velmedex.domain.home.buy.model.MyBagModel
import com.valvirex.velmedex.domain.home.buy.model.MyBagModel.MyBagItem
import com.valvirex.velmedex.domain.home.shared.account.store.model.PickupType
import com.valvirex.velmedex.domain.home.shared.rewards.model.ConversionListItems
import com.valvirex.velmedex.framework.certona.CertonaFeatureFlagHelper
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.home.buy.bag.mapper.ShippingBannerTextMapper
import com.valvirex.velmedex.presentation.home.buy.bagnorthstar.mapper.MyBagNorthStarProductCardUIMapper
import com.valvirex.velmedex.presentation.home.buy.bagstrategy.BaseMyBagUiMapper
import com.valvirex.velmedex.presentation.home.buy.bagstrategy.MyBagOrderSummaryUiMapperStrategy
import com.valvirex.velmedex.presentation.home.buy.bagstrategy.getSavingsCalculator
import com.valvirex.velmedex.presentation.home.buy.bagstrategy.toCardPromoUIItem
import com.valvirex.velmedex.presentation.home.buy.common.helper.ProductTypeMapperHelper
import com.valvirex.velmedex.presentation.home.buy.common.mapper.PointsConversionMapper
import com.valvirex.velmedex.presentation.home.buy.common.utils.UiMapperUtils
import com.valvirex.velmedex.presentation.home.buy.rewards.PromoRewardsUiMapper
import com.valvirex.velmedex.presentation.home.shared.dropship.model.MyBagUIModel
import com.valvirex.velmedex.presentation.home.shared.dropship.model.MyBagUIModel.MyBagMarketplaceItem
import com.valvirex.velmedex.presentation.home.shared.dropship.model.MyBagUIModel.MyBagNorthStarBagShippingCornItem
import com.valvirex.velmedex.presentation.home.shared.dropship.model.MyBagUIModel.MyBagNorthStarHeaderItem
import com.valvirex.velmedex.presentation.home.shared.dropship.model.MyBagUIModel.MyBagNorthStarHeaderSavingsSections
import com.valvirex.velmedex.presentation.home.shared.dropship.model.MyBagUIModel.MyBagNorthStarOutOfStockItem
import com.valvirex.velmedex.presentation.home.shared.dropship.model.MyBagUIModel.MyBagNorthStarPickupBagPriceCornItem
import com.valvirex.velmedex.presentation.home.shared.dropship.model.MyBagUIModel.MyBagNorthStarPickupItem
import com.valvirex.velmedex.presentation.home.shared.dropship.model.MyBagUIModel.MyBagNorthStarShippingItem
import com.valvirex.velmedex.presentation.home.shared.dropship.model.MyBagUIModel.MyBagUIComposeCertonaRecommendationsItem
import com.valvirex.velmedex.presentation.utils.BrandManager
import com.valvirex.velmedex.presentation.utils.extensions.CaseType
import com.valvirex.velmedex.presentation.utils.extensions.toCase
import com.valvirex.velmedex.presentation.utils.extensions.toSentenceCase
import com.valvirex.common.utils.extensions.capitalizeWords
import com.valvirex.wallet.barclays.app.presentation.extensions.dollarFormat
import com.valvirex.common.utils.extensions.toUnderLineSpannable
import com.valvirex.common.utils.providers.SpannableStringProvider
import java.lang.ref.WeakReference
import kotlin.math.abs

/**
 * The brand handed to the base mapper is read once at construction. The pickup and out-of-stock
 * builders below read BrandManager.INSTANCE.currentBrand again on every call, so a brand change
 * after construction affects only those builders.
 */
class MyBagUiMapperNorthStar(
    context: Context,
    shippingBannerMapper: ShippingBannerTextMapper,
    spannableStringProvider: SpannableStringProvider,
    uiMapperUtils: UiMapperUtils,
    bagFeatureFlagsHelper: BagFeatureFlagsHelper,
    private val productTypeMapperHelper: ProductTypeMapperHelper,
    private val myBagNorthStarProductCardUIMapper: MyBagNorthStarProductCardUIMapper,
    private val promoRewardsUiMapper: PromoRewardsUiMapper,
    private val pointsConversionMapper: PointsConversionMapper,
    private val cartItemMapper: CartItemMapper,
    private val isOOSFindSimilarEnabled: Boolean,
    private val isBagCornPriceEnabled: Boolean,
    private val savingsCalculatorCallback: (String) -> Unit,
    private val certonaFeatureFlagHelper: CertonaFeatureFlagHelper,
    private val myBagOrderSummaryUiMapperStrategy: MyBagOrderSummaryUiMapperStrategy
) : BaseMyBagUiMapper(context, productTypeMapperHelper, shippingBannerMapper, spannableStringProvider, bagFeatureFlagsHelper, uiMapperUtils, BrandManager.INSTANCE.currentBrand) {

    /**
     * Held weakly so the mapper does not keep the context alive. Every use goes through get() or
     * the contextRef extensions, and a cleared reference makes the rewards section drop out and
     * the header savings section come back with two empty strings.
     */
    private val contextRef = WeakReference(context)

    /**
     * Shipping, pickup and out of stock sections are handled here.
     */
    override fun getMyBagItems(cartDomainData: CartDataComposedWithNewData): List<MyBagUIModel> {
        // Accumulator for the whole screen; each numbered step below appends zero, one or several
        // models in display order.
        val cartItems = mutableListOf<MyBagUIModel>()

        // 1. Header savings section
        cartItems.add(getHeaderSavingsSection(cartDomainData.cartData))

        // Scarcity Banner Message
        val scarcityBannerItem = getScarcityBannerMessageSection(cartDomainData.cartData.scarcityBannerMessage?.text)
        // A null result means there is no scarcity message, so nothing is added and the shipping
        // section follows the header directly.
        scarcityBannerItem?.let {
            cartItems.add(it)
        }

        // 2. Shipping and marketplace items
        cartItems.addAll(getShippingSection(cartDomainData))

        // 3. Pickup sections
        cartItems.addAll(getPickUpSections(cartDomainData))

        // 4. Out of stock section
        cartItems.addAll(getOutOfStockSection(cartDomainData))

        // 5. Promos and bonus cash section
        cartItems.add(getPromosAndBonusCashHeader())
        // The promos header and this content model are always both added, whether or not the cart
        // has any promos; what the content holds is decided by promoRewardsUiMapper.
        cartItems.add(
            promoRewardsUiMapper.getPromosAndBonusCashSection(
                cartDomainData.cartData,
                cartDomainData.wallet,
                cartDomainData.mtlOffers
            )
        )

        // 6. Points conversion section
        val conversionPoints = cartDomainData.pointsConversionList ?: ConversionListItems()
        // Rewards are added only for signed-in users and only while the context is still
        // reachable. A null pointsConversionList was already replaced by an empty
        // ConversionListItems just above, so the rewards mapper never receives null for it.
        if (cartDomainData.isAuthenticated) {
            contextRef.get()?.let { weakContext ->
                cartItems.add(
                    pointsConversionMapper.getRewardsSection(
                        context = weakContext,
                        activePoints = cartDomainData.activePoints,
                        cartData = cartDomainData.cartData,
                        conversionListResponse = conversionPoints,
                        valueCenterPoints = cartDomainData.wallet?.mtl?.points?.activePoints
                    )
                )
            }
        }

        // 7. Totals Section
        cartItems.add(getOrderSummaryHeader())
        // Totals content comes from myBagOrderSummaryUiMapperStrategy through getTotalsSections;
        // this mapper only places it after its own header.
        cartItems.add(getTotalsSections(cartDomainData))
        // getGiftMessage receives cartItems as built so far, so calling it after the totals means
        // it sees every earlier section; a null return adds nothing.
        val giftMessage = getGiftMessage(cartDomainData.cartData.giftOptions, cartDomainData.cartData.bagSellerType, cartItems)
        giftMessage?.let {
            cartItems.add(it)
        }

        // 8. Shopping recommendation section
        // Not displayed when there is no recommendation data
        cartDomainData.cartData.recommendationsInfo?.let {
            // With the compose carousel flag on, one compose item carrying the raw cart items is
            // added and the recommendation info itself is not passed on. Otherwise the base mapper
            // builds the item from that info.
            if (certonaFeatureFlagHelper.isCertonaCarouselComposeEnabledMyBag()) {
                cartItems.addAll(
                    listOf(
                        MyBagUIComposeCertonaRecommendationsItem(
                            myBagItems = cartDomainData.cartData.cartItems
                        )
                    )
                )
            } else {
                cartItems.addAll(getShoppingRecommendationsNorthStarSection(it))
            }
        }

        // Appended last, after recommendations, and only when the cart carries a promo card. The
        // weak context reference, savingsCalculatorCallback and the offer-details string id are
        // handed through to build the promo item.
        cartDomainData.cartData.promoCard?.let { promoCard ->
            cartItems.add(
                promoCard.getSavingsCalculator().toCardPromoUIItem(
                    contextRef,
                    savingsCalculatorCallback,
                    R.string.card_promo_offer_details,
                    SpannableStringBuilderWrapper()
                )
            )
        }

        return cartItems
    }

    /**
     * Builds the header pair: a pluralized item count, plus a savings text only when the cart has
     * nonzero adjustments.
     */
    @VisibleForTesting
    internal fun getHeaderSavingsSection(cartData: CartData): MyBagNorthStarHeaderSavingsSections {
        val weakContext = contextRef.get() ?: return MyBagNorthStarHeaderSavingsSections("", "")

        // totalAdjustments is taken as an absolute value, so adjustments stored as -12.5 or as
        // 12.5 both give savings of 12.5, which is then formatted with dollarFormat.
        val savingsCalc = abs(cartData.totalAdjustments)
        val totalItems = cartData.itemTotalCount

        // The plural form for itemTotalCount is chosen and filled with that same count, then
        // inserted into the quantity template. For example, 3 items select the plural form for 3
        // and pass 3 as its argument.
        val numberOfItems = String.format(
            weakContext.getString(R.string.text_my_bag_north_star_items_quantity),
            weakContext.resources?.getQuantityString(R.plurals.north_star_header_item, totalItems, totalItems)
        )

        var savings = ""
        // Exact 0.0 comparison: a cart with no adjustments leaves savings as the empty string, and
        // that is what the header model receives.
        if (savingsCalc != 0.0) {
            savings = String.format(weakContext.getString(R.string.text_my_bag_savings), savingsCalc.dollarFormat())
        }

        return MyBagNorthStarHeaderSavingsSections(numberOfItems, savings)
    }

    @VisibleForTesting
    internal fun getShippingSection(cartDomainData: CartDataComposedWithNewData): List<MyBagUIModel> {
        val shippingSection = mutableListOf<MyBagUIModel>()

        // With isOOSFindSimilarEnabled, the helper variant that excludes out-of-stock items is
        // used, because getOutOfStockSection then shows those items separately; otherwise the
        // plain shipping list is used.
        val cartFilteredItems = if (isOOSFindSimilarEnabled) {
            productTypeMapperHelper.getShippingItemsWithoutOutOfStock(cartDomainData.cartData, cartDomainData.storesMap)
        } else productTypeMapperHelper.getShippingItems(cartDomainData.cartData, cartDomainData.storesMap)

        val marketplaceItems = productTypeMapperHelper.getMarketplaceItems(cartDomainData.cartData)
        // The header count sums quantity over shipping and marketplace items together, counting
        // only MyBagItem entries. For example, shipping quantities 2 and 1 plus one marketplace
        // item of quantity 3 give 6, even though marketplace items get their own card below.
        val shippingItemsCount = countShippingItems(cartFilteredItems + marketplaceItems)

        // Marketplace item is checked within the shipping count. Add display header only if count!= 0
        if (shippingItemsCount != 0) {
            // The title is a fixed literal rather than a string resource. The quantity comes from
            // the OrEmpty plural helper on the weak reference.
            shippingSection.add(
                MyBagNorthStarHeaderItem(
                    header = "Shipping",
                    itemCountText =
                    contextRef.getQuantityStringOrEmpty(
                        pluralsRes = R.plurals.north_star_header_item,
                        quantity = shippingItemsCount,
                        arguments = *arrayOf<Any>(shippingItemsCount)
                    )
                )
            )
        }

        // A header can appear without a shipping card. When only marketplace items exist, the
        // count is nonzero but this block is skipped.
        if (cartFilteredItems.isNotEmpty()) {
            val shippingItems = productTypeMapperHelper.filterByMyBagItems(cartFilteredItems)
            // Both branches map the same filtered items with the same arguments. Only the card
            // mapper method and the wrapping model type differ, so an argument change must be made
            // in both.
            if (isBagCornPriceEnabled) {
                val mappedShippingItems = shippingItems.map {
                    myBagNorthStarProductCardUIMapper.getMyBagUIBagPriceCornProductCardEnhancementItem(
                        myBagItem = it,
                        outOfStockItems = cartDomainData.outOfStockItems,
                        storeInfoMap = cartDomainData.storesMap,
                        isSingleBrandedBagAndMatchesWithCurrentBrand = cartDomainData.isSingleBrandedBagAndMatchesWithCurrentBrand,
                        cardmemberExclusiveItems = cartDomainData.cardmemberExclusiveItems
                    )
                }
                shippingSection.add(
                    MyBagNorthStarBagShippingCornItem(
                        items = mappedShippingItems
                    )
                )
            } else {
                val mappedShippingItems = shippingItems.map {
                    myBagNorthStarProductCardUIMapper.getMyBagUIProductCardEnhancementItem(
                        myBagItem = it,
                        outOfStockItems = cartDomainData.outOfStockItems,
                        storeInfoMap = cartDomainData.storesMap,
                        isSingleBrandedBagAndMatchesWithCurrentBrand = cartDomainData.isSingleBrandedBagAndMatchesWithCurrentBrand,
                        cardmemberExclusiveItems = cartDomainData.cardmemberExclusiveItems
                    )
                }

                shippingSection.add(
                    MyBagNorthStarShippingItem(
                        shippingHeader = EMPTY_STRING,
                        items = mappedShippingItems
                    )
                )
            }
        }

        // Marketplace items always follow the shipping card. After filtering, they are mapped one
        // by one into a single MyBagMarketplaceItem, without stock, store or cardmember data.
        if (marketplaceItems.isNotEmpty()) {
            val filteredMarketPlaceItems = productTypeMapperHelper.filterByMyBagItems(marketplaceItems)
            val marketPlaceItem = filteredMarketPlaceItems.map {
                myBagNorthStarProductCardUIMapper.getMyBagUIMarketplaceItem(it)
            }
            shippingSection.add(
                MyBagMarketplaceItem(
                    items = marketPlaceItem
                )
            )
        }

        return shippingSection
    }

    /**
     * Builds one header covering all pickup items, then one card per store key, using the same
     * flag-driven choices as the shipping section.
     */
    @VisibleForTesting
    internal fun getPickUpSections(cartDomainData: CartDataComposedWithNewData): List<MyBagUIModel> {
        val pickupSection = mutableListOf<MyBagUIModel>()

        // Same out-of-stock split as the shipping section: with the flag on, pickup lists leave
        // out items that getOutOfStockSection will show.
        val pickupItems = if (isOOSFindSimilarEnabled) {
            productTypeMapperHelper.getPickupItemsWithoutOutOfStock(cartDomainData.cartData)
        } else productTypeMapperHelper.getPickupItems(cartDomainData.cartData)

        if (pickupItems.isNotEmpty()) {
            // The header count covers every store's list combined, summing quantity over MyBagItem
            // entries only. For example, two stores holding quantities 1 and 2, and 4, give 7.
            val totalItemCount = countItems(pickupItems.values)
            val quantity = contextRef.getQuantityStringOrEmpty(
                pluralsRes = R.plurals.north_star_header_item,
                quantity = totalItemCount,
                arguments = *arrayOf<Any>(totalItemCount)
            )

            pickupSection.add(
                MyBagNorthStarHeaderItem(
                    header = "Pickup",
                    itemCountText = quantity
                )
            )

            if (isBagCornPriceEnabled) {
                // Keys are sorted so store cards come out in ascending key order, whatever the
                // map's iteration order. A key whose list is null is skipped by return@forEach,
                // which ends only that iteration.
                pickupItems.keys.sorted().forEach { key ->
                    val items = pickupItems[key]?.let {
                        productTypeMapperHelper.filterByMyBagItems(it)
                    } ?: return@forEach

                    // The brand title is taken from the first filtered item only, so a store list
                    // that mixes brands shows the first item's brand. An empty list gives an empty
                    // brand name.
                    val itemBrandName = items.firstOrNull()?.brand?.getDisplayName().orEmpty()
                    // A store name is found only when storesMap holds a SimpleStoreInfo for the
                    // key; any other or missing entry gives an empty name. The name is
                    // lower-cased, passed through capitalizeWords, and made an underline spannable
                    // for every brand but the one compared against.
                    val storeName = (cartDomainData.storesMap[key] as? PickupType.SimpleStoreInfo)?.storeName.orEmpty().lowercase().capitalizeWords().let { name ->
                        if (BrandManager.INSTANCE.currentBrand != Brand.OldNavy) {
                            name.toUnderLineSpannable()
                        } else {
                            name
                        }
                    }
                    val formattedTitleWithBrand = contextRef.getStringOrEmpty(R.string.text_my_bag_north_star_brand, itemBrandName)
                    val formattedSubtitle = contextRef.getStringOrEmpty(R.string.dralatix_fulfillment_header_pickup_subtitle)
                    // Each card is built like the else branch except for the corn card mapper
                    // method and the MyBagNorthStarPickupBagPriceCornItem wrapper, so changes must
                    // be kept in step across both loops.
                    val mapItems = items.map { pickupItem ->
                        myBagNorthStarProductCardUIMapper.getMyBagUIBagPriceCornProductCardEnhancementItem(
                            myBagItem = pickupItem,
                            outOfStockItems = cartDomainData.outOfStockItems,
                            storeInfoMap = cartDomainData.storesMap,
                            isSingleBrandedBagAndMatchesWithCurrentBrand = cartDomainData.isSingleBrandedBagAndMatchesWithCurrentBrand,
                            cardmemberExclusiveItems = cartDomainData.cardmemberExclusiveItems
                        )
                    }

                    pickupSection.add(
                        MyBagNorthStarPickupBagPriceCornItem(
                            storeBrand = formattedTitleWithBrand,
                            storeName = storeName,
                            message = formattedSubtitle,
                            items = mapItems
                        )
                    )
                }
            } else {
                pickupItems.keys.sorted().forEach { key ->
                    val items = pickupItems[key]?.let {
                        productTypeMapperHelper.filterByMyBagItems(it)
                    } ?: return@forEach

                    val itemBrandName = items.firstOrNull()?.brand?.getDisplayName().orEmpty()

                    val storeName = (cartDomainData.storesMap[key] as? PickupType.SimpleStoreInfo)?.storeName.orEmpty().lowercase().capitalizeWords().let { name ->
                        if (BrandManager.INSTANCE.currentBrand != Brand.OldNavy) {
                            name.toUnderLineSpannable()
                        } else {
                            name
                        }
                    }

                    val formattedTitleWithBrand = contextRef.getStringOrEmpty(R.string.text_my_bag_north_star_brand, itemBrandName)
                    val formattedSubtitle = contextRef.getStringOrEmpty(R.string.dralatix_fulfillment_header_pickup_subtitle)

                    val mappedItems = items.map { pickupItem ->
                        myBagNorthStarProductCardUIMapper.getMyBagUIProductCardEnhancementItem(
                            myBagItem = pickupItem,
                            outOfStockItems = cartDomainData.outOfStockItems,
                            storeInfoMap = cartDomainData.storesMap,
                            isSingleBrandedBagAndMatchesWithCurrentBrand = cartDomainData.isSingleBrandedBagAndMatchesWithCurrentBrand,
                            cardmemberExclusiveItems = cartDomainData.cardmemberExclusiveItems
                        )
                    }

                    pickupSection.add(
                        MyBagNorthStarPickupItem(
                            storeBrand = formattedTitleWithBrand,
                            storeName = storeName,
                            message = formattedSubtitle,
                            items = mappedItems
                        )
                    )
                }

                return pickupSection
            }
        }

        // Empty when there are no pickup items, since nothing above is added in that case.
        return pickupSection
    }

    /**
     * Override of the base hook that returns nothing unless isOOSFindSimilarEnabled is set. With
     * the flag on, out-of-stock items appear here rather than in the shipping and pickup lists,
     * which use the filtered helpers.
     */
    @VisibleForTesting
    override fun getOutOfStockSection(cartDataComposedWithNewData: CartDataComposedWithNewData): List<MyBagUIModel> {
        if (!isOOSFindSimilarEnabled) return emptyList()
        val outOfStockItems = cartDataComposedWithNewData.cartData.outOfStockItems?.let { oos ->
            productTypeMapperHelper.getOutOfStockItems(oos)
        }

        // Covers both a null outOfStockItems on the cart and an empty helper result; no header is
        // emitted without items.
        if (outOfStockItems.isNullOrEmpty()) return emptyList()

        val brandTitle = contextRef.getStringOrEmpty(R.string.text_oos)
        // For one brand the title is converted to sentence case; all other brands use the resource
        // text as it is.
        val outOfStockTitle = if (BrandManager.INSTANCE.currentBrand == Brand.GAP) brandTitle.toSentenceCase() else brandTitle

        val outOfStockSection = mutableListOf<MyBagUIModel>()
        // Each item is mapped with the full out-of-stock list passed alongside it, and all mapped
        // items are wrapped in a single MyBagNorthStarOutOfStockItem.
        val outOfStock = outOfStockItems.map {
            myBagNorthStarProductCardUIMapper.getMyBagUIOutOfStockItem(
                it,
                outOfStockItems,
                cartDataComposedWithNewData.storesMap,
                cardmemberExclusiveItems = cartDataComposedWithNewData.cardmemberExclusiveItems
            )
        }
        outOfStockSection.add(
            MyBagNorthStarOutOfStockItem(
                header = outOfStockTitle,
                items = outOfStock
            )
        )

        return outOfStockSection
    }

    /**
     * Header placed just above the promos and bonus cash content. It carries only a title, read
     * through the OrEmpty string helper.
     */
    @VisibleForTesting
    internal fun getPromosAndBonusCashHeader(): MyBagNorthStarHeaderItem {
        return MyBagNorthStarHeaderItem(
            header = contextRef.getStringOrEmpty(R.string.text_my_bag_north_star_savings)
        )
    }

    /**
     * Flattens the per-store lists and sums quantity over MyBagItem entries only. Other MyBagModel
     * kinds add nothing, and an empty collection gives 0, although callers invoke this only with
     * pickup items present.
     */
    private fun countItems(items: Collection<List<MyBagModel>>): Int {
        return items.flatten().filterIsInstance<MyBagItem>().sumOf { it.quantity }
    }

    /**
     * Same quantity sum for a flat list, done lazily over a sequence. An empty list gives 0, which
     * suppresses the shipping header.
     */
    private fun countShippingItems(items: List<MyBagModel>): Int {
        return items
            .asSequence()
            .filterIsInstance<MyBagItem>()
            .sumOf { it.quantity }
    }

    /**
     * Wraps the base mapper's recommendation item in a one-element list so it is added with
     * addAll, like the compose path.
     */
    @VisibleForTesting
    internal fun getShoppingRecommendationsNorthStarSection(recommendationInfo: RecommendationInfo): List<MyBagUIModel> {
        return listOf(getCertonaRecommendationsItem(recommendationInfo))
    }

    /**
     * Title of the order summary header, converted to sentence case before use.
     */
    @VisibleForTesting
    internal fun getOrderSummaryHeader(): MyBagNorthStarHeaderItem {
        return MyBagNorthStarHeaderItem(
            header = contextRef.getStringOrEmpty(R.string.text_my_bag_order_summary).toCase(CaseType.SENTENCE)
        )
    }

    /**
     * Delegates entirely to myBagOrderSummaryUiMapperStrategy; this mapper adds nothing of its own
     * to the totals model.
     */
    @VisibleForTesting
    internal fun getTotalsSections(cartDomainData: CartDataComposedWithNewData): MyBagUIModel {
        return myBagOrderSummaryUiMapperStrategy.getOrderSummarySection(cartDomainData)
    }

    /**
     * Mapping products from save for later
     */
    override fun getMyBagModelItemsForSaveForLater(cartDomainData: CartDataComposedWithNewData): List<MyBagUIModel> {
        val saveForLaterItems = mutableListOf<MyBagUIModel>()

        // Saved items are first mapped from their cart form into domain items. An empty result
        // returns an empty list with no header.
        val items = cartItemMapper.mapToItemDomainModels(cartDomainData.cartData.savedItems)
        if (items.isNotEmpty()) {
            // Out-of-stock data for saved items comes from a separate helper call and does not
            // depend on isOOSFindSimilarEnabled. Saved cards always use
            // getMyBagUIProductCardEnhancementItem, whatever isBagCornPriceEnabled says.
            val outOfStockItems = productTypeMapperHelper.getSavedOutOfStockItems(cartDomainData.cartData)
            // Each saved item becomes its own card in the result, with no wrapping section model,
            // unlike the shipping and pickup paths.
            items.forEach { item ->
                saveForLaterItems.add(
                    myBagNorthStarProductCardUIMapper.getMyBagUIProductCardEnhancementItem(
                        item,
                        outOfStockItems,
                        cartDomainData.storesMap,
                        cardmemberExclusiveItems = cartDomainData.cardmemberExclusiveItems
                    )
                )
            }
        }
        return saveForLaterItems
    }
}
/*
 * Declares file-private constants: two section labels, a zero price and an empty text value.
 */

private const val PICKUP = "Pickup"
private const val SHIPPING = "Shipping"
private const val NO_PRICE = 0.0
private const val EMPTY_STRING = ""
