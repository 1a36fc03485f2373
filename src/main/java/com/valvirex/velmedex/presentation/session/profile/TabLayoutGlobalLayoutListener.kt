/*
 * Waits for a layout pass where the view has nonzero size, then unregisters itself and applies
 * setRtlLayoutDirection to the fragment's currently selected session tab.
 */
package com.valvirex.velmedex.presentation.session.profile

import android.view.View
import app.ext.setRtlLayoutDirection

// Clase independiente para el onGlobalLayout
class TabLayoutGlobalLayoutListener(
    private val view: View,
    private val fragment: SessionFragment
) : android.view.ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        if (view.measuredWidth > 0 && view.measuredHeight > 0) {
            // Removing the listener here means the tab update runs once; a zero-size pass leaves
            // it registered.
            view.viewTreeObserver.removeOnGlobalLayoutListener(this)

            fragment.binding.sessionTabLayout.run {
                getTabAt(selectedTabPosition)?.let { tab ->
                    tab.view?.setRtlLayoutDirection()
                }
            }
        }
    }
}
