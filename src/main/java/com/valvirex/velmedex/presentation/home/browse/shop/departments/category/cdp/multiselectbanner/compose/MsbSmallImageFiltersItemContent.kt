/*
 * Renders one cell of a lazy list of small image filters. It skips the cell when neither scope nor
 * index changed and the composer allows it. Otherwise it casts the item at index and passes
 * SingleSmallImageFacetFilter a plain clickable modifier and a remembered tap action.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.cdp.multiselectbanner.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.sourceInformationMarkerEnd
import androidx.compose.runtime.sourceInformationMarkerStart
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier

import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.cdp.multiselectbanner.model.MsbFilterUiModel

class MsbSmallImageFiltersItemContent(
    private val items: List<Any?>,
    private val onFilterTap: (MsbFilterUiModel) -> Unit
): Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(
        scope: LazyItemScope,
        index: Int,
        composer: Composer,
        changed: Int
    ) {
        // Scope adds bit 2 or 4 and index adds bit 16 or 32, but only where the caller's bits are
        // clear.
        var dirty = changed
        if ((changed and 6) == 0) {
            dirty = dirty or (if (composer.changed(scope)) 4 else 2)
        }
        if ((changed and 48) == 0) {
            dirty = dirty or (if (composer.changed(index)) 32 else 16)
        }
        // With changed = 128 and nothing new, dirty is 146 and the cell skips; a new scope gives
        // 148, masked to 144, so the cell redraws.
        if ((dirty and 147) == 146 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    -632812321,
                    dirty,
                    -1,
                    "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:152)"
                )
            }
            // Throws if the item is not an ImageFilterUiModel, and null is included in that.
            val filter = items[index] as MsbFilterUiModel.ImageFilterUiModel
            composer.startReplaceGroup(-789304915)
            val modifier: Modifier = Modifier
            sourceInformationMarkerStart(composer, -1133837051, "")
            // Reuse the remembered tap action unless the callback or the filter changed
            val invalid = composer.changed(onFilterTap) or composer.changed(filter)
            // Both changed checks always run because or does not short-circuit; a new action is
            // built on the first pass or when either input differs.
            var onClick = composer.rememberedValue()
            if (invalid || onClick === Composer.Empty) {
                onClick = MsbSmallImageFilterTapAction(
                    onFilterTap,
                    filter
                )
                composer.updateRememberedValue(onClick)
            }
            @Suppress("UNCHECKED_CAST")
            val tapAction = onClick as () -> Unit
            sourceInformationMarkerEnd(composer)
            SingleSmallImageFacetFilter(
                filter,
                modifier.clickable(
                    onClick = tapAction
                ),
                composer,
                0x0,
                0x0
            )
            // Ends the group opened after the cast.
            composer.endReplaceGroup()
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
