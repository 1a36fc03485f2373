/*
 * Wraps FormAddressViewModel.onEmailTextChange as a one-argument Kotlin function, forwarding each
 * CharSequence to the view model given at construction.
 */
package com.valvirex.velmedex.presentation.home.profile.account.address.form

import kotlin.jvm.internal.FunctionReferenceImpl

internal class EmailTextChangeReference(
    receiver: FormAddressViewModel?
) : FunctionReferenceImpl(1, receiver, FormAddressViewModel::class.java, "onEmailTextChange", "onEmailTextChange(Ljava/lang/CharSequence;)V", 0) , Function1<CharSequence?, Unit> {
    /**
     * The receiver is cast back to the view model on every call and the text is passed through
     * unchanged.
     */
    override fun invoke(sequence: CharSequence?) {
        (this.receiver as FormAddressViewModel).onEmailTextChange(sequence)
    }
}
