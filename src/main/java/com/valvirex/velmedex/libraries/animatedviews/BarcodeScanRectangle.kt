/*
 * Makes a scanning frame that keeps growing and shrinking its own size. It moves between its
 * laid-out size and target dimensions read from XML attributes. After a posted delay, two int
 * animators run together in one AnimatorSet and rewrite the height and width in layoutParams on
 * each frame. stopScanning cancels the set.
 */
package com.valvirex.velmedex.libraries.animatedviews

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.valvirex.velmedex.R.styleable as Styleable

class BarcodeScanRectangle : View {

    private val animatorSet: AnimatorSet by lazy(AnimatorSetFactory)

    private object AnimatorSetFactory : Function0<AnimatorSet> {

        override fun invoke(): AnimatorSet = AnimatorSet()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        val typedArray = context.obtainStyledAttributes(
            attrs, Styleable.BarcodeScanRectangle
        )

        // Targets are plain ints, 500 tall and 600 wide by default, and go straight into
        // layoutParams, so they act as pixel sizes.
        val height = typedArray.getInt(Styleable.BarcodeScanRectangle_height, 500)
        val width = typedArray.getInt(Styleable.BarcodeScanRectangle_width, 600)
        typedArray.recycle()

        // Runs later from the message queue, so measuredHeight and measuredWidth are read when the
        // animation starts rather than during construction.
        post {
            startScanAnimation(height, width)
        }
    }

    private fun startScanAnimation(height: Int, width: Int) {
        val valueAnimatedList =
            listOf(
                ValueAnimator.ofInt(measuredHeight, height),
                ValueAnimator.ofInt(measuredWidth, width)
            )

        valueAnimatedList.first().addUpdateListener {
            updateHeight(it)
        }
        valueAnimatedList.last().addUpdateListener {
            updateWidth(it)
        }
        // REVERSE with INFINITE makes each 1300 ms pass run from the measured size to the target
        // and back, until stopScanning cancels the set.
        valueAnimatedList.forEach {
            it.repeatCount = ValueAnimator.INFINITE
            it.repeatMode = ValueAnimator.REVERSE
            it.duration = 1300
        }

        animatorSet.playTogether(valueAnimatedList)
        animatorSet.start()
    }

    private fun updateHeight(valueAnimator: ValueAnimator) {
        // Reassigning the params object makes the view request a new layout, so each animated size
        // is actually shown.
        layoutParams.let {
            it.height = valueAnimator.animatedValue as Int
            layoutParams = it
        }
    }

    private fun updateWidth(valueAnimator: ValueAnimator) {
        layoutParams.let {
            it.width = valueAnimator.animatedValue as Int
            layoutParams = it
        }
    }

    fun stopScanning() {
        animatorSet.removeAllListeners()
        animatorSet.cancel()
    }
}
