package app.livedata

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

/**
 * Creates a [State] that is updated when [this] [LiveData] emits.
 *
 * Every time there would be new value posted into the [LiveData] the returned
 * [State] will be updated causing recomposition of every [State.getValue]
 * usage.
 *
 * @param initial The value of the state while the [LiveData] has no value set yet.
 *
 * The Observer is removed when this leaves the composition or when the [LiveData] or the
 * current lifecycle owner changes.
 */
@Composable
fun <R, T : R> LiveData<T>.observeAsState(
    initial: R
): State<R> {
    val lifecycleOwner = LocalLifecycleOwner.current

    // Remembered without keys, so the initial value is read only on first composition.
    val state = remember {
        // isInitialized means a value was set, possibly null, so the cast to T holds.
        @Suppress("UNCHECKED_CAST")
        mutableStateOf(if (isInitialized) value as T else initial)
    }

    // Keyed on both the LiveData and the owner, so a change to either removes the old observer and
    // attaches a new one.
    DisposableEffect(this, lifecycleOwner) {
        val observer = Observer<T> { state.assignValue(it) }
        observe(lifecycleOwner, observer)
        onDispose {
            removeObserver(observer)
        }
    }
    return state
}

/**
 * Creates a [State] that is updated when [this] [LiveData] emits, observing with the
 * lifecycle owner from [LocalLifecycleOwner].
 *
 * The returned [State]'s value is initially the current [LiveData]'s value, or null when it
 * has none. Every time there would be new value posted into the [LiveData] the returned
 * [State] will be updated causing recomposition of every [State.getValue] usage.
 *
 * The Observer is removed when this leaves the composition.
 */
@Composable
fun <T> LiveData<T>.observeAsState(): State<T?> = observeAsState(value)

/**
 * Unchecked cast holds because observers only deliver T, and T is a subtype of R.
 */
private fun <R> MutableState<R>.assignValue(value: Any?) {
    @Suppress("UNCHECKED_CAST")
    this.value = value as R
}
