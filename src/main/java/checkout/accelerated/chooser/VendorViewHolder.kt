/*
 * Displays a non-accelerated vendor option with its logo and radio state. The row tap reports the
 * id from the latest bind. The accessibility text begins with the checked or not-checked label.
 */
package checkout.accelerated.chooser

import androidx.recyclerview.widget.RecyclerView
import app.ext.setDebouncedClickListener
import com.valvirex.velmedex.databinding.ItemChooserListVendorItemBinding
import com.valvirex.velmedex.presentation.home.buy.checkout.chooserlist.model.ChooserItem
import com.valvirex.mobile.bananarepublic.R

class VendorViewHolder(
    private val binding: ItemChooserListVendorItemBinding,
    onItemClick: (id: String) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    private lateinit var vendorCardId: String

    /**
     * Both labels are read once per holder, so bind does no resource lookups.
     */
    private val uncheckedDescription = binding.root.context.getString(R.string.text_accessibility_not_checked)
    private val checkedDescription = binding.root.context.getString(R.string.text_accessibility_checked)

    init {
        binding.root.setDebouncedClickListener {
            onItemClick(vendorCardId)
        }
    }

    fun bind(itemVendor: ChooserItem.ChooserItemVendor) {

        vendorCardId = itemVendor.id

        binding.imageVendor.setImageResource(itemVendor.image)
        binding.radioButton.isChecked = itemVendor.isChecked

        // Holds a label string, not a Boolean; for example, it is the checked text when
        // itemVendor.isChecked is true.
        val isChecked = if (itemVendor.isChecked) checkedDescription else uncheckedDescription

        binding.root.contentDescription = "$isChecked ${itemVendor.contentDescription}"
    }
}
