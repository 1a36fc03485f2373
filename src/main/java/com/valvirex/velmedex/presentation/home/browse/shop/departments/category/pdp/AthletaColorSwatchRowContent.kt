/*
 * Composable content that draws the Athleta color swatches as a row, in the same way as the column
 * version. It observes the view model's color options and derives the selected index from them. It
 * remembers that index in a MutableState that AthletaColorSwatchRowSelectionCallback also writes,
 * and passes all three to ColorSwatchRow.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import app.buybox.ColorSwatchRow
import product.adapters.ProductOptionsAdapter2

internal class AthletaColorSwatchRowContent(
    private val fragment: ProductDetailFragment,
) : Function2<Composer, Int, Unit> {

    private fun getSelectedIndex(state: MutableState<Int>): Int = state.value

    private fun setSelectedIndex(state: MutableState<Int>, index: Int) {
        updateSelectedIndex(state, index)
    }

    private fun updateSelectedIndex(state: MutableState<Int>, index: Int) {
        state.value = index
    }

    override fun invoke(composer: Composer, changed: Int) {
        // When the changed-mask test passes and skipping is allowed, this returns early and keeps
        // the last output. The trace start below is then never opened, so no trace end is needed.
        if ((changed and 11) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }

        if (isTraceInProgress()) {
            traceEventStart(
                -1432317546,
                changed,
                -1,
                "com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.ProductDetailFragment.BuyBoxExperimentHandler.setUiAthleta.<anonymous>.<anonymous> (ProductDetailFragment.kt:3077)",
            )
        }

        // Because options is delegated with by, each use reads the State's current value. It is
        // read twice: once for the index search and once for ColorSwatchRow.
        val options by fragment.viewModel.colorOptionsLiveData().observeAsState(
            emptyList(),
            composer,
            56,
        )

        // This returns -1 for an empty list or when no entry is SELECTED or SELECTED_OUT_OF_STOCK.
        // When several entries match, the lowest index wins.
        val selectedIndex = options.indexOfFirst {
            it.state == ProductOptionsAdapter2.OptionState.SELECTED ||
                it.state == ProductOptionsAdapter2.OptionState.SELECTED_OUT_OF_STOCK
        }

        composer.startReplaceableGroup(1247723989)
        var selectedIndexState1 = composer.rememberedValue()
        if (selectedIndexState1 == Composer.Empty) {
            selectedIndexState1 = mutableStateOf(selectedIndex)
            composer.updateRememberedValue(selectedIndexState1)
        }
        @Suppress("UNCHECKED_CAST")
        val selectedIndexState2 = selectedIndexState1 as MutableState<Int>
        composer.endReplaceableGroup()

        // A tap sets the state through the callback first. This comparison replaces it with the
        // index derived from the list whenever the two disagree, so 4 becomes 2 if the list marks
        // entry 2.
        if (getSelectedIndex(selectedIndexState2) != selectedIndex) {
            setSelectedIndex(selectedIndexState2, selectedIndex)
        }

        ColorSwatchRow(
            options,
            getSelectedIndex(selectedIndexState2),
            AthletaColorSwatchRowSelectionCallback(
                fragment = fragment,
                selectedIndex = selectedIndexState2,
            ),
            composer,
            8,
            0,
        )
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
