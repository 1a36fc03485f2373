/*
 * Closed set of singleton outcomes for the Barclays deep-link navigation flow; because the class
 * is sealed, a `when` over it can cover all seven cases without an else branch.
 */
package com.valvirex.velmedex.presentation.home.profile.wallet.barclays

import androidx.annotation.Keep

@Keep
sealed class OnBarclaysDeepLinkNavStatus {
    object Connected : OnBarclaysDeepLinkNavStatus()
    object Pending : OnBarclaysDeepLinkNavStatus()
    object Failed : OnBarclaysDeepLinkNavStatus()
    object Dismissed : OnBarclaysDeepLinkNavStatus()
    object OnBarclaysNavNoActionRequired : OnBarclaysDeepLinkNavStatus()
    object OnBarclaysNavSignInNeeded : OnBarclaysDeepLinkNavStatus()
    object OnBarclaysNavMoveToWallet : OnBarclaysDeepLinkNavStatus()
}
