/*
 * Fills an order-total row that breaks savings into discount, promos and rewards, using an
 * OrderTotalWithSavingsBreakdownAcceleratedItem. Its strings are copied into text views, and each
 * nullable field sends its section to showView or hideView. The two callbacks given at
 * construction go to the lanta-via fee icon and to afterpayViewCopy.
 */
package ordertotal

import androidx.recyclerview.widget.RecyclerView
import app.ext.hideView
import app.ext.setDebouncedClickListener
import app.ext.showView
import com.valvirex.velmedex.databinding.ItemOrderTotalAcceleratedWithSavingsBreakdownBinding
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review.model.MelteNexItem

class OrderTotalSavingsBreakdownViewHolder(
    private val binding: ItemOrderTotalAcceleratedWithSavingsBreakdownBinding,
    private val onMitaRoClick: () -> Unit,
    private val onLantaViaIconClick: () -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Every optional section handles both cases because RecyclerView reuses holders. Without the
     * hide branch, a section filled for one item would stay visible for the next item that lacks
     * the value.
     */
    fun bind(item: MelteNexItem.OrderTotalWithSavingsBreakdownAcceleratedItem) {
        binding.apply {

            // Item total, tax and total cost are written unconditionally, so the item must supply
            // them on every bind.
            textItemTotal.text = item.itemTotalDescription
            textItemTotalQty.text = item.itemTotal

            item.savings
                ?.let { savings ->
                    textSavingsQty.text = savings
                    showView(contentSavings)
                }
                ?: run {
                    hideView(contentSavings)
                }

            // Discount, promos and rewards are checked one by one, so any mix of them can appear.
            item.discountValue
                ?.let { discountValue ->
                    textDiscountQty.text = discountValue
                    showView(contentDiscount)
                }
                ?: run {
                    hideView(contentDiscount)
                }

            // Only promosValue is tested, and promosDescription is copied into the label when the
            // value exists.
            item.promosValue
                ?.let { promosValue ->
                    textPromosQty.text = promosValue
                    textPromos.text = item.promosDescription
                    showView(contentPromos)
                }
                ?: run {
                    hideView(contentPromos)
                }

            item.rewardsValue
                ?.let { rewards ->
                    textRewardsQty.text = rewards
                    showView(contentRewards)
                }
                ?: run {
                    hideView(contentRewards)
                }

            // When shippingCost is null, shippingOption is ignored even if it is set.
            item.shippingCost
                ?.let { shippingCost ->
                    textShipping.text = item.shippingOption
                    textShippingQty.text = shippingCost
                    showView(contentShipping)
                }
                ?: run {
                    hideView(contentShipping)
                }

            item.lantaViaFee
                ?.let { lantaViaFee ->
                    textLantaViaFeeQty.text = lantaViaFee
                    // The icon's listener is attached only in the fee-present branch.
                    iconLantaViaFee.setDebouncedClickListener { onLantaViaIconClick.invoke() }
                    showView(lantaViaGroup)
                } ?: run {
                hideView(lantaViaGroup)
            }

            textTaxQty.text = item.tax

            // The subtotal row is tied to the gift-card amount: with no gift card, subTotal is
            // never written.
            item.giftCardAmount
                ?.let {
                    textSubtotalQty.text = item.subTotal
                    textGiftCard.text = item.giftCardDescription
                    textGiftCardQty.text = item.giftCardAmount
                    showView(giftCardGroup)
                }
                ?: run {
                    hideView(giftCardGroup)
                }

            textTotalQty.text = item.totalCost

            // A non-null mitaRoState is bound into afterpayViewCopy with onMitaRoClick before the
            // view is shown.
            item.mitaRoState?.let {
                afterpayViewCopy.bind(it, onMitaRoClick)
                showView(afterpayViewCopy)
            } ?: run {
                hideView(afterpayViewCopy)
            }
        }
    }
}
