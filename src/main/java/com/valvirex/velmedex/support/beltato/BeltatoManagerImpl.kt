/*
 * Forwards every BeltatoManager call to the static Beltato SDK object, converting the app's Page
 * and BeltatoRestrictionState values to the SDK's PageType and RestrictionState on the way. The
 * only state it keeps itself is the last screen name passed to trackPage, which
 * getCurrentScreenName returns. Because Beltato is a single object, every instance of this class
 * drives the same SDK; only currentScreenName differs per instance.
 */
package com.valvirex.velmedex.support.beltato

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.garnora.granifysdk.Beltato
import com.garnora.granifysdk.config.BeltatoConfiguration
import com.garnora.granifysdk.models.Carter
import com.garnora.granifysdk.models.DisplayStatus
import com.garnora.granifysdk.models.ErrorType
import com.garnora.granifysdk.models.MatchingGroup
import com.garnora.granifysdk.models.Order
import com.garnora.granifysdk.models.PageIdentifier
import com.garnora.granifysdk.models.PageType
import com.garnora.granifysdk.models.Product
import com.garnora.granifysdk.models.RestrictionState
import com.garnora.granifysdk.models.ScrollableView
import com.garnora.granifysdk.models.SiteIdentifier
import com.garnora.granifysdk.models.SliderMargins
import com.garnora.granifysdk.models.WishListItem

class BeltatoManagerImpl : BeltatoManager {

    /**
     * Null until trackPage first runs; each later call overwrites it, so it names the latest
     * tracked screen.
     */
    private var currentScreenName: String? = null

    override fun subscribeGroupAssigned(handler: (MatchingGroup) -> Unit) {
        Beltato.subscribeGroupAssigned(handler = { groups -> groups?.let(handler) })
    }

    override fun subscribeMessageShown(handler: (DisplayStatus) -> Unit) {
        Beltato.subscribeMessageShown(handler = handler)
    }

    override fun subscribeErrorReporting(handler: (ErrorType, String) -> Unit) {
        Beltato.subscribeErrorReporting(handler = handler)
    }

    override fun registerGroupAssignmentProvider(provider: () -> MatchingGroup) {
        // Wraps the caller's provider in a new lambda, so each time the SDK calls it, the caller's
        // provider runs again and supplies its current MatchingGroup.
        Beltato.registerGroupAssignmentProvider(provider = {
            provider.invoke()
        })
    }

    override fun init(
        applicationContext: Context,
        siteId: String,
        version: String
    ) {
        // Wraps siteId in a SiteIdentifier, the same type setChildId builds for child site IDs.
        Beltato.activateBeltato(
            BeltatoConfiguration(
                applicationContext = applicationContext,
                siteId = SiteIdentifier(identifier = siteId),
                codeVersion = version
            )
        )
    }

    override fun setChildId(childId: String) {
        Beltato.setChildSiteId(SiteIdentifier(identifier = childId))
    }

    override fun trackPage(
        currentScreen: String,
        page: Page,
        path: String,
        activity: FragmentActivity,
        navigator: NavigatorImpl,
        safeArea: () -> SliderMargins,
        scrollableView: ScrollableView?,
        beltatoRestrictionState: BeltatoRestrictionState
    ) {
        // Stored before the SDK call, so getCurrentScreenName reports this screen even if
        // trackPageView throws.
        currentScreenName = currentScreen

       // Used as an expression, so the when must be exhaustive: a new Page constant won't compile
       // until it gets a branch here, e.g. Page.CART becomes PageType.CART.
       val pageType: PageType = when (page) {
           Page.WISHLIST -> PageType.WISHLIST
           Page.RECEIPT -> PageType.RECEIPT
           Page.OTHER -> PageType.OTHER
           Page.VIDEO -> PageType.VIDEO
           Page.GUIDE -> PageType.GUIDE
           Page.INFO -> PageType.INFO
           Page.LOGIN -> PageType.LOGIN
           Page.ACCOUNT -> PageType.ACCOUNT
           Page.FLIGHTS -> PageType.FLIGHTS
           Page.CHECKOUT -> PageType.CHECKOUT
           Page.CART -> PageType.CART
           Page.BLOG -> PageType.BLOG
           Page.SEARCH -> PageType.SEARCH
           Page.COLLECTION -> PageType.COLLECTION
           Page.PRODUCT -> PageType.PRODUCT
           Page.HOME -> PageType.HOME
       }
        // Same conversion setRestrictionState uses, so page views and standalone restriction
        // updates send matching SDK values.
        val state = getRestrictionState(beltatoRestrictionState)
        // The path string goes through untouched inside PageIdentifier, and scrollableView is
        // handed to the SDK as its top scrollable view.
        Beltato.trackPageView(
            pageIdentifier = PageIdentifier(pageType, path = path),
            activity = activity,
            navigator = navigator,
            safeArea = safeArea,
            scrollableView = scrollableView,
            pageRestrictionState = state
        )
    }

    override fun trackProduct(productList: List<Product>, carter: Carter) {
        // When carter is a CarterImpl, an add-to-cart request from the SDK reaches the app's
        // AddToCartHandler.
        Beltato.trackProduct(
            products = productList,
            carter = carter
        )
    }

    override fun setCurrentProduct(
        sku: String,
        productId: String
    ) {
        Beltato.setCurrentProduct(
            sku = sku,
            productId = productId
        )
    }

    override fun trackOrder(order: Order) {
        Beltato.trackOrder(details = order)
    }

    override fun trackCart(items: Map<Product, Int>) {
        // The map goes through as is; since Map keys are unique, each Product appears at most once
        // with a single Int.
        Beltato.trackCart(items = items)
    }

    override fun trackWishList(wishListName: String, wishListItemList: List<WishListItem>) {
        Beltato.trackWishList(name = wishListName, contents = wishListItemList)
    }

    override fun setRestrictionState(beltatoRestrictionState: BeltatoRestrictionState) {
        Beltato.setRestrictionState(restrictionState = getRestrictionState(beltatoRestrictionState))
    }

    private fun getRestrictionState(beltatoRestrictionState: BeltatoRestrictionState): RestrictionState {
        // Matches by name, e.g. BeltatoRestrictionState.RESTRICTED becomes
        // RestrictionState.RESTRICTED; being exhaustive, it forces a branch for any new constant.
        val state = when (beltatoRestrictionState) {
            BeltatoRestrictionState.UNRESTRICTED -> RestrictionState.UNRESTRICTED
            BeltatoRestrictionState.RESTRICTED -> RestrictionState.RESTRICTED
        }
        return state
    }

    override fun showCampaign(campaignId: String) {
        Beltato.showCampaign(campaignId)
    }

    override fun setShopperId(shopperId: String) {
        Beltato.setShopperId(shopperId)
    }

    override fun clearShopperId() {
        Beltato.clearShopperId()
    }

    override fun getCurrentScreenName(): String? {
        return currentScreenName
    }
}
