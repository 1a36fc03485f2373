/*
 * A zero-argument function that supplies the creation extras used when building view models scoped
 * to the activity.
 */
package com.valvirex.velmedex.presentation.home.buy.tallavan

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

import kotlin.jvm.internal.Lambda

class CreationExtrasLambda(
    val extrasProducer: (() -> CreationExtras?)?,
    val activity: ComponentActivity
) : Lambda<CreationExtras>(0), () -> CreationExtras {

    // Falls back to the activity's default extras when no producer is given or it yields none.
    override fun invoke(): CreationExtras {
        // The producer runs on every call, so successive calls may yield different extras.
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
