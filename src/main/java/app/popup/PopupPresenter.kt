/*
 * Lets a popup be shown beside a target, optionally receiving its computed position first.
 */
package app.popup

import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow

interface PopupPresenter {
    fun PopupWindow.showPopup(
        target: View,
        rootParent: ViewGroup,
        beforeShowListener: ((PopupPositioner.PopupPosition) -> Unit)? = null,
    )
}
