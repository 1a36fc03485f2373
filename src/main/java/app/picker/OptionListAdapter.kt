/*
 * Shows strings as single-choice checked rows and exposes the chosen index read-only. A click goes
 * to the holder, which checks its own view and calls the adapter's lambda; the adapter then
 * records the new index and rebinds only the old row so it unchecks.
 */
package app.picker

import android.view.View
import android.view.ViewGroup
import android.widget.CheckedTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.valvirex.common.ui.extensions.inflate
import app.navigation.LayoutIds
import app.navigation.ViewIds

class OptionListAdapter(
    private val selectorDrawable: Int,
    selectedByDefault: Int,
    val items: List<String>
) : RecyclerView.Adapter<OptionListAdapter.OptionViewHolder>() {

    /**
     * There is no range check, so a value outside items leaves every row unchecked until a click.
     */
    var selectedIndex = selectedByDefault
        private set

    // Selects the clicked item and refreshes the previously selected row.
    private val onItemClick: (String) -> Unit = { item ->
        val previousIndex = selectedIndex
        selectedIndex = items.indexOf(item)
        notifyItemChanged(previousIndex)
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: OptionViewHolder, position: Int) {
        val item = items[position]
        // Holders are recycled, so each bind must reset the check state.
        if (position == selectedIndex) holder.select() else holder.deselect()
        holder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OptionViewHolder {
        return OptionViewHolder(parent.inflate(LayoutIds.optionListItem), selectorDrawable, onClick = onItemClick)
    }

    class OptionViewHolder(
        itemView: View,
        selectorDrawable: Int,
        private val onClick: (String) -> Unit
    ) : RecyclerView.ViewHolder(itemView) {

        /**
         * Assigned in bind before the row can be clicked.
         */
        lateinit var item: String
        private val checkedView = itemView.findViewById<CheckedTextView>(ViewIds.optionCheckedText)
            .apply {
                // Start-relative, so the selector drawable stays on the leading side in
                // right-to-left layouts.
                setCompoundDrawablesRelativeWithIntrinsicBounds(
                    ContextCompat.getDrawable(itemView.context, selectorDrawable),
                    null,
                    null,
                    null
                )
                setOnClickListener {
                    onItemClicked()
                }
            }

        private fun onItemClicked() {
            // Re-clicking the checked row does nothing, so a click never clears the selection.
            if (checkedView.isChecked.not()) {
                checkedView.isChecked = true
                onClick(item)
            }
        }

        fun bind(item: String) {
            this.item = item
            checkedView.text = item
        }

        fun select() {
            checkedView.isChecked = true
        }

        fun deselect() {
            checkedView.isChecked = false
        }
    }
}
