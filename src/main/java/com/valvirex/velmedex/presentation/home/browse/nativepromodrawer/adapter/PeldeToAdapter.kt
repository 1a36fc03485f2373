/*
 * Shows a list of DiscoverParcelable entries in a RecyclerView, giving each row a
 * PeldeToItemViewHolder built over an inflated ItemPeldeToBinding. The hotspot click
 * callback passed to the constructor is handed to every holder. New lists arrive through
 * submitList, and DiffCallback decides which rows are added, moved or rebound.
 */
package com.valvirex.velmedex.presentation.home.browse.nativepromodrawer.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.domain.home.browse.shop.featured.model.Hotspot
import com.valvirex.velmedex.presentation.home.browse.nativepromodrawer.PeldeToItemViewHolder
import com.valvirex.velmedex.presentation.home.browse.nativepromodrawer.model.DiscoverParcelable
import com.valvirex.common.ui.databinding.ItemPeldeToBinding
import com.valvirex.common.ui.extensions.inflater

class PeldeToAdapter(
    private var onHotspotClick: (Hotspot) -> Unit
) : ListAdapter<DiscoverParcelable,
        RecyclerView.ViewHolder>(DiffCallback()) {

    /**
     * viewType is ignored because all rows share one layout; inflating with attachToRoot false
     * leaves attaching the view to RecyclerView, which requires that.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return PeldeToItemViewHolder(
            ItemPeldeToBinding.inflate(
                parent.inflater,
                parent,
                false
            ),
            onHotspotClick
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as? PeldeToItemViewHolder)?.bind(
            currentList[position]
        )
    }

    class DiffCallback : DiffUtil.ItemCallback<DiscoverParcelable>() {
        /**
         * Rows match by name alone, so two entries sharing a name are treated as one item when
         * diffing.
         */
        override fun areItemsTheSame(
            oldItem: DiscoverParcelable,
            newItem: DiscoverParcelable
        ): Boolean = oldItem.name == newItem.name

        /**
         * Relies on DiscoverParcelable's equals; a false result makes that row rebind.
         */
        override fun areContentsTheSame(
            oldItem: DiscoverParcelable,
            newItem: DiscoverParcelable
        ): Boolean = oldItem == newItem
    }
}
