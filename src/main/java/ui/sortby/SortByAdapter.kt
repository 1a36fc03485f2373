/*
 * Shows sort options as a single-choice radio list. The adapter stores a RadioButton per bound
 * position and tracks selectedPosition. Binding checks the initial option, matched by label or row
 * 0 when none is given. Every check change goes through selectPosition, which swaps checked states
 * and isSelected flags and passes the whole current list to the listener.
 */
package ui.sortby

import android.view.ViewGroup
import android.widget.RadioButton
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.valvirex.common.ui.extensions.getInflater
import com.valvirex.velmedex.databinding.ItemSortByBinding
import com.valvirex.velmedex.domain.home.browse.search.model.SortOption

class SortByAdapter(
    private var selectedSort: SortOption?,
    private val onItemClick: OnSortClickListener
) : ListAdapter<SortOption, SortByAdapter.ViewHolder>(DiffCallback()) {

    private var selectedPosition = 0
    private var radioButtons = mutableListOf<RadioButton>()
    private var selectedLabel = selectedSort?.label ?: ""

    /**
     * A no-op when the position is already selected, so the listener fires only on a real change;
     * moving from 0 to 2 checks button 2, unchecks button 0, then reports 2.
     */
    private fun selectPosition(position: Int) {
        if (selectedPosition != position) {
            radioButtons[position].isChecked = true
            currentList[position].isSelected = true
            radioButtons[selectedPosition].isChecked = false
            currentList[selectedPosition].isSelected = false
            selectedPosition = position
            onItemClick.onSortSelected(currentList, position)
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val sortItem = currentList[position]
        holder.bind(sortItem)
        // Pads the list so the index exists before the real button is stored: binding position 3
        // into an empty list adds four entries, then slot 3 is replaced.
        while (radioButtons.size <= position) radioButtons.add(holder.radioButton)
        radioButtons[position] = holder.radioButton
        // With no initial sort the first row is checked; otherwise the row whose label matches is
        // checked and becomes selectedPosition.
        if (selectedSort == null && position == 0) {
            holder.radioButton.isChecked = true
        } else if (selectedSort != null && currentList[position].label == selectedLabel) {
            holder.radioButton.isChecked = true
            selectedPosition = position
        }
        holder.rootLayout.setOnClickListener { holder.radioButton.performClick() }
        holder.radioButton.setOnCheckedChangeListener { _, _ ->
            selectPosition(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding: ItemSortByBinding = ItemSortByBinding.inflate(parent.getInflater(), parent, false)
        return ViewHolder(binding)
    }

    class ViewHolder(private val binding: ItemSortByBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val radioButton: AppCompatRadioButton = binding.radioSort
        val rootLayout: ConstraintLayout = binding.root

        fun bind(sortItem: SortOption) {
            // The label "New" is shown as "Newest"; every other label is shown unchanged.
            if (sortItem.label == "New") {
                binding.textSort.text = "Newest"
            } else {
                binding.textSort.text = sortItem.label
            }
        }
    }

    class DiffCallback : DiffUtil.ItemCallback<SortOption>() {
        override fun areContentsTheSame(oldItem: SortOption, newItem: SortOption): Boolean {
            return oldItem == newItem
        }

        /**
         * Rows are identified by label alone, while content changes use full equality.
         */
        override fun areItemsTheSame(oldItem: SortOption, newItem: SortOption): Boolean {
            return oldItem.label == newItem.label
        }
    }
}
