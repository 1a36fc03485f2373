/*
 * Lazily supplies the hosting activity's ViewModelStore, so view models created through it live at
 * activity scope rather than fragment scope.
 */
package com.valvirex.velmedex.presentation.home.profile.wallet.cash

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

private class ActivityViewModelStoreProvider(
    val fragment: Fragment
) : Function0<ViewModelStore> {
    /**
     * requireActivity throws if the fragment is not attached when this is invoked.
     */
    override fun invoke() = fragment.requireActivity().viewModelStore
}
