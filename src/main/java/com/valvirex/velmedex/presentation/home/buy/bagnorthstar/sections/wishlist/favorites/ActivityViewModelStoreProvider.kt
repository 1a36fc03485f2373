/*
 * On each invoke, reads the ViewModelStore of the activity hosting the fragment, throwing through
 * requireActivity when no activity is attached.
 */
package com.valvirex.velmedex.presentation.home.buy.bagnorthstar.sections.wishlist.favorites

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.internal.Lambda

public class ActivityViewModelStoreProvider(
    private val fragment: Fragment
) : Lambda<ViewModelStore>(0), Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
