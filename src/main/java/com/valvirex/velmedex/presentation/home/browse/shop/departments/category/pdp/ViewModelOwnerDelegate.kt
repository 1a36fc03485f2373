/*
 * Wraps a function that produces an owner and calls it anew each time, so the owner is resolved
 * when invoked rather than when constructed.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp

import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelOwnerDelegate(
    private val provider: () -> ViewModelStoreOwner
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return provider()
    }
}
