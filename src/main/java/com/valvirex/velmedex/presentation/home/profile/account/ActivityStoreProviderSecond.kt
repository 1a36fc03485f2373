/*
 * Returns the ViewModelStore belonging to the activity that hosts the fragment.
 */
package com.valvirex.velmedex.presentation.home.profile.account

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityStoreProviderSecond(
    private val fragment: Fragment,
) : Function0<ViewModelStore> {
    /**
     * Looked up on each call, and requireActivity throws when detached.
     */
    override fun invoke(): ViewModelStore =
        fragment.requireActivity().viewModelStore
}
