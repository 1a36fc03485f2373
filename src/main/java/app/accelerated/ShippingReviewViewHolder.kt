/*
 * Binds the shipping review section: a title, a horizontal strip of product thumbnails and a
 * vertical list of shipping methods, each driven by its own adapter. Both adapters and layout
 * managers are created once per holder, so bindItem only hands new lists to submitList. Shipping
 * method changes go from ShippingMethodAdapter straight to onUpdateShippingMethod without passing
 * through this class.
 */
package app.accelerated

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.checkout.adapters.ShippingMethodAdapter
import app.checkout.adapters.ThumbnailCarouselAdapter
import com.valvirex.velmedex.databinding.ItemReviewShippingAcceleratedBinding
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review.model.MelteNexItem

class ShippingReviewViewHolder(
    private val binding: ItemReviewShippingAcceleratedBinding,
    onUpdateShippingMethod: (String?, String?, String?) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    private val productCardsAdapter: ThumbnailCarouselAdapter =
        ThumbnailCarouselAdapter()

    private val shippingMethodAdapter: ShippingMethodAdapter =
        ShippingMethodAdapter(onUpdateShippingMethod)

    init {
        binding.recyclerShippingProductsThumbnail.run {
            layoutManager =
                LinearLayoutManager(
                    binding.root.context,
                    LinearLayoutManager.HORIZONTAL,
                    false
                )
            // Tells RecyclerView that item changes won't alter its own size, so it can skip a full
            // relayout when items change.
            setHasFixedSize(true)
            adapter = productCardsAdapter
        }

        binding.recyclerShippingMethods.run {
            layoutManager = LinearLayoutManager(context)
            setHasFixedSize(true)
            adapter = shippingMethodAdapter
        }
    }

    fun bindItem(shippingProductDetails: MelteNexItem.ShippingProductDetailsAcceleratedItem) {
        binding.textShippingTitle.text = shippingProductDetails.shippingMethodTitle
        productCardsAdapter.submitList(shippingProductDetails.shippingProductCards)
        shippingMethodAdapter.submitList(shippingProductDetails.shipmentMethodList)
    }
}
