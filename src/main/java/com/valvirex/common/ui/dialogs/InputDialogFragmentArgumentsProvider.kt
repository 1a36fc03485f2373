/*
 * Returns the fragment's arguments Bundle when invoked, and throws an IllegalStateException naming
 * the fragment if there are none.
 */
package com.valvirex.common.ui.dialogs

import android.os.Bundle
import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda

class InputDialogFragmentArgumentsProvider(private val fragment: Fragment) : Lambda<Bundle>(0),
    Function0<Bundle> {
    override fun invoke(): Bundle {
        return fragment.arguments
            ?: throw IllegalStateException("Fragment $fragment has null arguments")
    }
}
