/*
 * Binds handleAddAddress of a ChangeShippingAddressFragment as a no-argument function; two
 * instances over one receiver compare equal, since function references compare by name, signature
 * and receiver.
 */
package com.valvirex.velmedex.presentation.home.profile.account.myorders.changeshippingaddress

import kotlin.jvm.internal.FunctionReferenceImpl

/** Bound reference to [ChangeShippingAddressFragment.handleAddAddress]. */
internal class HandleAddAddressFunction(receiver: Any?) : FunctionReferenceImpl(
    0, receiver, ChangeShippingAddressFragment::class.java, "handleAddAddress", "handleAddAddress()V", 0
), () -> Any? {

    override fun invoke() {
        (receiver as ChangeShippingAddressFragment).handleAddAddress()
    }
}
