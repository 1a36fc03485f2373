/*
 * Keys a color entry by the highest current price among its options, skipping null prices; an
 * entry with no priced option gives null.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp

import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.model.ColorByPriceUIModel

internal object ColorPriceSelector : Function1<ColorByPriceUIModel, Comparable<*>?> {
    override fun invoke(it: ColorByPriceUIModel): Comparable<*>? {
        return it.productOptions
            .mapNotNull { option -> option.currentPrice }
            .maxOrNull()
    }
}
