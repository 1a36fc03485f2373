/*
 * Calls onSwitchItemClick the same way PopulateSwitchItemClickFunction does; the Int, the Boolean
 * and the (Boolean) -> Unit callback all pass through unchanged.
 */
package com.valvirex.velmedex.presentation.home.profile.account.newAccountDesign

import kotlin.jvm.internal.FunctionReferenceImpl

internal class PopulateSwitchItemClickFunctionAlt(receiver: Any?) :
    FunctionReferenceImpl(3, receiver, AccountFragment::class.java, "onSwitchItemClick", "onSwitchItemClick(IZLkotlin/jvm/functions/Function1;)V", 0),
    (Int, Boolean, (Boolean) -> Unit) -> Unit {
    override fun invoke(p1: Int, p2: Boolean, p3: (Boolean) -> Unit) {
        (receiver as AccountFragment).onSwitchItemClick(p1, p2, p3)
    }
}
