/*
 * Binds one redeemable reward row: section title, amount, expiry, an underlined terms link and a
 * code button. bind stores the promo code and bar code in fields that the click listener from init
 * reads. The button therefore passes the values from the most recent bind, and it does nothing
 * while either value is null.
 */
package app.rewards.viewholders

import android.text.Spannable
import android.text.method.LinkMovementMethod
import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.framework.utils.Brand
import app.ext.TextSpans
import app.ext.setDebouncedClickListener
import app.ui.common2.BrandConfig
import com.valvirex.velmedex.databinding.ItemMyRewardsBinding
import com.valvirex.velmedex.presentation.home.profile.wallet.rewards.redeem.model.MyRewardsEarnAndRedeemItem

class PromoCodeViewHolder(
    private val binding: ItemMyRewardsBinding,
    private val showCodeAction: (promoCode: Spannable, barCode: String) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Both stay null until the first bind.
     */
    private var promoCode: Spannable? = null
    private var barCode: String? = null

    init {
        // Only show the code once both the promo code and the bar code are known
        binding.buttonCodeAction.setDebouncedClickListener { promoCode?.let { code -> barCode?.let { showCodeAction(code, it) } } }
        binding.textViewTerms.movementMethod = LinkMovementMethod.getInstance()
    }

    fun bind(earningItem: MyRewardsEarnAndRedeemItem.RewardItem) {
        this.promoCode = earningItem.promoCodeWithTitle
        this.barCode = earningItem.barCode

        if (BrandConfig.getInstance().brand == Brand.Athleta) {
            // For Athleta the title becomes sentence case, so "MY REWARDS" becomes "My rewards".
            binding.textSectionTitle.text = earningItem.sectionTitle.lowercase().replaceFirstChar { it.uppercase() }
        } else {
        binding.textSectionTitle.text = earningItem.sectionTitle
        }

        binding.textAmount.text = earningItem.amountValue
        binding.textExpirationInfo.text = earningItem.expirationDate

        binding.textViewTerms.text = TextSpans.underline(earningItem.viewTerms)
        // Whether the code can be shown depends only on isRedeemable.
        binding.buttonCodeAction.isEnabled = earningItem.isRedeemable
        binding.buttonCodeAction.text = TextSpans.underline(earningItem.codeAction)
    }
}
