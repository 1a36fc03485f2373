/*
 * Handles a tap on a swatch in the Athleta column. It stores the tapped index in the MutableState
 * shared with the column content and passes the color id to the view model. It then refreshes the
 * fragment's label, recycler position, indicator, accessibility announcement and model-size slider
 * from the view model's selection.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp

import android.view.View
import androidx.compose.runtime.MutableState
import app.ui.extensions.HeadingStyle
import app.ui.extensions.formatByCaseType
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.model.querySelected
import com.valvirex.mobile.bananarepublic.R

internal class AthletaColorSwatchColumnSelectionCallback(
    private val fragment: ProductDetailFragment,
    private val selectedIndex: MutableState<Int>,
) : Function2<Int, String, Unit> {

    private fun setSelectedIndex(index: Int) {
        selectedIndex.value = index
    }

    override fun invoke(index: Int, colorId: String) {
        setSelectedIndex(index)

        fragment.viewModel.onColorSelected(colorId)
        fragment.viewModel.setSelectedColorId(colorId)
        // This is read only after both view-model calls, so it sees what they changed. A null
        // result sets the label text to null and makes the announcement use an empty label.
        val selectedType = fragment.viewModel.currentColorOptions().querySelected()
        fragment.binding.colorPatternText.text =
            selectedType?.label?.formatByCaseType(HeadingStyle.SENTENCE)

        fragment.binding.horizontalRecycler.scrollToPosition(fragment.viewModel.selectedColorPosition())
        fragment.scrollIndicatorTracker?.updateIndicator(fragment.viewModel.selectedColorPosition())
        fragment.binding.colorSelectionContainer.announceForAccessibility(
            fragment.getString(
                R.string.text_pdp_accessibility_item_selected,
                selectedType?.label.orEmpty(),
            ),
        )
        fragment.updateColorSelection()
        fragment.binding.apply {
            // This runs only while the slider is visible. With no model size options, no size is
            // selected, but the slider is still refreshed.
            if (linearModelSizeSlider.visibility == View.VISIBLE) {
                fragment.modelSizeOptions.firstOrNull()?.id?.let {
                    fragment.viewModel.selectModelSize(it)
                }
                fragment.updateModelSizeSlider()
            }
        }
    }
}
