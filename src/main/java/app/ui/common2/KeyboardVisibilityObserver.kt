/*
 * Tracks the soft keyboard by comparing the binding root's height with the bottom of the window's
 * visible frame on each global layout pass. startObserving must run before any events arrive, and
 * stopObserving removes the listener it added. Events that occur before setListener is called are
 * dropped.
 */
package app.ui.common2

import android.graphics.Rect
import android.view.ViewTreeObserver
import androidx.viewbinding.ViewBinding

class KeyboardVisibilityObserver<T : ViewBinding>(private val binding: T) {

    interface KeyboardListener {
        fun onKeyboardShown()
        fun onKeyboardHidden()
    }

    /**
     * Stays 0 until the first layout pass, then holds the latest measured gap, even while the
     * keyboard is hidden.
     */
    private var keyboardHeight = 0

    fun getKeyboardHeight(): Int {
        return keyboardHeight
    }

    private var globalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    /**
     * Starts as true, so the first pass with no keyboard reports onKeyboardHidden, while a
     * keyboard already open at start gets no onKeyboardShown.
     */
    private var keyboardOpen = true

    private var listener: KeyboardListener? = null

    fun startObserving() {
        globalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
            val r = Rect()
            binding.root.getWindowVisibleDisplayFrame(r)
            val screenHeight = binding.root.height
            keyboardHeight = screenHeight - r.bottom

            // For example, a root of 2000 px with a visible bottom of 1200 gives 800, which is
            // above 15% (300), so the keyboard counts as shown.
            if (keyboardHeight > screenHeight * 0.15) {
                if (!keyboardOpen) {
                    listener?.onKeyboardShown()
                }
                keyboardOpen = true
            } else {
                if (keyboardOpen) {
                    listener?.onKeyboardHidden()
                }
                keyboardOpen = false
            }
        }

        binding.root.viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)
    }

    fun stopObserving() {
        globalLayoutListener?.let {
            binding.root.viewTreeObserver.removeOnGlobalLayoutListener(it)
        }
    }

    fun setListener(keyboardVisibility: KeyboardListener) {
        listener = keyboardVisibility
    }
}
