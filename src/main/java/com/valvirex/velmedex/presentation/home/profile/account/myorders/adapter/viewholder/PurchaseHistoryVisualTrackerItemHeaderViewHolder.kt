/*
 * Header row for an order in the visual tracker list. It shows the order id and date and forwards
 * taps on the details area to the caller with the order id and purchase type. The click listener
 * and underline are set up once in init. Bind refreshes the fields the listener reads, so a
 * recycled holder reports the order it currently shows.
 */
package com.valvirex.velmedex.presentation.home.profile.account.myorders.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.databinding.ItemMyOrdersHistoryVisualTrackerHeaderBinding
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.home.profile.account.myorders.PurchaseHistoryItem
import com.valvirex.velmedex.presentation.utils.BrandManager
import com.valvirex.common.utils.extensions.debounceClick
import com.valvirex.common.utils.extensions.toUnderLineSpannable

class PurchaseHistoryVisualTrackerItemHeaderViewHolder(
    private val binding: ItemMyOrdersHistoryVisualTrackerHeaderBinding,
    private val onOrderDetailsClick: (/*orderID*/ String, /*orderPurchaseType*/ String?) -> Unit
) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * Must be set by bind before any tap, since the click handler reads it and an unset lateinit
     * throws.
     */
    private lateinit var id: String
    private var orderPurchaseType: String? = null
    private var orderDate: String? = null

    init {
        binding.viewOrderDetailsClickHelper.debounceClick {
            // Reads the fields at tap time, not at setup, so it always uses the values from the
            // latest bind.
            onOrderDetailsClick(id, orderPurchaseType)
        }

        // Every brand except OldNavy gets the static label text underlined.
        if (BrandManager.INSTANCE.currentBrand != Brand.OldNavy) {
            val text = binding.textOrderDetails.text
            binding.textOrderDetails.text = text.toUnderLineSpannable()
        }
    }

    fun bind(purchaseHistoryVisualTrackerHeaderItem: PurchaseHistoryItem.PurchaseHistoryVisualTrackerHeaderItem): Unit =
        with(purchaseHistoryVisualTrackerHeaderItem) {
            // The qualified this is required because inside with() the bare id refers to the
            // item's id, not the holder's.
            this@PurchaseHistoryVisualTrackerItemHeaderViewHolder.id = this.id
            this@PurchaseHistoryVisualTrackerItemHeaderViewHolder.orderPurchaseType = this.orderPurchaseType
            this@PurchaseHistoryVisualTrackerItemHeaderViewHolder.orderDate = this.orderDate

            binding.textOrderId.text = this.id
            // The visible date comes from the item's date, not from orderDate.
            binding.textOrderDate.text = this.date
        }
}
