/*
 * Shows one store-hours line in a row, bolding it when it is the current day and adjusting its
 * text by the brand read from BrandManager.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.featured.adapter

import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.R
import com.valvirex.velmedex.databinding.ItemStoreHoursBinding
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.utils.BrandManager
import com.valvirex.velmedex.presentation.utils.extensions.toSentenceCase
import com.valvirex.common.utils.extensions.toBoldSpannable

class StoreHourViewHolder(private val binding: ItemStoreHoursBinding) :
    RecyclerView.ViewHolder(binding.root) {
    fun bind(storeHour: String, isCurrentDay: Boolean) {
        var formattedText: CharSequence = storeHour
        if (isCurrentDay) {
            formattedText = formattedText.toBoldSpannable(0)
        }

        // For GAP the text goes through toSentenceCase; every other brand shows formattedText as
        // built above.
        binding.textStoreName.text = if (BrandManager.INSTANCE.currentBrand == Brand.GAP)
            formattedText.toString().toSentenceCase() else formattedText
        // Only Athleta rows get a text appearance set here.
        if (BrandManager.INSTANCE.currentBrand == Brand.Athleta) {
            binding.textStoreName.setTextAppearance(R.style.Store_Location_Item_Description_AT_New)
        }
    }

}
