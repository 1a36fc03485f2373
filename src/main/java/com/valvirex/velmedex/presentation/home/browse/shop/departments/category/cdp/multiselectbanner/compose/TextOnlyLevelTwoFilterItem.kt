/*
 * Draws one text-only level-two filter in a lazy list slot, picking its model by index and passing
 * the tapped model back through the callback.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.cdp.multiselectbanner.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.cdp.multiselectbanner.model.MsbFilterUiModel

class TextOnlyLevelTwoFilterItem(
    private val items: List<Any>,
    private val onFilterTap: (MsbFilterUiModel) -> Unit,
) {

    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val facet = items[index] as MsbFilterUiModel.TextOnlyFilterUiModel
        // The tap lambda is remembered per callback and facet, so recomposition reuses it until
        // either changes.
        TextOnlyLevelTwoFacet(facet, remember(onFilterTap, facet) { { onFilterTap(facet) } })
    }
}
