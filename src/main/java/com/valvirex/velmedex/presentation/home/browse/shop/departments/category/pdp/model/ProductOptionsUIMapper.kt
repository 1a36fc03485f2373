/*
 * Turns domain product options into adapter-ready UI models. For each option it decides whether
 * the option is selected and whether it is available, then folds both into one adapter state. One
 * call maps the whole list by index, matching indices against the available set and either the
 * selected position or the selected color id.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.model

import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.adapter.ProductOptionAdapter
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.ProductOptionsModel

/**
 * Used when no available-position set is passed, so every option counts as available.
 */
private const val AVAILABLE_IF_NOT_PROVIDED = true
private const val EMPTY_STRING = ""

class ProductOptionsUIMapper {

    fun toProductOptionsUIModel(
        options: List<ProductOptionsModel>,
        currentPositionSelected: Int,
        availableOptionPositions: Set<Int>? = null,
        currentColorIdSelected: String = EMPTY_STRING
    ): List<ProductOptionsUIModel> {
        // Output keeps input order and length.
        return options.mapIndexed { index, option ->
            val isAvailable = availableOptionPositions?.contains(index) ?: AVAILABLE_IF_NOT_PROVIDED
            // A selected color id takes precedence over the selected position
            val isSelected = if (currentColorIdSelected.isNotEmpty()) {
                option.id == currentColorIdSelected
            } else {
                index == currentPositionSelected
            }

            // Selection is checked before availability, so a selected unavailable option becomes
            // SELECTED_OUT_OF_STOCK. With four options, available {0, 2} and position 1 selected,
            // the states are NORMAL, SELECTED_OUT_OF_STOCK, NORMAL, OUT_OF_STOCK.
            val state = when {
                isAvailable && isSelected -> ProductOptionAdapter.AdapterState.SELECTED
                isSelected -> ProductOptionAdapter.AdapterState.SELECTED_OUT_OF_STOCK
                isAvailable.not() -> ProductOptionAdapter.AdapterState.OUT_OF_STOCK
                else -> ProductOptionAdapter.AdapterState.NORMAL
            }

            ProductOptionsUIModel(
                id = option.id,
                state = state,
                label = option.label,
                placement = option.placement,
                link = option.link,
                hex = option.hex,
                url = option.imagePattern?.url,
                usage = option.imagePattern?.usage
            )
        }
    }
}
