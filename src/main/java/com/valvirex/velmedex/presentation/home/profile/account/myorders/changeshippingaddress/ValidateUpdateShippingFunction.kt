/*
 * Binds validateUpdateShippingButton of a ChangeShippingAddressFragment as a function of one
 * String; invoke casts the bound receiver, so the call throws unless it is that fragment type.
 */
package com.valvirex.velmedex.presentation.home.profile.account.myorders.changeshippingaddress

import kotlin.jvm.internal.FunctionReferenceImpl

/** Bound reference to [ChangeShippingAddressFragment.validateUpdateShippingButton]. */
internal class ValidateUpdateShippingFunction(receiver: Any?) : FunctionReferenceImpl(
    1, receiver, ChangeShippingAddressFragment::class.java, "validateUpdateShippingButton",
    "validateUpdateShippingButton(Ljava/lang/String;)V", 0
), (String) -> Any? {

    override fun invoke(p0: String) {
        (receiver as ChangeShippingAddressFragment).validateUpdateShippingButton(p0)
    }
}
