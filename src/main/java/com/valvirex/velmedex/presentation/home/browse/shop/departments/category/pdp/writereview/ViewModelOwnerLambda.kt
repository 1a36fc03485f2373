/*
 * Defers the choice of ViewModelStoreOwner to a producer and calls it again on each invoke,
 * keeping none of its results.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.writereview

import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

class ViewModelOwnerLambda(
    internal val ownerProducer: () -> ViewModelStoreOwner
) : Lambda<ViewModelStoreOwner>(0), () -> ViewModelStoreOwner {

    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer()
    }
}
