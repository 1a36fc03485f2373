/*
 * Hosts an inline offer in a FrameLayout and tracks when the offer stops being shown or the view
 * gets reused. Expand and collapse are handed to handlers set from outside, and expand runs only
 * while the given label still equals the current one. Inside a RecyclerView or ListView,
 * detachment is watched on that ancestor. There, a label change on a view that still holds an
 * offer counts as recycling, which collapses and empties the view.
 */
package com.garnora.granifysdk.campaigns.inlineView

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ListView
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.garnora.granifysdk.helpers.InlineWasDetachedNotifier
import com.garnora.granifysdk.logging.Level
import com.garnora.granifysdk.logging.Logger

class BeltatoInlineView(activityContext: Context, attributeSet: AttributeSet?) : FrameLayout(activityContext, attributeSet) {
    @get:Synchronized
    @set:Synchronized
    internal var offerId: String? = null
    @get:Synchronized
    @set:Synchronized
    internal var specialCaseAncestor: View? = null

    /**
     * Both handlers receive this view and a target height; while a handler is unset, expand or
     * collapse does nothing.
     */
    private var expandHandler: ((BeltatoInlineView, Int) -> Unit)? = null
    private var collapseHandler: ((BeltatoInlineView, Int) -> Unit)? = null

    @get:Synchronized
    @set:Synchronized
    internal var wasRecycledCallback : (() -> Unit)? = null
    @get:Synchronized
    @set:Synchronized
    internal var tryRedisplayRecycledViewCallback : (() -> Unit)? = null
    /**
     * By default, logs and publishes the current offer id, and does nothing when no offer is set.
     */
    @get:Synchronized
    @set:Synchronized
    internal var wasDetachedCallback : (() -> Unit) =
        {
            offerId?.let {
                Logger.write("BeltatoInlineView: ${label.toString()} no longer in view", Level.DEBUG)
                InlineWasDetachedNotifier.publish(it)
            }
        }

    @get:Synchronized
    internal var label: BeltatoInlineViewLabel? = null
        private set

    fun setLabel(label: BeltatoInlineViewLabel) {
        val unrecycledView = label != this.label
        this.label = label
        // Recycling is assumed only when an offer is set, the label changed and a list ancestor
        // was found; otherwise the redisplay callback runs, if set.
        if(offerId != null && unrecycledView && this.label != null && specialCaseAncestor != null) {
            // This is a recycled-view scenario.
            this.prepareRecycledViewForRedisplay()
        } else {
            tryRedisplayRecycledViewCallback?.invoke()
        }
    }

    fun setExpandHandler(expandHandler: (BeltatoInlineView, Int) -> Unit) {
        this.expandHandler = expandHandler
    }

    fun setCollapseHandler(collapseHandler: (BeltatoInlineView, Int) -> Unit) {
        this.collapseHandler = collapseHandler
    }

    /**
     * Collapse to 0 and the recycled callback both run while the offer is still set; only then are
     * the offer, the callback and all children cleared, so the callback fires once.
     */
    private fun prepareRecycledViewForRedisplay() {
        collapse(0)
        wasRecycledCallback?.invoke()
        this.offerId = null
        this.wasRecycledCallback = null
        this.removeAllViews()
    }

    /**
     * Returns the nearest RecyclerView or ListView in the parent chain, or null if there is none.
     */
    private fun findSpecialCaseAncestor(): View? {
        var ancestor = parent
        while (ancestor != null)  {
            if(ancestor is RecyclerView || ancestor is ListView) {
                return ancestor as View
            } else {
                ancestor = ancestor.parent
            }
        }

        return null
    }

    private fun labelStillValid(label: BeltatoInlineViewLabel?) : Boolean {
        val freshLabel = this.label
        if(label != freshLabel) {
            return false
        }
        
        return true
    }

    /**
     * If that ancestor is already off-window, the detach callback fires at once; otherwise a
     * listener fires it on the ancestor's next detach and then removes itself.
     */
    internal fun checkForSpecialCaseAncestor() {
        specialCaseAncestor = findSpecialCaseAncestor()
        val specialCaseAncestor = specialCaseAncestor

        if(specialCaseAncestor != null) {
            val viewIsShownToUser = ViewCompat.isAttachedToWindow(specialCaseAncestor)

            if(!viewIsShownToUser) {
                wasDetachedCallback()
            } else {
                specialCaseAncestor.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                    override fun onViewAttachedToWindow(view: View) { }

                    override fun onViewDetachedFromWindow(view: View) {
                        // This is invoked on the main thread
                        specialCaseAncestor.removeOnAttachStateChangeListener(this)
                        wasDetachedCallback()
                    }
                })
            }
        }
    }

    internal fun collapse(toHeight: Int) {
        collapseHandler?.invoke(this, toHeight)
    }

    internal fun detachFromWindow() = onDetachedFromWindow()

    /**
     * A label that no longer equals the current one makes this a no-op.
     */
    internal fun expand(toHeight: Int, label: BeltatoInlineViewLabel) {
        if(labelStillValid(label)) {
            expandHandler?.invoke(this, toHeight)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // List-hosted views report detachment only through the ancestor listener.
        if(specialCaseAncestor == null) {
            wasDetachedCallback()
        }
    }

    override fun onFinishTemporaryDetach() {
        super.onFinishTemporaryDetach()
        tryRedisplayRecycledViewCallback?.invoke()
    }
}
