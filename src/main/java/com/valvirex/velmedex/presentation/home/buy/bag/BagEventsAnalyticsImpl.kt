/*
 * Turns shopping-bag screen actions and bag contents into analytics events and sends each one
 * straight to the injected AnalyticsService, keeping no state between calls apart from the brand
 * read at construction. Methods that take bag items flatten them into per-item string lists
 * (category, price, size, SKU, vendor, flag status), built by the private helpers lower in the
 * class. Bag events go through trackBagEvent, which stamps a brand-specific page name before
 * sending. Sign-in, wallet, miscellaneous, screen-view and experiment events go to the service
 * directly without that stamp. Any method may be called in any order.
 */
package com.valvirex.velmedex.presentation.home.buy.bag

import com.valvirex.analytics.gateway.services.AnalyticsService
import com.valvirex.velmedex.domain.home.shared.rewards.model.RewardType
import com.valvirex.velmedex.domain.utils.OptimizelyExperimentIdVariationId
import com.valvirex.velmedex.framework.analytics.miscellaneous.MiscellaneousEvent
import com.valvirex.velmedex.framework.home.buy.bag.analytics.AcceleratedCheckoutEvent
import com.valvirex.velmedex.framework.home.buy.bag.analytics.BagEvent
import com.valvirex.velmedex.framework.home.buy.bag.analytics.BagScreen
import com.valvirex.velmedex.framework.home.buy.bag.analytics.MergeBagEvent
import com.valvirex.velmedex.framework.shared.wallet.analytics.WalletEvent
import com.valvirex.velmedex.framework.signinup.analytics.SignInUpEvent
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.home.buy.bag.mapper.toAnalyticsDiscountModel
import com.valvirex.velmedex.presentation.home.shared.dropship.model.MyBagUIModel
import com.valvirex.velmedex.presentation.utils.BrandManager
import com.valvirex.velmedex.presentation.utils.convertListToCommaSeparatedString
import com.valvirex.common.utils.domain.Error
import kotlin.math.abs
import com.valvirex.velmedex.framework.utils.brandShortName
import com.valvirex.velmedex.framework.utils.bloomReachBrandName

/**
 * Every public method builds its event or events and sends them at once, so nothing is buffered or
 * batched here. trackChangedToPickup is the one method that sends two events.
 */
class BagEventsAnalyticsImpl(
    private val analyticsService: AnalyticsService
) : BagEventsAnalytics {

    /**
     * Read once when the instance is built. A brand switch made later through BrandManager does
     * not reach the page names or category fields this instance produces.
     */
    private val currentBrand = BrandManager.INSTANCE.currentBrand

    /**
     * Builds parallel lists with one entry per item, in bag order. Some lists do not stay aligned
     * by index: sizes drop null entries, inventory status and discounts can give several entries
     * per item, and the dropship, final-sale and made-to-order lists use "True"/"False" strings.
     * An empty items list gives empty lists everywhere and null discount fields.
     */
    override fun trackCartViewed(items: List<MyBagUIModel.MyBagUIProductItem>, bagType: String, isBagEmpty: Boolean) {
        val categoryList = items.map { getCategory(it) }
        val productList = items.map { it.name }
        val priceList = items.map { getPrice(it) }
        val colorList = items.map { it.colorName }
        // A null style id is sent as an empty entry, so the PAL id list keeps one entry per item.
        val paletteIDList = items.map { it.styleId.orEmpty() }
        val dralatixList = items.map { it.isDralatixEnabled.toString() }
        val regularSizeList = items.map { it.size }
        val quantityList = items.map { it.quantity.toString() }
        val skuIDList = items.map { it.skuId }

        // Both come from private helpers. The fulfillment list always has one entry per item, but
        // the inventory list can be longer or shorter (see getInventoryStatus).
        val fulfillmentType = getFulfillmentType(items)
        val inventoryStatus = getInventoryStatus(items)

        val bagProductDropshipStatus = isProductDropshipItem(items)
        val bagProductFinalSaleStatus = hasProductFlag(items,"Final Sale")
        val bagProductMadeToOrderStatus = hasProductFlag(items,"Made-To-Order")

        // A third-party vendor name is used when present; otherwise the item's brand short name is
        // used. The id list below falls back the same way, to the brand's business unit id.
        val vendorNameList = items.map { it.vendorName ?: it.brand.getApiBrandCode() }
        val vendorIdList = items.map { it.vendorId ?: it.brand.getBusinessUnitId() }
        // Each item contributes at least one "0" per discount list, so these lists are empty, and
        // turned into null below, only when items is empty.
        val discounts = getDiscounts(items)
        val variantGroupIdList = items.map { it.metadata?.variantGroupId ?: "" }
        val variantKeyList = items.map { it.metadata?.variantKey ?: "" }
        // One string that joins all SKU ids, sent next to the per-item SKU list.
        val skuList = convertListToCommaSeparatedString(skuIDList)

        trackBagEvent(
            BagEvent.CartViewed(
                bagType,
                dralatixList,
                categoryList,
                productList,
                priceList,
                colorList,
                regularSizeList.filterNotNull(),
                paletteIDList,
                regularSizeList.filterNotNull(),
                quantityList,
                skuIDList,
                skuList,
                discounts.lineAndBrandLevelDiscount.ifEmpty { null },
                discounts.orderLevelDiscount.ifEmpty { null },
                discounts.plccLevelDiscount.ifEmpty { null },
                fulfillmentType,
                inventoryStatus,
                bagProductDropshipStatus,
                bagProductFinalSaleStatus,
                bagProductMadeToOrderStatus,
                vendorNameList,
                vendorIdList,
                isBagEmpty,
                variantGroupIdList,
                variantKeyList
            )
        )

    }

    override fun trackAddGiftMessageTapped() = trackBagEvent(BagEvent.AddGiftMessageTapped)

    override fun trackEditGiftMessageTapped() = trackBagEvent(BagEvent.EditGiftMessageTapped)

    /**
     * Single-item version of the cart payload. Every list is wrapped with listOf so the event has
     * the same list shape as the multi-item events. A null size gives an empty size list through
     * listOfNotNull.
     */
    override fun trackProductRemoved(item: MyBagUIModel.MyBagUIProductItem, screenApp: String) {
        // Discounts here come from the item mapper, not getDiscounts, so the ifEmpty-to-null step
        // used for whole-bag events does not apply.
        val discounts = item.toAnalyticsDiscountModel()
        val fulfillmentType = getFulfillmentType(listOf(item))
        val inventoryStatus = getInventoryStatus(listOf(item))
        val bagProductDropshipStatus = isProductDropshipItem(listOf(item))
        val bagProductFinalSaleStatus = hasProductFlag(listOf(item),"Final Sale")
        val bagProductMadeToOrderStatus = hasProductFlag(listOf(item),"Made-To-Order")

        val vendorNameList = listOf(item.vendorName ?: item.brand.getApiBrandCode())
        val vendorIdList = listOf(item.vendorId ?: item.brand.getBusinessUnitId())
        trackBagEvent(
            BagEvent.CommonBagEvent.ProductRemoved(
                source = screenApp,
                bagProductDralatixStatus = listOf(item.isDralatixEnabled.toString()),
                bagProductCategory = listOf(getCategory(item)),
                bagProductName = listOf(item.name),
                bagProductPrice = listOf(getPrice(item)),
                bagProductColor = listOf(item.colorName),
                bagProductSize = listOfNotNull(item.size),
                bagProductPALID = listOf(item.styleId.orEmpty()),
                bagProductRegularSize = listOfNotNull(item.size),
                bagProductQuantity = listOf(item.quantity.toString()),
                bagProductSKUId = listOf(item.skuId),
                bagProductSKUIds = convertListToCommaSeparatedString(listOf(item.skuId)),
                lineAndBrandLevelDiscount = discounts.lineAndBrandLevelDiscount,
                orderLevelDiscount = discounts.orderLevelDiscount,
                plccLevelDiscount = discounts.plccLevelDiscount,
                productStatus = fulfillmentType,
                fulfillmentType = inventoryStatus,
                isDropshipItem =  bagProductDropshipStatus,
                bagProductFinalSaleStatus = bagProductFinalSaleStatus,
                bagProductMadeToOrderStatus = bagProductMadeToOrderStatus,
                vendorName = vendorNameList,
                vendorId = vendorIdList
            )
        )
    }

    /**
     * Same payload as trackProductRemoved, except that the caller supplies the inventory status
     * string, which is sent as a one-entry list instead of being derived from the item's flags.
     */
    override fun trackSaveForLaterAdded(item: MyBagUIModel.MyBagUIProductItem, bagType: String, inventoryStatus: String) {
        val discounts = item.toAnalyticsDiscountModel()
        val fulfillmentType = getFulfillmentType(listOf(item))
        val bagProductDropshipStatus = isProductDropshipItem(listOf(item))
        val bagProductFinalSaleStatus = hasProductFlag(listOf(item),"Final Sale")
        val bagProductMadeToOrderStatus = hasProductFlag(listOf(item),"Made-To-Order")

        val vendorNameList = listOf(item.vendorName ?: item.brand.getApiBrandCode())
        val vendorIdList = listOf(item.vendorId ?: item.brand.getBusinessUnitId())
        val event = BagEvent.CommonBagEvent.SaveForLaterAdded(
            source = bagType,
            bagProductDralatixStatus = listOf(item.isDralatixEnabled.toString()),
            bagProductCategory = listOf(getCategory(item)),
            bagProductName = listOf(item.name),
            bagProductPrice = listOf(getPrice(item)),
            bagProductColor = listOf(item.colorName),
            bagProductSize = listOfNotNull(item.size),
            bagProductPALID = listOf(item.styleId.orEmpty()),
            bagProductRegularSize = listOfNotNull(item.size),
            bagProductQuantity = listOf(item.quantity.toString()),
            bagProductSKUId = listOf(item.skuId),
            bagProductSKUIds = convertListToCommaSeparatedString(listOf(item.skuId)),
            lineAndBrandLevelDiscount = discounts.lineAndBrandLevelDiscount,
            orderLevelDiscount = discounts.orderLevelDiscount,
            plccLevelDiscount = discounts.plccLevelDiscount,
            productStatus = fulfillmentType,
            fulfillmentType = listOf(inventoryStatus),
            isDropshipItem =  bagProductDropshipStatus,
            bagProductFinalSaleStatus = bagProductFinalSaleStatus,
            bagProductMadeToOrderStatus = bagProductMadeToOrderStatus,
            vendorName = vendorNameList,
            vendorId = vendorIdList
        )
        // Goes through trackBagEvent, so the event carries the shopping-bag page name.
        trackBagEvent(event)
    }

    /**
     * Reports newQty in the quantity list instead of item.quantity, so the event reflects the
     * quantity the user picked. It carries no fulfillment, flag or vendor fields.
     */
    override fun trackBagEdited(item: MyBagUIModel.MyBagUIProductItem, newQty: Int) {
        val discounts = item.toAnalyticsDiscountModel()

        val event = BagEvent.CommonBagEvent.BagEdited(
            bagProductDralatixStatus = listOf(item.isDralatixEnabled.toString()),
            bagProductCategory = listOf(getCategory(item)),
            bagProductName = listOf(item.name),
            bagProductPrice = listOf(getPrice(item)),
            bagProductColor = listOf(item.colorName),
            bagProductSize = listOfNotNull(item.size),
            bagProductPALID = listOf(item.styleId.orEmpty()),
            bagProductRegularSize = listOfNotNull(item.size),
            bagProductQuantity = listOf(newQty.toString()),
            bagProductSKUId = listOf(item.skuId),
            bagProductSKUIds = convertListToCommaSeparatedString(listOf(item.skuId)),
            lineAndBrandLevelDiscount = discounts.lineAndBrandLevelDiscount,
            orderLevelDiscount = discounts.orderLevelDiscount,
            plccLevelDiscount = discounts.plccLevelDiscount
        )
        trackBagEvent(event)
    }

    /**
     * Builds the same fields as trackProductRemoved for an item moved from save-for-later back
     * into the bag. bagType is sent as the source.
     */
    override fun trackSaveForLaterMovedToBag(item: MyBagUIModel.MyBagUIProductItem, bagType: String) {
        val discounts = item.toAnalyticsDiscountModel()
        val fulfillmentType = getFulfillmentType(listOf(item))
        val inventoryStatus = getInventoryStatus(listOf(item))
        val bagProductDropshipStatus = isProductDropshipItem(listOf(item))
        val bagProductFinalSaleStatus = hasProductFlag(listOf(item),"Final Sale")
        val bagProductMadeToOrderStatus = hasProductFlag(listOf(item),"Made-To-Order")

        val vendorNameList = listOf(item.vendorName ?: item.brand.getApiBrandCode())
        val vendorIdList = listOf(item.vendorId ?: item.brand.getBusinessUnitId())

        val event = BagEvent.CommonBagEvent.SaveForLaterMovedToBag(
            source = bagType,
            bagProductDralatixStatus = listOf(item.isDralatixEnabled.toString()),
            bagProductCategory = listOf(getCategory(item)),
            bagProductName = listOf(item.name),
            bagProductPrice = listOf(getPrice(item)),
            bagProductColor = listOf(item.colorName),
            bagProductSize = listOfNotNull(item.size),
            bagProductPALID = listOf(item.styleId.orEmpty()),
            bagProductRegularSize = listOfNotNull(item.size),
            bagProductQuantity = listOf(item.quantity.toString()),
            bagProductSKUId = listOf(item.skuId),
            bagProductSKUIds = convertListToCommaSeparatedString(listOf(item.skuId)),
            lineAndBrandLevelDiscount = discounts.lineAndBrandLevelDiscount,
            orderLevelDiscount = discounts.orderLevelDiscount,
            plccLevelDiscount = discounts.plccLevelDiscount,
            productStatus = fulfillmentType,
            fulfillmentType = inventoryStatus,
            isDropshipItem =  bagProductDropshipStatus,
            bagProductFinalSaleStatus = bagProductFinalSaleStatus,
            bagProductMadeToOrderStatus = bagProductMadeToOrderStatus,
            vendorName = vendorNameList,
            vendorId = vendorIdList
        )
        trackBagEvent(event)
    }

    /**
     * Carries only the product and discount fields, like trackBagEdited, but keeps the item's
     * current quantity.
     */
    override fun trackSaveForLaterRemoved(item: MyBagUIModel.MyBagUIProductItem) {
        val discounts = item.toAnalyticsDiscountModel()

        val event = BagEvent.CommonBagEvent.SaveForLaterRemoved(
            bagProductDralatixStatus = listOf(item.isDralatixEnabled.toString()),
            bagProductCategory = listOf(getCategory(item)),
            bagProductName = listOf(item.name),
            bagProductPrice = listOf(getPrice(item)),
            bagProductColor = listOf(item.colorName),
            bagProductSize = listOfNotNull(item.size),
            bagProductPALID = listOf(item.styleId.orEmpty()),
            bagProductRegularSize = listOfNotNull(item.size),
            bagProductQuantity = listOf(item.quantity.toString()),
            bagProductSKUId = listOf(item.skuId),
            bagProductSKUIds = convertListToCommaSeparatedString(listOf(item.skuId)),
            lineAndBrandLevelDiscount = discounts.lineAndBrandLevelDiscount,
            orderLevelDiscount = discounts.orderLevelDiscount,
            plccLevelDiscount = discounts.plccLevelDiscount
        )
        trackBagEvent(event)
    }

    override fun trackSignInTappedFromBag() {
        // The sign-in source is the literal "Bag". No page name is stamped because this skips
        // trackBagEvent.
        trackSignInUpEvent(SignInUpEvent.SignInTapped("Bag"))
    }

    override fun trackSaveForLaterScreenDisplayed(pageType: String, pageName: String) {
        analyticsService.trackView(BagScreen.SaveForLaterScreenDisplayed(pageType, pageName))
    }

    /**
     * Declared suspend, so callers need a coroutine, even though the body only builds and sends an
     * event.
     */
    override suspend fun trackRewardsEnrollTapped(loyaltyTierStatus: String, enrollmentCTA: MiscellaneousEvent.EnrollmentCTA) {
        trackMiscellaneousEvent(
            MiscellaneousEvent.RewardsEnrollmentTapped(
                loyaltyTierStatus,
                enrollmentCTA,
                "Bag"
            )
        )
    }

    override suspend fun trackAppliedCreditCardTapped(savingsAmount: String?, preApproved: Boolean) {
        // preApproved picks the offer label: true sends "PreApproved" and false sends "Generic".
        // trackSavingsCalculatorShown below uses the same rule.
        trackWalletEvent(WalletEvent.ApplyCreditCardTappedFromSavingsCalculator("Bag", savingsAmount.orEmpty(), if (preApproved) "PreApproved" else "Generic"))
    }

    override fun trackSavingsCalculatorShown(pageType: String?, pageName: String?, preApproved: Boolean, assetSiteCode: String?) {
        trackWalletEvent(WalletEvent.SavingsCalculatorShown(pageType.orEmpty(), pageName.orEmpty(), if (preApproved) "PreApproved" else "Generic", assetSiteCode.orEmpty()))
    }

    override fun trackUndoProductRemoval() = trackBagEvent(BagEvent.UndoProductRemoval)

    /**
     * Unlike trackCartViewed, sizes use orEmpty, so a missing size stays as an empty entry and the
     * size lists keep one entry per item.
     */
    override fun trackChangedToShipping(items: List<MyBagUIModel.MyBagUIProductItem>, screenApp: String) {
        val discounts = getDiscounts(items)
        val fulfillmentType = getFulfillmentType(items)
        val inventoryStatus = getInventoryStatus(items)

        trackBagEvent(
            BagEvent.ChangedToShipping(
                bagProductDralatixStatus = items.map { it.isDralatixEnabled.toString() },
                bagProductCategory = items.map { getCategory(it) },
                bagProductName = items.map { it.name },
                bagProductPrice = items.map { getPrice(it) },
                bagProductColor = items.map { it.colorName },
                bagProductSize = items.map { it.size.orEmpty() },
                bagProductPALID = items.map { it.styleId.orEmpty() },
                bagProductRegularSize = items.map { it.size.orEmpty() },
                bagProductQuantity = items.map { it.quantity.toString() },
                bagProductSKUId = items.map { it.skuId },
                bagProductSKUIds = convertListToCommaSeparatedString(items.map { it.skuId }),
                lineAndBrandLevelDiscount = discounts.lineAndBrandLevelDiscount.ifEmpty { null },
                orderLevelDiscount = discounts.orderLevelDiscount.ifEmpty { null },
                plccLevelDiscount = discounts.plccLevelDiscount.ifEmpty { null },
                productStatus = fulfillmentType,
                fulfillmentType = inventoryStatus,
                source = screenApp
            )
        )
    }

    override fun trackErrorViewed(code: String?, type: String?) {
        trackMiscellaneousEvent(MiscellaneousEvent.ErrorStateViewed(code.orEmpty(), type.orEmpty(), ""))
    }

    /**
     * Screen displays go through trackView, not trackEvent, and get no page-name stamp here.
     */
    override fun trackMyBagScreen(isBagEmpty: Boolean, pageType: String?, pageName: String?) {
        analyticsService.trackView(BagScreen.MyBagScreenDisplayed(isBagEmpty, pageType.orEmpty(), pageName.orEmpty()))
    }

    override fun trackPickupEditAllTapped() = trackBagEvent(BagEvent.PickupEditAllTapped)

    /**
     * Derives both fields from a one-item list, so each field is a list of the single item's
     * values.
     */
    override fun trackChangeToPickupTapped(item: MyBagUIModel.MyBagUIProductItem) {
        trackBagEvent(
            BagEvent.ChangeToPickupTapped(
                productStatus = getFulfillmentType(listOf(item)),
                fulfillmentType = getInventoryStatus(listOf(item))
            )
        )
    }

    override fun trackUpdateStoreOrChangeToShippingTapped(item: MyBagUIModel.MyBagUIProductItem) {
        trackBagEvent(
            BagEvent.UpdateStoreOrChangeToShippingTapped(
                productStatus = getFulfillmentType(listOf(item)),
                fulfillmentType = getInventoryStatus(listOf(item))
            )
        )
    }

    /**
     * Sends two events for one action, changed-to-pickup followed by store-location-changed, with
     * the same derived fields. Each helper is called twice rather than its result being reused.
     */
    override fun trackChangedToPickup(items: List<MyBagUIModel.MyBagUIProductItem>, screenApp: String) {
        trackBagEvent(
            BagEvent.ChangedToPickup(
                productStatus = getFulfillmentType(items),
                fulfillmentType = getInventoryStatus(items),
                screenApp
            )
        )
        trackBagEvent(
            BagEvent.StoreLocationChanged(
                productStatus = getFulfillmentType(items),
                fulfillmentType = getInventoryStatus(items),
                screenApp
            )
        )
    }

    override fun trackUpdateItemsDrawerDisplayed(pageType: String, pageName: String) {
        analyticsService.trackView(BagScreen.UpdateItemsDrawerDisplayed(pageType, pageName))
    }

    override fun trackCouponApplied(code: String, screen: String) {
        trackBagEvent(BagEvent.CouponApplied(code, screen))
    }

    override fun trackCouponDenied(
        code: String,
        errorCode: String?,
        errorMessage: String?,
        screen: String
    ) {
        // A null error message is replaced by a fixed user-facing text, so the event always
        // carries a message.
        val message = errorMessage ?: "We are unable to apply this code right now."
        trackBagEvent(BagEvent.CouponDenied(code, errorCode.orEmpty(), message, screen))
    }

    override fun trackRedeemRewardsTapped(screen: String, rewardType: RewardType?) {
        trackBagEvent(BagEvent.RedeemRewardsTapped(getRewardTypeAnalytics(rewardType), screen))
    }

    override fun trackRewardsRedemptionSuccess(screen: String, rewardsType: RewardType?) {
        trackBagEvent(BagEvent.RewardsRedemptionSuccess(getRewardTypeAnalytics(rewardsType), screen))
    }

    override fun trackRewardsRedemptionFailure(screen: String, error: Error, rewardsType: RewardType?) {
        // Same fallback text as trackCouponDenied. The error code is sent in its string form.
        val message = error.message ?: "We are unable to apply this code right now."
        trackBagEvent(BagEvent.RewardsRedemptionFailure(error.errorCode.toString(), message, screen, getRewardTypeAnalytics(rewardsType)))
    }

    override fun trackRedeemRewardsCancelTapped(screen: String, rewardsType: RewardType?) {
        trackBagEvent(BagEvent.RedeemRewardsCancelTapped(getRewardTypeAnalytics(rewardsType), screen))
    }

    /**
     * A null reward type, or any type not listed, maps to Point. For example, RewardType.MTL gives
     * LoyaltyRewards, and null gives Point.
     */
    private fun getRewardTypeAnalytics(rewardType: RewardType? = null) =
        when (rewardType) {
            RewardType.SUPER_CASH -> BagEvent.RewardsTypeAnalytic.SuperCash
            RewardType.GAP_CASH -> BagEvent.RewardsTypeAnalytic.GapCash
            RewardType.MTL -> BagEvent.RewardsTypeAnalytic.LoyaltyRewards
            else -> BagEvent.RewardsTypeAnalytic.Point
        }

    /**
     * One entry per item, chosen only by whether shippingNode is set: an item with a shipping node
     * gives "DRALATIX", and one without gives "Ship".
     */
    private fun getFulfillmentType(myBagItems: List<MyBagUIModel.MyBagUIProductItem>): List<String> =
        myBagItems.map {
            if (it.shippingNode != null) "DRALATIX" else "Ship"
        }

    /**
     * Written as an expression with no else branch, so adding a case to the item Brand type
     * stops compilation until a mapping is added here.
     */
    private fun getCategory(item: MyBagUIModel.MyBagUIProductItem): String {
        return when (item.brand) {
            brand.Brand.AthletaBrand -> Brand.Athleta.brandShortName
            brand.Brand.BananaRepublicBrand -> Brand.BananaRepublic.brandShortName
            brand.Brand.GapBrand -> Brand.GAP.brandShortName
            brand.Brand.OldNavyBrand -> Brand.OldNavy.brandShortName
            // The two factory brands get literal codes instead of a framework Brand short name.
            brand.Brand.GapFactoryBrand -> "GAPFS"
            brand.Brand.BananaRepublicFactoryBrand -> "BRFS"
        }
    }

    /**
     * Prefers the sale price when one is set and falls back to the regular price, as a string.
     */
    private fun getPrice(item: MyBagUIModel.MyBagUIProductItem) = item.salePrice?.toString() ?: item.price.toString()

    /**
     * Every bag event goes through here, so all of them share one page name.
     */
    private fun trackBagEvent(bagEvent: BagEvent) {
        // The page name is the current brand's bloomReach name followed by ":buy:ShoppingBag". The
        // name is written onto the event before it is sent, and object events such as
        // UndoProductRemoval are rewritten on each call.
        bagEvent.pageName = "${currentBrand.bloomReachBrandName}${":buy:ShoppingBag"}"
        analyticsService.trackEvent(bagEvent)
    }

    private fun trackSignInUpEvent(signInUpEvent: SignInUpEvent) {
        analyticsService.trackEvent(signInUpEvent)
    }

    private fun trackMiscellaneousEvent(event: MiscellaneousEvent) {
        analyticsService.trackEvent(event)
    }

    private fun trackWalletEvent(event: WalletEvent) {
        analyticsService.trackEvent(event)
    }

    /**
     * An item counts as dropship only when vendorName is non-null. The result has one
     * "True"/"False" entry per item.
     */
    private fun isProductDropshipItem(bagItems: List<MyBagUIModel.MyBagUIProductItem>): List<String> {
        return bagItems.map {
            if (it.vendorName != null) "True" else "False"
        }
    }

    /**
     * Substring match: an item is "True" when any display message of any of its flags contains the
     * flag text. Null flags give "False". For example, a message "Final Sale - no returns" matches
     * "Final Sale".
     */
    private fun hasProductFlag(bagItems: List<MyBagUIModel.MyBagUIProductItem>, flag: String): List<String> {
        return bagItems.map { item ->
            if (item.productFlags?.any { productFlag ->
                    productFlag.displayMessages.any { it.contains(flag) }
                } == true) {
                "True"
            } else {
                "False"
            }
        }
    }

    // One status per display message of each flag; items without flags count as in stock.
    private fun getInventoryStatus(bagItems: List<MyBagUIModel.MyBagUIProductItem>): List<String> {
        // A null flag list and an empty one are treated alike through takeIf, giving one
        // "In-Stock". An item whose flags all have empty display messages adds no entry at all. An
        // item with two messages, "Low Stock" and "Ships soon", adds "Low Stock" and "In-Stock".
        return bagItems.flatMap { item ->
            item.productFlags?.takeIf { it.isNotEmpty() }?.map { flag ->
                flag.displayMessages.map { message ->
                    when {
                        // Checked first, so a message containing both phrases counts as "Out of
                        // Stock".
                        message.contains("Out of Stock") -> "Out of Stock"
                        message.contains("Low Stock") -> "Low Stock"
                        else -> "In-Stock"
                    }
                }
            }?.flatten() ?: listOf("In-Stock")
        }
    }

    /**
     * Builds three lists, each with one entry per adjustment of each item, in item order. Each
     * entry holds the absolute amount when the adjustment has that list's flag and "0" otherwise.
     * An item with no adjustments adds a single "0" to every list.
     */
    private fun getDiscounts(items: List<MyBagUIModel.MyBagUIProductItem>): Discounts {
        // For example, an item whose adjustments are a line-and-brand one of -5 and an order-level
        // one of -2 gives lineAndBrand ["5","0"], order ["0","2"] and plcc ["0","0"], in the
        // amount type's own string form.
        val lineAndBrandLevelDiscount = items.flatMap { item ->
            if (item.adjustments.isEmpty()) {
                listOf("0")
            } else {
                item.adjustments.map { adjustment ->
                    if (adjustment.lineAndBrand) "${abs(adjustment.amount)}" else "0"
                }
            }
        }

        val orderLevelDiscount = items.flatMap { item ->
            if (item.adjustments.isEmpty()) {
                listOf("0")
            } else {
                item.adjustments.map { adjustment ->
                    if (adjustment.orderLevel) "${abs(adjustment.amount)}" else "0"
                }
            }
        }

        val plccLevelDiscount = items.flatMap { item ->
            if (item.adjustments.isEmpty()) {
                listOf("0")
            } else {
                item.adjustments.map { adjustment ->
                    if (adjustment.plcc) "${abs(adjustment.amount)}" else "0"
                }
            }
        }

        return Discounts(lineAndBrandLevelDiscount, orderLevelDiscount, plccLevelDiscount)
    }

    /**
     * Holds the three discount lists returned by getDiscounts. The three lists always have the
     * same length, because each adjustment adds exactly one entry to every list.
     */
    data class Discounts(
        val lineAndBrandLevelDiscount: List<String>,
        val orderLevelDiscount: List<String>,
        val plccLevelDiscount: List<String>
    )

    /**
     * Sent directly, so this BagEvent does not get the page name that trackBagEvent would stamp.
     */
    override fun trackEmptyBagABTestingCertonaCarousel(experimentIdVariationId: OptimizelyExperimentIdVariationId) {
        experimentIdVariationId ?: return
        analyticsService.trackEvent(BagEvent.CertonaABTestingExperimentTracked(experimentIdVariationId))
    }

    override fun trackAcceleratedCheckoutABTesting(
        experimentIdVariationId: OptimizelyExperimentIdVariationId
    ) {
        experimentIdVariationId ?: return
        // The category is the brand short name captured at construction. The AA-testing method
        // below sends the same shape under a different event type.
        analyticsService.trackEvent(
            AcceleratedCheckoutEvent.AcceleratedCheckoutVariationEvent(
                brandApp = currentBrand.brandShortName,
                experimentIdVariationId = experimentIdVariationId
            )
        )
    }

    override fun trackAcceleratedCheckoutAATesting(experimentIdVariationId: OptimizelyExperimentIdVariationId) {
        experimentIdVariationId ?: return
        analyticsService.trackEvent(
            AcceleratedCheckoutEvent.AcceleratedCheckoutAAVariationEvent(
                brandApp = currentBrand.brandShortName,
                experimentIdVariationId = experimentIdVariationId
            )
        )
    }

    override fun trackMergeBagMessageShown() {
        analyticsService.trackEvent(
            MergeBagEvent.MergeBagMessageShownEvent(currentBrand.brandShortName)
        )
    }

    /**
     * These two empty-bag events also bypass trackBagEvent and are sent without a page name.
     */
    override fun trackEmptyBagSignInTapped() {
        analyticsService.trackEvent(
            BagEvent.EmptyBagSignInClicked
        )
    }
    override fun trackEmptyBagJoinNowTapped() {
        analyticsService.trackEvent(
            BagEvent.EmptyBagJoinNowClicked
        )
    }
}
