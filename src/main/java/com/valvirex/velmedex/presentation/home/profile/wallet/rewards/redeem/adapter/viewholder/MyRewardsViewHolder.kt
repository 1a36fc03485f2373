/*
 * Binds a reward row: section title, amount, expiry, underlined terms and code-action texts, and
 * whether the code button is enabled. A debounced tap forwards the promo code with title and the
 * bar code to the constructor callback, reading fields that bind sets, so a reused holder reports
 * the latest item.
 */
package com.valvirex.velmedex.presentation.home.profile.wallet.rewards.redeem.adapter.viewholder

import android.text.Spannable
import android.text.method.LinkMovementMethod
import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.databinding.ItemMyRewardsBinding
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.home.profile.wallet.rewards.redeem.model.MyRewardsEarnAndRedeemItem
import com.valvirex.velmedex.presentation.utils.BrandManager
import com.valvirex.common.utils.extensions.debounceClick
import com.valvirex.common.utils.extensions.toUnderLineSpannable

class MyRewardsViewHolder(private val binding: ItemMyRewardsBinding, private val showCodeAction: (Spannable, String) -> Unit) :
    RecyclerView.ViewHolder(binding.root) {

    private var promoCodeWithTitle: Spannable? = null
    private var barCode: String? = null

    init {
        binding.buttonCodeAction.debounceClick {
            // Both values must be non-null for the callback to run; a missing bar code alone
            // suppresses it.
            if (promoCodeWithTitle != null && barCode != null) {
                showCodeAction(promoCodeWithTitle!!, barCode!!)
            }
        }
        binding.textViewTerms.movementMethod = LinkMovementMethod.getInstance()
    }

    fun bind(earningItem: MyRewardsEarnAndRedeemItem.RewardItem) = with(binding) {
        promoCodeWithTitle = earningItem.promoCodeWithTitle
        barCode = earningItem.barCode
        // For Athleta only, the title is lowercased and then its first character uppercased, so
        // "MY REWARDS" becomes "My rewards"; other brands show the title unchanged.
        if (BrandManager.INSTANCE.currentBrand == Brand.Athleta) {
            textSectionTitle.text = earningItem.sectionTitle.lowercase().replaceFirstChar {
                it.uppercase()
            }
        } else {
            textSectionTitle.text = earningItem.sectionTitle
        }
        textAmount.text = earningItem.amountValue
        textExpirationInfo.text = earningItem.expirationDate
        textViewTerms.text = earningItem.viewTerms.toUnderLineSpannable()
        // isRedeemable decides whether the button accepts taps at all.
        buttonCodeAction.isEnabled = earningItem.isRedeemable
        buttonCodeAction.text = earningItem.codeAction.toUnderLineSpannable()
    }
}
