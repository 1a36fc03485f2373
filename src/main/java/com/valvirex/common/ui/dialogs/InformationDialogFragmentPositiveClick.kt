package com.valvirex.common.ui.dialogs

import androidx.navigation.fragment.NavHostFragment
import kotlin.jvm.internal.Lambda

internal class InformationDialogFragmentPositiveClick(private val fragment: InformationDialogFragment) : Lambda<Unit>(0), Function0<Unit> {
    /**
     * Writes true under CLICK_POSITIVE_EVENT_KEY. If K() or h() yields null, nothing is written,
     * but the dialog still dismisses.
     */
    override fun invoke() {
        val navController = NavHostFragment.findNavController(fragment)
        navController.K()?.h()?.l("CLICK_POSITIVE_EVENT_KEY", true)
        fragment.dialog?.dismiss()
    }
}
