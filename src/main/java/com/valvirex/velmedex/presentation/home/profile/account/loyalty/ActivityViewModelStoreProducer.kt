/*
 * Hands out the hosting activity's ViewModelStore on each call, so the fragment must be attached
 * by then or requireActivity throws.
 */
package com.valvirex.velmedex.presentation.home.profile.account.loyalty

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

/**
 * Used by the by activityViewModels Fragment delegate
 */
class ActivityViewModelStoreProducer(private val fragment: Fragment):()->ViewModelStore{
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
