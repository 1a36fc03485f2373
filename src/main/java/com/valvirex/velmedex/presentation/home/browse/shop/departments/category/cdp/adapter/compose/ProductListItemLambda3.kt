/*
 * Captures a product item and sixteen related values, then on each invocation as a (Composer?,
 * Int) function passes them in declared order to productListItemLambda3, with the two call
 * arguments appended.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.cdp.adapter.compose

import androidx.compose.runtime.Composer
import com.valvirex.velmedex.domain.home.browse.search.model.ImagesModel
import com.valvirex.velmedex.framework.home.browse.shop.departments.shared.model.ProductUiModel
import com.valvirex.velmedex.framework.utils.Brand

class ProductListItemLambda3(
    private val product: ProductUiModel.ProductItemUiModel,
    private val brand: Brand?,
    private val index: Int,
    private val images: List<ImagesModel>,
    private val isOnSale: Boolean,
    private val isNew: Boolean,
    private val isExpanded: Boolean,
    private val sizes: List<String>,
    private val onClick: () -> Unit,
    private val isFavorite: Boolean,
    private val onColorSwatchClicked: (Int, Int) -> Unit,
    private val onSizeClicked: (Int, Int, Int, Any, Int) -> Unit,
    private val onAddToBag: (Int) -> Unit,
    private val isEnabled: Boolean,
    private val widthPx: Int,
    private val heightPx: Int,
    private val spacingPx: Int,
) : Function2<Composer?, Int, Unit> {
    override fun invoke(p1: Composer?, p2: Int) {
        // Order matters because types repeat: index, widthPx, heightPx and spacingPx are all Int,
        // and isOnSale, isNew, isExpanded, isFavorite and isEnabled are all Boolean, so a swap
        // would compile yet pass wrong values.
        productListItemLambda3(
            product,
            brand,
            index,
            images,
            isOnSale,
            isNew,
            isExpanded,
            sizes,
            onClick,
            isFavorite,
            onColorSwatchClicked,
            onSizeClicked,
            onAddToBag,
            isEnabled,
            widthPx,
            heightPx,
            spacingPx,
            p1,
            p2,
        )
    }
}
