/*
 * Returns the fragment's argument bundle on demand, failing fast with IllegalStateException when
 * no arguments were set.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp

import android.os.Bundle
import androidx.fragment.app.Fragment

class FragmentArgumentsProvider(private val fragment: Fragment) : () -> Bundle {
    override fun invoke(): Bundle {
        return fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
    }
}
