/*
 * Renders one savings row in a bag product card. The saving name is parsed as HTML, the code is
 * shown only when it is non-empty, and the amount is set as plain text. The owning adapter calls
 * bind for each item this recycled holder displays.
 */
package com.valvirex.velmedex.presentation.home.buy.bagnorthstar.sections.productcard.adapter.viewholder

import android.text.Html
import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.databinding.ItemSavingsBinding
import com.valvirex.velmedex.presentation.home.shared.dropship.model.MyBagUIModel
import com.valvirex.common.utils.extensions.gone
import com.valvirex.common.utils.extensions.visible

class SavingsViewHolder(
    private val binding: ItemSavingsBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(savingItem: MyBagUIModel.MyBagShippingNorthStarBagPriceCornProductCardItem.SavingItem) {
        with(binding) {
            tvSavingsText.text = Html.fromHtml(savingItem.savingName, Html.FROM_HTML_MODE_LEGACY)
            // Both branches set visibility explicitly because the holder is reused, so a row
            // without a code must hide a code view left visible by an earlier row.
            if (savingItem.savingCode.isNullOrEmpty()) {
                tvSavingsCode.gone()
            } else {
                tvSavingsCode.text = savingItem.savingCode
                tvSavingsCode.visible()
            }
            tvSavingsAmount.text = savingItem.savingValue
        }
    }
}
