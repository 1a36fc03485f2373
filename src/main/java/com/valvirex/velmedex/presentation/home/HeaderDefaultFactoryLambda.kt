/*
 * Gives the host activity's default ViewModel factory each time it is invoked, so the fragment
 * must be attached at that moment.
 */
package com.valvirex.velmedex.presentation.home

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

public class HeaderDefaultFactoryLambda(private val fragment: Fragment) : Function0<ViewModelProvider.Factory>
    {
  override fun invoke(): ViewModelProvider.Factory = fragment.requireActivity().defaultViewModelProviderFactory
}
