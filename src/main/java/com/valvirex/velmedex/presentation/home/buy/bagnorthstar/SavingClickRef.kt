/*
 * A bound two-argument reference that passes a View and a String to onSavingClick on the fragment
 * receiver, in that order.
 */
package com.valvirex.velmedex.presentation.home.buy.bagnorthstar

import android.view.View
import kotlin.jvm.internal.FunctionReferenceImpl

internal class SavingClickRef(receiver: Any) : FunctionReferenceImpl(2, receiver, MyBagNorthStarFragment::class.java, "onSavingClick", "onSavingClick(Landroid/view/View;Ljava/lang/String;)V", 0), Function2<View, String, Unit> {
    override fun invoke(p02: View, p12: String) {
        (receiver as MyBagNorthStarFragment).onSavingClick(p02, p12)
    }
}
