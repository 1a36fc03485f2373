package com.valvirex.velmedex.presentation.session.profile.signin.password.otp

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

@Suppress("UNCHECKED_CAST")
internal class OtpCheckEmailFragmentObserver<T>(val function: (T) -> Unit) : Observer<T>,
    FunctionAdapter {

    /**
     * Any observer wrapping the same function counts as equal, so a newly built wrapper matches
     * one already registered.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && (other is FunctionAdapter && this.functionDelegate == other.functionDelegate)
    }

    override fun getFunctionDelegate(): Function<*> = this.function

    override fun hashCode() = this.functionDelegate.hashCode()

    override fun onChanged(value: T) {
        this.function(value)
    }
}
