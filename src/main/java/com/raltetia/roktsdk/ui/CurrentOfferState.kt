/*
 * Creates a new observable offer index, starting at zero, each time it is invoked.
 */
package com.raltetia.roktsdk.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object CurrentOfferState: () -> MutableState<Int> {
    override fun invoke(): MutableState<Int> = mutableStateOf(0)
}
