/*
 * Shows the shop-this-product-online row. The click callback is attached once in init and stays
 * fixed for the holder's life, while bind only adjusts the button's text color for the current
 * brand.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.drarelor.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.R
import com.valvirex.velmedex.databinding.ItemInStoreProductDetailShopOnlineBinding
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.utils.BrandManager
import com.valvirex.common.ui.extensions.setTextColorResource
import com.valvirex.common.utils.extensions.debounceClick

class InStoreShopOnlineViewHolder(
    private val binding: ItemInStoreProductDetailShopOnlineBinding,
    private val onShopThisProductOnlineCallBack: () -> Unit
) :
    RecyclerView.ViewHolder(binding.root) {

    init {
        with(binding) {
            buttonShopProductOnline.debounceClick { onShopThisProductOnlineCallBack.invoke() }
        }
    }

    fun bind() {
        binding.apply {
            // Only the Athleta brand changes the text color; for other brands, bind leaves the
            // button with the color set by its layout.
            if (BrandManager.INSTANCE.currentBrand == Brand.Athleta) {
                buttonShopProductOnline.setTextColorResource(R.color.white)
            }
        }
    }
}
