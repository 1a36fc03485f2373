/*
 * Renders a plain selected row with no click actions. bind fills the three text views and builds
 * the accessibility description from a localized "checked" prefix followed by the header,
 * description and footer.
 */
package com.valvirex.velmedex.presentation.home.buy.checkout.chooserlist.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.R
import com.valvirex.velmedex.databinding.ItemChooserListCheckedItemBinding
import com.valvirex.velmedex.presentation.home.buy.checkout.chooserlist.model.ChooserItem

class CheckedItemViewHolder(
    private val binding: ItemChooserListCheckedItemBinding
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Resolved once per holder from its context, not on each bind.
     */
    private val checkedStateAccessibilityString = binding.root.context.getString(R.string.text_accessibility_checked)

    fun bind(item: ChooserItem.ChooserItemChecked) {
        binding.radioButton.isChecked = DEFAULT_CHECK_STATE
        binding.checkedListHeader.text = item.header
        binding.checkedListDescription.text = item.description
        binding.footer.text = item.footer
        // For example, a prefix "Checked" with header "A", description "B" and footer "C" gives
        // "Checked A B C".
        binding.root.contentDescription =
            "$checkedStateAccessibilityString ${item.header} ${item.description} ${item.footer}"
    }
}

private const val DEFAULT_CHECK_STATE = true
