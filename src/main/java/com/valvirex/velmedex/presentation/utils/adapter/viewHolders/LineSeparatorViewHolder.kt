/*
 * Holds a line separator row; bind sets the line's height in pixels.
 */
package com.valvirex.velmedex.presentation.utils.adapter.viewHolders

import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.databinding.ItemLineSeparatorBinding

class LineSeparatorViewHolder(private val binding: ItemLineSeparatorBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(height: Int) {
        binding.lineSeparator.layoutParams = binding.lineSeparator.layoutParams.apply { this.height = height }
    }
}
