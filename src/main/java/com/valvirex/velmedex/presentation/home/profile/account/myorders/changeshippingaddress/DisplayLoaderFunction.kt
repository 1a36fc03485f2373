/*
 * Adapts displayLoader as a one-argument Boolean function bound to a receiver; invoke casts that
 * receiver to ChangeShippingAddressFragment, so any other receiver fails at call time.
 */
package com.valvirex.velmedex.presentation.home.profile.account.myorders.changeshippingaddress

import kotlin.jvm.internal.FunctionReferenceImpl

/** Bound reference to [ChangeShippingAddressFragment.displayLoader]. */
internal class DisplayLoaderFunction(receiver: Any?) : FunctionReferenceImpl(
    1, receiver, ChangeShippingAddressFragment::class.java, "displayLoader", "displayLoader(Z)V", 0
), (Boolean) -> Any? {

    override fun invoke(p0: Boolean) {
        (receiver as ChangeShippingAddressFragment).displayLoader(p0)
    }
}
