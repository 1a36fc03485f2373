package com.raltetia.core.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/**
 * A view model fed with events, holding a view state and sending one-off effects. Events are
 * handled one at a time, in the order they were set.
 */
abstract class BaseViewModel<Event, State, Effect> : ViewModel() {

    private val _viewState = MutableStateFlow<BaseViewState<State>>(BaseViewState.Loading)
    val viewState: StateFlow<BaseViewState<State>> = _viewState.asStateFlow()

    private val _event = MutableSharedFlow<Event>()

    // Buffered, so an effect set while no one collects is delivered once collection starts
    private val _effect = Channel<Effect>(Channel.BUFFERED)
    val effect: Flow<Effect> = _effect.receiveAsFlow()

    init {
        viewModelScope.launch {
            _event.collect { event -> handleEvents(event) }
        }
    }

    protected abstract suspend fun handleEvents(event: Event)

    fun setEvent(event: Event) {
        viewModelScope.launch { _event.emit(event) }
    }

    protected fun setEffect(builder: () -> Effect) {
        viewModelScope.launch { _effect.send(builder()) }
    }

    protected fun setSuccessState(data: State) {
        _viewState.value = BaseViewState.Success(data)
    }

    /**
     * Launches in the view model's scope; an exception thrown by block goes to handleError.
     */
    protected fun safeLaunch(block: suspend CoroutineScope.() -> Unit): Job =
        viewModelScope.launch(CoroutineExceptionHandler { _, throwable -> handleError(throwable) }, block = block)

    /**
     * Launches in the view model's scope; an exception thrown by block is dropped.
     */
    protected fun safeLaunchWithCatch(block: suspend CoroutineScope.() -> Unit): Job =
        viewModelScope.launch {
            try {
                block()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                // Dropped on purpose
            }
        }

    /**
     * Collects flow, handing each value to onEach; an exception of the flow goes to handleError.
     */
    protected suspend fun <T> call(flow: Flow<T>, onEach: suspend (T) -> Unit) {
        flow.catch { handleError(it) }.collect { onEach(it) }
    }

    protected open fun handleError(exception: Throwable) {}
}
