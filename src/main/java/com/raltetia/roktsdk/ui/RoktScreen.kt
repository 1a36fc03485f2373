package com.raltetia.roktsdk.ui

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.pointerInput

internal fun Modifier.interceptTap(
    pass: PointerEventPass,
    onTap: () -> Unit,
): Modifier = pointerInput(pass, onTap) {
    // Each gesture runs from the first down on the given pass until that pointer is released;
    // events are never consumed here, so other handlers still receive them.
    awaitEachGesture {
        val down = awaitFirstDown(pass = pass)
        // Keep reading events on the given pass until the initial pointer is lifted
        do {
            val event = awaitPointerEvent(pass)
            val change = event.changes[0]
            if (change.id == down.id && !change.pressed) {
                // This is a tap, execute the lambda
                onTap()
            }
        } while (event.changes.any { it.id == down.id && it.pressed })
    }
}
