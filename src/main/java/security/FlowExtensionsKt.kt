package security

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * Extension to collect a flow within a fragment
 */
fun <T> Fragment.collectAndObserve(
    flow: Flow<T>,
    lifecycle: Lifecycle.State = Lifecycle.State.STARTED,
    function: (t: T) -> Unit
) {
    // Collection runs in the view's scope, so it stops when the view is destroyed.
    viewLifecycleOwner.lifecycleScope.launch {
        // Collection restarts each time the Fragment's lifecycle reaches the given state and is
        // cancelled when it drops below it.
        this@collectAndObserve.repeatOnLifecycle(lifecycle){
            flow.collect(ObserverFlowCollector(function))
        }
    }
}

/**
 * Create an instance of a FLow collector to retrieve values from an emitter
 */
private class ObserverFlowCollector<T>(private val function: (t: T) -> Unit): FlowCollector<T> {
    /**
     * Values are delivered one at a time on the collecting coroutine.
     */
    override suspend fun emit(value: T) {
        function.invoke(value)
    }
}
