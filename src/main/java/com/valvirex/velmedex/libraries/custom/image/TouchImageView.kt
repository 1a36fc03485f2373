/*
 * An ImageView whose image can be pinch-zoomed and, once zoomed, dragged. A horizontal scroll is
 * claimed while the zoomed image can still pan that way, so a pager pages only at the image edge.
 */
package com.valvirex.velmedex.libraries.custom.image

import android.content.Context
import android.graphics.Matrix
import android.graphics.PointF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import androidx.appcompat.widget.AppCompatImageView

private const val MIN_SCALE = 1f
private const val MAX_SCALE = 3f

class TouchImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatImageView(context, attrs) {

    private val imageMatrix2 = Matrix()
    private val values = FloatArray(9)
    private val last = PointF()
    private var scale = MIN_SCALE

    private val scaleDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            val factor = (scale * detector.scaleFactor).coerceIn(MIN_SCALE, MAX_SCALE) / scale
            scale *= factor
            imageMatrix2.postScale(factor, factor, detector.focusX, detector.focusY)
            fixTranslation()
            imageMatrix = imageMatrix2
            return true
        }
    })

    init {
        scaleType = ScaleType.MATRIX
        isClickable = true
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        fitImage()
    }

    override fun setImageBitmap(bm: android.graphics.Bitmap?) {
        super.setImageBitmap(bm)
        fitImage()
    }

    /**
     * Scales the image to fit the view and centres it; zoom starts over.
     */
    private fun fitImage() {
        val d = drawable ?: return
        if (width == 0 || height == 0 || d.intrinsicWidth <= 0 || d.intrinsicHeight <= 0) return
        val fit = minOf(width.toFloat() / d.intrinsicWidth, height.toFloat() / d.intrinsicHeight)
        imageMatrix2.reset()
        imageMatrix2.postScale(fit, fit)
        imageMatrix2.postTranslate((width - d.intrinsicWidth * fit) / 2, (height - d.intrinsicHeight * fit) / 2)
        scale = MIN_SCALE
        imageMatrix = imageMatrix2
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        scaleDetector.onTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> last.set(event.x, event.y)
            MotionEvent.ACTION_POINTER_UP -> {
                val remaining = if (event.actionIndex == 0) 1 else 0
                last.set(event.getX(remaining), event.getY(remaining))
            }
            MotionEvent.ACTION_MOVE -> if (!scaleDetector.isInProgress && scale > MIN_SCALE) {
                imageMatrix2.postTranslate(event.x - last.x, event.y - last.y)
                fixTranslation()
                imageMatrix = imageMatrix2
                last.set(event.x, event.y)
            }
        }
        return true
    }

    /**
     * True while the zoomed image has more to show in that direction (negative: left).
     */
    override fun canScrollHorizontally(direction: Int): Boolean {
        val d = drawable ?: return false
        imageMatrix2.getValues(values)
        val x = values[Matrix.MTRANS_X]
        val imageWidth = d.intrinsicWidth * values[Matrix.MSCALE_X]
        if (imageWidth <= width) return false
        return if (direction < 0) x < -1f else x + imageWidth > width + 1f
    }

    /**
     * Keeps the image inside the view: no gap at an edge of an image larger than the view, centred
     * when smaller.
     */
    private fun fixTranslation() {
        val d = drawable ?: return
        imageMatrix2.getValues(values)
        val imageWidth = d.intrinsicWidth * values[Matrix.MSCALE_X]
        val imageHeight = d.intrinsicHeight * values[Matrix.MSCALE_Y]
        val dx = correction(values[Matrix.MTRANS_X], imageWidth, width.toFloat())
        val dy = correction(values[Matrix.MTRANS_Y], imageHeight, height.toFloat())
        imageMatrix2.postTranslate(dx, dy)
    }

    private fun correction(trans: Float, content: Float, view: Float): Float = when {
        content <= view -> (view - content) / 2 - trans
        trans > 0 -> -trans
        trans + content < view -> view - trans - content
        else -> 0f
    }
}
