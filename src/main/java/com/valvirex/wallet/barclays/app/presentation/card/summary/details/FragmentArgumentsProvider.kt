/*
 * Returns the fragment's arguments Bundle, read at each invoke rather than at construction, and
 * throws IllegalStateException naming the fragment when none are set.
 */
package com.valvirex.wallet.barclays.app.presentation.card.summary.details

import android.os.Bundle
import androidx.fragment.app.Fragment

class FragmentArgumentsProvider(private val fragment: Fragment) : Function0<Bundle> {
    override fun invoke(): Bundle = fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
}
