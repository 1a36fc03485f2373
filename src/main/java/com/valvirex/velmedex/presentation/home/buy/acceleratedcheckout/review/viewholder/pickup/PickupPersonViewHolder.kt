/*
 * Shows the pickup person's name, phone and edit-button label. The edit click is wired once in
 * init to onEditPickupPerson, so bind only swaps text and never touches listeners.
 */
package com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review.viewholder.pickup

import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.databinding.ItemPickupAcceleratedPersonBinding
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review.model.MelteNexItem
import com.valvirex.common.utils.extensions.debounceClick

class PickupPersonViewHolder(
    private val binding: ItemPickupAcceleratedPersonBinding,
    private val onEditPickupPerson: () -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * The listener is set per holder rather than per bind because the callback does not depend on
     * the bound item.
     */
    init {
        with(binding) {
            buttonEdit.debounceClick {
                onEditPickupPerson()
            }
        }
    }

    fun bind(item: MelteNexItem.PickUpPersonInfoAcceleratedItem) {
        with(binding) {
            tvPersonName.text = item.userName
            tvPersonNumber.text = item.cellphone
            buttonEdit.text = item.buttonText
        }
    }
}
