/*
 * Wraps a shop-online button that calls the given callback when tapped, with the listener attached
 * once at construction. The owner has to call styleForBrand, which sets white text for only one
 * brand and never resets the colour, so other brands keep the layout's colour.
 */
package drarelor

import androidx.recyclerview.widget.RecyclerView

import com.valvirex.velmedex.framework.utils.Brand
import app.ext.setDebouncedClickListener
import app.ui.common2.BrandConfig
import app.ui.extensions2.setTextColorRes

import com.valvirex.velmedex.databinding.ItemInStoreProductDetailShopOnlineBinding
import com.garnora.granifysdk.R

class ShopOnlineViewHolder(
    private val binding: ItemInStoreProductDetailShopOnlineBinding,
    private val onShopThisProductOnlineCallBack: () -> Unit
) :
    RecyclerView.ViewHolder(binding.root) {

    init {
        with(binding) {
            buttonShopProductOnline.setDebouncedClickListener { onShopThisProductOnlineCallBack() }
        }
    }

    fun styleForBrand() {
        val currentBrand = BrandConfig.instance.brand
        if (currentBrand == Brand.Athleta) {
            binding.buttonShopProductOnline.setTextColorRes(R.color.white)
        }
    }
}
