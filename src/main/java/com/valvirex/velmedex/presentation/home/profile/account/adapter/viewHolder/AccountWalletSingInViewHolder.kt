/*
 * Shows the Barclays sign-in card in the account list and sends a navigation status to
 * onSignInClick when its call to action is tapped. The click handler is set once in init and reads
 * the status field, so bind can change what later taps send. When the model reports that sign-in
 * is needed, bind updates that field and clicks the button itself.
 */
package com.valvirex.velmedex.presentation.home.profile.account.adapter.viewHolder

import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.R
import com.valvirex.velmedex.databinding.AccountCardComponentBinding
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.home.profile.account.model.AccountWalletUiModel
import com.valvirex.velmedex.presentation.home.profile.wallet.barclays.OnBarclaysDeepLinkNavStatus
import com.valvirex.velmedex.presentation.utils.BrandManager
import com.valvirex.velmedex.presentation.utils.extensions.CaseType
import com.valvirex.velmedex.presentation.utils.extensions.toCase
import com.valvirex.common.utils.extensions.debounceClick
import com.valvirex.common.utils.extensions.toUnderLineSpannable

class AccountWalletSingInViewHolder(
    val binding: AccountCardComponentBinding,
    private val onSignInClick: (OnBarclaysDeepLinkNavStatus) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Starts as no action required; each bind resets it before it may set OnBarclaysNavMoveToWallet.
     */
    private var onBarclaysDeepLinkNavStatus: OnBarclaysDeepLinkNavStatus =
        OnBarclaysDeepLinkNavStatus.OnBarclaysNavNoActionRequired
    fun bind(barclaysSignIn: AccountWalletUiModel.BarclaysSignIn) = with(binding) {
        // For every brand except Brand.OldNavy, the title comes from the string resource in
        // sentence case and the call-to-action text is underlined.
        if (BrandManager.INSTANCE.currentBrand != Brand.OldNavy) {
            val callToActionText = binding.callToAction.text.toUnderLineSpannable()
            binding.cardTitle.setText(
                binding.root.context.getString(R.string.option_barclays_sign_in_account_title)
                    .toCase(CaseType.SENTENCE)
            )
            binding.callToAction.setText(callToActionText)
        }

        val cardStyle = barclaysSignIn.cardUiModel
        binding.card.cardElevation = cardStyle.cardElevation
        binding.card.strokeWidth = cardStyle.cardStrokeWidth
        binding.card.setCardBackgroundColor(cardStyle.cardBackgroundColor)

        onBarclaysDeepLinkNavStatus = OnBarclaysDeepLinkNavStatus.OnBarclaysNavNoActionRequired
        // The field is updated before performClick, so the tap this triggers sends the wallet
        // status.
        if (barclaysSignIn.onBarclaysDeepLinkNavStatus == OnBarclaysDeepLinkNavStatus.OnBarclaysNavSignInNeeded) {
            onBarclaysDeepLinkNavStatus = OnBarclaysDeepLinkNavStatus.OnBarclaysNavMoveToWallet
            binding.callToAction.performClick()
        }
    }

    init {
        binding.callToAction.debounceClick {
            onSignInClick(onBarclaysDeepLinkNavStatus)
        }
    }
}
