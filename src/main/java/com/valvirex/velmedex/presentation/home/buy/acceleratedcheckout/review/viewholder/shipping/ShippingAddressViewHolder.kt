/*
 * Shows the shipping address card with title, name, address, city/zip and edit label. It toggles a
 * UPS indicator and an optional UPS message container. The two callbacks are captured only by the
 * click listeners set in init, and the UPS container serves as both the message area and the UPS
 * action target.
 */
package com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review.viewholder.shipping

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.databinding.ItemShippingAcceleratedAddressBinding
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review.model.MelteNexItem
import com.valvirex.common.utils.extensions.debounceClick
import com.valvirex.common.utils.extensions.gone
import com.valvirex.common.utils.extensions.setMargins
import com.valvirex.common.utils.extensions.visible

private const val FOUR_MARGIN = 4

private const val ZERO_MARGIN = 0

/**
 * The callbacks are plain constructor parameters, not fields, because only the init lambdas use
 * them.
 */
class ShippingAddressViewHolder(
    private val binding: ItemShippingAcceleratedAddressBinding,
    onEditShippingAddress: () -> Unit,
    onUPSLocationAction: () -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    init {
        with(binding) {
            buttonEdit.debounceClick {
                onEditShippingAddress()
            }
            containerUps.debounceClick {
                onUPSLocationAction()
            }
        }
    }

    fun bind(item: MelteNexItem.ShippingAddressAcceleratedItem) {
        with(binding) {
            tvDeliverTo.text = item.sectionTitle
            buttonEdit.text = item.buttonText
            tvPersonName.text = item.userName
            tvPersonAddress.text = item.address
            tvPersonState.text = item.cityAndZipCode

            // For a non-UPS address the indicator is gone, and the name gets a top margin of 4
            // with 0 on the other sides.
            if (item.isUPSLocation) {
                upsIndicator.visible()
            } else {
                upsIndicator.gone()
                tvPersonName.setMargins(
                    0,
                    FOUR_MARGIN,
                    0,
                    ZERO_MARGIN
                )
            }

            // A null upsMessage hides the container, which also removes the UPS click target. A
            // non-null message shows the container and sets its text.
            containerUps.visibility = if (item.upsMessage != null) View.VISIBLE else View.GONE
            item.upsMessage?.let {
                textUpsMessage.text = it
            }
        }
    }
}
