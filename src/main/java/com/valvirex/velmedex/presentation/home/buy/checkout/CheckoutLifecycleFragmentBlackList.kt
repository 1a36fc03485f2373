/*
 * Treats any fragment that implements NonCheckout as a non-checkout fragment.
 */
package com.valvirex.velmedex.presentation.home.buy.checkout

import androidx.fragment.app.Fragment
import com.valvirex.common.ui.interfaces.NonCheckout

interface CheckoutLifecycleFragmentBlackList {
    fun isNonCheckoutFragment(fragment: Fragment) = fragment is NonCheckout
}
