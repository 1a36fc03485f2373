/*
 * Builds the spoken description for a product option from three parts: its label, its position
 * among all options, then its stock and selection state, each separated by a line break.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.adapter.viewholder

import android.content.Context
import com.valvirex.velmedex.R
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.adapter.ProductOptionAdapter
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.model.ProductOptionsUIModel
import java.lang.ref.WeakReference

private const val EMPTY_STRING = ""
private const val LINE_BREAK = "\n"

class ViewHolderAccessibility(context: Context) : ViewHolderContentDescriptor {
    /**
     * Held weakly so this delegate does not keep the context alive; once the context is collected,
     * descriptions come back empty.
     */
    private val contextRef = WeakReference(context)

    override fun buildContentDescription(
        option: ProductOptionsUIModel,
        optionNumber: Int,
        totalOptions: Int
    ): String {
        val context = contextRef.get() ?: return EMPTY_STRING

        // For example, option 2 of 5 in SELECTED_OUT_OF_STOCK yields the label, then a line with
        // text_pdp_option_number formatted with 2 and 5, then the out-of-stock and selected
        // strings on lines of their own.
        return StringBuilder().apply {
            append(option.label).append(LINE_BREAK)
            append(
                context.resources.getString(
                    R.string.text_pdp_option_number,
                    optionNumber,
                    totalOptions
                )
            ).append(LINE_BREAK)
            when (option.state) {
                ProductOptionAdapter.AdapterState.OUT_OF_STOCK -> {
                    append(context.resources.getString(R.string.text_pdp_out_of_stock))
                }

                ProductOptionAdapter.AdapterState.SELECTED -> {
                    append(context.resources.getString(R.string.text_pdp_selected))
                }

                ProductOptionAdapter.AdapterState.SELECTED_OUT_OF_STOCK -> {
                    append(context.resources.getString(R.string.text_pdp_out_of_stock)).append(LINE_BREAK)
                    append(context.resources.getString(R.string.text_pdp_selected))
                }

                // NORMAL adds nothing, so the text ends with the line break after the position
                // line.
                ProductOptionAdapter.AdapterState.NORMAL -> {}
            }
        }.toString()
    }
}
