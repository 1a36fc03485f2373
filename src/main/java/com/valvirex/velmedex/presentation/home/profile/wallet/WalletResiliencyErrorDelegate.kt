/*
 * Contract for replacing wallet content with an error view that offers a retry.
 */
package com.valvirex.velmedex.presentation.home.profile.wallet

import android.view.View
import android.view.ViewStub

internal interface WalletResiliencyErrorDelegate {
    fun showResiliency(viewStub: ViewStub, contentView: View, retryAction: () -> Unit)
}
