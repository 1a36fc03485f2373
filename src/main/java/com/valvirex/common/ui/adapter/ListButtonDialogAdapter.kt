/*
 * Shows each ButtonListSelectionDialogItem as a tappable text row; a tap runs that item's action
 * and then the shared dismissAction. The theme flags are given to each holder when it is created
 * and stay fixed for its life. onBindViewHolder only swaps the text and the action, so a recycled
 * holder keeps its click listener and background.
 */
package com.valvirex.common.ui.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.valvirex.common.ui.R
import com.valvirex.common.ui.dialogs.ButtonListSelectionDialogItem
import com.valvirex.common.ui.extensions.inflate
import com.valvirex.common.ui.extensions.setAccessibilityRole
import com.google.android.material.textview.MaterialTextView

class ListButtonDialogAdapter(
        private val items: List<ButtonListSelectionDialogItem>,
        private val dismissAction: () -> Unit,
        private val isDark: Boolean = false,
        private val isBRRedesign: Boolean = false
) : RecyclerView.Adapter<ListButtonDialogAdapter.ButtonListDialogViewHolder>() {

    override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
    ): ButtonListDialogViewHolder {
        val view = parent.inflate(R.layout.item_button_list_dialog)
        // isDark is passed into the holder's isBr parameter.
        return ButtonListDialogViewHolder(view, dismissAction, isDark, isBRRedesign)
    }

    override fun onBindViewHolder(holder: ButtonListDialogViewHolder, position: Int) {
        val item = items[position]

        holder.bind(
                item.text,
                item.action
        )
    }

    override fun getItemCount() = items.size

    class ButtonListDialogViewHolder(
            itemView: View,
            private val dismissAction: () -> Unit,
            isBr: Boolean = false,
            isBRRedesign: Boolean = false
    ) :
            RecyclerView.ViewHolder(itemView) {

        /**
         * Set by bind. The click listener reads it at tap time, so a reused holder runs the most
         * recently bound action, and bind must run before the first click.
         */
        private lateinit var itemAction: () -> Unit
        private val button: MaterialTextView = itemView.findViewById(R.id.textview_option)

        init {
            button.setOnClickListener {
                // The item's action runs first and the dialog is dismissed afterwards.
                itemAction()
                dismissAction()
            }
            setBRTextViewBackground(isBr, isBRRedesign)
        }

        fun bind(text: String, action: () -> Unit) {
            button.text = text
            button.contentDescription = text
            // Makes accessibility services announce the text view as a button.
            button.setAccessibilityRole(Button::class.java.name)
            itemAction = action
        }

        /**
         * The background changes only when isBr is true: white for the redesign, the dark brand
         * colour otherwise. When isBr is false, the layout's own background stays.
         */
        private fun setBRTextViewBackground(isBr: Boolean, isBRRedesign: Boolean) {
            if (isBr) {
                if (isBRRedesign) {
                    button.setBackgroundColor(
                        ContextCompat.getColor(
                            itemView.context,
                            R.color.white
                        )
                    )
                } else {
                    button.setBackgroundColor(
                        ContextCompat.getColor(
                            itemView.context,
                            R.color.banana_republic_dark_background_color
                        )
                    )
                }
            }
        }
    }
}
