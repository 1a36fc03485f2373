/*
 * Runs a callback on each flow value, but only while the fragment's view is at least the given
 * lifecycle state (STARTED by default).
 */
package com.valvirex.velmedex.presentation.home.profile.account.security

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

fun <T> Fragment.collectAndObserve(
    flow: Flow<T>,
    lifecycle: Lifecycle.State = Lifecycle.State.STARTED,
    function: (T) -> Unit
) {
    // Uses the view's scope, not the fragment's, so collection ends when the view is destroyed.
    viewLifecycleOwner.lifecycleScope.launch {
        // Collection is cancelled below the state and restarted from scratch when the state is
        // reached again.
        repeatOnLifecycle(lifecycle) {
            flow.collect { function(it) }
        }
    }
}
