/*
 * A bound reference to CustomerServiceFragment.onSmsOptionSelected. Calling it with a string casts
 * the stored receiver to the fragment and forwards the string. The name and signature passed up
 * describe that method.
 */
package com.valvirex.velmedex.presentation.home.profile.account.customer

import kotlin.jvm.internal.FunctionReferenceImpl

private class SmsOptionSelectedReference(receiver: Any) :
    FunctionReferenceImpl(
        1,
        receiver,
        CustomerServiceFragment::class.java,
        "onSmsOptionSelected",
        "onSmsOptionSelected(Ljava/lang/String;)V",
        0
    ),
    Function1<String, Unit> {
    override fun invoke(p1: String) {
        (this.receiver as CustomerServiceFragment).onSmsOptionSelected(p1)
    }
}
