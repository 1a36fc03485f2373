/*
 * Holds twenty-nine list-item values fixed at construction and, each time it is invoked as a
 * (Composer?, Int) function, passes all of them in declared order to productListItemLambda17,
 * followed by the two call arguments. Nothing is stored or changed between calls, so every
 * invocation forwards the same captured values and only the Composer and Int differ.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.cdp.adapter.compose

import androidx.compose.runtime.Composer
import com.valvirex.velmedex.domain.home.browse.search.model.ColorModel
import com.valvirex.velmedex.domain.home.browse.search.model.ImagesModel
import com.valvirex.velmedex.domain.home.browse.shop.departments.cdp.model.PriceRange
import com.valvirex.velmedex.domain.home.browse.shop.featured.model.AmsFlagOverride
import com.valvirex.velmedex.framework.utils.Brand

/**
 * Every field is read-only and supplied once, and implementing Function2 lets an instance be
 * handed anywhere a (Composer?, Int) -> Unit is expected.
 */
class ProductListItemLambda17(
    private val brand: Brand?,
    private val colors: List<ColorModel>,
    private val productName: String,
    private val selectedColor: ColorModel?,
    private val selectedColorIndex: Int?,
    private val priceRange: PriceRange?,
    private val isSale: Boolean,
    private val subtitle: String?,
    private val amsFlagOverride: AmsFlagOverride?,
    private val showAmsFlag: Boolean,
    private val isSelected: Boolean,
    private val rating: Double,
    private val ratingText: String,
    private val showRating: Boolean,
    private val onClick: () -> Unit,
    private val onColorSwatchClicked: (ColorModel, Int, ImagesModel) -> Unit,
    private val onProductClicked: (Int) -> Unit,
    private val onAddToBag: (Int) -> Unit,
    private val onWishlistClicked: (Int) -> Unit,
    private val isLoading: Boolean,
    private val onLoadMore: () -> Unit,
    private val isEnabled: Boolean,
    private val index: Int,
    private val contentDescription: String,
    private val isHighlighted: Boolean,
    private val imageWidthPx: Int,
    private val imageHeightPx: Int,
    private val marginPx: Int,
    private val offsetPx: Int,
) : Function2<Composer?, Int, Unit> {
    override fun invoke(p1: Composer?, p2: Int) {
        // Arguments are positional and several neighbours share a type, such as the Boolean flags
        // and the four trailing pixel Ints, so reordering here would still compile but would feed,
        // say, marginPx into the offsetPx slot.
        productListItemLambda17(
            brand,
            colors,
            productName,
            selectedColor,
            selectedColorIndex,
            priceRange,
            isSale,
            subtitle,
            amsFlagOverride,
            showAmsFlag,
            isSelected,
            rating,
            ratingText,
            showRating,
            onClick,
            onColorSwatchClicked,
            onProductClicked,
            onAddToBag,
            onWishlistClicked,
            isLoading,
            onLoadMore,
            isEnabled,
            index,
            contentDescription,
            isHighlighted,
            imageWidthPx,
            imageHeightPx,
            marginPx,
            offsetPx,
            p1,
            p2,
        )
    }
}
