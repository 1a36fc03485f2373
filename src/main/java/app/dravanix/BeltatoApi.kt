package app.dravanix

import androidx.fragment.app.FragmentActivity
import com.garnora.granifysdk.models.Carter
import com.garnora.granifysdk.models.Order
import com.garnora.granifysdk.models.Product
import com.garnora.granifysdk.models.ScrollableView
import com.garnora.granifysdk.models.SliderMargins
import com.garnora.granifysdk.models.WishListItem

/**
 * App-facing wrapper over the Beltato SDK that takes app enums such as PageKind and
 * RestrictionMode instead of SDK types.
 */
interface BeltatoApi {
    fun trackOrder(order: Order)
    /**
     * In BeltatoApiImpl this is null until trackPageView has run at least once.
     */
    fun getCurrentScreen():String?
    fun setShopperId(shopperId: String)
    fun setCurrentProduct(sku: String, productId: String)
    fun showCampaign(campaignId: String)
    fun setRestrictionState(beltatoRestrictionState: RestrictionMode)
    fun clearShopperId()
    fun trackWishList(wishListName: String, wishListItemList: List<WishListItem>)
    fun trackCart(items: Map<Product, Int>)
    fun trackPageView(
        currentScreen:String,
        page: PageKind,
        path: String,
        activity: FragmentActivity,
        navigator: NavigationAdapter,
        safeArea: () -> SliderMargins,
        scrollableView: ScrollableView?,
        pageRestrictionState: RestrictionMode
    )
    fun trackProduct(productList: List<Product>, carter: Carter)
}
