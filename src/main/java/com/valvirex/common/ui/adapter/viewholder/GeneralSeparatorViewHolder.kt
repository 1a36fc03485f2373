/*
 * Binds a spacer row with a top and a bottom separator line. Each bind sets both visibilities
 * explicitly, so a reused holder never keeps the previous row's state.
 */
package com.valvirex.common.ui.adapter.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.valvirex.common.ui.databinding.ItemGeneralListSeparatorBinding

class GeneralSeparatorViewHolder(
    private val binding: ItemGeneralListSeparatorBinding,
) : RecyclerView.ViewHolder(
        binding.root,
    ) {
        fun bind(hideTopSeparator: Boolean = false, hideBottomSeparator: Boolean = false) {
            binding.topDividerView.visibility = if (hideTopSeparator) View.GONE else View.VISIBLE
            binding.bottomDividerView.visibility = if (hideBottomSeparator) View.GONE else View.VISIBLE
        }
    }
