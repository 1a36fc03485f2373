/*
 * Renders one unselected chooser row: bind fills its texts, keeps the radio button off and builds
 * its spoken description, while a debounced tap on the row sends the bound id to onItemClick.
 */
package com.valvirex.velmedex.presentation.home.buy.checkout.chooserlist.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.R
import com.valvirex.velmedex.databinding.ItemChooserListUncheckedItemBinding
import com.valvirex.velmedex.presentation.home.buy.checkout.chooserlist.model.ChooserItem
import com.valvirex.common.utils.extensions.debounceClick

private const val DEFAULT_CHECK_STATE = false

class UncheckedItemViewHolder(
    private val binding: ItemChooserListUncheckedItemBinding,
    private val onItemClick: (String) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Set by bind, so a recycled holder reports the id of its latest item; a tap before any bind
     * would throw.
     */
    private lateinit var itemId: String
    private val notCheckedStateAccessibilityString = binding.root.context
        .getString(R.string.text_accessibility_not_checked)

    init {
        binding.root.debounceClick {
            onItemClick(itemId)
        }
    }

    fun bind(item: ChooserItem.ChooserItemUnchecked) {
        itemId = item.id
        binding.radioButton.isChecked = DEFAULT_CHECK_STATE
        binding.uncheckedListHeader.text = item.header
        binding.uncheckedListDescription.text = item.description
        binding.uncheckedListFooter.text = item.footer
        // Example: header A, description B and footer C give the not-checked string followed by "
        // A B C".
        binding.root.contentDescription =
            notCheckedStateAccessibilityString + " " + item.header + " " +
                item.description + " " + item.footer
    }
}
