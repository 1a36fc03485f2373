/*
 * Binds one row of the order-update list: product details plus a radio group that chooses
 * ship-to-address or cancel for that item. The item object comes from UpdateOrderItemAdapter's
 * items list. The radio listener set in init writes the choice straight into that item and then
 * calls onItemChanged. bind reads the same flags back to restore the radios when a row is shown or
 * recycled.
 */
package app.order.update2

import androidx.recyclerview.widget.RecyclerView
import app.order.update.UpdateOrderItemAdapter
import app.order.update3.UpdateOrderItem
import app.ui.extensions.loadFitCenter
import com.valvirex.velmedex.databinding.ItemUpdateOrderBinding
import com.valvirex.mobile.bananarepublic.R

class UpdateOrderViewHolder(
    private val binding: ItemUpdateOrderBinding,
    private val onItemChanged: () -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    init {
        // RadioGroup also notifies this listener on clearCheck and check, so bind itself runs it.
        // Each time, both flags are rewritten from the radios' current state.
        binding.optionsGroup.setOnCheckedChangeListener { _, _ ->
            val adapter = bindingAdapter as UpdateOrderItemAdapter
            // absoluteAdapterPosition locates this row's item in the adapter's list. Both casts
            // assume the holder belongs to UpdateOrderItemAdapter and the entry is an
            // UpdateOrderItem.
            val item = adapter.items[absoluteAdapterPosition] as UpdateOrderItem

            // Only one radio in the group can be checked, so at most one flag ends up true. With
            // neither radio checked, both flags become false.
            item.isShipToAddress = binding.shipToAddressRadio.isChecked
            item.isCancelItem = binding.cancelItemRadio.isChecked

            onItemChanged()
        }
    }

    fun bind(item: UpdateOrderItem) {
        // Ship-to-address wins if both flags are set. Clearing first means a recycled row drops
        // the choice made for its previous item.
        if (item.isShipToAddress) {
            binding.optionsGroup.clearCheck()
            binding.optionsGroup.check(binding.shipToAddressRadio.id)
        } else if (item.isCancelItem) {
            binding.optionsGroup.clearCheck()
            binding.optionsGroup.check(binding.cancelItemRadio.id)
        } else {
            binding.optionsGroup.clearCheck()
        }

        binding.productItem.apply {
            myBagBrandPicture.loadFitCenter(item.brandImage)
            myBagItemPicture.loadFitCenter(item.productImage)
            productNameText.text = item.productName
            productIdText.text = item.productId
            colorText.text =
                root.context.getString(R.string.text_cancel_items_color_label, item.productColor)
            sizeText.text = root.context.getString(R.string.text_cancel_items_size_label, item.productSize)
            quantityText.text = root.context.getString(
                R.string.text_cancel_items_quantity_label,
                item.productQuantity
            )
            priceText.text = root.context.getString(
                R.string.text_cancel_items_price_label,
                item.productTotalPrice
            )
        }
    }
}
