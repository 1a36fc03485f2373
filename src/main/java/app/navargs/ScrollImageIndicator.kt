/*
 * Builds a scrolling dot strip. It converts the ScrollIndicatorConfig sizes to pixels and widens
 * the HorizontalScrollView to show count slots. It then fills the LinearLayout with two blank
 * spacer dots, the image dots drawn by the subclass, and two more spacers. Because drawDots is
 * called from init, a subclass override runs before that subclass's own properties are
 * initialized. Subclasses read pixel sizes through the protected getters and keep their views in
 * dotViews, which init never fills.
 */
package app.navargs

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.valvirex.mobile.bananarepublic.R

internal abstract class ScrollImageIndicator(
    private val sContext: Context,
    scrollImgs: HorizontalScrollView,
    linearLayout: LinearLayout,
    numberOfImages: Int,
    indicatorConfig: ScrollIndicatorConfig

) {
    private val dotViews: MutableList<View> = ArrayList()
    private val density = sContext.resources.displayMetrics.density
    private val width = indicatorConfig.getWidth()
    private val dotHeight = indicatorConfig.getHeight()
    private val margins = indicatorConfig.getMargins()
    private val marginAdjust = indicatorConfig.getMarginAdjust()
    private val count = indicatorConfig.getCount()
    private val valueAdjust = indicatorConfig.getValueAdjust()

    private val dotHeightPx = (dotHeight * density + marginAdjust).toInt()
    private val dotWidthPx = (width * density + marginAdjust).toInt()
    private val dotSpacingPx = (margins * density + marginAdjust).toInt()

    init {
        // Each visible slot is one dot width plus valueAdjust margins. For example, count 5, width
        // 8, valueAdjust 2 and margins 4 give 5 x 16 = 80 dp, or 240 px at density 3 with adjust
        // 0.
        scrollImgs.layoutParams.width =
            (count * (width + (valueAdjust * margins)) * density + marginAdjust).toInt()

        // Blank dots are placed before and after the real ones
        addDots(DEFAULT_DOT_COUNT, linearLayout, numberOfImages)

        drawDots(
            numberOfImages,
            linearLayout,
            ContextCompat.getDrawable(sContext, R.drawable.round_gray_background)
        )

        addDots(DEFAULT_DOT_COUNT, linearLayout, numberOfImages)
    }

    protected abstract fun drawDots(
        numberOfViews: Int,
        linearLayout: LinearLayout,
        drawable: Drawable?
    )

    /**
     * Spacer views get the dot size and margins but no background, so they take up room without
     * showing, and they are not added to dotViews.
     */
    private fun addDots(numberOfDots: Int, linearLayout: LinearLayout, images: Int) {
        for (i in 0..<numberOfDots) {
            val layoutParams = LinearLayout.LayoutParams(dotWidthPx, dotHeightPx)
            // The left margin grows by getLeftOffset when there is exactly one image.
            layoutParams.setMargins(
                dotSpacingPx + getLeftOffset(images),
                dotSpacingPx,
                dotSpacingPx,
                dotSpacingPx
            )
            val dotView = View(sContext)
            dotView.layoutParams = layoutParams
            linearLayout.addView(dotView)
        }
    }

    protected fun getDotHeight(): Int {
        return dotHeightPx
    }

    protected fun getDotSpacing(): Int {
        return dotSpacingPx
    }


    protected fun getDotWidth(): Int {
        return dotWidthPx
    }


    fun getTotalWidth(): Int {
        // Matches the per-slot width used for the scroll view in init, but in pixels.
        return dotWidthPx + (valueAdjust * dotSpacingPx)
    }

    fun getLeftOffset(numberOfImages: Int): Int {
        return if (numberOfImages == 1) {
            // With a single image, each spacer is pushed right by one dot width less 5 px;
            // otherwise there is no shift.
            dotWidthPx - 5
        } else {
            0
        }
    }

    fun getDotViews(): MutableList<View> {
        return dotViews
    }

    companion object {
        protected const val DEFAULT_DOT_COUNT: Int = 2
    }
}
