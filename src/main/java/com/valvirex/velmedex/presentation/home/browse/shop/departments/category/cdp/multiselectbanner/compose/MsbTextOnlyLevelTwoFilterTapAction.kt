/*
 * Adapts a one-argument text filter callback: invoking it ignores the argument passed in and
 * instead always reports the stored filter to onFilterTap.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.cdp.multiselectbanner.compose

import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.cdp.multiselectbanner.model.MsbFilterUiModel

internal class MsbTextOnlyLevelTwoFilterTapAction(
    private val onFilterTap: (MsbFilterUiModel.TextOnlyFilterUiModel) -> Unit,
    private val filter: MsbFilterUiModel.TextOnlyFilterUiModel
): Function1<MsbFilterUiModel.TextOnlyFilterUiModel, Unit> {
    override fun invoke(it: MsbFilterUiModel.TextOnlyFilterUiModel) {
        onFilterTap(filter)
    }
}
