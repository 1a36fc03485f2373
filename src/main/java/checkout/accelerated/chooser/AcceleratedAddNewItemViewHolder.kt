/*
 * Row for the accelerated chooser's add-new entry: bind sets only its label text, and a tap
 * anywhere on the row invokes the callback with no item data.
 */
package checkout.accelerated.chooser

import androidx.recyclerview.widget.RecyclerView
import app.ext.setDebouncedClickListener
import com.valvirex.velmedex.databinding.ItemAcceleratedAddNewItemBinding
import com.valvirex.velmedex.presentation.home.buy.checkout.chooserlist.model.ChooserItem

class AcceleratedAddNewItemViewHolder(
    private val binding: ItemAcceleratedAddNewItemBinding,
    private val onAddNewItemClicked: () -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    init {
        // The listener is attached once per holder here, not in bind.
        binding.root.setDebouncedClickListener {
            onAddNewItemClicked()
        }
    }

    fun bind(item: ChooserItem.ChooserItemAddNewAccelerated) {
        binding.tvAddNewItem.text = item.description
    }
}
