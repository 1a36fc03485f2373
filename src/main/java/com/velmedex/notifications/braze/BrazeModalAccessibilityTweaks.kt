/*
 * Reworks accessibility on an opened in-app message view. It hides every descendant from
 * accessibility services, then re-exposes the root and three modal buttons in a fixed reading
 * order. It then sets a spoken description on the root and moves accessibility focus to it. The
 * recursive helper hides the children before any button lookups, so the order of the steps
 * matters.
 */
package com.velmedex.notifications.braze

import android.view.View
import android.view.View.IMPORTANT_FOR_ACCESSIBILITY_NO
import android.view.View.IMPORTANT_FOR_ACCESSIBILITY_YES
import android.view.ViewGroup
import android.view.accessibility.AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS
import androidx.core.view.ViewCompat
import androidx.core.view.children
import com.braze.models.inappmessage.IInAppMessage

class BrazeModalAccessibilityTweaks {
    operator fun invoke(inAppMessageView: View?, inAppMessage: IInAppMessage?) {
        if (inAppMessageView == null)
            return // bail early if view is null

        // Descendants are hidden first so that only the views re-enabled below are announced; the
        // root is not its own child and is untouched here.
        inAppMessageView.applyBlockToAllChildren { v ->
            v.importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_NO
        }

        // Any missing button ends the call here, after the hiding above has already run and before
        // any description or focus is set.
        val closeButton =
            inAppMessageView.findViewById<View?>(R.id.com_braze_inappmessage_modal_close_button)
                ?: return
        val firstButton =
            inAppMessageView.findViewById<View?>(R.id.com_braze_inappmessage_modal_button_dual_one)
                ?: return
        val secondButton =
            inAppMessageView.findViewById<View?>(R.id.com_braze_inappmessage_modal_button_dual_two)
                ?: return

        // define custom traversal order
        inAppMessageView.importantForAccessibility =
            IMPORTANT_FOR_ACCESSIBILITY_YES

        // The before links form the order root, close, first, second, with second pointing back to
        // root; each after link mirrors the matching before link.
        inAppMessageView.accessibilityTraversalBefore =
            closeButton.id
        inAppMessageView.accessibilityTraversalAfter =
            secondButton.id

        closeButton.importantForAccessibility =
            IMPORTANT_FOR_ACCESSIBILITY_YES
        closeButton.accessibilityTraversalBefore =
            firstButton.id
        closeButton.accessibilityTraversalAfter =
            inAppMessageView.id

        firstButton.importantForAccessibility =
            IMPORTANT_FOR_ACCESSIBILITY_YES
        firstButton.accessibilityTraversalBefore =
            secondButton.id
        firstButton.accessibilityTraversalAfter =
            closeButton.id

        secondButton.importantForAccessibility =
            IMPORTANT_FOR_ACCESSIBILITY_YES
        secondButton.accessibilityTraversalBefore =
            inAppMessageView.id
        secondButton.accessibilityTraversalAfter =
            firstButton.id

        // Set content description
        if (inAppMessage?.extras?.containsKey(CONTENT_DESCRIPTION) == true) {
            inAppMessage.extras?.get(CONTENT_DESCRIPTION)?.let {
                inAppMessageView.contentDescription = it
            }
        } else {
            // Use title as fallback for modal message
            inAppMessageView.contentDescription = inAppMessageView.resources.getString(
                R.string.a11y_iam_title
            )
        }


        // Forces Accessibility Services
        // (e.g., TalkBack) to re-read content
        ViewCompat.performAccessibilityAction(
            inAppMessageView,
            ACTION_ACCESSIBILITY_FOCUS,
            null
        )
    }

    // Applies a block to all children on the current receiver view
    private fun View.applyBlockToAllChildren(block: (View) -> Unit) {
        (this as? ViewGroup)?.children?.forEach {
            block(it)
            it.applyBlockToAllChildren(block)
        }
    }

}

private const val CONTENT_DESCRIPTION = "contentDescription"
