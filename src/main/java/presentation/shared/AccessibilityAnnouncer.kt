/*
 * Turns an AccessibilityAnnouncement into localized text and has the given view speak it through
 * the platform's accessibility announcement.
 */
package presentation.shared

import android.view.View
import com.valvirex.mobile.bananarepublic.R

class AccessibilityAnnouncer {
    fun announce(
        view: View,
        announceState: AccessibilityAnnouncement
    ) {
        // Each announcement kind has its own string resource, with its name substituted by
        // String.format; the when has no else branch, so every subtype needs a branch here.
        val announceText = when(announceState){
            is AccessibilityAnnouncement.FavoriteAdded ->
                String.format(view.context.getString(R.string.text_my_favorites_accessibility_add),announceState.name)
            is AccessibilityAnnouncement.FavoriteRemoved ->
                String.format(view.context.getString(R.string.text_my_favorites_accessibility_remove),announceState.name)
            is AccessibilityAnnouncement.CategoryHeader ->
                String.format(view.context.getString(R.string.text_cdp_accessibility_header),announceState.name)
        }
        view.announceForAccessibility(announceText)
    }
}
