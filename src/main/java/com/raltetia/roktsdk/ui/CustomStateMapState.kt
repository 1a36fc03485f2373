/*
 * Creates a new observable map from string keys to integers, starting empty, on every invocation.
 */
package com.raltetia.roktsdk.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object CustomStateMapState: () -> MutableState<Map<String, Int>> {
    override fun invoke(): MutableState<Map<String, Int>> = mutableStateOf(mutableMapOf())
}
