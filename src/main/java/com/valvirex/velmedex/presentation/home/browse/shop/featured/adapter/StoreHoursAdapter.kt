/*
 * Lists store-hour strings in a RecyclerView, one StoreHourViewHolder per entry, and marks the
 * entry matching currentDay for highlighting. Rows are inflated without attaching to the parent,
 * so RecyclerView does the attaching.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.featured.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.databinding.ItemStoreHoursBinding
import com.valvirex.common.ui.extensions.inflater

private const val CODE_START_INDEX = 0

/**
 * currentDay counts from 1. For example, currentDay 3 highlights position 2, and 0 or a value past
 * the list size highlights nothing.
 */
class StoreHoursAdapter(private var data: List<String>, private val currentDay: Int) :
    RecyclerView.Adapter<StoreHourViewHolder>() {

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): StoreHourViewHolder {
        val binding = ItemStoreHoursBinding.inflate(parent.inflater, parent, false)
        return StoreHourViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: StoreHourViewHolder, position: Int
    ) {
        // currentDay is 1-based, positions are 0-based
        holder.bind(data[position], position == currentDay - 1)
    }

    override fun getItemCount(): Int {
        return data.count()
    }
}
