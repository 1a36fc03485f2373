/*
 * Turns bag-screen user actions into analytics calls, mostly passing arguments straight to
 * BagEventsAnalytics or ShopEventsAnalytics. Accelerated checkout test variations are read from
 * the feature flags helper and reported only when one is present. Saving an item for later first
 * derives an inventory status label from the out-of-stock flag and the product flag messages.
 * Subcategory selection builds two web hierarchy models from the header titles before handing off.
 * No state is kept between calls, so methods can be called in any order.
 */
package com.valvirex.velmedex.presentation.home.buy.bagnorthstar.helpers

import com.braze.Braze
import com.valvirex.velmedex.domain.home.buy.cart.flags.BagFeatureFlagsHelper
import com.valvirex.velmedex.domain.home.buy.model.ProductFlag
import com.valvirex.velmedex.framework.home.browse.shop.departments.model.NavigationTrafficAnalyticsModel
import com.valvirex.velmedex.framework.home.browse.shop.departments.model.WebHierarchyAnalyticsModel
import app.analytics2.FeaturedContentAnalytics
import com.valvirex.velmedex.presentation.home.browse.shop.ShopEventsAnalytics
import com.valvirex.velmedex.presentation.home.buy.bag.BagEventsAnalytics
import com.valvirex.velmedex.presentation.home.buy.common.helper.BagAnalyticsProductSourceHelper
import com.valvirex.velmedex.presentation.home.shared.dropship.model.MyBagUIModel

private const val EMPTY_STRING = ""

class BagNorthStarAnalyticsManager(
    private val bagFeatureFlagsHelper: BagFeatureFlagsHelper,
    private val bagEventsAnalytics: BagEventsAnalytics,
    private val shopAnalytics: ShopEventsAnalytics,
    private val bagAnalyticsProductSourceHelper:BagAnalyticsProductSourceHelper
) {
    /**
     * A null variation from the flags helper means no event is sent at all.
     */
    fun trackABTestingAcceleratedCheckout() {
        val experimentBranch = bagFeatureFlagsHelper.acceleratedCheckoutABTestingVariation
        experimentBranch?.let {
            bagEventsAnalytics.trackAcceleratedCheckoutABTesting(it)
        }
    }

    /**
     * Same pattern as the A/B test above: nothing is tracked unless an A/A variation is returned.
     */
    fun trackAATestingAcceleratedCheckout() {
        val experimentBranchAATesting =
            bagFeatureFlagsHelper.acceleratedCheckoutAATestingVariation
        experimentBranchAATesting?.let {
            bagEventsAnalytics.trackAcceleratedCheckoutAATesting(it)
        }
    }

    fun trackSaveForLaterMovedToBag(item: MyBagUIModel.MyBagUIProductItem, bagType: String) {
        bagEventsAnalytics.trackSaveForLaterMovedToBag(item, bagType)
    }

    fun trackSaveForLaterRemoved(item: MyBagUIModel.MyBagUIProductItem) {
        bagEventsAnalytics.trackSaveForLaterRemoved(item)
    }

    fun trackBagEdited(item: MyBagUIModel.MyBagUIProductItem, quantity: Int) {
        bagEventsAnalytics.trackBagEdited(item, quantity)
    }

    fun trackSaveForLaterAdded(
        item: MyBagUIModel.MyBagUIProductItem,
        bagType: String,
        productFlags: List<ProductFlag>?,
        isOOSItem: Boolean
    ) {
        val inventoryStatus = getInventoryStatus(productFlags, isOOSItem)
        bagEventsAnalytics.trackSaveForLaterAdded(item, bagType, inventoryStatus)
    }

    /**
     * Out of stock takes priority over low stock. For example, isOOSItem true with a flag message
     * "Low Stock" still gives "Out of Stock". Low stock needs some display message of some flag to
     * contain the exact, case-sensitive substring. A null or empty flag list falls through to
     * "In-Stock".
     */
    private fun getInventoryStatus(
        productFlags: List<ProductFlag>?,
        isOOSItem: Boolean
    ): String {
        return when {
            isOOSItem -> {
                "Out of Stock"
            }

            productFlags?.any { flag ->
                flag.displayMessages.any { message ->
                    message.contains("Low Stock")
                }
            } == true -> {
                "Low Stock"
            }

            else -> {
                "In-Stock"
            }
        }
    }

    fun trackSubcategorySelected(
        braze: Braze?,
        headerTitleNames: Pair<String, String>,
        brandCode: String,
        categoryId: String,
        sourceApp: String,
        navTrafficAnalyticsModel: NavigationTrafficAnalyticsModel,
        navType: String
    ) {
        // The two models differ in field order. Titles ("Women", "Tops") with category id "123"
        // give topHeaders (brand, Women, Tops, 123) and analyticsEvents (brand, Women, Women,
        // Tops).
        val topHeaders = WebHierarchyAnalyticsModel(
            brandCode,
            headerTitleNames.first,
            headerTitleNames.second,
            categoryId
        )
        val analyticsEvents = WebHierarchyAnalyticsModel(
            brandCode,
            headerTitleNames.first,
            headerTitleNames.first,
            headerTitleNames.second
        )
        // The second argument is always an empty string here.
        shopAnalytics.trackSubcategorySelected(
            topHeaders,
            EMPTY_STRING,
            categoryId,
            sourceApp,
            analyticsEvents,
            navTrafficAnalyticsModel,
            braze,
            navType
        )

    }
    /**
     * Delegates entirely to the product source helper and may return null.
     */
    fun getProductSourceForAnalytics(productSourceCarousel: String?, isEmptyBag: Boolean):String? {
        return bagAnalyticsProductSourceHelper.getProductSourceForAnalytics(
            productSourceCarousel,
            isEmptyBag
        )
    }
    /**
     * categoryId defaults to null. type and screenApp are passed positionally as the fourth and
     * fifth constructor arguments, so their order must match FeaturedContentAnalytics.
     */
    fun trackFeaturedContentTapped(name: String?,
                                   trackingId: String?,
                                   type: String?,
                                   screenApp: String?,
                                   categoryId: String? = null){
        shopAnalytics.trackFeaturedContentTapped(FeaturedContentAnalytics(categoryId = categoryId,name = name, trackingId = trackingId,type,screenApp))
    }
}
