/*
 * Backs a single-choice list of string options, each row a CheckedTextView with a selector
 * drawable. The selected position lives in lastSelected. A row tap checks that row itself and
 * reports its text through onItemClick, which updates lastSelected and refreshes the previous row
 * so it unchecks. onBindViewHolder then sets every row's checked state from lastSelected.
 */
package com.valvirex.wallet.barclays.app.presentation.common.custom

import android.view.ViewGroup
import android.view.View
import android.widget.CheckedTextView

import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.valvirex.wallet.barclays.R
import com.valvirex.wallet.barclays.app.presentation.extensions.inflate

class RadioOptionDialogAdapter(
    @DrawableRes private val selectorDrawable: Int,
    selectedByDefault: Int,
    val items: List<String>
) : RecyclerView.Adapter<RadioOptionDialogAdapter.RadioOptionDialogViewHolder>() {

    /**
     * Starts at selectedByDefault; callers read it to get the final choice, and only onItemClick
     * changes it.
     */
    var lastSelected = selectedByDefault
        private set

    /**
     * The tapped row has already checked itself, so only the old row is rebound. For example,
     * moving from 0 to 2 rebinds row 0 as unchecked.
     */
    private val onItemClick: (String) -> Unit = { text ->
        val last = lastSelected
        lastSelected = items.indexOf((text))
        notifyItemChanged(last)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RadioOptionDialogViewHolder = RadioOptionDialogViewHolder(
        parent.inflate(R.layout.item_checked_radio_options_dialog),
        selectorDrawable,
        onItemClick
    )

    /**
     * Checked state is set on every bind because holders are reused across positions.
     */
    override fun onBindViewHolder(holder: RadioOptionDialogViewHolder, position: Int) {
        items[position].let { items ->
            if (position == lastSelected) {
                holder.select()
            } else {
                holder.unSelect()
            }
            holder.bind(items)
        }

    }

    override fun getItemCount() = items.size

    class RadioOptionDialogViewHolder(
        itemView: View,
        @DrawableRes selectorDrawable: Int,
        val onClick: (String) -> Unit
    ) : RecyclerView.ViewHolder(itemView) {
        /**
         * bind sets this before the row can be tapped; the click listener passes it to onClick.
         */
        lateinit var item: String
        private val checkedTextView: CheckedTextView = itemView.findViewById(R.id.checked_item)

        init {
            checkedTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                ContextCompat.getDrawable(itemView.context, selectorDrawable),
                null,
                null,
                null
            )
            checkedTextView.setOnClickListener {
                // Tapping a row that is already checked does nothing, so reselecting the current
                // option never fires the callback.
                if (!checkedTextView.isChecked) {
                    checkedTextView.isChecked = true
                    onClick(item)
                }
            }
        }

        fun bind(text: String) {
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
