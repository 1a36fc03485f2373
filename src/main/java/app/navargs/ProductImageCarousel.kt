/*
 * Shows at most ten dots for a list of product items, one dot per visible product. updateIndicator
 * picks which products the dots stand for and asks updateImageBackgrounds to paint them. With more
 * than ten images, it also resizes the outer dots, shrinking those at whichever end has more
 * products beyond it. Each dot is cream or black, and round or triangular depending on whether its
 * item is a video. Black marks the selected product.
 */
package app.navargs

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.valvirex.mobile.bananarepublic.R
import app.productcarousel.ProductHorizontalItem

class ProductImageCarousel(
    sContext: Context,
    productImages: MutableList<ProductHorizontalItem>,
    linearLayout: LinearLayout
) : BaseImageIndicator(
    sContext, linearLayout, productImages,
    ImageIndicatorConfig(
        width = 10,
        height = 10,
        margin = 10,
        maxImageToDisplay = 7,
        alpha = 0.5f
    )
) {

    private var creamRoundBackground: Int = R.drawable.round_cream_white_background
    private var blackRoundBackground: Int = R.drawable.round_black_background
    private var creamTriangleBackground: Int = R.drawable.triangle_cream_white_background
    private var blackTriangleBackground: Int = R.drawable.triangle_black_background


    /**
     * Runs after the four resource fields above are set, because they are declared first. Moving
     * this block above them would make getCreamRoundBackground return 0.
     */
    init {
        addImageViews(imageCount,linearLayout, ContextCompat.getDrawable(
            sContext, getCreamRoundBackground()
        ))
    }

    companion object {
        private const val MAX_VISIBLE_IMAGES = 10
    }

    /**
     * The padding helpers use dot indexes 0, 1, 8 and 9, so ten dots must exist when they run.
     */
    private fun padStartEdge() {
        setItemSize(1, 10)
        setItemSize(0, 10)
    }

    private fun padEndEdge() {
        setItemSize(8, 10)
        setItemSize(9, 10)
    }

    /**
     * Compact sizes shrink the outer two dots to 6 and 4 dp, against 10 dp for the full edge.
     */
    private fun padStartEdgeCompact() {
        setItemSize(1, 6)
        setItemSize(0, 4)
    }

    private fun padEndEdgeCompact() {
        setItemSize(8, 6)
        setItemSize(9, 4)
    }

    /**
     * Replaces the dot's params with a square whose side is dp converted to pixels, keeping the
     * shared margin and centring the dot vertically in the row.
     */
    private fun setItemSize(position: Int, dp: Int) {
        val size = dpToPx(dp)
        val itemView = dotViews[position]

        val layoutParams = LinearLayout.LayoutParams(size, size).apply {
            gravity = android.view.Gravity.CENTER_VERTICAL
            setMargins(margin, margin, margin, margin)
        }

        itemView.layoutParams = layoutParams
    }

    /**
     * With 1 to 10 images every dot maps to one product and nothing is resized. With 20 images,
     * positions 0–4 show products 0–9, and positions 5–14 slide the window so the selected dot
     * stays fifth (position 7 shows 3–12). Positions 15–19 show 10–19. A position that matches no
     * branch changes nothing.
     */
    override fun updateIndicator(position: Int) {
        when {
            imageCount in 1..MAX_VISIBLE_IMAGES -> updateImageBackgrounds(position, 0, imageCount - 1)

            position in 0..4 -> {
                updateImageBackgrounds(position, 0, MAX_VISIBLE_IMAGES - 1)
                padStartEdge()
                padEndEdgeCompact()
            }

            // With 11 images this range is 5..5, so position 5 shows products 1 to 10.
            position in 5..imageCount - 6 -> {
                updateImageBackgrounds(position, position - 4, position + 5)
                padStartEdgeCompact()
                padEndEdgeCompact()
            }

            position in imageCount - 5..imageCount - 1 -> {
                updateImageBackgrounds(position, imageCount - MAX_VISIBLE_IMAGES, imageCount - 1)
                padEndEdge()
                padStartEdgeCompact()
            }
        }
    }

    override fun addImageViews(
        numberOfViews: Int,
        linearLayout: LinearLayout,
        drawable: Drawable?
    ) {
        // Caps the dot count at MAX_VISIBLE_IMAGES; all dots share the one drawable passed in.
        val indicatorCount = if (numberOfViews > MAX_VISIBLE_IMAGES)
            MAX_VISIBLE_IMAGES else numberOfViews

        for (i in 0 until indicatorCount) {
            // Create MarginLayoutParams to set width, height and margins programmatically
            val marginLayoutParams: ViewGroup.MarginLayoutParams =
                LinearLayout.LayoutParams(width, height)
            marginLayoutParams.setMargins(margin, margin, margin, margin)
            val view = View(linearLayout.context)
            dotViews.add(view)
            view.layoutParams = marginLayoutParams
            view.background = drawable
            linearLayout.addView(view)
        }
        // Set the gravity programmatically
        linearLayout.gravity = Gravity.CENTER_HORIZONTAL
    }

    override fun getBlackRoundBackground() = blackRoundBackground

    override fun getCreamRoundBackground() = creamRoundBackground

    override fun getBlackTriangleBackground() = blackTriangleBackground

    override fun getCreamTriangleBackground() = creamTriangleBackground

    /**
     * Updates the dot backgrounds for the products from initialPos to finalPos.
     * @param productPosition position of the selected product, whose dot gets a black background
     * @param initialPos position of the product shown by the first dot
     * @param finalPos position of the product shown by the last dot
     */
    fun updateImageBackgrounds(
        productPosition: Int,
        initialPos: Int,
        finalPos: Int,
    ) {
        // Rejects windows that start below zero, run backwards or go past the last image, leaving
        // the dots unchanged.
        if (initialPos < 0 || initialPos > finalPos || finalPos >= imageCount) {
            return
        }

        val cream = getCreamRoundBackground()
        val black = getBlackRoundBackground()
        val creamTriangle = getCreamTriangleBackground()
        val blackTriangle = getBlackTriangleBackground()


        // Counts dots from 0 while i walks the products, so the product at initialPos goes on dot
        // 0. With the window 3..12, product 7 lands on dot 4.
        var viewPagerPos = 0

        for (i in initialPos..finalPos step 1) {
            // isVideo picks the triangle shape, and matching productPosition picks black over
            // cream.
            val drawableId = when (i) {
                productPosition -> {
                    if (images[i].isVideo) blackTriangle else black
                }

                else -> {
                    if (images[i].isVideo) creamTriangle else cream
                }
            }
            val currentDot = viewPagerPos++

            setDotBackground(currentDot, drawableId)
        }
    }
}
