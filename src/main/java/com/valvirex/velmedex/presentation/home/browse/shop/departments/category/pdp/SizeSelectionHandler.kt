/*
 * Applies an option choice. It looks up the matching entry among the color options for the given
 * option's id, stores and tracks that entry as the selected color, then updates the label, the
 * list scroll and the scroll indicator. Unlike color selection, it makes no accessibility
 * announcement.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp

import app.ui.extensions.formatByCaseType
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.model.ProductOptionsUIModel

internal class SizeSelectionHandler(
    private val fragment: ProductDetailFragment
) : Function2<Int, ProductOptionsUIModel?, Unit> {
    override fun invoke(position: Int, availableColor: ProductOptionsUIModel?) {
        selectSize(position, availableColor)
    }

    private fun selectSize(position: Int, availableColor: ProductOptionsUIModel?) {
        val availableSizes =
            fragment.productDetailActions.getColorOptions(availableColor?.id)
        // The cast is to a non-null type, so a null argument or an id with no match in the
        // returned list throws here.
        val selectedSize =
            availableSizes.firstOrNull { it.id == availableColor?.id } as ProductOptionsUIModel

        fragment.productDetailActions.setSelectedColor(selectedSize.id)
        fragment.productDetailActions.trackColorSelected(selectedSize.id)

        fragment.binding.colorPatternText.text =
            selectedSize.label?.formatByCaseType(app.ui.extensions.HeadingStyle.SENTENCE)

        // The position is read after setSelectedColor, so both the list and the indicator follow
        // the newly stored option.
        fragment.binding.horizontalRecycler.scrollToPosition(
            fragment.productDetailActions.getSelectedOptionPosition()
        )

        fragment.scrollIndicatorTracker?.updateIndicator(
            fragment.productDetailActions.getSelectedOptionPosition()
        )
    }
}
