/*
 * Supplies the host activity's ViewModelStore so view models are shared across the activity;
 * requireActivity throws if the fragment is detached.
 */
package com.valvirex.velmedex.presentation.home.buy.checkout.order

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

import kotlin.jvm.internal.Lambda

class ActivityViewModelStoreSupplier(private val fragment: Fragment) : Lambda<ViewModelStore>(0), () -> ViewModelStore {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
