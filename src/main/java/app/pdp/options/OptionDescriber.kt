package app.pdp.options

import android.content.Context
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.model.ProductOptionsUIModel
import com.valvirex.mobile.bananarepublic.R
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.adapter.ProductOptionAdapter.AdapterState as OptionState
import java.lang.ref.WeakReference

/**
 * Holds the context weakly. Once it is collected, every description becomes an empty string.
 */
class OptionDescriber(
    context: Context,
) {
    // Platform context - weak reference allows GC when context destroyed
    private val contextRef: WeakReference<Context> = WeakReference(context)

    /**
     * Build accessibility content description for a product option.
     *
     * The description contains the option label, its position in the list
     * and, where applicable, its out-of-stock and selected status.
     * Returns an empty string once the context is no longer available.
     *
     * @param option Product option data with label and state
     * @param optionNumber Position in the list (1-based: first option = 1)
     * @param totalOptions Total number of options available
     * @return Formatted accessibility description string
     */
    open fun buildDescription(
        option: ProductOptionsUIModel,
        optionNumber: Int,
        totalOptions: Int,
    ): String {
        //build a description
        val context = contextRef.get() ?: return ""
        // The result is label, newline, position text, newline, then any state text. For example,
        // "Slim", 2 and 5 give the label, the formatted "2 of 5" string, and a trailing newline
        // even for NORMAL.
        val builder = StringBuilder()
        //option name followed by position in list
        builder.append(option.label)
            .append("\n")
            .append(
                context.resources.getString(
                    R.string.text_pdp_option_number,
                    optionNumber,
                    totalOptions
                )
            )
            .append("\n")
        // NORMAL appends nothing after the position line.
        when (option.state) {
            OptionState.OUT_OF_STOCK -> {
                builder.append(context.resources.getString(R.string.text_pdp_out_of_stock))
            }
            OptionState.SELECTED -> {
                builder.append(context.resources.getString(R.string.text_pdp_selected))
            }
            OptionState.SELECTED_OUT_OF_STOCK -> {
                // Both status strings are appended with a line break between them.
                builder.append(context.resources.getString(R.string.text_pdp_out_of_stock))
                    .append("\n")
                    .append(context.resources.getString(R.string.text_pdp_selected))
            }
            else -> {
                // No additional state information needed
            }
        }

        return builder.toString()
    }

}
