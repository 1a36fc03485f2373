/*
 * Holds the latest cart and, once review snippets arrive, forwards that cart's items with the
 * snippets to the Beltato tracker when the Beltato feature flag is on. setCartData must run before
 * onReviewSnippetsLoaded, or the snippets are dropped without tracking. The flag is read again on
 * every call, so a change applies to the next batch of snippets.
 */
package presentation.shared

import app.bag.cart.BagItemsGrouper
import app.engage.FeatureFlagExperiments
import app.experiment.ExperimentService
import app.beltato.BeltatoTracker
import app.dravanix.BeltatoApi
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.ReviewSnippetResult
import com.valvirex.velmedex.domain.home.buy.cart.model.CartData

internal class CartReviewTracker(private val featureFlagHelper: ExperimentService,
                                 private val beltatoManager: BeltatoApi,
                                 private val beltatoTracking: BeltatoTracker,
                                 private val productTypeMapperHelper: BagItemsGrouper
) {

    /**
     * Null until setCartData is called; each later call replaces the stored cart.
     */
    private var cartData: CartData? = null

    private fun isBeltatoEnabled(): Boolean {
        return FeatureFlagExperiments(featureFlagHelper).isBeltatoEnabled
    }

    private fun trackCartReviews(cartData: CartData, reviewSnippetResultList: List<ReviewSnippetResult>) {
        beltatoTracking.syncCartReviews(beltatoManager, cartData.cartItems, reviewSnippetResultList)
    }

    /**
     * Tracks the stored cart's items with the loaded reviews when Beltato is enabled and cart data has been set.
     */
    fun onReviewSnippetsLoaded(reviewSnippetResultList: List<ReviewSnippetResult>) {
        if (isBeltatoEnabled() && cartData != null) {
            // The !! rests on the null check above, because a mutable property cannot be
            // smart-cast.
            trackCartReviews(cartData!!, reviewSnippetResultList)
        }
    }

    fun setCartData(cartData: CartData) {
        this.cartData = cartData
    }

}
