/*
 * Resolves creation extras for a view model whose store owner is obtained lazily, falling back
 * from a supplied producer to the owner's defaults and then to empty extras.
 */
package com.valvirex.velmedex.presentation.session.profile.register

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

class NavBackStackCreationExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val lazy: Lazy<ViewModelStoreOwner>
) : Lambda<CreationExtras>(0), Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        // A non-null result from the supplied producer is used as it is, and in that case the
        // owner is never resolved.
        extrasProducer?.invoke()?.let { return it }
        val owner = lazy.value
        // An owner without a default factory gives CreationExtras.Empty rather than null.
        return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    }
}
