package com.valvirex.common.ui.dialogs

import androidx.navigation.fragment.NavHostFragment
import kotlin.jvm.internal.Lambda

internal class InformationDialogFragmentPositiveClick(private val fragment: InformationDialogFragment) : Lambda<Unit>(0), Function0<Unit> {
    /**
     * Writes true under CLICK_POSITIVE_EVENT_KEY. If there is no previous back stack entry, nothing is written,
     * but the dialog still dismisses.
     */
    override fun invoke() {
        val navController = NavHostFragment.findNavController(fragment)
        navController.previousBackStackEntry?.savedStateHandle?.set("CLICK_POSITIVE_EVENT_KEY", true)
        fragment.dialog?.dismiss()
    }
}
