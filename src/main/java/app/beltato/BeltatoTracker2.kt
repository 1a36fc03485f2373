/*
 * Passes app events to the brand's Beltato API: page views, products, carts, wishlists, orders,
 * campaigns and shopper identity. Some methods look up the API through AppConfig's brand config on
 * each call, and others take a BeltatoApi? from the caller. Every Beltato call is skipped when
 * that API is null. attach keeps the activity and NavController only as weak references.
 * onTrackPage gives Beltato a navigation handler that uses them to open a product page or the
 * default screen.
 */
package app.beltato

import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import com.valvirex.velmedex.framework.utils.Brand
import app.directions.NavigationDirections
import app.dravanix.AddToCartCarter
import app.dravanix.AddToCartHandler
import app.dravanix.BeltatoApi
import app.dravanix.NavigationAdapter
import app.dravanix.NavigationHandler
import app.dravanix.PageKind
import app.dravanix.RestrictionMode
import com.valvirex.velmedex.config.AppConfig
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.ReviewRollUp
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.ReviewSnippetResult
import com.valvirex.velmedex.domain.home.buy.cart.model.CartItem
import com.valvirex.velmedex.domain.home.buy.checkout.model.Checkout
import com.valvirex.velmedex.domain.home.buy.checkout.review.model.CheckoutPlaceOrder
import com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.model.ProductDetailModel
import com.garnora.granifysdk.models.ScrollableView
import com.garnora.granifysdk.models.SliderMargins
import java.lang.ref.WeakReference

class BeltatoTracker2 : BeltatoTracker{
    /**
     * Both references are lateinit: attach must run before onTrackPage or any Beltato navigation,
     * or the first access throws.
     */
    private lateinit var weakNavControllerRef: WeakReference<NavController>
    private lateinit var weakActivityRef: WeakReference<FragmentActivity>

    override fun onTrackPage(context:Context,
                    currentScreenName:String,
                    page: PageKind,
                    path: String,
                    sliderMargin: SliderMargins?,
                    scrollableView: ScrollableView?,
                    restrictionState: RestrictionMode
    ) {
        // The activity is read through the weak reference. If it has been collected, the page view
        // is dropped without error, before any brand-config lookup.
        val activity=weakActivityRef.get()
        if(activity!=null) {
            val defaultMargin = SliderMargins(0, 0, 0, 0)
            val marginsConfig = sliderMargin ?: defaultMargin
            // Beltato receives the margins as a lambda that returns the object chosen above, so
            // the choice is fixed once per onTrackPage call.
            val margins = { marginsConfig }
            val r = AppConfig
                .getBrandConfigProvider(context)
                .getBeltatoApi()
            // When the brand config has no Beltato API, nothing is tracked and the navigation
            // handler is never registered.
            r?.trackPageView(
                currentScreenName,
                page,
                path,
                activity,
                NavigationAdapter(object : NavigationHandler {
                    // sku is ignored here; only productId decides which product page opens.
                    override fun navigateToProduct(
                        productId: String,
                        sku: String?
                    ) {
                        openProductFromBeltato(context, productId)
                    }

                    // A cart request from Beltato goes to the default screen, not to a separate
                    // cart destination.
                    override fun navigateToCart() {
                        navigateToDefaultScreen()
                    }

                }),
                margins,
                null,
                restrictionState
            )
        }
    }

    /**
     * Uses the NavController stored by attach. If that controller has been collected, the
     * navigation is skipped without error.
     */
    private fun navigateToDefaultScreen() {
        weakNavControllerRef.get()?.navigate(NavigationDirections.toDefaultScreen())
    }


    /**
     * Like the other context-based calls, this is a no-op when the brand config gives no Beltato
     * API.
     */
    fun trackProductView(context:Context, sku: String, productId: String) {
        AppConfig.getBrandConfigProvider(context)
            .getBeltatoApi()
            ?.setCurrentProduct(sku, productId)
    }

    fun setRestrictionState(context: Context, beltatoRestrictionState: RestrictionMode) {
        AppConfig.getBrandConfigProvider(context)
            .getBeltatoApi()
            ?.setRestrictionState(beltatoRestrictionState)
    }

    /**
     * Unlike the context-based methods, these take the API instance from the caller, so a null
     * argument turns them into no-ops.
     */
    fun identifyShopper(beltatoManager: BeltatoApi?, shopperId: String) {
        beltatoManager?.setShopperId(shopperId)
    }

    /**
     * Calling attach again replaces both references. Handlers that were registered earlier read
     * these fields at navigation time, so they also navigate with the newest controller.
     */
    fun attach(activity: FragmentActivity, navController: NavController) {
        this.weakActivityRef= WeakReference(activity)
        this.weakNavControllerRef = WeakReference(navController)
    }

    fun trackCampaign(context: Context, campaignId: String) {
        AppConfig.getBrandConfigProvider(context)
            .getBeltatoApi()
            ?.showCampaign(campaignId)
    }
    /**
     * The review list may be null; BeltatoProductMapper decides how it is combined with the cart
     * items.
     */
    override fun syncCartReviews(
        beltatoManager: BeltatoApi?,
        cartData: List<CartItem>,
        reviewList: List<ReviewSnippetResult>?
    ) {
        beltatoManager?.trackCart(BeltatoProductMapper.toProductMapWithReviews(cartData, reviewList))
    }

    /**
     * The mapper turns the single product's fields into wishlist items, which are reported under
     * wishListName.
     */
    fun addWishlistItem(
        beltatoManager: BeltatoApi?,
        wishListName: String,
        productId: String,
        productName: String,
        originalPrice: String?,
        discountedPrice: String?,
        imageUrl: String?,
        outOfStock: Boolean,
        brand: Brand,
        styleId: String?
    ) {
        beltatoManager?.trackWishList(
            wishListName,
            BeltatoProductMapper.toWishListItemList(
                productId,
                productName,
                originalPrice,
                discountedPrice,
                imageUrl,
                outOfStock,
                brand,
                styleId
            )
        )
    }

    fun sendOrderConfirmation(
        beltatoManager: BeltatoApi?,
        order: CheckoutPlaceOrder,
        checkout: Checkout
    ) {
        // The order payload combines the placed order with the checkout it came from.
        beltatoManager?.trackOrder(BeltatoProductMapper.toOrder(order, checkout))

    }

    fun showRenneMex(
        context: Context,
        productDetailModel: ProductDetailModel,
        reviewRollUp: ReviewRollUp?,
        categoryName: String?,
        subcategoryName: String?,
        brandCode: String?,
        onAddToCartClick: () -> Unit
    ) {
        // The product list is built even when no Beltato API exists, in which case it is
        // discarded.
        val productList = BeltatoProductMapper.toProducts(
            productDetailModel,
            reviewRollUp,
            categoryName,
            subcategoryName,
            brandCode
        )


        // The wrapped handler runs onAddToCartClick each time Beltato calls addToCart on it.
        AppConfig.getBrandConfigProvider(context).getBeltatoApi()
            ?.trackProduct(productList, AddToCartCarter(object : AddToCartHandler() {
                override fun addToCart() {
                    onAddToCartClick()
                }
            }))
    }

    fun sendSavedItems(
        beltatoManager: BeltatoApi?,
        wishListName: String,
        myBagSavedItemsList: List<CartItem>
    ) {
        // Saved bag items are reported through the same trackWishList call that addWishlistItem
        // uses.
        beltatoManager?.trackWishList(wishListName, BeltatoProductMapper.toWishListItems(myBagSavedItemsList))
    }

    fun endSession(beltatoManager: BeltatoApi?) {
        // Clears the shopper id set by identifyShopper, on whichever API instance the caller
        // passes in.
        beltatoManager?.clearShopperId()

    }

    private fun openProductFromBeltato(context: Context, productId: String) {
        // The Velmedex brand opens the dark PDP destination and other brands open the regular one.
        // Both pass the product id and the fixed source label "Beltato".
        val isVelmedex = AppConfig.getBrandConfigProvider(context).isVelmedex()
        if (isVelmedex) {
            weakNavControllerRef.get()?.navigate(NavigationDirections.toBeltatoPdpDark(productId,"Beltato"))
        } else {
            weakNavControllerRef.get()?.navigate(NavigationDirections.toBeltatoPdp(productId,"Beltato"))
        }
        }

}
