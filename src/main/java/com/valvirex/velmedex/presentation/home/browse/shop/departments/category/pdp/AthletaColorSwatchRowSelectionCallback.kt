/*
 * Reacts to a tap on a swatch in the Athleta row. It records the index in the MutableState shared
 * with AthletaColorSwatchRowContent and passes the color id to the view model. It then syncs the
 * fragment's views from the view model's current color selection.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp

import android.view.View
import androidx.compose.runtime.MutableState
import app.ui.extensions.HeadingStyle
import app.ui.extensions.formatByCaseType
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.model.querySelected
import com.valvirex.mobile.bananarepublic.R

internal class AthletaColorSwatchRowSelectionCallback(
    private val fragment: ProductDetailFragment,
    private val selectedIndex: MutableState<Int>,
) : Function2<Int, String, Unit> {

    private fun setSelectedIndex(index: Int) {
        selectedIndex.value = index
    }

    override fun invoke(index: Int, colorId: String) {
        setSelectedIndex(index)

        // Both view-model calls run before any view update, because the label, scroll position and
        // indicator below are read back from the view model.
        fragment.viewModel.onColorSelected(colorId)
        fragment.viewModel.setSelectedColorId(colorId)
        val selectedType = fragment.viewModel.currentColorOptions().querySelected()
        fragment.binding.colorPatternText.text =
            selectedType?.label?.formatByCaseType(HeadingStyle.SENTENCE)

        // selectedColorPosition is called twice, once for the recycler scroll and once for the
        // indicator. The indicator update is skipped when scrollIndicatorTracker is null.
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
            if (linearModelSizeSlider.visibility == View.VISIBLE) {
                fragment.modelSizeOptions.firstOrNull()?.id?.let {
                    fragment.viewModel.selectModelSize(it)
                }
                fragment.updateModelSizeSlider()
            }
        }
    }
}
