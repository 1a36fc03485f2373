/*
 * Binds a multi-tender offer row. bind stores the promo code spannable and barcode for the
 * show-code button and fills the availability, description and terms texts. The button calls
 * showCodeAction only when both stored values are non-null.
 */
package app.rewards.viewholders

import android.text.Spannable
import android.text.method.LinkMovementMethod
import androidx.recyclerview.widget.RecyclerView
import app.ext.hideView
import app.ext.setDebouncedClickListener
import app.ext.showView
import com.valvirex.velmedex.databinding.ItemMultiTenderOfferBinding
import com.valvirex.velmedex.presentation.home.profile.wallet.rewards.redeem.model.MyRewardsEarnAndRedeemItem

class MultiTenderOfferViewHolder(
    private val binding: ItemMultiTenderOfferBinding,
    private val showCodeAction: (Spannable, String) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    private var promoCodeSpannable: Spannable? = null
    private var barcode: String? = null

    init {
        binding.buttonShowCode.setDebouncedClickListener {
            promoCodeSpannable?.let { code ->
                barcode?.let { bar ->
                    showCodeAction.invoke(code, bar)
                }
            }
        }
        // LinkMovementMethod lets link spans in the terms text respond to taps. It is set once
        // here because it stays on the view across binds.
        binding.viewTerms.movementMethod = LinkMovementMethod.getInstance()
    }

    fun bind(item: MyRewardsEarnAndRedeemItem.MultiTenderOfferItem) {
        // Overwritten on every bind, so a recycled holder's show-code click uses this offer's code
        // and barcode.
        promoCodeSpannable = item.promoCode
        barcode = item.barCode

        // A null availability hides the line. shouldHidePromoDates hides the line even
        // when dates exist.
        item.availability?.run {
            if (item.shouldHidePromoDates) {
                binding.textRewardAvailability.hideView()
            } else {
                binding.textRewardAvailability.apply {
                    text = this@run
                    showView()
                }
            }
        } ?: binding.textRewardAvailability.hideView()

        binding.rewardDescription.text = item.description
        binding.viewTerms.text = item.viewTermsText
    }
}
