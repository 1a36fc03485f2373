/*
 * Builds the text a screen reader speaks for one size option: its label, its position among all
 * options, then any state words, with each part separated by a line break.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.size.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.valvirex.velmedex.R
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.adapter.ProductOptionAdapter
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.model.ProductOptionsUIModel

/**
 * Must run inside composition because every part is read with stringResource; for label M, index
 * 2, totalSize 5 and state SELECTED, the result is M, then the option-number text formatted with 2
 * and 5, then the selected text.
 */
@Composable
fun getSizeAccessibilityString(
    option: ProductOptionsUIModel,
    index: Int,
    totalSize: Int,
): String {

    val description = StringBuilder()

    description.append(option.label).append(LINE_BREAK).append(
            stringResource(R.string.text_pdp_option_number, index, totalSize)
        ).append(LINE_BREAK)

    when (option.state) {
        ProductOptionAdapter.AdapterState.SELECTED_OUT_OF_STOCK -> {
            description.append(stringResource(R.string.text_pdp_out_of_stock)).append(LINE_BREAK)
            description.append(stringResource(R.string.text_pdp_selected))
        }

        ProductOptionAdapter.AdapterState.SELECTED -> description.append(
            stringResource(
                R.string.text_pdp_selected
            )
        )

        ProductOptionAdapter.AdapterState.NORMAL -> {}

        ProductOptionAdapter.AdapterState.OUT_OF_STOCK -> description.append(
            stringResource(
                R.string.text_pdp_out_of_stock
            )
        )
    }
    return description.toString()
}

private const val LINE_BREAK = "\n"
