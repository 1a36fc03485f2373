/*
 * Binds a billing address row by copying the person name, address line and city line from the
 * model into three text views. Every field is written on each bind, so a recycled row keeps
 * nothing from its previous item.
 */
package com.valvirex.velmedex.presentation.home.profile.account.myorders.details.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.databinding.ItemMyOrdersVisualAddressBinding
import com.valvirex.velmedex.presentation.home.profile.account.myorders.details.model.MyOrderDetailsPaymentMethodUiModels

class MyOrderDetailsAddressViewHolder(private val binding: ItemMyOrdersVisualAddressBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(myOrderDetailsAddress: MyOrderDetailsPaymentMethodUiModels.MyOrderDetailsBillingAddress) {
        binding.textNameBillingAddress.setText(myOrderDetailsAddress.personName)
        binding.textAddressBillingAddress.setText(myOrderDetailsAddress.addressInfo)
        binding.textCityBillingAddress.setText(myOrderDetailsAddress.cityInfo)
    }
}
