/*
 * Configures a PopupWindow to be focusable and touchable outside with a transparent background,
 * and places it below or above a target view within a parent's bounds. Placement compares the
 * space left below the target inside the parent, in screen coordinates, with the content's already
 * measured height. Callers must therefore measure contentView before calling showPopup. The
 * optional listener receives the chosen PopupPosition before the window is shown, so callers can
 * adjust their content for that side.
 */
package com.valvirex.velmedex.presentation.home.buy.bagnorthstar.sections.productcard

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow

class ProductPopupWindowDelegateImpl : ProductPopupWindowDelegate {

    override fun setUpWindow(popupWindow: PopupWindow) {
        with(popupWindow) {
            isOutsideTouchable = true
            isFocusable = true
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    override fun showPopup(
        popupWindow: PopupWindow,
        target: View,
        parent: ViewGroup,
        beforeShowListener: ((PopupPosition) -> Unit)?
    ) {
        val targetLocation = target.getScreenLocation()
        val parentLocation = parent.getScreenLocation()

        val targetBottomY = targetLocation[Y_COORDINATE] + target.height
        // Example: if the parent's top is at 100 and it is 800 tall, and the target's bottom is at
        // 700, the space below is 200; content 250 tall then goes above.
        val availableSpaceBelowY = parentLocation[Y_COORDINATE] + parent.height - targetBottomY
        val popupContentHeight = popupWindow.contentView.measuredHeight

        // An exact fit still counts as room below.
        if (availableSpaceBelowY >= popupContentHeight) {
            // Show popup below target
            val popupPosition = PopupPosition(NO_OFFSET, Orientation.BelowTarget)
            beforeShowListener?.invoke(popupPosition)
            popupWindow.showAsDropDown(target)
        } else {
            val targetTopY = targetLocation[Y_COORDINATE]
            // Show popup on top of target
            val targetX = targetLocation[X_COORDINATE]
            // This puts the popup's bottom edge on the target's top edge; a target top of 600 and
            // a height of 250 give y = 350.
            val targetY = targetTopY - popupContentHeight
            val popupPosition = PopupPosition(-popupContentHeight, Orientation.AboveTarget)
            beforeShowListener?.invoke(popupPosition)
            // The popup's left edge lines up with the target's left edge, using the screen
            // coordinates from getLocationOnScreen.
            popupWindow.showAtLocation(parent, Gravity.NO_GRAVITY, targetX, targetY)
        }
    }

    private fun View.getScreenLocation(): IntArray {
        val position = IntArray(SCREEN_COORDINATE_SIZE)
        getLocationOnScreen(position)
        return position
    }

    enum class Orientation {
        BelowTarget, AboveTarget
    }

    /**
     * The offset is 0 below the target and the negative content height above it; showPopup passes
     * it only to the listener.
     */
    data class PopupPosition(val offset: Int, val orientation: Orientation)
}

private const val NO_OFFSET = 0
private const val SCREEN_COORDINATE_SIZE = 2
private const val X_COORDINATE = 0
private const val Y_COORDINATE = 1
