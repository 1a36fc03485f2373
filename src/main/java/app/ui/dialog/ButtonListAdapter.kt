/*
 * Shows a fixed list of text buttons in a RecyclerView, and tapping a row runs that item's action
 * and then the shared dismiss callback. onCreateViewHolder gives each recycled row the dismiss
 * callback and the two styling flags. onBindViewHolder hands the row the text and action of items
 * at its position.
 */
package app.ui.dialog

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.ui.extensions2.inflateLayout
import app.ui.extensions2.setAccessibilityRole
import app.ui.resources.ColorRes
import app.ui.resources.LayoutRes
import app.ui.resources.ViewId
import com.valvirex.common.ui.dialogs.ButtonListSelectionDialogItem
import com.google.android.material.textview.MaterialTextView

class ButtonListAdapter(
    private val items: List<ButtonListSelectionDialogItem>,
    private val dismissAction: () -> Unit,
    private val isDark: Boolean,
    private val isBRRedesign: Boolean
) : RecyclerView.Adapter<ButtonListAdapter.ButtonViewHolder>() {

    /**
     * The click listener is attached once per holder in init, and bind swaps in the current
     * action, so a recycled row always runs the action of the item it last displayed.
     */
    class ButtonViewHolder (
        itemView: View,
        private val dismissAction: () -> Unit,
        isBr: Boolean,
        isBRRedesign: Boolean
    ): RecyclerView.ViewHolder(itemView) {
        private val textView: MaterialTextView = itemView.findViewById(ViewId.buttonListItemText)
        /**
         * Only bind sets this; RecyclerView binds a holder before showing it, so the listener
         * reads it after assignment.
         */
        private lateinit var itemAction: () -> Unit

        init {
            textView.setOnClickListener {
                itemAction()
                dismissAction()
            }
            applyBackground(isBr, isBRRedesign)
        }

        /**
         * Colors the row only when isBr is true (the adapter passes its isDark flag here),
         * choosing the redesign color when isRedesign is set; otherwise the layout's own
         * background stays.
         */
        private fun applyBackground(isBr: Boolean, isRedesign: Boolean) {
            if (isBr) {
                if (isRedesign) {
                    textView.setBackgroundColor(ContextCompat.getColor(itemView.context, ColorRes.brRedesignBackground))
                } else {
                    textView.setBackgroundColor(ContextCompat.getColor(itemView.context, ColorRes.brBackground))
                }
            }
        }

        fun bind(text: String, action: () -> Unit) {
            textView.text = text
            textView.contentDescription = text
            // Announces the text view as a button to accessibility services.
            textView.setAccessibilityRole(Button::class.java.name)
            itemAction = action
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ButtonViewHolder {
        return ButtonViewHolder(parent.inflateLayout(LayoutRes.buttonListItem), dismissAction, isDark, isBRRedesign)
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: ButtonViewHolder, position: Int) {
        holder.bind(items[position].text, items[position].action)
    }
}
