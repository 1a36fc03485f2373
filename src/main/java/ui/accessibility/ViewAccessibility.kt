package ui.accessibility

import android.os.Build
import android.view.View
import androidx.core.view.ViewCompat

fun View.setHeading(isHeading: Boolean) {
  // The platform setter exists from API 28; older versions go through ViewCompat
  if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
    // Without the focusable flag below, some screen readers skip the heading.
    isAccessibilityHeading = isHeading
  } else ViewCompat.setAccessibilityHeading(this, isHeading)
  // Passing false also makes the view non-focusable.
  isFocusable = isHeading
}
