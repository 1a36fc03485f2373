/*
 * Reacts to a color pick on the product detail screen. It stores and tracks the chosen color
 * through the fragment's actions, then refreshes the color label, the option list scroll, the
 * scroll indicator and an accessibility announcement. When the model size slider is showing, it
 * also resets the selected size and redraws the slider. Every later step reads state back from the
 * actions, so setSelectedColor must run first.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp

import android.view.View
import app.ui.extensions.formatByCaseType
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.model.ProductOptionsUIModel
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.model.querySelected

internal class ColorSelectionHandler(
    private val fragment: ProductDetailFragment
) : Function2<Int, String, Unit> {
    override fun invoke(position: Int, colorId: String) {
        selectColor(position, colorId)
    }

    private fun selectColor(position: Int, colorId: String) {
        fragment.productDetailActions.setSelectedColor(colorId)
        fragment.productDetailActions.trackColorSelected(colorId)

        // Looked up after the color is stored; a null result leaves the label text null and
        // announces an empty label.
        val selectedColor =
            fragment.productDetailActions.getProductOptions().querySelected()

        fragment.binding.colorPatternText.text =
            selectedColor?.label?.formatByCaseType(app.ui.extensions.HeadingStyle.SENTENCE)

        // The position is read back from the actions rather than taken from the argument, so the
        // list and the indicator follow the stored choice.
        fragment.binding.horizontalRecycler.scrollToPosition(
            fragment.productDetailActions.getSelectedOptionPosition()
        )

        fragment.scrollIndicatorTracker?.updateIndicator(
            fragment.productDetailActions.getSelectedOptionPosition()
        )

        // orEmpty keeps a null label out of the formatted announcement string.
        val label = selectedColor?.label.orEmpty()
        fragment.binding.colorSelectionContainer.announceForAccessibility(
            fragment.getString(
                com.valvirex.mobile.bananarepublic.R.string.text_pdp_accessibility_item_selected,
                label
            )
        )

        // Size data depends on the color, so the fragment is told to refresh it before the slider
        // is handled.
        fragment.notifySizeChanged()

        // Only while the slider is visible does the first product option, if any, become the
        // selected size before the slider is redrawn.
        if (fragment.binding.linearModelSizeSlider.visibility == View.VISIBLE) {
            val selectedSize =
                fragment.productOptions.firstOrNull() as ProductOptionsUIModel?
            selectedSize?.id?.let { fragment.productDetailActions.setSelectedSizeId(it) }
            fragment.showModelSizeSlider()
        }
    }
}
