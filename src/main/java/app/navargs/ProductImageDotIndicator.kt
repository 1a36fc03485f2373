/*
 * Draws a row of dot views in a LinearLayout to show which product image is current. The
 * constructor fills the layout with at most ten dots, and the first dot uses the selected style.
 * updateIndicator swaps views only when the image count is between one and nine and the position
 * has changed: it turns the dot at lastPosition back into a plain dot and puts a selected dot at
 * the new position. lastPosition is the shared state between calls, and it is updated on every
 * call even when nothing is redrawn.
 */
package app.navargs

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import app.productcarousel.ProductHorizontalItem
import com.valvirex.mobile.bananarepublic.R

internal class ProductImageDotIndicator(
    sContext: Context,
    productImages: List<ProductHorizontalItem>,
    private val parentLayout: LinearLayout
) :
    BaseImageIndicator(
        sContext,
        parentLayout,
        productImages,
        ImageIndicatorConfig(4, 4, 25, 7, 0.5f)
    ) {

    companion object {
        /**
         * This caps how many dots are created, and updateIndicator redraws only when the image
         * count is below it, so with ten or more images the dots keep their initial look.
         */
        const val maxVisibleDots = 10
    }

    private var lastPosition: Int = 0
    protected fun getFirstDotDrawable(): Int {
        return R.drawable.round_cream_white_background
    }

    /**
     * Example: with 5 images and lastPosition 0, position 2 turns dot 0 plain, selects dot 2 and
     * stores 2; calling again with 2 changes nothing.
     */
    override fun updateIndicator(position: Int) {
        if ((getImageCount() >= 1 && getImageCount() < maxVisibleDots) &&
            (position != lastPosition)
            ) {
            // Passing the full range 0..getImageCount()-1 means the bounds check in updateSelection
            // always passes here.
            updateSelection(position, 0, getImageCount() - 1)
        }
        // This runs even when the redraw was skipped, so the next swap resets whichever dot
        // matches the most recent position.
        lastPosition = position
    }

    protected fun getDotDrawable(): Int {
        return R.drawable.rounded_rectangle_breadstick_light_gray_bg
    }
    private val firstDotDrawable = getFirstDotDrawable()
    private val dotDrawable = getDotDrawable()
    private val selectedFirstDotDrawable = R.drawable.triangle_cream_white_background
    private val selectedDotDrawable = R.drawable.triangle_black_background

    init {
        // Initialize the dots for the indicator (background).
        initDots(getImageCount(), parentLayout, ContextCompat.getDrawable(sContext, getFirstDotDrawable()))
    }

    /**
     * This must run before lastPosition is overwritten, because it first resets the dot at the old
     * position; the bounds arguments are checked, but productPosition itself is not.
     */
    fun updateSelection(productPosition: Int, initialPos: Int, finalPos: Int) {
        if (initialPos >= 0 && (initialPos <= finalPos) && (finalPos < getImageCount())) {
                replaceWithDot(lastPosition)

                // Select new dot.
                replaceWithSelectedDot(productPosition)
        }
    }

    protected fun initDots(numberOfViews: Int, linearLayout: LinearLayout, drawable: Drawable?) {
        // Example: 14 images create 10 dots, and 3 images create 3.
        val viewNumbers = if (numberOfViews > maxVisibleDots) maxVisibleDots else numberOfViews
        for (i in 0 until viewNumbers) {

            // The first dot starts in the selected style, matching the initial lastPosition of 0.
            val view: View = if (i == 0) createSelectedDot() else createDot()

            getDotViews().add(view)
            // Views are recorded in the getDotViews list and added to the layout; the later swaps
            // replace only the layout's children, not the entries in this list.
            linearLayout.addView(view)

        }
        linearLayout.gravity = Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL
        linearLayout.invalidate()
    }

    private fun replaceWithSelectedDot(position: Int) {
        // Replace the current dot by the highlighted one.
        parentLayout.removeViewAt(position)
        parentLayout.addView(createSelectedDot(), position)
    }

    private fun replaceWithDot(position: Int) {
        // Replace the current dot by the regular one.
        val dot = createDot()
        parentLayout.removeViewAt(position)
        parentLayout.addView(dot, position)
    }

    /**
     * A selected dot uses the active item width, horizontal margins only, and the getDotDrawable
     * background, while a plain dot uses the normal width, margins on all sides and the
     * getFirstDotDrawable background.
     */
    private fun createSelectedDot(): View {
        val dot: View = View(parentLayout.context)
        val params = LinearLayout.LayoutParams(getActiveItemWidth(), getHeight())
        params.setMargins(getMargin(), 0, getMargin(), 0)
        dot.layoutParams = params
        dot.background = ContextCompat.getDrawable(dot.context, getDotDrawable())
        return dot
    }

    private fun createDot(): View {
        val dot: View = View(parentLayout.context)
        val params = LinearLayout.LayoutParams(getWidth(), getHeight())
        params.setMargins(getMargin(), getMargin(), getMargin(), getMargin())
        dot.layoutParams = params
        dot.background = ContextCompat.getDrawable(dot.context, getFirstDotDrawable())
        return dot
    }

}
