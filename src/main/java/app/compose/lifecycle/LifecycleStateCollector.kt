/*
 * Exposes flows to Compose as State that collects only while a lifecycle is at or above a minimum
 * state. The StateFlow overload seeds the state with the flow's current value and passes it to the
 * Flow overload. That overload runs collection inside produceState under repeatOnLifecycle, so
 * collection is cancelled below minActiveState and begins again with a fresh collect when the
 * state is reached again.
 */
package app.compose.lifecycle

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.produceState
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

import kotlinx.coroutines.withContext

/**
 * Seeding with this.value lets the first composition show the flow's current value instead of a
 * separate default.
 */
@Composable
fun <T> StateFlow<T>.collectAsStateWithLifecycle(
    lifecycleOwner: LifecycleOwner = LocalLifecycleOwner.current,
    minActiveState: Lifecycle.State = Lifecycle.State.STARTED,
    context: CoroutineContext = EmptyCoroutineContext
): State<T> = collectAsStateWithLifecycle(
    initialValue = this.value,
    lifecycle = lifecycleOwner.lifecycle,
    minActiveState = minActiveState,
    context = context
)

/**
 * produceState restarts its producer whenever the flow, lifecycle, minActiveState or context key
 * changes; while collection is stopped, the State keeps the last value set.
 */
@Composable
fun <T> Flow<T>.collectAsStateWithLifecycle(
    initialValue: T,
    lifecycle: Lifecycle,
    minActiveState: Lifecycle.State = Lifecycle.State.STARTED,
    context: CoroutineContext = EmptyCoroutineContext
): State<T> =
    produceState(initialValue, this, lifecycle, minActiveState, context) {
        lifecycle.repeatOnLifecycle(minActiveState) {
            // An empty context collects directly in the produceState coroutine, without the extra
            // context switch.
            if (context == EmptyCoroutineContext) {
                collect {
                    value = it
                }
            } else {
                withContext(context) {
                    collect { value = it }
                }
            }
        }
    }
