/*
 * Binds a pickup-location card: store address, item count, brand store name and a horizontal
 * carousel of product thumbnails. The nested list's horizontal layout manager is set once in init.
 * The carousel adapter is created on the first bind and kept for the life of the holder, so
 * rebinding to another location reuses it and only submits the new image list.
 */
package checkout.pickup2

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.valvirex.velmedex.databinding.ItemPickupAcceleratedLocationBinding
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review.model.MelteNexItem

import app.checkout.adapters.ThumbnailCarouselAdapter

class PickupLocationViewHolder(
    private val binding: ItemPickupAcceleratedLocationBinding
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Null until the first bind; kept so that later binds reuse the same adapter instead of
     * replacing it.
     */
    private var adapter: ThumbnailCarouselAdapter? = null


    init {
        val layoutManager =
            LinearLayoutManager(binding.root.context, RecyclerView.HORIZONTAL, false)

        with(binding.recyclerProductsThumbnail) {
            setLayoutManager(layoutManager)
            // Declares that the carousel's own size does not change when its content changes,
            // which lets RecyclerView skip relayout of the container.
            setHasFixedSize(true)
        }
    }

    fun bind(item: MelteNexItem.PickUpLocationAcceleratedItem) {
        binding.tvStoreAddress.text = item.storeAddress
        binding.tvCountItems.text = item.countItems
        binding.tvTitle.text = item.brandStoreName

        // The adapter is created only on the first bind of this holder; every bind submits the
        // current thumbnails.
        if (adapter == null) {
            adapter = ThumbnailCarouselAdapter()
            binding.recyclerProductsThumbnail.adapter = adapter
        }
        adapter?.submitList(item.productImages)
    }
}
