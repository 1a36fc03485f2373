/*
 * Shows a single-choice list of strings as checkable rows, each drawn with the given selector
 * drawable at its start, and tracks the chosen row in lastSelected. A tapped row checks itself and
 * then reports its text to onItemClick. onItemClick moves lastSelected to that text's index and
 * rebinds only the row that was selected before. Binding then checks the row at lastSelected and
 * unchecks every other row, so recycled rows never keep a stale check mark.
 */
package com.valvirex.common.ui.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.CheckedTextView
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.valvirex.common.ui.R
import com.valvirex.common.ui.extensions.inflate

class RadioOptionDialogAdapter(
    @DrawableRes private val selectorDrawable: Int,
    selectedByDefault: Int,
    val items: List<String>
) : RecyclerView.Adapter<RadioOptionDialogAdapter.RadioOptionDialogViewHolder>() {

    // Remembers the newly selected position and refreshes the previously selected row
    private val onItemClick: (String) -> Unit = { selected ->
        lastSelected.also {
            // For example, with lastSelected 2 and a tap on row 5, row 5 has already checked
            // itself, lastSelected becomes 5 and row 2 is rebound unchecked. indexOf returns the
            // first match, so duplicate strings select their first occurrence.
            lastSelected = items.indexOf(selected)
            notifyItemChanged(it)
        }
    }
    /**
     * Starts at selectedByDefault and can only be changed by a row tap; callers read it to learn
     * the chosen position.
     */
    var lastSelected = selectedByDefault
        private set

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RadioOptionDialogViewHolder =
        RadioOptionDialogViewHolder(
            parent.inflate(R.layout.item_checked_radio_options_dialog),
            selectorDrawable,
            onItemClick
        )

    override fun onBindViewHolder(holder: RadioOptionDialogViewHolder, position: Int) {
        val s = items[position]
        // Check state is set on every bind because holders are reused across positions.
        if (position == lastSelected)
            holder.select()
        else
            holder.unSelect()

        holder.bind(s)
    }

    override fun getItemCount(): Int = items.size

    class RadioOptionDialogViewHolder(
        itemView: View,
        @DrawableRes selectorDrawable: Int,
        val onClick: (String) -> Unit
    ) : RecyclerView.ViewHolder(itemView) {

        private val checkedTextView: CheckedTextView = itemView.findViewById(R.id.checked_item)
        lateinit var item: String

        init {
            with(checkedTextView) {
                setCompoundDrawablesRelativeWithIntrinsicBounds(
                    ContextCompat.getDrawable(itemView.context, selectorDrawable),
                    null,
                    null,
                    null
                )
                setOnClickListener {
                    // A tap on a row that is already checked does nothing, so picking the current
                    // choice triggers no refresh.
                    if (!isChecked) {
                        isChecked = true
                        onClick(item)
                    }
                }
            }
        }

        fun bind(text: String) {
            // Kept so the click listener can report the text of the row as it is now bound.
            item = text
            checkedTextView.text = text
        }

        fun select() {
            checkedTextView.isChecked = true
        }

        fun unSelect() {
            checkedTextView.isChecked = false
        }
    }
}
