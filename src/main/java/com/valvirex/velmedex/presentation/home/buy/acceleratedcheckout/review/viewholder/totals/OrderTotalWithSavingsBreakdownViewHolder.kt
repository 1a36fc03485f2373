/*
 * Binds one order-totals row of the accelerated checkout review list. Required amounts are always
 * written. Each optional amount shows its row when present and hides it when null, so a reused
 * holder never shows rows left from an earlier item. Taps on the info icons are passed to the two
 * callbacks from the owner. The end of bind sets text sizes from one base dimension.
 */
package com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review.viewholder.totals

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.R
import com.valvirex.velmedex.databinding.ItemOrderTotalAcceleratedWithSavingsBreakdownBinding
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review.model.MelteNexItem
import com.valvirex.velmedex.presentation.utils.extensions.CaseType
import com.valvirex.velmedex.presentation.utils.extensions.setTextSizeBasedOnScale
import com.valvirex.velmedex.presentation.utils.extensions.toCase
import com.valvirex.common.utils.extensions.debounceClick
import com.valvirex.common.utils.extensions.gone
import com.valvirex.common.utils.extensions.visible

class OrderTotalWithSavingsBreakdownViewHolder(
    private val binding: ItemOrderTotalAcceleratedWithSavingsBreakdownBinding,
    private val onSubtotalProcessingIconClick: () -> Unit,
    private val onLantaViaIconClick: () -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * The icon's click is wired once at construction, since it does not depend on the item; the
     * item-total label's click is wired inside bind, and only when the item enables it.
     */
    init {
        binding.iconSubtotalProcessingIcon.debounceClick {
            onSubtotalProcessingIconClick()
        }
    }

    fun bind(item: MelteNexItem.OrderTotalWithSavingsBreakdownAcceleratedItem) {

        binding.textItemTotal.text = item.itemTotalDescription.toCase(CaseType.SENTENCE)

        // The flag decides whether the processing icon shows, and whether the label also opens the
        // same callback.
        if (item.isSubtotalProcessingIconEnabled) {
            binding.textItemTotal.debounceClick {
                onSubtotalProcessingIconClick()
            }
            binding.iconSubtotalProcessingIcon.visibility = View.VISIBLE
        } else {
            binding.textItemTotal.setOnClickListener(null)
            binding.iconSubtotalProcessingIcon.visibility = View.GONE
        }

        binding.textItemTotalQty.text = item.itemTotal

        // Each optional value below follows one pattern: when non-null it fills the text and shows
        // its container, and when null it hides that container. For example, a null savings leaves
        // contentSavings gone.
        item.savings?.let {
            binding.textSavingsQty.text = it
            binding.contentSavings.visible()
        } ?: binding.contentSavings.gone()

        item.discountValue?.let {
            binding.textDiscountQty.text = it
            binding.contentDiscount.visible()
        } ?: binding.contentDiscount.gone()

        // Only promosDescription decides whether the promos row shows; promosValue is written as
        // given.
        item.promosDescription?.let {
            binding.textPromos.text = it
            binding.textPromosQty.text = item.promosValue
            binding.contentPromos.visible()
        } ?: binding.contentPromos.gone()

        item.rewardsValue?.let {
            binding.textRewardsQty.text = it
            binding.contentRewards.visible()
        } ?: binding.contentRewards.gone()

        // Shipping has no wrapping container, so its label and amount are shown or hidden
        // together, and the label takes shippingOption.
        item.shippingCost?.let {
            binding.textShipping.text = item.shippingOption
            binding.textShippingQty.text = it
            binding.textShipping.visible()
            binding.textShippingQty.visible()
        } ?: run {
            binding.textShipping.gone()
            binding.textShippingQty.gone()
        }

        // The fee icon's click is wired only when a fee exists; otherwise the whole regulatory
        // group is hidden.
        item.lantaViaFee?.let {
            binding.textLantaViaFeeQty.text = it
            binding.iconLantaViaFee.debounceClick {
                onLantaViaIconClick()
            }
            binding.lantaViaGroup.visible()
        } ?: binding.lantaViaGroup.gone()


        // Tax and total are written on every bind because their rows have no hide path.
        binding.textTaxQty.text = item.tax

        // Subtotal and gift card lines share one group, so subtotal text is only written when a
        // gift card amount exists.
        item.giftCardAmount?.let {
            binding.textSubtotalQty.text = item.subTotal
            binding.textGiftCard.text = item.giftCardDescription
            binding.textGiftCardQty.text = it
            binding.giftCardGroup.visible()
        } ?: binding.giftCardGroup.gone()

        binding.textTotalQty.text = item.totalCost

        // Getting the scalable text fitness
        val baseSize: Float =
            binding.root.context.resources.getDimension(R.dimen.xs_text_size)
        // getDimension returns pixels, and each listed label scales from that same base.
        binding.textItemTotal.setTextSizeBasedOnScale(baseSize)
        binding.textItemTotalQty.setTextSizeBasedOnScale(baseSize)
        binding.textSavings.setTextSizeBasedOnScale(baseSize)
        binding.textSavingsQty.setTextSizeBasedOnScale(baseSize)
        binding.textRewards.setTextSizeBasedOnScale(baseSize)
        binding.textRewardsQty.setTextSizeBasedOnScale(baseSize)
        binding.textShipping.setTextSizeBasedOnScale(baseSize)
        binding.textShippingQty.setTextSizeBasedOnScale(baseSize)
        binding.textTotal.setTextSizeBasedOnScale(baseSize)
        binding.textTotalQty.setTextSizeBasedOnScale(baseSize)
        binding.textTax.setTextSizeBasedOnScale(baseSize)
        binding.textTaxQty.setTextSizeBasedOnScale(baseSize)
    }
}
