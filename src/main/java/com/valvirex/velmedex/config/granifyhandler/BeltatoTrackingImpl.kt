/*
 * Implements BeltatoTracking by converting app models into Beltato data with BeltatoMapper
 * extensions. It forwards that data to a BeltatoManager, either the one held by AppContainer or
 * one the caller passes in. initBeltatoNavigation stores weak references to the activity and the
 * NavController. onTrackPage needs the activity to report a page, and it gives Beltato a navigator
 * whose cart and product callbacks use the NavController to open the bag or a product page.
 * Because the references are weak, a destroyed activity or controller makes page tracking and
 * navigation do nothing, and a missing manager likewise skips each call.
 */
package com.valvirex.velmedex.config.granifyhandler

import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import com.valvirex.velmedex.MainNavGraphDirections
import com.valvirex.velmedex.config.AppContainer
import com.valvirex.velmedex.config.granifyhandler.BeltatoMapper.convertBagListToWishList
import com.valvirex.velmedex.config.granifyhandler.BeltatoMapper.convertMyBagToBeltatoProduct
import com.valvirex.velmedex.config.granifyhandler.BeltatoMapper.convertProductListToWishList
import com.valvirex.velmedex.config.granifyhandler.BeltatoMapper.toBeltatoOrder
import com.valvirex.velmedex.config.granifyhandler.BeltatoMapper.toBeltatoProductList
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.ReviewRollUp
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.ReviewSnippetResult
import com.valvirex.velmedex.domain.home.buy.cart.model.CartItem
import com.valvirex.velmedex.domain.home.buy.checkout.model.Checkout
import com.valvirex.velmedex.domain.home.buy.checkout.review.model.CheckoutPlaceOrder
import com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.model.ProductDetailModel
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.support.beltato.AddToCartHandler
import com.valvirex.velmedex.support.beltato.CarterImpl
import com.valvirex.velmedex.support.beltato.BeltatoManager
import com.valvirex.velmedex.support.beltato.BeltatoRestrictionState
import com.valvirex.velmedex.support.beltato.NavigatorHandler
import com.valvirex.velmedex.support.beltato.NavigatorImpl
import com.valvirex.velmedex.support.beltato.Page
import com.garnora.granifysdk.models.ScrollableView
import com.garnora.granifysdk.models.SliderMargins
import com.newrelic.agent.android.NewRelic
import java.lang.ref.WeakReference

class BeltatoTrackingImpl : BeltatoTracking {

    /**
     * This is lateinit, so reading it before initBeltatoNavigation throws
     * UninitializedPropertyAccessException. The order of calls therefore matters.
     */
    private lateinit var weakActivityRef: WeakReference<FragmentActivity>
    /**
     * Read only by the navigation helpers, under the same initialization rule as weakActivityRef.
     */
    private lateinit var weakNavControllerRef: WeakReference<NavController>

    override fun initBeltatoNavigation(activity: FragmentActivity, navController: NavController) {
        weakActivityRef = WeakReference(activity)
        weakNavControllerRef = WeakReference(navController)
    }

    override fun onTrackPage(
        context: Context,
        currentScreenName: String,
        page: Page,
        path: String,
        sliderMargin: SliderMargins?,
        scrollableView: ScrollableView?,
        restrictionState: BeltatoRestrictionState
    ) {
        // If the activity has been collected, get() returns null and the page is not reported at
        // all.
        weakActivityRef.get()?.let { activity ->
            var sliderMargins: SliderMargins = SliderMargins(0, 0, 0, 0)
            if (sliderMargin != null) {
                sliderMargins = sliderMargin
            }

            AppContainer.getInstance(context).beltatoManager?.trackPage(
                currentScreen = currentScreenName,
                page = page,
                path = path,
                activity = activity,
                navigator = NavigatorImpl(object : NavigatorHandler() {
                    override fun navigateToCart() {
                        onMyBagNavigate()
                    }

                    // Opens the product page for the given productId through onPDPNavigate.
                    override fun navigateToProduct(productId: String, sku: String?) {
                        onPDPNavigate(context, productId)
                    }
                }),
                safeArea = { sliderMargins },
                scrollableView = scrollableView,
                pageRestrictionState = restrictionState
            )
        }
    }

    override fun setRestrictionState(
        context: Context,
        beltatoRestrictionState: BeltatoRestrictionState
    ) {
        AppContainer.getInstance(context).beltatoManager?.setRestrictionState(
            beltatoRestrictionState
        )
    }

    override fun trackProduct(
        context: Context,
        productId: String,
        productDetailModel: ProductDetailModel,
        reviewRollUp: ReviewRollUp?,
        categoryName: String?,
        subcategoryName: String?,
        brandCode: String?,
        onAddToCartClick: () -> Unit
    ) {
        // Builds the Beltato product from the id, the PDP details, the review roll-up and the
        // category data. The nullable inputs go to the mapper as they are.
        val toBeltatoProductList = toBeltatoProductList(
            productId,
            productDetailModel,
            reviewRollUp,
            categoryName,
            subcategoryName,
            brandCode
        )

        AppContainer.getInstance(context).beltatoManager?.trackProduct(
            productList = toBeltatoProductList,
            carter = CarterImpl(object : AddToCartHandler() {
                override fun addToCart() {
                    onAddToCartClick()
                }
            })
        )
    }

    override fun setCurrentProduct(context: Context, sku: String, productId: String) {
        AppContainer.getInstance(context).beltatoManager?.setCurrentProduct(
            sku = sku, productId = productId
        )
    }

    override fun trackCart(
        beltatoManager: BeltatoManager?,
        cartData: List<CartItem>,
        reviewList: List<ReviewSnippetResult>?
    ) {
        // The cart items are converted together with the optional review snippets before they are
        // reported.
        beltatoManager?.trackCart(
            items = convertMyBagToBeltatoProduct(cartData, reviewList)
        )
    }

    /**
     * Does nothing once the NavController has been collected. Otherwise it opens the bag through
     * the global action.
     */
    private fun onMyBagNavigate() {
        weakNavControllerRef.get()?.let {
            val action = MainNavGraphDirections.actionGlobalMyBagDest()
            it.navigate(action)
        }
    }

    private fun onPDPNavigate(context: Context, productId: String) {
        weakNavControllerRef.get()?.let {
            // Passes BELTATO_SOURCE as the attribution argument alongside the product id.
            val action = MainNavGraphDirections.actionGlobalDeeplinkPdpFragment(
                productId = productId,
                productSource = BELTATO_SOURCE,
            )
            it.navigate(action)
        }
    }

    override fun trackOrder(
        beltatoManager: BeltatoManager?,
        order: CheckoutPlaceOrder,
        checkout: Checkout
    ) {
        // The placed order and the checkout data are combined into one Beltato order.
        beltatoManager?.trackOrder(toBeltatoOrder(order, checkout))
    }

    override fun setShopperId(beltatoManager: BeltatoManager?, shopperId: String) {
        beltatoManager?.setShopperId(shopperId)
        // The same id is also set as a New Relic attribute under SHOPPER_ID, and this runs even
        // when beltatoManager is null.
        NewRelic.setAttribute(SHOPPER_ID, shopperId)
    }

    override fun clearShopperId(beltatoManager: BeltatoManager?) {
        beltatoManager?.clearShopperId()
    }

    override fun trackFavoritesWishList(
        beltatoManager: BeltatoManager?,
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
        // The single favorite product is wrapped as a wish list under wishListName.
        beltatoManager?.trackWishList(
            wishListName = wishListName,
            wishListItemList = convertProductListToWishList(
                productId = productId,
                productName = productName,
                originalPrice = originalPrice,
                discountedPrice = discountedPrice,
                imageUrl = imageUrl,
                outOfStock = outOfStock,
                brand = brand,
                styleId = styleId
            )
        )
    }

    override fun trackSaveForLaterWishList(
        beltatoManager: BeltatoManager?,
        wishListName: String,
        myBagSavedItemsList: List<CartItem>
    ) {
        beltatoManager?.trackWishList(
            wishListName = wishListName,
            wishListItemList = convertBagListToWishList(myBagSavedItemsList)
        )
    }

    override fun showCampaign(context: Context, campaignId: String) {
        // Gets the manager from AppContainer like the other Context-taking methods, and does
        // nothing if it is absent.
        AppContainer.getInstance(context = context).beltatoManager?.showCampaign(campaignId)
    }
}
