/*
 * Binds one order line in the update-order list, showing its product details and a radio group
 * that chooses between shipping the item and cancelling it. The user's choice goes back by writing
 * the flags on the UpdateOrderItem held in the adapter's items list at this holder's position,
 * then calling onItemChanged so the owner can react.
 */
package com.valvirex.velmedex.presentation.home.profile.account.myorders.update.adapter.viewHolder

import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.R
import com.valvirex.velmedex.databinding.ItemUpdateOrderBinding
import com.valvirex.velmedex.presentation.home.profile.account.myorders.update.adapter.UpdateOrderAdapter
import com.valvirex.velmedex.presentation.home.profile.account.myorders.update.model.UpdateOrderItem
import com.valvirex.velmedex.presentation.utils.extensions.loadImageFromUrl

class ItemUpdateOrderViewHolder(
    private val binding: ItemUpdateOrderBinding,
    private val onItemChanged: () -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Both flags are read from the buttons' states rather than from checkedId, so after a change
     * at most one is true and a cleared group sets both to false. The cast requires the bound
     * adapter to be an UpdateOrderAdapter.
     */
    init {
        // Set up listener for radio buttons
        binding.optionsGroup.setOnCheckedChangeListener { group, checkedId ->
            val item =
                (bindingAdapter as UpdateOrderAdapter).items[absoluteAdapterPosition]
            item.isShipToAddress = binding.shipToAddressRadio.isChecked
            item.isCancelItem = binding.cancelItemRadio.isChecked
            onItemChanged()
        }
    }

    fun bind(item: UpdateOrderItem) {
        // Set checked states based on item flags
        if (item.isShipToAddress) {
            // Calling clearCheck and check from code also fires the listener above, so binding
            // rewrites the item's flags and calls onItemChanged.
            binding.optionsGroup.clearCheck()
            binding.optionsGroup.check(binding.shipToAddressRadio.id)
        } else if (item.isCancelItem) {
            binding.optionsGroup.clearCheck()
            binding.optionsGroup.check(binding.cancelItemRadio.id)
        } else {
            binding.optionsGroup.clearCheck()
        }
        binding.productItem.apply {
            myBagBrandPicture.loadImageFromUrl(item.brandImage)
            myBagItemPicture.loadImageFromUrl(item.productImage)
            myBagProductTitle.text = item.productName
            myBagSkuText.text = item.productId
            // Color, size, quantity and price are inserted into localized label strings rather
            // than shown raw.
            myBagColorText.text = root.context.getString(R.string.text_cancel_items_color_label, item.productColor)
            myBagSizeText.text = root.context.getString(R.string.text_cancel_items_size_label,item.productSize)
            myBagQtyText.text = root.context.getString(R.string.text_cancel_items_quantity_label,item.productQuantity)
            myBagNormalPriceText.text =  root.context.getString(R.string.text_cancel_items_price_label,item.productTotalPrice)
        }
    }
}
