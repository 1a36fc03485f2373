/*
 * Shows department divisions as selectable tabs in a ListAdapter, which compares items by id and
 * then by full equality. The highlighted tab is tracked in a file-level index that every instance
 * of this adapter reads and writes, so separate tab strips share one selection. selectionUpdated
 * redraws the old and new tabs, and onBindViewHolder marks as selected only the tab whose position
 * matches the stored index.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.valvirex.velmedex.databinding.ItemViewTabDepartmentsBinding
import com.valvirex.velmedex.domain.home.browse.shop.featured.model.Division
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.adapter.viewholder.DepartmentCategoryTabViewHolder

// Shared by all adapter instances
private var selectedIndex: Int = 0

class DepartmentCategoryTabAdapter(
    private val currentBrand: Brand,
    private val onTabSelected: (
        refId: String,
        title: String?,
        deeplink: String,
        index: Int
    ) -> Unit
) : ListAdapter<Division, DepartmentCategoryTabViewHolder>(DepartmentsItemDiff()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DepartmentCategoryTabViewHolder {
        return DepartmentCategoryTabViewHolder(
            binding = ItemViewTabDepartmentsBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            onTabSelected = onTabSelected
        )
    }

    override fun onBindViewHolder(holder: DepartmentCategoryTabViewHolder, position: Int) {
        // Selection is derived from the position alone, so it follows the index and not the
        // Division itself if the list changes.
        holder.bind(currentList[position], currentBrand, position == selectedIndex)
    }

    /**
     * Both rows are only marked for rebinding here, and the rebind happens later, after
     * selectedIndex already holds the new value; for example, going from 0 to 2 redraws tab 0 as
     * unselected and tab 2 as selected.
     */
    fun selectionUpdated(index: Int) {
        this.notifyItemChanged(selectedIndex)
        this.notifyItemChanged(index)
        selectedIndex = index
    }

    private class DepartmentsItemDiff : DiffUtil.ItemCallback<Division>() {
        /**
         * Two divisions with the same id count as the same tab, and their contents are compared
         * with equals to decide whether to rebind.
         */
        override fun areItemsTheSame(oldItem: Division, newItem: Division): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: Division, newItem: Division): Boolean {
            return oldItem == newItem
        }
    }
}
