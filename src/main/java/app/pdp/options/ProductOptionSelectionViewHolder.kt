/*
 * Decides on each bind whether a product option row reacts to taps. Selected rows, in or out of
 * stock, have their click listener cleared. Every other row gets a debounced listener that reports
 * its adapter position and option id, plus a custom accessibility action label.
 */
package app.pdp.options

import androidx.recyclerview.widget.RecyclerView
import app.ext.setDebouncedClickListener
import app.ui.extensions2.setCustomAccessibilityAction
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.model.ProductOptionsUIModel
import com.valvirex.mobile.bananarepublic.R
import product.adapters.ProductOptionsAdapter2.OptionState
import java.lang.ref.WeakReference

/**
 * Overrides the OptionClickBinder to make the option clickable unless it is selected. A selected
 * option has its click listener cleared.
 */
internal class ProductOptionSelectionViewHolder(
    onSelectionCallback: (Int, String) -> Unit
) : OptionClickBinder(onSelectionCallback) {

    /**
     * This weak reference is kept alongside the callback given to OptionClickBinder; a tap after
     * the lambda has been collected does nothing.
     */
    private val callback = WeakReference(onSelectionCallback)

    override fun bindOption(
        viewHolder: RecyclerView.ViewHolder,
        adapterState: OptionState,
        option: ProductOptionsUIModel
    ) {
        when (adapterState) {
            OptionState.SELECTED,
            OptionState.SELECTED_OUT_OF_STOCK -> clearClickListener(viewHolder)

            else -> viewHolder.itemView.apply {
                setDebouncedClickListener {
                    // The position is read when the tap happens, not at bind time, so it follows
                    // moves; NO_POSITION (-1) during a pending update skips the callback.
                    val position = viewHolder.absoluteAdapterPosition
                    if (position > RecyclerView.NO_POSITION) {
                        callback.get()?.invoke(position, option.id)
                    }
                }
                setCustomAccessibilityAction(resources.getString(R.string.text_pdp_change_value))
            }
        }
    }
}
