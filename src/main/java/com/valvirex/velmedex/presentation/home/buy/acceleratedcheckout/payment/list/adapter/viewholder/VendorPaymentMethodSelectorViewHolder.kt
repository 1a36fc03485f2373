/*
 * Displays a vendor payment option and reports the vendor's id through onVendorClick when the
 * container is tapped.
 */
package com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.payment.list.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.databinding.ItemVendorPaymentMethodSelectorBinding
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.payment.list.uimodel.PaymentMethodSelectorItem
import com.valvirex.common.utils.extensions.debounceClick

internal class VendorPaymentMethodSelectorViewHolder(
    private val binding: ItemVendorPaymentMethodSelectorBinding,
    private val onVendorClick: (String) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Set on each bind so that the listener from init, which reads this value when tapped, reports
     * the item currently shown and not the one bound first.
     */
    private lateinit var vendorId: String

    init {
        binding.container.debounceClick {
            onVendorClick(vendorId)
        }
    }

    fun bind(item: PaymentMethodSelectorItem.VendorMethodItem) {
        vendorId = item.id
        binding.icon.setImageResource(item.vendorIcon)
        binding.vendorNamePayment.setText(item.vendorName)
        binding.container.setBackgroundResource(item.rootBackground)
        // A selected vendor's container ignores taps.
        binding.container.isClickable = !item.isSelected
        binding.root.contentDescription = item.contentDescription
    }
}
