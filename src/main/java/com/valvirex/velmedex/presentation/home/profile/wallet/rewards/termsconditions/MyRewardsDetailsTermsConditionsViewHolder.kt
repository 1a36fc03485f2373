/*
 * Binds a Spannable of terms and conditions into one RecyclerView row's description view.
 */
package com.valvirex.velmedex.presentation.home.profile.wallet.rewards.termsconditions

import android.text.Spannable
import android.text.method.LinkMovementMethod
import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.databinding.ItemWalletRewardsDetailsTermsConditionsBinding

class MyRewardsDetailsTermsConditionsViewHolder(
    private val binding: ItemWalletRewardsDetailsTermsConditionsBinding
) : RecyclerView.ViewHolder(binding.root) {
    init {
        // Set once per holder, not on every bind, so clickable spans in rebound text still respond
        // to taps.
        binding.description.movementMethod = LinkMovementMethod.getInstance()
    }

    fun bind(item: Spannable) {
        binding.description.text = item
    }
}
