/*
 * Fills one order-summary row of a bag list from a tender-shift totals model, with item total,
 * optional savings, discount, promo, rewards and shipping lines, the estimated total and
 * third-party payment copy. The adapter builds the holder once with click callbacks, and bind is
 * called every time the holder is reused for a model. Each optional line is shown when its value
 * is non-null and hidden otherwise, so a recycled holder does not keep a line from an earlier
 * item. Text sizes are set again on each bind from dimension resources.
 */
package com.valvirex.velmedex.presentation.home.buy.bagnorthstar.sections.tendershift

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.R
import com.valvirex.velmedex.databinding.ItemTotalTendershiftWithSavingsBreakdownBinding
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
 * The four callbacks are held for the holder's lifetime; onPaypalCopyClick passes a Double from
 * the Compose payment view back to the caller.
 */
class TotalsTenderShiftWithSavingsBreakdownViewHolder(
    val binding: ItemTotalTendershiftWithSavingsBreakdownBinding,
    private val onSubtotalProcessingIconClick: () -> Unit,
    private val onMitaRoClick: () -> Unit,
    private val onPaypalCopyClick: (Double) -> Unit,
    private val onKlarnaCopyClick: () -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * The icon's click listener is attached once here, not in bind, so it fires whether or not the
     * icon is visible for the current item.
     */
    init {
        binding.iconSubtotalProcessingIcon.debounceClick {
            onSubtotalProcessingIconClick()
        }
    }

    /**
     * Writes every field each call; visibility of each optional section depends only on the
     * matching nullable value in item.
     */
    fun bind(item: MyBagUIModel.MyBagTenderShiftUITotalWithSavingsBreakdown) {
        binding.textItemTotal.setText(
            item.itemTotalDescription.toCase(
                CaseType.SENTENCE
            )
        )

        // When enabled, the label text also opens the processing info, so the whole label is
        // tappable and not only the small icon.
        if (item.isSubtotalProcessingIconEnabled) {
            binding.textItemTotal.debounceClick {
                onSubtotalProcessingIconClick()
            }
            binding.iconSubtotalProcessingIcon.visibility = View.VISIBLE
        } else {
            binding.textItemTotal.setOnClickListener(null)
            binding.textItemTotal.isClickable = false
            binding.iconSubtotalProcessingIcon.visibility = View.GONE
        }

        binding.textItemTotalQty.setText(item.itemTotal)

        // The elvis branch runs only when savingsValue is null, because visible() is the lambda's
        // last expression; for example null savings hides contentSavings.
        item.savingsValue?.let {
            binding.textSavingsQty.setText(it)
            binding.savingsGroup.visible()
        } ?: binding.savingsGroup.gone()

        item.discountPricing?.let {
            binding.textDiscountQty.setText(it.toCase(CaseType.SENTENCE))
            binding.discountGroup.visible()
        } ?: binding.discountGroup.gone()

        // The promo row's visibility depends on promosDescription alone, and promosValue is
        // written as it is beside it.
        item.promosDescription?.let {
            binding.textPromos.setText(it)
            binding.textPromosQty.setText(item.promosValue)
            binding.promosGroup.visible()
        } ?: binding.promosGroup.gone()

        item.rewardsValue?.let {
            binding.textRewardsQty.setText(it)
            binding.rewardsGroup.visible()
        } ?: binding.rewardsGroup.gone()

        // Shipping label and amount are shown or hidden together, gated on the cost value rather
        // than the description.
        if (item.shippingCostValue != null) {
            binding.textShipping.setText(item.shippingDescription)
            binding.textShippingQty.setText(item.shippingCostValue)
            binding.textShipping.visible()
            binding.textShippingQty.visible()
        } else {
            binding.textShipping.gone()
            binding.textShippingQty.gone()
        }

        binding.textTotalQty.setText(item.totalCost)

        binding.textTotal.setText(
            binding.root.context.getString(R.string.text_my_bag_order_summary_est_total)
                .toCase(CaseType.SENTENCE)
        )

        // The Compose content is set on every bind, so the payment view always reflects the
        // current item's Afterpay state and Klarna flag.
        binding.containerThirdPartyPaymentCopy.setThemedContent {
            val mitaRoState = item.mitaRoState
            val isKlarnaEnabled = item.isKlarnaEnabled

            ThirdPartyPaymentsView(
                mitaRoState = mitaRoState,
                showKlarna = isKlarnaEnabled,
                onAfterpayClick = onMitaRoClick,
                onPaypalClick = onPaypalCopyClick,
                onKlarnaClick = onKlarnaCopyClick,
            )
        }

        //Applying Dynamic Font scaling for Order Summary
        with(binding) {
            // Summary rows use the xxxxs size, while the total label and amount use
            // small_text_size so the estimate stands out.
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
        // The tender-shift message goes into the nested included layout, not the summary rows
        // above.
        binding.tenderShiftContent.cardAppliedMessage.text = item.tenderShiftMessage
    }
}
