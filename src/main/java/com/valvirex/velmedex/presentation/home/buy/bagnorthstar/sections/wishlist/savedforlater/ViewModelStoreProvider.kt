/*
 * Lazily returns the host activity's ViewModelStore, so view models fetched through it are scoped
 * to the activity rather than the fragment.
 */
package com.valvirex.velmedex.presentation.home.buy.bagnorthstar.sections.wishlist.savedforlater

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.internal.Lambda

class ViewModelStoreProvider(private val fragment: Fragment) :
    Lambda<ViewModelStore>(0), Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
