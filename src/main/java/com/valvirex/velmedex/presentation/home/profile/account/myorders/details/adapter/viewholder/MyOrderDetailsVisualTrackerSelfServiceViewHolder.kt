/*
 * Shows the order's self-service links, for changing the shipping address and for cancelling,
 * together with a time-to-change text. The click listeners are registered once in the constructor
 * and read the order id and window-limit strings that bind stores. Each link passes the order id
 * along with its own window limit.
 */
package com.valvirex.velmedex.presentation.home.profile.account.myorders.details.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.databinding.ItemMyOrdersVisualTrackerSelfServiceBinding
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.home.profile.account.myorders.details.model.MyOrderDetailsItem
import com.valvirex.velmedex.presentation.utils.BrandManager
import com.valvirex.velmedex.presentation.utils.extensions.CaseType
import com.valvirex.velmedex.presentation.utils.extensions.toCase
import com.valvirex.common.utils.extensions.debounceClick
import com.valvirex.common.utils.extensions.gone
import com.valvirex.common.utils.extensions.toUnderLineSpannable
import com.valvirex.common.utils.extensions.visible

class MyOrderDetailsVisualTrackerSelfServiceViewHolder(
    private val binding: ItemMyOrdersVisualTrackerSelfServiceBinding,
    private val onChangeShippingAddressClick: (String, String) -> Unit,
    private val onOrderCancelClick: (String, String) -> Unit
) : RecyclerView.ViewHolder(binding.root) {
    /**
     * These three fields are filled by bind and read only by the click listeners, so bind must run
     * before either link is tapped.
     */
    private lateinit var orderId: String
    private lateinit var changeShippingAddressWindowLimit: String
    private lateinit var cancellationWindowLimit: String

    init {
        binding.textCancel.debounceClick {
            // Cancel passes cancellationWindowLimit, while the address link below passes
            // changeShippingAddressWindowLimit.
            onOrderCancelClick(orderId, cancellationWindowLimit)
        }
        binding.textChangeShippingAddress.debounceClick {
            onChangeShippingAddressClick(orderId, changeShippingAddressWindowLimit)
        }

        // For every brand except OldNavy, the link texts from the layout are rewritten once, in
        // sentence case and underlined.
        if (BrandManager.INSTANCE.currentBrand != Brand.OldNavy) {
            val changeAddressUnderlineSpannable =
                binding.textChangeShippingAddress.text.toString().toCase(CaseType.SENTENCE)
                    .toUnderLineSpannable()
            val cancelUnderlineSpannable = binding.textCancel.text.toString()
                .toCase(CaseType.SENTENCE).toUnderLineSpannable()
            binding.textChangeShippingAddress.text = changeAddressUnderlineSpannable
            binding.textCancel.text = cancelUnderlineSpannable
        }
    }

    fun bind(item: MyOrderDetailsItem.MyOrderDetailsVisualTrackerSelfService) {
        orderId = item.orderId
        cancellationWindowLimit = item.cancellationWindowLimit
        changeShippingAddressWindowLimit = item.changeShippingAddressWindowLimit
        binding.textTimeOrder.text = item.textTimeChangeOrder
        // The change-address link and the separator next to it are hidden together.
        if (item.hideChangeShippingAddressWindowLimit) {
            binding.textChangeShippingAddress.gone()
            binding.imageVerticalSeparator.gone()
        } else {
            binding.textChangeShippingAddress.visible()
            binding.imageVerticalSeparator.visible()
        }
    }
}
