package com.valvirex.velmedex.presentation.session.profile.signin.password.otp

import android.view.View
import android.view.accessibility.AccessibilityEvent
import com.valvirex.common.ui.view.TextInputEditTextHintCase

// Passes accessibility events on only for a TextInputEditTextHintCase outside edit mode,
// and never for announcement events.
class HintAccessibilityDelegate internal constructor() : View.AccessibilityDelegate() {

  override fun onInitializeAccessibilityEvent(
    host: View,
    event: AccessibilityEvent
  ) {
    // Other views and edit-mode previews skip even the default event initialization.
    if (host !is TextInputEditTextHintCase || host.isInEditMode) {
      return
    }
    val eventType = event.eventType
    // Announcement events stay uninitialized; every other type gets the default handling.
    if (eventType != AccessibilityEvent.TYPE_ANNOUNCEMENT) {
      super.onInitializeAccessibilityEvent(host, event)
    }
  }
}
