/*
 * Returns the activity's ViewModelStore on each call, so view models resolved through it are kept
 * in that activity's store.
 */
package com.valvirex.velmedex.presentation.home.buy.tallavan

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProvider(
    private val activity: ComponentActivity
) : Function0<ViewModelStore> {

    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
