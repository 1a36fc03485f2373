/*
 * Makes a CoordinatorLayout that also acts as a nested-scrolling child. Scroll and fling events
 * from its own nested children go both to its behaviors (through super) and up to any
 * nested-scrolling parent through a NestedScrollingChildHelper. Consumed pre-scroll distances from
 * the two sides are added together, and start and fling results are ORed. Separately, it can watch
 * one child's on-screen visibility on every view-tree scroll change. One watcher reports every
 * check; the other reports only changes. Each watcher stays registered until its stop method is
 * called.
 */
package com.valvirex.velmedex.presentation.utils.custom

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.NestedScrollingChildHelper
import androidx.core.view.NestedScrollingChild
import com.appsflyer.R
import java.lang.ref.WeakReference

/**
 * The default style attribute is coordinatorLayoutStyle. The layout is a CoordinatorLayout parent
 * to its children and a NestedScrollingChild to its own parent at once.
 */
class NestedCoordinatorLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    @SuppressLint("PrivateResource") defStyleAttr: Int = R.attr.coordinatorLayoutStyle
) : CoordinatorLayout(context, attrs, defStyleAttr), NestedScrollingChild {

    /**
     * Holds the state of this view's link to a nested-scrolling parent. Every start, stop,
     * dispatch and enabled call below delegates to it. It must be declared before the init block,
     * because the setNestedScrollingEnabled override reads it.
     */
    private val nestedHelper: NestedScrollingChildHelper = NestedScrollingChildHelper(this)

    init {
        // The helper's start and dispatch calls do nothing while nested scrolling is disabled, so
        // it is switched on here.
        isNestedScrollingEnabled = true
    }

    /**
     * Each listener kind exists at most once per layout. Calling a watch method again reuses it
     * and replaces the watched child and callback, so only one child per kind is watched.
     */
    private var scrollListener: ScrollVisibilityListener? = null
    private var changeListener: ChangedVisibilityListener? = null

    /**
     * Last visibility seen by ChangedVisibilityListener. It is null until the first check. It
     * lives on the layout, so stopWatchingChange does not reset it, and a later watch compares
     * against the old value.
     */
    private var lastVisible: Boolean? = null

    fun watchChildVisibility(childView: ViewGroup, callBack: (Boolean) -> Unit) {
        if (scrollListener == null) scrollListener = ScrollVisibilityListener(this)
        scrollListener?.setChildCallback(childView, callBack)
        // Removing before adding keeps repeated calls from registering the same listener twice on
        // the view tree observer.
        this.viewTreeObserver.removeOnScrollChangedListener(scrollListener)
        this.viewTreeObserver.addOnScrollChangedListener(scrollListener)
    }

    fun watchChildChange(childView: ViewGroup, callBack: (Boolean) -> Unit) {
        if (changeListener == null) changeListener = ChangedVisibilityListener(this)
        changeListener?.setChildCallback(childView, callBack)
        // Same remove-then-add as in watchChildVisibility.
        this.viewTreeObserver.removeOnScrollChangedListener(changeListener)
        this.viewTreeObserver.addOnScrollChangedListener(changeListener)
    }

    fun stopWatchingVisibility() {
        this.viewTreeObserver.removeOnScrollChangedListener(scrollListener)
        scrollListener = null
    }

    fun stopWatchingChange() {
        this.viewTreeObserver.removeOnScrollChangedListener(changeListener)
        changeListener = null
    }

    /**
     * Holds the layout and child weakly, so the listener does not keep them alive. The callback is
     * held strongly in the callback field, and onScrollChanged reads that field.
     */
    private class ScrollVisibilityListener(layout: NestedCoordinatorLayout) :
        ViewTreeObserver.OnScrollChangedListener {
        private val weakRef: WeakReference<NestedCoordinatorLayout> = WeakReference(layout)
        private var childRef: WeakReference<ViewGroup?> = WeakReference(null)
        private var callbackRef: WeakReference<((Boolean) -> Unit)?> = WeakReference(null)
        /**
         * A no-op until setChildCallback runs, so a scroll before then invokes nothing harmful.
         */
        private var callback: (Boolean) -> Unit = NoOpVisibilityCallback

        fun setChildCallback(childView: ViewGroup, callBack: (Boolean) -> Unit) {
            childRef = WeakReference(childView)
            callbackRef = WeakReference(callBack)
            this.callback = callBack
        }

        /**
         * Reports on every scroll change, even when visibility has not changed. If the layout or
         * child has been collected, the callback is not invoked.
         */
        override fun onScrollChanged() {
            val layout = weakRef.get() ?: return
            val child: ViewGroup = childRef.get() ?: return
            val callback = this.callback
            val scrollBounds = Rect()

            layout.getHitRect(scrollBounds)

            // getLocalVisibleRect writes into scrollBounds and returns true if any part of the
            // child is currently visible.
            if (child.getLocalVisibleRect(scrollBounds)) {
                callback.invoke(true)
            } else {
                callback.invoke(false)
            }
        }

        private object NoOpVisibilityCallback : (Boolean) -> Unit {
            override fun invoke(p1: Boolean) = Unit
        }
    }

    /**
     * Unlike ScrollVisibilityListener, this listener holds the callback only through a weak
     * reference. If the caller keeps no other reference to the lambda, it can be collected, and
     * checks then return early.
     */
    private class ChangedVisibilityListener(layout: NestedCoordinatorLayout) :
        ViewTreeObserver.OnScrollChangedListener {
        private val weakRef: WeakReference<NestedCoordinatorLayout> = WeakReference(layout)
        private var childRef: WeakReference<ViewGroup?> = WeakReference(null)
        private var callbackRef: WeakReference<((Boolean) -> Unit)?> = WeakReference(null)

        fun setChildCallback(childView: ViewGroup, callBack: (Boolean) -> Unit) {
            childRef = WeakReference(childView)
            callbackRef = WeakReference(callBack)
        }

        override fun onScrollChanged() {
            val layout = weakRef.get() ?: return
            val child: ViewGroup = childRef.get() ?: return
            val callback = callbackRef.get() ?: return
            val scrollBounds = Rect()

            layout.getHitRect(scrollBounds)

            val visible = child.getLocalVisibleRect(scrollBounds)

            // Reports only transitions. Example: the first check with lastVisible null stores true
            // and fires nothing. A later check returning false fires callback(false). A repeated
            // false fires nothing.
            if (layout.lastVisible != null && visible != layout.lastVisible) {
                callback.invoke(visible)
            }

            layout.lastVisible = visible
        }
    }


    /**
     * Nested Scroll implementation
     */

    /**
     * {@inheritDoc}
     */
    override fun setNestedScrollingEnabled(enabled: Boolean) {
        // Delegating here keeps the enabled flag in the helper, which is what its start and
        // dispatch calls check.
        nestedHelper.setNestedScrollingEnabled(enabled)
    }

    /**
     * {@inheritDoc}
     */
    override fun isNestedScrollingEnabled() = nestedHelper.isNestedScrollingEnabled()

    /**
     * {@inheritDoc}
     */
    override fun startNestedScroll(axes: Int) = nestedHelper.startNestedScroll(axes)

    /**
     * The typed form lets touch and non-touch (fling) scrolls be started separately with the
     * parent.
     */
    fun startNestedScrollForAxes(axes: Int, type: Int): Boolean {
        return nestedHelper.startNestedScroll(axes, type)
    }

    /**
     * {@inheritDoc}
     */
    override fun stopNestedScroll() = nestedHelper.stopNestedScroll()

    /**
     * {@inheritDoc}
     */
    override fun onStopNestedScroll(target: View, type: Int) {
        super.onStopNestedScroll(target, type)
        // Behaviors handle the stop first. Then this view ends its own upward nested scroll of the
        // same type.
        stopNestedScrollByType(type)
    }

    fun stopNestedScrollByType(type: Int) {
        nestedHelper.stopNestedScroll(type)
    }

    /**
     * {@inheritDoc}
     */
    override fun hasNestedScrollingParent() = nestedHelper.hasNestedScrollingParent()

    /**
     * {@inheritDoc}
     */
    override fun dispatchNestedScroll(
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        offsetInWindow: IntArray?,
    ) = nestedHelper.dispatchNestedScroll(
        dxConsumed,
        dyConsumed,
        dxUnconsumed,
        dyUnconsumed,
        offsetInWindow
    )

    /**
     * {@inheritDoc}
     */
    override fun dispatchNestedPreScroll(
        dx: Int,
        dy: Int,
        consumed: IntArray?,
        offsetInWindow: IntArray?,
    ) = nestedHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow)

    /**
     * {@inheritDoc}
     */
    override fun dispatchNestedFling(
        velocityX: Float,
        velocityY: Float,
        consumed: Boolean,
    ) = nestedHelper.dispatchNestedFling(velocityX, velocityY, consumed)

    /**
     * {@inheritDoc}
     */
    override fun dispatchNestedPreFling(velocityX: Float, velocityY: Float) =
        nestedHelper.dispatchNestedPreFling(velocityX, velocityY)

    /**
     * Typed upward dispatch used by the typed onNestedScroll overrides.
     */
    fun dispatchNestedScrollByType(
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        offsetInWindow: IntArray?,
        type: Int,
    ) = nestedHelper.dispatchNestedScroll(
        dxConsumed,
        dyConsumed,
        dxUnconsumed,
        dyUnconsumed,
        offsetInWindow,
        type
    )

    /**
     * Typed upward pre-scroll dispatch used by the typed onNestedPreScroll.
     */
    fun dispatchNestedPreScrollByType(
        dx: Int,
        dy: Int,
        consumed: IntArray?,
        offsetInWindow: IntArray?,
        type: Int,
    ) = nestedHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow, type)

    /**
     * {@inheritDoc}
     */
    override fun onNestedPreScroll(target: View, dx: Int, dy: Int, consumed: IntArray, type: Int) {
        // Behaviors and the parent each get a zeroed array of their own, and both are offered the
        // full dx/dy. Example: dy=30, behaviors consume 10 and the parent 5, so consumed[1]
        // becomes 15.
        val superConsumed = intArrayOf(0, 0)
        super.onNestedPreScroll(target, dx, dy, superConsumed, type)
        val mConsumed = intArrayOf(0, 0)
        dispatchNestedPreScrollByType(dx, dy, mConsumed, null, type)

        consumed[0] = superConsumed[0] + mConsumed[0]
        consumed[1] = superConsumed[1] + mConsumed[1]
    }

    /**
     * {@inheritDoc}
     */
    override fun onNestedScroll(
        target: View,
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        type: Int,
        consumed: IntArray,
    ) {
        // In this variant the parent is dispatched before super. Only super writes into consumed,
        // so the parent's use is not reported back.
        dispatchNestedScrollByType(
            dxConsumed,
            dyConsumed,
            dxUnconsumed,
            dyUnconsumed,
            null,
            type
        )
        super.onNestedScroll(
            target,
            dxConsumed,
            dyConsumed,
            dxUnconsumed,
            dyUnconsumed,
            type,
            consumed
        )
    }

    /**
     * {@inheritDoc}
     */
    override fun onNestedScroll(
        target: View,
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        type: Int,
    ) {
        // In this variant super runs first and the parent is dispatched afterwards.
        super.onNestedScroll(
            target,
            dxConsumed,
            dyConsumed,
            dxUnconsumed,
            dyUnconsumed,
            type
        )
        dispatchNestedScrollByType(
            dxConsumed,
            dyConsumed,
            dxUnconsumed,
            dyUnconsumed,
            null,
            type
        )
    }

    /**
     * {@inheritDoc}
     */
    override fun onStartNestedScroll(
        child: View,
        target: View,
        axes: Int,
        type: Int,
    ): Boolean {
        // super is called first so behaviors see the start whatever the parent decides.
        val superResult = super.onStartNestedScroll(
            child,
            target,
            axes,
            type
        )
        // The scroll is accepted if either side wants it. Example: no behavior accepts but the
        // parent does, so this view still receives the scroll.
        return startNestedScrollForAxes(
            axes,
            type
        ) || superResult
    }

    /**
     * {@inheritDoc}
     */
    override fun onNestedFling(
        target: View,
        velocityX: Float,
        velocityY: Float,
        consumed: Boolean,
    ): Boolean {
        val superResult = super.onNestedFling(target, velocityX, velocityY, consumed)
        // The fling counts as consumed if either the behaviors or the parent consumed it.
        return dispatchNestedFling(velocityX, velocityY, consumed) || superResult
    }

    /**
     * {@inheritDoc}
     */
    override fun onNestedPreFling(target: View, velocityX: Float, velocityY: Float): Boolean {
        val superResult = super.onNestedPreFling(target, velocityX, velocityY)
        // super runs first, then the parent. Either side returning true stops the child's own
        // fling.
        return dispatchNestedPreFling(velocityX, velocityY) || superResult
    }

    /**
     * {@inheritDoc}
     */
    override fun onNestedPreScroll(target: View, dx: Int, dy: Int, consumed: IntArray) {
        // Legacy, non-typed variant with the same per-side summing as the typed one.
        val superConsumed = intArrayOf(0, 0)
        super.onNestedPreScroll(target, dx, dy, superConsumed)
        val mConsumed = intArrayOf(0, 0)
        dispatchNestedPreScroll(dx, dy, mConsumed, null)

        consumed[0] = superConsumed[0] + mConsumed[0]
        consumed[1] = superConsumed[1] + mConsumed[1]
    }

    /**
     * {@inheritDoc}
     */
    override fun onNestedScroll(
        target: View,
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
    ) {
        super.onNestedScroll(target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed)
        // The non-typed helper dispatch is treated as a touch scroll.
        dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, null)
    }

    /**
     * {@inheritDoc}
     */
    override fun onStartNestedScroll(child: View, target: View, axes: Int): Boolean {
        val superResult = super.onStartNestedScroll(child, target, axes)
        // Legacy start. The scroll is accepted if either the parent or the behaviors want it.
        return startNestedScroll(axes) || superResult
    }

    /**
     * {@inheritDoc}
     */
    override fun onStopNestedScroll(target: View) {
        super.onStopNestedScroll(target)
        // Ends the upward nested scroll after the behaviors have handled the stop.
        stopNestedScroll()
    }
}
