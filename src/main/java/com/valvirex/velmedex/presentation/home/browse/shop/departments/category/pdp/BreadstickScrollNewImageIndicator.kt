/*
 * Builds one bar view per image in a row, with the bar width taken from the real screen width once
 * there are more than three images. It can also lay a light gray rounded track behind the given
 * ViewGroup. The computed width, the fixed height and a zero adjust value go into
 * ScrollImageNewIndicatorConfig for the base class. This class then sizes its bars and the track
 * from the inherited indicatorWidthSize and indicatorHeightSize. Passing createBreadStick as false
 * builds only the bars.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp

import android.content.res.Resources
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import com.valvirex.velmedex.R

class BreadstickScrollNewImageIndicator(
    scale: Float,
    numberOfImages: Int,
    scrollImages: ViewGroup,
    linearLayout: LinearLayout,
    container: ConstraintLayout,
    createBreadStick : Boolean = true
) :
    ScrollNewImageIndicator(
        scale,
        linearLayout,
        numberOfImages,
        ScrollImageNewIndicatorConfig(
            width = calculateWidth(numberOfImages),
            height = INDICATOR_HEIGHT_DP,
            marginAdjust = VALUE_ADJUST_MARGIN,
        )
    ) {

    companion object {
        private const val INDICATOR_WIDTH_DP = 64
        private const val VALUE_SCREEN_MARGIN = 0.9
        const val INDICATOR_HEIGHT_DP = 3
        const val VALUE_ADJUST_MARGIN = 0.0f
        /**
         * This is generated once in the companion, so every instance with a track uses this same
         * view id.
         */
        var backgroundViewId: Int = ViewCompat.generateViewId()

        // With more than three images, the indicators share 90% of the screen width (in dp).
        private fun calculateWidth(numberOfImages: Int)  : Int {
            var ind = INDICATOR_WIDTH_DP
            // Example: a screen 1080 px wide at density 2.75 gives 972 px, which is about 353 dp.
            // Dividing by 5 images gives 70 dp per bar. Zero to three images keep 64, so a count
            // of zero never reaches the division.
            if(numberOfImages > 3) ind = ((Resources.getSystem().displayMetrics.widthPixels * VALUE_SCREEN_MARGIN).toInt() / Resources.getSystem().displayMetrics.density).toInt() / numberOfImages
            return ind
        }
    }

    /**
     * This runs after the superclass constructor, so the inherited sizes are ready for the track.
     */
    init {
        if (createBreadStick){
            addBreadstickBackground(container = container, numberOfImages = numberOfImages, scrollImgs = scrollImages)
        }
    }

    /**
     * Bars are plain Views with no background set here. Each goes into the inherited viewList in
     * the same order it joins the row.
     */
    override fun addViews(numberOfViews: Int, linearLayout: LinearLayout) {
        for (i in 0 until numberOfViews) {
            val layoutParams = LinearLayout.LayoutParams(this.indicatorWidthSize, this.indicatorHeightSize)

            val view = View(linearLayout.context).also { viewList.add(it) }
            view.layoutParams = layoutParams

            linearLayout.addView(view)
        }
    }

    private fun addBreadstickBackground(
        container: ConstraintLayout,
        numberOfImages: Int,
        scrollImgs: ViewGroup
    ) {
        val view = View(container.context).apply {
            id = backgroundViewId
            background = ContextCompat.getDrawable(container.context, R.drawable.rounded_rectangle_breadstick_light_gray_bg)
            // The track width is the bar width times the image count. For example, 70 times 5
            // gives a track 350 units wide, the same width as the row of bars.
            layoutParams = ViewGroup.LayoutParams(this@BreadstickScrollNewImageIndicator.indicatorWidthSize * numberOfImages, this@BreadstickScrollNewImageIndicator.indicatorHeightSize)
        }
        // Adding the track at the ViewGroup's current index makes it draw before, and so beneath,
        // that ViewGroup.
        container.addView(view, container.indexOfChild(scrollImgs))
        // Cloning keeps the container's existing constraints. Connecting all four edges to
        // scrollImgs centres the track on it, which needs scrollImgs to have an id.
        ConstraintSet().run {
            clone(container)
            connect(view.id, ConstraintSet.TOP, scrollImgs.id, ConstraintSet.TOP)
            connect(view.id, ConstraintSet.START, scrollImgs.id, ConstraintSet.START)
            connect(view.id, ConstraintSet.END, scrollImgs.id, ConstraintSet.END)
            connect(view.id, ConstraintSet.BOTTOM, scrollImgs.id, ConstraintSet.BOTTOM)
            applyTo(container)
        }
    }
}
