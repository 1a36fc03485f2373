/*
 * Fills one shipping-address row in the order visual tracker. Each bind copies the item's full
 * name and its two address lines into three text views, with no formatting and no change to
 * visibility.
 */
package app.myorders.visual

import androidx.recyclerview.widget.RecyclerView

import com.valvirex.velmedex.databinding.ItemMyOrdersVisualTrackerShippingAddressBinding
import com.valvirex.velmedex.presentation.home.profile.account.myorders.details.model.MyOrderDetailsItem

internal class ShippingAddressViewHolder(private val binding: ItemMyOrdersVisualTrackerShippingAddressBinding) :
    RecyclerView.ViewHolder(binding.root) {

    internal fun bindShippingAddress(item: MyOrderDetailsItem.MyOrderDetailsVisualTrackerAddress) {
        binding.textName.text = item.fullName
        binding.textAddressInfo.text = item.addressFirstLine
        binding.textCityInfo.text = item.addressSecondLine
    }
}
