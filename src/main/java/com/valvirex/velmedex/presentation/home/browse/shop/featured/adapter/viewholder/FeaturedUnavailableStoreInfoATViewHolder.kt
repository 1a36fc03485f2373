/*
 * Builds a featured-feed row that leads the user to the store locator, using the AT text
 * appearances and location icon. All the work happens once in the constructor, and there is no
 * bind step. Every position therefore shows the same fixed layout.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.featured.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.R
import com.valvirex.velmedex.databinding.ItemFeaturedUnavailableStoreAtBinding

class FeaturedUnavailableStoreInfoATViewHolder(
    binding: ItemFeaturedUnavailableStoreAtBinding,
    private val onFindStoreClicked: (storeId: Int) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    init {
        // A tap anywhere on the locator container always reports store id 0, because this row
        // carries no store of its own.
        binding.storeLocatorContainer.setOnClickListener {
            onFindStoreClicked(0)
        }
        // These styles replace the layout's defaults. They are set once per holder, so recycling
        // keeps them.
        with(binding) {
            textAtStore
                .setTextAppearance(R.style.TextAppearance_MyStoreTitle_Text_AT_New)
            imageStoreLocation
                .setImageResource(R.drawable.ic_store_location_at)
            textStoreName
                .setTextAppearance(R.style.Store_Location_Item_Description_AT_New)
            textSelectStoreAddress
                .setTextAppearance(R.style.Store_Location_Item_Description_AT_New)
            textInStoreCurbsidePickup
                .setTextAppearance(R.style.Store_Location_Item_Description_AT_New)
            textStoreDirection
                .setTextAppearance(R.style.Store_Location_Item_Description_AT_New)
        }
    }
}
