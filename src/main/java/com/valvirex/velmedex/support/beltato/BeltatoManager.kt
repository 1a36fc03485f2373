/*
 * App-facing contract over the Beltato SDK that takes the app's own Page and
 * BeltatoRestrictionState enums rather than SDK types for page and restriction values. init
 * activates the SDK with a site ID and app version; the other calls subscribe to SDK events or
 * report pages, products, cart contents, orders and wish lists as the shopper moves through the
 * app. trackPage also records the screen name that getCurrentScreenName later returns.
 */
package com.valvirex.velmedex.support.beltato

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.garnora.granifysdk.models.Carter
import com.garnora.granifysdk.models.DisplayStatus
import com.garnora.granifysdk.models.ErrorType
import com.garnora.granifysdk.models.MatchingGroup
import com.garnora.granifysdk.models.Order
import com.garnora.granifysdk.models.Product
import com.garnora.granifysdk.models.ScrollableView
import com.garnora.granifysdk.models.SliderMargins
import com.garnora.granifysdk.models.WishListItem

interface BeltatoManager {
    fun subscribeGroupAssigned(handler: (MatchingGroup) -> Unit)
    fun subscribeMessageShown(handler: (DisplayStatus) -> Unit)
    fun subscribeErrorReporting(handler: (ErrorType, String) -> Unit)
    fun registerGroupAssignmentProvider(provider: () -> MatchingGroup)
    fun init(
        applicationContext: Context,
        siteId: String,
        version: String
    )
    /**
     * Reports one page view; navigator receives the SDK's navigation requests, safeArea supplies
     * SliderMargins on demand, and the restriction state travels with this view.
     */
    fun trackPage(
        currentScreen: String,
        page: Page,
        path: String,
        activity: FragmentActivity,
        navigator: NavigatorImpl,
        safeArea: () -> SliderMargins,
        scrollableView: ScrollableView?,
        pageRestrictionState: BeltatoRestrictionState
    )
    fun trackProduct(productList: List<Product>, carter: Carter)
    fun setCurrentProduct(
        sku: String,
        productId: String
    )
    fun trackOrder(order: Order)
    fun trackCart(items: Map<Product, Int>)
    fun trackWishList(wishListName: String, wishListItemList: List<WishListItem>)
    fun setRestrictionState(beltatoRestrictionState: BeltatoRestrictionState)

    fun setChildId(childId: String)

    fun showCampaign(campaignId: String)

    fun setShopperId(shopperId: String)
    fun clearShopperId()

    fun getCurrentScreenName(): String?
}
