/*
 * Fills one order-summary row of the bag list from a total-with-savings UI item. It shows the
 * free-shipping progress, the item total, and optional savings, discount, promo, rewards and
 * shipping rows, then the estimated total and a Compose block with third-party payment copy.
 * Listeners that depend on no item are attached once in init, while bind runs again each time the
 * holder is reused. Each optional row is shown when its value is non-null and hidden when it is
 * null. User actions leave the holder only through the constructor callbacks.
 */
package com.valvirex.velmedex.presentation.home.buy.bag.viewholders

import android.text.method.LinkMovementMethod
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.R
import com.valvirex.velmedex.databinding.ItemMyBagTotalWithSavingsBreakdownBinding
import com.valvirex.velmedex.presentation.home.shared.dropship.model.MyBagUIModel
import com.valvirex.velmedex.presentation.home.shared.view.ThirdPartyPaymentsView
import com.valvirex.velmedex.presentation.utils.compose.setThemedContent
import com.valvirex.velmedex.presentation.utils.extensions.CaseType
import com.valvirex.velmedex.presentation.utils.extensions.setTextSizeBasedOnScale
import com.valvirex.velmedex.presentation.utils.extensions.toCase
import com.valvirex.common.utils.extensions.debounceClick
import com.valvirex.common.utils.extensions.gone
import com.valvirex.common.utils.extensions.visible

/**
 * Holds no state beyond the binding and the callbacks; the PayPal callback receives whatever
 * amount the Compose view passes to its learn-more click.
 */
class MyBagTotalWithSavingsBreakdownViewHolder(
    private val binding: ItemMyBagTotalWithSavingsBreakdownBinding,
    private val onSubtotalProcessingIconClick: () -> Unit,
    private val onMitaRoClick: () -> Unit,
    private val onPaypalCopyClick: (Double) -> Unit,
    private val onKlarnaCopyClick: () -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    init {
        // LinkMovementMethod makes link spans in the shipping header react to taps; without it a
        // clickable span in freeShippingMessage would render but do nothing.
        binding.textShippingHeader.movementMethod = LinkMovementMethod.getInstance()

        // Attached in init rather than bind, so reusing the holder does not attach the listener
        // again.
        binding.iconSubtotalProcessingIcon.debounceClick {
            onSubtotalProcessingIconClick()
        }
    }

    fun bind(item: MyBagUIModel.MyBagUITotalWithSavingsBreakdown) = with(binding) {
        val freeShippingMessage = item.freeShippingMessage
        // A null message hides both the bar and the header; otherwise progressBarValue is written
        // to the bar as given, with no clamping here.
        if (freeShippingMessage != null) {
            progressBarShipping.progress = item.progressBarValue
            textShippingHeader.text = freeShippingMessage
            progressBarShipping.visible()
            textShippingHeader.visible()
        } else {
            progressBarShipping.gone()
            textShippingHeader.gone()
        }
        textItemTotal.text = item.itemTotalDescription.toCase(CaseType.SENTENCE)

        // When the flag is set, tapping the item-total label fires the same callback as the icon,
        // so both open the same action.
        if (item.isSubtotalProcessingIconEnabled) {
            textItemTotal.debounceClick {
                onSubtotalProcessingIconClick()
            }
            iconSubtotalProcessingIcon.visibility = View.VISIBLE
        } else {
            textItemTotal.setOnClickListener(null)
            textItemTotal.isClickable = false
            iconSubtotalProcessingIcon.visibility = View.GONE
        }

        textItemTotalQty.text = item.itemTotal
        // Each optional amount follows one pattern: a non-null value fills the amount text and
        // shows its row, and null hides the row; for example, a savingsValue of "$5.00" shows
        // contentSavings with that text.
        item.savingsValue?.let {
            textSavingsQty.text = it
            contentSavings.visible()
        } ?: contentSavings.gone()
        item.discountPricing?.let {
            textDiscountQty.text = it.toCase(CaseType.SENTENCE)
            contentDiscount.visible()
        } ?: contentDiscount.gone()
        // This row depends only on promosDescription; promosValue is copied as it is, whatever its
        // value.
        item.promosDescription?.let {
            textPromos.text = it
            textPromosQty.text = item.promosValue
            contentPromos.visible()
        } ?: contentPromos.gone()
        item.rewardsValue?.let {
            textRewardsQty.text = it
            contentRewards.visible()
        } ?: contentRewards.gone()
        // This row depends on the shipping cost; the label text comes from shippingDescription
        // next to it.
        item.shippingCostValue?.let {
            textShipping.text = item.shippingDescription
            textShippingQty.text = it
            textShipping.visible()
            textShippingQty.visible()
        } ?: run {
            textShipping.gone()
            textShippingQty.gone()
        }

        textTotalQty.text = item.totalCost
        textTotal.text = root.context.getString(R.string.text_my_bag_order_summary_est_total).toCase(CaseType.SENTENCE)

        // Compose content is set again on every bind, so the payment copy follows the current
        // item's mitaRoState and Klarna flag; the lambdas only forward to the constructor
        // callbacks.
        containerThirdPartyPaymentCopy.setThemedContent {
            ThirdPartyPaymentsView(
                mitaRoState = item.mitaRoState,
                showKlarna = item.isKlarnaEnabled,
                onAfterpayClick = { onMitaRoClick.invoke() },
                onPaypalClick = { amount -> onPaypalCopyClick.invoke(amount) },
                onKlarnaClick = { onKlarnaCopyClick.invoke() }
            )
        }

        // Each label is sized from a dimension through setTextSizeBasedOnScale; the total label
        // and amount use small_text_size, while every other row uses xxxxs_text_size.
        textItemTotal.setTextSizeBasedOnScale(root.context.resources.getDimension(R.dimen.xxxxs_text_size))
        textItemTotalQty.setTextSizeBasedOnScale(root.context.resources.getDimension(R.dimen.xxxxs_text_size))
        textSavings.setTextSizeBasedOnScale(root.context.resources.getDimension(R.dimen.xxxxs_text_size))
        textSavingsQty.setTextSizeBasedOnScale(root.context.resources.getDimension(R.dimen.xxxxs_text_size))
        textDiscount.setTextSizeBasedOnScale(root.context.resources.getDimension(R.dimen.xxxxs_text_size))
        textDiscountQty.setTextSizeBasedOnScale(root.context.resources.getDimension(R.dimen.xxxxs_text_size))
        textRewards.setTextSizeBasedOnScale(root.context.resources.getDimension(R.dimen.xxxxs_text_size))
        textRewardsQty.setTextSizeBasedOnScale(root.context.resources.getDimension(R.dimen.xxxxs_text_size))
        textShipping.setTextSizeBasedOnScale(root.context.resources.getDimension(R.dimen.xxxxs_text_size))
        textPromos.setTextSizeBasedOnScale(root.context.resources.getDimension(R.dimen.xxxxs_text_size))
        textPromosQty.setTextSizeBasedOnScale(root.context.resources.getDimension(R.dimen.xxxxs_text_size))
        textShippingQty.setTextSizeBasedOnScale(root.context.resources.getDimension(R.dimen.xxxxs_text_size))
        textTotal.setTextSizeBasedOnScale(root.context.resources.getDimension(R.dimen.small_text_size))
        textTotalQty.setTextSizeBasedOnScale(root.context.resources.getDimension(R.dimen.small_text_size))
        textTax.setTextSizeBasedOnScale(root.context.resources.getDimension(R.dimen.xxxxs_text_size))
    }
}
