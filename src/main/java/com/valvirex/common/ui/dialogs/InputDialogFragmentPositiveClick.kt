/*
 * When invoked, passes the text in the binding's inputText to the previous back stack entry under
 * INPUT_DIALOG_PAYLOAD_KEY, if such an entry exists, then dismisses the dialog either way.
 */
package com.valvirex.common.ui.dialogs

import androidx.navigation.fragment.NavHostFragment
import kotlin.jvm.internal.Lambda

internal class InputDialogFragmentPositiveClick(private val fragment: InputDialogFragment) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        val navController = NavHostFragment.findNavController(fragment)
        val savedState = navController.previousBackStackEntry?.savedStateHandle
        savedState?.set("INPUT_DIALOG_PAYLOAD_KEY", fragment.binding.inputText.text.toString())
        fragment.dialog?.dismiss()
    }
}
