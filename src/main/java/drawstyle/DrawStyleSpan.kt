/*
 * A text span that copies a DrawStyle onto an Android TextPaint at draw time. Fill only sets the
 * paint style to FILL and leaves the stroke settings as they were. A Stroke sets STROKE plus
 * width, miter, join, cap and path effect, using two private mappers to turn the graphics enums
 * into Paint values.
 */
package drawstyle

import android.graphics.Paint
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance
import drawscope.DrawStyle
import drawscope.Fill
import drawscope.Stroke
import graphics.StrokeCap
import graphics.StrokeJoin
import graphics.asAndroidPathEffect

internal class DrawStyleSpan(private val drawStyle: DrawStyle) :
    CharacterStyle(),
    UpdateAppearance {
    /**
     * Any cap other than the three listed maps to BUTT, the same as Butt.
     */
    private fun StrokeCap.toPaintCap(): Paint.Cap =
        when (this) {
            StrokeCap.Butt -> Paint.Cap.BUTT
            StrokeCap.Round -> Paint.Cap.ROUND
            StrokeCap.Square -> Paint.Cap.SQUARE
            else -> Paint.Cap.BUTT
        }

    /**
     * Any join other than the three listed falls back to MITER.
     */
    private fun StrokeJoin.toPaintJoin(): Paint.Join =
        when (this) {
            StrokeJoin.Miter -> Paint.Join.MITER
            StrokeJoin.Round -> Paint.Join.ROUND
            StrokeJoin.Bevel -> Paint.Join.BEVEL
            else -> Paint.Join.MITER
        }

    override fun updateDrawState(textPaint: TextPaint?) {
        // A null paint is ignored and nothing changes.
        textPaint?.let { paint ->
            when (drawStyle) {
                Fill -> paint.style = Paint.Style.FILL

                is Stroke -> {
                    paint.style = Paint.Style.STROKE
                    paint.strokeWidth = drawStyle.width
                    paint.strokeMiter = drawStyle.miter
                    paint.strokeJoin = drawStyle.join.toPaintJoin()
                    paint.strokeCap = drawStyle.cap.toPaintCap()
                    // A stroke with no path effect sets the paint's effect to null, which clears
                    // any effect left from earlier use.
                    paint.pathEffect = drawStyle.pathEffect?.asAndroidPathEffect()
                }
            }
        }
    }
}
