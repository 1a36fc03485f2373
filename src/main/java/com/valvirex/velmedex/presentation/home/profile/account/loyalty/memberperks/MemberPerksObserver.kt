/*
 * Adapts a plain function into a LiveData Observer that passes each value straight to it.
 */
package com.valvirex.velmedex.presentation.home.profile.account.loyalty.memberperks

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class MemberPerksObserver(private val function: (Any) -> Unit) : Observer<Any>,
    FunctionAdapter {
    override fun onChanged(value: Any) {
        function(value)
    }

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Equality follows the wrapped function; anything not both Observer and FunctionAdapter yields
     * null and never matches.
     */
    override fun equals(other: Any?): Boolean {
        val thisFun = this.getFunctionDelegate()
        val thatFun = (other as? Observer<*>)?.let { it as? FunctionAdapter }?.getFunctionDelegate()
        return thisFun == thatFun
    }

    override fun hashCode() = getFunctionDelegate().hashCode()
}
