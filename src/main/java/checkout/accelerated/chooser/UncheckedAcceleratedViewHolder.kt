/*
 * Binds an unchecked row with header, description and footer text plus an edit-address button. The
 * row-click and edit callbacks both receive the id of the item bound most recently.
 */
package checkout.accelerated.chooser

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.framework.utils.Brand
import app.ext.setDebouncedClickListener
import app.ext.underline
import app.ui.common2.BrandConfig
import com.valvirex.velmedex.databinding.ItemChooserListUncheckedAcceleratedItemBinding
import com.valvirex.velmedex.presentation.home.buy.checkout.chooserlist.model.ChooserItem

class UncheckedAcceleratedViewHolder(
    private val binding: ItemChooserListUncheckedAcceleratedItemBinding,
    onItemClick: (String) -> Unit,
    onGoToEditAddress: (String) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Assigned in bind() and read lazily by both listeners, so it must be bound before any click.
     */
    private lateinit var itemId: String

    init {
        binding.buttonEditAddress.setDebouncedClickListener { onGoToEditAddress(itemId) }
        binding.root.setDebouncedClickListener { onItemClick(itemId) }
    }

    fun bind(item: ChooserItem.ChooserItemUncheckedAccelerated) {
        itemId = item.id
        binding.radioButton.isChecked = false
        binding.uncheckedListHeader.text = item.header
        binding.uncheckedListDescription.text = item.description
        binding.uncheckedListFooter.text = item.footer
        binding.root.contentDescription = item.contentDescription
        // Non-editable items hide the button with GONE, so it takes no layout space.
        binding.buttonEditAddress.visibility = if (item.isEditable) View.VISIBLE else View.GONE
        // The button's existing text goes through underline() only when the configured brand
        // matches Brand.Athleta; for any other brand the text is reassigned unchanged.
        binding.buttonEditAddress.text = if (BrandConfig.getInstance().brand == Brand.Athleta) {
            binding.buttonEditAddress.text.underline()
        } else {
            binding.buttonEditAddress.text
        }
    }
}
