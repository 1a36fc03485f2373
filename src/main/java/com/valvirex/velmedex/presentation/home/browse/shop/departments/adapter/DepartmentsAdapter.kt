/*
 * Shows a list of Division items in a RecyclerView through ListAdapter, which diffs each submitted
 * list off the main thread and notifies only the rows that changed. Every holder it creates gets
 * the same selection callback, so a tapped row reports its department's id, name and category id
 * to one place.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.valvirex.velmedex.databinding.ItemViewDepartmentsBinding
import com.valvirex.velmedex.domain.home.browse.shop.featured.model.Division

class DepartmentsAdapter (private val onDepartmentSelected: (String, String, String) -> Unit) : ListAdapter <Division, DepartmentsViewHolder>(DepartmentsItemDiff()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DepartmentsViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return DepartmentsViewHolder(ItemViewDepartmentsBinding.inflate(inflater, parent, false), onDepartmentSelected)
    }

    override fun onBindViewHolder(holder: DepartmentsViewHolder, position: Int) {
        holder.bind(currentList[position])
    }

    private class DepartmentsItemDiff : DiffUtil.ItemCallback<Division>() {
        /**
         * Rows are the same item when their ids match, and their contents are compared with
         * equals, so any field that differs makes the row rebind.
         */
        override fun areItemsTheSame(oldItem: Division, newItem: Division): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(
            oldItem: Division,
            newItem: Division
        ): Boolean {
            return oldItem == newItem
        }
    }
}
