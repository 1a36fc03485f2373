/*
 * Binds a fixed row that opens store lookup when clicked, with extra styling for one brand.
 * Everything is set in init.
 */
package app.featured

import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.framework.utils.Brand
import app.ui.common2.BrandConfig
import com.valvirex.velmedex.databinding.ItemFeaturedUnavailableStoreBinding
import com.valvirex.mobile.bananarepublic.R

class UnavailableStoreViewHolder2(
    binding: ItemFeaturedUnavailableStoreBinding,
    private val onFindStoreClicked: (Int) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.storeLocatorContainer.setOnClickListener {
            // Always passes 0, because the row carries no per-item data.
            onFindStoreClicked(0)
        }
        // For this brand the card is flattened and an arrow drawable is placed at the end of the
        // direction text.
        if (BrandConfig.instance.brand == Brand.GAP) {
            binding.storeLocatorContainer.cardElevation = binding.root.context.resources.getDimension(R.dimen.no_elevation)
            binding.textStoreDirection.setCompoundDrawablesWithIntrinsicBounds(null, null, ResourcesCompat.getDrawable(binding.root.context.resources, R.drawable.ic_arrow_next_black, null), null)
        }
    }
}
