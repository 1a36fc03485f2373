/*
 * Lists department filter tags in one of two modes, a single selected tag or selectable department
 * tags, chosen for the whole list by the isTagSelected flag given to submitTags. submitTags stores
 * the flags and the caller's list and submits a copy, and every row then gets the same view type.
 * Choices flow back through onTagSelected, either from the filter holders or from
 * notifyTagSelected.
 */
package app.productlist

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.filter.tags.DepartmentFilterTagViewHolder
import app.filter.tags.DepartmentTagViewHolder
import app.ui.extensions2.inflateLayout
import com.valvirex.velmedex.domain.home.browse.search.model.FilterEntryModel
import com.valvirex.mobile.bananarepublic.R
import java.util.Collections

class DepartmentTagAdapter(
	private val isDarkTheme: Boolean = false,
	private val onTagSelected: (FilterEntryModel, Boolean) -> Unit
) : ListAdapter<FilterEntryModel, RecyclerView.ViewHolder>(
	FilterTagDiffCallback()
) {

	/**
	 * This is the caller's ArrayList itself, not a copy, so the sort in onBindViewHolder reorders
	 * the caller's list too.
	 */
	var tags: ArrayList<FilterEntryModel> = arrayListOf()
		private set

	private var isTagSelected = false

	private var isForCDP = false

	override fun getItemViewType(position: Int): Int {
		return if (isTagSelected) SELECTED_TAG else DEPARTMENT_TAG
	}

	fun submitTags(
		departmentTags: ArrayList<FilterEntryModel>,
		isTagSelected: Boolean = false,
		isForCDP: Boolean = false
	) {
		// Flags are set before submitList so that getItemViewType and holders created for the new
		// list see the new mode.
		this.isForCDP = isForCDP
		this.isTagSelected = isTagSelected
		tags = departmentTags
		submitList(departmentTags.toList())
	}

	fun notifyTagSelected(department: FilterEntryModel?, isSelectedByUser: Boolean = false) {
		department?.let { onTagSelected(it, isSelectedByUser) }
	}

	override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
		if(tags.size > 1) {
			// Sorts tags in place, descending by label because the comparator swaps its arguments:
			// Kids, Men, Women becomes Women, Men, Kids. Rows still bind from getItem, the
			// adapter's own copy.
			Collections.sort(tags, LabelComparator())
		}
		if (isTagSelected) {
			// This cast holds only because getItemViewType derived the row's type from the same
			// isTagSelected flag.
			val departmentTagHolder = holder as DepartmentTagViewHolder
			departmentTagHolder.bindDepartmentTag(getItem(position))
		} else {
			val filterTagHolder = holder as DepartmentFilterTagViewHolder
			filterTagHolder.bind(getItem(position))
		}
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
		return if (viewType == SELECTED_TAG) {
			val layoutRes = when (isDarkTheme) {
				true -> R.layout.item_department_filter_tag_selected_dark
				else -> R.layout.item_filter_tag_selected
			}
			val departmentTagLayout = parent.inflateLayout(layoutRes)

			DepartmentTagViewHolder(departmentTagLayout, isDarkTheme) {}
		} else {
			val layoutRes = when (isDarkTheme) {
				true -> R.layout.item_department_filter_tag_dark
				else -> R.layout.item_department_filter_tag
			}

			val filterTagLayout = parent.inflateLayout(layoutRes)
			// Flags and the tags reference are captured now, so a later submitTags does not reach
			// holders already created. onDataSetChanged resubmits a copy of the holder's list.
			DepartmentFilterTagViewHolder(
				filterTagLayout,
				isForCDP = isForCDP,
				isSingleTagSelection = isTagSelected,
				isDarkTheme = isDarkTheme,
				departmentTags = tags,
				onDepartmentSelected = onTagSelected,
				onDataSetChanged = { newDepartmentTags ->
					submitList(newDepartmentTags.toList())
				}
			)
		}
	}

	class FilterTagDiffCallback : DiffUtil.ItemCallback<FilterEntryModel>() {

		override fun areItemsTheSame(oldItem: FilterEntryModel, newItem: FilterEntryModel): Boolean {
			return oldItem.value == newItem.value
		}

		override fun areContentsTheSame(oldItem: FilterEntryModel, newItem: FilterEntryModel): Boolean {
			return oldItem == newItem
		}
	}

	class LabelComparator : Comparator<FilterEntryModel> {
		override fun compare(o1: FilterEntryModel, o2: FilterEntryModel): Int {
			return compareValues(o2.label, o1.label)
		}
	}

	companion object {
		private const val DEPARTMENT_TAG = 0
		private const val SELECTED_TAG = 2
	}
}
