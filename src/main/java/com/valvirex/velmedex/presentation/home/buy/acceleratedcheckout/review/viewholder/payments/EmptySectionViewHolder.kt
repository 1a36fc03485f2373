/*
 * Row shown when a section has nothing in it yet: bind sets the section title and the button
 * label, and the add button's click, wired once in init, calls onAddClick.
 */
package com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review.viewholder.payments

import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.databinding.ItemEmptySectionAcceleratedBinding
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review.model.MelteNexItem
import com.valvirex.common.utils.extensions.debounceClick

class EmptySectionViewHolder(
    private val binding: ItemEmptySectionAcceleratedBinding,
    private val onAddClick: () -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    init {
        // Wired once at creation, so rebinding never adds a second handler.
        binding.buttonAdd.debounceClick {
            onAddClick()
        }
    }

    fun bind(item: MelteNexItem.EmptySectionItemType) {
        with(binding) {
            tvTitle.setText(item.sectionTitle)
            buttonAdd.setText(item.buttonText)
        }
    }
}
