/*
 * Shows one shipment: a wrapping grid of product thumbnails, the arrival estimate, the address,
 * the item count and an edit button that calls back to open order details. The flexbox layout
 * manager, the thumbnail adapter and the button listener are built once in init. bind only resets
 * the spacing, submits the new thumbnail list and sets the texts.
 */
package app.orderconfirmation.adapter

import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexboxLayoutManager
import com.valvirex.velmedex.databinding.ItemOrderConfirmationNewShippingBinding
import com.valvirex.velmedex.presentation.utils.adapter.SpaceDecorator
import orderconfirmation.OrderConfirmationItem2.ShippingItem
import app.checkout.adapters.ThumbnailCarouselAdapter
import app.ext.setDebouncedClickListener

class ShippingViewHolder (
    private val binding: ItemOrderConfirmationNewShippingBinding,
    onGoToOrderDetails: () -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * One adapter per holder, reused across binds; bind replaces its list rather than creating a
     * new adapter.
     */
    private val adapter = ThumbnailCarouselAdapter()

    init {
        val layoutManager = FlexboxLayoutManager(binding.root.context)
        layoutManager.R2(0)
        layoutManager.S2(1)
        layoutManager.T2(0)
        layoutManager.Q2(3)
        binding.recyclerShippingProductsThumbnail.layoutManager = layoutManager
        binding.recyclerShippingProductsThumbnail.adapter = adapter
        binding.editButton.setDebouncedClickListener {
            onGoToOrderDetails()
        }
    }

    fun bind(shippingItem: ShippingItem) {
        // Removes every decoration before adding one, because each bind would otherwise stack
        // another SpaceDecorator and the spacing would grow with every recycle.
        while (binding.recyclerShippingProductsThumbnail.itemDecorationCount > 0) {
            binding.recyclerShippingProductsThumbnail.removeItemDecorationAt(0)
        }
        // The spacing is read from the item on each bind, so different shipments can use different
        // gaps.
        binding.recyclerShippingProductsThumbnail.addItemDecoration(SpaceDecorator(shippingItem.verticalSpace.toInt(), isFirstItemIncluded = false))
        adapter.submitList(shippingItem.shippingProductCards)
        binding.apply {
            editButton.setText(shippingItem.buttonText)
            textEstimatedArrival.setText(shippingItem.estimatedArrival)
            textAddress.setText(shippingItem.address)
            textTotalItems.setText(shippingItem.totalItemsLabel)
            // setTextColor takes a color value, so totalItemsColor must already be a resolved
            // color, not a resource id.
            textTotalItems.setTextColor(shippingItem.totalItemsColor)
        }
    }
}
