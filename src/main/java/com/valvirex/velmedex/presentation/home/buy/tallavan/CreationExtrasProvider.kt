/*
 * Supplies ViewModel creation extras from the optional producer, falling back to the activity's
 * default extras only when no producer was given.
 */
package com.valvirex.velmedex.presentation.home.buy.tallavan

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProvider(
    private val producer: Function0<CreationExtras>?,
    private val activity: ComponentActivity
) : Function0<CreationExtras> {

    override fun invoke(): CreationExtras {
        return producer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
