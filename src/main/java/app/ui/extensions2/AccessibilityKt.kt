package app.ui.extensions2

import android.view.View
import android.view.ViewGroup
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat

/**
 * Clears all accessibility actions associated with a view.
 *
 * This extension function clears all accessibility actions associated with a view, such as click or focus actions.
 * It does this by overriding the `onInitializeAccessibilityNodeInfo` method and removing all actions from the view's
 * accessibility info object.
 *
 */
fun View.clearAccessibilityActions() {
    // A view holds one delegate. This one, setCustomAccessibilityAction and setAccessibilityRole
    // each replace whatever was set before, so only the last call has effect.
    ViewCompat.setAccessibilityDelegate(this, object : AccessibilityDelegateCompat() {
        override fun onInitializeAccessibilityNodeInfo(
            host: View,
            info: AccessibilityNodeInfoCompat
        ) {
            // The super call fills in the default actions first, so there is something for the
            // loop to remove.
            super.onInitializeAccessibilityNodeInfo(host, info)
            info.actionList?.forEach {
                info.removeAction(it)
            }
        }
    })
}

/**
 * Sets a custom accessibility action for the view.
 *
 * @param customMessage The message to be displayed as the custom accessibility action.
 */
fun View.setCustomAccessibilityAction(customMessage: String) {
    ViewCompat.setAccessibilityDelegate(
        this,
        object : AccessibilityDelegateCompat() {
            override fun onInitializeAccessibilityNodeInfo(
                host: View,
                info: AccessibilityNodeInfoCompat
            ) {
                super.onInitializeAccessibilityNodeInfo(host, info)
                // Reuses the standard click action id with a label. The label describes the click
                // rather than adding a separate action. Added after super so the default entry is
                // superseded.
                info.addAction(
                    AccessibilityNodeInfoCompat.AccessibilityActionCompat(
                        AccessibilityNodeInfoCompat.ACTION_CLICK,
                        customMessage
                    )
                )
            }
        }
    )
}

/**
 * Removes a view from its parent view group.
 */
fun View?.removeFromParent() {
    // A null view, a detached view or a parent that is not a ViewGroup is a no-op.
    val view = this ?: return
    (view.parent as? ViewGroup)?.removeView(view)
}

/**
 * Sets a custom accessibility role for the view to be used by TalkBack.
 *
 * @param role The custom accessibility role for the view to be used by TalkBack.
 */
infix fun View.setAccessibilityRole(role: String) {
    ViewCompat.setAccessibilityDelegate(
        this,
        object : AccessibilityDelegateCompat() {
            override fun onInitializeAccessibilityNodeInfo(
                host: View,
                info: AccessibilityNodeInfoCompat
            ) {
                super.onInitializeAccessibilityNodeInfo(host, info)
                // Set after super so the default role description cannot overwrite it.
                info.roleDescription = role
            }
        }
    )
}
