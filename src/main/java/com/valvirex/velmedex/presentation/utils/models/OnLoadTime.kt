/*
 * Two singleton markers, for the start and the end of a load time.
 */
package com.valvirex.velmedex.presentation.utils.models

sealed class OnLoadTime {
    object OnLoadTimeStart : OnLoadTime()
    object OnLoadTimeEnd : OnLoadTime()
}
