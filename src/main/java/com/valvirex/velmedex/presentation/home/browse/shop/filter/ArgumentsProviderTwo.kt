/*
 * Returns the fragment's arguments at call time, so a fragment created without arguments makes the
 * call throw IllegalStateException.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.filter

import android.os.Bundle
import androidx.fragment.app.Fragment

class ArgumentsProviderTwo(private val fragment: Fragment) : Function0 <Bundle> {
    override fun invoke(): Bundle {
        return fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
    }
}
