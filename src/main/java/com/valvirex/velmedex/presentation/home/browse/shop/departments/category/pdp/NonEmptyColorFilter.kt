/*
 * Yields true for entries that are not empty placeholders; as a Boolean key, false sorts before
 * true, so placeholders come first in ascending order.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp

import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.model.ColorByPriceUIModel

internal object NonEmptyColorFilter : Function1<ColorByPriceUIModel, Comparable<*>> {
    override fun invoke(it: ColorByPriceUIModel): Comparable<*> = !it.isEmptyItem
}
