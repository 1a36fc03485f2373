/*
 * Returns the host activity's ViewModelStore on each call; requireActivity throws when the
 * fragment has no activity.
 */
package com.valvirex.velmedex.presentation.home

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

public class HeaderActivityStoreLambda(private val fragment: Fragment) : Function0<ViewModelStore> {
  override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
