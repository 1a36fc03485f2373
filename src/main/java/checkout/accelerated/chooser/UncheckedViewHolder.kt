/*
 * Binds a plain unchecked row and builds its accessibility description. The description is a
 * localized "not checked" prefix followed by the item's header, description and footer.
 */
package checkout.accelerated.chooser

import androidx.recyclerview.widget.RecyclerView
import app.ext.setDebouncedClickListener
import com.valvirex.velmedex.databinding.ItemChooserListUncheckedItemBinding
import com.valvirex.velmedex.presentation.home.buy.checkout.chooserlist.model.ChooserItem
import com.valvirex.mobile.bananarepublic.R

class UncheckedViewHolder(
    private val binding: ItemChooserListUncheckedItemBinding,
    onItemClick: (String) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    private lateinit var itemId: String
    /**
     * Looked up once per holder at construction, so each bind() reuses it instead of reading the
     * resource again.
     */
    private val uncheckedText: String = binding.root.context
        .getString(R.string.text_accessibility_not_checked)

    init {
        binding.root.setDebouncedClickListener { onItemClick(itemId) }
    }

    fun bind(item: ChooserItem.ChooserItemUnchecked) {
        itemId = item.id
        // Cleared on every bind so a recycled view never shows as selected.
        binding.radioButton.isChecked = false
        binding.uncheckedListHeader.text = item.header
        binding.uncheckedListDescription.text = item.description
        binding.uncheckedListFooter.text = item.footer
        // Example: with prefix P, header A, description B and footer C, the result is "P A B C",
        // with single spaces between the parts.
        binding.root.contentDescription =
            "$uncheckedText ${item.header} ${item.description} ${item.footer}"
    }
}
