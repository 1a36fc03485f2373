/*
 * Decides whether a popup goes below or above a target view and shows it there. showPopup passes
 * the popup's measured content height to computePosition, which compares the target's top offset
 * inside a root view against the room left below it. The chosen PopupPosition goes first to an
 * optional listener and then to showAsDropDown as the vertical offset. applyPopupStyle is called
 * separately and sets outside touch, focus and a transparent background.
 */
package app.popup

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow

class PopupPositioner : PopupPresenter {

    data class PopupPosition(
        val offset: Int,
        val orientation: Orientation,
    )

    enum class Orientation {
        BelowTarget,
        AboveTarget
    }

    private fun computePosition(
        target: View,
        rootParent: ViewGroup,
        measuredContentViewHeight: Int
    ): PopupPosition {
        // Inside run, this is the target's top offset within rootParent.
        return computeTopOffset(target, rootParent).run {
            val yOffsetBelow = 0
            val root_bottom = rootParent.height

            // Example: root height 2000 and content height 300 give a limit of 1700. A target top
            // of 500 gives BelowTarget with offset 0; a top of 1800 gives AboveTarget.
            if (this <= root_bottom - measuredContentViewHeight) {
                PopupPosition(
                    offset = yOffsetBelow,
                    orientation = Orientation.BelowTarget
                )
            } else {
                // showAsDropDown puts the popup under the target's bottom edge, so moving up by
                // the target height and then by the content height puts the popup's bottom at the
                // target's top; content 300 and target 100 give -400.
                PopupPosition(
                    offset = -measuredContentViewHeight - target.height,
                    orientation = Orientation.AboveTarget
                )
            }
        }
    }

    // Sums the top offsets of the view and its ancestors up to rootParent.
    private fun computeTopOffset(view: View, rootParent: ViewGroup): Int {
        // rootParent must be an ancestor of view, because the loop stops only on reaching it and
        // the casts throw if a parent is not a ViewGroup.
        var top = view.top
        var parent = view.parent as ViewGroup
        while (parent != rootParent) {
            top += parent.top
            parent = parent.parent as ViewGroup
        }
        return top
    }

    override fun PopupWindow.showPopup(
        target: View,
        rootParent: ViewGroup,
        beforeShowListener: ((PopupPositioner.PopupPosition) -> Unit)?,
    ) {
        computePosition(target, rootParent, contentView.measuredHeight).run {
            // The listener runs before showAsDropDown, so it can change views before the popup
            // appears.
            beforeShowListener?.invoke(this)
            showAsDropDown(target, 0, this.offset)
        }
    }

    fun applyPopupStyle(popupWindow: PopupWindow) {
        popupWindow.apply {
            isOutsideTouchable = true
            isFocusable = true
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }
}
