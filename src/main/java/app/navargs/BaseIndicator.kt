/*
 * Defines a base for row-of-indicator helpers: the constructor scales the configured size, then at
 * once calls the subclass's addIndicatorViews to fill a LinearLayout with one view per image.
 */
package app.navargs

import android.view.View
import android.widget.LinearLayout

abstract class BaseIndicator(
    scale: Float,
    linearLayout: LinearLayout,
    numberOfImages: Int,
    indicatorConfig: IndicatorConfig
) {

    companion object

    /**
     * The scaled value is truncated by toInt, so with scale 2.5, size 10 and marginAdjust 0.4 the
     * result is 25.
     */
    protected val indicatorWidth =
        ((indicatorConfig.height * scale) + indicatorConfig.marginAdjust).toInt()
    protected val indicatorHeight =
        ((indicatorConfig.width * scale) + indicatorConfig.marginAdjust).toInt()

    val indicatorViews: MutableList<View> = ArrayList()

    /**
     * This runs during base construction, so a subclass's own properties are still unset inside
     * addIndicatorViews, while the fields declared above are ready.
     */
    init {
        addIndicatorViews(numberOfImages, linearLayout)
    }

    protected abstract fun addIndicatorViews(numberOfViews: Int, linearLayout: LinearLayout)
}
