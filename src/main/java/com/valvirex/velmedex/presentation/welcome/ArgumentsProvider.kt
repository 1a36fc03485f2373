/*
 * Returns the fragment's arguments when invoked, and throws IllegalStateException if none were
 * set.
 */
package com.valvirex.velmedex.presentation.welcome

import android.os.Bundle
import androidx.fragment.app.Fragment

class ArgumentsProvider(private val fragment: Fragment) : Function0<Bundle> {
    override operator fun invoke(): Bundle = fragment.arguments
        ?: throw IllegalStateException("Fragment $fragment has null arguments")
}
