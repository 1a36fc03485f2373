/*
 * Wraps ProductListDarkFragment.setToolbarSubtitle as a one-argument function, so it fits wherever
 * a ToolbarSubtitle consumer is expected.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.cdp

import kotlin.jvm.internal.Lambda

/**
 * Forwards toolbar subtitle changes to the fragment.
 */
class ToolbarSubtitleHandler(
    private val fragment: ProductListDarkFragment,
) : Lambda<Unit>(1), Function1<ProductListViewModel.ToolbarSubtitle, Unit> {
    override fun invoke(p1: ProductListViewModel.ToolbarSubtitle) {
        // The held fragment is passed first, followed by the new subtitle.
        ProductListDarkFragment.setToolbarSubtitle(fragment, p1)
    }

}
