/*
 * Supplies the wrapped fragment's arguments Bundle when invoked, throwing IllegalStateException
 * when the fragment has no arguments set.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.drarelor

import android.os.Bundle
import androidx.fragment.app.Fragment

class FragmentArgumentsProvider(private val fragment: Fragment) : Function0<Bundle> {

    override operator fun invoke(): Bundle =
        fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
}
