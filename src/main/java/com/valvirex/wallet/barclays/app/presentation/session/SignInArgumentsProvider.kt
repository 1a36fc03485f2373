/*
 * Returns the fragment's arguments on each call and throws IllegalStateException when there are
 * none, so a caller never receives null.
 */
package com.valvirex.wallet.barclays.app.presentation.session

import android.os.Bundle
import androidx.fragment.app.Fragment

class SignInArgumentsProvider(private val fragment: Fragment) : () -> Bundle {
    override fun invoke(): Bundle {
        return fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
    }
}
