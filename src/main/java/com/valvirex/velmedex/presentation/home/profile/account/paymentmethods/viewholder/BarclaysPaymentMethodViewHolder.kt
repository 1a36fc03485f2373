/*
 * Hosts a nested list of Barclays items inside one row of an outer list and passes any card click,
 * as an account id, to the outer callback. Each bind builds a fresh PaymentMethodBarclaysAdapter
 * wired to onClickCard, attaches it with a vertical layout, shows the list and then submits the
 * items.
 */
package com.valvirex.velmedex.presentation.home.profile.account.paymentmethods.viewholder

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.databinding.ItemPaymentMethodBarclaysBinding
import com.valvirex.velmedex.presentation.home.profile.account.paymentmethods.PaymentMethodBarclaysAdapter
import com.valvirex.velmedex.presentation.home.profile.account.paymentmethods.model.BarclaysCardItem
import com.valvirex.common.utils.extensions.visible

class BarclaysPaymentMethodViewHolder(
    private val binding: ItemPaymentMethodBarclaysBinding,
    private val onBarclaysCardClick: ((String) -> Unit)?

) : RecyclerView.ViewHolder(binding.root) {

    private lateinit var barclaysAdapter: PaymentMethodBarclaysAdapter

    /**
     * Passed to the inner adapter as a function reference; does nothing when no outer callback was
     * given.
     */
    private fun onClickCard(onClick: String) {
        onBarclaysCardClick?.invoke(onClick)
    }

    fun bind(listBarclays: List<BarclaysCardItem>) {
        // A new adapter on every bind replaces the one from any earlier bind.
        barclaysAdapter = PaymentMethodBarclaysAdapter(::onClickCard)
        binding.recyclerBarclaysPaymentMethods.apply {
            // Tells the inner list that its size does not depend on adapter content.
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(binding.recyclerBarclaysPaymentMethods.context)
            adapter = barclaysAdapter
            visible()
        }
        barclaysAdapter.submitList(listBarclays)
    }
}
