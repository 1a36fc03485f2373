/*
 * Adapts AccountFragment.goShowCodeBar to a (Spannable, String) -> Unit; the styled text and the
 * string reach the fragment unchanged and in that order.
 */
package com.valvirex.velmedex.presentation.home.profile.account.newAccountDesign

import android.text.Spannable
import kotlin.jvm.internal.FunctionReferenceImpl

internal class ShowCodeBarFunction(receiver: Any?) :
    FunctionReferenceImpl(2, receiver, AccountFragment::class.java, "goShowCodeBar", "goShowCodeBar(Landroid/text/Spannable;Ljava/lang/String;)V", 0), (Spannable, String) -> Unit {
    override fun invoke(p1: Spannable, p2: String) {
        (receiver as AccountFragment).goShowCodeBar(p1, p2)
    }
}
