/*
 * Lets a plain lambda act as a LiveData Observer, passing each value, null included, straight
 * through.
 */
package com.valvirex.wallet.barclays.app.presentation.main

import androidx.lifecycle.Observer

internal class LifecycleObserverAdapter(
    private val function: (Any?) -> Unit
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        function(value)
    }
}
