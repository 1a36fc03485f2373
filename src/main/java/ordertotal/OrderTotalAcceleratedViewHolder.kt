/*
 * Fills one order-total row of a RecyclerView from an OrderTotalAcceleratedItem by copying its
 * strings into the row's text views. Each nullable field decides whether its section goes to
 * showView or hideView. The two callbacks given at construction go to the lanta-via fee icon and
 * to afterpayViewCopy.
 */
package ordertotal

import androidx.recyclerview.widget.RecyclerView
import app.ext.hideView
import app.ext.setDebouncedClickListener
import app.ext.showView
import com.valvirex.velmedex.databinding.ItemOrderTotalAcceleratedBinding
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review.model.MelteNexItem

class OrderTotalAcceleratedViewHolder(
    private val binding: ItemOrderTotalAcceleratedBinding,
    private val onMitaRoClick: () -> Unit,
    private val onLantaViaIconClick: () -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Each optional section has a hide branch because a recycled holder keeps its last bind's
     * state, so a section shown for an earlier item would otherwise stay visible.
     */
    fun bind(item: MelteNexItem.OrderTotalAcceleratedItem) {
        binding.apply {

            // Item total, tax and total cost have no null check and are written on every bind.
            textItemTotal.text = item.itemTotalDescription
            textItemTotalQty.text = item.itemTotal

            item.savings
                ?.let { savings ->
                    textSavings.text = savings
                    showView(contentSavings)
                }
                ?: run {
                    hideView(contentSavings)
                }

            item.rewardsValue
                ?.let { rewards ->
                    textRewardsQty.text = rewards
                    showView(contentRewards)
                }
                ?: run {
                    hideView(contentRewards)
                }

            // The check is on shippingCost alone. When it is non-null, the label also takes
            // shippingOption.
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
                    // The listener is attached only when a fee is present.
                    iconLantaViaFee.setDebouncedClickListener { onLantaViaIconClick.invoke() }
                    showView(lantaViaGroup)
                } ?: run {
                hideView(lantaViaGroup)
            }

            textTaxQty.text = item.tax

            // The subtotal is written only inside this branch, so it is filled only when a
            // gift-card amount exists.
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
