package com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review

import com.valvirex.velmedex.presentation.home.buy.checkout.CheckoutSharedViewModel

internal class CardMemberBannerAction(private val state: CheckoutSharedViewModel.CardMemberExclusiveBannerState, private val fragment: MelteNexFragment) : Function0<Unit> {
    override fun invoke() {
        onUseCard()
    }

    // The state is expected to be the banner variant that carries a use-card action.
    fun onUseCard() {
        // Any other banner state makes this cast throw ClassCastException.
        val str = (state as CheckoutSharedViewModel.CardMemberExclusiveBannerState.ShowBannerWithUseCardAction).cardId
        // A null card id makes the action do nothing.
        if (str != null) {
            MelteNexFragment.useCard(fragment, str)
        }
    }
}
