/*
 * Shows a list of payment options in a RecyclerView, one row per item, and exposes that list and
 * the flagged item through PaymentMethodsAdapterInterface so view holders can toggle selection.
 * Selection lives in each item's mutable isSelected flag; holders change the flags and the adapter
 * only reads them.
 */
package com.valvirex.wallet.barclays.app.presentation.card.payment.options

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.valvirex.wallet.barclays.app.presentation.card.payment.options.viewholder.PaymentMethodViewHolder
import com.valvirex.wallet.barclays.app.presentation.card.payment.options.viewholder.PaymentMethodsAdapterInterface
import com.valvirex.common.ui.extensions.inflater
import com.valvirex.wallet.barclays.databinding.ItemMakePaymentMethodBinding

class PaymentMethodAdapter(var methods: List<PaymentOptionsItemsModel>) :
    RecyclerView.Adapter<PaymentMethodViewHolder>(), PaymentMethodsAdapterInterface {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PaymentMethodViewHolder {
        val binding = ItemMakePaymentMethodBinding.inflate(parent.inflater, parent, false)
        // Each holder gets an empty callback here, so the chosen option is read back through
        // getSelected.
        return PaymentMethodViewHolder(binding) {}
    }

    override fun onBindViewHolder(holder: PaymentMethodViewHolder, position: Int) {
        holder.bind(methods[position])
    }

    override fun getItemCount(): Int = methods.count()

    override fun getSelected(): PaymentOptionsItemsModel? {
        // Returns null when no item is flagged or the list is empty.
        return methods.firstOrNull { it.isSelected }
    }

    override fun getItems(): List<PaymentOptionsItemsModel> {
        return methods
    }
}
