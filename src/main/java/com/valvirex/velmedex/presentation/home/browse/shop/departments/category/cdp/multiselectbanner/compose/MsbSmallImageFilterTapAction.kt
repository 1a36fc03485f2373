/*
 * Holds a callback over any filter model and one image filter, and calls the callback with that
 * filter when invoked without arguments.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.cdp.multiselectbanner.compose

import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.cdp.multiselectbanner.model.MsbFilterUiModel

internal class MsbSmallImageFilterTapAction(
    private val onFilterTap: (MsbFilterUiModel) -> Unit,
    private val filter: MsbFilterUiModel.ImageFilterUiModel
): Function0<Unit> {
    override fun invoke() {
        onFilterTap(filter)
    }
}
