package com.raltetia.roktsdk.ui.bottomsheet

import android.view.MotionEvent
import androidx.compose.runtime.MutableState

/**
 * Marks the placement as interacted on any touch. Nothing here resets the flag.
 */
internal class BottomSheetPlacementTouchListener(
    private val isInteracted: MutableState<Boolean>,
) : (MotionEvent) -> Boolean {
    // Records the interaction but never consumes the touch event.
    override fun invoke(motionEvent: MotionEvent) =
        false.also {
            isInteracted.value = true
        }
}
