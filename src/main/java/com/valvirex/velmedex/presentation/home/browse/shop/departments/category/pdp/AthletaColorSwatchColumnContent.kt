/*
 * Composable content that draws the Athleta color swatches as a column. On each pass it observes
 * the view model's color options, finds the selected index, and keeps that index in a remembered
 * MutableState. It then gives the list, the index and a new
 * AthletaColorSwatchColumnSelectionCallback to ColorSwatchColumn. The callback writes the tapped
 * index into that same state, and the next pass here sets it again from the options list.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import app.buybox.ColorSwatchColumn
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.model.ProductOptionsUIModel
import product.adapters.ProductOptionsAdapter2

internal class AthletaColorSwatchColumnContent(
    private val fragment: ProductDetailFragment
) : Function2<Composer, Int, Unit> {


    private fun getOptions(
        state: State<List<ProductOptionsUIModel>>,
    ): List<ProductOptionsUIModel> = state.value

    private fun getSelectedIndex(state: MutableState<Int>): Int = state.value

    private fun setSelectedIndex(state: MutableState<Int>, index: Int) {
        updateSelectedIndex(state, index)
    }

    private fun updateSelectedIndex(state: MutableState<Int>, index: Int) {
        state.value = index
    }

    override fun invoke(composer: Composer, changed: Int) {
        // When the changed-mask test passes and the composer reports it may skip, the previous
        // output is kept and nothing below runs.
        if ((changed and 11) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    -96362177,
                    changed,
                    -1,
                    "com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.ProductDetailFragment.BuyBoxExperimentHandler.setUiAthleta.<anonymous>.<anonymous> (ProductDetailFragment.kt:3109)"
                )
            }

            // Until the LiveData has a value this yields an empty list, so the index search below
            // returns -1.
            val options = fragment.viewModel.colorOptionsLiveData().observeAsState(
                emptyList(),
                composer,
                0x00000038
            )
            // Both SELECTED and SELECTED_OUT_OF_STOCK count as selected: states [other,
            // SELECTED_OUT_OF_STOCK, SELECTED] give 1, and a list with no selected entry gives -1.
            val selectedIndex = getOptions(options).indexOfFirst {
                it.state == ProductOptionsAdapter2.OptionState.SELECTED
                        || it.state == ProductOptionsAdapter2.OptionState.SELECTED_OUT_OF_STOCK
            }

            // The remembered slot lives inside this replaceable group, so the start and end calls
            // must stay paired around it. Only the first pass finds Composer.Empty and creates the
            // state from the current index.
            composer.startReplaceableGroup(1247801365)
            var selectedIndexState1 = composer.rememberedValue()
            if (selectedIndexState1 == Composer.Empty) {
                selectedIndexState1 = mutableStateOf(selectedIndex)
                composer.updateRememberedValue(selectedIndexState1)
            }
            @Suppress("UNCHECKED_CAST")
            val selectedIndexState2 = selectedIndexState1 as MutableState<Int>
            composer.endReplaceableGroup()

            // The options list wins over the state. If the callback set 3 but the LiveData still
            // marks index 1 as selected, the state is put back to 1 here.
            if (getSelectedIndex(selectedIndexState2) != selectedIndex) {
                setSelectedIndex(selectedIndexState2, selectedIndex)
            }

            ColorSwatchColumn(
                getOptions(options),
                getSelectedIndex(selectedIndexState2),
                AthletaColorSwatchColumnSelectionCallback(
                    fragment = fragment,
                    selectedIndex = selectedIndexState2
                ),
                composer,
                8,
                0
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
