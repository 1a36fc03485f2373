/*
 * Adapts AccountFragment.onSwitchItemClick to a function that takes an Int, a Boolean and a
 * (Boolean) -> Unit callback.
 */
package com.valvirex.velmedex.presentation.home.profile.account.newAccountDesign

import kotlin.jvm.internal.FunctionReferenceImpl

internal class PopulateSwitchItemClickFunction(receiver: Any?) :
    FunctionReferenceImpl(3, receiver, AccountFragment::class.java, "onSwitchItemClick", "onSwitchItemClick(IZLkotlin/jvm/functions/Function1;)V", 0),
    (Int, Boolean, (Boolean) -> Unit) -> Unit {
    /**
     * p3 is passed on here and not called; the fragment decides whether it runs.
     */
    override fun invoke(p1: Int, p2: Boolean, p3: (Boolean) -> Unit) {
        (receiver as AccountFragment).onSwitchItemClick(p1, p2, p3)
    }
}
