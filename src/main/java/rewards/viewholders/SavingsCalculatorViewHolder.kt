/*
 * Binds the savings-calculator card in the bag. It shows discount, savings and totals, and a card
 * image and offer text. The card's apply button reports the savings amount and pre-approval flag
 * from the latest bind.
 */
package rewards.viewholders

import android.text.method.LinkMovementMethod
import androidx.recyclerview.widget.RecyclerView
import app.ext.setDebouncedClickListener
import com.fullstory.FS
import com.valvirex.velmedex.databinding.ItemMyBagSavingsCalculatorBinding
import com.valvirex.velmedex.presentation.home.shared.dropship.model.MyBagUIModel

class SavingsCalculatorViewHolder constructor(
    private val binding: ItemMyBagSavingsCalculatorBinding,
    private val onSavingCalculatorApplyNowClick: (savingsAmount: String, preApproved: Boolean) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Assigned in renderSavingsCalculator. The apply button reads it, so a tap before the first
     * bind would find it uninitialized.
     */
    private lateinit var savingsAmount: String
    private var preApproved: Boolean = false

    init {
        // Lets links inside the offer details text respond to taps.
        binding.offerDetailsText.movementMethod = LinkMovementMethod.getInstance()
        binding.buttonSavingCalculatorApplyNow.setDebouncedClickListener {
            // Reads the fields when tapped, so a recycled holder reports the values of its latest
            // bind.
            onSavingCalculatorApplyNowClick(savingsAmount, preApproved)
        }
    }

    fun bind(item: MyBagUIModel.MyBagUISavingsCalculatorItem) {
        renderSavingsCalculator(item)
    }

    private fun renderSavingsCalculator(item: MyBagUIModel.MyBagUISavingsCalculatorItem) {
        savingsAmount = item.savings
        preApproved = item.isPreApproved
        binding.offerDetailsText.visibility = item.offerDetailsVisibility
        // The card image is set through the FullStory resource call instead of directly on the
        // view.
        FS.Resources_setImageResource(binding.cardImage, item.cardImg)
        binding.discountNumber.text = item.discount
        binding.savingsNumber.text = item.savingsNumber
        binding.estimatedTotalNumber.text = item.total
        binding.totalWithCardText.text = item.totalWithCard
        binding.cardPromotionDescription.text = item.promotionDescription
        binding.offerDetailsText.text = item.offerDetailsText
        binding.buttonSavingCalculatorApplyNow.setBackgroundResource(item.backgroundCTA)
    }
}
