/*
 * Hands out the default ViewModelProvider.Factory of the fragment's host activity, so view model
 * creation uses the activity's factory.
 */
package com.valvirex.velmedex.presentation.home.profile.account.favorites

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class FragmentViewModelFactoryProviderCopy(private val fragment: Fragment) :
    Lambda<ViewModelProvider.Factory>(0), Function0<ViewModelProvider.Factory> {
    /**
     * Resolved on every invoke; requireActivity throws while detached.
     */
    override fun invoke(): ViewModelProvider.Factory =
        fragment.requireActivity().defaultViewModelProviderFactory
}
