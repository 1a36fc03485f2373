/*
 * Binds updateAddressAdapter of a ChangeShippingAddressFragment as a one-argument function over a
 * list of AddressUiModel; two instances on one fragment are equal, and invoke casts the receiver
 * before forwarding the list.
 */
package com.valvirex.velmedex.presentation.home.profile.account.myorders.changeshippingaddress

import com.valvirex.velmedex.presentation.home.profile.account.address.AddressUiModel
import kotlin.jvm.internal.FunctionReferenceImpl

/** Bound reference to [ChangeShippingAddressFragment.updateAddressAdapter]. */
internal class UpdateAddressAdapterFunction(receiver: Any?) : FunctionReferenceImpl(
    1, receiver, ChangeShippingAddressFragment::class.java, "updateAddressAdapter",
    "updateAddressAdapter(Ljava/util/List;)V", 0
), (List<AddressUiModel>) -> Any? {

    override fun invoke(p0: List<AddressUiModel>) {
        (receiver as ChangeShippingAddressFragment).updateAddressAdapter(p0)
    }
}
