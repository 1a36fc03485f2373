/*
 * Displays a selected accelerated chooser entry with header, description, footer and an edit
 * button. bind stores the item id in a field, and the edit listener attached in init reads that
 * field only when tapped. A recycled holder therefore reports the id of whichever item it was last
 * bound to.
 */
package checkout.accelerated.chooser

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.framework.utils.Brand
import app.ext.setDebouncedClickListener
import app.ext.toUnderlineText
import app.ui.common2.BrandConfig
import com.valvirex.velmedex.databinding.ItemChooserListCheckedAcceleratedItemBinding
import com.valvirex.velmedex.presentation.home.buy.checkout.chooserlist.model.ChooserItem

class AcceleratedCheckedItemViewHolder(
    private val binding: ItemChooserListCheckedAcceleratedItemBinding,
    private val onGoToEditAddress: (id: String) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Set by bind; a tap before the first bind would throw because the lateinit field is still
     * uninitialized.
     */
    private lateinit var itemId: String

    init {
        binding.buttonEditAddress.setDebouncedClickListener {
            onGoToEditAddress(itemId)
        }
    }

    fun bind(item: ChooserItem.ChooserItemCheckedAccelerated) {

        itemId = item.id

        binding.radioButton.isChecked = true
        binding.checkedListHeader.text = item.header
        binding.checkedListDescription.text = item.description
        binding.footer.text = item.footer
        binding.root.contentDescription = item.contentDescription

        binding.buttonEditAddress.apply {
            visibility = if (item.isEditable) View.VISIBLE else View.GONE
            // On the Athleta brand the button's current text is replaced by its underlined form;
            // other brands keep it unchanged.
            text = if(BrandConfig.AppConfigHolder.config.brand == Brand.Athleta) {
                binding.buttonEditAddress.text.toUnderlineText()
            } else {
                binding.buttonEditAddress.text
            }
        }
    }
}
