/*
 * Supplies the fragment's arguments bundle on demand, throwing IllegalStateException if the
 * fragment has no arguments.
 */
package com.valvirex.velmedex.presentation.killswitch

import android.os.Bundle
import androidx.fragment.app.Fragment

class ArgumentsProvider(private val fragment: Fragment) : () -> Bundle {
    override fun invoke(): Bundle = fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
}
