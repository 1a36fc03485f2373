/*
 * Captures nine values for pager page content and, on each invocation with a PagerScope, a
 * nullable Int, a Composer and an Int, forwards the captured values followed by those four
 * arguments to productListItemLambda21.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.cdp.adapter.compose

import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import com.valvirex.velmedex.domain.home.browse.search.model.ColorModel
import com.valvirex.velmedex.framework.utils.Brand

/**
 * pagerState and imageIndexState are object references, so every call passes the same holders
 * rather than copies; either may be null and is forwarded as is.
 */
class ProductListItemLambda21(
    private val isSelected: Boolean,
    private val selectedColor: ColorModel?,
    private val brand: Brand?,
    private val onColorSelected: (ColorModel) -> Unit,
    private val onSwatchClicked: (Int) -> Unit,
    private val pagerState: PagerState?,
    private val isZoomEnabled: Boolean,
    private val isLastPage: Boolean,
    private val imageIndexState: MutableState<Int>?,
) : Function4<PagerScope?, Int?, Composer?, Int, Unit> {
    override fun invoke(p1: PagerScope?, p2: Int?, p3: Composer?, p4: Int) {
        productListItemLambda21(
            isSelected,
            selectedColor,
            brand,
            onColorSelected,
            onSwatchClicked,
            pagerState,
            isZoomEnabled,
            isLastPage,
            imageIndexState,
            p1,
            p2,
            p3,
            p4,
        )
    }
}
