/*
 * Shows size tabs as buttons with one selected position and a per-label item count. Holders report
 * taps through onSelected, which moves selectedPosition and redraws rows before calling
 * onItemSelected. updateLabelCount stores counts that onBindViewHolder reads back, defaulting to
 * 0.
 */
package app.productlist

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.filter.tags.SizeFilterButtonViewHolder
import app.ui.extensions.getFilterLabelText
import com.valvirex.velmedex.databinding.ItemSizeFilterButtonBinding
import com.valvirex.velmedex.domain.home.browse.search.model.FilterSizeTabModel

class SizeTabAdapter(
	private val context: Context,
	private val onItemSelected: ((position: Int) -> Unit)?
) : ListAdapter<FilterSizeTabModel, SizeFilterButtonViewHolder>(
	SizeTabDiffCallback()
) {

	var selectedPosition = 0
		private set
	private var labelCounts: MutableMap<String, Int> = mutableMapOf()


	override fun getItemCount() =  currentList.size

	override fun onBindViewHolder(holder: SizeFilterButtonViewHolder, position: Int) {
		val sizeModel = currentList[position]
		val sizeFormattedLabel = sizeModel.getFilterLabelText(context)
		holder.bind(sizeFormattedLabel, count = sizeModel.label.let { labelCounts[it] } ?:0)
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SizeFilterButtonViewHolder {
		val view: AppCompatButton = ItemSizeFilterButtonBinding.inflate(LayoutInflater.from(parent.context), parent, false).root

		// selectedPosition and the list size are copied in at creation, so a recycled holder keeps
		// those values.
		return SizeFilterButtonViewHolder(
			view,
			currentSelectedPosition = selectedPosition,
			itemSize = currentList.size,
			onSelected = { newSelectedPosition, _, isSelectionChanged ->

				if (isSelectionChanged) {
					// Notifying the old and new positions redraws both, e.g. moving from 0 to 3
					// refreshes rows 0 and 3; onItemSelected fires even when nothing changed.
					notifyItemChanged(selectedPosition)
					selectedPosition = newSelectedPosition
					notifyItemChanged(selectedPosition)
				}

				onItemSelected?.invoke(newSelectedPosition)
			}
		)
	}

	fun updateLabelCount(label: String?, itemCount: Int) {
		label?.let { labelCounts[it] = itemCount }
		// Only the selected row redraws, so counts for other labels show when those rows next
		// bind; a null label stores nothing but still redraws.
		notifyItemChanged(selectedPosition)
	}

	class SizeTabDiffCallback : DiffUtil.ItemCallback<FilterSizeTabModel>() {

		override fun areItemsTheSame(oldItem: FilterSizeTabModel, newItem: FilterSizeTabModel): Boolean {
			return oldItem.label == newItem.label
		}

		override fun areContentsTheSame(oldItem:  FilterSizeTabModel, newItem: FilterSizeTabModel): Boolean {
			return oldItem == newItem
		}
	}
}
