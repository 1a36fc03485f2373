/*
 * Adds a row of equal-sized indicator views to a LinearLayout and, unless turned off, a rounded
 * light-gray bar behind a scroll view inside a ConstraintLayout. The first IndicatorConfig value
 * is worked out from the image count before the base class is built. The bar takes its size from
 * the base's indicatorHeight and indicatorWidth, so it is added only after the base constructor
 * has run.
 */
package app.navargs

import android.content.res.Resources
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import com.valvirex.mobile.bananarepublic.R

class BreadstickCarousel(
    scale: Float,
    numberOfImages: Int,
    scrollImages: ViewGroup,
    linearLayout: LinearLayout,
    container: ConstraintLayout,
    createBreadStick: Boolean = true,
) : BaseIndicator(
    scale,
    linearLayout,
    numberOfImages,
    IndicatorConfig(calculateImageWidth(numberOfImages), 3, 0.0f)
) {

    companion object {

        /**
         * Generated once per process in the companion, so every instance gives its bar this same
         * id.
         */
        private var breadstickViewId = ViewCompat.generateViewId()

        /**
         * Returns 64 for three or fewer images; otherwise 90% of the screen width, converted to
         * dp, is split evenly. A 1080 px screen at density 3.0 gives 972 px, then 324 dp, then 54
         * for six images; integer division drops any remainder.
         */
        private fun calculateImageWidth(numberOfImages: Int): Int {
            return if (numberOfImages <= 3) {
                64
            } else {
                val widthPixels = (Resources.getSystem().displayMetrics.widthPixels * 0.9).toInt()
                val widthDpi = (widthPixels / Resources.getSystem().displayMetrics.density).toInt()

                widthDpi / numberOfImages
            }
        }
    }


    init {
        if (createBreadStick) {
            addBreadstick(container, numberOfImages, scrollImages)
        }
    }

    private fun addBreadstick(
        container: ConstraintLayout,
        numberOfImages: Int,
        scrollImgs: ViewGroup,
    ) {
        val breadstick = View(container.context).apply {
            id = breadstickViewId
            background = ContextCompat.getDrawable(
                container.context, R.drawable.rounded_rectangle_breadstick_light_gray_bg
            )
            layoutParams = ViewGroup.LayoutParams(
                (indicatorHeight * numberOfImages),
                indicatorWidth
            )
        }

        // Inserting at the scroll view's index puts the bar before it in child order, so the bar
        // is drawn underneath the scroll view.
        container.addView(breadstick, container.indexOfChild(scrollImgs))

        ConstraintSet().apply {
            // Cloning after the bar is added copies every child's current constraints, so applyTo
            // keeps the existing layout and only adds the four links below.
            clone(container)

            // Pin the breadstick to all four sides of the scroll view
            connect(
                breadstick.id,
                ConstraintSet.TOP,
                scrollImgs.id,
                ConstraintSet.TOP
            )
            connect(
                breadstick.id,
                ConstraintSet.START,
                scrollImgs.id,
                ConstraintSet.START
            )
            connect(
                breadstick.id,
                ConstraintSet.END,
                scrollImgs.id,
                ConstraintSet.END
            )
            connect(
                breadstick.id,
                ConstraintSet.BOTTOM,
                scrollImgs.id,
                ConstraintSet.BOTTOM
            )
            applyTo(container)
        }
    }

    override fun addIndicatorViews(
        numberOfViews: Int,
        linearLayout: LinearLayout,
    ) {
        // Each view here gets only a size and is recorded in indicatorViews; no background is set.
        for (i in 0 until numberOfViews) {
            // Create LayoutParams to set width and height programmatically
            val layoutParams = LinearLayout.LayoutParams(
                indicatorHeight, indicatorWidth
            )
            val view = View(linearLayout.context)
            indicatorViews.add(view)
            view.layoutParams = layoutParams
            linearLayout.addView(view)
        }
    }
}
