/*
 * Shows the pickup person's name, phone number and edit-button label. The edit button's debounced
 * listener is set once at construction. It reads the callback property each time the button is
 * clicked.
 */
package checkout.pickup2

import androidx.recyclerview.widget.RecyclerView

import com.valvirex.velmedex.databinding.ItemPickupAcceleratedPersonBinding
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review.model.MelteNexItem

import app.ext.setDebouncedClickListener

class PickupPersonViewHolder(
    private val binding: ItemPickupAcceleratedPersonBinding,
    private var onEditPickupPerson: () -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.buttonEdit.setDebouncedClickListener {
            onEditPickupPerson()
        }
    }

    /**
     * Sets text only; even the button label comes from the item.
     */
    fun bind(item: MelteNexItem.PickUpPersonInfoAcceleratedItem) {
        binding.tvPersonName.text = item.userName
        binding.tvPersonNumber.text = item.cellphone
        binding.buttonEdit.text = item.buttonText
    }
}
