package com.valvirex.velmedex.presentation.home.buy.checkout.neworder

import android.os.Bundle
import androidx.fragment.app.Fragment

/**
 * Returns the arguments of the [fragment] or throws an exception if the arguments are null.
 */

class ArgumentsProvider(private val fragment: Fragment) : () -> Bundle {
    /**
     * Throws when the fragment was created without arguments rather than substituting an empty
     * Bundle.
     */
    override fun invoke(): Bundle = fragment.arguments ?: throw IllegalStateException(
        "Fragment $fragment has null arguments"
    )
}
