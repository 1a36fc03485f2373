/*
 * Drives the product-detail banner while holding the view model and compose host only through weak
 * references, so each call does nothing once its target has been collected. Carousel images are
 * cached here, and an index picks one URL to push into the view model. setMvgContent installs
 * content that renders the banner from view-model state. showMvgBanner writes scroll visibility
 * back into that same state. initMvgManager must run before any other method, because these
 * references are lateinit.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.manager

import android.graphics.Rect
import android.graphics.RectF
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.platform.ComposeView
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.ProductDetailViewModel
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.video.ProductHorizontalItem
import com.valvirex.velmedex.presentation.utils.compose.theme.setVelmedexThemedContent
import com.valvirex.wallet.barclays.app.presentation.extensions.orZero
import java.lang.ref.WeakReference

class MvgManagerImpl : MvgManager {
    override var productCarouselImages: List<ProductHorizontalItem>? = null
    override var onRatingCallback: ((Int) -> Unit)? = null
    private lateinit var viewModelRef: WeakReference<ProductDetailViewModel>
    private lateinit var bannerViewRef: WeakReference<ComposeView>


    override fun initMvgManager(viewModel: ProductDetailViewModel,
                                bannerView: ComposeView,
                                onRatingClicked: (Int) -> Unit) {
        viewModelRef = WeakReference(viewModel)
        bannerViewRef = WeakReference(bannerView)
        onRatingCallback = onRatingClicked
    }

    override fun setMvgImages(images: List<ProductHorizontalItem>) {
        productCarouselImages = images
    }

    /**
     * A null list, a negative index or an index past the end all push an empty URL. For example,
     * index 3 with three images yields "" instead of throwing.
     */
    override fun updateMvgImageFromIndex(index: Int) {
        viewModelRef.get()
            ?.setMvgImageUrl(
                productCarouselImages?.getOrNull(index)?.url .orEmpty()
            )
    }

    override fun setMvgContent() {
        setMultiVariantGroupingBanner()
    }

    private fun setMultiVariantGroupingBanner() {
        // If either reference is gone, no content is set and the host keeps what it showed before.
        val bannerView = bannerViewRef.get()?: return
        val viewModel = viewModelRef.get() ?: return

        // The content captures this viewModel strongly, so it stays bound to it until
        // setMvgContent runs again, even if initMvgManager is later called with another one.
        bannerView.setVelmedexThemedContent {
            val buyBoxRating by viewModel.onReviewRollUp.observeAsState()
            val buyBoxColor by viewModel.onColorChanged.observeAsState()
            val bannerState by viewModel.mvgBannerState.collectAsStateWithLifecycle()
            val selectedSize by viewModel.selectedSize.collectAsStateWithLifecycle()
            val buyBoxPriceRange by viewModel.onBuyBoxPriceRange.collectAsStateWithLifecycle()
            val percentageOff by viewModel.percentageOff.collectAsStateWithLifecycle()
            val imageUrl by viewModel.mvgImageUrl.collectAsStateWithLifecycle()

            // Through derivedStateOf, readers of isVisible recompose only when the flag itself
            // changes, not on every banner-state update.
            val isVisible by remember {
                derivedStateOf {
                    bannerState.isVisible
                }
            }



            // Turns the observed color id into its label by searching the color options. No
            // selection or an unknown id gives null.
            val colorName by remember {
                derivedStateOf {
                    buyBoxColor?.let { colorId ->
                        viewModel.getColorOptions().find { it.id == colorId }?.label
                    }
                }
            }

            // Turns the selected size id into its label the same way, searching the current size
            // options.
            val sizeName by remember {
                derivedStateOf {
                    selectedSize?.let { sizeId ->
                        viewModel.currentSizeOptions.find { it.id == sizeId }?.label
                    }
                }
            }

            com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.foundation.components.mvg.MvgBanner(
                isVisible = isVisible,
                imageUrl = imageUrl,
                colorName = colorName,
                priceValue = buyBoxPriceRange.current.value,
                rating = buyBoxRating?.averageRating .orZero(),
                ratingCount = buyBoxRating?.ratingCount .orZero(),
                sizeName = sizeName,
                priceMarkdown = buyBoxPriceRange.regular?.value,
                priceDiscount = percentageOff,
                onRatingClick = {
                    onRatingCallback?.invoke(buyBoxRating?.ratingCount.orZero())
                }
            )
        }
    }


    /**
     * indicatorItem must be in the same coordinates as the container's hit rect, which is relative
     * to the container's parent.
     */
    override fun showMvgBanner(pdpContainer: NestedScrollView, indicatorItem: RectF) {
        val viewModel = viewModelRef.get() ?: return
        val scrollBounds = Rect()
        pdpContainer.getHitRect(scrollBounds)

        val scrollBoundsF = RectF(scrollBounds)
        // RectF.intersect returns true on any overlap, so shouldShow is true only once the
        // indicator lies wholly outside the container. For example, a container spanning 0..1000
        // and an indicator at -200..-50 do not overlap, giving true.
        val shouldShow = !scrollBoundsF.intersect(indicatorItem)
        viewModel.updateMvgBannerScrollProperty(shouldShow)
    }
}
