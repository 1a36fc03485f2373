/*
 * Call lifecycle states. Because T is covariant, the Nothing-typed Error, Loading and NotStarted
 * fit any ServiceState<T>, while Success carries data.
 */
package com.valvirex.velmedex.presentation.utils.compose.states

sealed class ServiceState<out T> {

    data class Success<T>(val data: T): ServiceState<T>()

    data class Error(val throwable: Throwable = Exception("An unknown error occurred")): ServiceState<Nothing>()

    data object Loading: ServiceState<Nothing>()

    data object NotStarted: ServiceState<Nothing>()
}
