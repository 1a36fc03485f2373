/*
 * Binds an unchecked row whose button calls a launch callback that takes no arguments. Because of
 * that, it stores no item id, unlike the other chooser holders. bind() copies the item's texts,
 * visibility flag and button label onto the views.
 */
package checkout.accelerated.chooser

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ext.setDebouncedClickListener
import com.valvirex.velmedex.databinding.ItemChooserListUpsUncheckedAcceleratedItemBinding
import com.valvirex.velmedex.presentation.home.buy.checkout.chooserlist.model.ChooserItem

class UpsUncheckedAcceleratedViewHolder(
    private val binding: ItemChooserListUpsUncheckedAcceleratedItemBinding,
    onGoToLaunchUPSAccess: () -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.buttonEditAddress.setDebouncedClickListener { onGoToLaunchUPSAccess() }
        // Set once here rather than in bind(); nothing in this class changes it afterwards.
        binding.radioButton.isChecked = false
    }

    fun bind(item: ChooserItem.ChooserItemUncheckedAcceleratedUPS) {
        binding.checkedListHeader.text = item.header
        binding.checkedListDescription.text = item.description
        binding.footer.text = item.footer
        binding.root.contentDescription = item.contentDescription
        binding.buttonEditAddress.visibility = if (item.isEditable) {
            View.VISIBLE
        } else {
            View.GONE
        }
        // The label comes from the item, so it replaces whatever text the layout defines.
        binding.buttonEditAddress.text = item.editButtonText
    }
}
