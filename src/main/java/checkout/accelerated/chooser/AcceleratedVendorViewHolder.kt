/*
 * Displays an accelerated payment vendor option: logo, checked state and a background taken from
 * the item. Tapping anywhere on the row sends the id stored by the latest bind to onItemClick.
 */
package checkout.accelerated.chooser

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.ext.setDebouncedClickListener
import com.valvirex.velmedex.databinding.ItemChooserListVendorAcceleratedBinding
import com.valvirex.velmedex.presentation.home.buy.checkout.chooserlist.model.ChooserItem

class AcceleratedVendorViewHolder(
    private val binding: ItemChooserListVendorAcceleratedBinding,
    onItemClick: (id: String) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Filled in by bind; the row listener reads it at tap time.
     */
    private lateinit var vendorCardId: String

    init {
        binding.root.setDebouncedClickListener {
            onItemClick(vendorCardId)
        }
    }

    fun bind(itemVendor: ChooserItem.ChooserItemVendorAccelerated) {

        vendorCardId = itemVendor.id

        binding.imageVendor.setImageResource(itemVendor.image)
        binding.radioButton.isChecked = itemVendor.isChecked
        // background is a drawable resource id resolved against the row's context.
        binding.container.background = ContextCompat.getDrawable(binding.root.context, itemVendor.background)
        binding.root.contentDescription = itemVendor.contentDescription
    }
}
