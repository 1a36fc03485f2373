/*
 * Renders one payment option row and handles single selection on click. A click clears the flag on
 * the previously selected item and refreshes that row, then flags the clicked item and refreshes
 * it. The rebind then draws the selected background and check icon. The holder needs its adapter
 * to implement PaymentMethodsAdapterInterface, because otherwise clicks do nothing.
 */
package com.valvirex.wallet.barclays.app.presentation.card.payment.options.viewholder

import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.valvirex.wallet.barclays.R
import com.valvirex.wallet.barclays.app.presentation.card.payment.options.PaymentOptionsItemsModel
import com.valvirex.wallet.barclays.databinding.ItemMakePaymentMethodBinding

class PaymentMethodViewHolder(
    private val binding: ItemMakePaymentMethodBinding,
    private val onClickPaymentMethod: (paymentMethod: PaymentOptionsItemsModel) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    init {
        itemView.setOnClickListener {
            if (bindingAdapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
            val adapter = (this.bindingAdapter as? PaymentMethodsAdapterInterface)
            adapter?.let { adapterInterface ->
                adapterInterface.getItems().firstOrNull { it.isSelected }?.let {
                    it.isSelected = false
                    bindingAdapter?.notifyItemChanged(adapterInterface.getItems().indexOf(it))
                }

                // bindingAdapterPosition indexes the adapter's items, so the shown list and
                // getItems must stay in step. Clearing before setting keeps at most one item
                // flagged.
                adapterInterface.getItems()[bindingAdapterPosition].isSelected = true
                bindingAdapter?.notifyItemChanged(bindingAdapterPosition)
            }
        }
    }

    fun bind(item: PaymentOptionsItemsModel) {
        binding.primaryText.text = item.nameMethod
        binding.secondaryText.text = item.lastFourFromAccountNumber
        val background = if (item.isSelected) {
            // Fires on every bind of a selected item, including rebinds from notifyItemChanged or
            // scrolling, not only on clicks.
            onClickPaymentMethod(item)
            R.drawable.background_payment_item_selected
        } else {
            R.drawable.background_auto_payment_item_not_selected
        }
        binding.container.background =
            ContextCompat.getDrawable(binding.root.context, background)
        // INVISIBLE rather than GONE keeps the icon's space, so the row layout does not shift.
        binding.imageView.visibility = if (item.isSelected) View.VISIBLE else View.INVISIBLE
    }
}
