/*
 * Holds the covered payment-method layout; it takes no item data and wires no clicks.
 */
package paymentmethod

import androidx.recyclerview.widget.RecyclerView

import com.valvirex.velmedex.databinding.ItemPaymentMethodCoveredBinding

class PaymentMethodCoveredViewHolder(binding: ItemPaymentMethodCoveredBinding) :
    RecyclerView.ViewHolder(binding.root) {
}
