/*
 * Binds handleEditAddress of a ChangeShippingAddressFragment as a function of one String, which it
 * passes through unchanged; a receiver that is null or of another type makes invoke throw.
 */
package com.valvirex.velmedex.presentation.home.profile.account.myorders.changeshippingaddress

import kotlin.jvm.internal.FunctionReferenceImpl

/** Bound reference to [ChangeShippingAddressFragment.handleEditAddress]. */
internal class HandleEditAddressFunction(receiver: Any?) : FunctionReferenceImpl(
    1, receiver, ChangeShippingAddressFragment::class.java, "handleEditAddress",
    "handleEditAddress(Ljava/lang/String;)V", 0
), (String) -> Any? {

    override fun invoke(p0: String) {
        (receiver as ChangeShippingAddressFragment).handleEditAddress(p0)
    }
}
