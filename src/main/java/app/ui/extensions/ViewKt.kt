package app.ui.extensions

import android.content.res.Resources
import android.graphics.Rect
import android.view.View
import app.ext.dpToPx

fun View.isVisibleOnScreen(): Boolean {
    // isShown is false if this view or any ancestor isn't VISIBLE, or if the view isn't attached.
    if (!isShown) return false

    val actualPosition = Rect()
    // This returns false when the view is fully clipped. The rect is in root-view coordinates.
    val isVisible = getGlobalVisibleRect(actualPosition)

    // System resources give the full display size, not the size from this view's context
    // configuration.
    val screenWidth = Resources.getSystem().displayMetrics.widthPixels
    val screenHeight = Resources.getSystem().displayMetrics.heightPixels

    val screen = Rect(0, 0, screenWidth, screenHeight)

    // A rect reported visible but lying outside the display bounds still counts as off screen.
    return isVisible && Rect.intersects(actualPosition, screen)
}

/**
 * Set horizontal paddings for `this` using a resource.
 * 
 * @param sizeRes Resource reference to a dimension.
 */
fun View.setHorizontalPaddingRes(sizeRes: Int) {
    val padding = context.resources.getDimensionPixelSize(sizeRes)
    // Relative padding puts the value at start and end, so sides swap in RTL. Top and bottom are
    // kept.
    setPaddingRelative(padding, paddingTop, padding, paddingBottom)
}

/**
 * Set vertical paddings for `this` using a resource.
 *
 * @param sizeRes Resource reference to a dimension.
 */
fun View.setVerticalPaddingRes(sizeRes: Int) {
    val padding = context.resources.getDimensionPixelSize(sizeRes)
    setPaddingRelative(paddingStart, padding, paddingEnd, padding)
}

/**
 * Set padding values for `this` given in dp.
 *
 * Unlike [View.setPadding], this function converts the values from dp to px automatically.
 *
 * @param all Sets padding for all sides, overrides others
 * @param horizontal Sets same padding for left and right sides, overrides left or right values passed to the function
 * @param vertical Sets same padding for top and bottom sides, overrides top or bottom values passed to the function
 * @param left Sets padding value for the left side, overridden by [horizontal] and [all] factors
 * @param top Sets padding value for the top side, overridden by [vertical] and [all] factors
 * @param right Sets padding value for the right size, overridden by [horizontal] and [all] factors
 * @param bottom Sets padding value for the bottom side, overridden by [vertical] and [all] factors
 */
fun View.setPaddingDimens(
    all: Int? = null,
    horizontal: Int? = null,
    vertical: Int? = null,
    left: Int? = null,
    top: Int? = null,
    right: Int? = null,
    bottom: Int? = null
) {
    when {
        // When all is given, the early return means vertical, top and bottom are ignored.
        all != null -> {
            val padding = all.dpToPx(context)
            setPadding(padding, padding, padding, padding)
            return
        }
        horizontal != null -> setPadding(
            horizontal.dpToPx(context),
            paddingTop,
            horizontal.dpToPx(context),
            paddingBottom
        )
        else -> {
            // Left is applied before right, and right reads the updated paddingLeft, so both
            // values stay.
            left?.let { setPadding(it.dpToPx(context), paddingTop, paddingRight, paddingBottom) }
            right?.let { setPadding(paddingLeft, paddingTop, it.dpToPx(context), paddingBottom) }
        }
    }
    when {
        // Vertical overrides top and bottom, but left and right stay as set above.
        vertical != null -> setPadding(
            paddingLeft,
            vertical.dpToPx(context),
            paddingRight,
            vertical.dpToPx(context)
        )
        else -> {
            top?.let { setPadding(paddingLeft, it.dpToPx(context), paddingRight, paddingBottom) }
            bottom?.let { setPadding(paddingLeft, paddingTop, paddingRight, it.dpToPx(context)) }
        }
    }
}
