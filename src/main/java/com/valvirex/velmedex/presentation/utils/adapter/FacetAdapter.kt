/*
 * List adapter of the exposed facet strip: one button per ExposedFacetItem, showing its text or
 * label with its count and icon, and passing clicks on to the filter, sort or facet callback.
 */
package com.valvirex.velmedex.presentation.utils.adapter

import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.valvirex.common.ui.extensions.inflater
import com.valvirex.mobile.bananarepublic.R
import com.valvirex.velmedex.databinding.ItemElevatedPlpFacetBinding
import com.valvirex.velmedex.presentation.utils.adapter.models.ExposedFacetItem

class FacetAdapter(
    val onFilterClick: () -> Unit,
    val onSortClick: () -> Unit,
    val onFacetClick: (String, String) -> Unit
) : ListAdapter<ExposedFacetItem, FacetAdapter.FacetViewHolder>(DiffCallback()) {

    /**
     * Read at bind time only; setCombined does not rebind the visible rows.
     */
    private var combined = true

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = FacetViewHolder(
        ItemElevatedPlpFacetBinding.inflate(parent.inflater, parent, false)
    )

    override fun onBindViewHolder(holder: FacetViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    fun setCombined(isCombined: Boolean) {
        combined = isCombined
    }

    inner class FacetViewHolder(private val binding: ItemElevatedPlpFacetBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: ExposedFacetItem) {
            binding.button.apply {
                // The text wins over the label string; neither gives an empty label.
                var label = item.text ?: item.label?.let { context.getString(it) }.orEmpty()
                if (item.filterCount > 0) {
                    label = if (item is ExposedFacetItem.FilterItem) {
                        if (combined) context.getString(R.string.filter_and_sort_filtered, item.filterCount.toString())
                        else "$label (${item.filterCount})"
                    } else {
                        context.getString(R.string.filter_filtered, label, item.filterCount.toString())
                    }
                }
                text = label
                icon = item.icon?.let { ContextCompat.getDrawable(context, it) }
                item.iconGravity?.let { iconGravity = it }
                setOnClickListener {
                    when (item) {
                        is ExposedFacetItem.FilterItem -> onFilterClick()
                        is ExposedFacetItem.SortItem -> onSortClick()
                        is ExposedFacetItem.FacetItem -> onFacetClick(item.facetId, item.displayName)
                        is ExposedFacetItem.ModelToggleItem -> Unit
                    }
                }
            }
        }
    }

    class DiffCallback : DiffUtil.ItemCallback<ExposedFacetItem>() {
        override fun areItemsTheSame(oldItem: ExposedFacetItem, newItem: ExposedFacetItem): Boolean =
            oldItem == newItem

        override fun areContentsTheSame(oldItem: ExposedFacetItem, newItem: ExposedFacetItem): Boolean =
            oldItem.text == newItem.text && oldItem.filterCount == newItem.filterCount
    }
}
