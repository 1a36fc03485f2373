/*
 * Draws a badge made of a filled circle over a second circle that keeps expanding and fading
 * beneath it. Colour, cycle length and start and end scale come from XML attributes, and the
 * colour goes into one shared Paint. After layout, a posted call sizes both circles from the badge
 * width and adds them centred. It then runs three animators together on the lower circle.
 * Detaching from the window cancels the animator set and drops it.
 */
package com.valvirex.velmedex.libraries.animatedviews

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import androidx.annotation.ColorInt
import com.valvirex.velmedex.R.styleable as Styleable
import java.lang.ref.WeakReference

class RippleBadge : FrameLayout {

    private val paintLazy: Paint by lazy(PaintFactory)

    private var animatorSet: AnimatorSet? = AnimatorSet()

    @ColorInt
    private val color: Int

    private val duration: Int

    private val startScale: Float

    private val endScale: Float

    private object PaintFactory : Function0<Paint> {
        override fun invoke() = Paint()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        val typedArray = context.obtainStyledAttributes(attrs, Styleable.RippleBadge)
        // Defaults are cyan, 3000 ms per ripple, and a scale running from 1 to 2.
        color = typedArray.getColor(Styleable.RippleBadge_color, Color.CYAN)
        duration = typedArray.getInt(Styleable.RippleBadge_duration, 3000)
        startScale = typedArray.getFloat(Styleable.RippleBadge_startScale, 1f)
        endScale = typedArray.getFloat(Styleable.RippleBadge_endScale, 2f)
        typedArray.recycle()

        paintLazy.isAntiAlias = true
        paintLazy.style = Paint.Style.FILL_AND_STROKE
        paintLazy.color = this.color

        // Posted so that width is read after layout, since both circles are sized from it.
        post {
            startRippleAnimation(context)
        }
    }

    private fun startRippleAnimation(context: Context) {
        // Each circle's diameter is half the badge width: for width 200, radius is 50 and both
        // circles are 100 by 100, centred by the gravity below.
        val radius = (width / 4).toFloat()
        val size = radius.toInt() * 2
        val layoutParam = LayoutParams(size, size)
        layoutParam.gravity = Gravity.CENTER

        val solidCircle = SolidCircle(context, radius, this.paintLazy)
        val solidCircle2 = SolidCircle(context, radius, this.paintLazy)

        // solidCircle2 is added first, so FrameLayout draws it beneath solidCircle; only it is
        // animated, so the ripple spreads out from under the steady circle.
        addView(solidCircle2, layoutParam)
        addView(solidCircle, layoutParam)

        val animators = listOf(
            ObjectAnimator.ofFloat(
                solidCircle2,
                "ScaleX",
                this.startScale,
                this.endScale
            ),
            ObjectAnimator.ofFloat(
                solidCircle2,
                "ScaleY",
                this.startScale,
                this.endScale
            ),
            ObjectAnimator.ofFloat(solidCircle2, "Alpha", 1.0F, 0.0F)
        )

        animators.let {
            it.onEach { animator ->
                animator.repeatCount = ValueAnimator.INFINITE
                // RESTART jumps back to startScale and full alpha at each repeat, so every cycle
                // starts a new ripple instead of shrinking back.
                animator.repeatMode = ValueAnimator.RESTART
                animator.duration = duration.toLong()
            }
            // The interpolator set on the AnimatorSet is applied to every child animator it plays.
            animatorSet?.interpolator = AccelerateDecelerateInterpolator()
            animatorSet?.playTogether(it)
        }

        this.animatorSet?.start()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        animatorSet?.cancel()
        // Once null, the safe calls in startRippleAnimation do nothing, and nothing here restarts
        // the ripple after a reattach.
        animatorSet = null
    }

    private class SolidCircle(
        context: Context,
        rippleRadius: Float,
        paint: Paint
    ) :
        View(context) {

        private val radius = rippleRadius
        /**
         * Held weakly; if the Paint is gone, onDraw returns without drawing.
         */
        private val paint = WeakReference(paint)

        override fun onDraw(canvas: Canvas) {
            val radius = this.radius
            val paint = this.paint.get() ?: return

            // Centre and radius are both the radius, so the circle exactly fills the size-by-size
            // square the badge gave this view.
            canvas.drawCircle(
                radius,
                radius,
                radius, paint
            )
        }
    }
}
