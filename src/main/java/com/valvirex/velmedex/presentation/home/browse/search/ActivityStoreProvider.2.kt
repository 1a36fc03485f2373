package com.valvirex.velmedex.presentation.home.browse.search

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityStoreProvider(
    private val fragment: Fragment
) : () -> ViewModelStore {
    /**
     * The activity-scoped store means these view models live as long as the activity.
     */
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
