/*
 * Shows a fixed row for when no store is available. The row's text styles and location icon are
 * applied once in init, and tapping the locator container calls onFindStoreClicked. With no bind
 * method, the row carries no per-item data.
 */
package app.featured

import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.databinding.ItemFeaturedUnavailableStoreAtBinding
import com.valvirex.mobile.bananarepublic.R

class UnavailableStoreViewHolder(
    binding: ItemFeaturedUnavailableStoreAtBinding,
    private val onFindStoreClicked: (Int) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    init {
        // The callback always receives 0 rather than the holder's adapter position.
        binding.storeLocatorContainer.setOnClickListener { onFindStoreClicked(0) }

        with(binding) {
            textAtStore.setTextAppearance(R.style.TextAppearance_MyStoreTitle_Text_AT_New)
            imageStoreLocation.setImageResource(R.drawable.ic_store_location_at)
            textStoreName.setTextAppearance(R.style.Store_Location_Item_Description_AT_New)
            textSelectStoreAddress.setTextAppearance(R.style.Store_Location_Item_Description_AT_New)
            textInStoreCurbsidePickup.setTextAppearance(R.style.Store_Location_Item_Description_AT_New)
            textStoreDirection.setTextAppearance(R.style.Store_Location_Item_Description_AT_New)
        }
    }
}
