package com.raltetia.core.ui

/**
 * The state a screen shows: loading until its view model sets the data.
 */
sealed class BaseViewState<out T> {
    object Loading : BaseViewState<Nothing>()
    data class Success<T>(val data: T) : BaseViewState<T>()
}
