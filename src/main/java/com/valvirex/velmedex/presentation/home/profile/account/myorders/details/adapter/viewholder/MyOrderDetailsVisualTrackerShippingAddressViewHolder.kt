/*
 * Fills the shipping-address section's title, full name and two address lines straight from the
 * bound item.
 */
package com.valvirex.velmedex.presentation.home.profile.account.myorders.details.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.databinding.ItemMyOrdersVisualTrackerShippingAddressBinding
import com.valvirex.velmedex.presentation.home.profile.account.myorders.details.model.MyOrderDetailsItem

class MyOrderDetailsVisualTrackerShippingAddressViewHolder(
    private val binding: ItemMyOrdersVisualTrackerShippingAddressBinding
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Each bind overwrites all four text fields, so nothing is carried over when a holder is
     * recycled.
     */
    fun bind(item: MyOrderDetailsItem.MyOrderDetailsVisualTrackerAddress) {
        binding.textSectionTitle.text = item.title
        binding.textName.text = item.fullName
        binding.textAddressInfo.text = item.addressFirstLine
        binding.textCityInfo.text = item.addressSecondLine
    }
}
