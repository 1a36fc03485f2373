/*
 * Declares how the app reports shopping activity to Beltato through BeltatoManager. This covers
 * page views, product views, the cart, orders, wish lists, shopper identity and campaigns.
 * Navigation setup must come first, so that page tracking can send Beltato's cart and product
 * links back into the app. Methods that take a Context look up the shared BeltatoManager
 * themselves. The others take a nullable manager from the caller.
 */
package com.valvirex.velmedex.config.granifyhandler

import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.ReviewRollUp
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.ReviewSnippetResult
import com.valvirex.velmedex.domain.home.buy.cart.model.CartItem
import com.valvirex.velmedex.domain.home.buy.checkout.model.Checkout
import com.valvirex.velmedex.domain.home.buy.checkout.review.model.CheckoutPlaceOrder
import com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.model.ProductDetailModel
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.support.beltato.BeltatoManager
import com.valvirex.velmedex.support.beltato.BeltatoRestrictionState
import com.valvirex.velmedex.support.beltato.Page
import com.garnora.granifysdk.models.ScrollableView
import com.garnora.granifysdk.models.SliderMargins

interface BeltatoTracking {

    /**
     * Must be called before onTrackPage, which reads the references stored here. The
     * implementation keeps only weak references to both arguments.
     */
    fun initBeltatoNavigation(activity: FragmentActivity, navController: NavController)

    /**
     * sliderMargin and scrollableView default to null so callers may leave them out.
     * restrictionState has no default and must always be passed.
     */
    fun onTrackPage(
        context: Context,
        currentScreenName: String,
        page: Page,
        path: String,
        sliderMargin: SliderMargins? = null,
        scrollableView: ScrollableView? = null,
        restrictionState: BeltatoRestrictionState
    )

    fun setRestrictionState(
        context: Context,
        beltatoRestrictionState: BeltatoRestrictionState
    )

    fun trackProduct(
        context: Context,
        productId: String,
        productDetailModel: ProductDetailModel,
        reviewRollUp: ReviewRollUp?,
        categoryName: String?,
        subcategoryName: String?,
        brandCode: String?,
        onAddToCartClick: () -> Unit
    )

    fun setCurrentProduct(context: Context, sku: String, productId: String)

    /**
     * In the implementation, a null manager makes this call and the other manager-taking calls do
     * nothing.
     */
    fun trackCart(
        beltatoManager: BeltatoManager?,
        cartData: List<CartItem>,
        reviewList: List<ReviewSnippetResult>?
    )

    fun trackOrder(
        beltatoManager: BeltatoManager?,
        order: CheckoutPlaceOrder,
        checkout: Checkout
    )

    fun setShopperId(beltatoManager: BeltatoManager?, shopperId: String)

    fun clearShopperId(beltatoManager: BeltatoManager?)

    /**
     * Reports one product, described by these fields, as a wish list. styleId defaults to null.
     */
    fun trackFavoritesWishList(
        beltatoManager: BeltatoManager?,
        wishListName: String,
        productId: String, productName: String,
        originalPrice: String?, discountedPrice: String?,
        imageUrl: String?, outOfStock: Boolean, brand: Brand,
        styleId: String? = null
    )

    /**
     * Reports every saved-for-later bag item as one wish list under wishListName.
     */
    fun trackSaveForLaterWishList(
        beltatoManager: BeltatoManager?,
        wishListName: String,
        myBagSavedItemsList: List<CartItem>
    )

    fun showCampaign(
        context: Context,
        campaignId: String
    )
}
