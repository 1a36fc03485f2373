/*
 * Returns the host activity's view model store, so view models resolved through it are shared with
 * the activity and live as long as the activity does.
 */
package com.valvirex.velmedex.presentation.session.profile.register

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.internal.Lambda

class FragmentViewModelStoreProvider(
    private val fragment: Fragment
) : Lambda<ViewModelStore>(0), Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore =
        fragment.requireActivity().viewModelStore
}
