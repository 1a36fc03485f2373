/*
 * Adjusts screen-reader behaviour for an opened in-app message view. applyAccessibility first
 * hides every descendant from accessibility through the recursive forEachDescendant walk. It then
 * marks the root and three views found by id (content, header, call to action) as important again,
 * chains their traversal order, sets a content description and moves accessibility focus to the
 * root.
 */
package app.inappmessage

import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.core.view.children
import com.braze.models.inappmessage.IInAppMessage

class InAppMessageAccessibility {

  /**
   * Depth-first: each child gets action before its own children are visited; a target that is not
   * a ViewGroup is a leaf and nothing is done for it.
   */
  private fun forEachDescendant(target: View, action: (View) -> Unit) {
    if (target is ViewGroup) {
      target.children.forEach {
        action(it)
        forEachDescendant(it, action)
      }
    }
  }

  fun applyAccessibility(inAppMessageView: View?, inAppMessage: IInAppMessage?) {
    inAppMessageView?.let { view ->
      forEachDescendant(view, NoHideDescendantsAction)
      // If any of the three ids is missing the method returns here, leaving the descendants
      // already marked not important and no description or focus set.
      val content = view.findViewById<View>(BrandConfigProvider.contentId)
        ?: return
      val header = view.findViewById<View>(BrandConfigProvider.headerId)
        ?: return
      val cta = view.findViewById<View>(BrandConfigProvider.ctaId)
        ?: return

      // Read as before-links, the four blocks order the views as view, content, header, cta, and
      // cta leads back to view.
      view.let {
        it.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
        it.accessibilityTraversalBefore = content.id
        it.accessibilityTraversalAfter = cta.id
      }

      content.let {
        it.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
        it.accessibilityTraversalBefore = header.id
        it.accessibilityTraversalAfter = view.id
      }

      header.let {
        it.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
        it.accessibilityTraversalBefore = cta.id
        it.accessibilityTraversalAfter = content.id
      }

      cta.let {
        it.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
        it.accessibilityTraversalBefore = view.id
        it.accessibilityTraversalAfter = header.id
      }

      // A message extra named contentDescription takes precedence even if its value is null, in
      // which case the description is left as it was; without that key the default string resource
      // is used.
      if (inAppMessage?.extras?.containsKey("contentDescription") == true) {
        inAppMessage.extras["contentDescription"]?.also {
          view.contentDescription = it
        }
      } else {
        view.contentDescription = view.resources.getString(InAppMessageStrings.defaultContentDescription)
      }

      // Moves accessibility focus to the root view of the message.
      ViewCompat.performAccessibilityAction(
        view, AccessibilityNodeInfoCompat.ACTION_ACCESSIBILITY_FOCUS, null
      )
    }
  }

  private object NoHideDescendantsAction : (View) -> Unit {
    override operator fun invoke(view: View) {
      view.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
    }
  }
}
