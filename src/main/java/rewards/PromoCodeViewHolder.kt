/*
 * Shows one applied promo code row: the description, the coupon name, an optional error, the
 * discount amount and a remove button. Listeners are attached once in init and read
 * currentPromoRewardsItem, which bind sets, so bind must run before any tap. Remove reports the
 * adapter position. Tapping the title reports the id, code and associate flag for the legal info.
 */
package rewards

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ext.hideView
import app.ext.setDebouncedClickListener
import app.ext.showView
import app.extensions.parseAndFormatCurrency
import com.valvirex.velmedex.databinding.ItemPromoCodeBinding
import com.valvirex.velmedex.presentation.home.buy.rewards.model.PromoRewardsModel
import com.valvirex.velmedex.presentation.home.buy.rewards.model.PromoRewardsSideButton

class PromoCodeViewHolder(
    private val binding: ItemPromoCodeBinding,
    private val callToAction: (position: Int) -> Unit,
    private val onBonusCashLegalInfoClick: (id: String?, code: String, associate: Boolean) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    private lateinit var currentPromoRewardsItem: PromoRewardsModel.PromoRewardsItem

    /**
     * Captured once when the holder is built from the layout's own discount color. It restores
     * that color after a zero discount has recolored a recycled row.
     */
    private val defaultDiscountTextColors = binding.promoCodeDiscount.textColors

    init {
        binding.removeButton.setDebouncedClickListener {
            callToAction(adapterPosition)
        }
        binding.promoCodeTitle.setDebouncedClickListener {
            onBonusCashLegalInfoClick(
                currentPromoRewardsItem.id,
                currentPromoRewardsItem.code,
                currentPromoRewardsItem.associate
            )
        }
    }

    fun bind(data: PromoRewardsModel.PromoRewardsItem) {
        currentPromoRewardsItem = data
        binding.promoCodeTitle.text = data.promotionDescription
        binding.promoCodeCoupon.text = data.displayName

        // A null errorMessage hides the error view. Any other value is shown as its text.
        if (data.errorMessage != null) {
            binding.promoCodeErrorMessage.text = data.errorMessage
            binding.promoCodeErrorMessage.showView()
        } else {
            binding.promoCodeErrorMessage.hideView()
        }

        // A zero discount is shown in its own color
        if (data.amountText.parseAndFormatCurrency() == "$0.00"){
            // zeroDiscountColor is a color resource id resolved through the context. The match is
            // an exact string compare on the formatted amount, so only text that formats to
            // "$0.00" takes this color. Every other amount gets the saved default colors back.
            binding.promoCodeDiscount.setTextColor(binding.root.context.getColor(data.zeroDiscountColor))
        } else {
            binding.promoCodeDiscount.setTextColor(defaultDiscountTextColors)
        }
        binding.promoCodeDiscount.text = data.amountText.parseAndFormatCurrency()
        // Screen readers get the raw amountText, while the visible text is its formatted form.
        binding.promoCodeDiscount.contentDescription = data.amountText

        updateRemoveButton(data)
    }

    private fun updateRemoveButton(data: PromoRewardsModel.PromoRewardsItem) {
        // Only REMOVE_ENABLED shows the button here. Other values hide and disable it.
        if (data.sideButton == PromoRewardsSideButton.REMOVE_ENABLED) {
            binding.removeButton.visibility = View.VISIBLE
            binding.removeButton.isEnabled = true
            // The description joins the code and the amount with a space, so code "SAVE" with
            // amount "5.00" is read as "SAVE 5.00".
            binding.removeButton.contentDescription = "${data.code} ${data.amountText}"

        } else {
            binding.removeButton.visibility = View.GONE
            binding.removeButton.isEnabled = false
        }
    }
}
