/*
 * Looks up the host activity's ViewModelStore on every invocation; requireActivity throws if the
 * fragment is not attached.
 */
package com.valvirex.velmedex.presentation.home

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

public class HeaderOwnerStoreLambda(private val fragment: Fragment) : Function0<ViewModelStore>
    {
  override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
