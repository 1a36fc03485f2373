package com.valvirex.velmedex.presentation.store.shared.dialog

import androidx.fragment.app.FragmentActivity

/**
 * Interface for creating Dialog.
 */
interface StoreHoursDialog {
    /**
     * Works creating Dialog and fill the hours and specialHours list.
     */
    fun createStoreHoursDialog(
        activity: FragmentActivity, hours: List<String?>, specialHours: List<String?>
    )
}
