/*
 * Resolves the activity's default ViewModelProvider.Factory at call time, not at construction, so
 * requireActivity throws if the fragment is detached.
 */
package com.valvirex.velmedex.presentation.home

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

public class HeaderFactoryLambda(private val fragment: Fragment) : Function0<ViewModelProvider.Factory> {
  override fun invoke(): ViewModelProvider.Factory = fragment.requireActivity().defaultViewModelProviderFactory
}
