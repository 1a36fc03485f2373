/*
 * Base for a row of product-image indicator dots: it converts the dp sizes in an
 * ImageIndicatorConfig to pixels once, at construction, and widens the host LinearLayout to fit
 * DEFAULT_DOT_COUNT slots. Subclasses implement updateIndicator, read pixel sizes through the
 * protected getters and recolor dots through setDotBackground. That method indexes the shared
 * dotViews list, which starts empty, so the list must be filled before any background is set.
 */
package app.navargs

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import app.productcarousel.ProductHorizontalItem

internal abstract class BaseImageIndicator(
    private val sContext: Context,
    linearLayout: LinearLayout,
    private var productImages: List<ProductHorizontalItem?>,
    indicatorConfig: ImageIndicatorConfig
) {
    private val dotViews: MutableList<View> = ArrayList()
    private val imageCount:Int = productImages.size
    private val density = sContext.resources.displayMetrics.density
    private val marginAdjust = indicatorConfig.getMarginAdjust()
    private val defaultMargin = indicatorConfig.getMargins()
    private val width = indicatorConfig.getWidth()
    private val height = indicatorConfig.getHeight()
    private val activeItemWidth = indicatorConfig.getActiveItemWidth()

    /**
     * Each dp value is scaled by density, has the config's marginAdjust added, then is truncated.
     * For example, height 8 at density 2.625 with adjust 0.5 gives 21.5, so 21 px.
     */
    private val heightInPixels = (height * density + marginAdjust).toInt()
    private val widthInPixels = (width * density + marginAdjust).toInt()
    private val activeWidthInPixels = (activeItemWidth * density + marginAdjust).toInt()
    private val marginInPixels = (defaultMargin * density + marginAdjust).toInt()

    init {
        // Each of the nine slots gets an active width, an inactive width and three margins. For
        // example, 16, 8 and 4 dp give 36 dp x 9 = 324 dp, or 648 px at density 2 with adjust 0.
        linearLayout.layoutParams.width =
            (((activeItemWidth + width + (defaultMargin * 3)) * DEFAULT_DOT_COUNT)
                    * density + indicatorConfig.getMarginAdjust()
                    ).toInt()
    }

    protected fun getActiveItemWidth():Int{
        return activeWidthInPixels
    }

    protected fun getHeight() : Int{
        return heightInPixels
    }
    protected fun getMargin():Int{
        return marginInPixels
    }

    protected fun getWidth():Int{
        return widthInPixels
    }

    fun getImageCount():Int{
        return imageCount
    }
    protected fun getImages():List<ProductHorizontalItem?>{
        return productImages
    }
    fun dpToPx(dpSize: Int): Int {
        return (dpSize * density + marginAdjust).toInt()
    }

    /**
     * One inactive dot plus three margins in pixels, matching the per-slot budget in init without
     * the active width.
     */
    fun getTotalWidth():Int{
        return getWidth() + (marginInPixels * 3)
    }
    fun getDotViews(): MutableList<View> {
        return dotViews
    }

    abstract fun updateIndicator(position: Int)

    /**
     * Throws IndexOutOfBoundsException if position is not below the number of views in dotViews.
     */
    protected fun setDotBackground(position: Int, drawable:Int): Unit {
        dotViews[position].background = ContextCompat.getDrawable(sContext,drawable)
    }

    companion object {
        const val DEFAULT_DOT_COUNT: Int = 9
    }
}
