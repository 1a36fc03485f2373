/*
 * Decides whether the bag merge should run after a login, based on the authentication type and the
 * last bag interaction recorded by MergeBagUserBagInteractionUseCase. Only an AUTHENTICATED login
 * can lead to a merge.
 */
package com.valvirex.velmedex.framework.session.postlogin

import com.valvirex.velmedex.domain.home.buy.postlogin.MergeBagUserBagInteractionUseCase
import com.valvirex.wallet.authentication.domain.signin.postlogin.PostLoginMergeBagHelper
import com.valvirex.wallet.authentication.domain.utils.AuthenticationType

class PostLoginMergeBagHelperImpl(
    private val mergeBagUserBagInteractionUseCase: MergeBagUserBagInteractionUseCase
) : PostLoginMergeBagHelper {

        override fun shouldMergeBagOnPostLogin(authenticationType: AuthenticationType): Boolean =
            when (authenticationType) {
                AuthenticationType.AUTHENTICATED -> {
                    // The order-confirmation check comes first, so that case never merges. Each
                    // helper calls getLastBagInteraction anew, so one decision can query it up to
                    // three times, and any interaction besides BagHasItems or CheckoutButtonTapped
                    // gives false.
                    when {
                        isFromOrderConfirmation() -> false
                        hasItemsInBag() || isCheckoutTapped() -> true
                        else -> false
                    }
                }
                // The when has no else branch, so it must list every AuthenticationType value;
                // these three never merge.
                AuthenticationType.GUEST,
                AuthenticationType.ANONYMOUS,
                AuthenticationType.RECOGNIZED -> {
                    false
                }
            }

    private fun hasItemsInBag() =
        mergeBagUserBagInteractionUseCase.getLastBagInteraction() ==
            MergeBagUserBagInteractionUseCase.BagInteraction.BagHasItems

    private fun isCheckoutTapped() =
        mergeBagUserBagInteractionUseCase.getLastBagInteraction() ==
            MergeBagUserBagInteractionUseCase.BagInteraction.CheckoutButtonTapped

    private fun isFromOrderConfirmation() =
        mergeBagUserBagInteractionUseCase.getLastBagInteraction() ==
            MergeBagUserBagInteractionUseCase.BagInteraction.OrderConfirmation
}
