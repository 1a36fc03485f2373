/*
 * Lets the fragment's showCodeAction be passed around as a two-argument function, forwarding the
 * spannable and string unchanged.
 */
package com.valvirex.velmedex.presentation.home.profile.wallet.cash

import android.text.Spannable

private class ShowCodeActionHandler(
    val fragment: WalletGapCashSuperCashFragment
) : Function2<Spannable, String, Unit> {
    override fun invoke(p1: Spannable, p2: String) {
        fragment.showCodeAction(p1, p2)
    }
}
