package com.valvirex.velmedex.presentation.home.profile.wallet.rewards

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

/**
 * Класс, использующийся для получения [ViewModelStore] из фрагмента.
 *
 * @property fragment - фрагмент, который предоставляет доступ к родительской активити
 * */
class ActivityViewModelStoreSupplier(private val fragment: Fragment) :
    () -> ViewModelStore {
    /**
     * Looked up on every call, so calling it before the fragment is attached makes requireActivity
     * throw.
     */
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
