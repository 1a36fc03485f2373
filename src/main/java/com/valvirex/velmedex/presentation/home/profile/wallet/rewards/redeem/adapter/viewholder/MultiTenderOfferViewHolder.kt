/*
 * Binds a multi-tender offer row and, on a debounced tap of its show-code button, hands the stored
 * promo code and bar code to the callback passed in at construction. The listener is set once in
 * init and reads fields that bind overwrites, so a reused holder reports the item bound last.
 */
package com.valvirex.velmedex.presentation.home.profile.wallet.rewards.redeem.adapter.viewholder

import android.text.Spannable
import android.text.method.LinkMovementMethod
import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.databinding.ItemMultiTenderOfferBinding
import com.valvirex.velmedex.presentation.home.profile.wallet.rewards.redeem.model.MyRewardsEarnAndRedeemItem
import com.valvirex.common.utils.extensions.debounceClick
import com.valvirex.common.utils.extensions.gone
import com.valvirex.common.utils.extensions.visible

class MultiTenderOfferViewHolder(private val binding: ItemMultiTenderOfferBinding, private val showCodeAction: (Spannable, String) -> Unit) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * Set by bind; while it is null, taps on the show-code button do nothing.
     */
    private var promoCode: Spannable? = null
    private var barCode: String? = null

    init {

        binding.buttonShowCode.debounceClick {
            promoCode?.let { showCodeAction(it, barCode.toString()) }
        }
        // LinkMovementMethod lets links inside the terms text respond to taps.
        binding.textViewTerms.movementMethod = LinkMovementMethod.getInstance()
    }

    fun bind(item: MyRewardsEarnAndRedeemItem.MultiTenderOfferItem) = with(binding) {
        promoCode = item.promoCode
        barCode = item.barCode
        item.availability?.let {
            // When shouldHidePromoDates is set, the availability line is hidden even though its
            // text exists.
            if (item.shouldHidePromoDates) {
                textRewardAvailability.gone()
            } else {
                textRewardAvailability.text = it
                textRewardAvailability.visible()
            }
        } ?: textRewardAvailability.gone()
        textRewardDesc.text = item.description
        textViewTerms.text = item.viewTermsText
    }
}
