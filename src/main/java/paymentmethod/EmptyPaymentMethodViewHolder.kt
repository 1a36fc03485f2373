/*
 * Renders the empty payment-method row: one add button whose label comes from the bound item and
 * whose click, attached once in init, runs the add callback.
 */
package paymentmethod

import androidx.recyclerview.widget.RecyclerView

import app.ext.setDebouncedClickListener

import com.valvirex.velmedex.databinding.ItemEmptyPaymentMethodSectionAcceleratedBinding
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review.model.MelteNexItem

class EmptyPaymentMethodViewHolder(
    private val binding: ItemEmptyPaymentMethodSectionAcceleratedBinding,
    private val onAddPaymentMethod: (() -> Unit),
) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.buttonAdd.setDebouncedClickListener {
            onAddPaymentMethod.invoke()
        }
    }

    fun bind(item: MelteNexItem.EmptyPaymentMethodItem) {
        binding.buttonAdd.text = item.buttonText
    }
}
