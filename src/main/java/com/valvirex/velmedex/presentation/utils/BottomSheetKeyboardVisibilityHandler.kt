/*
 * Watches layout passes on the binding's root to tell when the soft keyboard opens or closes, and
 * calls the registered KeyboardVisibility only when that state flips. The listener set in init
 * compares the root height with the visible window frame, and release unhooks it.
 */
package com.valvirex.velmedex.presentation.utils

import android.graphics.Rect
import android.view.ViewTreeObserver
import androidx.viewbinding.ViewBinding

/**
 * Detect the keyboard visibility to modify the height of a BottomSheet.
 *
 * Call [init] method to initialize the keyboard visibility.
 *
 * Call [release] method when the BottomSheet is destroyed.
 */
class BottomSheetKeyboardVisibilityHandler<out T : ViewBinding>(private val binding: T) {
    private var keyboardHeight = 0
    private lateinit var globalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener
    private var keyboardVisibility: KeyboardVisibility? = null
    /**
     * Starts true, so a first pass with the keyboard already open sends no callback, while a first
     * pass without it calls setNormalHeight.
     */
    private var hasDrawnKeyboardView = true

    val keyBoardHeight: Int get() = keyboardHeight

    /**
     * Set the [KeyboardVisibility] that handle the keyboard visibility .
     */
    fun setOnKeyboardShowListener(keyboardVisibility: KeyboardVisibility) {
        this.keyboardVisibility = keyboardVisibility
    }

    /**
     * Registers a layout listener that notifies [KeyboardVisibility] when the keyboard shows or hides.
     */
    @Suppress("MagicNumber")
    fun init() {
        globalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
            val r = Rect()
            binding.root.getWindowVisibleDisplayFrame(r)
            val screenHeight: Int = binding.root.height
            keyboardHeight = screenHeight - r.bottom
            // The keyboard counts as shown above 15% of the root height: a 2000 px root with its
            // visible bottom at 1200 gives 800, which is over 300, so it is shown.
            hasDrawnKeyboardView = if (keyboardHeight > screenHeight * 0.15) {
                if (!hasDrawnKeyboardView) {
                    keyboardVisibility?.setHeightKeyboard()
                }
                true
            } else {
                if (hasDrawnKeyboardView) {
                    keyboardVisibility?.setNormalHeight()
                }
                false
            }
        }
        binding.root.viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)
    }

    /**
     * Free resources to be garbage collecting.
     */
    fun release() {
        // This guard lets release run even when init was never called.
        if (this::globalLayoutListener.isInitialized) {
            binding.root.viewTreeObserver.removeOnGlobalLayoutListener(globalLayoutListener)
        }
    }

    /**
     * Interface that handles de different behavior to modify the BottomSheet
     */
    interface KeyboardVisibility {
        fun setHeightKeyboard()
        fun setNormalHeight()
    }
}
