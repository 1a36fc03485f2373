/*
 * Binds one payment method row and keeps a single selection across the adapter's shared items
 * list. A click clears the item currently marked selected, marks the clicked one, and asks the
 * adapter to rebind both rows. The rebind then passes the selected item to the callback and swaps
 * the background and check icon.
 */
package app.payment.options2

import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.navigation.PaymentOptionDrawables
import com.valvirex.wallet.barclays.app.presentation.card.payment.options.PaymentOptionsItemsModel
import com.valvirex.wallet.barclays.databinding.ItemMakePaymentMethodBinding

class PaymentMethodViewHolder(
    private val binding: ItemMakePaymentMethodBinding,
    private val onClickPaymentMethod: (PaymentOptionsItemsModel) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: PaymentOptionsItemsModel) {
        binding.apply {
            secondaryText.text = item.nameMethod
            primaryText.text = item.lastFourFromAccountNumber
            // The callback runs each time a selected item is bound, not on the click itself, so it
            // fires again whenever that row is rebound.
            val drawable = if (item.isSelected) {
                onClickPaymentMethod(item)
                PaymentOptionDrawables.selected
            } else
                PaymentOptionDrawables.unselected
            container.background = ContextCompat.getDrawable(root.context, drawable)
            imageView.visibility = if (item.isSelected) View.VISIBLE else View.INVISIBLE
        }
    }

    init {
        itemView.setOnClickListener {
            if (bindingAdapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
            // Clicks do nothing unless the adapter exposes its items through
            // PaymentOptionsItemsProvider.
            val adapter = bindingAdapter as? PaymentOptionsItemsProvider ?: return@setOnClickListener
            val selectedItem = adapter.items.firstOrNull { it.isSelected }

            if (selectedItem != null) {
                selectedItem.isSelected = false
                bindingAdapter?.notifyItemChanged(adapter.items.indexOf(selectedItem))
            }

            adapter.items[bindingAdapterPosition].isSelected = true

            bindingAdapter?.notifyItemChanged(bindingAdapterPosition)
        }
    }
}
