/*
 * Renders one cell of a lazy list of image filters. It merges the caller's change bits with checks
 * on scope and index, and skips the cell when nothing changed and the composer allows it.
 * Otherwise it casts the item at index, sizes and rounds it, and passes SingleImageFacetFilter a
 * remembered tap action.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.cdp.multiselectbanner.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.sourceInformationMarkerEnd
import androidx.compose.runtime.sourceInformationMarkerStart
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.cdp.multiselectbanner.model.MsbFilterUiModel

/**
 * faceWidth and roundedCornersDimen are read as dp and apply to every cell alike.
 */
class MsbImageFiltersItemContent(
    private val items: List<Any?>,
    private val faceWidth: Float,
    private val roundedCornersDimen: Float,
    private val onFilterTap: (MsbFilterUiModel.ImageFilterUiModel) -> Unit,
    private val needsTwoLines: Boolean
): Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(
        scope: LazyItemScope,
        index: Int,
        composer: Composer,
        changed: Int
    ) {
        // Scope adds bit 2 or 4 and index adds bit 16 or 32, but only where the caller left those
        // bits clear.
        var dirty = changed
        if ((changed and 6) == 0) {
            dirty = dirty or (if (composer.changed(scope)) 4 else 2)
        }
        if ((changed and 48) == 0) {
            dirty = dirty or (if (composer.changed(index)) 32 else 16)
        }
        // Example: changed = 128 with scope and index unchanged gives dirty 146 and a skip; a
        // changed index gives 162, masked to 130, so the cell redraws.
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
            composer.startReplaceGroup(-943730473)
            val modifier = Modifier
                .width(faceWidth.dp)
                .clip(RoundedCornerShape(roundedCornersDimen.dp))
            sourceInformationMarkerStart(composer, -1554456797, "")
            // Reuse the remembered tap action unless the callback or the filter changed
            val invalid = composer.changed(onFilterTap) or composer.changed(filter)
            // Since or does not short-circuit, both changed checks run on every pass;
            // Composer.Empty marks an unfilled slot, so the first pass always builds the action.
            var onClick = composer.rememberedValue()
            if (invalid || onClick === Composer.Empty) {
                onClick = MsbImageFilterTapAction(onFilterTap, filter)
                composer.updateRememberedValue(onClick)
            }
            @Suppress("UNCHECKED_CAST")
            val tapAction = onClick as () -> Unit
            sourceInformationMarkerEnd(composer)
            SingleImageFacetFilter(
                filter,
                modifier.clickable(
                    onClick = tapAction
                ),
                needsTwoLines,
                composer,
                0x0,
                0x0
            )
            // Closes the replace group opened before the modifier.
            composer.endReplaceGroup()
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
