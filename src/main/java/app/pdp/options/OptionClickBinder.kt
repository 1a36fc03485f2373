package app.pdp.options

import androidx.recyclerview.widget.RecyclerView
import app.ext.setDebouncedClickListener
import app.ui.extensions2.clearAccessibilityActions
import app.ui.extensions2.setCustomAccessibilityAction
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.model.ProductOptionsUIModel
import com.valvirex.mobile.bananarepublic.R
import product.adapters.ProductOptionsAdapter2.OptionState
import java.lang.ref.WeakReference

/**
 * The callback is held weakly, so the caller must keep its own strong reference. Once it is
 * collected, clicks are dropped silently.
 */
open class OptionClickBinder(onColorSelectionCallback: (Int, String) -> Unit) {
    // Weak reference to the selection callback
    private val callbackRef: WeakReference<((Int, String) -> Unit)?> =
        WeakReference(onColorSelectionCallback)


    /**
     * Configure click listener based on option state.
     *
     * Clickable states: NORMAL, OUT_OF_STOCK
     * Non-clickable states: SELECTED, SELECTED_OUT_OF_STOCK (already selected)
     *
     * @param option Option data
     * @param adapterState Current state from adapter
     * @param viewHolder ViewHolder for position access
     */
    open fun bindOption(
        viewHolder: RecyclerView.ViewHolder,
        adapterState: OptionState,
        option: ProductOptionsUIModel
    ) {
        // Selected states clear handlers, so a recycled view cannot keep a listener bound for an
        // earlier option.
        if (adapterState == OptionState.SELECTED || adapterState == OptionState.SELECTED_OUT_OF_STOCK) {
            // Already selected - remove any previously set listeners
            clearClickListener(viewHolder)
        } else {
            // Clickable states - allow selection
            val itemView = viewHolder.itemView
            itemView.setDebouncedClickListener {
                // The position is read at click time rather than at bind time, because items can
                // move after binding. It is absolute, counting across any enclosing adapters.
                val adapterPosition = viewHolder.absoluteAdapterPosition
                // NO_POSITION (-1) means the holder is detached or pending removal, so the click
                // is ignored.
                if (adapterPosition > -1) {
                    // Notify the selection callback of the new selected option id
                    val callback = callbackRef.get()
                    // option.id is captured when the listener is bound; the next bind replaces the
                    // listener.
                    callback?.invoke(adapterPosition, option.id)
                }
            }
            //Keeping it for TalkBack
            val description = itemView.resources.getString(R.string.text_pdp_change_value)
            // Gives TalkBack a labelled action matching the click.
            itemView.setCustomAccessibilityAction(description)
        }
    }

    protected fun clearClickListener(viewHolder: RecyclerView.ViewHolder) {
        //Not clickable - remove click listener and accessibility actions
        val itemView = viewHolder.itemView
        // setOnClickListener also marks the view clickable, even with null, so isClickable must be
        // reset after it.
        itemView.setOnClickListener(null)
        itemView.isClickable = false
        itemView.clearAccessibilityActions()
    }
}
