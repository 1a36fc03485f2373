/*
 * Shows size filter options. A tap flips the option's selection, redraws that row and reports the
 * option to filterItemClickListener along with the new count of selected sizes.
 * filterItemClickListener is lateinit, so it must be assigned before the first tap.
 * lastInteractedItem, set through updateLastInteractedItem, is passed to every bind.
 */
package app.sizefilter2

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.valvirex.velmedex.databinding.ItemFilterSizeChildBinding
import com.valvirex.velmedex.domain.home.browse.search.model.FilterEntryModel
import browse.filter.FilterItemCallback
import com.valvirex.common.ui.extensions.getInflater

class SizeFilterAdapter(
    private val context: Context,
    private val isDarkMode: Boolean
) : ListAdapter<FilterEntryModel, SizeFilterViewHolder>(FilterEntryDiffCallback()) {

    internal lateinit var filterItemClickListener: FilterItemCallback<FilterEntryModel>
    private var lastInteractedItem: FilterEntryModel? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SizeFilterViewHolder {

        val binding = ItemFilterSizeChildBinding.inflate(parent.getInflater(), parent, false)

        return SizeFilterViewHolder(binding, ::onItemClick, isDarkMode)
    }

    /**
     * With 2 sizes selected, tapping an unselected one sets isSelectedByUser to true and counts 2
     * before the flip, so it reports 3; tapping a selected one reports 1.
     */
    private fun onItemClick(adapterPosition: Int) {
        val newClickItem = getItem(adapterPosition)
        // This must run before the flip on the following lines, because it reads the option's old
        // selection state.
        newClickItem.isSelectedByUser = !newClickItem.isSelected
        val selectedOptions = currentList.filter { it.isSelected }
        val totalSelectedSizes = selectedOptions.size

        newClickItem.isSelected = !newClickItem.isSelected
        // The item is mutated in place, so DiffUtil cannot see the change; this call forces the
        // row to rebind.
        notifyItemChanged(adapterPosition)

        val newTotalSelectedSize = if (newClickItem.isSelectedByUser) totalSelectedSizes + 1 else totalSelectedSizes - 1

        filterItemClickListener.onItemSelected(newClickItem.also {
            // The position is written onto the same object that is passed to the listener.
            it.childPosition = adapterPosition
        }, newTotalSelectedSize)
    }

    /**
     * No notify happens here, so the new value only takes effect on rows bound afterwards.
     */
    fun updateLastInteractedItem(item: FilterEntryModel?) {
        lastInteractedItem = item
    }

    override fun onBindViewHolder(holder: SizeFilterViewHolder, position: Int) {
        val item = getItem(position)
        holder.bindItem(lastInteractedItem, item)
    }

    class FilterEntryDiffCallback : DiffUtil.ItemCallback<FilterEntryModel>() {
        /**
         * Options are identified by label, so two options sharing a label are treated as one item.
         */
        override fun areItemsTheSame(oldItem: FilterEntryModel, newItem: FilterEntryModel): Boolean =
            oldItem.label == newItem.label

        override fun areContentsTheSame(oldItem: FilterEntryModel, newItem: FilterEntryModel): Boolean =
            oldItem == newItem
    }

}
