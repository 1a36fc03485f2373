/*
 * Returns the fragment's arguments Bundle at call time; if none were set, it throws
 * IllegalStateException naming the fragment.
 */
package com.valvirex.velmedex.presentation.home.profile.account.newAccountDesign

import android.os.Bundle
import androidx.fragment.app.Fragment

class ArgumentsProvider(private val fragment: Fragment) : () -> Bundle {
    override fun invoke(): Bundle  {
        return fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
    }
}
