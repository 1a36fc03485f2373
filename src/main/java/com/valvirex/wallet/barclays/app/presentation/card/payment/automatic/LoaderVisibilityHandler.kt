/*
 * Passes each loading flag to the fragment's showLoader.
 */
package com.valvirex.wallet.barclays.app.presentation.card.payment.automatic

internal class LoaderVisibilityHandler(
    private val fragment: AutomaticPaymentsFragment
) : Function1<Boolean, Unit> {
    override fun invoke(loading: Boolean) {
        fragment.showLoader(loading)
    }
}
