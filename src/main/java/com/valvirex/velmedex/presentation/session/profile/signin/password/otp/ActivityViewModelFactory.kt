/*
 * Supplies the hosting activity's default view model factory; requireActivity throws
 * IllegalStateException if the fragment is not attached to an activity.
 */
package com.valvirex.velmedex.presentation.session.profile.signin.password.otp

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

// Factory producer returning the hosting activity's default factory.
internal class ActivityViewModelFactory(
    private val fragment: Fragment
) : Function0<ViewModelProvider.Factory> {
    @Override
    public override fun invoke(): ViewModelProvider.Factory =
        fragment.requireActivity().defaultViewModelProviderFactory
}
