/*
 * Builds the buy-box description block for the product page from several view model streams.
 * Product state and selected color name come in as LiveData, while description HTML, price range,
 * review roll-up and badge text come in as collected state. These values are folded into one
 * BuyBoxDescriptionModel and handed to buyBoxDescription together with a write-review action and a
 * show-all-reviews action. Every read happens during composition, so a change in any stream
 * rebuilds the model.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp

import analytics.AnalyticsEvent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.core.text.HtmlCompat
import app.buybox.BuyBoxDescriptionModel
import buybox.buyBoxDescription
import com.valvirex.velmedex.domain.home.browse.shop.departments.cdp.model.PriceRange
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.ReviewRollUp
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.model.ProductDetailState
import ext.orDefault

internal class ReviewSnippetContent(private val fragment: ProductDetailFragment) {
    @Composable
    operator fun invoke() {
        val productDetailState = ProductDetailFragment.getViewModel(fragment).productDetailState().observeAsState()
        // remember keeps this holder across recompositions; it starts null and the shown code only
        // sets it, never clears it.
        val reviewSnippet = remember { mutableStateOf<ProductDetailState.OnProductReviewSnippetRetrieved?>(null) }
        val reviewSummary = ProductDetailFragment.getViewModel(fragment).descriptionHtml().collectAsState()
        val priceRange = ProductDetailFragment.getViewModel(fragment).priceRange().collectAsState()
        val selectedColor = ProductDetailFragment.getViewModel(fragment).reviewRollUp().collectAsState()
        val badge = ProductDetailFragment.getViewModel(fragment).badgeText().collectAsState()
        // The LiveData is observed with an empty-string initial value, so current holds "" until
        // the first emission.
        val selectedColorName = ProductDetailFragment.getViewModel(fragment).selectedColorName()
        val current = selectedColorName.observeAsState("")

        val state = getProductDetailState(productDetailState)
        // Only the snippet state updates the holder; any other state, or null before the first
        // emission, leaves the last stored snippet in place.
        if (state is ProductDetailState.OnProductReviewSnippetRetrieved) {
            setReviewSnippet(reviewSnippet, state)
        }

        val up = getReviewRollUp(selectedColor)
        val regular = getPriceRange(priceRange).regular
        // The argument order matters. The model takes the roll-up's rating and count, then plain
        // text from the HTML, then the regular price ("" when null) and the current price. Next
        // come badgeText's value, a flag that is true when the args' product id is not flagged,
        // and the selectedColorName value. For example, "  <b>Soft</b> knit" loses its indent and
        // tags and becomes "Soft knit".
        val description = BuyBoxDescriptionModel(
            orDefault(up?.averageRating),
            orDefault(up?.ratingCount),
            HtmlCompat.fromHtml(getReviewSummary(reviewSummary).trimIndent(), 0).toString(),
            regular?.value ?: "",
            getPriceRange(priceRange).current.value,
            getSelectedColorName(badge) ?: "",
            !ProductDetailFragment.getViewModel(fragment).isProductFlagged(ProductDetailFragment.getArgs(fragment).productId),
            getBadgeText(current)
        )
        buyBoxDescription(
            description,
            {
                // Navigates to the product reviews screen first. The name argument prefers the
                // loaded detail model's name over getProductName, and the image argument is the
                // first product item's url, or "" when the list is empty.
                ProductDetailFragment.getNavController(fragment).navigate(
                    ProductDetailFragmentDirections.actionToProductReviews(
                        ProductDetailFragment.getProductId(fragment),
                        ProductDetailFragment.getProductLabel(fragment),
                        ProductDetailFragment.getViewModel(fragment).selectedProductCode(),
                        ProductDetailFragment.getProductDetailModel(fragment)?.name ?: ProductDetailFragment.getProductName(fragment),
                        ProductDetailFragment.getProductItems(fragment).firstOrNull()?.url ?: "",
                        ProductDetailFragment.getProductName(fragment),
                        ProductDetailFragment.getProductNameApp(fragment)
                    )
                )
                // After navigation, one tap records two events: a WriteReviewTapped event with
                // fixed labels and the product label, then trackProductShared with the same label.
                ProductDetailFragment.getAnalyticsTracker(fragment).track(
                    AnalyticsEvent.WriteReviewTapped(
                        "Write A Review Tapped",
                        "PDP-Bottom",
                        ProductDetailFragment.getProductLabel(fragment),
                        "Product Details"
                    )
                )
                ProductDetailFragment.getProductDetailAnalytics(fragment).trackProductShared(ProductDetailFragment.getProductLabel(fragment))
            },
            ProductDetailFragment.getViewModel(fragment).isReviewsEnabled(),
            ProductDetailFragment.getBrand(fragment),
            ProductDetailFragment.getAmsFlagHolder(fragment).getAmsFlagOverrides(),
            { ProductDetailFragment.showAllReviews(fragment) }
        )
    }

    /**
     * These helpers only read State.value; because the reads happen inside composition, the caller
     * is subscribed to each state.
     */
    companion object {
        private fun getProductDetailState(state: State<ProductDetailState?>): ProductDetailState? {
            return state.value
        }

        private fun setReviewSnippet(
            snippet: MutableState<ProductDetailState.OnProductReviewSnippetRetrieved?>,
            retrieved: ProductDetailState.OnProductReviewSnippetRetrieved
        ) {
            snippet.value = retrieved
        }

        private fun getReviewSummary(state: State<String>): String {
            return state.value
        }

        private fun getPriceRange(state: State<PriceRange>): PriceRange {
            return state.value
        }

        private fun getReviewRollUp(state: State<ReviewRollUp?>): ReviewRollUp? {
            return state.value
        }

        private fun getSelectedColorName(state: State<String?>): String? {
            return state.value
        }

        private fun getBadgeText(state: State<String>): String {
            return state.value
        }
    }
}
