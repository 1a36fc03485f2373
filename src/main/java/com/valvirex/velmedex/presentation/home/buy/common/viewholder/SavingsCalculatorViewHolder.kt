/*
 * Shows a My Bag card-savings summary and reports the Apply Now tap with the bound savings amount
 * and a pre-approval flag. init sets the link handling and the click handler once. bind copies the
 * two callback values into fields that the handler reads at click time. It then fills the texts,
 * card image, visibility and button background, and gives every label the same scaled size. A tap
 * before the first bind would throw, because savingsAmount is lateinit.
 */
package com.valvirex.velmedex.presentation.home.buy.common.viewholder

import android.text.method.LinkMovementMethod
import androidx.recyclerview.widget.RecyclerView
import com.fullstory.FS
import com.valvirex.velmedex.R
import com.valvirex.velmedex.databinding.ItemMyBagSavingsCalculatorBinding
import com.valvirex.velmedex.presentation.home.shared.dropship.model.MyBagUIModel
import com.valvirex.velmedex.presentation.utils.extensions.setTextSizeBasedOnScale
import com.valvirex.common.utils.extensions.debounceClick

class SavingsCalculatorViewHolder(
    private val binding: ItemMyBagSavingsCalculatorBinding,
    private val onSavingCalculatorApplyNowClick: (String, Boolean) -> Unit
) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Read by the Apply Now handler at click time, so the callback always gets the values from the
     * most recent bind.
     */
    private lateinit var savingsAmount: String
    /**
     * Stays false until the first bind.
     */
    private var isPreApproved: Boolean = false

    init {
        // LinkMovementMethod makes link spans inside the offer-details text respond to taps.
        binding.textOfferDetails.movementMethod = LinkMovementMethod.getInstance()
        binding.applyNowButton.debounceClick {
            onSavingCalculatorApplyNowClick.invoke(savingsAmount, isPreApproved)
        }
    }

    fun bind(item: MyBagUIModel.MyBagUISavingsCalculatorItem) {
        buildSavingsCalculator(item)
    }

    private fun buildSavingsCalculator(item: MyBagUIModel.MyBagUISavingsCalculatorItem) {
        // item.savings goes to the callback, while item.savingsNumber is what the row displays;
        // these are separate fields.
        savingsAmount = item.savings
        isPreApproved = item.isPreApproved

        with(binding) {
            textOfferDetails.visibility = item.offerDetailsVisibility
            // The card image is set through FullStory's FS wrapper rather than on cardImage
            // directly.
            FS.Resources_setImageResource(cardImage, item.cardImg)
            discountNumber.text = item.discount
            textSavingsNumber.text = item.savingsNumber
            textEstimatedTotalNumber.text = item.total
            textTotalWithCard.text = item.totalWithCard
            cardPromotionDescription.text = item.promotionDescription
            textOfferDetails.text = item.offerDetailsText
            applyNowButton.setBackgroundResource(item.backgroundCTA)

            // This nested with uses the same binding receiver. Every listed view, including the
            // button, gets the xxxs size scaled.
            with(binding) {
                discountNumber.setTextSizeBasedOnScale(root.context.resources.getDimension(R.dimen.xxxs_text_size))
                cardPromotionDescription.setTextSizeBasedOnScale(root.context.resources.getDimension(R.dimen.xxxs_text_size))
                textOfferDetails.setTextSizeBasedOnScale(root.context.resources.getDimension(R.dimen.xxxs_text_size))
                textEstimatedTotal.setTextSizeBasedOnScale(root.context.resources.getDimension(R.dimen.xxxs_text_size))
                textEstimatedTotalNumber.setTextSizeBasedOnScale(root.context.resources.getDimension(R.dimen.xxxs_text_size))
                textSavings.setTextSizeBasedOnScale(root.context.resources.getDimension(R.dimen.xxxs_text_size))
                textSavingsNumber.setTextSizeBasedOnScale(root.context.resources.getDimension(R.dimen.xxxs_text_size))
                textEstimatedTotalWithCard.setTextSizeBasedOnScale(root.context.resources.getDimension(R.dimen.xxxs_text_size))
                textTotalWithCard.setTextSizeBasedOnScale(root.context.resources.getDimension(R.dimen.xxxs_text_size))
                applyNowButton.setTextSizeBasedOnScale(root.context.resources.getDimension(R.dimen.xxxs_text_size))
            }
        }
    }
}
