/*
 * Holds a blank spacer row; bind sets the space's height in pixels.
 */
package com.valvirex.velmedex.presentation.utils.adapter.viewHolders

import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.databinding.ItemSpaceSeparatorBinding

class SpaceSeparatorViewHolder(private val binding: ItemSpaceSeparatorBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(height: Int) {
        binding.separator.layoutParams = binding.separator.layoutParams.apply { this.height = height }
    }
}
