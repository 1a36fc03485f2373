/*
 * Fills an order summary card from one OrderSummaryItem and lets the user fold its price breakdown
 * away. The init block sets up two debounced taps once per holder. One flips a local expanded flag
 * that drives the arrow rotation and the breakdown visibility. The other calls the caller's
 * callback. bind copies the text fields and shows or hides each optional row by whether its value
 * is null.
 */
package app.orderconfirmation.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.databinding.ItemOrderConfirmationOrderSummaryBinding
import orderconfirmation.OrderConfirmationItem2.OrderSummaryItem
import app.ext.hideView
import app.ext.setDebouncedClickListener
import app.ext.showView

class OrderSummaryViewHolder(
    private val binding: ItemOrderConfirmationOrderSummaryBinding,
    private val onLantaViaIconClick: () -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Starts true to match the arrow at 0 degrees; bind never resets it, so a recycled holder
     * keeps the user's last choice.
     */
    private var isExpanded: Boolean = true

    init {
        binding.ivExpandCollapseIcon.setDebouncedClickListener {
            isExpanded = !isExpanded
            if (isExpanded) {
                binding.ivExpandCollapseIcon.rotation = 0f
            } else {
                binding.ivExpandCollapseIcon.rotation = 180f
            }
            // GONE rather than INVISIBLE, so the collapsed breakdown takes no space and the card
            // shrinks.
            binding.orderSummaryLayout.setVisibility(if (isExpanded) View.VISIBLE else View.GONE)
        }

        binding.iconLantaViaFee.setDebouncedClickListener {
            // Passes no item data, so the caller must already know which fee the icon refers to.
            onLantaViaIconClick()
        }
    }

    fun bind(orderSummaryItem: OrderSummaryItem) {
        binding.totalPaidText.text = orderSummaryItem.totalPaidDescription
        // A null icon hides the image view; a resource id is set as the image.
        orderSummaryItem.paymentMethodIcon?.let { binding.ivPaymentMethod.setImageResource(it) }
            ?: run { binding.ivPaymentMethod.hideView() }
        binding.paymentMethodText.text = orderSummaryItem.paymentMethodText

        binding.itemTotalText.text = orderSummaryItem.itemTotalDescription
        binding.itemTotalQtyText.text = orderSummaryItem.itemTotal

        // Every optional row follows the same rule: a value fills its amount and shows its
        // container, and a null hides the whole container, label included.
        orderSummaryItem.savings?.run {
            binding.savingsQtyText.text = this
            binding.contentSavings.showView()
        } ?: run { binding.contentSavings.hideView() }

        orderSummaryItem.discountValue?.run {
            binding.discountQtyText.text = this
            binding.contentDiscount.showView()
        } ?: run { binding.contentDiscount.hideView() }

        // Two views, amount and description, are filled under one null check on promosValue.
        orderSummaryItem.promosValue?.run {
            binding.promosQtyText.text = orderSummaryItem.promosValue
            binding.promosText.text = orderSummaryItem.promosDescription
            binding.contentPromos.showView()
        } ?: run { binding.contentPromos.hideView() }

        orderSummaryItem.rewardsValue?.run {
            binding.rewardsQtyText.text = this
            binding.contentRewards.showView()
        } ?: binding.contentRewards.hideView()

        orderSummaryItem.shippingCost?.run {
            binding.shippingQtyText.text = this
            binding.contentShipping.showView()
        } ?: run { binding.contentShipping.hideView() }

        // Tax and the final total have no null check and are written on every bind.
        binding.taxQtyText.text = orderSummaryItem.tax

        orderSummaryItem.lantaViaFee?.let {
            binding.lantaViaFeeQtyText.text = it
            binding.lantaViaGroup.showView()
        } ?: run { binding.lantaViaGroup.hideView() }

        // The subtotal text is written only inside this branch, together with the gift card label
        // and amount.
        orderSummaryItem.giftCardAmount?.run {
            binding.subtotalQtyText.text = orderSummaryItem.subTotal
            binding.giftCardText.text = orderSummaryItem.giftCardDescription
            binding.giftCardQtyText.text = orderSummaryItem.giftCardAmount
            binding.giftCardGroup.showView()
        } ?: run { binding.giftCardGroup.hideView() }

        binding.totalQtyText.text = orderSummaryItem.totalCost
    }
}
