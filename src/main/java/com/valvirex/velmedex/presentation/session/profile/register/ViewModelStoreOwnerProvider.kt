/*
 * Narrows an untyped producer to a ViewModelStoreOwner. The producer runs on each call, and any
 * other result type throws ClassCastException.
 */
package com.valvirex.velmedex.presentation.session.profile.register

import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

class ViewModelStoreOwnerProvider(
    private val producer: Function0<Any>
) : Lambda<ViewModelStoreOwner>(0), Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner = producer.invoke() as ViewModelStoreOwner
}
