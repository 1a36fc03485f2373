/*
 * Shows one applied promo code in a RecyclerView row, with its title, coupon name, optional error,
 * discount amount and side button. Both click handlers are wired once in init and read the item
 * stored by bind. The remove button passes the row position to callToAction. A title tap opens
 * legal info, with the item's associate flag as the fromQuickPicks argument.
 */
package com.valvirex.velmedex.presentation.home.buy.rewards.viewHolder

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.databinding.ItemPromoCodeBinding
import com.valvirex.velmedex.presentation.home.buy.rewards.model.PromoRewardsModel
import com.valvirex.velmedex.presentation.home.buy.rewards.model.PromoRewardsSideButton
import com.valvirex.common.utils.extensions.debounceClick
import com.valvirex.common.utils.extensions.gone
import com.valvirex.common.utils.extensions.visible
import com.valvirex.wallet.barclays.app.presentation.extensions.dollarFormat

/**
 * Compared against the dollarFormat output of amountText to detect a zero discount.
 */
private const val NO_COST = "$0.00"

class PromoCodeElementViewHolder(
    private val binding: ItemPromoCodeBinding,
    private val callToAction: (position: Int) -> Unit,
    private val onBonusCashLegalInfoClick: (id: String, promoCode: String, fromQuickPicks: Boolean) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    private lateinit var currentPromoRewardsItem: PromoRewardsModel.PromoRewardsItem

    private val defaultDiscountColors = binding.promoCodeDiscount.textColors

    init {
        binding.removeButton.debounceClick(onClickAction = { callToAction(adapterPosition) })
        // Reads currentPromoRewardsItem at click time, so bind must have run first.
        binding.promoCodeTitle.debounceClick(onClickAction = {
            onBonusCashLegalInfoClick(
                currentPromoRewardsItem.id,
                currentPromoRewardsItem.code,
                currentPromoRewardsItem.associate
            )
        })
    }

    fun bind(data: PromoRewardsModel.PromoRewardsItem) {
        currentPromoRewardsItem = data
        binding.promoCodeTitle.text = data.promotionDescription
        binding.promoCodeCoupon.text = data.displayName

        binding.promoCodeErrorMessage.apply {
            // A non-null errorMessage sets the text and shows the view. A null one hides it.
            data.errorMessage?.let { text = it; visible() } ?: gone()
        }

        //Checking if there's discount for change the text color
        if (data.amountText.dollarFormat() == NO_COST) {
            // The color is changed only when the formatted amount equals "$0.00". Any other amount
            // restores the view's original color.
            binding.promoCodeDiscount.setTextColor(binding.root.context.getColor(data.zeroDiscountColor))
        } else {
            binding.promoCodeDiscount.setTextColor(defaultDiscountColors)
        }
        binding.promoCodeDiscount.text = data.amountText.dollarFormat()
        // Screen readers get the raw amountText, while the visible text is its dollarFormat form.
        binding.promoCodeDiscount.contentDescription = data.amountText

        bindSideButton(data)
    }

    private fun bindSideButton(data: PromoRewardsModel.PromoRewardsItem) {
        with(binding) {
            // Only REMOVE_ENABLED shows the button; any other value hides it, also on a recycled row.
            when (data.sideButton) {
                PromoRewardsSideButton.REMOVE_ENABLED -> removeButton.apply {
                    isVisible = true
                    isEnabled = true
                    // Joins the code and amount with a space. For example, code "SAVE10" and
                    // amountText "10" read as "SAVE10 10".
                    contentDescription = data.code + " " + data.amountText
                }
                else -> removeButton.isVisible = false
            }
        }
    }
}
