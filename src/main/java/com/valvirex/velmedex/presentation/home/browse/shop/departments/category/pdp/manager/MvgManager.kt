/*
 * Sets out how a product-detail banner is driven. Callers first bind a view model, a compose host
 * and a rating callback. Then they supply carousel images and refresh the banner's content and
 * visibility.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.manager

import android.graphics.RectF
import androidx.compose.ui.platform.ComposeView
import androidx.core.widget.NestedScrollView
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.ProductDetailViewModel
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.video.ProductHorizontalItem

interface MvgManager {

    fun initMvgManager(
        viewModel: ProductDetailViewModel,
        bannerView: ComposeView,
        onRatingClicked: (Int) -> Unit
    )
    var productCarouselImages: List<ProductHorizontalItem>?
    var onRatingCallback: ((Int) -> Unit)?

    fun setMvgImages(images: List<ProductHorizontalItem>)
    /**
     * Chooses one image from the stored carousel list by its position.
     */
    fun updateMvgImageFromIndex(index: Int)
    fun setMvgContent()
    fun showMvgBanner(pdpContainer: NestedScrollView, indicatorItem: RectF)
}
