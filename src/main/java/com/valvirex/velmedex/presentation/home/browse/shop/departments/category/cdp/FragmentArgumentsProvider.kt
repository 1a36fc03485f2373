/*
 * Supplies the fragment's arguments Bundle on demand as a zero-argument function.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.cdp

import android.os.Bundle
import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda

internal class FragmentArgumentsProvider(
    private val fragment: Fragment,
) : Lambda<Bundle>(0), () -> Bundle {
    /**
     * Arguments are read at call time, and a missing Bundle fails with IllegalStateException
     * naming the fragment.
     */
    override fun invoke(): Bundle {
        return fragment.arguments
            ?: throw IllegalStateException("Fragment $fragment has null arguments")
    }
}
