/*
 * Plays an animated GIF from a raw resource with android.graphics.Movie. The resource is decoded
 * once, and each onDraw draws the frame for the elapsed time and then invalidates, so drawing
 * repeats for as long as the view is drawn. The view measures itself to the GIF's own size.
 */
package com.valvirex.velmedex.presentation.utils.custom

import android.content.Context
import android.graphics.Canvas
import android.graphics.Movie
import android.os.SystemClock
import android.util.AttributeSet
import android.view.View
import java.io.InputStream

class GifImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet,
    defStyle: Int = 0
) : View(context, attrs, defStyle) {

    private var inputStream: InputStream? = null
    private var movie: Movie? = null
    private var movieWidth = 0
    private var movieHeight = 0
    private var startTime: Long = 0

    init {
        // A background attribute holds the resource as "@<id>"
        for (i in 0 until attrs.attributeCount) {
            if (attrs.getAttributeName(i) == "background") {
                // Drops the leading "@", so "@2131230720" gives 2131230720. A value that isn't
                // numeric throws NumberFormatException.
                val id = attrs.getAttributeValue(i).substring(1).toInt()
                setGifImageResource(id)
            }
        }
    }

    private fun loadMovie() {
        isFocusable = true
        movie = Movie.decodeStream(inputStream)
        // The resource must decode as a movie; when decodeStream returns null, the !! here throws.
        movieWidth = movie!!.width()
        movieHeight = movie!!.height()
        requestLayout()
    }

    override fun onDraw(canvas: Canvas) {
        val now = SystemClock.uptimeMillis()
        // The first frame drawn sets the clock that playback is measured from.
        if (startTime == 0L) {
            startTime = now
        }
        movie?.let {
            // With a duration of 1000 ms and 2500 ms elapsed, this gives 500. A zero duration is
            // replaced by 100 so the modulo never divides by zero.
            val relTime =
                ((now - startTime) % (if (it.duration() == 0) 100 else it.duration())).toInt()
            it.setTime(relTime)
            it.draw(canvas, 0f, 0f)
            invalidate()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Both measure specs are ignored, so the size is 0×0 until a movie has loaded.
        setMeasuredDimension(movieWidth, movieHeight)
    }

    fun setGifImageResource(id: Int) {
        this.inputStream = context.resources.openRawResource(id)
        try {
            loadMovie()
        } finally {
            this.inputStream?.close()
        }
    }
}
