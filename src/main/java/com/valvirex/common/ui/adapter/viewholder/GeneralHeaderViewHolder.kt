/*
 * Binds a plain text header row whose bottom separator visibility is fixed per holder by the
 * constructor flag and set again on every bind.
 */
package com.valvirex.common.ui.adapter.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.valvirex.common.ui.databinding.ItemGeneralListHeaderBinding

class GeneralHeaderViewHolder(
    private val binding: ItemGeneralListHeaderBinding,
    private val hideSeparator: Boolean = false,
) : RecyclerView.ViewHolder(
        binding.root,
    ) {
        fun bind(text: String, letterSpacing: Float? = null) = with(binding) {
            titleView.text = text
            dividerView.visibility = if (hideSeparator) View.GONE else View.VISIBLE
            // A null spacing leaves whatever value the view already has.
            letterSpacing?.let {
                titleView.letterSpacing = it
            }
        }
    }
