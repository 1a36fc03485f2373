package com.valvirex.velmedex.presentation.session.profile.signin.password.otp

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

@Suppress("UNCHECKED_CAST")
internal class OtpLocateAccountFragmentObserver<T>(val function: (T) -> Unit) : Observer<T>,
    FunctionAdapter {

    /**
     * Equality follows the wrapped function, so two wrappers of one function count as the same
     * observer here.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && (other is FunctionAdapter && this.functionDelegate == other.functionDelegate)
    }

    override fun getFunctionDelegate(): Function<*> = this.function

    override fun hashCode(): Int {
        return this.functionDelegate.hashCode()
    }

    override fun onChanged(value: T) {
        this.function(value)
    }
}
