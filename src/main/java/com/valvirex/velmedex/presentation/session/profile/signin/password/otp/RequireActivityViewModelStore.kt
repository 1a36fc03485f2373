/*
 * Supplies the hosting activity's ViewModelStore, so view models obtained through it outlive the
 * fragment and are shared within that activity.
 */
package com.valvirex.velmedex.presentation.session.profile.signin.password.otp

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

// Store producer returning the hosting activity's ViewModelStore.
internal class RequireActivityViewModelStore(
    private val fragment: Fragment
) : Function0<ViewModelStore> {
    @Override
    public override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
