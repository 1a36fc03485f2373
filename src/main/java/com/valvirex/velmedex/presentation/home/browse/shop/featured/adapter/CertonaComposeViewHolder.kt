/*
 * Shows a recommendation product carousel in Compose as one row of a RecyclerView, so the home
 * feed can hold a Compose carousel among its View-based rows. The constructor fixes the display
 * flags, the feature-flag helper and two callbacks for the holder's whole life. Each bind call
 * sets new themed content on the same ComposeView. The carousel's selection and favourite events
 * are adapted into the caller's callbacks, adding the row position and the item's analytics.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.featured.adapter

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.domain.certona.model.CertonaScreen
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.Item
import com.valvirex.velmedex.framework.certona.CertonaFeatureFlagHelperImpl
import com.valvirex.velmedex.presentation.certona.compose.CertonaProductCarousel
import app.analytics2.FeaturedContentAnalytics
import com.valvirex.velmedex.presentation.home.browse.shop.featured.model.FeaturedItem
import com.valvirex.velmedex.presentation.utils.compose.Dimen16dp as dimen16dp
import com.valvirex.velmedex.presentation.utils.compose.theme.setVelmedexThemedContent

/**
 * The four display flags default to true and the helper defaults to null, so a caller that passes
 * only the view and callbacks gets every field shown.
 */
class CertonaComposeViewHolder(
    private val composeView: ComposeView,
    val onProductRecommendedSelected: (String, Boolean, String, String, FeaturedContentAnalytics?) -> Unit,
    val onFavoriteProductRecommendationClicked: (Item) -> Unit,
    private val isPriceFieldInHomeProductRecommendationEnabled: Boolean = true,
    private val isMarketingFlagFieldInHomeProductEnabled: Boolean = true,
    private val isEnablePercentageOffFieldInHomeProductEnabled: Boolean = true,
    private val isRatingsFieldInHomeProductRecommendationEnabled: Boolean = true,
    private val certonaFeatureFlagHelperImpl: CertonaFeatureFlagHelperImpl? = null
) : RecyclerView.ViewHolder(composeView) {
    /**
     * Rebinding a recycled holder sets new content on the view, so no state carries over from the
     * previous item's carousel.
     */
    fun bind(productRecommendationItem: FeaturedItem.ProductRecommendationItem) {
        // The carousel is given the item's certonaKeyAsIndex, a fixed home screen value, and 16dp
        // start and top padding.
        composeView.setVelmedexThemedContent {
            // In onProductClick the carousel's second and fourth arguments are dropped and false
            // is sent instead. `position` is read inside the lambda, so it is the holder's
            // position when the tap happens, not when it was bound. In onFavoriteClick only the
            // item is forwarded.
            CertonaProductCarousel(
                certonaScreen = CertonaScreen.HOME,
                modifier = Modifier.padding(
                    start = dimen16dp,
                    top = dimen16dp
                ),
                featureFlagHelper = certonaFeatureFlagHelperImpl,
                showRatings = isRatingsFieldInHomeProductRecommendationEnabled,
                showBadges = isMarketingFlagFieldInHomeProductEnabled,
                showPrice = isPriceFieldInHomeProductRecommendationEnabled,
                certonaKeyAsIndex = productRecommendationItem.certonaKeyAsIndex,
                onProductClick = { productItemId, _, productSourceCarousel, _ ->
                    onProductRecommendedSelected(
                        productItemId,
                        false,
                        productSourceCarousel,
                        position.toString(),
                        productRecommendationItem.featureContentAnalytics
                    )
                },
                onFavoriteClick = { productItem, _ ->
                    onFavoriteProductRecommendationClicked(productItem)
                }
            )
        }
    }
}
