/*
 * Wraps a tap callback and one image filter into a no-argument action that, when invoked, passes
 * that fixed filter to the callback.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.cdp.multiselectbanner.compose

import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.cdp.multiselectbanner.model.MsbFilterUiModel

internal class MsbImageFilterTapAction(
    private val onFilterTap: (MsbFilterUiModel.ImageFilterUiModel) -> Unit,
    private val filter: MsbFilterUiModel.ImageFilterUiModel
): Function0<Unit> {
    override fun invoke() {
        onFilterTap(filter)
    }
}
