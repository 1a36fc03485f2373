/*
 * Supplies, when asked, the CreationExtras used to build a view model: from an optional producer
 * if one was given, otherwise from the lazily resolved owner.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.writereview

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

class CreationExtrasLambda(
    internal val extrasProducer: (() -> CreationExtras)?,
    internal val owner: Lazy<ViewModelStoreOwner>
) : Lambda<CreationExtras>(0), () -> CreationExtras {

    override fun invoke(): CreationExtras {
        // Prefer the supplied extras, then the owner's defaults, else empty extras.
        return extrasProducer?.invoke() ?: run {
            val storeOwner = owner.value
            val hasDefaultFactory = storeOwner as? HasDefaultViewModelProviderFactory
            if (hasDefaultFactory != null) hasDefaultFactory.defaultViewModelCreationExtras else CreationExtras.Empty
        }
    }
}
