/*
 * Renders the size options of one category inside an animated visibility scope. It adapts the
 * three-argument size callback into the two-argument handler that SizeOptionSection expects. The
 * handler adds the category name in front of the size label and passes the label of the selected
 * tab, so clicks depend on the tabs and selectedTab states being kept in step.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.filter.compose.foundation

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.sourceInformationMarkerEnd
import androidx.compose.runtime.sourceInformationMarkerStart
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import com.valvirex.velmedex.domain.home.browse.search.model.FilterEntryModel
import com.valvirex.velmedex.framework.utils.Brand

private class SizeSectionContent(
    private val categoryEntry: Pair<String, Map<String, List<FilterEntryModel>>>,
    private val currentBrand: Brand,
    private val onSizeClick: (FilterEntryModel, String, String) -> Unit,
    private val tabs: MutableState<List<String>>,
    private val selectedTab: MutableIntState,
) : Function3<AnimatedVisibilityScope, Composer, Int, Unit> {
    override fun invoke(
        sizeVisibilityScope: AnimatedVisibilityScope,
        sizeComposable: Composer,
        sizeChangedValue: Int,
    ) {
        // Tracing runs only while a trace is active, and the check at the end must use the same
        // condition so that start and end events stay paired.
        if (isTraceInProgress()) {
            traceEventStart(
                -1326605885,
                sizeChangedValue,
                -1,
                "com.valvirex.velmedex.presentation.home.browse.shop.filter.compose.foundation.FoundationFilterSize.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (FoundationFilterSize.kt:279)"
            )
        }
        // The source-information markers bracket only the remember block, so they must be closed
        // before SizeOptionSection is called.
        sourceInformationMarkerStart(sizeComposable, 737038652, "")
        // The click handler is remembered and only rebuilt when the callback or the category changes.
        val invalid = sizeComposable.changed(onSizeClick) or sizeComposable.changedInstance(categoryEntry)
        var onOptionClick = sizeComposable.rememberedValue()
        // Composer.Empty means no value has been stored in this slot yet, which is the case on
        // first composition.
        if (invalid || onOptionClick === Composer.Empty) {
            // For category "Women" and size label "S", the callback receives "WomenS". The tab
            // label is read when the handler is clicked, not when it is built, so it is never
            // stale. selectedTab must index into tabs at that point, or the lookup throws.
            onOptionClick = { categoryItem: FilterEntryModel, sizeLabel: String ->
                onSizeClick(categoryItem, "${categoryEntry.first}${sizeLabel}", tabs.value[selectedTab.intValue])
            }
            sizeComposable.updateRememberedValue(onOptionClick)
        }
        sourceInformationMarkerEnd(sizeComposable)
        // rememberedValue returns an untyped value, so the cast is unchecked, but the slot only
        // ever holds the lambda built above.
        @Suppress("UNCHECKED_CAST")
        SizeOptionSection(
            categoryEntry.second, currentBrand,
            onOptionClick as (FilterEntryModel, String) -> Unit,
            sizeComposable,
            0
        )
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
