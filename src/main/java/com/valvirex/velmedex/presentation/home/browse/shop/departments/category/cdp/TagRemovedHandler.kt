/*
 * Two-argument callback that passes the Int and HorizontalFilterTag, after the held fragment, on
 * to ProductListDarkFragment.onTagRemoved.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.cdp

import browse.filter.HorizontalFilterTag
import kotlin.jvm.internal.Lambda

class TagRemovedHandler(
    private val fragment: ProductListDarkFragment,
) : Lambda<Unit>(2), Function2<Int, HorizontalFilterTag, Unit> {
    override fun invoke(p1: Int, p2: HorizontalFilterTag) {
        ProductListDarkFragment.onTagRemoved(fragment, p1, p2)
    }
}
