/*
 * Shows the barcode and returns-and-exchanges buttons for an order. Each is set up through
 * setupButton with its visibility flag, label, CtaOptions value and the shared onCtaItemClick
 * callback. It reads the same MyOrderDetailsVisualTrackerCtas model as the missing-items variant
 * but ignores showMissingItems.
 */
package com.valvirex.velmedex.presentation.home.profile.account.myorders.details.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.R
import com.valvirex.velmedex.databinding.ItemMyOrdersVisualTrackerReturnBinding
import com.valvirex.velmedex.presentation.home.profile.account.myorders.details.model.CtaOptions
import com.valvirex.velmedex.presentation.home.profile.account.myorders.details.model.MyOrderDetailsItem
import com.valvirex.velmedex.presentation.utils.extensions.setupButton
import com.valvirex.common.utils.extensions.setMargins

class MyOrderDetailsVisualTrackerCtasViewHolder(
    private val binding: ItemMyOrdersVisualTrackerReturnBinding,
    private val onCtaItemClick: (ctaOption: CtaOptions) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(myOrderDetailsVisualTrackerReturn: MyOrderDetailsItem.MyOrderDetailsVisualTrackerCtas) {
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
                // Example: when hideScanBarcode is true, the barcode button is hidden and the
                // return button's left margin becomes 0. When the barcode button is shown, the
                // margin is kept.
                if (myOrderDetailsVisualTrackerReturn.hideScanBarcode) {
                    setMargins(leftMarginDp = 0)
                }
            },
            onCtaItemClick
        )
    }
}
