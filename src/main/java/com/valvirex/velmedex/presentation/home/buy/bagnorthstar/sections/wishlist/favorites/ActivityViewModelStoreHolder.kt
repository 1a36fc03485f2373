/*
 * Returns the host activity's ViewModelStore when invoked, scoping ViewModels to the activity;
 * requireActivity throws if the fragment is detached.
 */
package com.valvirex.velmedex.presentation.home.buy.bagnorthstar.sections.wishlist.favorites

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.internal.Lambda

public class ActivityViewModelStoreHolder(
  private val fragment: Fragment
) : Lambda<ViewModelStore>(0),
    Function0<ViewModelStore> {
  override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
