/*
 * Filters how accessibility events are set up for a text field. The platform's default event
 * initialization runs only when the host is a TextInputEditTextHintCase that is not being shown in
 * a layout editor preview.
 */
package com.valvirex.velmedex.presentation.session.profile.register

import android.view.View
import android.view.accessibility.AccessibilityEvent
import com.valvirex.common.ui.view.TextInputEditTextHintCase

// Initializes events only for hint-case edit texts outside edit mode, skipping announcements.
class AccessibilityHintDelegate internal constructor() : View.AccessibilityDelegate() {
    override fun onInitializeAccessibilityEvent(host: View, event: AccessibilityEvent) {
        val editText = host as? TextInputEditTextHintCase
        // For any other host view, or in edit mode, the event is left as the caller passed it,
        // without the default initialization.
        if (editText != null && !editText.isInEditMode) {
            if (event.eventType != AccessibilityEvent.TYPE_ANNOUNCEMENT) {
                super.onInitializeAccessibilityEvent(host, event)
            }
        }
    }
}
