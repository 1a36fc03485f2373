/*
 * Draws a row of scroll-indicator dots from fixed configuration numbers, each dot a plain view
 * that shares the one drawable passed in.
 */
package app.navargs

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.HorizontalScrollView
import android.widget.LinearLayout

internal class HorizontalImageCarousel(
    sContext: Context,
    scrollImgs: HorizontalScrollView,
    linearLayout: LinearLayout,
    numberOfImages: Int,
) : ScrollImageIndicator(
    sContext,
    scrollImgs,
    linearLayout,
    numberOfImages,
    ScrollIndicatorConfig(10, 10, 7, 0.5f, 7, 2)
) {

    /**
     * Copied from the constructor so drawDots can pass the image count to getLeftOffset.
     */
    private var imageCount = numberOfImages
    companion object {}

    override fun drawDots(numberOfViews: Int, linearLayout: LinearLayout, drawable: Drawable?) {
        for (i in 0 until numberOfViews) {
            // Create MarginLayoutParams to set width, height and margins programmatically
            val marginLayoutParams = LinearLayout.LayoutParams(
                getDotWidth(), getDotHeight()
            )
            // Only the left margin adds getLeftOffset(imageCount), which shifts every dot by that
            // offset on top of the normal spacing.
            marginLayoutParams.setMargins(
                getDotSpacing() + getLeftOffset(imageCount), getDotSpacing(),
                getDotSpacing(), getDotSpacing()
            )
            val view = View(linearLayout.context)
            getDotViews().add(view)
            view.layoutParams = marginLayoutParams
            view.background = drawable
            linearLayout.addView(view)
        }
    }
}
