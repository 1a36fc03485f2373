/*
 * Covers the window with an overlay drawn around one target view. It paints into an offscreen mask
 * bitmap sized from the decor view. Each onDraw clears the mask and fills it with the overlay's
 * background colour. It then has the StrategyDispatcher's strategy for the overlay style draw at
 * the target's position, and finally draws the mask onto the canvas. Touches inside the target's
 * on-screen bounds are either swallowed or left for views beneath, depending on the overlay. Enter
 * and exit animations come from the overlay, and the exit ends by removing this layout from its
 * parent.
 */
package com.valvirex.velmedex.libraries.onboarding

import android.animation.AnimatorSet
import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Point
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.text.TextPaint
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.valvirex.velmedex.libraries.onboarding.CoachMark.MotionType
import app.view2.getLocationOnScreenPoint

@SuppressLint("ViewConstructor")
open class FrameLayoutWithHole(
    private val decorView: View,
    private var viewHole: View,
    private val motionType: MotionType?,
    private val overlay: HoleOverlay?,
) : FrameLayout(decorView.context) {

    /**
     * Sets handed in through addAnimatorSet; this layout never starts them, it only ends them and
     * removes their listeners on detach.
     */
    private val animatorSets: MutableList<AnimatorSet> by lazy(AnimatorSetListFactory)


    private object AnimatorSetListFactory : Function0<MutableList<AnimatorSet>> {

        override fun invoke() = ArrayList<AnimatorSet>()
    }

    private var textPaint: TextPaint? = null
    private var eraserPaint: Paint? = null

    private val density: Float = decorView.resources.displayMetrics.density
    private var holeRadius: Int
    private var exitStarted: Boolean = false

    private var maskBitmap: Bitmap? = null
    private var maskCanvas: Canvas? = null
    private var overlayPaint: Paint? = null
    private var clearPaint: Paint? = null

    private var strategyDispatcher: StrategyDispatcher? = null

    init {
        initPaints()
        setupTouchListener()
        // Half of the larger side of the target, plus the margin: a 100 by 60 px view at density 2
        // gives 50 + 40 = 90 px.
        holeRadius =
            if (viewHole.height > viewHole.width) viewHole.height / 2 else viewHole.width / 2
        holeRadius += (20 * density).toInt() // Adding a margin of 20dp to calculate the hole
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setupTouchListener() {
        // CLICK_ONLY keeps the target working but stops its parent from intercepting the gesture;
        // SWIPE_ONLY makes the target non-clickable; a null or other type leaves it unchanged.
        when (motionType) {
            MotionType.CLICK_ONLY -> viewHole.setOnTouchListener { view, ev ->
                onHoleTouch(
                    view,
                    ev
                )
            }
            MotionType.SWIPE_ONLY -> viewHole.isClickable = false
            else -> {}
        }
    }

    private fun onHoleTouch(view: View, event: MotionEvent): Boolean {
        viewHole.parent.requestDisallowInterceptTouchEvent(true)
        // Returning false leaves the event to the target's own handling once the intercept request
        // is made.
        return false
    }

    private fun initPaints() {
        // ViewGroups skip onDraw by default; without this the mask would never be drawn.
        setWillNotDraw(false)

        val textPaint = TextPaint()
        textPaint.flags = Paint.ANTI_ALIAS_FLAG
        textPaint.textAlign = Paint.Align.LEFT
        this.textPaint = textPaint

        val maskRect = Rect()
        decorView.getGlobalVisibleRect(maskRect)
        // The bitmap spans from the origin to the decor view's visible right and bottom edges, so
        // drawn at 0,0 it covers everything up to those edges.
        maskBitmap = Bitmap.createBitmap(maskRect.right, maskRect.bottom, Bitmap.Config.ARGB_8888)
        maskCanvas = Canvas(maskBitmap!!)
        overlayPaint = Paint().apply { color = 0xcc000000.toInt() }

        clearPaint = Paint().apply {
            color = ContextCompat.getColor(context, android.R.color.transparent)
            xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        }

        // Like clearPaint it uses CLEAR, which wipes pixels to transparent instead of painting;
        // this one is anti-aliased and is the paint handed to the strategy dispatcher.
        eraserPaint = Paint().apply {
            color = 0xFFFFFFFF.toInt()
            xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
            flags = Paint.ANTI_ALIAS_FLAG
        }

        val viewWidth = viewHole.width
        val viewHeight = viewHole.height

        // Built from the target's current width and height; setViewHole rebuilds it for a new
        // target.
        strategyDispatcher =
            StrategyDispatcher(density, viewWidth, viewHeight, eraserPaint!!)
    }

    private fun isTouchInsideHole(ev: MotionEvent): Boolean {
        val location = IntArray(2)
        viewHole.getLocationOnScreen(location)

        // Raw coordinates are screen based, matching getLocationOnScreen, and touches exactly on
        // an edge count as inside.
        return (ev.rawY >= location[1] && ev.rawY <= location[1] + viewHole.height &&
                ev.rawX >= location[0] && ev.rawX <= location[0] + viewHole.width)
    }

    private fun getPosition(): Point {
        return viewHole.getLocationOnScreenPoint()
    }

    private fun startExitAnimation() {
        // Guards against a second call, so the listener is attached and removeView runs only once.
        if (exitStarted) {
            return
        }
        exitStarted = true
        overlay?.let {
            it.exitAnimation?.let { animation ->
                animation.setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation) {}
                    override fun onAnimationRepeat(animation: Animation) {}
                    override fun onAnimationEnd(animation: Animation) {
                        (this@FrameLayoutWithHole.parent as ViewGroup).removeView(this@FrameLayoutWithHole)
                    }
                })
                startAnimation(animation)
            }
        }
    }

    fun addAnimatorSet(animatorSet: AnimatorSet) {
        animatorSets.add(animatorSet)
    }

    fun dismiss() {
        if (parent != null) {
            // run returns Unit when an exit animation exists, so the elvis branch removes the view
            // at once only when there is none.
            overlay?.exitAnimation?.run {
                startExitAnimation()
            } ?: (parent as ViewGroup).removeView(this)
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // When the overlay disables click-through, touches on the target are consumed here so
        // views beneath never receive them.
        if (isTouchInsideHole(ev)) {
            if (overlay?.disableClickThroughHole == true) {
                return true
            }
        }
        // Returning false for a touch inside the target tells the parent this view did not take
        // it, so it can go to views below; outside touches are dispatched normally.
        return if (isTouchInsideHole(ev)) false else super.dispatchTouchEvent(ev)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Detaching drops the bitmap, so a reattached layout needs a new mask and canvas before it
        // can draw.
        if (maskBitmap == null) {
            val maskRect = Rect()
            decorView.getGlobalVisibleRect(maskRect)
            maskBitmap = Bitmap.createBitmap(maskRect.right, maskRect.bottom, Bitmap.Config.ARGB_8888)
            maskCanvas = Canvas(maskBitmap!!)
        }
        overlay?.enterAnimation?.run {
            startAnimation(this)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Unbinds the canvas from the bitmap before the bitmap reference is dropped.
        maskCanvas?.setBitmap(null)
        maskBitmap = null

        if (animatorSets.isNotEmpty()) {
            for (animatorSet in animatorSets) {
                animatorSet.apply {
                    end()
                    removeAllListeners()
                }
            }
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Starts each frame from a transparent mask, so nothing drawn at an earlier target
        // position remains.
        maskBitmap!!.eraseColor(Color.TRANSPARENT)

        val mCanvas = maskCanvas
        // Without an overlay the cleared mask is drawn as is, leaving the area under this layout
        // uncovered.
        if (overlay != null && mCanvas != null) {
            mCanvas.drawColor(overlay.backgroundColor)
            strategyDispatcher!!.getStrategy(overlay.style)
                .draw(mCanvas, overlay, getPosition())
        }
        canvas.drawBitmap(maskBitmap!!, 0f, 0f, null)
    }

    fun setViewHole(viewHole: View) {
        this.viewHole = viewHole
        strategyDispatcher =
            StrategyDispatcher(density, viewHole.width, viewHole.height, eraserPaint!!)
        setupTouchListener()
    }
}
