/*
 * Shows up to three action buttons for an order: barcode, returns and exchanges, and missing
 * items. Each is set up through setupButton with its visibility flag, label, CtaOptions value and
 * the shared onCtaItemClick callback. The return and missing-item buttons each drop the margin
 * that faces the other when that neighbour is hidden.
 */
package com.valvirex.velmedex.presentation.home.profile.account.myorders.details.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.R
import com.valvirex.velmedex.databinding.ItemMyOrdersVisualTrackerReturnMissingBinding
import com.valvirex.velmedex.presentation.home.profile.account.myorders.details.model.CtaOptions
import com.valvirex.velmedex.presentation.home.profile.account.myorders.details.model.MyOrderDetailsItem
import com.valvirex.velmedex.presentation.utils.extensions.setupButton
import com.valvirex.common.utils.extensions.setMargins

class MyOrderDetailsCtasWithMissingItemsViewHolder(
    private val binding: ItemMyOrdersVisualTrackerReturnMissingBinding,
    private val onCtaItemClick: (ctaOption: CtaOptions) -> Unit
) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(myOrderDetailsVisualTrackerReturn: MyOrderDetailsItem.MyOrderDetailsVisualTrackerCtas) {
        // The barcode button's visibility is the inverse of hideScanBarcode, and it needs no
        // margin change.
        binding.buttonBarcode.setupButton(
            !myOrderDetailsVisualTrackerReturn.hideScanBarcode,
            R.string.text_my_order_details_show_barcode,
            CtaOptions.BARCODE,
            null,
            onCtaItemClick
        )

        binding.buttonReturn.setupButton(
            myOrderDetailsVisualTrackerReturn.showReturn,
            R.string.text_my_order_details_returns_and_exchanges,
            CtaOptions.RETURN,
            {
                // Example: with showReturn true and showMissingItems false, the return button has
                // no neighbour on its right, so its right margin becomes 0.
                if (!myOrderDetailsVisualTrackerReturn.showMissingItems) {
                    setMargins(rightMarginDp = 0)
                }
            },
            onCtaItemClick
        )

        binding.buttonMissingItem.setupButton(
            myOrderDetailsVisualTrackerReturn.showMissingItems,
            R.string.text_my_order_details_missing_items,
            CtaOptions.MISSING_ITEMS,
            {
                // This mirrors the return case: with showReturn false, the missing-item button's
                // left margin becomes 0.
                if (!myOrderDetailsVisualTrackerReturn.showReturn) {
                    setMargins(leftMarginDp = 0)
                }
            },
            onCtaItemClick
        )
    }
}
