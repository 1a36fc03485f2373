/*
 * A zero-argument function that, when called, returns the given activity's default view model
 * factory.
 */
package com.valvirex.velmedex.presentation.home.buy.tallavan

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

import kotlin.jvm.internal.Lambda

class DefaultViewModelProviderFactoryLambda(
    val activity: ComponentActivity
) : Lambda<ViewModelProvider.Factory>(0), () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        // The factory is read from the activity on every call, not captured when this object is
        // built.
        return activity.defaultViewModelProviderFactory
    }
}
