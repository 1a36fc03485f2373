/*
 * Implements BeltatoApi by delegating each call to the Beltato SDK singleton, converting the app
 * enums PageKind and RestrictionMode into SDK types on the way. The only state kept locally is the
 * last screen name passed to trackPageView, which getCurrentScreen returns. Beyond the interface
 * it exposes setup calls: activate builds a BeltatoConfiguration from a context, site id and
 * version and hands it to the SDK. Other methods register a group-assignment provider, a child
 * site id, and error, group and message-shown listeners.
 */
package app.dravanix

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

@Suppress("UNUSED")
class BeltatoApiImpl: BeltatoApi {
    /**
     * Null until the first trackPageView call, overwritten by each later call, and never cleared
     * here.
     */
    private var currentScreen:String? = null
    /**
     * Exhaustive when over both RestrictionMode constants, so adding a constant fails compilation
     * until a mapping is added here.
     */
    private fun toRestrictionState(beltatoRestrictionState: RestrictionMode) =
        when(beltatoRestrictionState){
            RestrictionMode.UNRESTRICTED -> RestrictionState.UNRESTRICTED
            RestrictionMode.RESTRICTED -> RestrictionState.RESTRICTED
        }

    /**
     * Wraps the caller's lambda in a named function-object class; invoke calls the wrapped
     * provider anew on every call.
     */
    private class GroupProviderWrapper(private val provider: () -> MatchingGroup): () -> MatchingGroup {
        override fun invoke(): MatchingGroup = provider()
    }

    override fun trackOrder(order: Order) = Beltato.trackOrder(order)
    override fun getCurrentScreen() = currentScreen
    override fun setShopperId(shopperId: String) = Beltato.setShopperId(shopperId)
    override fun setCurrentProduct(sku: String, productId: String) = Beltato.setCurrentProduct(sku=sku, productId=productId)
    override fun showCampaign(campaignId: String) = Beltato.showCampaign(campaignId)
    override fun setRestrictionState(beltatoRestrictionState: RestrictionMode) = Beltato.setRestrictionState(toRestrictionState(beltatoRestrictionState))
    override fun clearShopperId() = Beltato.clearShopperId()
    override fun trackWishList(wishListName: String, wishListItemList: List<WishListItem>) = Beltato.trackWishList(wishListName, wishListItemList)
    override fun trackCart(items: Map<Product, Int>) = Beltato.trackCart(items)
    override fun trackPageView(
        currentScreen:String,
        page: PageKind,
        path: String,
        activity: FragmentActivity,
        navigator: NavigationAdapter,
        safeArea: () -> SliderMargins,
        scrollableView: ScrollableView?,
        pageRestrictionState: RestrictionMode) {
        // Assigned before the SDK call, so getCurrentScreen already returns this screen even if
        // Beltato.trackPageView throws.
        this.currentScreen = currentScreen
        // Because this is an exhaustive when expression, a new PageKind constant will not compile
        // until it gets a PageType here; e.g. CART with path "/cart" gives
        // PageIdentifier(PageType.CART, "/cart").
        val pageIdentifier = when (page) {
            PageKind.RECEIPT -> PageType.RECEIPT
            PageKind.WISHLIST -> PageType.WISHLIST
            PageKind.OTHER -> PageType.OTHER
            PageKind.VIDEO -> PageType.VIDEO
            PageKind.GUIDE -> PageType.GUIDE
            PageKind.INFO -> PageType.INFO
            PageKind.LOGIN -> PageType.LOGIN
            PageKind.ACCOUNT -> PageType.ACCOUNT
            PageKind.FLIGHTS -> PageType.FLIGHTS
            PageKind.CHECKOUT -> PageType.CHECKOUT
            PageKind.CART -> PageType.CART
            PageKind.BLOG -> PageType.BLOG
            PageKind.SEARCH -> PageType.SEARCH
            PageKind.COLLECTION -> PageType.COLLECTION
            PageKind.PRODUCT -> PageType.PRODUCT
            PageKind.HOME -> PageType.HOME
        }
        val pageId = PageIdentifier(pageIdentifier, path)

        // The per-page restriction uses the same mapping as setRestrictionState and is passed with
        // this page view rather than through Beltato.setRestrictionState.
        val restrictionState = toRestrictionState(pageRestrictionState)
        Beltato.trackPageView(
            pageId,
            activity,
            navigator,
            safeArea,
            scrollableView,
            restrictionState
        )
    }
    override fun trackProduct(productList: List<Product>, carter: Carter) = Beltato.trackProduct(productList, carter)

    fun activate(applicationContext: Context, siteId: String, version: String) {
        val configuration = BeltatoConfiguration(
            context = applicationContext,
            siteId = SiteIdentifier(siteId),
            version = version
        )
        Beltato.activateBeltato(configuration)
    }
    /**
     * The provider is wrapped in GroupProviderWrapper, and that wrapper, not the raw lambda, is
     * what gets registered with the SDK.
     */
    fun setGroupAssignmentProvider(provider: () -> MatchingGroup) = GroupProviderWrapper(provider).let(Beltato::registerGroupAssignmentProvider)
    fun setChildSiteId(childId: String) = Beltato.setChildSiteId(SiteIdentifier(childId))
    /**
     * Handlers go straight to the SDK; the String argument of the error handler is nullable.
     */
    fun subscribeErrorReporting(handler: (ErrorType, String?) -> Unit ) = Beltato.subscribeErrorReporting(handler)
    fun subscribeGroupAssigned(handler: (MatchingGroup) -> Unit) = Beltato.subscribeGroupAssigned(handler)
    fun subscribeMessageShown(handler: (DisplayStatus) -> Unit) = Beltato.subscribeMessageShown(handler)
}
