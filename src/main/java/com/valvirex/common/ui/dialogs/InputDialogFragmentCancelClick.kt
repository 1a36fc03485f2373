/*
 * When invoked, sets INPUT_DIALOG_CANCEL_KEY to true on the previous back stack entry, if there is
 * one, then dismisses the dialog.
 */
package com.valvirex.common.ui.dialogs

import androidx.navigation.fragment.NavHostFragment
import kotlin.jvm.internal.Lambda

internal class InputDialogFragmentCancelClick(private val fragment: InputDialogFragment) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        val navController = NavHostFragment.findNavController(fragment)
        navController.previousBackStackEntry?.savedStateHandle?.set("INPUT_DIALOG_CANCEL_KEY", true)
        fragment.dialog?.dismiss()
    }
}
