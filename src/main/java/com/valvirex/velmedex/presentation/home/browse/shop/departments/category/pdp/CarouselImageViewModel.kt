/*
 * Holds carousel UI state as StateFlows: the current position, a list of booleans, and the pixel
 * sizes of an image and of a view pager. Each setter only replaces one value. The image and pager
 * sizes feed derived flows, which recompute whenever either size changes.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp

import androidx.lifecycle.ViewModel
import com.valvirex.velmedex.framework.utils.common.inHalf
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlin.math.min

class CarouselImageViewModel : ViewModel() {
    private val _carouselPosition = MutableStateFlow(0)
    val carouselPosition: StateFlow<Int> = _carouselPosition.asStateFlow()

    private val _carouselItems = MutableStateFlow(listOf<Boolean>())
    val carouselItems: StateFlow<List<Boolean>> = _carouselItems.asStateFlow()

    private val _imageResourceSize = MutableStateFlow(Pair(0, 0))
    private val imageResourceSize = _imageResourceSize.asStateFlow()

    private val _viewPagerResourceSize = MutableStateFlow(Pair(0, 0))
    private val viewPagerResourceSize = _viewPagerResourceSize.asStateFlow()

    /**
     * The image is scaled by the smaller of the two size ratios, so it fits inside the pager.
     * Example: pager (1000, 1500) and image (500, 1000) give ratios 2 and 1.5, so 500 × 1.5 = 750.
     * With the starting (0, 0) sizes the ratios are NaN, and NaN.toInt() gives 0.
     */
    private val imageScaledHeight = viewPagerResourceSize.combine(imageResourceSize) { viewPagerSize, imageSize ->
        val scale = min(
            viewPagerSize.first.toFloat() / imageSize.first,
            viewPagerSize.second.toFloat() / imageSize.second
        )

        (imageSize.first * scale).toInt()
    }

    /**
     * This is the leftover first-dimension space passed to inHalf. In the example above, that is
     * 1000 − 750 = 250.
     */
    val marginOffset: Flow<Int> = viewPagerResourceSize.combine(imageScaledHeight) { viewPagerSize, imageHeight ->
        (viewPagerSize.first - imageHeight).inHalf()
    }

    fun setCarouselPosition(position: Int) {
        _carouselPosition.value = position
    }

    fun setCarouselItems(items: List<Boolean>) {
        _carouselItems.value = items
    }

    fun setImageResourceSize(size: Pair<Int, Int>) {
        _imageResourceSize.value = size
    }

    fun setViewPagerResourceSize(size: Pair<Int, Int>) {
        _viewPagerResourceSize.value = size
    }

}
